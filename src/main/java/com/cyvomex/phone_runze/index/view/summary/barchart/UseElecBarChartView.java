/*
 * Shows energy use for today, this month and this year as three swipeable bar-chart pages under a
 * tab row with a sliding underline, all filled from one HTTP response. loadData(int) picks the
 * unit and the edtId for the next request. initData must have built the callback and
 * setPandectView must have run before loadData() sends the request. The callback parses the body
 * into mPieDescInfo and reports success, empty or failure to the load-state base class.
 * invalidateViews needs that stored data to bind the pager, fill each page, tell the EmptyInf
 * whether to show the block, and size the pager from the month values.
 */
package com.cyvomex.phone_runze.index.view.summary.barchart;

import android.app.Activity;
import android.content.Context;
import android.graphics.Matrix;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.cyvomex.phone_runze.common.utils.TipUtil;
import com.cyvomex.phone_runze.common.widget.CustomBarView;
import com.cyvomex.phone_runze.index.adapter.ViewPagerAdapter;
import com.cyvomex.phone_runze.index.model.PieDescInfo;
import com.cyvomex.phone_runze.index.view.summary.PandectView;
import com.cyvomex.phone_runze.index.view.summary.inf.EmptyInf;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：用能柱状图
 */

public class UseElecBarChartView extends BaseLoadStateRelativityLayout {
    private ViewPager mUseElectBarVp;
    private ImageView mTabLineIv;
    private List<View> mListViews;
    private List<TextView> mTextViews;
    private int currIndex;// 当前页卡编号
    private int bmpW;// 动画图片宽度
    private int offset;// 动画图片偏移量
    private TextView mBarLeftIv;
    private TextView mBarCenterIv;
    private TextView mBarRightIv;
    /**
     * Sent as the edtId query parameter and passed to the see-more screen; loadData(int)
     * overwrites it.
     */
    private int edtId = 1;
    /**
     * Unit label passed to all three pages' setData; loadData(int) replaces it for ids 1 to 3 and
     * leaves it as it was for any other id.
     */
    private String unit="kWh";

    public UseElecBarChartView(Context context) {
        super(context);
    }

    public UseElecBarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getContentView() {
        // Resolves only after initView has inflated the layout, since it searches this view's
        // children.
        return findViewById(R.id.use_elect_bar_ll);
    }

