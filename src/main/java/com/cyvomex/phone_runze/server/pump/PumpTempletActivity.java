/*
 * Lets the user choose a pump template from a server list and hands the choice back as the
 * activity result with code 105. loadData starts the load state and fetches templates through
 * mClassHttpInfo, whose reply sets mSelectInfos and reports success, empty or failure.
 * invalidateViews then shows the list in mListClassifySelect through PumpTempAdapter. The
 * right-hand action bar text returns the adapter's chosen template, and the return area just
 * closes the screen.
 */
package com.cyvomex.phone_runze.server.pump;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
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
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateActivity;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.server.pump.adapter.PumpTempAdapter;
import com.cyvomex.phone_runze.server.pump.model.PumpTempletInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 泵站模板的选择
 */
public class PumpTempletActivity extends BaseLoadStateActivity {
    private PumpTempAdapter mTypeAdapter;
    private ListView mListClassifySelect;
    /**
     * Each successful reply replaces this list instead of refilling it, so the adapter must be
     * handed the new list.
     */
    private List<PumpTempletInfo> mSelectInfos = new ArrayList<>();
    private HttpInfo mClassHttpInfo;
    LinearLayout mActionBarReturnLinear;
    TextView mActionBarTitleTv;
    TextView mActionbarRightText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classify_select);
        // loadData passes mClassHttpInfo, so initData must have run before this call.
        loadData();
    }


    @Override
    public View getContentView() {
        return findViewById(R.id.list_classify_select);
    }

    @Override
    public void invalidateViews() {
        if (mTypeAdapter == null) {
            mTypeAdapter = new PumpTempAdapter(this, mSelectInfos);
            mListClassifySelect.setAdapter(mTypeAdapter);
        } else {
            // The list reference changes on every load, so the new list is passed in.
            mTypeAdapter.notifyDataSetChanged(mSelectInfos);
        }
    }

    @Override
    public void initActionBar() {
        ButterKnife.bind(this);
        mActionBarReturnLinear.setVisibility(View.VISIBLE);
        mActionbarRightText.setVisibility(View.VISIBLE);
    }

    @Override
    public void initView() {
        mListClassifySelect = (ListView) findViewById(R.id.list_classify_select);
        // Needs mActionBarTitleTv, which stays null until ButterKnife.bind in initActionBar has
        // run.
        mActionBarTitleTv.setText("选择模板");
    }

    @Override
    public void initData() {
        mClassHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    CodeWrapper<List<PumpTempletInfo>> codeWrapper = HttpUtil.dataSwitchList(responseInfo.result, PumpTempletInfo.class);
                    if (codeWrapper.getCode() == 0) {
                        mSelectInfos = codeWrapper.getData();
                        // Code 0 with no items reports empty instead of success.
                        if (mSelectInfos.size() == 0) {
                            onLoadEmpty();
                        } else {
                            onLoadSuccess();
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
                ToastUtil.showToast(PumpTempletActivity.this, s);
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
                Intent intent = new Intent();
                // Nothing is returned until a successful load has created mTypeAdapter.
                if (mTypeAdapter == null) {
                    return;
                }
                PumpTempletInfo info = mTypeAdapter.getPumpTempletInfo();
                intent.putExtra(Constants.RESULT_INTENT, info);
                // The chosen PumpTempletInfo goes back under RESULT_INTENT with result code 105.
                setResult(105, intent);
                finish();
            }
        });
    }

    @Override
    public void loadData() {
        onLoadStart();
        HttpUtil.getData(this, "https://service.example/getedAirPumpTemplate?", mClassHttpInfo);
    }

}
