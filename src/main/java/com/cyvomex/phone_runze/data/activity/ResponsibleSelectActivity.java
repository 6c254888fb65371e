/*
 * Shows one of three server lists chosen by the string state extra: building natures, building
 * types, or by default the company's users. It returns the adapter's chosen ProjectInfo with
 * result code 108 under the key result. onCreate sends no request and loadData does nothing;
 * instead initListener sets the title and starts the matching load. initListener reads mStateStr
 * from initView, the title view from initActionBar and mClassHttpInfo from initData, so those
 * three must run first. The reply callback replaces mProjectInfos and reports success, empty or
 * failure.
 */
package com.cyvomex.phone_runze.data.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.constants.HttpConstants;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateActivity;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.data.adapter.ResponsibleAdapter;
import com.cyvomex.phone_runze.earnings.model.ProjectInfo;

import java.util.ArrayList;
import java.util.List;

public class ResponsibleSelectActivity extends BaseLoadStateActivity {
    private ResponsibleAdapter mResponsibleAdapter;
    private TextView mActionBarTitleTv;
    private TextView mActionBarRightTv;
    private ListView mListClassifySelect;
    /**
     * The state extra read as a string; it is null when absent, which selects the
     * responsible-person list.
     */
    private String mStateStr;


    /**
     * Replaced by each successful reply; the adapter receives the current object on every refresh.
     */
    private List<ProjectInfo> mProjectInfos = new ArrayList<>();

    private HttpInfo mClassHttpInfo;


    /**
     * 在 activity 创建的时候 代用
     * 主要用来创建数据部分
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classify_select);
    }


    /**
     * 返回需要显示的那个视图
     */
    @Override
    public View getContentView() {
        return findViewById(R.id.list_classify_select);
    }


    /**
     * 启动更新界面数据
     */
    @Override
    public void invalidateViews() {
        if (mResponsibleAdapter == null) {
            // The code extra is read only when the adapter is first made, and a missing extra
            // becomes an empty string so the adapter never gets null.
            String code = getIntent().getStringExtra(Constants.CODE_INTENT);
            if (code==null){
                code="";
            }

            mResponsibleAdapter = new ResponsibleAdapter(this, mProjectInfos,code);
            mListClassifySelect.setAdapter(mResponsibleAdapter);
        } else {
            mResponsibleAdapter.notifyDataSetChanged(mProjectInfos);
        }
    }

    /**
     * actionbar
     */
    @Override
    public void initActionBar() {
        LinearLayout mActionBarReturnLinear = (LinearLayout) findViewById(R.id.actionbar_left_return);
        mActionBarTitleTv = (TextView) findViewById(R.id.actionbar_title_iv);
        mActionBarRightTv = (TextView) findViewById(R.id.actionbar_right_text);
        mActionBarRightTv.setVisibility(View.VISIBLE);
        mActionBarRightTv.setText("确定");
        mActionBarReturnLinear.setVisibility(View.VISIBLE);
        mActionBarReturnLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResponsibleSelectActivity.this.finish();
            }
        });
    }

    /**
     * 初始化 view
     */
    @Override
    public void initView() {
        mStateStr = getIntent().getStringExtra(Constants.STATE_INTENT);
        mListClassifySelect = (ListView) findViewById(R.id.list_classify_select);
    }

    /**
     * 初始化数据源
     */
    @Override
    public void initData() {
        mClassHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    CodeWrapper listCodeWrapper = HttpUtil.dataSwitchList(responseInfo.result,ProjectInfo.class);
                    // Code 0 with rows is success, code 0 with none is empty, and any other code
                    // is failure; all three lists share this handling and the ProjectInfo parsing.
                    if (listCodeWrapper.getCode() == 0) {
                        mProjectInfos = (List<ProjectInfo>) listCodeWrapper.getData();
                        if (mProjectInfos.size() != 0) {
                            onLoadSuccess();
                        } else {
                            onLoadEmpty();
                        }
                    } else {
                        onLoadFailed();
                    }
                } catch (Exception e) {
                    // Parse or cast errors in the reply are shown as a failed load.
                    onLoadFailed();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                onLoadFailed();
                ToastUtil.showToast(ResponsibleSelectActivity.this, s);
            }
        });
    }

    /**
     * 初始化 事件
     */
    @Override
    public void initListener() {
        // equals is called on the constant, so a null mStateStr causes no exception and falls
        // through to the responsible-person branch.
        if (Constants.BUILD_NATURE_INTENT.equals(mStateStr)){
            mActionBarTitleTv.setText("选择建筑性质");
            loadNatData();
        }else if (Constants.BUILD_TYPE_INTENT.equals(mStateStr)){
            mActionBarTitleTv.setText("选择建筑类型");
            loadTypeData();
        }else {
            mActionBarTitleTv.setText("选择负责人");
            loadResData();
        }
        mActionBarRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No adapter means no list was shown, so the tap is ignored.
                if (mResponsibleAdapter == null) {
                    return;
                }
                Intent intent=new Intent();
                intent.putExtra("result",mResponsibleAdapter.getmProjectInfo());
                ResponsibleSelectActivity.this.setResult(108,intent);
                ResponsibleSelectActivity.this.finish();
            }
        });
    }

    public void loadResData(){
        // Each loader marks the state as loading before its request; all three send through the
        // same mClassHttpInfo, so one reply handler serves them all.
        onLoadStart();
        // The company's users, one of whom is responsible.
        HttpUtil.getData(this, HttpConstants.API_GETMYCOMPY_USERS, mClassHttpInfo);
    }

    public void loadNatData(){
        onLoadStart();
        // The building natures (business types) to choose from.
        HttpUtil.getData(this, "https://service.example/getEbiNature?", mClassHttpInfo);
    }

    public void loadTypeData(){
        onLoadStart();
        // The building types are the industries.
        HttpUtil.getData(this, HttpConstants.API_TRADE_TYPELIST, mClassHttpInfo);
    }

    /**
     * Left empty because loading starts from initListener instead.
     */
    @Override
    public void loadData() {

    }
}
