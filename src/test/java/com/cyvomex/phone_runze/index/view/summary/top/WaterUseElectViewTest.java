/*
 * Builds a WaterUseElectView inside a plain Activity and calls loadData against a signed-in
 * server. It then checks the title, unit and figures the view writes into its text views. Only the
 * main number is waited for; the other fields are read once it appears.
 */
package com.cyvomex.phone_runze.index.view.summary.top;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.PlatformServer;

/** Today's water: nothing in the code creates this view, so it is built here as a module would be; it loads /phoTodayUreWat. */
@RunWith(RobolectricTestRunner.class)
public class WaterUseElectViewTest {
    private PlatformServer mServer;

    @After
    public void tearDown() {
        if (mServer != null) mServer.stop();
        System.clearProperty("runze.baseUrl");
    }

    @Test
    public void todaysWaterShowsTheStandInsData() throws Exception {
        mServer = StandIn.start();
        StandIn.signIn(mServer);
        // A bare Activity hosts the view, so no module or main screen is involved.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WaterUseElectView water = new WaterUseElectView(activity);
        activity.setContentView(water);
        // loadData is called here to start the request.
        water.loadData();
        TextView num = (TextView) water.findViewById(R.id.use_elect_num_tv);
        // Polls until the number shows; the remaining fields are then read without waiting.
        assertTrue(StandIn.waitFor(() -> "86".equals(num.getText().toString())));
        assertEquals("今日用水", ((TextView) water.findViewById(R.id.text_use_top_title)).getText().toString());
        assertEquals("吨", ((TextView) water.findViewById(R.id.use_elect_unit_tv)).getText().toString());
        assertEquals("301", ((TextView) water.findViewById(R.id.use_elect_money_tv)).getText().toString());
        assertEquals("4%", ((TextView) water.findViewById(R.id.use_elect_monm_tv)).getText().toString());
        assertEquals("1%", ((TextView) water.findViewById(R.id.use_elect_yony_tv)).getText().toString());
    }
}
