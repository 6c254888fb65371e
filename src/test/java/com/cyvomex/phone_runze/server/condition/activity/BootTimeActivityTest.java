/*
 * Checks device 5001's boot-time log against a signed-in PlatformServer after the tab's power
 * checkbox is clicked. The click leads the server to store a second boot log, and only then is the
 * log screen opened from the tab. The rows are read through the boot strategy test's row helpers.
 * The test asserts the first row's state, off time and operator, and the second row's state.
 */
package com.cyvomex.phone_runze.server.condition.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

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

/** The boot-time log, with the state just saved on the hub. */
@RunWith(RobolectricTestRunner.class)
public class BootTimeActivityTest {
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
    public void listsTheBootTimesWithTheOneJustSaved() throws Exception {
        View tab = OperaConditionFragmentTest.open("5001");
        ((CheckBox) tab.findViewById(R.id.cb_open_device)).performClick();
        assertTrue(StandIn.waitFor(() -> server.items("bootLogs").size() == 2));
        tab.findViewById(R.id.ll_boot_time).performClick();
        Intent intent = shadowOf((Activity) tab.getContext()).getNextStartedActivity();
        assertEquals(BootTimeActivity.class.getName(), intent.getComponent().getClassName());
        BootTimeActivity activity = Robolectric.buildActivity(BootTimeActivity.class, intent).setup().get();
        // Both logs are listed in the ptr_boot_time list.
        assertTrue(StandIn.waitFor(() -> BootStrategyActivityTest.rows(activity, R.id.ptr_boot_time) == 2));
        View first = BootStrategyActivityTest.row(activity, R.id.ptr_boot_time, 0);
        assertEquals("已结束", MaintananceActivityTest.text(first, R.id.tv_run_state));
        assertEquals("2026-12-16 18:00:00", MaintananceActivityTest.text(first, R.id.tv_off_time));
        assertEquals("Zhang Wei", MaintananceActivityTest.text(first, R.id.tv_shutdowm_operator));
        // The second row also reads 已结束, like the first.
        assertEquals("已结束", MaintananceActivityTest.text(BootStrategyActivityTest.row(activity, R.id.ptr_boot_time, 1), R.id.tv_run_state));
    }
}
