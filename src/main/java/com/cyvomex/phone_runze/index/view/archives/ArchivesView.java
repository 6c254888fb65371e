/*
 * Builds a four-page archive screen. initView inflates the layout and binds the tab strip and
 * pager, then creates a drawing, emergency, patrol and maintain page and starts each one's load.
 * It pairs those pages with their titles in one pager adapter and styles the tabs in code.
 * initListener recolors the tab titles on each page change, so it must run after initView has
 * bound mArchivesTabs. This view's own loadData and invalidateViews are empty; data loading
 * happens in the child pages.
 */
package com.cyvomex.phone_runze.index.view.archives;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beltato.core.utils.ScreenUtil;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateRelativityLayout;
import com.cyvomex.phone_runze.common.widget.PagerSlidingTabStrip;
import com.cyvomex.lib.adapter.BasicViewPagerAndTabAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 档案管理界面：项目图纸、应急报告、巡检报告、验收报告
 */

public class ArchivesView extends BaseLoadStateRelativityLayout {


    /**
     * Filled by ArchivesView$$ViewBinder during ButterKnife.bind, so these fields must not be
     * private and stay null until initView runs.
     */
    PagerSlidingTabStrip mArchivesTabs;
    ViewPager mArchivesPager;


    private List<String> mTabTitles; // 标题列表
    private BasicViewPagerAndTabAdapter mViewPagerAdapter; // ViewPager适配器
    /**
     * Titles and page views are added in the same order, so title n labels page n; both lists hold
     * four entries.
     */
    private List<View> mViewList;


    public ArchivesView(Context context) {
        super(context);
    }

    public ArchivesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ArchivesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void loadData() {

    }

    @Override
    public View getContentView() {
        return findViewById(R.id.viewpager_archives);
    }

    @Override
    public void invalidateViews() {

    }

    @Override
    public void initView() {
        View v = LayoutInflater.from(mContext).inflate(R.layout.view_archives_layout, this);
        ButterKnife.bind(this, v);
        mTabTitles = new ArrayList<>();
        mViewList = new ArrayList<>();
        mTabTitles.add("项目图纸");
        mTabTitles.add("应急报告");
        mTabTitles.add("巡检报告");
        mTabTitles.add("验收报告");

        DrawingView drawingView = new DrawingView(mContext);
        // Each child starts its request here, before the pager shows it, so all four pages fetch
        // at once. This depends on each child's HttpInfo callback being ready right after
        // construction.
        drawingView.loadData();

        mViewList.add(drawingView);
        EmergencyView emergencyView = new EmergencyView(mContext);
        emergencyView.loadData();
        mViewList.add(emergencyView);
        PatrolView patrolView = new PatrolView(mContext);
        patrolView.loadData();
        mViewList.add(patrolView);
        MaintainView maintainView = new MaintainView(mContext);
        maintainView.loadData();
        mViewList.add(maintainView);
        mViewPagerAdapter = new BasicViewPagerAndTabAdapter(mViewList, mTabTitles);
        mArchivesPager.setAdapter(this.mViewPagerAdapter);
        // Read after setAdapter; on a newly filled pager this is index 0, whose tab text is
        // highlighted below.
        int position = mArchivesPager.getCurrentItem();

        // 添加ViewPager自定义的tab栏
        mArchivesTabs.setViewPager(this.mArchivesPager);
        mArchivesTabs.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 0);
        mArchivesTabs.setTextSize(ScreenUtil.dip2px(mContext, 14));
        mArchivesTabs.setTextColor(ContextCompat.getColor(mContext, R.color.light_grey_text_color));
        mArchivesTabs.setIndicatorPadding(ScreenUtil.dip2px(mContext, 10));
        mArchivesTabs.setTabPaddingLeftRight(ScreenUtil.dip2px(mContext, 15));

        // The cast requires the strip's first child to be a LinearLayout holding one view per tab,
        // in page order; a tab that is not a TextView is left uncolored.
        View childAt = ((LinearLayout) this.mArchivesTabs.getChildAt(0)).getChildAt(position);
        if (childAt instanceof TextView) {
            ((TextView) childAt)
                    .setTextColor(ContextCompat.getColor(mContext, R.color.light_green_text_color));
        }
        int screenWidth = ScreenUtil.getCurrentScreenWidth(mContext);
        // Gives each tab one slot of the width, with at most four slots, and pads both sides so
        // the indicator is 80dp wide. A 1080px screen at density 3 gives (1080/4 - 240)/2 = 15px.
        int indicatorPadding = mTabTitles.size() < 4
                ? (screenWidth / mTabTitles.size() - ScreenUtil.dip2px(mContext, 80)) / 2
                : (screenWidth / 4 - ScreenUtil.dip2px(mContext, 80)) / 2;
        mArchivesTabs.setIndicatorPadding(indicatorPadding);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        mArchivesTabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Loops mViewList.size() times, which matches the tab count because titles and
                // views are added in pairs. The selected index gets one text color and every other
                // tab gets the second color.
                LinearLayout firstChild = (LinearLayout) mArchivesTabs.getChildAt(0);
                for (int y = 0; y < mViewList.size(); y++) {
                    View childAt = firstChild.getChildAt(y);
                    if (childAt instanceof TextView) {
                        TextView childAt1 = (TextView) childAt;
                        if (y == i) {
                            childAt1.setTextColor(Color.parseColor("#20b11d"));
                        } else {
                            childAt1.setTextColor(Color.parseColor("#929393"));
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
}
