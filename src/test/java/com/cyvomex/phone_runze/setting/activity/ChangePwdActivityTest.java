/*
 * Drives ChangePwdActivity against a local PlatformServer and checks the outcome by logging in
 * over HTTP. Each test fills the three password fields, clicks the button, then reads the latest
 * toast and, on the success path, whether the activity is finishing. The login helper sends its
 * own request to the server, so each test shows which password the account really ends up with,
 * apart from what the screen shows. setUp has to prepare everything before the screen is built,
 * because the activity starts with the signed-in session and the stored password hash already in
 * place.
 */
package com.cyvomex.phone_runze.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.cyjh.util.MD5Util;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class ChangePwdActivityTest {
    private PlatformServer server;
    private ChangePwdActivity screen;

    /**
     * Order matters: the server is started and signed in, and the stored hash is written with
     * commit, before the activity is set up, so the screen sees both when it starts.
     */
    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.signIn(server);
        // kept at login, as LoginManager keeps it
        RuntimeEnvironment.getApplication().getSharedPreferences("config_file", Context.MODE_PRIVATE).edit()
                .putString("user_login_pwd", MD5Util.MD5("runze123")).commit();
        screen = Robolectric.buildActivity(ChangePwdActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChangePwdActivity.class)).setup().get();
    }

    /**
     * runze.baseUrl is a JVM-wide system property, so it is cleared here to keep a later test in
     * the same JVM from seeing it.
     */
    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("runze.baseUrl");
    }

    /**
     * Writes the same value into the new and confirmation fields, so a mismatch case has to fill
     * the fields by hand, as mismatchedConfirmationIsRefused does.
     */
    private void submit(String old, String fresh) {
        ((EditText) screen.findViewById(R.id.old_pwd_et)).setText(old);
        ((EditText) screen.findViewById(R.id.new_pwd_et)).setText(fresh);
        ((EditText) screen.findViewById(R.id.confirm_pwd_et)).setText(fresh);
        screen.findViewById(R.id.change_password_btn).performClick();
    }

    /**
     * Logs in as account 13800000001 with a raw POST and returns the response body as text. The
     * password goes out as the MD5 of the "shareted-" prefix plus the plain password, so
     * login("runze789") sends MD5("shareted-runze789"). The tests treat a body containing "code":0
     * as a successful login.
     */
    private String login(String pwd) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/login").openConnection();
        // Asking for output makes HttpURLConnection send a POST rather than a GET.
        c.setDoOutput(true);
        c.getOutputStream().write(("{\"request\":{\"name\":\"13800000001\",\"pwd\":\""
                + MD5Util.MD5("shareted-" + pwd) + "\"}}").getBytes(StandardCharsets.UTF_8));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] b = new byte[8192];
            // read returns -1 at end of stream, which ends the loop; each pass appends only the n
            // bytes actually read.
            for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        }
        return out.toString("UTF-8");
    }

    @Test
    public void changedPasswordIsTheOneThatLogsIn() throws Exception {
        submit("runze123", "runze789");
        // The toast is awaited because it only appears after the server replies. The two logins
        // then show that the new password works and the old one no longer does.
        assertTrue(StandIn.waitFor(() -> "密码修改成功！".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(screen.isFinishing());
        assertTrue(login("runze789").contains("\"code\":0"));
        assertTrue(login("runze123").contains("账号或者密码错误"));
    }

    @Test
    public void mismatchedConfirmationIsRefused() throws Exception {
        ((EditText) screen.findViewById(R.id.old_pwd_et)).setText("runze123");
        ((EditText) screen.findViewById(R.id.new_pwd_et)).setText("runze789");
        ((EditText) screen.findViewById(R.id.confirm_pwd_et)).setText("runze790");
        screen.findViewById(R.id.change_password_btn).performClick();
        // The toast is read without waiting, so the mismatch must be refused on the device before
        // any request. The later login with the old password shows nothing changed.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertTrue(login("runze123").contains("\"code\":0"));
    }

    @Test
    public void wrongOldPasswordIsRefused() throws Exception {
        submit("runze000", "runze789");
        // The old password is compared on the device with the stored hash of runze123. runze000
        // does not match, so the refusal toast is there at once and the account keeps runze123.
        assertEquals(screen.getString(R.string.old_password_error_str), ShadowToast.getTextOfLatestToast());
        assertTrue(login("runze123").contains("\"code\":0"));
    }

    @Test
    public void oldPasswordIsCheckedByTheServerToo() throws Exception {
        // the kept password no longer matches the account's (changed elsewhere)
        RuntimeEnvironment.getApplication().getSharedPreferences("config_file", Context.MODE_PRIVATE).edit()
                .putString("user_login_pwd", MD5Util.MD5("runze000")).commit();
        // The stored hash is now of runze000, so the on-device check passes and the request goes
        // out. The server still holds runze123, so it answers with the refusal awaited here, and
        // the old login keeps working.
        submit("runze000", "runze789");
        assertTrue(StandIn.waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(login("runze123").contains("\"code\":0"));
    }
}
