/*
 * Checks the Manage tab's profile block against the PlatformServer. It covers the nick and role
 * text, whether the project row shows, and the screens the edit, feedback and setting rows start.
 * open starts the server with a seed edit, opens the main screen and switches to the tab. It
 * stores the server, controller, activity and tab view in fields that each test reads and tearDown
 * releases. Tests then wait for asynchronous loads through StandIn.waitFor and MainScreen.shows,
 * and read started intents from the activity's shadow.
 */
package com.cyvomex.phone_runze.index.view.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;
import com.cyvomex.phone_runze.attestat.activity.PersonInfoResetActivity;
import com.cyvomex.phone_runze.attestat.model.PersonInfo;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.index.MainScreen;
import com.cyvomex.phone_runze.index.activity.CyvoMexMainActivity;
import com.cyvomex.phone_runze.setting.activity.FeedBackActivity;
import com.cyvomex.phone_runze.setting.activity.SettingActivity;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Consumer;

import standin.PlatformServer;

/** The Manage tab shows the user's profile from the server; the rows NewManageCenterViewTest leaves open their screens. */
@RunWith(RobolectricTestRunner.class)
public class NewManageCenterViewProfileTest {
    private PlatformServer server;
    private ActivityController<CyvoMexMainActivity> main;
    private CyvoMexMainActivity a;
    private NewManageCenterView manage;

    /**
     * Every test calls this first; tearDown dereferences main and server, which only this method
     * sets.
     */
    private void open(Consumer<JsonObject> edit) throws Exception {
        server = StandIn.start(edit);
        main = MainScreen.open(server);
        a = main.get();
        // Switches to the Manage tab as a user would, through its bottom bar entry.
        a.findViewById(R.id.ll_overview_mine).performClick();
        manage = MainScreen.tab(a, NewManageCenterView.class);
    }

    @After
    public void tearDown() {
        main.pause().stop().destroy();
        server.stop();
        System.clearProperty("runze.baseUrl");
    }

    @Test
    public void theProfileShowsAndEachRowOpensItsScreen() throws Exception {
        // Adds an open update route on the persons collection keyed by userName, so the test can
        // change the profile on the server between loads.
        open(seed -> MainScreen.addRoute(seed, "/getPersonInfo", "/__test/updateUser",
                "{\"op\": \"update\", \"collection\": \"persons\", \"key\": \"userName\", \"open\": true}"));
        assertTrue(StandIn.waitFor(() -> MainScreen.shows(manage, "Zhang Wei")));
        // The role text comes from the same profile answer as the nick.
        assertTrue(MainScreen.shows(manage, "企业管理员"));
        assertEquals(View.VISIBLE, manage.findViewById(R.id.ll_project_info).getVisibility());

        manage.findViewById(R.id.iv_edit_person_info).performClick();
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(PersonInfoResetActivity.class.getName(), edit.getComponent().getClassName());
        // The edit screen receives the loaded PersonInfo as a serializable extra under ID_INTENT,
        // so its nick matches what the tab showed.
        assertEquals("Zhang Wei", ((PersonInfo) edit.getSerializableExtra(Constants.ID_INTENT)).getNick());
        manage.findViewById(R.id.ll_feedback).performClick();
        assertEquals(FeedBackActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        manage.findViewById(R.id.ll_setting).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // coming back to the tab reads the profile again
        MainScreen.post(server, "/__test/updateUser", "{\"userName\": \"13800000001\", \"nick\": \"Zhang Wei (PM)\"}");
        // The update is posted before leaving the tab, so the later wait passes only if the return
        // trip loads the changed nick from the server.
        a.findViewById(R.id.ll_overview_message).performClick();
        a.findViewById(R.id.ll_overview_mine).performClick();
        assertTrue(StandIn.waitFor(() -> MainScreen.shows(manage, "Zhang Wei (PM)")));
    }

    @Test
    public void aProfileWithoutTheProjectShowsNoProjectRow() throws Exception {
        open(seed -> {
            // Skips the edit when the seed has no persons collection; the first person is the user
            // signed in.
            if (seed.getAsJsonObject("store").has("persons")) {
                seed.getAsJsonObject("store").getAsJsonArray("persons").get(0).getAsJsonObject()
                        .addProperty("company_show", false);
            }
        });
        // Waiting for the nick first ensures the profile has loaded before the row's visibility is
        // judged.
        assertTrue(StandIn.waitFor(() -> MainScreen.shows(manage, "Zhang Wei")));
        // GONE rather than INVISIBLE, so the row takes no space when company_show is false.
        assertEquals(View.GONE, manage.findViewById(R.id.ll_project_info).getVisibility());
    }

    @Test
    public void aServerErrorShowsItsMessageAndTheLoadFailedState() throws Exception {
        // With the route removed, the server's error text is what reaches the user.
        open(seed -> seed.getAsJsonObject("routes").remove("/getPersonInfo"));
        assertTrue(StandIn.waitFor(() -> MainScreen.shows(manage, "加载失败，点击重试")));
        // The toast shows the server's error message as it was returned.
        assertEquals("no such path: /getPersonInfo", ShadowToast.getTextOfLatestToast());
    }
}
