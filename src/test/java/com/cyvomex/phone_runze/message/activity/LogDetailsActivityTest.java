/*
 * Opens the log detail screen with a log id in the intent, against a signed-in PlatformServer, and
 * checks its title, its two-page pager and its energy total. The server is started inside the
 * test, and tearDown stops it. A real tap on the total's row is needed, so the activity is made
 * visible and laid out, and a down/up pair is dispatched at the row's centre through the window's
 * decor view. The started comparison screen is then built, and its line chart must reach three
 * data sets.
 */
package com.cyvomex.phone_runze.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.compare.activity.EnergyContrastActivity;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.PlatformServer;

/** A pushed project log. */
@RunWith(RobolectricTestRunner.class)
public class LogDetailsActivityTest {
    private PlatformServer mServer;

    @After
    public void tearDown() {
        mServer.stop();
        System.clearProperty("runze.baseUrl");
    }

    @Test
    public void showsTheLogOfThePushedId() throws Exception {
        mServer = StandIn.start();
        StandIn.signIn(mServer);
        // as JpushReceiver builds it for an opened notification of type 1
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LogDetailsActivity.class);
        intent.putExtra(Constants.ID_INTENT, "log-2026-11");
        // visible() attaches the window so that views are laid out and get sizes and positions;
        // without it the row's height stays 0 and the wait below fails.
        LogDetailsActivity a = Robolectric.buildActivity(LogDetailsActivity.class, intent).setup().visible().get();
        TextView title = (TextView) a.findViewById(R.id.actionbar_title_iv);
        // The title is set from the loaded log, so it is polled until it matches.
        assertTrue(StandIn.waitFor(() -> "2026-11用能情况".equals(title.getText().toString())));
        ViewPager pager = (ViewPager) a.findViewById(R.id.viewpager_repair_record);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("用水量", pager.getAdapter().getPageTitle(1).toString());
        // The total's views are added only after the data loads, so findViewById returns null
        // until then.
        assertTrue(StandIn.waitFor(() -> a.findViewById(R.id.tv_energy_count) != null));
        assertEquals("总用电量(2项)", ((TextView) a.findViewById(R.id.tv_energy_count)).getText().toString());
        // a tap on the total's row, where the window shows it, opens the month's comparison
        View row = a.findViewById(R.id.ll_total_energy);
        assertTrue(StandIn.waitFor(() -> row.getHeight() > 0));
        // Window coordinates are used because the events go to the decor view, which uses window
        // coordinates.
        int[] at = new int[2];
        row.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        // For example, a row at (0, 400) sized 1080 by 120 is tapped at (540, 460).
        float x = at[0] + row.getWidth() / 2f, y = at[1] + row.getHeight() / 2f;
        a.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event follows 50 ms after the down event at the same point, far below the
        // long-press timeout, so the pair is taken as a click.
        a.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Running the main looper's pending work lets the click start the comparison screen before
        // the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent contrast = shadowOf(a).getNextStartedActivity();
        assertEquals(EnergyContrastActivity.class.getName(), contrast.getComponent().getClassName());
        // which draws the log's month and the two before it as lines
        LineChart lines = (LineChart) Robolectric.buildActivity(EnergyContrastActivity.class, contrast).setup().get().findViewById(R.id.chart1);
        assertTrue(StandIn.waitFor(() -> lines.getData() != null && lines.getData().getDataSetCount() == 3));
    }
}
