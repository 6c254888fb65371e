/*
 * Checks logging in through LoginActivity against a PlatformServer that StandIn.start() opens
 * before each test, using the seeded accounts 13800000001 and 13800000002. logIn fills and submits
 * the form. reachesMainScreen waits for the next started activity and compares it with
 * CyvoMexMainActivity, and other test classes call both static helpers. Results are read from
 * started intents, toasts, the "config_file" preferences, the LoginManager singleton and the log.
 */
package com.cyvomex.phone_runze.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;
import com.cyvomex.phone_runze.index.activity.CyvoMexMainActivity;
import com.cyvomex.phone_runze.index.view.mine.NewManageCenterView;
import com.cyvomex.phone_runze.login.manager.LoginManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import standin.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private PlatformServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("runze.baseUrl");
    }

    /** Types an account and a password into a fresh LoginActivity and presses log in. */
    static LoginActivity logIn(String account, String password) {
        // A fresh activity on each call, so intents started by an earlier instance are not read
        // back.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.activity_login_user_et)).setText(account);
        ((EditText) login.findViewById(R.id.activity_login_pwd_et)).setText(password);
        login.findViewById(R.id.activity_login_click_tv).performClick();
        return login;
    }

    /** Logs in and tells whether the main screen opened. */
    static boolean reachesMainScreen(String account, String password) throws InterruptedException {
        LoginActivity login = logIn(account, password);
        // The waitFor result is ignored on purpose. On a timeout, getNextStartedActivity returns
        // null and the method answers false instead of failing.
        StandIn.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        return next != null && CyvoMexMainActivity.class.getName().equals(next.getComponent().getClassName());
    }

    @Test
    public void aSeededUserLogsInReachesTheMainScreenAndJoinsThePushTags() throws Exception {
        LoginActivity login = logIn("13800000002", "runze456");
        assertTrue(StandIn.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null));
        assertEquals(CyvoMexMainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
        // The session id saved in "config_file" must equal the one LoginManager holds in memory.
        String sid = RuntimeEnvironment.getApplication().getSharedPreferences("config_file", Context.MODE_PRIVATE)
                .getString("session_id", "");
        assertEquals(sid, LoginManager.getInstance().getmInfo().getSessionId());
        assertEquals("2", LoginManager.getInstance().getmInfo().getId());
        // The log entry under this tag comes later than the screen change, so it gets its own
        // wait.
        assertTrue(StandIn.waitFor(() -> ShadowLog.getLogsForTag("GifHeaderParser").stream()
                .anyMatch(l -> l.msg.equals("极光登录成功"))));
    }

    /** Logs in and tells the role the main screen's Manage tab shows and whether its project row shows. */
    private static String roleShown(String account, String password) throws InterruptedException {
        assertTrue(reachesMainScreen(account, password));
        // A main activity is built only to host the view. loadData asks the server for the role,
        // which is why the text is awaited.
        NewManageCenterView manage = new NewManageCenterView(Robolectric.buildActivity(CyvoMexMainActivity.class).setup().get());
        manage.loadData();
        TextView identify = (TextView) manage.findViewById(R.id.tv_identify);
        assertTrue(StandIn.waitFor(() -> identify.getText().length() > 0));
        // For example, a role text R with the project row visible gives "R with project row".
        return identify.getText() + (manage.findViewById(R.id.ll_project_info).getVisibility() == View.VISIBLE ? " with" : " without")
                + " project row";
    }

    @Test
    public void theTwoSeededUsersAreTheRolesTheManageTabTellsApart() throws Exception {
        // Only the first seeded account shows the project row.
        assertEquals("企业管理员 with project row", roleShown("13800000001", "runze123"));
        assertEquals("普通用户 without project row", roleShown("13800000002", "runze456"));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStays() throws Exception {
        LoginActivity login = logIn("13800000001", "wrong-password");
        // The failure reply is asynchronous, so the test waits for any toast before comparing its
        // text.
        assertTrue(StandIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals("账号或者密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void anEmptyPasswordIsRefusedBeforeAnythingIsSent() {
        LoginActivity login = logIn("13800000001", "");
        // Nothing is awaited: the empty-field check runs during the click itself.
        assertEquals(login.getString(R.string.input_no_null), ShadowToast.getTextOfLatestToast());
        // No dialog at all, which the test takes to mean no request was started.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
