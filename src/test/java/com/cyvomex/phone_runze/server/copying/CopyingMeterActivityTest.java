/*
 * Tests the meter reading forms screen and the reading-period picker. It provides open, page,
 * shown and firstGroup; AddCopyMeterActivityTest also uses open. open starts the screen the way
 * the service grid does and waits for the current page's total name. page finds the ViewPager's
 * current child by the position in its layout params, and shown and firstGroup read from that
 * child. The picker tests build MeterTimeActivity directly and check the calendar cell count, the
 * refusal of a start date after the stop date, the period returned as the result, and that a day
 * picked in next month keeps that month.
 */
package com.cyvomex.phone_runze.server.copying;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.common.utils.TipUtil;
import com.cyvomex.phone_runze.index.view.manage.model.ServeInfo;
import com.cyvomex.phone_runze.server.copying.model.CopyMeterClassInfo;
import com.cyvomex.phone_runze.server.copying.model.DayInfo;
import com.cyvomex.phone_runze.server.copying.view.MeterCalendarView;

import java.lang.reflect.Field;
import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class CopyingMeterActivityTest {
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

    /** Opened as the service grid's id 3 opens it (TipUtil.toManageActivity). */
    static CopyingMeterActivity open() throws Exception {
        // A bare Activity acts as the caller, only so that the started Intent can be captured.
        Activity grid = Robolectric.buildActivity(Activity.class).setup().get();
        TipUtil.toManageActivity(grid, new ServeInfo(3, 1, 1), CopyingMeterActivity.class);
        Intent intent = shadowOf(grid).getNextStartedActivity();
        CopyingMeterActivity screen = Robolectric.buildActivity(CopyingMeterActivity.class, intent).setup().get();
        // shown gives null until the page and its total name exist, so waitFor polls for a
        // non-null value.
        assertTrue(StandIn.waitFor(() -> shown(screen, R.id.text_form_top_total_name) != null));
        return screen;
    }

    /** The current page (ViewPagerAdapter adds each page at index 0, so child order is not page order). */
    static View page(ViewPager pager) throws Exception {
        // position is read by reflection because it is not accessible from this package.
        Field position = ViewPager.LayoutParams.class.getDeclaredField("position");
        position.setAccessible(true);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            // The child whose stored position equals getCurrentItem is the page on screen.
            if (position.getInt(child.getLayoutParams()) == pager.getCurrentItem()) return child;
        }
        // No match, for example before the pager has laid out its pages, gives null.
        return null;
    }

    static String shown(CopyingMeterActivity screen, int id) {
        try {
            View page = page((ViewPager) screen.findViewById(R.id.viewpager_copy_meter));
            TextView text = page == null ? null : (TextView) page.findViewById(id);
            return text == null ? null : text.getText().toString();
        } catch (Exception e) {
            // Checked reflection exceptions are wrapped, so shown can be called inside a waitFor
            // lambda.
            throw new RuntimeException(e);
        }
    }

    /** The first group row under the header (the rows sit below the fold of the test screen). */
    static String firstGroup(CopyingMeterActivity screen) {
        try {
            ListView list = (ListView) page((ViewPager) screen.findViewById(R.id.viewpager_copy_meter)).findViewById(R.id.expand_list_use_elect);
            // The item at getHeaderViewsCount is the first data item (index 1 with one header); it
            // is a CopyMeterClassInfo, and its name is the group name.
            return ((CopyMeterClassInfo) list.getAdapter().getItem(list.getHeaderViewsCount())).getName();
        } catch (Exception e) {
            // Any failure, such as no page yet, a null page or no adapter, reads as null, so
            // waitFor keeps polling.
            return null;
        }
    }

    @Test
    public void formsShowTheServersMetersAndSwitchToSubItems() throws Exception {
        CopyingMeterActivity screen = open();
        LinearLayout types = (LinearLayout) screen.findViewById(R.id.ll_copy_meter_type);
        // Two meter types are listed, and the second is 水表.
        assertEquals(2, types.getChildCount());
        assertEquals("水表", ((TextView) types.getChildAt(1).findViewById(R.id.text_copy_meter_type)).getText().toString());
        assertEquals("总进线电表", shown(screen, R.id.text_form_top_total_name));
        // The total value shows one decimal place.
        assertEquals("1250.5", shown(screen, R.id.text_form_top_value));
        assertTrue(StandIn.waitFor(() -> "运维一班".equals(firstGroup(screen))));

        screen.clickShowItem(1); // the popup's second row: by sub-item
        // Regrouping reloads the list, so the first group changes from 运维一班 to 照明分项 once the data
        // arrives.
        assertTrue(StandIn.waitFor(() -> "照明分项".equals(firstGroup(screen))));
    }

    @Test
    public void meterTimeShowsTheReadableDaysAndReturnsTheChosenPeriod() throws Exception {
        // Built without an Intent, so the picker starts from its own defaults.
        MeterTimeActivity time = Robolectric.buildActivity(MeterTimeActivity.class).setup().get();
        ViewPager pager = (ViewPager) time.findViewById(R.id.popup_select_time_vp);
        // Here the child at the current item's index is taken as the page on screen.
        MeterCalendarView page = (MeterCalendarView) pager.getChildAt(pager.getCurrentItem());
        GridView grid = (GridView) page.findViewById(R.id.grid_meter_calendar);
        // The grid is filled after a load and is expected to hold 16 cells.
        assertTrue(StandIn.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 16));

        time.getmTextStartTime().setText("2026-12-02");
        time.getmTextStopTime().setText("2026-12-01");
        // Both selected flags are set by hand, as picking both dates in the calendar would set
        // them.
        time.isSelectStart = true;
        time.isSelectStop = true;
        time.findViewById(R.id.actionbar_right_text).performClick();
        assertEquals("开始时间不能晚于结束时间", ShadowToast.getTextOfLatestToast());

        time.getmTextStopTime().setText("2026-12-05");
        time.findViewById(R.id.actionbar_right_text).performClick();
        // With the stop date moved to 2026-12-05 the period is accepted, and it comes back as a
        // DayInfo in the result Intent's NAME_INTENT extra.
        DayInfo day = (DayInfo) shadowOf(time).getResultIntent().getSerializableExtra(Constants.NAME_INTENT);
        assertEquals("2026-12-05", day.getStopDay());
    }

    @Test
    public void aDayPickedInAnotherMonthKeepsThatMonth() throws Exception {
        MeterTimeActivity time = Robolectric.buildActivity(MeterTimeActivity.class).setup().get();
        ViewPager pager = (ViewPager) time.findViewById(R.id.popup_select_time_vp);
        // the start label reloads the middle page (the pager's third child) with its month
        GridView grid = (GridView) pager.getChildAt(2).findViewById(R.id.grid_meter_calendar);
        assertTrue(StandIn.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 16));
        // Next month is taken from today's date, so the test holds whenever it runs. Calendar
        // months start at 0, hence the + 1; a December run gives January of the next year, because
        // add also moves the year forward.
        Calendar next = Calendar.getInstance();
        next.add(Calendar.MONTH, 1);
        String month = CyvoMexUtil.changeFormat(next.get(Calendar.YEAR), next.get(Calendar.MONTH) + 1);
        time.getmTextStartTime().setText(month + "-05");
        // Clicking the start label shows the grid for the month in that label.
        time.getmTextStartTime().performClick();
        assertTrue(StandIn.waitFor(() -> grid.getVisibility() == View.VISIBLE));

        View day3 = null; // every cell drawn first, as the grid draws them (a tap resets them all)
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            // Index 2 is taken as day 3 of the month, as the assertion below expects.
            if (i == 2) day3 = cell.findViewById(R.id.text_popup_time);
        }
        day3.performClick();
        // Picking a day replaces only the day part and keeps next month's year and month.
        assertEquals(month + "-03", time.getmTextStartTime().getText().toString());
    }
}
