/*
 * Lets the user pick a start date and a stop date on a swipeable month calendar and returns both
 * to the caller. A three-page ViewPager stays on its middle page. A swipe to either side moves the
 * shared year and month fields by one, rewrites whichever date text is active, reloads the
 * calendar pages, and then snaps back to the middle so swiping never runs out of pages. Tapping a
 * date text makes it active and resets year and month from it. Confirming checks the selection
 * flags and the date order before returning a DayInfo with result code 3.
 */
package com.cyvomex.phone_runze.server.copying;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyjh.util.ToastUtil;
import com.cyvomex.lib.base.BaseActionbarActivity;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.index.adapter.ViewPagerAdapter;
import com.cyvomex.phone_runze.server.copying.model.DayInfo;
import com.cyvomex.phone_runze.server.copying.view.MeterCalendarView;

import java.util.ArrayList;

public class MeterTimeActivity extends BaseActionbarActivity {

    // 由 MeterTimeActivity$$ViewBinder 绑定
    TextView mActionBarTitleTv;
    LinearLayout mActionBarReturnLinear;
    TextView mActionBarRightTv;
    private LinearLayout mLinearSelectTime;
    private ViewPager mViewPager;
    private ArrayList<View> mViewPagerList;
    /**
     * Set when a swipe lands on an outer page; the next idle scroll state consumes it and jumps
     * back to the middle.
     */
    private boolean mIsChanged = false;
    /**
     * Initial adapter position; 1 makes the pager open on the middle of its three pages.
     */
    private int mCurrentPagePosition = 1;
    //中间页的索引
    private static final int FIRST_ITEM_INDEX = 1;
    private TextView mTextStartTime, mTextStopTime;
    private IconFontTextView mImageStartState, mImageStopState;

