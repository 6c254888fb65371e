/*
 * Shows the newest energy-saving evaluation: a GET request returns a list of results, and the
 * first one fills the score labels, the percentage dial, the level label and the advice list.
 * onCreate sets the layout and then calls loadData, which sends the request through the HttpInfo
 * built in initData. Its callback stores mEvaluateResultInfo and mEvaluateAdviceList before
 * signalling the load-state base class, and invalidateViews reads those two fields. The action
 * bar's right-hand button closes this page and opens SaveEvaluateActivity so the questionnaire can
 * be taken again.
 */
package com.cyvomex.phone_runze.server.evaluate.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateActivity;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.server.evaluate.adapter.EvaluateResultAdapter;
import com.cyvomex.phone_runze.server.evaluate.model.EvaluateAdviceInfo;
import com.cyvomex.phone_runze.server.evaluate.model.EvaluateResultInfo;
import com.cyvomex.phone_runze.server.evaluate.view.PercentView;

import java.util.List;

/**
 * 评估结果页
 */
public class EvaluateResultActivity extends BaseLoadStateActivity {

    /**
     * Filled only by ButterKnife.bind in initActionBar, together with mTextLevel, so neither may
     * be used before that call.
     */
    LinearLayout mActionBarReturnLinear;

    //百分比形状
    private PercentView mPercentView;

    //节能潜力文本
    private TextView mTextSavePotential;

    //评估等级
    TextView mTextLevel;

    //评估时间
    private TextView mTextEvaluateTime;

    // 评估分数
    private TextView mTextTheScore;

    //上次评估分数
    private TextView mTextLastScore;

    //满分
    private TextView mTextTotalScore;

    //评估结果和建议 ListView
    private ListView mListResultAdvice;

    //评估结果Adapter
    private EvaluateResultAdapter mEvaluateResultAdapter;

    //评估结果Http
    private HttpInfo mResultHttpInfo;

    // 评估结果 数据实体类
    private EvaluateResultInfo mEvaluateResultInfo;

