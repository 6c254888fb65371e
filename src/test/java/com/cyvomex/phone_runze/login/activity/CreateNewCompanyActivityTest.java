/*
 * Drives the company registration screen end to end through Robolectric, against the
 * PlatformServer that StandIn.start() opens before each test and tearDown stops. The helpers build
 * on each other. codeSent opens CreateNewCompanyActivity from the intent a LoginActivity button
 * starts, then requests a code. verified types the server's code and moves on to the company form.
 * pick and position choose rows in whichever popup list was shown last. Tests check visibility,
 * toast text and the request bodies the server recorded under "users", and some end by logging in
 * through LoginActivityTest.reachesMainScreen.
 */
package com.cyvomex.phone_runze.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.index.activity.CyvoMexMainActivity;
import com.cyvomex.phone_runze.login.model.AddressInfo;
import com.cyvomex.phone_runze.login.popup.RegisterTypePop;
import com.cyvomex.phone_runze.login.view.PhoneVerificationView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class CreateNewCompanyActivityTest {
    /**
     * Registration must pass verification with this number, unlike 13800000001, which
     * aPhoneAlreadyRegisteredDoesNotGoOn shows is refused as already registered.
     */
    private static final String PHONE = "13900000009";
    private PlatformServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
        // Cleared after each test so a later test in the same JVM does not keep this test's value.
        System.clearProperty("runze.baseUrl");
    }

    /** Opens the screen from the login's button and has a code sent to the number. */
    private static CreateNewCompanyActivity codeSent(int button, String number) throws InterruptedException {
        // The login button only records a started intent under Robolectric, so that intent is used
        // to build the registration screen and carries whatever extras the button set.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(button).performClick();
        CreateNewCompanyActivity create = Robolectric.buildActivity(CreateNewCompanyActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        PhoneVerificationView phone = (PhoneVerificationView) create.findViewById(R.id.view_phone_verification);
        phone.getmEditPhoneNum().setText(number);
        create.findViewById(R.id.text_get_verification_num).performClick();
        // Waits until getmSendSmsInfo() is non-null, so the code request has been answered before
        // any caller reads the code with server.smsCode.
        assertTrue(StandIn.waitFor(() -> phone.getmSendSmsInfo() != null));
        return create;
    }

    /** Opens the screen from the login's button, verifies a new phone number with the code sent and goes on. */
    static CreateNewCompanyActivity verified(PlatformServer server, int button) throws InterruptedException {
        CreateNewCompanyActivity create = codeSent(button, PHONE);
        PhoneVerificationView phone = (PhoneVerificationView) create.findViewById(R.id.view_phone_verification);
        // The code comes from the server for this number, so no fixed value is assumed.
        phone.getmEditVerificationNum().setText(server.smsCode(PHONE));
        create.findViewById(R.id.text_next_step).performClick();
        // Callers rely on the company form being visible, which happens only after the code checks
        // out.
        assertEquals(View.VISIBLE, create.findViewById(R.id.view_company_info).getVisibility());
        return create;
    }

    /** Picks the named row of the list the latest popup loaded from the stand-in. */
    private static void pick(String name) throws InterruptedException {
        // Reads the application's latest popup window, so it acts on whatever popup the previous
        // click or pick left open. The area levels stay in one popup whose list is reloaded.
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.list_common_popup);
        // Waits for both the adapter and the name, because each level's rows arrive after the
        // click. A name that never appears fails here, so position never returns -1 below.
        assertTrue(StandIn.waitFor(() -> list.getAdapter() != null && position(list, name) >= 0));
        int at = position(list, name);
        // The position is also passed as the row id, and the row view comes from the adapter so
        // the item click listener gets a real row.
        list.performItemClick(list.getAdapter().getView(at, null, list), at, at);
    }

    /**
     * Scans the adapter in order and returns the first row whose AddressInfo name equals the
     * argument, or -1 when none does. Any item that is not an AddressInfo throws
     * ClassCastException.
     */
    private static int position(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((AddressInfo) list.getAdapter().getItem(i)).getName())) return i;
        }
        return -1;
    }

    private static void type(CreateNewCompanyActivity create, int id, String text) {
        ((EditText) create.findViewById(id)).setText(text);
    }

    @Test
    public void aNewCompanyIsRegisteredWithAreaAndIndustryAndItsAccountLogsIn() throws Exception {
        CreateNewCompanyActivity create = verified(server, R.id.user_register_tv);
        type(create, R.id.edit_company_name, "Runze Pumps");
        type(create, R.id.edit_user_name, "Wang Fang");
        type(create, R.id.edit_password, "secret12");
        type(create, R.id.edit_confirm_password, "secret12");
        create.findViewById(R.id.edit_select_industry_type).performClick();
        // The industry popup's rows are AddressInfo too, so the same pick helper serves it.
        pick("公共建筑");
        create.findViewById(R.id.edit_select_area).performClick();
        // Each area pick reloads the list with the next level: province, then city, then district.
        // After the third pick, the field shows the three names joined with no separator.
        pick("广东省");
        pick("深圳市");
        pick("南山区");
        assertEquals("广东省深圳市南山区", ((TextView) create.findViewById(R.id.edit_select_area)).getText().toString());
        assertEquals("公共建筑", ((TextView) create.findViewById(R.id.edit_select_industry_type)).getText().toString());

        create.findViewById(R.id.text_create_company).performClick();
        // The activity finishes only after the create request's reply, so waiting on isFinishing
        // orders the toast and intent checks after it.
        assertTrue(StandIn.waitFor(create::isFinishing));
        assertEquals("注册成功,请登录!", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(create).getNextStartedActivity().getComponent().getClassName());
        // Index 3 is this registration. The server's "users" list holds three entries after
        // verification, as the size check in mismatchedPasswordsAreRefusedWithTheCodesMessage
        // shows.
        JsonObject request = server.items("users").get(3).getAsJsonObject().getAsJsonObject("request");
        assertEquals("Runze Pumps", request.get("scName").getAsString());
        // The request carries codes for the picked area and industry rather than their names.
        assertEquals("440305", request.get("suAddr").getAsString());
        assertEquals("3", request.get("scTradeType").getAsString());

        // Proves the password sent at registration is the one the server now accepts.
        assertTrue(LoginActivityTest.reachesMainScreen(PHONE, "secret12"));
    }

    @Test
    public void aQuickTrialCompanyOpensTheMainScreenAndItsAccountLogsInWithTheCode() throws Exception {
        CreateNewCompanyActivity create = verified(server, R.id.fast_experience_tv);
        // Read before the company is created, because this account later logs in with the code as
        // its password.
        String code = server.smsCode(PHONE);
        // No password rows are shown for a quick-trial account.
        assertEquals(View.GONE, create.findViewById(R.id.linear_edit_password).getVisibility());
        type(create, R.id.edit_company_name, "Trial Works");
        type(create, R.id.edit_user_name, "Zhao Lei");
        create.findViewById(R.id.text_create_company).performClick();
        assertTrue(StandIn.waitFor(create::isFinishing));
        assertEquals(CyvoMexMainActivity.class.getName(), shadowOf(create).getNextStartedActivity().getComponent().getClassName());
        // A quick-trial request names the company under seCompName, where a normal registration
        // uses scName.
        assertEquals("Trial Works", server.items("users").get(3).getAsJsonObject()
                .getAsJsonObject("request").get("seCompName").getAsString());

        assertTrue(LoginActivityTest.reachesMainScreen(PHONE, code));
    }

    @Test
    public void backInTheAreaPopupShowsTheCitiesOfTheProvinceThenTheProvinces() throws Exception {
        CreateNewCompanyActivity create = verified(server, R.id.user_register_tv);
        create.findViewById(R.id.edit_select_area).performClick();
        pick("广东省");
        pick("深圳市");
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView list = (ListView) popup.findViewById(R.id.list_common_popup);
        assertTrue(StandIn.waitFor(() -> position(list, "南山区") >= 0));
        popup.findViewById(R.id.image_back).performClick();
        // A count of 2 pins the server's data to two cities under this province. After the second
        // back, it pins two provinces at the top level.
        assertTrue(StandIn.waitFor(() -> list.getCount() == 2 && position(list, "深圳市") >= 0 && position(list, "广州市") >= 0));
        popup.findViewById(R.id.image_back).performClick();
        assertTrue(StandIn.waitFor(() -> list.getCount() == 2 && position(list, "广东省") >= 0 && position(list, "江苏省") >= 0));
        // After backing out, picks in another province replace the earlier text in full.
        pick("江苏省");
        pick("南京市");
        pick("玄武区");
        assertEquals("江苏省南京市玄武区", ((TextView) create.findViewById(R.id.edit_select_area)).getText().toString());
    }

    @Test
    public void theRegisterTypePopupsJoinButtonOpensTheJoinPage() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The popup is built and shown directly on the login's decor view instead of through a
        // button.
        RegisterTypePop pop = new RegisterTypePop(login, login.getWindow().getDecorView());
        pop.showPopup();
        // Reaches the popup's private field by the name "popupView", so renaming that field breaks
        // this test.
        ReflectionHelpers.<View>getField(pop, "popupView").findViewById(R.id.text_join_company_btn).performClick();
        Intent join = shadowOf(login).getNextStartedActivity();
        // A default of 0 makes a missing extra fail rather than pass.
        assertEquals(2, join.getIntExtra(Constants.LONGIN_INTENT, 0));
        CreateNewCompanyActivity create = Robolectric.buildActivity(CreateNewCompanyActivity.class, join).setup().get();
        assertEquals("加入企业", ((TextView) create.findViewById(R.id.actionbar_title_iv)).getText().toString());
        // The join mode shows the company form at once, with no phone verification first.
        assertEquals(View.VISIBLE, create.findViewById(R.id.view_company_info).getVisibility());
    }

    @Test
    public void aPhoneAlreadyRegisteredDoesNotGoOn() throws Exception {
        // A number that already belongs to a seeded user.
        CreateNewCompanyActivity create = codeSent(R.id.user_register_tv, "13800000001");
        PhoneVerificationView phone = (PhoneVerificationView) create.findViewById(R.id.view_phone_verification);
        phone.getmEditVerificationNum().setText(server.smsCode("13800000001"));
        create.findViewById(R.id.text_next_step).performClick();
        // A refused number leaves the company form hidden.
        assertEquals(View.GONE, create.findViewById(R.id.view_company_info).getVisibility());
    }

    @Test
    public void aCodeDoesNotVerifyANumberEditedAfterItWasSent() throws Exception {
        CreateNewCompanyActivity create = codeSent(R.id.user_register_tv, PHONE);
        PhoneVerificationView phone = (PhoneVerificationView) create.findViewById(R.id.view_phone_verification);
        // The number is changed after the code was sent for PHONE, while the code typed is PHONE's
        // own.
        phone.getmEditPhoneNum().setText("13900000008");
        phone.getmEditVerificationNum().setText(server.smsCode(PHONE));
        create.findViewById(R.id.text_next_step).performClick();
        assertEquals("验证码错误！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, create.findViewById(R.id.view_company_info).getVisibility());
        // phoneNum is static, so it still holds the number the code was sent for and outlives the
        // activity instance.
        assertEquals(PHONE, CreateNewCompanyActivity.phoneNum);
    }

    @Test
    public void mismatchedPasswordsAreRefusedWithTheCodesMessage() throws Exception {
        CreateNewCompanyActivity create = verified(server, R.id.user_register_tv);
        type(create, R.id.edit_company_name, "Runze Pumps");
        type(create, R.id.edit_user_name, "Wang Fang");
        type(create, R.id.edit_password, "secret12");
        type(create, R.id.edit_confirm_password, "secret13");
        create.findViewById(R.id.text_create_company).performClick();
        assertEquals("两次输入的密码不一致！", ShadowToast.getTextOfLatestToast());
        // Still three users, so no registration request was recorded.
        assertEquals(3, server.items("users").size());
    }
}