    /**
     * True while the start date is being edited: swipes write to the start text when true and to
     * the stop text when false.
     */
    public boolean isStartTime = true;
    //是否选择了开始时间
    public boolean isSelectStart = false;
    //是否选择了结束时间
    public boolean isSelectStop = false;
    //当前时间(年)
    private int year = CyvoMexUtil.getCurrentYear();
    //当前时间(月)
    private int month = CyvoMexUtil.getCurrentMonth();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_select_time_grid);
        // initView must come first because initListener and initData use the views it looks up;
        // setData then fills both date texts with today.
        initView();
        initListener();
        initData();
        setData();
    }

    @Override
    public void initActionBar() {
        // Fills the three action-bar fields used below; initListener also uses mActionBarRightTv,
        // so it relies on this binding having happened first.
        ButterKnife.bind(this);
        mActionBarTitleTv.setText("时间选择");
        mActionBarRightTv.setVisibility(View.VISIBLE);
        mActionBarRightTv.setText("确定");
        mActionBarReturnLinear.setVisibility(View.VISIBLE);
        mActionBarReturnLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MeterTimeActivity.this.finish();
            }
        });
    }

    @Override
    public void initData() {

        // Builds the three calendar pages the adapter shows; three suffice because the pager
        // always returns to the middle one.
        mViewPagerList = new ArrayList<View>();
        for (int i = 0; i < 3; i++) {
            addTextView(i);
        }
        ViewPagerAdapter mViewPagerAdapter = new ViewPagerAdapter(mViewPagerList);
        mViewPager.setAdapter(mViewPagerAdapter);
        // Runs before the listener is added, so this first move to the middle page triggers no
        // month change.
        mViewPager.setCurrentItem(mCurrentPagePosition, false);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
                // Waiting for idle lets the swipe finish before the jump. The jump reselects the
                // middle page, which onPageSelected ignores, so each swipe moves the month once.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    if (mIsChanged) {
                        mIsChanged = false;
                        mViewPager.setCurrentItem(FIRST_ITEM_INDEX, false);// 瞬间跳回中间页
                    }
                }

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting the middle page changes nothing. Any other page sets the flag and
                // moves the month.
                if (position == FIRST_ITEM_INDEX) {
                    return;
                } else {
                    mIsChanged = true;
                    // Text is read as yyyy-MM-dd: year at 0-4, month at 5-7, day at 8-10. Each
                    // date keeps its own day when its month changes, limited to that month's length.
                    int day1 = Integer.valueOf(mTextStartTime.getText().toString().substring(8, 10));
                    int day2 = Integer.valueOf(mTextStopTime.getText().toString().substring(8, 10));
                    if (position > FIRST_ITEM_INDEX) {
                        //当前月份更新到了下一个月
                        if (month < 12) {
                            month = month + 1;
                            if (isStartTime) {
                                mTextStartTime.setText(CyvoMexUtil.changeFormat(year, month, clampDay(year, month, day1)));
                            } else {
                                mTextStopTime.setText(CyvoMexUtil.changeFormat(year, month, clampDay(year, month, day2)));
                            }
                            // Children 0 and 1 get onLoadStart, and child 2, when the pager has
                            // that many children, reloads with the new year and month. All four
                            // branches repeat this sequence.
                            MeterCalendarView meterCalendarView = (MeterCalendarView) mViewPager.getChildAt(0);
                            meterCalendarView.onLoadStart();
                            MeterCalendarView meterCalendarView1 = (MeterCalendarView) mViewPager.getChildAt(1);
                            meterCalendarView1.onLoadStart();
                            if (mViewPager.getChildCount() > 2) {
                                MeterCalendarView meterCalendarView2 = (MeterCalendarView) mViewPager.getChildAt(2);
                                meterCalendarView2.loadData(year, month);
                            }

                        } else {
                            //当前年份更新到了下一年
                            ++year;
                            // The year was already incremented, so month 12 of year Y becomes
                            // month 1 of Y + 1.
                            month = 1;
                            if (isStartTime) {
                                mTextStartTime.setText(CyvoMexUtil.changeFormat(year, month, clampDay(year, month, day1)));
                            } else {
                                mTextStopTime.setText(CyvoMexUtil.changeFormat(year, month, clampDay(year, month, day2)));
                            }
                            MeterCalendarView meterCalendarView = (MeterCalendarView) mViewPager.getChildAt(0);
                            meterCalendarView.onLoadStart();
                            MeterCalendarView meterCalendarView1 = (MeterCalendarView) mViewPager.getChildAt(1);
                            meterCalendarView1.onLoadStart();
                            if (mViewPager.getChildCount() > 2) {
                                MeterCalendarView meterCalendarView2 = (MeterCalendarView) mViewPager.getChildAt(2);
                                meterCalendarView2.loadData(year, month);
                            }

                        }

                    } else if (position < FIRST_ITEM_INDEX) {
                        //当前月份更新到了上一个月
                        if (month > 1) {
                            // Moving left, month 6 becomes 5 in the same year; month 1 takes the
                            // else branch instead.
                            month = month - 1;
                            if (isStartTime) {
                                mTextStartTime.setText(CyvoMexUtil.changeFormat(year, month, clampDay(year, month, day1)));
                            } else {
                                mTextStopTime.setText(CyvoMexUtil.changeFormat(year, month, clampDay(year, month, day2)));
                            }

                            MeterCalendarView meterCalendarView = (MeterCalendarView) mViewPager.getChildAt(0);
                            meterCalendarView.onLoadStart();
                            MeterCalendarView meterCalendarView1 = (MeterCalendarView) mViewPager.getChildAt(1);
                            meterCalendarView1.onLoadStart();
                            if (mViewPager.getChildCount() > 2) {
                                MeterCalendarView meterCalendarView2 = (MeterCalendarView) mViewPager.getChildAt(2);
                                meterCalendarView2.loadData(year, month);
                            }

                        } else {
                            //当前年份更新到了上一年
                            --year;
                            // The year was already decremented, so month 1 of year Y becomes month
                            // 12 of Y - 1.
                            month = 12;
                            if (isStartTime) {
                                mTextStartTime.setText(CyvoMexUtil.changeFormat(year, month, clampDay(year, month, day1)));
                            } else {
                                mTextStopTime.setText(CyvoMexUtil.changeFormat(year, month, clampDay(year, month, day2)));
                            }

                            MeterCalendarView meterCalendarView = (MeterCalendarView) mViewPager.getChildAt(0);
                            meterCalendarView.onLoadStart();
                            MeterCalendarView meterCalendarView1 = (MeterCalendarView) mViewPager.getChildAt(1);
                            meterCalendarView1.onLoadStart();
                            if (mViewPager.getChildCount() > 2) {
                                MeterCalendarView meterCalendarView2 = (MeterCalendarView) mViewPager.getChildAt(2);
                                meterCalendarView2.loadData(year, month);
                            }
                        }
                    }
                }
            }
        });

    }

    /**
     * Creates one calendar page tied to the selection layout and tagged with its index, 0 to 2.
     * isStartTime is true when initData runs from onCreate, so each page then loads the current
     * year and month. The no-argument loadData applies only when this is called while the stop
     * date is active.
     */
    private void addTextView(int i) {
        MeterCalendarView view = new MeterCalendarView(this, mLinearSelectTime);
        view.setTag(i);
        if (isStartTime) {
            view.loadData(year, month);
        } else {
            view.loadData();
        }
        mViewPagerList.add(view);

    }

    /**
     * Keeps a carried-over day inside the target month: day 31 becomes 30 for a month where
     * getCurrentDays returns 30, while day 15 stays 15.
     */
    private int clampDay(int year, int month, int day) {
        return Math.min(day, CyvoMexUtil.getCurrentDays(year, month));
    }

    @Override
    public void initView() {
        mViewPager = (ViewPager) findViewById(R.id.popup_select_time_vp);
        mLinearSelectTime = (LinearLayout) findViewById(R.id.linear_select_time);
        mTextStartTime = (TextView) findViewById(R.id.text_start_time);
        mImageStartState = (IconFontTextView) findViewById(R.id.image_start_state);
        mTextStopTime = (TextView) findViewById(R.id.text_stop_time);
        mImageStopState = (IconFontTextView) findViewById(R.id.image_stop_state);
    }

    private void setData() {
        // Both dates start as today, formatted by changeFormat into the text that the swipe and
        // click handlers later cut apart by position.
        mTextStartTime.setText(CyvoMexUtil.changeFormat(CyvoMexUtil.getCurrentYear(), CyvoMexUtil.getCurrentMonth(), CyvoMexUtil.getCurrentDay()));
        mTextStopTime.setText(CyvoMexUtil.changeFormat(CyvoMexUtil.getCurrentYear(), CyvoMexUtil.getCurrentMonth(), CyvoMexUtil.getCurrentDay()));
    }

    @Override
    public void initListener() {
        mTextStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View mView) {
                // Makes the start date active and moves the shared year and month to its value, so
                // the next swipe steps from the start date rather than from the last date shown.
                isStartTime = true;
                year = Integer.valueOf(mTextStartTime.getText().toString().substring(0, 4));
                month = Integer.valueOf(mTextStartTime.getText().toString().substring(5, 7));
                // Highlights the start row and dims the stop row, swapping the arrow icons to
                // match.
                mTextStartTime.setTextColor(getResources().getColor(R.color.deep_text_color));
                mTextStopTime.setTextColor(getResources().getColor(R.color.light_grey_text_color));
                mImageStartState.setDrawabelValue(getString(R.string.icon_down_arrow));
                mImageStopState.setDrawabelValue(getString(R.string.icon_up_arrow));
                mImageStartState.setTextColor(getResources().getColor(R.color.deep_text_color));
                mImageStopState.setTextColor(getResources().getColor(R.color.light_grey_text_color));
                String timeStrings = ((TextView) mView).getText().toString();
                // Reloads pager child 2 with the tapped date's year and month, parsed from
                // characters 0-4 and 5-7 of the same text.
                MeterCalendarView meterCalendarView = (MeterCalendarView) mViewPager.getChildAt(2);
                meterCalendarView.loadData(Integer.valueOf(timeStrings.subSequence(0, 4).toString()).intValue(), Integer.valueOf(timeStrings.subSequence(5, 7).toString()).intValue());
            }
        });
        mTextStopTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View mView) {
                // Mirrors the start handler: the stop date becomes active and supplies the year
                // and month for later swipes.
                isStartTime = false;
                year = Integer.valueOf(mTextStopTime.getText().toString().substring(0, 4));
                month = Integer.valueOf(mTextStopTime.getText().toString().substring(5, 7));
                mTextStartTime.setTextColor(getResources().getColor(R.color.light_grey_text_color));
                mImageStartState.setDrawabelValue(getString(R.string.icon_up_arrow));
                mTextStopTime.setTextColor(getResources().getColor(R.color.deep_text_color));
                mImageStopState.setDrawabelValue(getString(R.string.icon_down_arrow));
                mImageStopState.setTextColor(getResources().getColor(R.color.deep_text_color));
                mImageStartState.setTextColor(getResources().getColor(R.color.light_grey_text_color));
                String day2 = ((TextView) mView).getText().toString();
                MeterCalendarView meterCalendarView = (MeterCalendarView) mViewPager.getChildAt(2);
                meterCalendarView.loadData(Integer.valueOf(day2.subSequence(0, 4).toString()).intValue(), Integer.valueOf(day2.subSequence(5, 7).toString()).intValue());
            }
        });
        mActionBarRightTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Both flags start false and nothing in this class sets them true, so confirming
                // depends on other code marking each choice. Start is checked first, so only one
                // toast shows.
                if (!isSelectStart) {
                    ToastUtil.showToast(MeterTimeActivity.this, "开始时间不可查询，请重新选择！");
                } else if (!isSelectStop) {
                    ToastUtil.showToast(MeterTimeActivity.this, "结束时间不可查询，请重新选择！");
                } else {
                    // Removing the dashes turns yyyy-MM-dd into the fixed-width number yyyyMMdd,
                    // so the later date is always the larger number.
                    String day1 = mTextStartTime.getText().toString().replace("-", "");
                    String day2 = mTextStopTime.getText().toString().replace("-", "");
                    // Equal dates pass this test, so a single-day range is accepted.
                    if (Long.valueOf(day1) > Long.valueOf(day2)) {
                        ToastUtil.showToast(MeterTimeActivity.this, "开始时间不能晚于结束时间");
                    } else {
                        // Returns the launching intent with result code 3, carrying both date
                        // texts in a DayInfo under Constants.NAME_INTENT.
                        Intent intent = getIntent();
                        intent.putExtra(Constants.NAME_INTENT,new DayInfo(mTextStartTime.getText().toString(),mTextStopTime.getText().toString()));
                        setResult(3,intent);
                        MeterTimeActivity.this.finish();
                    }

                }
            }
        });
    }

    /**
     * Exposes the start date view, the same view the swipe and confirm handlers read.
     */
    public TextView getmTextStartTime() {
        return mTextStartTime;
    }

    /**
     * Exposes the stop date view, the counterpart of getmTextStartTime.
     */
    public TextView getmTextStopTime() {
        return mTextStopTime;
    }
}
