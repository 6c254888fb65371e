/*
 * Shows device status counts for one group as an arc gauge with text labels. initView inflates the
 * layout into this view, binds the fields and sets the gauge diameter. setData then fills the arc
 * and the labels from a DeviceManagerInfo. setData writes to the bound fields, so initView must
 * have run before it.
 */
package com.cyvomex.phone_runze.index.view.summary.top;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.beltato.core.basecontent.base.BaseRelativeLayout;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.widget.RoundProgressBar;
import com.cyvomex.phone_runze.pandect.model.DeviceManagerInfo;

public class ArcProgressView extends BaseRelativeLayout {


    @Bind(R.id.tv_top_title)
    TextView mTopTitleTv;

    @Bind(R.id.round_progress_bar)
    RoundProgressBar mRoundProgressBar;

    @Bind(R.id.tv_show_num)
    TextView mShouwNumTv;

    @Bind(R.id.tv_unit)
    TextView mUnitTv;

    @Bind(R.id.tv_desc_1)
    TextView mDesc1Tv;

    @Bind(R.id.tv_desc_2)
    TextView mDesc2Tv;

    @Bind(R.id.tv_desc_3)
    TextView mDesc3Tv;

    @Bind(R.id.tv_desc_4)
    TextView mDesc4Tv;


    public ArcProgressView(Context context) {
        super(context);
    }

    public ArcProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        View root = LayoutInflater.from(mContext).inflate(R.layout.view_arc_progress_layout, this);
        ButterKnife.bind(this, root);
        mRoundProgressBar.setDiameter(223);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    /**
     * The arc's maximum is the device total and its filled part is the started count. With 20
     * devices and 15 started, the arc is three quarters full and the centre label reads 15. The
     * title shows the total with a "台" suffix, and the fourth line joins the fault and alarm
     * counts.
     */
    public void setData(String ringColor, DeviceManagerInfo managerInfo) {
        mRoundProgressBar.setProgressArcColor(ringColor);
        mRoundProgressBar.setMaxValues(managerInfo.getSum());
        mRoundProgressBar.setCurrentValues(managerInfo.getStart());
        mTopTitleTv.setText("设备总数：" + managerInfo.getSum() + "台");
        mShouwNumTv.setText("" + managerInfo.getStart());
        mDesc1Tv.setText("" + managerInfo.getStop());
        mDesc2Tv.setText("" + managerInfo.getDiscon());
        mDesc3Tv.setText("" + managerInfo.getNoAccess());
        mDesc4Tv.setText("故障:" + managerInfo.getFault() + "台, 告警:" + managerInfo.getAlarm() + "台");
    }
}
