/*
 * Checks the Diagnosis tab against a server whose seed each test edits before the server starts.
 * open applies the edit, opens the main screen and switches to the tab. One test adds an update
 * route, changes the statistics through it, pulls the scroll view down and waits for the new
 * figure. The other two empty the notices or remove the weather route and check what the tab hides
 * and which message it toasts.
 */
package com.cyvomex.phone_runze.index.view.diagnosis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;
import com.cyvomex.phone_runze.index.MainScreen;
import com.cyvomex.phone_runze.index.activity.CyvoMexMainActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Consumer;

import standin.PlatformServer;

/** The Diagnosis tab: O&M statistics, ranking, weather and notices from the server; pull down to refresh. */
@RunWith(RobolectricTestRunner.class)
public class DiagnosisViewTest {
    private PlatformServer server;
    private ActivityController<CyvoMexMainActivity> main;
    private DiagnosisView diagnosis;

    private void open(Consumer<JsonObject> edit) throws Exception {
        server = StandIn.start(edit);
        main = MainScreen.open(server);
        main.get().findViewById(R.id.ll_overview_analysis).performClick();
        diagnosis = MainScreen.tab(main.get(), DiagnosisView.class);
    }

    @After
    public void tearDown() {
        main.pause().stop().destroy();
        server.stop();
        System.clearProperty("runze.baseUrl");
    }

    @Test
    public void itShowsTheStatisticsWeatherAndNoticesAndRefreshesWhenPulled() throws Exception {
        // Adds an update route at /__test/updateOperation to the seed alongside
        // /getOperationStatistics. The test posts to it later to change the statistics before the
        // refresh.
        open(seed -> MainScreen.addRoute(seed, "/getOperationStatistics", "/__test/updateOperation",
                "{\"op\": \"update\", \"collection\": \"operationStatistics\", \"key\": \"totalItem\", \"open\": true}"));
        assertTrue(StandIn.waitFor(() -> MainScreen.shows(diagnosis, "总处理项：42项") && MainScreen.shows(diagnosis, "18℃")));
        assertTrue(MainScreen.shows(diagnosis, "3/15"));
        assertTrue(MainScreen.shows(diagnosis, "2/10"));
        assertTrue(MainScreen.shows(diagnosis, "2/17"));
        assertTrue(MainScreen.shows(diagnosis, "用户-电气安全诊断"));
        // The notices are joined into one string with a tab after each, the last one included.
        assertEquals("本周六 02:00-04:00 平台维护\t冬季用电高峰，请加强巡检\t",
                ((TextView) diagnosis.findViewById(R.id.tv_notice)).getText().toString());
        diagnosis.findViewById(R.id.icon_delete_notice).performClick();
        assertEquals(View.GONE, diagnosis.findViewById(R.id.ll_notice).getVisibility());

        // The new alarm counts are 1 unsolved of 15 total, the 1/15 the wait after the pull looks
        // for.
        MainScreen.post(server, "/__test/updateOperation",
                "{\"totalItem\": 42, \"alarm\": {\"solved\": 14, \"unsolved\": 1, \"total\": 15}}");
        pullDown(diagnosis.findViewById(R.id.pulltorefresh_scrollview));
        assertTrue(StandIn.waitFor(() -> MainScreen.shows(diagnosis, "1/15")));
    }

    @Test
    public void withoutNoticesTheNoticeBarIsHidden() throws Exception {
        open(seed -> {
            // Notices are replaced with an empty array only when the seed's store has that key.
            if (seed.getAsJsonObject("store").has("notices")) seed.getAsJsonObject("store").add("notices", new JsonArray());
        });
        assertTrue(StandIn.waitFor(() -> diagnosis.findViewById(R.id.ll_notice).getVisibility() == View.GONE));
    }

    @Test
    public void aWeatherErrorHidesTheWeatherAndShowsTheServersMessage() throws Exception {
        open(seed -> seed.getAsJsonObject("routes").remove("/getSysCompyWeather"));
        assertTrue(StandIn.waitFor(() -> diagnosis.findViewById(R.id.actionbar_rl_weather).getVisibility() == View.INVISIBLE));
        // The toast carries the server's error text for the removed path.
        assertEquals("no such path: /getSysCompyWeather", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The move to 60 comes before the one to 400, so the view sees a downward drag of 390 pixels
     * in total before the release.
     */
    private static void pullDown(View v) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, 60, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, 400, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, 400, 0));
    }
}
