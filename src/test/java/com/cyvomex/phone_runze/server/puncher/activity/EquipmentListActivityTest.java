/*
 * Checks the equipment list and the device detail page against the server that StandIn starts,
 * with a user signed in. One test follows a device from the list into its detail page, ledger tab
 * and output chart. The other two break one request or the whole server and check how the detail
 * page shows the failure. Both of those tests open the detail page directly with device id 9003.
 */
package com.cyvomex.phone_runze.server.puncher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.index.MainScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.PlatformServer;

/** The service grid's equipment list shows the devices; one opens its detail with its tabs and its output chart. */
@RunWith(RobolectricTestRunner.class)
public class EquipmentListActivityTest {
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
    public void aDeviceOpensItsDetailAndOutputChart() throws Exception {
        EquipmentListActivity list = Robolectric.buildActivity(EquipmentListActivity.class).setup().get();
        View root = list.getWindow().getDecorView();
        // The list loads asynchronously, so the test waits for the device name before clicking row
        // 0.
        assertTrue(StandIn.waitFor(() -> MainScreen.shows(root, "注塑机A")));
        ListView lv = (ListView) list.findViewById(R.id.lv_equipment);
        lv.performItemClick(null, 0, 0);
        Intent next = shadowOf(list).getNextStartedActivity();
        // A missing extra would read as the default 0, which fails the assertion.
        assertEquals(9003, next.getIntExtra(Constants.ID_INTENT, 0));

        EquipmentDetailActivity detail = Robolectric.buildActivity(EquipmentDetailActivity.class, next).setup().visible().get();
        View page = detail.getWindow().getDecorView();
        assertTrue(MainScreen.shows(page, "注塑机A"));
        assertTrue(StandIn.waitFor(() -> MainScreen.shows(page, "台账信息")));
        // "1100" appears only once the output report has been loaded into the chart.
        assertTrue(StandIn.waitFor(() -> MainScreen.shows(page, "1100")));

        list.findViewById(R.id.actionbar_right_text).performClick();
        assertEquals(AddEquipmentActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anOutputReportTheServerRefusesShowsTheFailedState() throws Exception {
        server.stop();
        // Removing the report route from the seed makes that one request fail, while the rest of
        // the detail page still loads.
        server = StandIn.start(seed -> seed.getAsJsonObject("routes").remove("/getEdProductionEquipmentDateReport"));
        StandIn.signIn(server);
        Intent open = new Intent().putExtra(Constants.ID_INTENT, 9003).putExtra(Constants.NAME_INTENT, "注塑机A");
        EquipmentDetailActivity detail = Robolectric.buildActivity(EquipmentDetailActivity.class, open).setup().visible().get();
        View page = detail.getWindow().getDecorView();
        assertTrue(StandIn.waitFor(() -> MainScreen.shows(page, "台账信息")));
        // The ledger tab is awaited first, and the chart must then show the load-failed text
        // instead of staying empty.
        assertTrue(StandIn.waitFor(() -> MainScreen.shows(page, detail.getString(R.string.common_load_failed))));
    }

    @Test
    public void aFailedDetailLoadHidesTheLoadingView() throws Exception {
        // With the server stopped, the detail request fails, and the loading view must still end
        // up GONE.
        server.stop();
        Intent open = new Intent().putExtra(Constants.ID_INTENT, 9003).putExtra(Constants.NAME_INTENT, "注塑机A");
        EquipmentDetailActivity detail = Robolectric.buildActivity(EquipmentDetailActivity.class, open).setup().get();
        View loading = detail.findViewById(R.id.rl_loadingView);
        assertTrue(StandIn.waitFor(() -> loading.getVisibility() == View.GONE));
    }
}
