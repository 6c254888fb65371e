/*
 * Shows an energy-saving comparison for one project and lets the user confirm its result. loadData
 * runs on every onStart: it reads the project id from the intent and sends a GET. That request's
 * callback, built in initData, stores the parsed ReformDetailsInfo and reports success or failure
 * to the load-state base class. invalidateViews fills the day count, hour range, device names,
 * result figures and line chart from that object. A click on the confirm text posts the same
 * project id, and a successful reply disables that text.
 */
package com.cyvomex.phone_runze.server.projectlist.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateActivity;
import com.cyvomex.phone_runze.common.model.BaseRawInfo;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.server.projectlist.model.PostConfirmInfo;
import com.cyvomex.phone_runze.server.projectlist.model.ReformDetailsInfo;
import com.cyvomex.phone_runze.server.projectlist.view.CompareTestLineChartView;

import java.util.List;

/**
 * 节能测试界面
 */
public class CompareTestActivity extends BaseLoadStateActivity {
    /**
     * View fields filled by the generated view binder when initActionBar calls ButterKnife.bind.
     * They are package-visible because the binder assigns them directly.
     */
    TextView mActionbarTitleTv;
    LinearLayout mActionbarBackIv;
    TextView mActionbarSaveTv;
    TextView mCompareDaysTv;
    TextView mCompareTimeTv;
    TextView mRunningDeviceTv;
    TextView mConfirmTestResultTv;
    RelativeLayout mTestReslutRl;
    TextView mPowerConsumpBeforeTv;
    TextView mPowerConsumpAfterTv;
    TextView mSavePowerTv;
    TextView mEnergySaveRateTv;
    CompareTestLineChartView mCompareTestView;
    /**
     * Latest parsed detail reply. It is null until the first successful load, and while it is null
     * invalidateViews hides the result block and the chart.
     */
    private ReformDetailsInfo mReformDetailsInfo;
    /**
     * Callbacks for the detail GET and the confirm POST. Both are created in initData and reused
     * for every request.
     */
    private HttpInfo mDetailHttpInfo;
    private HttpInfo mConfirmHttpInfo;
    /**
     * Project id read from the intent in loadData and sent again by confirmTestResult, so
     * confirming uses the id of the last load.
     */
    private String projectId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compare_test);
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Loading in onStart refetches the details each time the screen comes back to the
        // foreground, not just once after onCreate.
        loadData();
    }

    @Override
    public View getContentView() {
        // Hands the scroll view to the load-state base class as this screen's content.
        return findViewById(R.id.scrollview);
    }

    @Override
    public void invalidateViews() {
        // With no details yet, both the result block and the chart stay hidden.
        if(mReformDetailsInfo==null){
            mTestReslutRl.setVisibility(View.GONE);
            mCompareTestView.setVisibility(View.GONE);
        }else{
            // This runs from the success message, outside onSuccess's try: hours that are not
            // numbers or a missing device list show the failed state here.
            try {
                showTestSituation();
            } catch (Exception e) {
                e.printStackTrace();
                onLoadFailed();
                return;
            }
            // The block and chart are hidden only when both phase lists exist and are empty. If
            // either list is null, the else branch runs and shows them.
            if (mReformDetailsInfo.getPhases_1()!=null&&mReformDetailsInfo.getPhases_2()!=null&&
                    mReformDetailsInfo.getPhases_1().size()==0&&mReformDetailsInfo.getPhases_2().size()==0){
                mTestReslutRl.setVisibility(View.GONE);
                mCompareTestView.setVisibility(View.GONE);
            }else {
                mTestReslutRl.setVisibility(View.VISIBLE);
                mCompareTestView.setVisibility(View.VISIBLE);
                mCompareTestView.showRemainTime(this,true);
                // Result figures are optional. Without them only the chart is shown; with them
                // each value is printed with its unit, kwh or a percent sign.
                if (mReformDetailsInfo.getResultsData()==null){
                    mTestReslutRl.setVisibility(View.GONE);
                }else {
                    mTestReslutRl.setVisibility(View.VISIBLE);
                    ReformDetailsInfo.ResultsDataBean resultsDataBean = mReformDetailsInfo.getResultsData();
                    mPowerConsumpBeforeTv.setText(resultsDataBean.getDateSum1() + "kwh");
                    mPowerConsumpAfterTv.setText(resultsDataBean.getDateSum2() + "kwh");
                    mSavePowerTv.setText(resultsDataBean.getSaveSum() + "kwh");
                    mEnergySaveRateTv.setText(resultsDataBean.getThan() + "%");
                }
                // The chart title is the same intent extra that loadData uses as the project id.
                String title=getIntent().getStringExtra(Constants.ID_INTENT);
                mCompareTestView.setData(mReformDetailsInfo,title);
            }
        }

    }

    /**
     * Fills the day count, hour range and device list from mReformDetailsInfo, which must be
     * non-null when this is called.
     */
    private void showTestSituation(){
        List<ReformDetailsInfo.EdpNameListBean> edpNameList=mReformDetailsInfo.getEdpNameList();
        // Days are the size of the longer phase list: 5 and 7 entries give "7天". If either list is
        // null, the day text is left unchanged.
        if (mReformDetailsInfo.getPhases_1()!=null&&mReformDetailsInfo.getPhases_2()!=null){
            if (mReformDetailsInfo.getPhases_1().size()>mReformDetailsInfo.getPhases_2().size()){
                mCompareDaysTv.setText(mReformDetailsInfo.getPhases_1().size()+"天");
            }else{
                mCompareDaysTv.setText(mReformDetailsInfo.getPhases_2().size()+"天");
            }
        }
        // Both hours must be numeric strings, or parseInt throws and invalidateViews shows the
        // failed state. For example, 8 and 18 give "8:00-18:00(共10小时)", and 22 and 6 "22:00-6:00(共8小时)".
        int startTime=Integer.parseInt(mReformDetailsInfo.getSDateHour());
        int endTime=Integer.parseInt(mReformDetailsInfo.getEDateHour());
        int hours=startTime>endTime?24-startTime+endTime:endTime-startTime;
        mCompareTimeTv.setText(startTime+":00-"+endTime+":00(共"+hours+"小时)");
        StringBuffer sb=new StringBuffer();

        // Names are joined with a full-width comma, with none after the last: A, B, C become
        // "A，B，C". An empty list gives an empty string.
        for (int i=0;i<edpNameList.size();i++){
            sb.append(edpNameList.get(i).getEdpName());
            if (i<edpNameList.size()-1){
                sb.append("，");
            }
        }
        mRunningDeviceTv.setText(sb.toString());
    }
    @Override
    public void initActionBar() {
        // Binding here is what fills every view field, so every other use of those fields needs
        // this call to have run first.
        ButterKnife.bind(this);
        mActionbarTitleTv.setText(getResources().getString(R.string.compare_test));
        mActionbarBackIv.setVisibility(View.VISIBLE);
        // The right-hand action text is hidden with INVISIBLE rather than GONE, so it still keeps
        // its space in the action bar.
        mActionbarSaveTv.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initData() {
        mDetailHttpInfo=new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // dataSwitch parses the reply into a CodeWrapper. Code 0 means success and carries
                // the ReformDetailsInfo as its data.
                CodeWrapper wrapper=  HttpUtil.dataSwitch(responseInfo.result, ReformDetailsInfo.class);
                try {
                    if(wrapper.getCode()==0){
                        mReformDetailsInfo=(ReformDetailsInfo) wrapper.getData();
                        onLoadSuccess();
                    }else{
                        // Any other code marks the load failed and shows the server's message.
                        onLoadFailed();
                        ToastUtil.showToast(CompareTestActivity.this,wrapper.getResult().getMsg());
                    }
                } catch (Exception e) {
                    // A failure while reading the wrapper, such as data of another type, also ends
                    // in the failed state instead of escaping the callback.
                    e.printStackTrace();
                    onLoadFailed();
                }
            }
            @Override
            public void onFailure(HttpException error, String msg) {
                // Transport errors only switch to the failed state, without a toast.
                onLoadFailed();
            }
        });
        mConfirmHttpInfo=new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The confirm reply is parsed as a list of strings, but only its code and message
                // are used.
                CodeWrapper wrapper=  HttpUtil.dataSwitchList(responseInfo.result, String.class);
                if(wrapper.getCode()==0){
                    ToastUtil.showToast(CompareTestActivity.this,"确认成功");
                    Drawable drawable= getResources().getDrawable(R.mipmap.icon_confirm);
                    mConfirmTestResultTv.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
                    // Disabling the text after setting the confirm icon stops further confirm
                    // clicks.
                    mConfirmTestResultTv.setEnabled(false);
                }else{
                    ToastUtil.showToast(CompareTestActivity.this,wrapper.getResult().getMsg());
                }

            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // Network failures show a fixed connection-error toast and leave the text enabled,
                // so the user can try again.
                ToastUtil.showToast(CompareTestActivity.this,"网络连接出错");
            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        // The back area finishes the activity, and the confirm text triggers the POST.
        mActionbarBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mConfirmTestResultTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmTestResult();
            }
        });

    }

    /**
     * 确认结果
     */
    public void confirmTestResult(){
        // Wraps the project id in a PostConfirmInfo inside a BaseRawInfo with its headers, turns
        // that into request params and posts it; the reply arrives in mConfirmHttpInfo. Exceptions
        // while building or sending are only printed, so the user sees nothing.
        try{
            BaseRawInfo baseRawInfo=new BaseRawInfo<>();
            baseRawInfo.addHeader();
            PostConfirmInfo postConfirmInfo=new PostConfirmInfo();
            postConfirmInfo.setEnergyManageID(projectId);
            baseRawInfo.setRequest(postConfirmInfo);
            RequestParams params= HttpUtil.setRequestParams(baseRawInfo);
            HttpUtil.postData(this, "https://service.example/EMCConfirm?",mConfirmHttpInfo,params);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * 加载数据并解析
     */
    @Override
    public void loadData() {
        // Marks the load as started before the request goes out; the detail callback later ends it
        // with success or failure.
        onLoadStart();
        projectId=getIntent().getStringExtra(Constants.ID_INTENT);
        String url="https://service.example/getEMC_EnergySaving?energyManageID="+projectId;
        try {

            HttpUtil.getData(this,url,mDetailHttpInfo);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the chart's timing when the activity is destroyed. The chart had showRemainTime
        // called on it in invalidateViews.
        mCompareTestView.stopTiming();
    }
}
