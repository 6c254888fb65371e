/*
 * Shows the top section of the mine's electricity overview as a swipeable pager with one page per
 * area record, a row of indicator dots, and a description view below. initData builds the HTTP
 * callback that loadData sends. A successful parse replaces mUseTodayInfos and reports success,
 * and invalidateViews then builds pages and dots from that list with matching indices. Swiping
 * updates the dots, the description, and the pie and bar charts, which are injected separately.
 * The PandectView, pie chart and bar chart must be set through their setters before responses or
 * page changes arrive, since the callbacks use them without null checks.
 */
package com.cyvomex.phone_runze.index.view.summary.top;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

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
import com.cyvomex.phone_runze.index.adapter.ViewPagerAdapter;
import com.cyvomex.phone_runze.index.model.UseTodayInfo;
import com.cyvomex.phone_runze.index.view.summary.PandectView;
import com.cyvomex.phone_runze.index.view.summary.UserElectDescView;
import com.cyvomex.phone_runze.index.view.summary.barchart.UseElecBarChartView;
import com.cyvomex.phone_runze.index.view.summary.piechart.UseElecPieChartView;

import java.util.ArrayList;
import java.util.List;

/**
 * 矿上用电概览--上面部分
 */
public class TopUseElectView extends BaseLoadStateRelativityLayout {
    /**
     * 图表ViewPager
     */
    private ViewPager mTopUserElectPager;
    /**
     * Rebuilt on every invalidateViews call; index i holds the page for mUseTodayInfos entry i.
     */
    private List<View> mListViews;
    private ElectUseElectView mTodayUseElectView;
    /**
     * 各区域用电数据
     */
    private List<UseTodayInfo> mUseTodayInfos = new ArrayList<>();
    /**
     * Created in initData and passed to every loadData call, so initData must run before loadData.
     */
    private HttpInfo mUseTopHttpInfo;
    /**
     * 关于PageView的CheckBox
     */
    private LinearLayout mLlCbGroup;

    /**
     * 最下面的用电描述View
     */
    private UserElectDescView mUserElectDescView;

    //大布局
    private PandectView mPandectView;
    //饼状图
    private UseElecPieChartView mPieChartView;
    //柱状图
    private UseElecBarChartView mBarChartView;

    public TopUseElectView(Context context) {
        super(context);
    }

    public TopUseElectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public View getContentView() {
        // The pager is the view reported to the base class as this layout's content.
        return findViewById(R.id.top_use_elect_vp);
    }

    @Override
    public void loadData() {
        // The session id parameter is appended directly to the URL constant; no separator is added
        // here.
        HttpUtil.getData(mContext, HttpConstants.API_TODAY_URE_ALL_URL + "sessionId=" + Constants.getSessionId(), mUseTopHttpInfo);
    }

    @Override
    public void invalidateViews() {
        // Clearing the dots first keeps their count equal to the new page count, so the dot index
        // used in onPageSelected matches the page index.
        mLlCbGroup.removeAllViews();
        mListViews = new ArrayList<>();
        for (int i = 0; i < mUseTodayInfos.size(); i++) {
            mTodayUseElectView = new ElectUseElectView(mContext, mUseTodayInfos.get(i));
            mListViews.add(mTodayUseElectView);
            setCbPoint(i);
        }

        // A new adapter replaces the old pages wholesale; with an empty list the pager is left
        // with no pages and no dots.
        mTopUserElectPager.setAdapter(new ViewPagerAdapter(mListViews));
        /*避免mUseTodayInfos.size()=0时，数组越界情况：index=0*/
        if (mUseTodayInfos.size() != 0 && mUseTodayInfos.get(0).getScInType() != 0) {
            // The first page and its description are shown only when the list is non-empty and
            // the first entry's getScInType is nonzero. Otherwise the description view is left as
            // it was.
            mTopUserElectPager.setCurrentItem(0);
            /*初始默认加载第一个*/
            mUserElectDescView.setData(mUseTodayInfos.get(0).getItem(), mUseTodayInfos.get(0));
        }
    }

