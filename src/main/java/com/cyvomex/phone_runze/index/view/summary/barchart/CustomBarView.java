/*
 * Shows one page of a horizontal bar chart: it requests a statistics payload over HTTP, parses it
 * into a PieStructInfo, and draws up to five bars scaled against the largest value. loadData sends
 * the request through the callback that initData builds. On success the callback closes the owning
 * chart's pull-to-refresh, stores the parsed data and reports a success, empty or failed load
 * state. invalidateViews turns the stored data into name and value lists for setData. The page at
 * position 0 also resizes the owner's ViewPager to fit its entries.
 */
package com.cyvomex.phone_runze.index.view.summary.barchart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltato.core.basecontent.helper.HttpInfo;
import com.beltato.core.utils.ScreenUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateRelativityLayout;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.constants.HttpConstants;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.compare.model.PieStructInfo;
import com.cyvomex.phone_runze.compare.model.SubStructInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义柱形统计图
 */
public class CustomBarView extends BaseLoadStateRelativityLayout {

    /**
     * Parent of the bar rows; setData clears it and refills it on every call.
     */
    LinearLayout mLinearCustomBar;//柱形图父容器

    TextView tvCustomBarNum;//数量
    TextView tvCustomBarArea;//区域
    TextView tvCustomBarAve;//平均
    TextView tvCustomBarAveUnit;
    /**
     * Largest value seen by the last setData call, used as the denominator for every bar width.
     */
    private float max = 0;
    /**
     * Page index in the owner's ViewPager; only index 0 resizes the pager when its data arrives.
     */
    private int position;//页面位置

    /**
     * At most one of the two owner views is set, depending on which constructor was used; both
     * stay null with the plain constructors.
     */
    private MeterBarChartView meterBarChartView;//仪表用能统计图VIEW
    private PointBarChartView pointBarChartView;
    /**
     * Assigned only when a response parses and has code 0; getCount and invalidateViews read it.
     */
    private PieStructInfo mPieStructInfo;

    /**
     * Built once in initData and reused by every loadData call, so initData must run before the
     * first request.
     */
    private HttpInfo mEleBarHttpInfo;

    public CustomBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomBarView(Context context) {
        super(context);
    }

    public CustomBarView(Context context, MeterBarChartView meterBarChartView, int position) {
        super(context);
        this.meterBarChartView = meterBarChartView;
        this.position = position;
    }

    public CustomBarView(Context context, PointBarChartView pointBarChartView, int position) {
        super(context);
        this.pointBarChartView = pointBarChartView;
        this.position = position;
    }

    @Override
    public View getContentView() {
        // The bar container is reported as the content view for the base class's load-state
        // handling.
        return findViewById(R.id.linear_custom_bar);
    }

    @Override
    public void invalidateViews() {
        List<SubStructInfo> subs = mPieStructInfo.getDatas();
        List<String> categories = new ArrayList<>();
        List<Float> itemDatas = new ArrayList<>();
        for (int i = 0; i < subs.size(); i++) {
            categories.add(subs.get(i).getName());
            itemDatas.add(Float.valueOf(subs.get(i).getVal()));
        }

        // All entries are passed on, but setData draws at most five of them.
        setData(categories, itemDatas, mPieStructInfo.getUnit());

        // Other pages resize the pager only when they are selected, through MeterBarChartView's
        // page listener.
        if (meterBarChartView != null && position == 0) {
            meterBarChartView.setViewPageHeight(categories.size());
        }
        if (pointBarChartView != null && position == 0) {
            pointBarChartView.setViewPageHeight(categories.size());
        }

    }

    /**
     * Returns the full entry count, not the five-bar cap; the owner uses it to size the pager.
     */
    public int getCount() {
        return mPieStructInfo.getDatas().size();
    }

