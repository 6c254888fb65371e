/*
 * Opens the strategy lists from device 5001's running-condition tab and checks them against the
 * server. The maintenance list shows two strategies. One is deleted through the confirm dialog,
 * after which the server keeps only ms-2. The patrol list shows one strategy. Row lookups go
 * through BootStrategyActivityTest.rows and row, which take the activity and the id of its
 * pull-to-refresh list.
 */
package com.cyvomex.phone_runze.server.condition.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;
import com.cyvomex.phone_runze.server.condition.fragment.OperaConditionFragmentTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.PlatformServer;

/** The maintenance and patrol strategies of a device, listed from the hub; one deleted. */
@RunWith(RobolectricTestRunner.class)
public class MaintainStrategyActivityTest {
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
    public void listsBothKindsAndDeletesAMaintenanceStrategy() throws Exception {
        // OperaConditionFragmentTest.open returns only once the tab has loaded, so its icons can
        // be clicked at once.
        View tab = OperaConditionFragmentTest.open("5001");
        tab.findViewById(R.id.icon_maintain_setting).performClick();
        // The tab's host activity records the started Intent, and the strategy activity is built
        // from it by hand.
        Intent intent = shadowOf((Activity) tab.getContext()).getNextStartedActivity();
        MaintainStrategyActivity activity = Robolectric.buildActivity(MaintainStrategyActivity.class, intent).setup().get();
        assertTrue(StandIn.waitFor(() -> BootStrategyActivityTest.rows(activity, R.id.ptr_boot_strategy) == 2));
        View first = BootStrategyActivityTest.row(activity, R.id.ptr_boot_strategy, 0);
        assertEquals("冷机月度保养", MaintananceActivityTest.text(first, R.id.tv_boot_strategy_name));
        // The day and the clock time are joined by two tab characters.
        assertEquals("保养时间：15日\t\t09:00", MaintananceActivityTest.text(first, R.id.tv_boot_strategy_time));
        first.findViewById(R.id.tv_delete_strategy).performClick();
        // Deleting asks first; now_update_tv is the dialog button that confirms, and the row count
        // drops only once the server call has returned.
        ShadowDialog.getLatestDialog().findViewById(R.id.now_update_tv).performClick();
        assertTrue(StandIn.waitFor(() -> BootStrategyActivityTest.rows(activity, R.id.ptr_boot_strategy) == 1));
        assertEquals(1, server.items("maintainStrategies").size());
        // The one stored strategy left is ms-2, so the deleted first row was the other one.
        assertEquals("ms-2", server.items("maintainStrategies").get(0).getAsJsonObject().get("_id").getAsString());

        // The same tab is reused, and getNextStartedActivity now returns the Intent of this second
        // click.
        tab.findViewById(R.id.icon_pratrol_setting).performClick();
        intent = shadowOf((Activity) tab.getContext()).getNextStartedActivity();
        CheckStrategyActivity patrol = Robolectric.buildActivity(CheckStrategyActivity.class, intent).setup().get();
        assertTrue(StandIn.waitFor(() -> BootStrategyActivityTest.rows(patrol, R.id.ptr_boot_strategy) == 1));
        assertEquals("冷机日巡检", MaintananceActivityTest.text(
                BootStrategyActivityTest.row(patrol, R.id.ptr_boot_strategy, 0), R.id.tv_boot_strategy_name));
    }
}
