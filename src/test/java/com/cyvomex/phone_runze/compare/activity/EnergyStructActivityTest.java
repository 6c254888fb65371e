/*
 * Drives the structure screen end to end under Robolectric. A bare caller activity asks TipUtil to
 * start EnergyStructActivity, and the test builds the screen from the intent that start recorded.
 * It then waits for the day pager to show two sub-items and clicks the first list row. The detail
 * screen is built from the intent that click recorded, and its bar chart is checked. setUp signs
 * in to a fresh PlatformServer from StandIn and tearDown stops it, so no server state carries from
 * one test to the next.
 */
package com.cyvomex.phone_runze.compare.activity;

import static com.cyvomex.phone_runze.index.MainScreen.find;
import static com.cyvomex.phone_runze.index.view.summary.PandectViewTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;
import com.cyvomex.phone_runze.common.utils.TipUtil;
import com.cyvomex.phone_runze.compare.view.SubEnergyStructDetailsView;
import com.cyvomex.phone_runze.compare.view.SubEnergyStructView;
import com.github.mikephil.charting.charts.BarChart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.PlatformServer;

/** Energy use by structure (the overview's 分项能耗结构 entry) and one item's detail. */
@RunWith(RobolectricTestRunner.class)
public class EnergyStructActivityTest {
    /**
     * Created and signed in for each test in setUp, and stopped in tearDown.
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
        // System properties are JVM-wide, so clearing runze.baseUrl keeps this run's value from
        // reaching tests run later in the same JVM.
        System.clearProperty("runze.baseUrl");
    }

    @Test
    public void theStructureShowsTheItemsAndARowOpensItsDetail() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // the overview's grid: electricity page (type 1), entry 分项能耗结构 (relation 1)
        TipUtil.toEnergyStructActivity(caller, 1, "1");
        // The caller is a plain Activity, so the start is only recorded, not followed. The screen
        // is built from that intent by hand so that it keeps the extras TipUtil put in.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        EnergyStructActivity screen = Robolectric.buildActivity(EnergyStructActivity.class, intent).setup().get();
        assertEquals("分项用电", ((TextView) screen.findViewById(R.id.actionbar_title_iv)).getText().toString());
        View pages = screen.findViewById(R.id.viewpager_struct_day);
        // Both item names must show before the list is read, because the rows arrive from the
        // server after setup has returned.
        assertTrue(StandIn.waitFor(() -> shows(pages, "空调用电") && shows(pages, "照明插座用电")));
        SubEnergyStructView today = find(pages, SubEnergyStructView.class);
        ListView rows = (ListView) today.findViewById(R.id.list_sub_struct_time);
        assertTrue(StandIn.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0));

        // getView with a null convertView builds a fresh row. The click goes to the row view
        // itself rather than through the ListView's item-click path, so it exercises the row's own
        // listener.
        rows.getAdapter().getView(0, null, rows).performClick();
        Intent detailIntent = shadowOf(screen).getNextStartedActivity();
        assertEquals(EnergyStructDetailsActivity.class.getName(), detailIntent.getComponent().getClassName());
        EnergyStructDetailsActivity detail = Robolectric.buildActivity(EnergyStructDetailsActivity.class, detailIntent).setup().get();
        assertEquals("空调用电", ((TextView) detail.findViewById(R.id.actionbar_title_iv)).getText().toString());
        View detailPages = detail.findViewById(R.id.viewpager_struct_day);
        assertTrue(StandIn.waitFor(() -> {
            BarChart chart = find(detailPages, BarChart.class);
            // The chart is looked up inside the condition, so a chart the pager adds later is
            // still found. Three y-values is the count the detail data gives for this item.
            return chart != null && chart.getData() != null && chart.getData().getYValCount() == 3;
        }));
        assertTrue(shows(detailPages, "能耗kWh"));
    }
}
