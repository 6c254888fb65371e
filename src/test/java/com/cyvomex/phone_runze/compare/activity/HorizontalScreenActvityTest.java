/*
 * Exercises HorizontalScreenActvity, the full-screen chart view, reached in two ways: from the
 * energy analysis service's electricity week chart, and from a structure item's detail screen.
 * openFromTheWeekChart walks from a caller to the analysis screen and then taps the chart,
 * building each activity from the intent the previous one recorded. Once the screen is open, tests
 * wait for the WheelView picker's adapter and turn the picker with synthetic touch events. They
 * then find the picked CrossEleBarView page with findPicked and check the texts in its inner
 * period pager. Each test starts and signs in to its own PlatformServer.
 */
package com.cyvomex.phone_runze.compare.activity;

import static com.cyvomex.phone_runze.index.MainScreen.holds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;
import com.cyvomex.phone_runze.common.utils.TipUtil;
import com.cyvomex.phone_runze.common.widget.CustomViewPager;
import com.cyvomex.phone_runze.common.widget.wheel.AbstractWheelTextAdapter;
import com.cyvomex.phone_runze.common.widget.wheel.WheelView;
import com.cyvomex.phone_runze.compare.view.left.ele.CrossEleBarView;
import com.cyvomex.phone_runze.compare.view.left.wat.CrossWatMonmView;
import com.cyvomex.phone_runze.index.view.manage.model.ServeInfo;
import com.cyvomex.phone_runze.server.energyanalysis.activity.EnergyAnalysisActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import standin.PlatformServer;

