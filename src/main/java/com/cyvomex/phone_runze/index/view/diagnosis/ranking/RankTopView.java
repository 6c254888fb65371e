/*
 * Shows the header of a safety-diagnosis ranking screen. initView inflates the layout, binds the
 * seven child views and sets the PercentView angle, and setData then chooses the title by target
 * type.
 */
package com.cyvomex.phone_runze.index.view.diagnosis.ranking;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateRelativityLayout;
import com.cyvomex.phone_runze.server.evaluate.view.PercentView;

public class RankTopView extends BaseLoadStateRelativityLayout {
    @Bind(R.id.tv_rank_top_title)
    TextView mRankTopTitleTv;
    @Bind(R.id.pv_analysis_result)
    PercentView mAnalysisResultPv;
    @Bind(R.id.tv_overall_score)
    TextView mOverallScoreTv;
    @Bind(R.id.tv_analysis_time)
    TextView mAnalysisTimeTv;
    @Bind(R.id.tv_the_rank)
    TextView mTheRankTv;
    @Bind(R.id.tv_last_rank)
    TextView mLastRankTv;
    @Bind(R.id.tv_total_rank)
    TextView mTotalRankTv;

    public RankTopView(Context context) {
        super(context);
    }

    public RankTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns null if it is called before initView has inflated the layout.
     */
    @Override
    public View getContentView() {
        return findViewById(R.id.rl_rank_top);
    }

    /**
     * The inflate must come before ButterKnife.bind, because the fields are filled from the
     * inflated children, and setAngel needs mAnalysisResultPv to be bound already.
     */
    @Override
    public void initView() {
        View root = LayoutInflater.from(mContext).inflate(R.layout.view_rank_top_layout, this);
        ButterKnife.bind(this, root);
        mAnalysisResultPv.setAngel(60);
    }

    /**
     * 设置数据
     *
     * @param edtId 0代表用户，其他代表配电箱
     */
    public void setData(int edtId) {
        // Only 0 selects the user title; any other id, including a negative one, selects the
        // distribution-box title, so setData(3) shows the second title.
        if (edtId == 0) {
            mRankTopTitleTv.setText("用户-电气安全诊断");
        } else {
            mRankTopTitleTv.setText("配电箱-电气安全诊断");
        }

    }

    @Override
    public void loadData() {

    }

    @Override
    public void invalidateViews() {


    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {

    }
}
