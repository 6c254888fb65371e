/*
 * Builds the overview screen: a title bar with a weather block, a dismissable scrolling notice
 * strip, and a pull-to-refresh scroll area that holds a RankingView and an OperationView. initData
 * creates two HTTP callbacks and then starts the weather and notice requests, each keyed by the
 * current session id. Their results update the title bar and the notice strip directly. Pulling
 * down calls refreshData, which reloads both child views, and each child's loadData calls back
 * into closePullToRefresh to save the refresh time and end the pull indicator. The views are
 * looked up in initView, so it has to run before initData's callbacks or initListener touch them.
 */
package com.cyvomex.phone_runze.index.view.diagnosis;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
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
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateRelativityLayout;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.index.activity.CyvoMexMainActivity;
import com.cyvomex.phone_runze.index.model.WeatherInfo;
import com.cyvomex.phone_runze.pandect.model.NoticeInfo;

import java.util.Date;
import java.util.List;

/**
 * comment: 运营总览
 */

public class DiagnosisView extends BaseLoadStateRelativityLayout {
    /**
     * 标题栏组件
     */
    private ImageView mActionBarWeatherIv;
    private ImageView mActionBarMenuIv;
    private TextView mActionBarTitleTv;
    private TextView mActionBarCurTemp;
    private RelativeLayout mActionBarWeatherRl;
    private PullToRefreshScrollView mPulltoRefreshScrollview;
    private LinearLayout mLlOverView;
    private RankingView mRankingView;
    private OperationView mOperationView;
    /**
     * Set only by the single-argument constructor, which requires the Context to be an Activity;
     * the menu click later casts it to CyvoMexMainActivity.
     */
    private Activity activity;
    private RelativeLayout mNoticeLinear;
    /**
     * Request callbacks built in initData and passed to HttpUtil.getData, so neither load may run
     * before initData has created them.
     */
    private HttpInfo mWeatherHttpInfo;
    private HttpInfo mNoticeHttpInfo;
    /**
     * The first entry of the last successful, non-empty weather list; it stays null until such a
     * response arrives.
     */
    private WeatherInfo mWeatherInfo;
    private IconFontTextView mDeleteNoticeIcon;
    private TextView mNoticeMarqueeTv;


    public DiagnosisView(Context context) {
        super(context);
        activity = (Activity) context;
    }

    public DiagnosisView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void loadNotice() {
        // Any exception thrown while starting the request is printed and swallowed, so the notice
        // strip keeps whatever state the layout gave it.
        try {
            HttpUtil.getData(mContext, "https://service.example/getNotice?sessionId=" + Constants.getSessionId(), mNoticeHttpInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadWeatherData() {
        // Same handling as loadNotice: a failure to start the request is printed and the weather
        // block keeps its current content.
        try {
            HttpUtil.getData(mContext, "https://service.example/getSysCompyWeather?sessionId=" + Constants.getSessionId(), mWeatherHttpInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.ll_pandect);
    }


    @Override
    public void initData() {
        // For code 0 with a non-empty list, the first entry's image goes into the weather icon and
        // its temperature into the text, e.g. 23 becomes "23℃"; an empty list returns and leaves
        // the title bar unchanged. Any other code shows the server message and hides the weather
        // block with INVISIBLE, which keeps its space in the title bar. Transport failures are
        // ignored.
        mWeatherHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                CodeWrapper result = HttpUtil.dataSwitchList(responseInfo.result, WeatherInfo.class);
                if (result.getCode() == 0) {
                    List<WeatherInfo> mWeatherInfos;
                    mWeatherInfos = (List<WeatherInfo>) result.getData();
                    if (mWeatherInfos.isEmpty()) {
                        return;
                    }
                    mWeatherInfo = mWeatherInfos.get(0);
                    CyvoMexUtil.loadImage(mWeatherInfo.getImage(), R.mipmap.icon_weather, mActionBarWeatherIv);
                    mActionBarCurTemp.setText(mWeatherInfo.getTemperature() + "℃");
                }else {
                    ToastUtil.showToast(mContext,result.getResult().getMsg());
                    mActionBarWeatherRl.setVisibility(View.INVISIBLE);

                }
            }

            @Override
            public void onFailure(HttpException e, String s) {

            }
        });

        // For code 0 each notice's content is followed by a tab, so ["A","B"] becomes "A\tB\t";
        // the strip is then shown and the text starts scrolling. A null or empty list hides the
        // strip with GONE. Other codes only show the server message and leave the strip's
        // visibility unchanged, and transport failures are ignored.
        mNoticeHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                CodeWrapper result = HttpUtil.dataSwitchList(responseInfo.result, NoticeInfo.class);
                if (result.getCode() == 0){
                    List<NoticeInfo> mNoticeInfos;
                    mNoticeInfos = (List<NoticeInfo>) result.getData();
                    StringBuilder stringBuilder = new StringBuilder();
                    if (mNoticeInfos != null && mNoticeInfos.size() != 0) {
                        mNoticeLinear.setVisibility(VISIBLE);
                        for (NoticeInfo noticeInfo : mNoticeInfos) {
                            stringBuilder.append(noticeInfo.getContent()).append("\t");
                        }
                        setNoticeAnimation(stringBuilder.toString());
                    } else {
                        mNoticeLinear.setVisibility(GONE);
                    }
                }else {
                    ToastUtil.showToast(mContext,result.getResult().getMsg());
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {

            }
        });
        // Both requests are started only after both callbacks exist.
        loadWeatherData();
        loadNotice();
    }

