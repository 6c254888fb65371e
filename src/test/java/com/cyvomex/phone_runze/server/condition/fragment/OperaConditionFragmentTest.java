/*
 * Checks the running-condition tab of the device detail screen, and offers open and text as
 * helpers that the activity tests use to reach that tab. open builds the detail screen from the
 * Intent that TipUtil.toDeviceDetailActivity starts. It then waits for the pager's first fragment
 * to have a view and for that view's alarm count to be filled. The tests check the shown boot
 * strategy, boot state and counts for device 5001 and the saving of its boot state. They also
 * check that device 3001, which has no boot strategy, refuses the toggle.
 */
package com.cyvomex.phone_runze.server.condition.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;
import com.cyvomex.phone_runze.common.utils.TipUtil;
import com.cyvomex.phone_runze.server.point.activity.DeviceDetailActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.PlatformServer;

/** A device's running condition (the detail's 运行状况 tab) and saving its boot state. */
@RunWith(RobolectricTestRunner.class)
public class OperaConditionFragmentTest {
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

    /** The device's detail as the Device tab opens it; answers its 运行状况 tab once loaded. */
    public static View open(String edpId) throws Exception {
        // A bare Activity acts as the caller, only so that the Intent started by TipUtil can be
        // captured.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        TipUtil.toDeviceDetailActivity(caller, edpId, "设备");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        DeviceDetailActivity activity = Robolectric.buildActivity(DeviceDetailActivity.class, intent).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager_repair_record);
        // The adapter and the fragment's view appear after setup, so both are polled. getItem(0)
        // must return the fragment the pager shows, or its view stays null and the wait fails.
        assertTrue(StandIn.waitFor(() -> pager.getAdapter() != null
                && ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView() != null));
        View tab = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        // An empty alarm count means the condition data has not arrived yet; once it is filled,
        // callers can read the tab.
        assertTrue(StandIn.waitFor(() -> text(tab, R.id.tv_running_alarm_times).length() > 0));
        return tab;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheConditionAndSavesTheBootState() throws Exception {
        View tab = open("5001");
        assertEquals("工作日开机", text(tab, R.id.tv_boot_policy_name));
        assertEquals("08:00-18:00", text(tab, R.id.tv_boot_policy_time));
        assertEquals("设备开启", text(tab, R.id.tv_device_open));
        // The boot time line joins a fixed label with the date and time of the current boot.
        assertEquals("本次开机时间：2026-12-17 08:00:00", text(tab, R.id.tv_boot_time));
        assertEquals("5", text(tab, R.id.tv_running_alarm_times));
        assertEquals("2", text(tab, R.id.tv_maintain_num));

        CheckBox box = (CheckBox) tab.findViewById(R.id.cb_open_device);
        assertTrue(box.isChecked());
        // Unchecking the box sends the off state to the server, and the label turns to 设备关闭 once
        // the call returns.
        box.performClick();
        assertTrue(StandIn.waitFor(() -> "设备关闭".equals(text(tab, R.id.tv_device_open))));
        // The new boot log is at index 1, after the one already stored. It carries state 2, the
        // boot strategy id bs-1 and the device id.
        JsonObject log = server.items("bootLogs").get(1).getAsJsonObject();
        assertEquals(2, log.get("state").getAsInt());
        assertEquals("bs-1", log.get("_id").getAsString());
        assertEquals("5001", log.get("edpId").getAsString());
    }

    @Test
    public void withoutABootStrategyTheToggleIsRefused() throws Exception {
        View tab = open("3001");
        assertEquals("暂无开机策略", text(tab, R.id.tv_boot_policy_name));
        CheckBox box = (CheckBox) tab.findViewById(R.id.cb_open_device);
        boolean before = box.isChecked();
        box.performClick();
        assertEquals("请先添加启动开机策略", ShadowToast.getTextOfLatestToast());
        // The click is undone: the box keeps its earlier state, and bootLogs still holds its
        // single entry.
        assertEquals(before, box.isChecked());
        assertEquals(1, server.items("bootLogs").size());
    }
}
