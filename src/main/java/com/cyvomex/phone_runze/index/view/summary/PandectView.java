/*
 * Builds the overview screen: a title bar with weather, a scrolling notice bar, and a stack of
 * module views chosen from a module list returned by the server. initData sends the weather and
 * notice requests right away and prepares the module-list callback, which loadData then sends. On
 * success the list is kept in mModuleList, and invalidateViews turns each id into one or more
 * module views inside mLlOverView. Most module views receive a reference to this view. A pull-down
 * calls refreshData, which reloads only the module fields that are non-null, and the time of each
 * finished refresh is kept in shared preferences for the next pull's label.
 */
package com.cyvomex.phone_runze.index.view.summary;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cyjh.util.DateUtil;
import com.cyjh.util.ScreenUtil;
import com.cyjh.util.SharepreferenceUtil;
import com.cyjh.util.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.index.activity.CyvoMexMainActivity;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateRelativityLayout;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.constants.HttpConstants;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.common.utils.TipUtil;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.index.model.WeatherInfo;
import com.cyvomex.phone_runze.index.view.summary.barchart.MeterBarChartView;
import com.cyvomex.phone_runze.index.view.summary.barchart.PointBarChartView;
import com.cyvomex.phone_runze.index.view.summary.barchart.UseElecBarChartView;
import com.cyvomex.phone_runze.index.view.summary.inf.EmptyInf;
import com.cyvomex.phone_runze.index.view.summary.piechart.UseElecPieChartView;
import com.cyvomex.phone_runze.index.view.summary.top.CapacityView;
import com.cyvomex.phone_runze.index.view.summary.top.TopUseElectView;
import com.cyvomex.phone_runze.pandect.model.ModuleBeanInfo;
import com.cyvomex.phone_runze.pandect.model.NoticeInfo;

import java.util.Date;
import java.util.List;

/**
 * Implements EmptyInf through the four show/hide methods near the end, which toggle the usage pie
 * and bar charts.
 */
public class PandectView extends BaseLoadStateRelativityLayout implements EmptyInf {

    private PullToRefreshScrollView mPulltoRefreshScrollview;
    private RelativeLayout mRlAddCustom;
    private LinearLayout mLlOverView;
    private LinearLayout mViewIsEmpty;
    /**
     * Callback holder built in initData and reused by every loadData call; loadData sends whatever
     * this field holds at that moment, so initData has to run before loadData.
     */
    private HttpInfo mModuleHttpInfo;

    private UseElecPieChartView mUseElecPieChartView;
    private UseElecBarChartView mUseElecBarChartView;
    private DeviceManagerView mDeviceManagerView;
    private ProductionInfoView mProductionInfoView;
    private FengGuPingView mFengGuPingView;
    private TopUseElectView mTopUseElectView;
    /**
     * Each module field is non-null only while its id is in the current list; clearAllViews nulls
     * them all, and refreshData uses these null checks to decide which modules to reload.
     */
    private CapacityView mCapacityView;

    //标题栏的一些控件
    private ImageView mActionBarMenuIv;
    private RelativeLayout mActionBarWeatherRl;
    private TextView mActionBarTitleTv;
    private ImageView mActionBarWeatherIv;
    private TextView mActionBarCurTemp;

    //各种图表
    private MeterBarChartView mMeterBarChartView;
    private PointBarChartView mPointBarChartView;

    //滚动公告
    private RelativeLayout mNoticeLinear;
    private HttpInfo mNoticeHttpInfo;
    private TextView mNoticeMarqueeTv;
    private IconFontTextView mDeleteNoticeIcon;

    public PandectView(Context context) {
        super(context);
        // The cast requires the context to be an Activity. The add-custom click handler passes
        // this field on.
        activity = (Activity) context;
    }

