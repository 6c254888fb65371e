/*
 * Shows day, month and year bar charts as three swipeable pages under a tab row with a sliding
 * underline. initView builds the three CustomBarView pages and loads each one once with a date
 * string built from today's date. It then sizes the underline through initTabLineWidth and binds
 * the pages to the ViewPager. initTabLineWidth must run before the page listener is created,
 * because that listener copies the underline step width when it is constructed. Tab clicks and
 * swipes both end in setTextColor, and a swipe also slides the underline and resizes the pager
 * from the selected page's count.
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

import com.beltato.core.basecontent.base.BaseRelativeLayout;
import com.beltato.core.utils.ScreenUtil;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.utils.TipUtil;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.index.adapter.ViewPagerAdapter;
import com.cyvomex.phone_runze.index.view.summary.PandectView;

import java.util.ArrayList;
import java.util.List;

public class PointBarChartView extends BaseRelativeLayout {
    private ViewPager mUseElectBarVp;
    private ImageView mTabLineIv;
    private List<View> mListViews;
    private List<TextView> mTextViews;
    /**
     * Start point of the underline animation; onPageSelected reads it before overwriting it with
     * the new position.
     */
    private int currIndex;// 当前页卡编号
    private int bmpW;// 动画图片宽度
    private int offset;// 动画图片偏移量
    private TextView mBarLeftIv;
    private TextView mBarCenterIv;
    private TextView mBarRightIv;
    /**
     * Fixed at 1 and passed unchanged, with "3", to TipUtil.toEnergyStructActivity by the see-more
     * click.
     */
    private int edtId = 1;
    private CustomBarView mDayBarView;// 日柱状图
    private CustomBarView mMonthBarView;// 月柱状图
    private CustomBarView mYearBarView;// 年柱状图


    /**
     * Today's year, month and day as decimal strings, captured once in initView; refreshData
     * reuses them, so a refresh on a later day still asks for the capture day.
     */
    private String day;
    private String month;
    private String year;


    public PointBarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Keeps the PandectView so closePullToRefresh can forward to it; the AttributeSet constructor
     * leaves it null, and closePullToRefresh then does nothing.
     */
    public PointBarChartView(Context context, PandectView pandectView) {
        super(context);
        mPandectView = pandectView;
    }

    /**
     * 关闭下拉刷新控件
     */
    public void closePullToRefresh(){
        if (mPandectView != null){
            mPandectView.closePullToRefresh();
        }
    }

    private PandectView mPandectView;


    @Override
    public void initView() {
        // Inflates into this layout, so every findViewById below searches the inflated hierarchy.
        LayoutInflater.from(mContext).inflate(R.layout.view_use_elect_bar_layout
                , this);
        mUseElectBarVp = (ViewPager) findViewById(R.id.use_elect_bar_vp);
        mTabLineIv = (ImageView) findViewById(R.id.image_tab_line_iv);

        //标题
        TextView tvTitleName = (TextView) findViewById(R.id.tv_title_name);
        IconFontTextView iconTitle = (IconFontTextView) findViewById(R.id.icon_title);
        iconTitle.setDrawabelValue(mContext.getString(R.string.icon_overall_point));
        iconTitle.setTextColor(ContextCompat.getColor(mContext, R.color.overall_point_color));
        mListViews = new ArrayList<View>();
        tvTitleName.setText("重点设备用能统计");

        year = CyvoMexUtil.getCurrentYear() + "";// 获取当前日期年
        month = CyvoMexUtil.getCurrentMonth() + "";// 获取当前日期月
        day = CyvoMexUtil.getCurrentDay() + "";// 获取当前日期日

        // The third argument is 0, 1 or 2, the same as the position each view takes in mListViews
        // and in the pager.
        mDayBarView = new CustomBarView(mContext, this, 0);
        // The day page gets the three-part date from changeFormat, the month page the two-part
        // form and the year page the bare year; only the second loadData argument (1, 2, 3)
        // differs between pages.
        String dayDate = CyvoMexUtil.changeFormat(Integer.valueOf(year), Integer.valueOf(month), Integer.valueOf(day));
        mDayBarView.loadData(dayDate, 1, 1, 3);
        mListViews.add(mDayBarView);

        mMonthBarView = new CustomBarView(mContext, this, 1);
        String monthDate = CyvoMexUtil.changeFormat(Integer.valueOf(year), Integer.valueOf(month));
        mMonthBarView.loadData(monthDate, 2, 1, 3);
        mListViews.add(mMonthBarView);

        mYearBarView = new CustomBarView(mContext, this, 2);
        String yearDate = year + "";
        mYearBarView.loadData(yearDate, 3, 1, 3);
        mListViews.add(mYearBarView);


        // The tab order here (left, center, right) must match the page order in mListViews,
        // because onPageSelected looks up the tab by page position.
        mTextViews = new ArrayList<TextView>();
        mBarLeftIv = (TextView) findViewById(R.id.use_elect_bar_left_iv);
        mBarCenterIv = (TextView) findViewById(R.id.use_elect_bar_center_iv);
        mBarRightIv = (TextView) findViewById(R.id.use_elect_bar_right_iv);
        mTextViews.add(mBarLeftIv);
        mTextViews.add(mBarCenterIv);
        mTextViews.add(mBarRightIv);


        mTabLineIv.setVisibility(View.VISIBLE);
        // Must run before MyOnPageChangeListener is created below, since that listener reads bmpW
        // and offset only once, when it is constructed.
        initTabLineWidth();

        mUseElectBarVp.setAdapter(new ViewPagerAdapter(mListViews));
        mUseElectBarVp.setCurrentItem(0);
        mUseElectBarVp.addOnPageChangeListener(new MyOnPageChangeListener());

    }

    /**
     * 设置 ViewPage 高度
     *
     * @param count
     */
    public void setViewPageHeight(int count) {
        // Allows 45 dp per item, capped at five items: count 3 gives 135 dp, count 8 gives 225 dp,
        // and count 0 collapses the pager to 0 dp.
        if (count < 6) {
            mUseElectBarVp.setLayoutParams(new LinearLayout.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT
                            , ScreenUtil.dip2px(mContext, count * 45)));
        } else {
            mUseElectBarVp.setLayoutParams(new LinearLayout.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT
                            , ScreenUtil.dip2px(mContext, 225)));
        }

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        findViewById(R.id.ll_see_more).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                TipUtil.toEnergyStructActivity(v.getContext(), edtId, "3");
            }
        });

        // Each tab click jumps the pager and recolors at once; when the page actually changes,
        // setCurrentItem also fires onPageSelected, which slides the underline and resizes the
        // pager.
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
        // Compares by reference, so only that exact TextView instance turns green and the rest get
        // the deep text color; a view not in mTextViews greys every tab.
        for (int i = 0; i < mTextViews.size(); i++) {
            if (textView == mTextViews.get(i)) {
                mTextViews.get(i).setTextColor(ContextCompat.getColor(mContext, R.color.circle_green_color));
            } else {
                mTextViews.get(i).setTextColor(ContextCompat.getColor(mContext, R.color.deep_text_color));
            }
        }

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

        // The underline spans one third of the screen width, so a 1080 px screen gives bmpW 360.
        bmpW = screenW / 3;
        mTabLineIv.setLayoutParams(new LinearLayout.LayoutParams(bmpW
                , ScreenUtil.dip2px(mContext, 2)));

        // Because bmpW already equals screenW / 3, this evaluates to 0, and the matrix translation
        // below leaves the underline at x = 0.
        offset = (screenW / 3 - bmpW) / 2;
        // imgageview设置平移，使下划线平移到初始位置（平移一个offset）
        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);

        mTabLineIv.setImageMatrix(matrix);
    }

    /**
     * 为选项卡绑定监听器
     */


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
         * Slides the underline from one * currIndex to one * position px; on a 1080 px screen one
         * is 360, so moving from page 0 to page 2 animates from 0 to 720.
         */
        @Override
        public void onPageSelected(int position) {
            // position代表哪个页卡，这里就是页卡的标号

            Animation animation = new TranslateAnimation(one * currIndex, one * position, 0, 0);
            // Updated only after the animation has taken its start point from the old value;
            // swapping these lines would start the slide at its end.
            currIndex = position;

            animation.setFillAfter(true);// 动画终止时停留在最后一帧,不然会回到没有执行前的状态
            animation.setDuration(200);// 动画持续0.2秒
            mTabLineIv.startAnimation(animation);// 开始动画
            mUseElectBarVp.setCurrentItem(currIndex);
            setTextColor(mTextViews.get(currIndex));
            // Resizes the pager to the selected page's item count; the cast holds because initView
            // fills mListViews only with CustomBarView pages.
            setViewPageHeight(((CustomBarView) mListViews.get(position)).getCount());
        }


    }

    /**
     * Repeats the initView loads with the same arguments; the null checks make it do nothing for a
     * page that initView has not built yet.
     */
    public void refreshData() {
        if (mDayBarView != null) {
            String dayDate = CyvoMexUtil.changeFormat(Integer.valueOf(year),
                    Integer.valueOf(month), Integer.valueOf(day));
            mDayBarView.loadData(dayDate, 1, 1, 3);
        }

        if (mMonthBarView != null) {
            String monthDate = CyvoMexUtil.changeFormat(Integer.valueOf(year),
                    Integer.valueOf(month));
            mMonthBarView.loadData(monthDate, 2, 1, 3);
        }

        if (mYearBarView != null) {
            String yearDate = year + "";
            mYearBarView.loadData(yearDate, 3, 1, 3);
        }

    }
}
