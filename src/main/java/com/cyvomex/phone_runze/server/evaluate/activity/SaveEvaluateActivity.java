/*
 * Runs the energy-saving questionnaire: the questions are fetched by GET, listed through
 * SaveEvaluateAdapter, and answered in the list. The footer button then posts every answer.
 * onCreate calls loadData, which uses mEvaluateHttpInfo from initData. Its callback stores
 * mSaveEvaluateInfoList, which invalidateViews and commitData both read. After a commit with code
 * 0, the page opens EvaluateResultActivity, closes itself and posts an "add_server_event"
 * EventBeen on the default EventBus.
 */
package com.cyvomex.phone_runze.server.evaluate.activity;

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
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateActivity;
import com.cyvomex.phone_runze.common.model.BaseRawInfo;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.model.EventBeen;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.server.evaluate.adapter.SaveEvaluateAdapter;
import com.cyvomex.phone_runze.server.evaluate.model.CommitEvaluateInfo;
import com.cyvomex.phone_runze.server.evaluate.model.SaveEvaluateInfo;
import com.cyvomex.phone_runze.server.evaluate.model.SelectedAnswerInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 问券评估
 */
public class SaveEvaluateActivity extends BaseLoadStateActivity {
    //题目总数
    private TextView mTextTotalNum;

    //当前选中题号数
    private TextView mTextCurrentNum;

    //问券评估
    private ListView mListQuestions;

    //问券评估Adapter
    private SaveEvaluateAdapter mSaveEvaluateAdapter;

    //Title
    private TextView mActionBarTitleTv;

    //基本评估Http
    private HttpInfo mEvaluateHttpInfo;

    //基本评估题库实体类集合
    private List<SaveEvaluateInfo> mSaveEvaluateInfoList;

    //提交已选择答案Http
    private HttpInfo mCommitAnswerHttpInfo;

    //提交评估View
    private TextView mTextEvaluateCommit;

