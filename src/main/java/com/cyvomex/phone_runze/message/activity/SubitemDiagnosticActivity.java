/*
 * Shows an itemized waste diagnostic report as a vertical list, fetched over HTTP for the id
 * passed in the intent. initActionBar binds the views and reads the id and date, initView sets a
 * linear layout manager, initData builds the response callback, and loadData sends the request
 * with that id and callback. The callback stores the parsed rows in mReportInfos and reports
 * empty, success or failure to the load-state base class. The invalidateViews override then hands
 * those rows to the adapter.
 */
package com.cyvomex.phone_runze.message.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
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
import com.cyvomex.phone_runze.message.adapter.SubitemDiagnosticAdapter;
import com.cyvomex.phone_runze.message.model.DiagnosticReportInfo;

import java.util.List;

/**
 * 分项诊断账单
 */
public class SubitemDiagnosticActivity extends BaseLoadStateActivity {


    LinearLayout mActionbarReturnLinear;
    TextView mActionbarTitleTv;
    RecyclerView mSubitemDiagnosticRv;

    private String mEdwId;
    private String date;
    private List<DiagnosticReportInfo> mReportInfos;
    private HttpInfo mHttpInfo;

    private SubitemDiagnosticAdapter mSubitemAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subitem_diagnostic);
        // loadData needs mEdwId and mHttpInfo, so initActionBar and initData must already have run
        // by this point.
        loadData();
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.rv_subitem_diagnostic);
    }

    @Override
    public void invalidateViews() {
        // The adapter gets the id and date only once, when it is created; later calls just pass
        // the new list to its notifyDataSetChanged overload.
        if(mSubitemAdapter == null){
            mSubitemAdapter = new SubitemDiagnosticAdapter(this , mReportInfos , mEdwId , date);
            mSubitemDiagnosticRv.setAdapter(mSubitemAdapter);
        }else{
            mSubitemAdapter.notifyDataSetChanged(mReportInfos);
        }
    }

    @Override
    public void initActionBar() {
        ButterKnife.bind(this);
        mEdwId = this.getIntent().getStringExtra(Constants.ID_INTENT);
        date = this.getIntent().getStringExtra(Constants.CODE_INTENT);
        // A missing date extra is printed as the text null in front of the fixed title suffix.
        mActionbarTitleTv.setText(date + "浪费诊断报告");
        mActionbarReturnLinear.setVisibility(View.VISIBLE);
        mActionbarReturnLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        mSubitemDiagnosticRv.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        mHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                CodeWrapper codeWrapper = HttpUtil.dataSwitchList(responseInfo.result, DiagnosticReportInfo.class);
                // Code 0 means the service accepted the request; an empty list then shows the
                // empty state instead of a blank list.
                if (codeWrapper.getCode() == 0) {
                    mReportInfos = (List<DiagnosticReportInfo>) codeWrapper.getData();
                    if (mReportInfos.size() == 0) {
                        onLoadEmpty();
                    } else {
                        onLoadSuccess();
                    }
                } else {
                    // Any other code counts as failure, and the service's own message is shown in
                    // a toast.
                    onLoadFailed();
                    ToastUtil.showToast(SubitemDiagnosticActivity.this, codeWrapper.getResult().getMsg());
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                onLoadFailed();
            }
        });
    }

    @Override
    public void loadData() {
        onLoadStart();
        String url = "https://service.energy-app.example/getEdpDiagnoseWaster?" + "edwId=" + mEdwId ;
        // Exceptions thrown while starting the request are only printed and leave the state set by
        // onLoadStart; request errors reported later go through onFailure.
        try {
            HttpUtil.getData(this, url, mHttpInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initListener() {

    }
}
