/*
 * Builds one level of the energy report's itemised consumption list, one row per item with name,
 * total, consumption, cost, a percentage and, at the top level only, a coloured bar. loadData
 * requests the items for a date and parent id, and the HTTP callback stores the parsed
 * CapacityInfo before reporting success or failure to the load-state base class. invalidateViews
 * rebuilds the rows from that stored result through setData and addChildView. Expanding a row
 * nests a new CapacityDetailView one level deeper inside that row, with the row's id as its parent
 * id and the row's shown percentage as its parent percentage.
 */
package com.cyvomex.phone_runze.message.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyjh.util.ScreenUtil;
import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.constants.HttpConstants;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateRelativityLayout;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.common.utils.TipUtil;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.message.model.CapacityInfo;
import com.cyvomex.phone_runze.message.model.CapacityItemInfo;

import java.util.List;

/**
 * 能耗报表分项能耗详情View
 */
public class CapacityDetailView extends BaseLoadStateRelativityLayout {
    //根布局
    private LinearLayout mContainerLinear;

    /**
     * Null until a response with code 0 arrives; invalidateViews reads its item list, so it relies
     * on a successful load having happened first.
     */
    private CapacityInfo mCapacityInfo;
    //层级
    private int level;
    //日期
    private String date;
    //父id
    private String superId;

    /**
     * The parent row's displayed percentage text, ending in one trailing character such as "%". It
     * is empty or null for a top-level view, and then item percentages are shown as returned.
     */
    private String mParentPercentage;

    /**
     * Only computed when level is 0. Nested views keep 0 here, but they hide the bar, so the
     * division in addChildView is not used for them.
     */
    private double maxValue;


    public CapacityDetailView(Context context) {
        super(context);
    }


    /**
     * Used by OpenSubListener to create a nested level for the children of one row.
     */
    public CapacityDetailView(Context context, int level, String date, String superId, String percentage) {
        super(context);
        this.level = level;
        this.date = date;
        this.superId = superId;
        this.mParentPercentage = percentage;
    }

