/*
 * Feeds JPush broadcasts straight to JpushReceiver.onReceive and checks what it does. For an
 * opened notification, it checks which activity starts for the messageType in the extra JSON and
 * which extras it carries. For a custom message, it checks that the main screen's Message list
 * reloads. The open helper delivers the intent with the application as context and reads the
 * recorded start from the application's shadow. The second test serves the Message list from a
 * collection it can append to over HTTP, so a reload shows as a changed row count.
 */
package com.cyvomex.phone_runze.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import cn.jpush.android.api.JPushInterface;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.index.activity.CyvoMexMainActivity;
import com.cyvomex.phone_runze.message.activity.EnergyLogActivity;
import com.cyvomex.phone_runze.message.activity.FaultAlarmActivity;
import com.cyvomex.phone_runze.message.activity.LogDetailsActivity;
import com.cyvomex.phone_runze.message.activity.MsgHitchDetailActivity;
import com.cyvomex.phone_runze.server.projectlist.activity.ProjectManageActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.PlatformServer;

/** The push route: an opened notification starts its type's screen; a custom message reloads the Message tab. */
@RunWith(RobolectricTestRunner.class)
public class JpushReceiverTest {
    private PlatformServer mServer;

    @After
    public void tearDown() {
        if (mServer != null) mServer.stop();
        System.clearProperty("runze.baseUrl");
    }

    /** Delivers the push stand-in's notification-opened broadcast and returns the screen it starts. */
    private static Intent open(String extras) {
        // With the application as context, started activities are recorded on the application's
        // shadow, where the return line reads them.
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED);
        intent.putExtra(JPushInterface.EXTRA_EXTRA, extras);
        new JpushReceiver().onReceive(app, intent);
        // Returns null when the receiver starts nothing.
        return shadowOf(app).getNextStartedActivity();
    }

    private static String screen(Intent started) {
        return started.getComponent().getClassName();
    }

    @Test
    public void anOpenedNotificationStartsTheScreenOfItsType() {
        // Type 3 opens the fault alarm list.
        assertEquals(FaultAlarmActivity.class.getName(), screen(open("{\"messageType\":\"3\"}")));

        // Types 4 and 5 open the same web screen and differ only in the URL extra.
        Intent web = open("{\"messageType\":\"4\"}");
        assertEquals(ProjectManageActivity.class.getName(), screen(web));
        assertEquals("http://web.vendor.example/admin/m/site/alarm/list", web.getStringExtra(Constants.WEB_URL_INTENT));
        assertEquals("http://web.vendor.example/admin/m/site/inspection/list",
                open("{\"messageType\":\"5\"}").getStringExtra(Constants.WEB_URL_INTENT));

        // Type 1 passes the message _id on as ID_INTENT to the log detail screen.
        Intent log = open("{\"_id\":\"log-2026-11\",\"messageType\":\"1\"}");
        assertEquals(LogDetailsActivity.class.getName(), screen(log));
        assertEquals("log-2026-11", log.getStringExtra(Constants.ID_INTENT));

        // Type 6 maps three fields: _id to ID_INTENT, edlId to CODE_INTENT, and the type itself,
        // as a string, to FLAG_INTENT.
        Intent fault = open("{\"_id\":\"edp-21\",\"messageType\":\"6\",\"edlId\":\"eei-9\"}");
        assertEquals(MsgHitchDetailActivity.class.getName(), screen(fault));
        assertEquals("edp-21", fault.getStringExtra(Constants.ID_INTENT));
        assertEquals("eei-9", fault.getStringExtra(Constants.CODE_INTENT));
        assertEquals("6", fault.getStringExtra(Constants.FLAG_INTENT));

        // Type 2 starts no screen, so nothing is recorded.
        assertNull(open("{\"messageType\":\"2\"}"));

        // A type not handled above, 8 here, opens the energy log screen with the type parsed to an
        // int extra.
        Intent other = open("{\"messageType\":\"8\"}");
        assertEquals(EnergyLogActivity.class.getName(), screen(other));
        assertEquals(8, other.getIntExtra(Constants.ENERGY_TYPE_INTENT, 0));
    }

    @Test
    public void aCustomMessageReloadsTheMessageTab() throws Exception {
        // the Message tab's list served here from a collection the test can add to
        mServer = StandIn.start(seed -> {
            JsonObject routes = seed.getAsJsonObject("routes");
            // The seed's route is removed first; the replacement below is added only when the seed
            // has /getMessageData.
            routes.remove("/getMessageType");
            if (routes.has("/getMessageData")) {
                // A list route over testTypes, seeded below with one category, so the tab first
                // shows one row.
                routes.add("/getMessageType", JsonParser.parseString("{\"op\":\"list\",\"collection\":\"testTypes\"}"));
                // An add route on the same collection, which the test posts to later.
                routes.add("/addTestType", JsonParser.parseString("{\"op\":\"add\",\"collection\":\"testTypes\",\"open\":true}"));
                JsonArray types = new JsonArray();
                types.add(JsonParser.parseString("{\"title\":\"故障告警\",\"messageType\":3,\"createTime\":\"2026-12-16 08:12\"}"));
                seed.getAsJsonObject("store").add("testTypes", types);
                // the archives tab's drawing list, which reads a list out of every answer
                routes.add("/getProjectDrawings", JsonParser.parseString("{\"op\":\"static\",\"data\":[]}"));
            }
        });
        StandIn.signIn(mServer);
        CyvoMexMainActivity main = Robolectric.buildActivity(CyvoMexMainActivity.class).setup().get();
        // The Message tab's list is found directly on the activity, since the tab is built with
        // it.
        ListView rows = (ListView) main.findViewById(R.id.list_new_msg_center);
        assertTrue(StandIn.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1));
        // the Message tab counts as in front once it has been selected
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager_main_show_rl);
        // Selecting page 1 and then page 0 fires a page-selected change back onto page 0, which
        // setCurrentItem(0) alone would not, since 0 is already current.
        pager.setCurrentItem(1);
        pager.setCurrentItem(0);

        // The second category is stored on the server before the push arrives, so the reload has a
        // new row to show.
        HttpURLConnection c = (HttpURLConnection) new URL(mServer.baseUrl() + "/addTestType").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write("{\"title\":\"巡检\",\"messageType\":5,\"createTime\":\"2026-12-16 10:00\"}".getBytes(StandardCharsets.UTF_8));
        // A 200 answer confirms the add route accepted the new category.
        assertEquals(200, c.getResponseCode());

        // A custom message carrying messageType 5, delivered with the main activity as context.
        Intent custom = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED);
        custom.putExtra(JPushInterface.EXTRA_MESSAGE, "新的巡检任务");
        custom.putExtra(JPushInterface.EXTRA_EXTRA, "{\"messageType\":\"5\"}");
        new JpushReceiver().onReceive(main, custom);
        // Two rows means the tab fetched its list again after the broadcast.
        assertTrue(StandIn.waitFor(() -> rows.getAdapter().getCount() == 2));
    }
}