    @Override
    public void initView() {
        // Inflating with this as the root attaches the layout's children directly to this view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_custom_bar_layout, this);

        mLinearCustomBar = (LinearLayout) findViewById(R.id.linear_custom_bar);

        tvCustomBarNum = (TextView) view.findViewById(R.id.tv_custom_bar_num);
        tvCustomBarArea = (TextView) view.findViewById(R.id.tv_custom_bar_area);
        tvCustomBarAve = (TextView) view.findViewById(R.id.tv_custom_bar_average);
        tvCustomBarAveUnit = (TextView) view.findViewById(R.id.tv_custom_bar_ave_unit);

        LinearLayout linearTop = (LinearLayout) view.findViewById(R.id.ll_top);

        linearTop.setVisibility(GONE);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        mEleBarHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The refresh indicator is closed before parsing, so it stops whether the parse
                // succeeds or throws.
                if (meterBarChartView != null) {
                    meterBarChartView.closePullToRefresh();
                } else if (pointBarChartView != null) {
                    pointBarChartView.closePullToRefresh();
                }
                try {
                    CodeWrapper wrapper = HttpUtil.dataSwitch(responseInfo.result,
                            PieStructInfo.class);
                    // Code 0 stores the data; any other code shows the empty state; any exception
                    // while parsing or casting shows the failed state.
                    if (wrapper.getCode() == 0) {
                        mPieStructInfo = (PieStructInfo) wrapper.getData();
                        onLoadSuccess();
                    } else {
                        onLoadEmpty();
                    }
                } catch (Exception e) {
                    onLoadFailed();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                if (meterBarChartView != null) {
                    meterBarChartView.closePullToRefresh();
                }
                if (pointBarChartView != null) {
                    pointBarChartView.closePullToRefresh();
                }
                onLoadFailed();
            }
        });

    }

    /**
     * Does nothing; requests go through the four-argument overload below.
     */
    @Override
    public void loadData() {

    }

    /**
     * 给柱形布局设置数据
     *
     * @param names 做对比的项目集合
     * @param data  做对比项目对应的数据
     * @param unit
     */
    public void setData(List<String> names, List<Float> data, String unit) {
        // Resetting max keeps an earlier, larger data set from shrinking the new bars.
        max = 0;
        mLinearCustomBar.removeAllViews();
        for (Float value : data) {
            if (value > max) {
                max = value;
            }
        }

        // Bars are drawn in list order, not sorted: 8 entries draw the first 5, and 3 entries draw
        // all 3.
        int count = 5;
        if (data.size() <= 5) {
            count = data.size();
        }
        for (int i = 0; i < count; i++) {
            // The row index doubles as the colour selector in addChildView.
            addChildView(data.get(i), names.get(i), unit, i);
        }
    }

    /**
     * 给柱形对比图添加柱条
     *
     * @param value 值的大小
     * @param name  名字
     * @param unit  单位
     * @param type  额外参数类型 根据不同的值添加不同的样式
     */

    public void addChildView(float value, String name, String unit, int type) {
        // Inflated without a parent; the row is attached by addView at the end.
        View childView = LayoutInflater.from(mContext).
                inflate(R.layout.view_custom_bar_child_layout, null);
        TextView tvName = (TextView) childView.findViewById(R.id.text_custom_bar_child_name);
        TextView tvValue = (TextView) childView.findViewById(R.id.text_custom_bar_child_value);
        TextView tvBar = (TextView) childView.findViewById(R.id.text_custom_bar_child_bar);
        RelativeLayout tvAll = (RelativeLayout) childView.findViewById(R.id.rl_custom_bar_child_bar);
        //最大柱条宽度230 最小的柱条宽度是0
        RelativeLayout.LayoutParams disParm = new RelativeLayout.LayoutParams(
                ScreenUtil.dip2px(mContext, 230 * (value / max)),
                ScreenUtil.dip2px(mContext, 30));
        // Width is 230dp times value/max, then converted to pixels: with max 200, a value of 50
        // gives 57.5dp, and the largest entry gets the full 230dp; the height is fixed at 30dp.
        tvBar.setLayoutParams(disParm);

        // Row 0 is red, 1 orange, 2 yellow, 3 uses the lightg drawables, and 4 or more green;
        // because of the five-bar cap, each drawn row gets its own colour.
        if (type == 0) {
            tvBar.setBackgroundResource(R.drawable.round_bar_red_bg);//水平分布柱形图背景
            tvAll.setBackgroundResource(R.drawable.round_bar_red_base_bg);//整个柱形图背景
        } else if (type == 1) {
            tvBar.setBackgroundResource(R.drawable.round_bar_orange_bg);
            tvAll.setBackgroundResource(R.drawable.round_bar_orange_base_bg);
        } else if (type == 2) {
            tvBar.setBackgroundResource(R.drawable.round_bar_yellow_bg);
            tvAll.setBackgroundResource(R.drawable.round_bar_yellow_base_bg);
        } else if (type == 3) {
            tvBar.setBackgroundResource(R.drawable.round_bar_lightg_bg);
            tvAll.setBackgroundResource(R.drawable.round_bar_lightg_base_bg);
        } else {
            tvBar.setBackgroundResource(R.drawable.round_bar_green_bg);
            tvAll.setBackgroundResource(R.drawable.round_bar_green_base_bg);
        }

        tvName.setText(name);
        // The number is formatted by CyvoMexUtil.kwhToOther, and the unit string is appended
        // directly after it.
        tvValue.setText(CyvoMexUtil.kwhToOther(mContext, value) + unit);
        mLinearCustomBar.addView(childView);
    }

    /**
     * Builds the query string by plain concatenation, with the session id from Constants; the
     * response is delivered to mEleBarHttpInfo.
     */
    public void loadData(String year, int propertyId, int splitType, int partition) {
        HttpUtil.getData(mContext, HttpConstants.API_METER_STATISTICS_URL + "sessionId=" + Constants.getSessionId() + "&year=" + year
                + "&propertyId=" + propertyId + "&splitType=" + splitType + "&partition=" + partition, mEleBarHttpInfo);
    }

}
