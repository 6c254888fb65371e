/*
 * Covers the meter monitoring list: opening it as the service grid and the per-row next-level
 * button do, opening a meter's reading, narrowing the list by type or area through FilterActivity,
 * and the fault list. Every screen is built with Robolectric from the intent the previous screen
 * queued. Lists are read only after StandIn.waitFor sees the expected row count, because their
 * rows come from the server that setUp starts and signs in to.
 */
package com.cyvomex.phone_runze.server.detection.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.utils.TipUtil;
import com.cyvomex.phone_runze.data.model.DataManageInfo;
import com.cyvomex.phone_runze.index.MainScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import standin.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class MeterDetectionActivityTest {
    private PlatformServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.signIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
        // Clears the JVM-wide base URL property so it does not reach the next test's server.
        System.clearProperty("runze.baseUrl");
    }

    private static MeterDetectionActivity open(Activity from, int rows) throws Exception {
        // Takes the oldest intent queued on from's shadow, so callers must open screens in the
        // order they were started.
        MeterDetectionActivity screen = Robolectric.buildActivity(MeterDetectionActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.list_slide_drag);
        // Waiting on an exact row count, not just a non-null adapter, makes sure the server's rows
        // have arrived before callers read them.
        assertTrue(StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows));
        return screen;
    }

    private static String meter(MeterDetectionActivity screen, int row) {
        ListView list = (ListView) screen.findViewById(R.id.list_slide_drag);
        // getView with a null convertView inflates a new row for the position, so rows off the
        // visible area can be read too.
        View view = list.getAdapter().getView(row, null, list);
        return ((TextView) view.findViewById(R.id.text_meter_name)).getText().toString();
    }

    @Test
    public void metersShownFilteredByTypeAndOpened() throws Exception {
        // as the service grid's id 11 opens it
        Activity grid = Robolectric.buildActivity(Activity.class).setup().get();
        // A null DataManageInfo opens the top level of meters, which has two rows.
        TipUtil.toMeterDetectionActivity(grid, null, false);
        MeterDetectionActivity screen = open(grid, 2);
        assertEquals("总进线电表", meter(screen, 0));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.actionbar_icon_add).getVisibility()); // the server marks a fault

        ListView list = (ListView) screen.findViewById(R.id.list_slide_drag);
        // A null view is enough because only the position and id reach the click listener. Row 0
        // is the electric meter, and its id 101 travels in the intent.
        list.performItemClick(null, 0, 0);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(MeterDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("总进线电表", detail.getStringExtra(Constants.NAME_INTENT));
        assertEquals(101, detail.getIntExtra(Constants.EDM_ID_INTENT, 0));
        MeterDetailActivity reading = Robolectric.buildActivity(MeterDetailActivity.class, detail).setup().get();
        // The reading screen loads its values after start, so the check polls the whole decor view
        // for the expected reading.
        assertTrue(StandIn.waitFor(() -> MainScreen.shows(reading.getWindow().getDecorView(), "402.1")));
        list.performItemClick(null, 1, 1); // a water meter shows its flow rate
        MeterDetailActivity water = Robolectric.buildActivity(MeterDetailActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        assertTrue(StandIn.waitFor(() -> MainScreen.shows(water.getWindow().getDecorView(), "12.6")));

        screen.findViewById(R.id.actionbar_setting_iv).performClick();
        // The settings icon starts FilterActivity for a result. The recorded request keeps the
        // intent needed to hand that result back.
        ShadowActivity.IntentForResult forFilter = shadowOf(screen).getNextStartedActivityForResult();
        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class, forFilter.intent).setup().get();
        ListView types = (ListView) filter.findViewById(R.id.lv_select_type);
        assertTrue(StandIn.waitFor(() -> types.getAdapter() != null && types.getAdapter().getCount() == 2));
        ((CheckBox) types.getAdapter().getView(1, null, types).findViewById(R.id.image_item_select_state)).setChecked(true);
        assertTrue(filter.isFinishing());
        // Robolectric does not pass one built activity's result to another, so the filter's result
        // code and data are handed to screen here, and screen then reloads its list.
        shadowOf(screen).receiveResult(forFilter.intent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        // After filtering by the second type, one row remains: the water meter.
        assertTrue(StandIn.waitFor(() -> list.getAdapter().getCount() == 1 && "总水表".equals(meter(screen, 0))));
    }

    @Test
    public void nextLevelAndFaultListComeFromTheServer() throws Exception {
        Activity grid = Robolectric.buildActivity(Activity.class).setup().get();
        TipUtil.toMeterDetectionActivity(grid, null, false);
        MeterDetectionActivity screen = open(grid, 2);

        // the row's "查看下一级" menu button
        DataManageInfo first = new DataManageInfo();
        first.setEdmId(101);
        // An info carrying edm id 101 asks for the meters below the first meter; that level has
        // one row.
        TipUtil.toMeterDetectionActivity(screen, first, false);
        MeterDetectionActivity level = open(screen, 1);
        assertEquals("1号楼电表", meter(level, 0));
        DataManageInfo second = new DataManageInfo();
        second.setEdmId(102);
        // Meter 102 has nothing below it, so its screen shows the empty-state text instead of
        // rows.
        TipUtil.toMeterDetectionActivity(level, second, false);
        MeterDetectionActivity none = Robolectric.buildActivity(MeterDetectionActivity.class, shadowOf(level).getNextStartedActivity()).setup().get();
        assertTrue(StandIn.waitFor(() -> MainScreen.shows(none.getWindow().getDecorView(), "暂无数据")));

        // The add icon, shown when the server reports a fault, opens the fault list. open takes
        // screen's next queued intent, which is this one, because the next-level intent started
        // from screen earlier was already consumed.
        screen.findViewById(R.id.actionbar_icon_add).performClick();
        MeterDetectionActivity faults = open(screen, 1);
        assertEquals("故障列表", ((TextView) faults.findViewById(R.id.actionbar_title_iv)).getText().toString());
        assertEquals("总水表", meter(faults, 0));
    }

    @Test
    public void filterByAreaListsTheAreas() throws Exception {
        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class).setup().get();
        filter.findViewById(R.id.rl_filter_type).performClick();
        // Tapping the filter type row shows a choice dialog, and its area entry switches the
        // filter to areas.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_area).performClick();
        assertEquals("区域", ((TextView) filter.findViewById(R.id.tv_filter_type)).getText().toString());
        LinearLayout areas = (LinearLayout) filter.findViewById(R.id.ll_select_area);
        // Areas are added as child views of a LinearLayout rather than through an adapter, so the
        // wait counts children.
        assertTrue(StandIn.waitFor(() -> areas.getChildCount() > 0));
        assertEquals("A座", ((TextView) areas.getChildAt(0).findViewById(R.id.text_item_select_name)).getText().toString());
        ((CheckBox) areas.getChildAt(0).findViewById(R.id.image_item_select_state)).setChecked(true);
        // Checking an area writes the result at once: the area id 301 and a false flag, read here
        // from the filter's recorded result intent.
        assertEquals(301, shadowOf(filter).getResultIntent().getIntExtra(Constants.ID_INTENT, 0));
        assertEquals(false, shadowOf(filter).getResultIntent().getBooleanExtra(Constants.FLAG_INTENT, true));
    }
}
