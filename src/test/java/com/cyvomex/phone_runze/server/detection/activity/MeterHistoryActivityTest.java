/*
 * Checks what a meter shows inside the device detail screen. openMeter opens device 5001 through
 * TipUtil.toDeviceDetailActivity and waits for the meter view in the third tab. It returns that
 * view and also hands back the device activity through a one-slot array. Each test then clicks a
 * link on the meter view and builds the activity that the click queued on the device screen.
 */
package com.cyvomex.phone_runze.server.detection.activity;

import static com.cyvomex.phone_runze.index.view.summary.PandectViewTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;
import com.cyvomex.phone_runze.common.utils.TipUtil;
import com.cyvomex.phone_runze.server.detection.view.EleMeterDetailView;
import com.cyvomex.phone_runze.server.point.activity.CrossScreenActivity;
import com.cyvomex.phone_runze.server.point.activity.DeviceDetailActivity;
import com.cyvomex.phone_runze.server.point.chart.CustomLineChart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.PlatformServer;

/** A meter's live data in the device's data-monitoring tab, its reading history and one reading. */
@RunWith(RobolectricTestRunner.class)
public class MeterHistoryActivityTest {
    private PlatformServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.signIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
        // Clears the JVM-wide base URL property so it does not carry into the next test.
        System.clearProperty("runze.baseUrl");
    }

    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Pops the oldest intent that from queued and fails early if it names a different screen,
        // before building it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Opens the device's data-monitoring tab and waits for its meter's live data. */
    private EleMeterDetailView openMeter(DeviceDetailActivity[] device) throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Starting from a plain Activity records the detail intent on caller's shadow, where next
        // picks it up.
        TipUtil.toDeviceDetailActivity(caller, "5001", "1#冷水机组");
        // The array slot gets the device activity back to the caller along with the meter view,
        // since the method can return only one value.
        device[0] = next(caller, DeviceDetailActivity.class);
        ViewPager pager = (ViewPager) device[0].findViewById(R.id.viewpager_repair_record);
        assertTrue(StandIn.waitFor(() -> pager.getAdapter() != null));
        // Page index 2 is the data-monitoring tab; checking its title makes a change in tab order
        // fail here.
        assertEquals("数据监测", pager.getAdapter().getPageTitle(2));
        View tab = ((FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView();
        LinearLayout meterData = (LinearLayout) tab.findViewById(R.id.linear_meter_data);
        // A single child showing the meter's live reading means the server data has been bound, so
        // the cast below reads a filled view.
        assertTrue(StandIn.waitFor(() -> meterData.getChildCount() == 1 && shows(meterData, "186.2")));
        return (EleMeterDetailView) meterData.getChildAt(0);
    }

    @Test
    public void aReadingOpensItsHistoryChart() throws Exception {
        DeviceDetailActivity[] device = new DeviceDetailActivity[1];
        // Tapping the ia_tv reading opens that quantity's history chart, started from the device
        // screen.
        openMeter(device).findViewById(R.id.ia_tv).performClick();
        CrossScreenActivity chart = next(device[0], CrossScreenActivity.class);
        assertTrue(shows(chart.getWindow().getDecorView(), "-相电流历史曲线表"));
        CustomLineChart lines = (CustomLineChart) chart.findViewById(R.id.chart1);
        // Chart data is set after loading, so the wait polls until three points are plotted.
        assertTrue(StandIn.waitFor(() -> lines.getData() != null && lines.getData().getYValCount() == 3));
    }

    @Test
    public void theDataMonitoringTabShowsTheMeterAndItsReadingHistory() throws Exception {
        DeviceDetailActivity[] holder = new DeviceDetailActivity[1];
        EleMeterDetailView meter = openMeter(holder);
        DeviceDetailActivity device = holder[0];

        // The view-history link on the meter view starts the reading history list.
        meter.findViewById(R.id.ll_view_history).performClick();
        MeterHistoryActivity history = next(device, MeterHistoryActivity.class);
        View list = history.getWindow().getDecorView();
        // The list is polled until both the day and the meter name appear, which shows the history
        // rows have been bound.
        assertTrue(StandIn.waitFor(() -> shows(list, "2026-12-16") && shows(list, "1#冷水机组电表")));
        assertTrue(shows(list, "更新时间：2026-12-16 12:00:00"));

        ((LinearLayout) history.findViewById(R.id.ll_history_sub_item)).getChildAt(0).performClick();
        // Tapping the first sub-item of the day opens one reading, whose values are awaited below.
        MeterDetailActivity reading = next(history, MeterDetailActivity.class);
        View detail = reading.getWindow().getDecorView();
        assertTrue(StandIn.waitFor(() -> shows(detail, "150.4") && shows(detail, "207980.1")));
    }
}
