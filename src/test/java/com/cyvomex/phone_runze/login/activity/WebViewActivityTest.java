/*
 * Checks that the agreement link on the registration company form opens WebViewActivity with the
 * expected title and page. It reaches the form through CreateNewCompanyActivityTest.verified,
 * builds WebViewActivity from the intent the link started, and reads the URL that Robolectric's
 * WebView shadow last loaded.
 */
package com.cyvomex.phone_runze.login.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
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

    @Test
    public void theAgreementOfferedAtRegistrationShowsItsPage() throws Exception {
        // verified needs this class's server, which setUp starts and tearDown stops around each
        // test.
        CreateNewCompanyActivity create = CreateNewCompanyActivityTest.verified(server, R.id.user_register_tv);
        create.findViewById(R.id.text_agreement).performClick();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class,
                shadowOf(create).getNextStartedActivity()).setup().get();
        assertEquals("优能协议", ((TextView) web.findViewById(R.id.actionbar_title_iv)).getText().toString());
        assertEquals("http://portal.example/register",
                shadowOf((WebView) web.findViewById(R.id.act_video_webview)).getLastLoadedUrl());
    }
}
