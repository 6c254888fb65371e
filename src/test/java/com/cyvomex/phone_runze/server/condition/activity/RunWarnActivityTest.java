/*
 * Opens the run alarm list from a device's running-condition tab and checks its summary numbers
 * and its first alarm row. It then opens that alarm's detail screen and checks its occurrence
 * rows. Finally it opens the same list for device 3001 to check that the count there comes from
 * that device's own data. All text is read through MaintananceActivityTest.text.
 */
package com.cyvomex.phone_runze.server.condition.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;
import com.cyvomex.phone_runze.server.condition.fragment.OperaConditionFragmentTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.PlatformServer;

/** Thirty days of run alarms of a device, and the detail of one of them. */
@RunWith(RobolectricTestRunner.class)
public class RunWarnActivityTest {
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

    @Test
    public void showsTheRunAlarmsAndTheDetailOfOne() throws Exception {
        View tab = OperaConditionFragmentTest.open("5001");
        tab.findViewById(R.id.ll_run_alarm).performClick();
        Intent intent = shadowOf((Activity) tab.getContext()).getNextStartedActivity();
        RunWarnActivity activity = Robolectric.buildActivity(RunWarnActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // Only the count field is polled; the project count and start date are then read at once,
        // so they are expected to be filled by the same load.
        assertTrue(StandIn.waitFor(() -> "5".equals(MaintananceActivityTest.text(root, R.id.text_run_warn_time))));
        assertEquals("2", MaintananceActivityTest.text(root, R.id.text_run_warn_project));
        // The start date is shown as month-day, without the year.
        assertEquals("11-18", MaintananceActivityTest.text(root, R.id.tv_start_date));
        ListView list = (ListView) root.findViewById(R.id.lv_run_warn);
        // The first alarm row is built straight from the adapter at position 0, so no header sits
        // before it.
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("冷凝压力高", MaintananceActivityTest.text(first, R.id.text_run_warn_item_name));

        // Position 0 here is the first alarm, matching the row built above.
        list.performItemClick(first, 0, 0);
        intent = shadowOf(activity).getNextStartedActivity();
        RunWarnDetailActivity detail = Robolectric.buildActivity(RunWarnDetailActivity.class, intent).setup().get();
        View droot = detail.getWindow().getDecorView();
        assertEquals("运行告警详情", MaintananceActivityTest.text(droot, R.id.actionbar_title_iv));
        ListView items = (ListView) droot.findViewById(R.id.lv_run_warn);
        // The detail screen loads its own list, so the test waits until the adapter holds two
        // rows.
        assertTrue(StandIn.waitFor(() -> items.getAdapter() != null && items.getAdapter().getCount() == 2));
        // The times field shows 3 while the list holds 2 rows, so that field is not the row count.
        assertEquals("3", MaintananceActivityTest.text(droot, R.id.text_run_warn_times));
        View row = items.getAdapter().getView(0, null, items);
        // Each occurrence shows the date and the clock time joined by two tab characters.
        assertEquals("2026-12-17\t\t08:15:00", MaintananceActivityTest.text(row, R.id.text_detail_item_time));

        // the pump of the alarm list has its own thirty days
        View pumpTab = OperaConditionFragmentTest.open("3001");
        pumpTab.findViewById(R.id.ll_run_alarm).performClick();
        RunWarnActivity pump = Robolectric.buildActivity(RunWarnActivity.class, shadowOf((Activity) pumpTab.getContext()).getNextStartedActivity()).setup().get();
        assertTrue(StandIn.waitFor(() -> "2".equals(MaintananceActivityTest.text(pump.getWindow().getDecorView(), R.id.text_run_warn_time))));
    }
}
