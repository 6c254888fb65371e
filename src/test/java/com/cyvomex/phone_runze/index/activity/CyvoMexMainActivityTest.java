/*
 * Tests the main activity through MainScreen, which signs in and opens it on the Message tab. The
 * tests cover tab-bar clicks and label colours, the version-check dialog, a pushed message handed
 * to JpushReceiver, and EventBus events that switch tabs or reload them. When a test needs the
 * server's data to change mid-test, its seed callback adds a test route, and the test posts to it
 * with MainScreen.post before triggering the reload. The controller is kept in a field so that
 * tearDown can pause, stop and destroy the activity before stopping the server.
 */
package com.cyvomex.phone_runze.index.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;
import com.cyvomex.phone_runze.common.model.EventBeen;
import com.cyvomex.phone_runze.index.MainScreen;
import com.cyvomex.phone_runze.index.view.device.DeviceView;
import com.cyvomex.phone_runze.index.view.message.NewMsgCenterView;
import com.cyvomex.phone_runze.index.view.mine.NewManageCenterView;
import com.cyvomex.phone_runze.jpush.JpushReceiver;

import cn.jpush.android.api.JPushInterface;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.PlatformServer;

/** The main screen, its tab bar, the events and pushed messages it listens to, its update check. */
@RunWith(RobolectricTestRunner.class)
public class CyvoMexMainActivityTest {
    private PlatformServer server;
    private ActivityController<CyvoMexMainActivity> main;

    @After
    public void tearDown() {
        // main stays null when a test fails before MainScreen.open returns.
        if (main != null) main.pause().stop().destroy();
        server.stop();
        System.clearProperty("runze.baseUrl");
    }

    @Test
    public void theTabBarSwitchesBetweenTheFiveTabs() throws Exception {
        server = StandIn.start();
        main = MainScreen.open(server);
        CyvoMexMainActivity a = main.get();
        ViewPager pager = (ViewPager) a.findViewById(R.id.viewpager_main_show_rl);
        // five tabs, the overview as a sixth page that the analysis tab opens, the energy comparison a seventh
        assertEquals(7, pager.getAdapter().getCount());
        int[] tabs = {R.id.ll_overview_message, R.id.ll_overview_device, R.id.ll_overview_analysis,
                R.id.ll_overview_archives, R.id.ll_overview_mine};
        int[] labels = {R.id.tv_overview_message, R.id.tv_overview_device, R.id.tv_overview_analysis,
                R.id.tv_overview_archives, R.id.tv_overview_mine};
        // The tabs are clicked from last to first, so each click moves the pager off the page
        // before and the loop ends on Message. Each selected label must take cancel_text_color.
        for (int i = tabs.length - 1; i >= 0; i--) {
            a.findViewById(tabs[i]).performClick();
            assertEquals(i, pager.getCurrentItem());
            assertEquals(ContextCompat.getColor(a, R.color.cancel_text_color),
                    ((TextView) a.findViewById(labels[i])).getCurrentTextColor());
        }
        // every tab loaded what the stand-in holds
        assertTrue(MainScreen.shows(MainScreen.tab(a, DeviceView.class), "华东示范园区"));
        assertTrue(MainScreen.shows(MainScreen.tab(a, NewManageCenterView.class), "Zhang Wei"));
        // the seeded version is the installed one: no update prompt
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aNewerVersionAtTheServerIsOfferedOnOpening() throws Exception {
        // Raising the first seeded version to 2 makes the server offer a version that differs from
        // the installed one, so opening the screen shows the prompt.
        server = StandIn.start(seed -> {
            if (seed.getAsJsonObject("store").has("versions")) {
                seed.getAsJsonObject("store").getAsJsonArray("versions").get(0).getAsJsonObject().addProperty("version", "2");
            }
        });
        main = MainScreen.open(server);
        // The dialog only appears once the version request answers, so the test waits for it
        // before reading its title.
        StandIn.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("发现新版本（2），是否更新？", ((TextView) dialog.findViewById(R.id.new_version_name_tv)).getText().toString());
    }

    @Test
    public void aPushedMessageReloadsTheMessageTab() throws Exception {
        // addRoute only adds the update route to the seed file that already serves
        // /getMessageType; that route updates the messageTypes collection, keyed by messageType.
        server = StandIn.start(seed -> MainScreen.addRoute(seed, "/getMessageType", "/__test/updateMessageType",
                "{\"op\": \"update\", \"collection\": \"messageTypes\", \"key\": \"messageType\", \"open\": true}"));
        main = MainScreen.open(server);
        CyvoMexMainActivity a = main.get();
        // back on the Message tab, the screen takes pushed messages
        a.findViewById(R.id.ll_overview_device).performClick();
        a.findViewById(R.id.ll_overview_message).performClick();
        // The server's data changes here, but the tab does not show it until something reloads it,
        // as the assertFalse below confirms.
        MainScreen.post(server, "/__test/updateMessageType", "{\"messageType\": 3, \"content\": \"2号水泵 缺相报警\", \"unreadCount\": 3}");
        NewMsgCenterView messages = MainScreen.tab(a, NewMsgCenterView.class);
        assertFalse(MainScreen.shows(messages, "2号水泵 缺相报警"));

        Intent push = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED);
        push.putExtra(JPushInterface.EXTRA_MESSAGE, "fault");
        // The receiver is called directly, with the activity as context and an
        // ACTION_MESSAGE_RECEIVED intent carrying fault as its message, the way a push delivery
        // would reach it.
        new JpushReceiver().onReceive(a, push);
        assertTrue(StandIn.waitFor(() -> MainScreen.shows(messages, "2号水泵 缺相报警")));
        // The unread count of 3 posted above must show as well.
        assertTrue(MainScreen.shows(messages, "3"));
    }

