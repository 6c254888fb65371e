/*
 * Shows a list of equipment templates fetched from the server and returns the one the user ticks
 * to the calling screen. onCreate sets the layout and calls loadData, which sends the request
 * through mClassHttpInfo. The callback stores the parsed list in mSelectInfos and reports success,
 * empty or failure to the load-state base class. invalidateViews builds or refreshes an
 * EquipmentTempAdapter over that list. Tapping the right action-bar text hands the adapter's
 * chosen template back with result code 105.
 */
package com.cyvomex.phone_runze.server.puncher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateActivity;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.server.puncher.adapter.EquipmentTempAdapter;
import com.cyvomex.phone_runze.server.puncher.model.EquipmentTempletInfo;

import java.util.ArrayList;
import java.util.List;

public class EquipmentTempletActivity extends BaseLoadStateActivity {
    @Bind(R.id.actionbar_left_return)
    LinearLayout mActionBarReturnLinear;
    @Bind(R.id.actionbar_title_iv)
    TextView mActionBarTitleTv;
    @Bind(R.id.actionbar_right_text)
    TextView mActionbarRightText;

    private ListView mListClassifySelect;
    private HttpInfo mClassHttpInfo;

    /**
     * Replaced rather than appended to on each successful response, so invalidateViews hands the
     * adapter whatever list object is current.
     */
    private List<EquipmentTempletInfo> mSelectInfos = new ArrayList<>();

    private EquipmentTempAdapter mTypeAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classify_select);

        loadData();
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.list_classify_select);
    }

    @Override
    public void invalidateViews() {
        mActionbarRightText.setVisibility(View.VISIBLE);
        // The adapter is created once, and later calls pass the current list because mSelectInfos
        // may be a new object after a reload.
        if (mTypeAdapter == null) {
            mTypeAdapter = new EquipmentTempAdapter(this, mSelectInfos);
            mListClassifySelect.setAdapter(mTypeAdapter);
        } else {
            mTypeAdapter.notifyDataSetChanged(mSelectInfos);
        }
    }

    @Override
    public void initActionBar() {
        // Fills the three @Bind fields, which initView and initListener both read, so this has to
        // run before either of them.
        ButterKnife.bind(this);
        mActionBarReturnLinear.setVisibility(View.VISIBLE);
    }

    @Override
    public void initView() {
        // invalidateViews sets the adapter on this field, so initView must have run before the
        // list can be shown.
        mListClassifySelect = (ListView) findViewById(R.id.list_classify_select);
        mActionBarTitleTv.setText("选择模板");
    }

    @Override
    public void initData() {
        // Only builds the callback holder. loadData passes mClassHttpInfo to the request, so this
        // must run before loadData or the request is given null.
        mClassHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    CodeWrapper wrapper = HttpUtil
                            .dataSwitchList(responseInfo.result,
                                    EquipmentTempletInfo.class);
                    if (wrapper.getCode() == 0) {
                        // If the data list is null, size() throws, and the catch below turns that
                        // into onLoadFailed.
                        mSelectInfos = (List<EquipmentTempletInfo>) wrapper.getData();
                        if(mSelectInfos.size()!=0){
                            onLoadSuccess();
                        }else {
                            onLoadEmpty();
                        }
                    } else {
                        onLoadFailed();
                    }
                } catch (Exception e) {
                    onLoadFailed();
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                onLoadFailed();
                // s is the failure message handed back by the HTTP layer and is shown as is.
                ToastUtil.showToast(EquipmentTempletActivity.this, s);
            }
        });

    }

    @Override
    public void initListener() {

        mActionBarReturnLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mActionbarRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is returned until the list has been shown once. If no row has been
                // tapped, the extra carries null.
                if(mTypeAdapter!=null){
                    Intent intent = new Intent();
                    intent.putExtra(Constants.RESULT_INTENT,mTypeAdapter.getEquipmentTempletInfo());
                    setResult(105, intent);
                    finish();
                }
            }
        });

    }

    @Override
    public void loadData() {
        // onLoadStart comes before the request so the loading state is shown while it is in
        // flight.
        onLoadStart();
        HttpUtil.getData(this, "https://service.example/getEdProductionEquipmentTemplate?", mClassHttpInfo);
    }
}
