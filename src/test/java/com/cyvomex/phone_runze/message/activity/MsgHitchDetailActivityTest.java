/*
 * Opens the fault detail screen with an id, a code and a type extra, against a PlatformServer that
 * is started and signed in for each test. An edge-device fault of type "6" shows its device,
 * state, content and time. It refuses to save an empty handling result; once filled, it posts the
 * result so that the server's first faultAlarms item holds the text, and on reopening it shows the
 * signed-in user as handler. A gateway fault of type "7" turns the update button into a
 * contact-service action.
 */
package com.cyvomex.phone_runze.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.PlatformServer;

/** A pushed fault handled. */
@RunWith(RobolectricTestRunner.class)
public class MsgHitchDetailActivityTest {
    private PlatformServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = StandIn.start();
        StandIn.signIn(mServer);
    }

    @After
    public void tearDown() {
        mServer.stop();
        System.clearProperty("runze.baseUrl");
    }

    /** As JpushReceiver builds it for an opened fault notification. */
    private static MsgHitchDetailActivity open(String id, String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MsgHitchDetailActivity.class);
        intent.putExtra(Constants.ID_INTENT, id);
        // The code extra is the same in every test; only the id and type vary.
        intent.putExtra(Constants.CODE_INTENT, "eei-9");
        intent.putExtra(Constants.FLAG_INTENT, type);
        return Robolectric.buildActivity(MsgHitchDetailActivity.class, intent).setup().get();
    }

    /**
     * Reads the text of one TextView on the screen as a String, for the equality checks.
     */
    private static String text(MsgHitchDetailActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void postsHowAnEdgeFaultWasHandled() throws Exception {
        MsgHitchDetailActivity a = open("edp-21", "6");
        assertTrue(StandIn.waitFor(() -> "二号冷却塔风机".equals(text(a, R.id.tv_device_name))));
        assertEquals("运行故障", text(a, R.id.tv_param_is_access));
        assertEquals("风机过载停机", text(a, R.id.text_hitch_content));
        // The time is shown with a full-width colon, as the screen formats it.
        assertEquals("12月16日 08：15", text(a, R.id.text_hitch_time));

        // This first click comes before any result text is entered, so the screen only answers
        // with a toast asking for it.
        a.findViewById(R.id.text_hitch_update).performClick();
        assertEquals("请先填写处理结果", ShadowToast.getTextOfLatestToast());

        ((EditText) a.findViewById(R.id.text_mainten_result)).setText("已更换热继电器");
        a.findViewById(R.id.text_hitch_update).performClick();
        // The screen finishes after a successful save, so finishing is the point at which the
        // toast and the server store can be read.
        assertTrue(StandIn.waitFor(a::isFinishing));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Index 0 is the handled fault; dealConten is the field name under which the server stores
        // the posted result.
        JsonElement saved = mServer.items("faultAlarms").get(0);
        assertEquals("已更换热继电器", saved.getAsJsonObject().get("dealConten").getAsString());
        // reopened, the fault is closed by the signed-in person
        MsgHitchDetailActivity again = open("edp-21", "6");
        assertTrue(StandIn.waitFor(() -> "Zhang Wei".equals(text(again, R.id.tv_deal_people))));
    }

    @Test
    public void aGatewayFaultOffersTheServiceLine() throws Exception {
        MsgHitchDetailActivity a = open("edg-3", "7");
        assertTrue(StandIn.waitFor(() -> "一号采集网关".equals(text(a, R.id.tv_device_name))));
        assertEquals("网关故障", text(a, R.id.tv_param_is_access));
        // For a gateway fault the update button's text becomes the contact-service label instead
        // of a save action.
        assertEquals("联系客服", text(a, R.id.text_hitch_update));
    }
}