    /**
     * 设置公告跑马灯效果
     *
     * @param notice 公告
     */
    private void setNoticeAnimation(String notice) {
        mNoticeMarqueeTv.setText(notice);
        // The text moves in absolute pixels from screen width minus 50dp to minus screen width
        // plus 80dp, linearly over 10 seconds, restarting forever. On a 1080px-wide screen where
        // 50dp is 150px and 80dp is 240px, it runs from x=930 to x=-840. Each call starts a fresh
        // animation on the same TextView, which replaces the one already running.
        int pixelsWidth = ScreenUtil.getCurrentScreenWidth(mContext);
        int actualLength = pixelsWidth - ScreenUtil.dip2px(mContext, 50);
        int mRepeatLength = -pixelsWidth + ScreenUtil.dip2px(mContext, 80);
        TranslateAnimation animation = new TranslateAnimation(actualLength, mRepeatLength, 0f, 0f);
        animation.setDuration(10000);
        animation.setRepeatMode(TranslateAnimation.RESTART);
        animation.setRepeatCount(TranslateAnimation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
        mNoticeMarqueeTv.startAnimation(animation);
    }

    @Override
    public void initListener() {
        // Pull-down reads the previous refresh time before closePullToRefresh overwrites it, shows
        // it in the label (or "暂未刷新" when nothing is stored yet), then reloads both children.
        // Pull-up does nothing, and the mode set in initView only allows pulling from the start.
        mPulltoRefreshScrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> pullToRefreshBase) {
                String updateTime = SharepreferenceUtil.getSharePreString(mContext, "config_file", "last_refresh_time", "");
                if (updateTime.isEmpty()) {
                    mPulltoRefreshScrollview.getLoadingLayoutProxy().setLastUpdatedLabel("暂未刷新");
                } else {
                    mPulltoRefreshScrollview.getLoadingLayoutProxy().setLastUpdatedLabel("上次刷新时间：" + updateTime);
                }
                refreshData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> pullToRefreshBase) {

            }
        });
        // the menu icon opens the overview (PandectView, the main screen's page 5)
        findViewById(R.id.actionbar_menu_iv).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((CyvoMexMainActivity) activity).clickItem(5);
            }
        });
        // Dismissing hides the strip only until a later successful notice response with items sets
        // it visible again.
        mDeleteNoticeIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mNoticeLinear.setVisibility(GONE);
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {
        // The layout is inflated into this view, so the findViewById calls that follow search it.
        LayoutInflater.from(mContext).inflate(R.layout.view_analysis_layout, this);
        initTitleBar();
        mNoticeLinear = (RelativeLayout) findViewById(R.id.ll_notice);
        mNoticeMarqueeTv = (TextView) findViewById(R.id.tv_notice);
        mDeleteNoticeIcon = (IconFontTextView) findViewById(R.id.icon_delete_notice);
        // The scroll view is found before the children are created because each child's loadData,
        // called right away, calls closePullToRefresh on it.
        mPulltoRefreshScrollview = (PullToRefreshScrollView) findViewById(R.id.pulltorefresh_scrollview);
        mLlOverView = (LinearLayout) findViewById(R.id.ll_overview);
        mPulltoRefreshScrollview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        mRankingView = new RankingView(mContext, this);
        mRankingView.loadData();
        mLlOverView.addView(mRankingView);

        mOperationView = new OperationView(mContext, this);
        mOperationView.loadData();
        mLlOverView.addView(mOperationView);
    }

    /**
     * The null checks let this run before initView has created the children; any child that is
     * missing is simply skipped.
     */
    public void refreshData() {
        if (mRankingView != null)
            mRankingView.loadData();
        if (mOperationView != null)
            mOperationView.loadData();

    }

    /**
     * Shows the weather block, which a failed weather response later hides, and sets a fixed
     * placeholder company title in deep_text_color.
     */
    public void initTitleBar() {
        mActionBarMenuIv = (ImageView) findViewById(R.id.actionbar_menu_iv);
        mActionBarTitleTv = (TextView) findViewById(R.id.actionbar_left_title_text);
        mActionBarWeatherRl = (RelativeLayout) findViewById(R.id.actionbar_rl_weather);
        mActionBarWeatherRl.setVisibility(View.VISIBLE);
        mActionBarWeatherIv = (ImageView) findViewById(R.id.actionbar_weather_icon);
        mActionBarCurTemp = (TextView) findViewById(R.id.actionbar_current_temperature);

        mActionBarMenuIv.setImageResource(R.mipmap.icon_menu);
        mActionBarTitleTv.setVisibility(View.VISIBLE);
        mActionBarTitleTv.setText("公司名（还没获取）");
        mActionBarTitleTv.setTextColor(ContextCompat.getColor(mContext, R.color.deep_text_color));
    }

    @Override
    public void invalidateViews() {

    }

    public void closePullToRefresh() {
        // Stores the current time, formatted by DateUtil.dateToStrLong, under last_refresh_time in
        // config_file, then ends the pull indicator. Both children call this from loadData, so one
        // refresh writes the time twice and the next pull shows the later value.
        Date date = new Date(System.currentTimeMillis());
        SharepreferenceUtil.putSharePreStr(mContext, "config_file", "last_refresh_time", DateUtil.dateToStrLong(date));
        mPulltoRefreshScrollview.onRefreshComplete();
    }
}