    /**
     * Assigned only by ButterKnife.bind in initActionBar.
     */
    LinearLayout mActionBarReturnLinear;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before loadData sends the request with mEvaluateHttpInfo, which
        // initData creates.
        setContentView(R.layout.activity_save_evaluate);
        loadData();
    }

    @Override
    public View getContentView() {
        // The question list is the view handed to the load-state base class as its content area.
        return findViewById(R.id.lv_evaluate_questions);
    }

    @Override
    public void invalidateViews() {
        // 显示问题总数
        mTextTotalNum.setText("/" + mSaveEvaluateInfoList.size());
        if (mSaveEvaluateAdapter == null) {
            mSaveEvaluateAdapter = new SaveEvaluateAdapter(this, mSaveEvaluateInfoList, mTextCurrentNum);
            mListQuestions.setAdapter(mSaveEvaluateAdapter);
        } else {
            // Later loads pass the new list into the adapter's own notifyDataSetChanged overload.
            mSaveEvaluateAdapter.notifyDataSetChanged(mSaveEvaluateInfoList);
        }
    }

    @Override
    public void initActionBar() {
        // 设置Title
        mActionBarTitleTv = (TextView) findViewById(R.id.actionbar_title_iv);
        mActionBarTitleTv.setText("节能评估");

        // Must come before the return button is used on the next lines, because bind assigns it.
        ButterKnife.bind(this);
        // 设置自定义标题栏左侧返回按钮监听事件
        mActionBarReturnLinear.setVisibility(View.VISIBLE);
        mActionBarReturnLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        mTextTotalNum = (TextView) findViewById(R.id.tv_total_num);
        mTextCurrentNum = (TextView) findViewById(R.id.tv_current_num);
        mListQuestions = (ListView) findViewById(R.id.lv_evaluate_questions);
        // 添加FootView提交按钮
        View resultView = getLayoutInflater().inflate(R.layout.view_commit_result_layout, null);
        mTextEvaluateCommit = (TextView) resultView.findViewById(R.id.tv_evaluate_commit);
        // The footer is added in initView, before invalidateViews sets the adapter. ListView on
        // older Android accepts footers only before setAdapter.
        mListQuestions.addFooterView(resultView);
    }

    @Override
    public void initData() {
        // 基本评估网络请求设置
        mEvaluateHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // 将返回结果封装成CodeWrapper
                CodeWrapper codeWrapper = HttpUtil.dataSwitchList(responseInfo.result, SaveEvaluateInfo.class);
                // A code of 0 means the question list came back. Any other code, or a transport
                // error, ends the loading state as failed without a toast.
                if (codeWrapper.getCode() == 0) {
                    // 结果码为0,成功返回数据
                    mSaveEvaluateInfoList = (List<SaveEvaluateInfo>) codeWrapper.getData();
                    onLoadSuccess();
                } else {
                    onLoadFailed();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                onLoadFailed();
            }
        });

        // 提交评估数据网络请求设置
        mCommitAnswerHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Decoding and reading the result can throw, so any exception is reported as 提交失败
                // instead of escaping the callback.
                try {
                    // 将返回结果封装成CodeWrapper
                    CodeWrapper codeWrapper = HttpUtil.dataSwitchList(responseInfo.result, String.class);
                    if (codeWrapper.getCode() == 0) {
                        // 结果码为0,成功返回数据
                        Intent intent = new Intent(SaveEvaluateActivity.this, EvaluateResultActivity.class);
                        startActivity(intent);
                        finish();
                        // The event is posted after this page has been replaced by the result
                        // page.
                        EventBus.getDefault().post(new EventBeen("add_server_event"));
                    } else {
                        // 根据ResultWrapper的Msg返回值进行显示
                        ToastUtil.showToast(SaveEvaluateActivity.this, codeWrapper.getResult().getMsg());
                    }
                } catch (Exception e) {
                    ToastUtil.showToast(SaveEvaluateActivity.this, "提交失败");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Transport failures only show a toast, so the user can press submit again.
                ToastUtil.showToast(SaveEvaluateActivity.this, "网络连接失败");
            }
        });
    }

    @Override
    public void initListener() {
        // FootView提交评估数据View添加事件
        mTextEvaluateCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submitting goes through commitData, which checks the answers before anything is
                // sent.
                commitData();
            }
        });
    }

    @Override
    public void loadData() {
        // 加载问卷评估信息进度条开始
        onLoadStart();
        try {
            // 网络请求获取基本评估数据
            HttpUtil.getData(this, "https://service.example/getESPA_Question?", mEvaluateHttpInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* description:
    **  判断是否完成问题集合.
    **  调用Adapter提供题目的回答选项全域Map,将选项数据以List形式提交给服务端
     */
    private void commitData() {
        // 选择答案List
        List<SelectedAnswerInfo> selectedAnswerInfoList = new ArrayList<>();
        // 遍历Map,将Adapter回调设置的所有选择对象添加到List中
        for (Map.Entry<Integer, SelectedAnswerInfo> entry : mSaveEvaluateAdapter.getAnswer().entrySet()) {
            // The adapter keeps answers in a map keyed by Integer, so each key holds at most one
            // answer and choosing again replaces the earlier one. This method needs
            // mSaveEvaluateAdapter, which exists only after invalidateViews has run.
            selectedAnswerInfoList.add(entry.getValue());
        }
        // 判断List是否为空
        if (selectedAnswerInfoList.size() == 0) {
            // No answers at all stops the submission here.
            ToastUtil.showToast(this, "请先答题");
            return;
        } else if (selectedAnswerInfoList.size() < mSaveEvaluateInfoList.size()) {
            // Too few answers also stops it, reporting how many are left: 10 questions with 7
            // answers gives "您还有3道题没有选择".
            ToastUtil.showToast(this, "您还有" + (mSaveEvaluateInfoList.size() - selectedAnswerInfoList.size()) + "道题没有选择");
            return;
        }
        try {
            // 添加基础请求参数
            BaseRawInfo baseRawInfo = new BaseRawInfo();
            // The shared header fields are added to the raw request before the answers are wrapped
            // into it.
            baseRawInfo.addHeader();
            // 提交评估信息实体类
            CommitEvaluateInfo commitEvaluateInfo = new CommitEvaluateInfo();
            // 设置信息实体类已选择答案列表
            commitEvaluateInfo.setData(selectedAnswerInfoList);
            baseRawInfo.setRequest(commitEvaluateInfo);
            // 获得请求参数
            RequestParams params = HttpUtil.setRequestParams(baseRawInfo);
            // 网络请求提交选择答案数据
            HttpUtil.postData(this, "https://service.example/saveESPA_Answer?", mCommitAnswerHttpInfo, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