    @Override
    public void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.view_use_elect_bar_layout
                , this);
        mUseElectBarVp = (ViewPager) findViewById(R.id.use_elect_bar_vp);
        mTabLineIv = (ImageView) findViewById(R.id.image_tab_line_iv);
        mListViews = new ArrayList<View>();
        // Creates exactly three empty pages; invalidateViews fills them by index, with 0 for
        // today, 1 for month and 2 for year, matching the left, center and right tabs.
        for (int i = 0; i < 3; i++) {

            CustomBarView barView = new CustomBarView(mContext);
            mListViews.add(barView);
        }

        mTextViews = new ArrayList<TextView>();
        mBarLeftIv = (TextView) findViewById(R.id.use_elect_bar_left_iv);
        mBarCenterIv = (TextView) findViewById(R.id.use_elect_bar_center_iv);
        mBarRightIv = (TextView) findViewById(R.id.use_elect_bar_right_iv);
        mTextViews.add(mBarLeftIv);
        mTextViews.add(mBarCenterIv);
        mTextViews.add(mBarRightIv);


    }

    /**
     * Reads mPieDescInfo and its today, month and year parts with no null checks, so a
     * successfully parsed response must be stored first.
     */
    @Override
    public void invalidateViews() {
        mTabLineIv.setVisibility(View.VISIBLE);
        // Must come before MyOnPageChangeListener is created below, because that listener copies
        // offset and bmpW into its step width when it is constructed.
        initTabLineWidth();

        mUseElectBarVp.setAdapter(new ViewPagerAdapter(mListViews));
        mUseElectBarVp.setCurrentItem(0);
        mUseElectBarVp.addOnPageChangeListener(new MyOnPageChangeListener());

        ((CustomBarView) mListViews.get(0)).setData(mPieDescInfo.getBuildArea(),
                mPieDescInfo.getToday().getTotalValue(),
                mPieDescInfo.getToday().getName(),
                mPieDescInfo.getToday().getVal()
        , unit);

        ((CustomBarView) mListViews.get(1)).setData(mPieDescInfo.getBuildArea(),
                mPieDescInfo.getMonth().getTotalValue(),
                mPieDescInfo.getMonth().getName(),
                mPieDescInfo.getMonth().getVal()
        , unit);

        ((CustomBarView) mListViews.get(2)).setData(mPieDescInfo.getBuildArea(),
                mPieDescInfo.getYear().getTotalValue(),
                mPieDescInfo.getYear().getName(),
                mPieDescInfo.getYear().getVal()
        , unit);

        // Hides the block only when today's name list exists and is empty; a null list falls
        // through to the else branch and shows it.
        if (mPieDescInfo.getToday().getName() != null && mPieDescInfo.getToday().getName().size() == 0) {
            mEmptyInf.hideElectBarView();
        }else{
            mEmptyInf.showElectBarView();
        }

        // The pager gets 70 dp plus 44 dp per month value, capped at five values: 3 values give 70
        // + 132 = 202 dp, and 9 values give 70 + 220 = 290 dp. With no month values, the current
        // layout params are kept.
        if (mPieDescInfo.getMonth().getVal().size() != 0){
            if (mPieDescInfo.getMonth().getVal().size() < 6) {
                mUseElectBarVp.setLayoutParams(new LinearLayout.LayoutParams
                        (ViewGroup.LayoutParams.MATCH_PARENT
                                , ScreenUtil.dip2px(mContext, 70)
                                + ScreenUtil.dip2px(mContext, mPieDescInfo.getMonth().getVal().size() * 44)));
            } else {
                mUseElectBarVp.setLayoutParams(new LinearLayout.LayoutParams
                        (ViewGroup.LayoutParams.MATCH_PARENT
                                , ScreenUtil.dip2px(mContext, 70)
                                + ScreenUtil.dip2px(mContext, 220)));
            }
        }

    }

    private PieDescInfo mPieDescInfo;

    private EmptyInf mEmptyInf;

    private HttpInfo mEleBarHttpInfo;

    private PandectView mPandectView;

    /**
     * Stores the same PandectView as both the empty-state target and the pull-to-refresh owner;
     * invalidateViews and the response callbacks use these fields without null checks, so this
     * must run before a response arrives.
     */
    public void setPandectView(PandectView pandectView) {
        mEmptyInf = pandectView;
        mPandectView = pandectView;
    }


    @Override
    public void initData() {
        mEleBarHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    CodeWrapper wrapper = HttpUtil.dataSwitch(responseInfo.result
                            , PieDescInfo.class);
                    // A non-zero code counts as empty rather than failed; either way,
                    // pull-to-refresh is closed afterwards.
                    if (wrapper.getCode() == 0) {
                        mPieDescInfo = (PieDescInfo) wrapper.getData();
                        onLoadSuccess();
                    } else {
                        onLoadEmpty();
                    }

                    mPandectView.closePullToRefresh();
                } catch (Exception e) {
                    // Reached for any exception thrown in the try block, including parse errors,
                    // so pull-to-refresh is closed here as well.
                    onLoadFailed();
                    mPandectView.closePullToRefresh();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                onLoadFailed();
                mPandectView.closePullToRefresh();
            }
        });
    }

    @Override
    public void initListener() {

        findViewById(R.id.ll_see_more).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                TipUtil.toEnergyStructActivity(v.getContext(), edtId, "2");
            }
        });

        // Tab clicks jump the pager directly; a real page change also fires onPageSelected, which
        // slides the underline.
        mBarLeftIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mUseElectBarVp.setCurrentItem(0);
                setTextColor(mBarLeftIv);

            }
        });
        mBarCenterIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mUseElectBarVp.setCurrentItem(1);
                setTextColor(mBarCenterIv);

            }
        });
        mBarRightIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mUseElectBarVp.setCurrentItem(2);
                setTextColor(mBarRightIv);
            }
        });

    }

    /**
     * 设置选中TextView
     */
    public void setTextColor(TextView textView) {
        // Compares by reference: only the passed instance turns green and every other tab gets the
        // deep text color.
        for (int i = 0; i < mTextViews.size(); i++) {
            if (textView == mTextViews.get(i)) {
                mTextViews.get(i).setTextColor(ContextCompat.getColor(mContext, R.color.circle_green_color));
            } else {
                mTextViews.get(i).setTextColor(ContextCompat.getColor(mContext, R.color.deep_text_color));
            }
        }

    }

    /**
     * Maps 1 to "kwh", 2 to "t" and 3 to cubic metres. edtId is stored whatever i is, so an id
     * such as 4 is requested with the previous unit. Nothing on screen changes until a later
     * invalidateViews uses the new unit.
     */
    public void loadData(int i) {
        if (i == 1){
            unit = "kwh";
        }else if (i == 2){
            unit = "t";
        }else if (i == 3){
            unit = "m\u00b3";
        }
        edtId = i;
    }

    /**
     * 初始化动画，这个就是页卡滑动时，下面的横线也滑动的效果，在这里需要计算一些数据
     */
    private void initTabLineWidth() {
        // The cast below requires mContext to be an Activity; any other Context throws
        // ClassCastException.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;

        bmpW = screenW / 3;
        mTabLineIv.setLayoutParams(new LinearLayout.LayoutParams(bmpW
                , ScreenUtil.dip2px(mContext, 2)));

        // bmpW already equals screenW / 3, so offset is 0; on a 1080 px screen the underline is
        // 360 px wide and starts at x = 0.
        offset = (screenW / 3 - bmpW) / 2;
        // imgageview设置平移，使下划线平移到初始位置（平移一个offset）
        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);

        mTabLineIv.setImageMatrix(matrix);
    }

    @Override
    public void loadData() {
        // Builds the query from the session id and the current edtId, and hands mEleBarHttpInfo to
        // HttpUtil, so initData must have created that callback first.
        HttpUtil.getData(mContext, HttpConstants.API_USE_ELECT_PIE_URL + "sessionId=" + Constants.getSessionId() + "&edtId=" + edtId, mEleBarHttpInfo);
    }


    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        // one是页卡滑动的，图片的宽度
        int one = offset * 2 + bmpW;

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        /**
         * Slides the underline from one * currIndex to one * position px, where one is 360 on a
         * 1080 px screen; unlike PointBarChartView, the pager height stays the same per page.
         */
        @Override
        public void onPageSelected(int position) {
            // position代表哪个页卡，这里就是页卡的标号

            Animation animation = new TranslateAnimation(one * currIndex, one * position, 0, 0);
            // Set only after the animation has read the old index as its start point.
            currIndex = position;

            animation.setFillAfter(true);// 动画终止时停留在最后一帧,不然会回到没有执行前的状态
            animation.setDuration(200);// 动画持续0.2秒
            mTabLineIv.startAnimation(animation);// 开始动画
            mUseElectBarVp.setCurrentItem(currIndex);
            setTextColor(mTextViews.get(currIndex));
        }


    }
}