    @Test
    public void itsEventsShowTheDeviceTabAndReloadTheDeviceAndManageTabs() throws Exception {
        server = StandIn.start(seed -> {
            MainScreen.addRoute(seed, "/getDeviceCompanyInfo", "/__test/updateDeviceCompany",
                    "{\"op\": \"update\", \"collection\": \"deviceCompanies\", \"key\": \"company_id\", \"open\": true}");
            MainScreen.addRoute(seed, "/getPersonInfo", "/__test/updateUser",
                    "{\"op\": \"update\", \"collection\": \"persons\", \"key\": \"userName\", \"open\": true}");
        });
        main = MainScreen.open(server);
        CyvoMexMainActivity a = main.get();
        // TO_DEVICE_VIEW_EVENT must move the pager to page 1, the Device tab, without any waiting.
        EventBus.getDefault().post(new EventBeen<String>(EventBeen.TO_DEVICE_VIEW_EVENT));
        assertEquals(1, ((ViewPager) a.findViewById(R.id.viewpager_main_show_rl)).getCurrentItem());

        DeviceView devices = MainScreen.tab(a, DeviceView.class);
        // The company name is changed at the server first, and ADD_POINT_EQUIPMENT then triggers
        // the Device tab's reload, which picks the new name up.
        MainScreen.post(server, "/__test/updateDeviceCompany", "{\"company_id\": 100, \"company_name\": \"华东示范园区（二期）\"}");
        EventBus.getDefault().post(new EventBeen<String>(EventBeen.ADD_POINT_EQUIPMENT));
        assertTrue(StandIn.waitFor(() -> MainScreen.shows(devices, "华东示范园区（二期）")));

        NewManageCenterView manage = MainScreen.tab(a, NewManageCenterView.class);
        // The update is keyed by userName; ADD_SERVER_EVENT then reloads the Manage tab, which
        // must show the new userType.
        MainScreen.post(server, "/__test/updateUser", "{\"userName\": \"13800000001\", \"userType\": \"运维工程师\"}");
        EventBus.getDefault().post(new EventBeen<String>(EventBeen.ADD_SERVER_EVENT));
        assertTrue(StandIn.waitFor(() -> MainScreen.shows(manage, "运维工程师")));
    }
}