    public CapacityDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.ll_container);
    }

    @Override
    public void invalidateViews() {
        // Redraws the rows from the last loaded result, keeping the current date.
        setData(mCapacityInfo.getDatas(), date);
    }

    @Override
    public void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_capacity_detail_layout, this);
        mContainerLinear = (LinearLayout) view.findViewById(R.id.ll_container);
    }

    @Override
    public void initData() {
        // A response with code 0 is stored as the new data. Any other code shows the server
        // message as a toast and marks the load as failed. A parse exception also counts as a
        // failure.
        mHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    CodeWrapper<CapacityInfo> codeWrapper = HttpUtil.dataSwitch(responseInfo.result, CapacityInfo.class);
                    if (codeWrapper.getCode() == 0) {
                        mCapacityInfo = codeWrapper.getData();
                        onLoadSuccess();
                    } else {
                        onLoadFailed();
                        ToastUtil.showToast(mContext, codeWrapper.getResult().getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    onLoadFailed();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                onLoadFailed();
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadData() {
        // The date and superId are appended to the query exactly as held, so a nested view asks
        // only for the children of its parent row on the same date.
        HttpUtil.getData(mContext, HttpConstants.API_GET_CAPACITY_DETAIL + "sessionId=" + Constants.getSessionId() + "&date=" + date + "&superId=" + superId, mHttpInfo);
    }

    public void setData(List<CapacityItemInfo> data, String date) {
        // Stored so that later row clicks and nested views created from these rows use this date.
        this.date = date;

        // The maximum is taken over consumption, not val, and starts at 0. If every consumption is
        // 0 or less, maxValue stays 0 and the bar width below divides by zero.
        if (level == 0) {
            maxValue = 0;
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getConsumption() > maxValue) {
                    maxValue = data.get(i).getConsumption();
                }
            }
        }
        // Clearing first makes repeated calls replace the rows instead of appending duplicates.
        mContainerLinear.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            addChildView(data.get(i), i);
        }
    }

    private void addChildView(final CapacityItemInfo capacityItemInfo, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_consumption_layout, null);
        LinearLayout indicatorLinear = (LinearLayout) view.findViewById(R.id.ll_indicator);
        TextView nameTv = (TextView) view.findViewById(R.id.tv_consumption_name);
        LinearLayout openSubLinear = (LinearLayout) view.findViewById(R.id.ll_open_sub);
        TextView openSubtv = (TextView) view.findViewById(R.id.tv_open_sub);
        IconFontTextView arrowIconTv = (IconFontTextView) view.findViewById(R.id.icon_open_arrow);
        TextView totalEnergyTv = (TextView) view.findViewById(R.id.tv_total_energy);
        TextView unitConsTv = (TextView) view.findViewById(R.id.tv_unit_consumption);
        TextView unitCostTv = (TextView) view.findViewById(R.id.tv_unit_cost);
        TextView percentTv = (TextView) view.findViewById(R.id.tv_consumption_percent);
        RelativeLayout barBaseRelative = (RelativeLayout) view.findViewById(R.id.rl_custom_bar_child_bar);
        TextView barTv = (TextView) view.findViewById(R.id.tv_custom_bar_child_bar);
        LinearLayout childContainer = (LinearLayout) view.findViewById(R.id.ll_child_container);

        // Adds one 4x14dp indicator per nesting level, each with a 5dp right margin. For example,
        // level 2 gets two indicators, so depth is visible at a glance.
        for (int i = 0; i < level; i++) {
            TextView tv = new TextView(mContext);
            tv.setBackgroundResource(R.drawable.bg_consumption_sub_indicator);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtil.dip2px(mContext, 4)
                    , ScreenUtil.dip2px(mContext, 14));
            params.setMargins(0, 0, ScreenUtil.dip2px(mContext, 5), 0);
            tv.setLayoutParams(params);

            indicatorLinear.addView(tv);
        }
        nameTv.setText(capacityItemInfo.getName());
        totalEnergyTv.setText("" + capacityItemInfo.getVal());
        unitConsTv.setText("" + capacityItemInfo.getConsumption());
        unitCostTv.setText("" + capacityItemInfo.getCost());
        if (TextUtils.isEmpty(mParentPercentage)) {
            percentTv.setText("" + capacityItemInfo.getPercentage());
        } else {
            // Converts the child's share of its parent into a share of the whole. Both strings
            // lose their last character before parsing. For example, a parent of "50%" and a child
            // of "40%" give 50*40/100 = 20, formatted to two decimals and followed by "%". A
            // string without a numeric body throws NumberFormatException here.
            String percentStr = capacityItemInfo.getPercentage();
            String parentStr = mParentPercentage;
            percentTv.setText(CyvoMexUtil.format2Decimal(Float.parseFloat(parentStr.substring(0, parentStr
                    .length() - 1)) * Float.parseFloat(percentStr.substring(0, percentStr.length() - 1)) / 100) + "%");
        }

        //只有第一极层级才有进度条
        if (level > 0) {
            barBaseRelative.setVisibility(View.GONE);
        } else {
            // Bar width is 230dp scaled by consumption over maxValue, e.g. 50 of a 200 maximum
            // gives 57.5dp. maxValue is the largest value in the current data.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ScreenUtil.dip2px(mContext, (float) (230 * (capacityItemInfo.getConsumption() / maxValue))), ScreenUtil.dip2px(mContext, 8));
            barTv.setLayoutParams(params);
            // The first four rows get red, orange, yellow and light green in order, and every
            // later row gets green, so the colour follows list position rather than value.
            if (position == 0) {
                barTv.setBackgroundResource(R.drawable.round_bar_red_bg);
                barBaseRelative.setBackgroundResource(R.drawable.round_bar_red_base_bg);
            } else if (position == 1) {
                barTv.setBackgroundResource(R.drawable.round_bar_orange_bg);
                barBaseRelative.setBackgroundResource(R.drawable.round_bar_orange_base_bg);
            } else if (position == 2) {
                barTv.setBackgroundResource(R.drawable.round_bar_yellow_bg);
                barBaseRelative.setBackgroundResource(R.drawable.round_bar_yellow_base_bg);
            } else if (position == 3) {
                barTv.setBackgroundResource(R.drawable.round_bar_lightg_bg);
                barBaseRelative.setBackgroundResource(R.drawable.round_bar_lightg_base_bg);
            } else {
                barTv.setBackgroundResource(R.drawable.round_bar_green_bg);
                barBaseRelative.setBackgroundResource(R.drawable.round_bar_green_base_bg);
            }
            // A zero val overrides the base colour chosen above with grey, whatever the row's
            // position.
            if (capacityItemInfo.getVal() == 0) {
                barBaseRelative.setBackgroundResource(R.drawable.round_bar_grey_base_bg);
            }
        }

        //无子项时隐藏展开按钮
        if (capacityItemInfo.getIsChildren() == 0) {
            // A row whose isChildren is 0 gets no expand control, although a listener is still
            // attached below.
            openSubLinear.setVisibility(View.GONE);
        } else {
            openSubLinear.setVisibility(View.VISIBLE);
        }
        //展开子项
        openSubLinear.setOnClickListener(new OpenSubListener(childContainer, openSubtv, arrowIconTv, capacityItemInfo
                .getId(), level, percentTv.getText().toString()));

        // Tapping anywhere on the row passes this item's id, name and current date to
        // TipUtil.toCrossCapacityActivity.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                TipUtil.toCrossCapacityActivity(mContext, capacityItemInfo.getId(),
                        capacityItemInfo.getName(), date);
            }
        });
        mContainerLinear.addView(view);
    }

    /**
     * One instance per row. It tracks the open state and makes sure the nested level is created
     * and requested only once; later taps only show or hide it.
     */
    class OpenSubListener implements OnClickListener {
        private boolean isOpen = false;
        private boolean isFirstOpen = true;
        private LinearLayout mChildContainerLinear;
        private TextView mOpenSubTv;
        private IconFontTextView mOpenSubIcon;
        private String mId;
        private int mLevel;
        private String mPercentage;

        public OpenSubListener(LinearLayout childContainerLinear, TextView openSubTv,
                               IconFontTextView openSubIcon, String id, int level, String percentage) {
            mChildContainerLinear = childContainerLinear;
            mOpenSubTv = openSubTv;
            mOpenSubIcon = openSubIcon;
            mId = id;
            mLevel = level;
            mPercentage = percentage;
        }

        @Override
        public void onClick(View v) {
            isOpen = !isOpen;
            if (isOpen) {
                if (isFirstOpen) {
                    // Raised only on the first open because isFirstOpen guards this block, so
                    // repeated toggles never push the level deeper.
                    mLevel = mLevel + 1;
                    CapacityDetailView capacityDetail = new CapacityDetailView(mContext, mLevel, date, mId, mPercentage);
                    //添加子View
                    capacityDetail.loadData();
                    mChildContainerLinear.addView(capacityDetail);
                    isFirstOpen = false;
                }
                mChildContainerLinear.setVisibility(View.VISIBLE);
                // The label and arrow switch between collapse and expand to match the container's
                // new visibility.
                mOpenSubTv.setText("合并");
                mOpenSubIcon.setDrawabelValue(mContext.getString(R.string.icon_up_arrow));
            } else {
                mChildContainerLinear.setVisibility(View.GONE);
                mOpenSubTv.setText("展开");
                mOpenSubIcon.setDrawabelValue(mContext.getString(R.string.icon_down_arrow));
            }
        }
    }
}
