/*
 * Drives the main screen's Message tab against a PlatformServer from StandIn, checking the
 * category rows the tab builds from /getMessageType and the screens their clicks start. The first
 * test reads the list through MainScreen helpers and the rows' text views, then clicks rows and
 * reads the intents Robolectric recorded on the activity. The second removes the route so the
 * tab's load fails. Each test assigns server and main, which tearDown releases together with the
 * base-URL system property.
 */
package com.cyvomex.phone_runze.index.view.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.index.MainScreen;
import com.cyvomex.phone_runze.index.activity.CyvoMexMainActivity;
import com.cyvomex.phone_runze.message.activity.EnergyLogActivity;
import com.cyvomex.phone_runze.message.activity.FaultAlarmActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.PlatformServer;

/** The Message tab lists the message categories with their unread marks; a row opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class NewMsgCenterViewTest {
    private PlatformServer server;
    /**
     * Stays null when a test fails before the screen is built, which is why tearDown checks it
     * before destroying.
     */
    private ActivityController<CyvoMexMainActivity> main;

    @After
    public void tearDown() {
        // Walks the activity through pause, stop and destroy, the reverse of the lifecycle steps
        // setup ran.
        if (main != null) main.pause().stop().destroy();
        server.stop();
        // Cleared so the next test starts without this test's base URL set.
        System.clearProperty("runze.baseUrl");
    }

    @Test
    public void theCategoriesShowTheirUnreadCountsAndOpenTheirMessages() throws Exception {
        // Default seed, so the list holds the seed's three message categories in the seed's order.
        server = StandIn.start();
        main = MainScreen.open(server);
        CyvoMexMainActivity a = main.get();
        // MainScreen.tab finds the tab view of the given class; the list inside it is what the
        // assertions read.
        ListView list = (ListView) MainScreen.tab(a, NewMsgCenterView.class).findViewById(R.id.list_new_msg_center);
        assertEquals(3, list.getAdapter().getCount());
        // Row 0 is the alarm category and row 1 the log category, following the order the server
        // returns them in.
        View alarms = list.getChildAt(0);
        View logs = list.getChildAt(1);
        assertEquals("故障报警", text(alarms, R.id.tv_msg_center_item_title));
        // The unread marker is shown, with the count as its text, when the category has unread
        // messages.
        TextView unread = (TextView) alarms.findViewById(R.id.tv_msg_center_item_point);
        assertEquals(View.VISIBLE, unread.getVisibility());
        assertEquals("2", unread.getText().toString());
        // a category without unread messages shows the time of its last one
        assertEquals(View.INVISIBLE, logs.findViewById(R.id.tv_msg_center_item_point).getVisibility());
        // The time text is compared exactly, so it is shown as the server sent it.
        assertEquals("2026-12-15 18:00:00", text(logs, R.id.tv_msg_center_item_time));

        // performItemClick hands the row view, position and id to the list's click listener, as a
        // tap would.
        list.performItemClick(alarms, 0, 0);
        // getNextStartedActivity takes the oldest recorded start, so each click's intent is read
        // once and in click order.
        assertEquals(FaultAlarmActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        list.performItemClick(logs, 1, 1);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(EnergyLogActivity.class.getName(), next.getComponent().getClassName());
        // The log row passes its type as an int extra (1 here; 0 is only the default if absent)
        // and its title as the screen name.
        assertEquals(1, next.getIntExtra(Constants.ENERGY_TYPE_INTENT, 0));
        assertEquals("项目日志", next.getStringExtra(Constants.NAME_INTENT));
    }

    @Test
    public void aFailedLoadShowsTheLoadFailedState() throws Exception {
        // With the route removed, the server answers the tab's category request with an error.
        server = StandIn.start(seed -> seed.getAsJsonObject("routes").remove("/getMessageType"));
        StandIn.signIn(server);
        // The activity is built after sign-in, so its tabs load against the edited server.
        main = Robolectric.buildActivity(CyvoMexMainActivity.class).setup();
        NewMsgCenterView messages = MainScreen.tab(main.get(), NewMsgCenterView.class);
        // waitFor polls until the condition holds and returns whether it did, so the failed state
        // is checked after the asynchronous load returns.
        assertTrue(StandIn.waitFor(() -> MainScreen.shows(messages, "加载失败，点击重试")));
    }

    /**
     * Reads the text of a row's text view by id as a plain string.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