    // 评估结果建议 数据实体类 List
    private List<EvaluateAdviceInfo> mEvaluateAdviceList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before loadData, and loadData needs mResultHttpInfo, which is
        // created in initData, so initData must already have run by this point.
        setContentView(R.layout.activity_evaluate_result);
        //初始化数据
        loadData();
    }

    /**
     * The advice list is the view handed to the load-state base class as its content area.
     */
    @Override
    public View getContentView() {
        // 显示加载界面
        return findViewById(R.id.lv_evaluation_result_advice);
    }

    /**
     * The header is filled only when a result has arrived. The list part runs either way and
     * builds its adapter on the first call.
     */
    @Override
    public void invalidateViews() {

        // 刷新评估结果详情框
        if (mEvaluateResultInfo != null) {
            // 显示评估分数
            mTextTheScore.setText(mEvaluateResultInfo.getScore() + "");
            // 显示历史评估分数
            mTextLastScore.setText(mEvaluateResultInfo.getLastTimeScore() + "");
            // 显示 / 满分
            mTextTotalScore.setText("/" + mEvaluateResultInfo.getLastTimeSumScore());
            // 显示评估日期
            mTextEvaluateTime.setText("评估于" + mEvaluateResultInfo.getDateTime().substring(0, 10));
            // 显示节能潜力
            int saveEnergy = mEvaluateResultInfo.getPercentage();
            // 显示百分比
            mPercentView.setAngel((double) saveEnergy);
            // saveEnergy is an int, so the .5 bounds split at whole numbers: 88 and up is 极好 in
            // red, 63 to 87 is 优秀 in orange, 38 to 62 is 良好 in yellow, 13 to 37 is 中等 in green,
            // and anything below 13 is 极差. Each band colours both labels the same way, so a value
            // of 87 shows 优秀 in orange.
            mTextSavePotential.setText(saveEnergy + "");

            // 设置节能潜力等级
            if (saveEnergy >= 87.5) {
                mTextSavePotential.setTextColor(ContextCompat.getColor(this, R.color.red_hitch_color));
                mTextLevel.setTextColor(ContextCompat.getColor(this, R.color.red_hitch_color));
                mTextLevel.setText(getString(R.string.energy_saving_potential) + "极好");
            } else if (saveEnergy < 87.5 && saveEnergy >= 62.5) {
                mTextSavePotential.setTextColor(ContextCompat.getColor(this, R.color.setting_orange_color));
                mTextLevel.setTextColor(ContextCompat.getColor(this, R.color.setting_orange_color));
                mTextLevel.setText(getString(R.string.energy_saving_potential) + "优秀");
            } else if (saveEnergy < 62.5 && saveEnergy >= 37.5) {
                mTextSavePotential.setTextColor(ContextCompat.getColor(this, R.color.setting_yellow_color));
                mTextLevel.setTextColor(ContextCompat.getColor(this, R.color.setting_yellow_color));
                mTextLevel.setText(getString(R.string.energy_saving_potential) + "良好");
            } else if (saveEnergy < 37.5 && saveEnergy >= 12.5) {
                mTextSavePotential.setTextColor(ContextCompat.getColor(this, R.color.evaluate_result_green_color));
                mTextLevel.setTextColor(ContextCompat.getColor(this, R.color.evaluate_result_green_color));
                mTextLevel.setText(getString(R.string.energy_saving_potential) + "中等");
            } else {
                mTextSavePotential.setTextColor(ContextCompat.getColor(this, R.color.device_save_energy_color));
                mTextLevel.setTextColor(ContextCompat.getColor(this, R.color.device_save_energy_color));
                mTextLevel.setText(getString(R.string.energy_saving_potential) + "极差");
            }
        }

        // 刷新评估建议列表
        if (mEvaluateResultAdapter == null) {
            // The adapter is built once, around the advice list held at that moment; later calls
            // only notify it.
            mEvaluateResultAdapter = new EvaluateResultAdapter(this, mEvaluateAdviceList);
            mListResultAdvice.setAdapter(mEvaluateResultAdapter);
        } else {
            mEvaluateResultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets the title, shows the right-hand 测试 text as a retest button, and wires both action-bar
     * buttons.
     */
    @Override
    public void initActionBar() {

        // 修改标题
        TextView titleName = (TextView) findViewById(R.id.actionbar_title_iv);
        titleName.setText("评估结果");

        //标题栏右侧按钮
        TextView mActionBarPopTv = (TextView) findViewById(R.id.actionbar_right_text);
        mActionBarPopTv.setVisibility(View.VISIBLE);
        mActionBarPopTv.setText("测试");
        mActionBarPopTv.setTextColor(ContextCompat.getColor(this, R.color.circle_green_color));

        // Must come before mActionBarReturnLinear is used just below, because bind is what assigns
        // it.
        ButterKnife.bind(this);
        // 设置自定义标题栏左侧返回按钮监听事件
        mActionBarReturnLinear.setVisibility(View.VISIBLE);
        mActionBarReturnLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 设置重测点击事件
        mActionBarPopTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish is called after starting the questionnaire, so going back from it skips
                // this result page.
                Intent intent = new Intent(EvaluateResultActivity.this, SaveEvaluateActivity.class);
                startActivity(intent);
                finish();
            }
        });

    }

    /**
     * Looks up the views that are not bound by ButterKnife. The ids must exist in
     * activity_evaluate_result, or later calls hit null fields.
     */
    @Override
    public void initView() {
        // 圆形百分比
        mPercentView = (PercentView) findViewById(R.id.instrument_evaluate_result);
        // 节能潜力
        mTextSavePotential = (TextView) findViewById(R.id.tv_energy_saving_potential);
        // 评估时间
        mTextEvaluateTime = (TextView) findViewById(R.id.tv_evaluate_time);
        // 评估实际分数
        mTextTheScore = (TextView) findViewById(R.id.tv_the_score);
        // 上次评估分数
        mTextLastScore = (TextView) findViewById(R.id.tv_last_score);
        // 满分
        mTextTotalScore = (TextView) findViewById(R.id.tv_total_score);
        // 建议列表
        mListResultAdvice = (ListView) findViewById(R.id.lv_evaluation_result_advice);
    }

    @Override
    public void initData() {
        // The success callback decodes the body into a CodeWrapper holding a list of
        // EvaluateResultInfo. A code of 0 means data was returned; any other code is a failure
        // whose message is shown.
        mResultHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // 将返回结果封装成CodeWrapper
                CodeWrapper codeWrapper = HttpUtil.dataSwitchList(responseInfo.result, EvaluateResultInfo.class);
                if (codeWrapper.getCode() == 0) {
                    // 结果码为0,成功返回数据
                    // 评估结果列表集合
                    List<EvaluateResultInfo> evaluateResultInfoList = (List<EvaluateResultInfo>) codeWrapper.getData();
                    // 取首位结果,显示最新评估结果
                    mEvaluateResultInfo = evaluateResultInfoList.get(0);
                    // 评估结果建议列表
                    mEvaluateAdviceList = mEvaluateResultInfo.getQuestion();
                    // 刷新数据
                    onLoadSuccess();
                } else {
                    // A server-side error code ends the loading state as failed, and the server's
                    // message is then shown as a toast.
                    onLoadFailed();
                    // 根据ResultWrapper的Msg返回值进行显示
                    ToastUtil.showToast(EvaluateResultActivity.this, codeWrapper.getResult().getMsg());
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Transport errors end the loading state without a toast.
                onLoadFailed();
            }
        });

    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadData() {
        // The load state is started before the request, so the callback's onLoadSuccess or
        // onLoadFailed closes it.
        onLoadStart();
        try {
            // Exceptions thrown while sending are only printed. Results that arrive later come
            // back through mResultHttpInfo's callback.
            HttpUtil.getData(this, "https://service.example/getESPA_Result?", mResultHttpInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