    public void setPandectView(PandectView pandectView) {
        mPandectView = pandectView;
    }

    @Override
    public void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.view_top_use_elect_layout, this);
        initViewPager();
    }

    /**
     * 初始化ViewPager容器
     */
    private void initViewPager() {
        mTopUserElectPager = (ViewPager) findViewById(R.id.top_use_elect_vp);
        mLlCbGroup = (LinearLayout) findViewById(R.id.ll_cb_group);
        mUserElectDescView = (UserElectDescView) findViewById(R.id.overview_desc_useelec_rl);
        // Called with false as soon as the description view is found, before any data has arrived.
        mUserElectDescView.loadData(false);
    }

    /**
     * 动态添加选择按钮
     *
     * @param position
     */
    public void setCbPoint(int position) {
        CheckBox cb = new CheckBox(mContext);
        // The dot is 6 dp square converted to pixels, while the side margins of 5 are raw pixels.
        int size = ScreenUtil.dip2px(mContext, 6.0F);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.setMargins(5, 0, 5, 0);
        cb.setLayoutParams(params);
        cb.setButtonDrawable(null);
        cb.setBackgroundResource(R.drawable.btn_overview_point_select);
        //设置参数
        cb.setClickable(false);
        // Only the first dot starts checked, matching the pager's initial page 0.
        if (position == 0) {
            cb.setChecked(true);//设置默认选中
        } else {
            cb.setChecked(false);
        }
        mLlCbGroup.addView(cb);
    }

    @Override
    public void initData() {
        mUseTopHttpInfo = new HttpInfo(new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException e, String arg1) {
                e.printStackTrace();
                onLoadFailed();

                /*首页下拉刷新的控制*/
                mPandectView.closePullToRefresh();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    // The response is parsed as a list of UseTodayInfo inside a wrapper carrying a
                    // code; any parse exception lands in the catch below and counts as a load
                    // failure.
                    CodeWrapper codeInfo = HttpUtil.dataSwitchList(responseInfo.result, UseTodayInfo.class);
                    // On a nonzero code, failure is signalled and the old list is kept.
                    // Pull-to-refresh is still closed below.
                    if (codeInfo.getCode() == 0) {
                        // The unchecked cast relies on dataSwitchList putting a List of
                        // UseTodayInfo in the wrapper's data.
                        mUseTodayInfos = (List<UseTodayInfo>) codeInfo.getData();
                        onLoadSuccess();
                    } else {
                        onLoadFailed();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    onLoadFailed();
                }
                /*首页下拉刷新的控制*/
                mPandectView.closePullToRefresh();
            }
        });
    }

    public void setElePieChart(UseElecPieChartView pieChartView) {
        mPieChartView = pieChartView;
    }

    public void setEleBarChart(UseElecBarChartView barChartView) {
        mBarChartView = barChartView;
    }

    @Override
    public void initListener() {
        mTopUserElectPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // Keeps the dots, description and charts in step with the selected page. The charts
            // receive a 1-based position, so page 0 loads them with 1 and page 2 with 3. The page
            // index also reads mUseTodayInfos directly, so the list must hold at least as many
            // entries as the pager has pages.
            @Override
            public void onPageSelected(int arg0) {
                // Only the dot whose index equals the selected page is checked; for example,
                // selecting page 2 of 4 leaves just the third dot checked.
                for (int i = 0; i < mLlCbGroup.getChildCount(); i++) {
                    if (arg0 == i) {
                        ((CheckBox) mLlCbGroup.getChildAt(i)).setChecked(true);
                    } else {
                        ((CheckBox) mLlCbGroup.getChildAt(i)).setChecked(false);
                    }
                }
                //刷新用电描述
                mUserElectDescView.setData(mUseTodayInfos.get(arg0).getItem(), mUseTodayInfos.get(arg0));
                //调用饼状图刷新
                mPieChartView.loadData(arg0 + 1);
                //调用柱状图刷新
                mBarChartView.loadData(arg0 + 1);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

        });
    }
}
