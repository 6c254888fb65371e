/*
 * Tests the password reset screen reached from the login's forgot-password link, against a
 * PlatformServer that StandIn.start() opens for each test. verify drives the whole first step: it
 * opens the screen, requests a code for a seeded number, types a code and presses next. Each test
 * then checks whether the new-password section appeared.
 */
package com.cyvomex.phone_runze.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;
import com.cyvomex.phone_runze.login.view.PhoneVerificationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class ForgetPwdActivityTest {
    /**
     * A seeded account whose password LoginActivityTest logs in with, so the reset changes an
     * existing user on this test's server.
     */
    private static final String PHONE = "13800000002";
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

    /** Opens the screen from the login's forgot-password link, asks for a code and types the given one (null: the code sent). */
    private ForgetPwdActivity verify(String code) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.text_forget_pwd).performClick();
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        PhoneVerificationView phone = (PhoneVerificationView) forget.findViewById(R.id.view_phone_verification);
        phone.getmEditPhoneNum().setText(PHONE);
        forget.findViewById(R.id.text_get_verification_num).performClick();
        assertTrue(StandIn.waitFor(() -> phone.getmSendSmsInfo() != null));
        // The sent code is read in every case. With a non-null argument it is ignored, so "x" is
        // typed as given.
        String sent = server.smsCode(PHONE);
        phone.getmEditVerificationNum().setText(code != null ? code : sent);
        forget.findViewById(R.id.text_next_step).performClick();
        return forget;
    }

    @Test
    public void theCodeSentLetsANewPasswordBeSetThatThenLogsIn() throws Exception {
        ForgetPwdActivity forget = verify(null);
        assertEquals(View.VISIBLE, forget.findViewById(R.id.linear_forget_pwd_bottom).getVisibility());
        ((EditText) forget.findViewById(R.id.new_pwd_et)).setText("fresh789");
        ((EditText) forget.findViewById(R.id.confirm_pwd_et)).setText("fresh789");
        forget.findViewById(R.id.change_password_btn).performClick();
        // Waiting for the activity to finish orders the toast check after the change request's
        // reply.
        assertTrue(StandIn.waitFor(forget::isFinishing));
        assertEquals("密码修改成功！", ShadowToast.getTextOfLatestToast());

        // Logging in with the new password proves the server stored it.
        assertTrue(LoginActivityTest.reachesMainScreen(PHONE, "fresh789"));
    }

    @Test
    public void aWrongCodeIsRefused() throws Exception {
        ForgetPwdActivity forget = verify("x");
        assertEquals("验证码错误！", ShadowToast.getTextOfLatestToast());
        // A refused code leaves the new-password section hidden.
        assertEquals(View.GONE, forget.findViewById(R.id.linear_forget_pwd_bottom).getVisibility());
    }
}