    public PandectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Unlike the one-argument constructor, a non-Activity context is accepted here and
        // activity stays null.
        if (context instanceof Activity)
            activity = (Activity) context;
    }

    /**
     * Set by the constructors; null when the two-argument constructor got a context that is not an
     * Activity.
     */
    private Activity activity;

    @Override
    public View getContentView() {
        // Looked up in the layout that initView inflates, so it returns null if called before
        // initView.
        return findViewById(R.id.ll_pandect);
    }

    @Override
    public void invalidateViews() {
        // Starting from an empty container means a repeated call, for example after a new module
        // list, leaves neither old views on screen nor stale fields behind.
        clearAllViews();
        int len = mModuleList.size();
        // Views are appended in list order, so the server's order is the order on screen. An id
        // outside 1 to 7 adds nothing, an empty list leaves the container empty, and a repeated id
        // builds a second copy whose view replaces the field while both copies stay on screen.
        for (int i = 0; i < len; i++) {
            ModuleBeanInfo beanInfo = mModuleList.get(i);
            int id = beanInfo.getId();
            if (id == 1) {//用电量概览，里面包涵一些统计点
                mTopUseElectView = new TopUseElectView(mContext);
                mTopUseElectView.setPandectView(this);
                mTopUseElectView.loadData();
                mLlOverView.addView(mTopUseElectView);

                mUseElecPieChartView = new UseElecPieChartView(mContext);
                mUseElecPieChartView.setPandectView(this);
                mUseElecPieChartView.loadData();
                mLlOverView.addView(mUseElecPieChartView);

                mUseElecBarChartView = new UseElecBarChartView(mContext);
                mUseElecBarChartView.setPandectView(this);
                mUseElecBarChartView.loadData();
                mLlOverView.addView(mUseElecBarChartView);

                // The top view gets the pie and bar charts so it can work with them; both are
                // created above, so neither reference is null at this point.
                mTopUseElectView.setElePieChart(mUseElecPieChartView);
                mTopUseElectView.setEleBarChart(mUseElecBarChartView);

            } else if (id == 2) {//生产信息
                // Only inflates a static layout; it gets no reference to this view and loads
                // nothing here.
                mProductionInfoView = new ProductionInfoView(mContext);
                mLlOverView.addView(mProductionInfoView);

            } else if (id == 3) {//表计信息

                // The meter and point charts receive this view through their constructors rather
                // than setPandectView, and they are not asked to load here.
                mMeterBarChartView = new MeterBarChartView(mContext, this);
                mLlOverView.addView(mMeterBarChartView);
            } else if (id == 4) {

                mPointBarChartView = new PointBarChartView(mContext, this);
                mLlOverView.addView(mPointBarChartView);
            } else if (id == 5) {//峰谷信息
                mFengGuPingView = new FengGuPingView(mContext, this);
                mFengGuPingView.loadData();
                mLlOverView.addView(mFengGuPingView);

            } else if (id == 6) {//实时需量
                mCapacityView = new CapacityView(mContext, this);
                mCapacityView.loadData();
                mLlOverView.addView(mCapacityView);

            } else if (id == 7) {//设备运行状态
                mDeviceManagerView = new DeviceManagerView(mContext, this);
                mDeviceManagerView.loadData();
                mLlOverView.addView(mDeviceManagerView);

            }
        }

    }

    /**
     * 移除所有模块视图并清空引用
     */
    private void clearAllViews() {
        // Removing the views alone would leave the fields pointing at detached views, and
        // refreshData would keep reloading them.
        mLlOverView.removeAllViews();
        mTopUseElectView = null;
        mUseElecPieChartView = null;
        mUseElecBarChartView = null;
        mProductionInfoView = null;
        mMeterBarChartView = null;
        mPointBarChartView = null;
        mFengGuPingView = null;
        mCapacityView = null;
        mDeviceManagerView = null;
    }

    /**
     * 数据初始化
     */
    @Override
    public void initData() {
        // The weather and notice requests go out here, separately from the module list; the module
        // request is only prepared here and is sent by loadData.
        loadWeatherData();
        loadNotice();
        //模块列表
        mModuleHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The response body is parsed into a list of ModuleBeanInfo; code 0 counts as
                // success.
                CodeWrapper wrapper = HttpUtil.dataSwitchList(responseInfo.result, ModuleBeanInfo.class);
                if (wrapper.getCode() == 0) {
                    // The list is stored before onLoadSuccess is called, so anything that runs
                    // after it and reads mModuleList sees the new list.
                    mModuleList = (List<ModuleBeanInfo>) wrapper.getData();
                    onLoadSuccess();
                } else {
                    onLoadFailed();
                    // On a non-zero code the load is marked failed and the server's message is
                    // shown as a toast.
                    ToastUtil.showToast(mContext, wrapper.getResult().getMsg());
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A network failure marks the load failed without a toast.
                onLoadFailed();
            }
        });
    }

    @Override
    public void initListener() {
        //添加自定义
        mRlAddCustom.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                TipUtil.toCustomModuleActivity(activity);
            }
        });
        //刷新
        mPulltoRefreshScrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ScrollView> refreshView) {
                Log.e("onPullDownToRefresh", "onPullDownToRefresh");
                // The label shows the previous finished refresh. It is read before refreshData, so
                // the time that closePullToRefresh writes for this pull is not shown yet. An empty
                // stored value means no refresh has finished, and the label then reads 暂未刷新.
                String lastRefreshTime = SharepreferenceUtil.getSharePreString(
                        mContext, "config_file",
                        "last_refresh_time", "");
                if (lastRefreshTime.equals("")) {
                    mPulltoRefreshScrollview.getLoadingLayoutProxy()
                            .setLastUpdatedLabel("暂未刷新");
                } else {
                    mPulltoRefreshScrollview.getLoadingLayoutProxy()
                            .setLastUpdatedLabel("上次刷新时间：" + lastRefreshTime);
                }
                refreshData();
            }

            // initView sets PULL_FROM_START, so only pull-down is enabled and this stays empty.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
            }
        });

        findViewById(R.id.text_call_link).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                TipUtil.toCallLinkActivity(v.getContext());
            }
        });

        mDeleteNoticeIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bar stays hidden until loadNotice runs again and finds notices, which makes
                // it visible again.
                mNoticeLinear.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void initView() {
        // Inflating into this view itself lets the findViewById calls below, and those in
        // initListener and getContentView, find the children; initListener needs these fields to
        // be set first.
        LayoutInflater.from(mContext).inflate(R.layout.view_overview_layout, this);
        initTitleBar();
        mNoticeLinear = (RelativeLayout) findViewById(R.id.ll_notice);
        mNoticeMarqueeTv = (TextView) findViewById(R.id.tv_notice);
        mDeleteNoticeIcon = (IconFontTextView) findViewById(R.id.icon_delete_notice);

        mRlAddCustom = (RelativeLayout) findViewById(R.id.rl_add_custom);

        mPulltoRefreshScrollview = (PullToRefreshScrollView) findViewById(R.id.pulltorefresh_scrollview);
        mLlOverView = (LinearLayout) findViewById(R.id.ll_overview);
        mViewIsEmpty = (LinearLayout) findViewById(R.id.view_is_empty);

        // 设置Pull模式
        mPulltoRefreshScrollview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    public void refreshData() {
        // With no module views nothing else would end the refresh, so it is closed at once.
        if (mLlOverView.getChildCount() == 0)
            closePullToRefresh();
        // Each module reloads on its own. The module list is not fetched again, so a refresh never
        // adds or removes modules.
        if (mTopUseElectView != null)
            mTopUseElectView.loadData();
        if (mUseElecPieChartView != null)
            mUseElecPieChartView.loadData();
        if (mUseElecBarChartView != null)
            mUseElecBarChartView.loadData();
        // The production module has nothing to load, so its presence alone ends the pull.
        if (mProductionInfoView != null)
            closePullToRefresh();
        // The meter and point charts are refreshed through refreshData rather than loadData.
        if (mMeterBarChartView != null)
            mMeterBarChartView.refreshData();
        if (mPointBarChartView != null)
            mPointBarChartView.refreshData();
        if (mFengGuPingView != null)
            mFengGuPingView.loadData();
        if (mCapacityView != null)
            mCapacityView.loadData();
        if (mDeviceManagerView != null)
            mDeviceManagerView.loadData();
    }

    /**
     * 初始化标题栏
     */
    public void initTitleBar() {
        //头部
        mActionBarMenuIv = (ImageView) findViewById(R.id.actionbar_menu_iv);
        mActionBarTitleTv = (TextView) findViewById(R.id.actionbar_left_title_text);
        mActionBarWeatherRl = (RelativeLayout) findViewById(R.id.actionbar_rl_weather);
        // The weather area is shown here; loadWeatherData makes it invisible again when the server
        // returns a non-zero code.
        mActionBarWeatherRl.setVisibility(View.VISIBLE);
        mActionBarWeatherIv = (ImageView) findViewById(R.id.actionbar_weather_icon);
        mActionBarCurTemp = (TextView) findViewById(R.id.actionbar_current_temperature);
        mActionBarMenuIv.setImageResource(R.mipmap.icon_menu);
        // the menu icon opens the energy comparison (CompareView, the main screen's page 6)
        mActionBarMenuIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((CyvoMexMainActivity) mContext).clickItem(6);
            }
        });
        mActionBarTitleTv.setVisibility(View.VISIBLE);
        mActionBarTitleTv.setTextColor(ContextCompat.getColor(mContext, R.color.deep_text_color));
    }

    /**
     * 关闭下拉刷新并记录刷新时间
     */
    public void closePullToRefresh() {
        Date curTime = new Date(System.currentTimeMillis());
        // The time is formatted by DateUtil.dateToStrLong and stored under config_file /
        // last_refresh_time, which the next pull-down shows as its label.
        SharepreferenceUtil.putSharePreStr(mContext, "config_file",
                "last_refresh_time", DateUtil.dateToStrLong(curTime));
        // Hides the pull indicator so the scroll view returns to rest.
        mPulltoRefreshScrollview.onRefreshComplete();
    }

    @Override
    public void hideElectBarView() {
        // These four methods act on the charts created for module 1, so they require that module
        // to be in the current list.
        mUseElecBarChartView.setVisibility(View.GONE);
    }

    @Override
    public void hideElectPieView() {
        mUseElecPieChartView.setVisibility(View.GONE);
    }

    @Override
    public void showElectBarView() {
        mUseElecBarChartView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showElectPieView() {
        mUseElecPieChartView.setVisibility(View.VISIBLE);
    }

    /**
     * Written only by the module request's success path; invalidateViews builds the screen from
     * it.
     */
    private List<ModuleBeanInfo> mModuleList;
    private HttpInfo mWeatherHttpInfo;
    /**
     * The first entry of the latest successful weather response.
     */
    private WeatherInfo mWeatherInfo;

    private void loadWeatherData() {
        mWeatherHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                CodeWrapper wrapper = HttpUtil.dataSwitchList(responseInfo.result, WeatherInfo.class);
                if (wrapper.getCode() == 0) {
                    List<WeatherInfo> beanList = (List<WeatherInfo>) wrapper.getData();
                    // Only the first weather entry is used.
                    if (beanList.isEmpty()) {
                        // An empty list keeps whatever icon and temperature the header already
                        // shows.
                        return;
                    }
                    mWeatherInfo = beanList.get(0);
                    CyvoMexUtil.loadImage(mWeatherInfo.getImage(), R.mipmap.icon_weather, mActionBarWeatherIv);
                    // The temperature is shown with the ℃ sign appended, so a value of 23 appears
                    // as 23℃.
                    mActionBarCurTemp.setText(mWeatherInfo.getTemperature() + "℃");
                } else {
                    ToastUtil.showToast(mContext, wrapper.getResult().getMsg());
                    // INVISIBLE rather than GONE keeps the area's space in the title bar.
                    mActionBarWeatherRl.setVisibility(View.INVISIBLE);
                }
            }

            // A network failure leaves the header unchanged.
            @Override
            public void onFailure(HttpException e, String s) {

            }
        });
        // The session id is appended to the weather URL constant as a query parameter.
        HttpUtil.getData(mContext, HttpConstants.API_WEATHER_DATA_URL + "sessionId=" + Constants.getSessionId(), mWeatherHttpInfo);

    }

    private void loadNotice() {

        mNoticeHttpInfo = new HttpInfo(new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                CodeWrapper wrapper = HttpUtil.dataSwitchList(responseInfo.result, NoticeInfo.class);
                if (wrapper.getCode() == 0) {
                    List<NoticeInfo> beanList = (List<NoticeInfo>) wrapper.getData();
                    // A null or empty list hides the notice bar.
                    if (beanList == null || beanList.size() == 0) {
                        mNoticeLinear.setVisibility(View.GONE);
                    } else {
                        mNoticeLinear.setVisibility(View.VISIBLE);
                        StringBuilder builder = new StringBuilder();
                        // Each notice is followed by a tab, so the text ends with one; notices A,
                        // B and C become A, tab, B, tab, C, tab on a single line.
                        for (NoticeInfo notice : beanList) {
                            builder.append(notice.getContent());
                            builder.append("\t");
                        }
                        mNoticeMarqueeTv.setText(builder.toString());

                        // The offsets are relative to the text view's own position. On a
                        // 1080-pixel screen where 50 dp and 80 dp come to 150 and 240 pixels, the
                        // text starts at 930 and ends at -840, so it slides 1770 pixels to the
                        // left.
                        int screenWidth = ScreenUtil.getCurrentScreenWidth(mContext);
                        float startX = screenWidth - ScreenUtil.dip2px(mContext, 50);
                        float endX = -screenWidth + ScreenUtil.dip2px(mContext, 80);
                        TranslateAnimation translateAnimation = new TranslateAnimation(startX, endX, 0.0f, 0.0f);
                        // That distance takes 10 seconds at constant speed, and the animation then
                        // restarts from the start position without end.
                        translateAnimation.setDuration(10000);
                        translateAnimation.setRepeatMode(TranslateAnimation.RESTART);
                        translateAnimation.setRepeatCount(TranslateAnimation.INFINITE);
                        translateAnimation.setInterpolator(new LinearInterpolator());
                        mNoticeMarqueeTv.startAnimation(translateAnimation);
                    }
                } else {
                    // On a non-zero code the bar keeps its current visibility and only a toast is
                    // shown.
                    ToastUtil.showToast(mContext, wrapper.getResult().getMsg());
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {

            }
        });
        HttpUtil.getData(mContext, HttpConstants.API_GET_NOTICE_URL + "sessionId=" + Constants.getSessionId(), mNoticeHttpInfo);
    }

    /**
     * The module list in the user's order; each module view then loads its own data.
     */
    @Override
    public void loadData() {
        // Sends the request prepared in initData; its response is handled by the callback in
        // mModuleHttpInfo.
        HttpUtil.getData(mContext, HttpConstants.API_GET_ORDER_MODULE + "sessionId=" + Constants.getSessionId(), mModuleHttpInfo);
    }

}
