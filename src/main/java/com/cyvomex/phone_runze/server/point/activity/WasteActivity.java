/*
 * Shows waste figures for the edpId in the Intent. loadData marks the load as started and sends
 * the request. The callback built in initData keeps the parsed WasteInfo and reports success or
 * failure. invalidateViews then fills the advice text and the list from that WasteInfo. Tapping
 * the close icon finishes the activity.
 */
package com.cyvomex.phone_runze.server.point.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.customadapter.CustomAdapter;
import com.cyvomex.phone_runze.common.customadapter.ViewHolder;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateActivity;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.server.point.beens.WasteInfo;

public class WasteActivity extends BaseLoadStateActivity {

    IconFontTextView mCloseIcon; //关闭

    ListView mWasteInfoLv; //浪费情况数据展示

    TextView mAdviseTv;

    private WasteInfo mWasteInfo; //浪费情况信息
    private CustomAdapter<WasteInfo.DatasBean> mCustomAdapter;
    private HttpInfo mHttpInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waste);
        loadData();
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.lv_waste_info);
    }

    @Override
    public void invalidateViews() {
        // Nothing is shown until a response has been parsed with code 0.
        if (mWasteInfo == null) {
            return;
        }

        //提示内容为null或者空字符串不显示textview
        if ("".equals(mWasteInfo.getRemarks()) || mWasteInfo.getRemarks() == null) {
            mAdviseTv.setVisibility(View.GONE);
        } else {
            mAdviseTv.setVisibility(View.VISIBLE);
            mAdviseTv.setText(mWasteInfo.getRemarks());
        }

        // The adapter is built once over the list getDatas returns at that moment; later calls
        // only notify it.
        if (mCustomAdapter == null) {

            mCustomAdapter = new CustomAdapter<WasteInfo.DatasBean>(this, mWasteInfo.getDatas(), R.layout.item_waste_layout) {

                @Override
                public void bindView(ViewHolder holder, WasteInfo.DatasBean obj) {
                    holder.setText(R.id.tv_waste_name, obj.getName());
                    holder.setText(R.id.tv_waste_unit, obj.getUnit());
                    holder.setText(R.id.tv_waste_value, obj.getValue());
                }
            };
            mWasteInfoLv.setAdapter(mCustomAdapter);
        } else {
            mCustomAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void initActionBar() {
        // Only injects the view fields; this screen sets up nothing else here.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        mHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                final CodeWrapper codeWrapper = HttpUtil.dataSwitch(responseInfo.result, WasteInfo.class);
                // Code 0 means success; any other code reports failure and toasts the server's
                // message.
                if (codeWrapper.getCode() == 0) {
                    mWasteInfo = (WasteInfo) codeWrapper.getData();
                    onLoadSuccess();

                } else {
                    onLoadFailed();
                    ToastUtil.showToast(WasteActivity.this, codeWrapper.getResult().getMsg());
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A transport failure only switches to the failed state, with no message shown.
                onLoadFailed();
            }
        });
    }

    @Override
    public void initListener() {
        mCloseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击关闭finish
                finish();
            }
        });
    }

    @Override
    public void loadData() {
        onLoadStart();
        // Read as an int extra with default 0, so a missing id still sends a request with edpId=0.
        int edpId = getIntent().getIntExtra(Constants.ID_INTENT, 0);
        String url = "https://api.service.example/getEdpWasteSituation?edpId=" + edpId;
        try {
            // Needs mHttpInfo from initData; an exception is only printed, leaving the state set
            // by onLoadStart.
            HttpUtil.getData(this, url, mHttpInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
