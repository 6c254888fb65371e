/*
 * Shows one swipeable WeekBarView page per energy type code from the server, with a row of
 * checkbox dots as a page indicator below the pager. Five entry rows sit under the pager, and
 * their visibility follows the relation list of the page being viewed. mTypeHttpInfo's callback
 * stores the type list as mTypeStrs, reports success or failure to the load-state base, and always
 * ends the pull-to-refresh. invalidateViews builds the pages and dots from mTypeStrs, and the row
 * click handlers index mTypeStrs by the current page, so both need a successful response first.
 * initListener uses views found in initView, so initView must run before it.
 */
package com.cyvomex.phone_runze.index.view.compare;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cyjh.util.ScreenUtil;
import com.cyjh.util.SharepreferenceUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateRelativityLayout;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.common.utils.TipUtil;
import com.cyvomex.phone_runze.data.activity.DataManageActivity;
import com.cyvomex.phone_runze.index.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class EnergyAnalysisView extends BaseLoadStateRelativityLayout {

    private HttpInfo mTypeHttpInfo;
    private List<Integer> mTypeStrs;

    private ViewPager viewPager;
    private LinearLayout mLinearIndexPoints;
    private RelativeLayout viewPagerContainer;
    private List<View> views = new ArrayList<View>();
    private boolean isFirst = true;
    /**
     * Passed to setOffscreenPageLimit, so the pager keeps up to three pages alive on each side of
     * the current one instead of rebuilding them.
     */
    private static int TOTAL_COUNT = 3;
    private RelativeLayout mRelativeAnalysisSystem, mRelativeAnalysisAre, mRelativeAnalysisDevices, mRelativeAnalysisRanking, mRelativeAnalysisMeter;
    /**
     * Its order is the mapping used by setBottomView: relation code n shows the row at index n -
     * 1.
     */
    private List<RelativeLayout> mRelativeLayouts;
    private PullToRefreshScrollView mPulltoRefreshScrollview;
    private LinearLayout mViewIsEmpty;


    public EnergyAnalysisView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EnergyAnalysisView(Context paramContext) {
        super(paramContext);
    }

    /**
     * The menu icon is made INVISIBLE rather than GONE, so it keeps its space and the title stays
     * in place; the settings icon becomes a handwriting button that opens data entry.
     */
    public void initActionBar() {
        ImageView actionBarMenuImg = (ImageView) findViewById(R.id.actionbar_menu_iv);
        TextView actionBarTitleTv = (TextView) findViewById(R.id.actionbar_title_iv);
        final ImageView actionBarSettingsImg = (ImageView) findViewById(R.id.actionbar_setting_iv);
        actionBarMenuImg.setVisibility(View.INVISIBLE);
        actionBarSettingsImg.setImageResource(R.mipmap.icon_handwrite);
        actionBarTitleTv.setText(mContext.getString(R.string.energy_contrast_str));
        actionBarSettingsImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                TipUtil.toDataEnteringActivity(v.getContext());
            }
        });
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.pull_refresh_scrollview);
    }


    @Override
    public void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.view_energy_analysis_layout, this);
        initActionBar();
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        mLinearIndexPoints = (LinearLayout) findViewById(R.id.linear_pager_index);
        viewPagerContainer = (RelativeLayout) findViewById(R.id.pager_layout);
        mRelativeAnalysisSystem = (RelativeLayout) findViewById(R.id.relative_energy_analysis_system);
        mRelativeAnalysisAre = (RelativeLayout) findViewById(R.id.relative_energy_analysis_are);
        mRelativeAnalysisDevices = (RelativeLayout) findViewById(R.id.relative_energy_analysis_devices);
        mRelativeAnalysisRanking = (RelativeLayout) findViewById(R.id.relative_energy_analysis_ranking);
        mRelativeAnalysisMeter = (RelativeLayout) findViewById(R.id.relative_energy_analysis_meter);
        mViewIsEmpty = (LinearLayout) findViewById(R.id.view_is_empty);
        mPulltoRefreshScrollview = (PullToRefreshScrollView) findViewById(R.id.pull_refresh_scrollview);
        // Only pull-down starts a refresh, which is why onPullUpToRefresh is left empty.
        mPulltoRefreshScrollview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // Order fixes the codes: 1 is mRelativeAnalysisSystem, 2 is mRelativeAnalysisAre, 3 is
        // devices, 4 is ranking and 5 is meter.
        mRelativeLayouts = new ArrayList<>();
        mRelativeLayouts.add(mRelativeAnalysisSystem);
        mRelativeLayouts.add(mRelativeAnalysisAre);
        mRelativeLayouts.add(mRelativeAnalysisDevices);
        mRelativeLayouts.add(mRelativeAnalysisRanking);
        mRelativeLayouts.add(mRelativeAnalysisMeter);
    }

    @Override
    public void initData() {
        mTypeHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    // The body is parsed as a list of Integer type codes. Only code 0 counts as
                    // success; any other code, and any exception from parsing or the cast, goes to
                    // onLoadFailed.
                    CodeWrapper codeWrapper = HttpUtil.dataSwitchList(responseInfo.result, Integer.class);
                    if (codeWrapper.getCode() == 0) {
                        mTypeStrs = (List<Integer>) codeWrapper.getData();
                        onLoadSuccess();
                    } else {
                        onLoadFailed();
                        isFirst = true;
                    }

                } catch (Exception e) {
                    onLoadFailed();
                    isFirst = true;
                    e.printStackTrace();
                }
                // Runs after both the success and the failure branch, so the refresh header closes
                // whatever the outcome.
                mPulltoRefreshScrollview.onRefreshComplete();

            }

            @Override
            public void onFailure(HttpException e, String s) {
                onLoadFailed();
                isFirst = true;
                mPulltoRefreshScrollview.onRefreshComplete();
            }
        });
    }

    @Override
    public void initListener() {

        // 设置pager的滑动监听
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {
                // Checks only the dot at the selected index and unchecks the rest. For example,
                // selecting page 2 of 4 leaves dots 0, 1 and 3 unchecked.
                for (int i = 0; i < mLinearIndexPoints.getChildCount(); i++) {
                    if (arg0 == i) {
                        ((CheckBox) mLinearIndexPoints.getChildAt(arg0)).setChecked(true);
                    } else {
                        ((CheckBox) mLinearIndexPoints.getChildAt(i)).setChecked(false);
                    }
                }
                // The rows change only once that page's data has arrived. A page still loading
                // leaves the rows set by the previous page.
                if (((WeekBarView) views.get(arg0)).getmEnergyAnalysisInfo() != null) {
                    setBottomView(((WeekBarView) views.get(arg0)).getmEnergyAnalysisInfo().getRelationList());
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                // Redraws the container on every scroll step, so the parts of pages drawn inside
                // it keep up with the pager.
                if (viewPagerContainer != null) {
                    viewPagerContainer.invalidate();
                }
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        mRelativeAnalysisSystem.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Maps the current page index to its type code, e.g. page 1 with mTypeStrs [1, 2]
                // passes type 2, plus category "1". mTypeStrs needs an entry for the current page.
                TipUtil.toEnergyStructActivity(v.getContext(), mTypeStrs.get(viewPager.getCurrentItem()), "1");
            }
        });

        mRelativeAnalysisAre.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                TipUtil.toEnergyStructActivity(v.getContext(), mTypeStrs.get(viewPager.getCurrentItem()), "2");
            }
        });
        mRelativeAnalysisDevices.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                TipUtil.toEnergyStructActivity(v.getContext(), mTypeStrs.get(viewPager.getCurrentItem()), "3");
            }
        });
        mRelativeAnalysisRanking.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other rows, the ranking row does not depend on the selected type.
                TipUtil.toEnergyContrastActivity(mContext);
            }
        });
        mRelativeAnalysisMeter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                TipUtil.toEnergyStructActivity(v.getContext(), mTypeStrs.get(viewPager.getCurrentItem()), "4");
            }
        });
        findViewById(R.id.text_call_link).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, DataManageActivity.class));
            }
        });

        mPulltoRefreshScrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Reads the last refresh time from the "config_file" preferences, with an empty
                // default, to label the header before loading.
                String lastRefreshTime = SharepreferenceUtil.getSharePreString(mContext, "config_file", "last_refresh_time", "");
                // A missing or empty value shows a "not refreshed yet" label; otherwise the stored
                // time follows a fixed prefix.
                if (lastRefreshTime == null || lastRefreshTime.isEmpty()) {
                    mPulltoRefreshScrollview.getLoadingLayoutProxy().setLastUpdatedLabel("暂未刷新");
                } else {
                    mPulltoRefreshScrollview.getLoadingLayoutProxy().setLastUpdatedLabel("上次刷新时间：" + lastRefreshTime);
                }
                loadData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
            }
        });
    }


    @Override
    public void invalidateViews() {
        // Both lists are cleared first, so rebuilding after a refresh replaces the pages and dots
        // instead of adding duplicates.
        views.clear();
        mLinearIndexPoints.removeAllViews();
        // mTypeStrs must be non-null here. An empty list shows the empty view, and the pager gets
        // an empty adapter.
        if (mTypeStrs.size() == 0) {
            mViewIsEmpty.setVisibility(View.VISIBLE);
            viewPager.setAdapter(new ViewPagerAdapter(views));
        } else {
            mViewIsEmpty.setVisibility(View.GONE);
            for (int i = 0; i < mTypeStrs.size(); i++) {
                // Each type code gets its own page, and its position i is passed as the page
                // index. Index 0 is the page that pushes its relation list to the host activity.
                // loadBarData only applies colours and the icon; it sends no request.
                final WeekBarView weekBarView = new WeekBarView(mContext, mTypeStrs.get(i), i);
                weekBarView.loadBarData();
                views.add(weekBarView);
                setPoint(i);
            }
            // A new adapter is set on every rebuild, so the pager starts again from the new page
            // list.
            viewPager.setAdapter(new ViewPagerAdapter(views));
            viewPager.setOffscreenPageLimit(TOTAL_COUNT);
            viewPager.setPageMargin(ScreenUtil.dip2px(mContext, 10));
            // setOnPageChangeListener fills ViewPager's single legacy listener slot, separate from
            // the listener added with addOnPageChangeListener in initListener. Both therefore run
            // on each selection: one updates the dots and rows, the other starts the page's fetch.
            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                // Selecting a page calls its loadData. WeekBarView sends the request only while
                // its isFirst flag is set, so swiping back to a page does not fetch again.
                @Override
                public void onPageSelected(int position) {
                    ((WeekBarView) views.get(position)).loadData();
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // Touches on the container are forwarded to the pager, so a swipe that starts outside
            // the pager's bounds still turns pages.
            viewPagerContainer.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return viewPager.dispatchTouchEvent(event);
                }
            });
        }

    }

    /**
     * Hides all five rows first, then shows one row per 1-based code. For example, [1, 3] shows
     * only the system and devices rows. Every code must lie between 1 and 5, or the get throws
     * IndexOutOfBoundsException.
     */
    public void setBottomView(List<Integer> relationLayoutPos) {
        for (RelativeLayout relativeLayout : mRelativeLayouts) {
            relativeLayout.setVisibility(GONE);
        }
        for (int i = 0; i < relationLayoutPos.size(); i++) {
            mRelativeLayouts.get(relationLayoutPos.get(i) - 1).setVisibility(VISIBLE);
        }
    }

    /**
     * Adds one non-clickable dot, so the dots only reflect the pager position. The dot is a 6 dp
     * square whose look comes from its background drawable. Only dot 0 starts checked, to match
     * the first page.
     */
    public void setPoint(int i) {
        final CheckBox mCheckBox = new CheckBox(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(com.beltato.core.utils.ScreenUtil.dip2px(mContext, 6), com.beltato.core.utils.ScreenUtil.dip2px(mContext, 6));
        // These margins are raw pixels, while the dot's size was converted from dp.
        params.setMargins(5, 0, 5, 0);
        mCheckBox.setLayoutParams(params);
        mCheckBox.setButtonDrawable(null);
        mCheckBox.setBackgroundResource(R.drawable.btn_overview_point_select);
        mCheckBox.setClickable(false);
        if (i == 0) {
            mCheckBox.setChecked(true);
        } else {
            mCheckBox.setChecked(false);
        }
        mLinearIndexPoints.addView(mCheckBox);
    }

    @Override
    public void loadData() {
    }
}
