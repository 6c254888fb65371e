/*
 * Checks FeedBackActivity end to end against a local PlatformServer. submit fills the contact and
 * content fields and clicks send; the tests then read the latest toast and the feedbacks the
 * server has stored. A successful send is checked field by field on what the server received,
 * including the os value, which the test never types.
 */
package com.cyvomex.phone_runze.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;
import com.google.gson.JsonObject;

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
public class FeedBackActivityTest {
    private PlatformServer server;
    private FeedBackActivity screen;

    @Before
    public void setUp() throws Exception {
        // The server is started and signed in before the activity is built, so the screen starts
        // with a session.
        server = StandIn.start();
        StandIn.signIn(server);
        screen = Robolectric.buildActivity(FeedBackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity.class)).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("runze.baseUrl");
    }

    private void submit(String link, String content) {
        ((EditText) screen.findViewById(R.id.feedback_phone_et)).setText(link);
        ((EditText) screen.findViewById(R.id.feedback_content_et)).setText(content);
        screen.findViewById(R.id.feedback_submit_btn).performClick();
    }

    @Test
    public void feedbackReachesTheServer() throws Exception {
        submit("13800000001", "The pump page loads slowly");
        // The toast is awaited because it follows the server's reply. The first stored feedback
        // must then carry the typed content and link, plus "Android" as os.
        assertTrue(StandIn.waitFor(() -> "意见提交成功！".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(screen.isFinishing());
        JsonObject sent = server.items("feedbacks").get(0).getAsJsonObject();
        assertEquals("The pump page loads slowly", sent.get("content").getAsString());
        assertEquals("13800000001", sent.get("link").getAsString());
        assertEquals("Android", sent.get("os").getAsString());
    }

    @Test
    public void emptyFeedbackIsRefused() throws Exception {
        // Content of two spaces must count as empty, so the screen's check has to ignore
        // whitespace. The refusal is read at once, and no feedback may reach the server.
        submit("13800000001", "  ");
        assertEquals("请输入反馈内容！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.items("feedbacks").size());
    }
}
