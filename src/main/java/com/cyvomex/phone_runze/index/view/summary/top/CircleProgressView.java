/*
 * Shows a single percentage as a full-circle progress ring with a percent label and a caption.
 * initView inflates and binds the layout and sets the ring to start at -90 and sweep 360, so the
 * arc closes on itself. setData then fixes the maximum at 100 and fills the ring to the given
 * number.
 */
package com.cyvomex.phone_runze.index.view.summary.top;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyjh.util.ScreenUtil;
import com.beltato.core.basecontent.base.BaseRelativeLayout;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.common.widget.RoundProgressBar;

public class CircleProgressView extends BaseRelativeLayout {

    @Bind(R.id.round_progress_bar)
    RoundProgressBar mRoundProgressBar;

    @Bind(R.id.tv_title_name)
    TextView mTitleNameTv;

    @Bind(R.id.tv_desc_1)
    TextView mDesc1Tv;


    public CircleProgressView(Context context) {
        super(context);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        View root = LayoutInflater.from(mContext).inflate(R.layout.view_circle_progress_layout, this);
        ButterKnife.bind(this, root);
        mRoundProgressBar.setStartAngle(-90);
        mRoundProgressBar.setSweepAngle(360);
        // The diameter is a quarter of the ScreenUtil.px2dip-converted screen width after
        // subtracting 100. If the conversion gives 360, the diameter is (360 - 100) / 4 = 65.
        mRoundProgressBar.setDiameter((ScreenUtil.px2dip(mContext, CyvoMexUtil.getScreenWidth(mContext)) - 100) / 4);

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    public void setData(String color, String info, int num) {
        mRoundProgressBar.setProgressArcColor(color);
        mRoundProgressBar.setMaxValues(100);
        mRoundProgressBar.setCurrentValues(num);
        mTitleNameTv.setText(num + "%");
        mDesc1Tv.setText(info);
    }

    public void setTitleNameTextColor(int color) {
        mTitleNameTv.setTextColor(color);
    }
}