/** A week chart of the energy analysis opens the full screen: the chart picker and the picked chart. */
@RunWith(RobolectricTestRunner.class)
public class HorizontalScreenActvityTest {
    /**
     * Created and signed in for each test, and stopped in tearDown.
     */
    private PlatformServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.signIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("runze.baseUrl");
    }

    /** Opens the energy analysis service (13) and taps its electricity week chart. */
    private static HorizontalScreenActvity openFromTheWeekChart() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // TipUtil records the start on the caller rather than opening anything. The next line
        // turns that recorded intent into a real EnergyAnalysisActivity.
        TipUtil.toManageActivity(caller, new ServeInfo(13, 1, 1), EnergyAnalysisActivity.class);
        EnergyAnalysisActivity analysis = Robolectric.buildActivity(EnergyAnalysisActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        ViewPager weeks = (ViewPager) analysis.findViewById(R.id.view_pager);
        // The analysis pager holds two pages, and which of them carries 本周用电 is not fixed. The
        // wait therefore accepts either child, and the next line picks whichever one matched.
        assertTrue(StandIn.waitFor(() -> weeks.getChildCount() == 2 && (holds(weeks.getChildAt(0), "本周用电")
                || holds(weeks.getChildAt(1), "本周用电"))));
        View electric = holds(weeks.getChildAt(0), "本周用电") ? weeks.getChildAt(0) : weeks.getChildAt(1);
        // Tapping the week chart container starts the full screen. getNextStartedActivity then
        // takes that intent from the analysis screen's record.
        electric.findViewById(R.id.relative_week_barchart).performClick();
        Intent intent = shadowOf(analysis).getNextStartedActivity();
        return Robolectric.buildActivity(HorizontalScreenActvity.class, intent).setup().get();
    }

    @Test
    public void theWeekChartOpensThePickerAndThePickedChartShowsItsPeriods() throws Exception {
        HorizontalScreenActvity screen = openFromTheWeekChart();

        WheelView picker = (WheelView) screen.findViewById(R.id.check_select_system_lv);
        // Reading the adapter before it is set would give null, and the cast and count below would
        // then fail.
        assertTrue(StandIn.waitFor(() -> picker.getViewAdapter() != null));
        AbstractWheelTextAdapter kinds = (AbstractWheelTextAdapter) picker.getViewAdapter();
        // There are four chart kinds. Index 1 is the month-on-month chart, which turn() moves the
        // picker to.
        assertEquals(4, kinds.getItemsCount());
        assertEquals("用电环比图", kinds.getItemText(1).toString());
        // the kind the picker shows first (用电柱状图) loads with the kinds: this week's bars
        CustomViewPager charts = (CustomViewPager) screen.findViewById(R.id.compare_horizontal_screen_vp);
        // 4592 is this week's electricity total as the bar chart shows it. The same figure comes
        // back in the month-on-month line below.
        assertTrue(StandIn.waitFor(() -> holds(charts, "4592")));

        turn(picker);
        // After one turn the outer pager still holds all four kinds, but it now stands on item 1,
        // matching the picker's second kind.
        assertEquals(4, charts.getAdapter().getCount());
        assertEquals(1, charts.getCurrentItem());
        // findPicked returns the first page whose inner pager has an adapter; after the turn, that
        // is the month-on-month page.
        CrossEleBarView picked = findPicked(charts);
        ViewPager periods = (ViewPager) picked.findViewById(R.id.cross_use_ele_vp);
        // The inner pager holds four periods, but only today's and this week's texts are checked.
        assertEquals(4, periods.getAdapter().getCount());
        // today's and this week's month-on-month lines: their sums and changes
        assertTrue(StandIn.waitFor(() -> holds(periods, "236") && holds(periods, "4.2%")
                && holds(periods, "4592") && holds(periods, "3.1%")));
    }

    @Test
    public void theWaterMonthOnMonthPageBuildsWithItsTrendArrow() throws Exception {
        // The view is built directly with the full-screen activity as its context. No chart is
        // picked; the test checks only that construction works and that the trend arrow of the
        // month-on-month child view is visible.
        CrossWatMonmView water = new CrossWatMonmView(openFromTheWeekChart());
        // ReflectionHelpers reads the private field mMonEleMonmView by its name. Renaming that
        // field breaks this test at run time, not at compile time.
        View page = ReflectionHelpers.getField(water, "mMonEleMonmView");
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_overview).getVisibility());
    }

    @Test
    public void aStructureItemsFullScreenOpensOnItsChartAndQueriesItsDates() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens the detail screen directly for item 301 (空调用电), skipping the structure list.
        TipUtil.toEnergyStructDetailsActivity(caller, 1, "1", "301", "空调用电");
        EnergyStructDetailsActivity detail = Robolectric.buildActivity(EnergyStructDetailsActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // The action bar's cross-screen icon starts the full screen, and its recorded intent is
        // built into HorizontalScreenActvity the same way as before.
        detail.findViewById(R.id.iv_actionbar_cross_screen).performClick();
        HorizontalScreenActvity screen = Robolectric.buildActivity(HorizontalScreenActvity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();

        WheelView picker = (WheelView) screen.findViewById(R.id.check_select_system_lv);
        assertTrue(StandIn.waitFor(() -> picker.getViewAdapter() != null));
        // When opened from a structure item, the picker starts on its fourth kind (index 3) rather
        // than on its first.
        assertEquals(3, picker.getCurrentItem());
        // the item's bars without the week: today's by date (sum 720, average 240)
        ViewGroup charts = (ViewGroup) screen.findViewById(R.id.compare_horizontal_screen_vp);
        // 720 / 240 = 3, so the average is taken over three values. That matches the three
        // y-values of the detail chart in EnergyStructActivityTest.
        assertTrue(StandIn.waitFor(() -> holds(charts, "720") && holds(charts, "240")));
        // its periods are electricity (the unit the stand-in gives is "kwh"), none labelled as water
        assertTrue(holds(charts, "单位：kwh") && !holds(charts, "单位：t"));
    }

    @Test
    public void aMonthQueriedByDateFromTheLineChartShowsTheBarsWithTheirAverages() throws Exception {
        HorizontalScreenActvity screen = openFromTheWeekChart();
        WheelView picker = (WheelView) screen.findViewById(R.id.check_select_system_lv);
        assertTrue(StandIn.waitFor(() -> picker.getViewAdapter() != null));
        // One turn moves from the bar kind to the month-on-month kind, where the this-month tab
        // lives.
        turn(picker);
        CrossEleBarView picked = findPicked((ViewGroup) screen.findViewById(R.id.compare_horizontal_screen_vp));
        // Selecting this month loads its line. The wait below then finds that period by its 2.5%
        // change rather than by its position.
        picked.findViewById(R.id.cross_ele_this_month_tv).performClick();
        // this month's month-on-month line (a change of 2.5%), then the month queried by date: its bars
        ViewGroup periods = (ViewGroup) picked.findViewById(R.id.cross_use_ele_vp);
        assertTrue(StandIn.waitFor(() -> holds(periods, "2.5%")));
        View month = null;
        // The children are scanned rather than indexed, because a pager's child order need not
        // match its page order. If more than one child matches, the last one wins.
        for (int i = 0; i < periods.getChildCount(); i++) if (holds(periods.getChildAt(i), "2.5%")) month = periods.getChildAt(i);
        // Query by date opens a date dialog. Confirming it with its tick button, without changing
        // the date, sends the query.
        month.findViewById(R.id.tv_query_by_date).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.image_comfirm_select_time).performClick();
        // A lambda can only capture an effectively final variable, and month is reassigned in the
        // loop, so it is copied into queried.
        View queried = month;
        // 46590 is the queried month's total as its bar view shows it.
        assertTrue(StandIn.waitFor(() -> holds(queried, "46590")));
        // Once the bars show, the daily-average and weekend-average rows must be visible.
        assertEquals(View.VISIBLE, month.findViewById(R.id.rl_daily_average).getVisibility());
        assertEquals(View.VISIBLE, month.findViewById(R.id.rl_weekend_ave).getVisibility());
        month.findViewById(R.id.rl_weekday_ave).performClick();
    }

    /** Drags the picker up by one item and lets go, as a user turns it to the next chart. */
    private static void turn(WheelView picker) {
        // One item view is built and measured at the picker's width only to learn the height of
        // one item. The drag then covers exactly that height, so the wheel moves one item.
        View item = picker.getViewAdapter().getItem(0, null, new LinearLayout(picker.getContext()));
        item.measure(View.MeasureSpec.makeMeasureSpec(picker.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        // Example: a picker 200 high with items 50 high is dragged from y = 100 up to y = 50.
        float x = picker.getWidth() / 2f, y = picker.getHeight() / 2f, up = y - item.getMeasuredHeight();
        long t = SystemClock.uptimeMillis();
        // All three events share the down time t. The UP event comes at the MOVE position a second
        // later, so the gesture ends with no further movement.
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, x, up, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 1500, MotionEvent.ACTION_UP, x, up, 0));
    }

    /**
     * Casts every child to CrossEleBarView, so the pager must hold only such pages. Returns null
     * when no page's inner pager has an adapter yet.
     */
    private static CrossEleBarView findPicked(ViewGroup pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            CrossEleBarView page = (CrossEleBarView) pager.getChildAt(i);
            // Having an adapter on the period pager is taken as the mark of the picked page.
            if (((ViewPager) page.findViewById(R.id.cross_use_ele_vp)).getAdapter() != null) return page;
        }
        return null;
    }
}
