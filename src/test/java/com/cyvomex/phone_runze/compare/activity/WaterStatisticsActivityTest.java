/*
 * Builds WaterStatisticsActivity straight from an intent that carries ENERGY_TYPE_INTENT 1, then
 * checks its title and this week's figure on its pager. It then moves the pager to page 3, finds
 * the CompareSeniorView among the pager's children, and taps it. That tap starts
 * HorizontalScreenActvity with the same energy type. Each test gets its own signed-in
 * PlatformServer, which tearDown stops.
 */
package com.cyvomex.phone_runze.compare.activity;

import com.cyvomex.phone_runze.index.MainScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.index.view.compare.elect.view.CompareSeniorView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.PlatformServer;

/** Electricity statistics by energy type: this week's bars, then the last page's tile opens the full screen. */
@RunWith(RobolectricTestRunner.class)
public class WaterStatisticsActivityTest {
    private PlatformServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.signIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("runze.baseUrl");
    }

    @Test
    public void theStatisticsShowTheWeekAndTheirLastPageOpensTheFullScreen() throws Exception {
        // The application from RuntimeEnvironment serves as the intent's context, since building
        // this screen needs no caller activity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WaterStatisticsActivity.class)
                .putExtra(Constants.ENERGY_TYPE_INTENT, 1);
        WaterStatisticsActivity screen = Robolectric.buildActivity(WaterStatisticsActivity.class, intent).setup().get();
        assertEquals("用电统计", ((TextView) screen.findViewById(R.id.actionbar_title_iv)).getText().toString());
        ViewPager pages = (ViewPager) screen.findViewById(R.id.id_page_vp);
        // 6051 is this week's figure as the pager shows it. Waiting for it also means the server's
        // data has arrived.
        assertTrue(StandIn.waitFor(() -> MainScreen.holds(pages, "6051")));

        // setCurrentItem(3) makes the pager create page 3, so the senior view is among its
        // children afterwards.
        pages.setCurrentItem(3);
        CompareSeniorView senior = null;
        // The children are scanned by type, because a pager's child order does not follow page
        // index.
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i) instanceof CompareSeniorView) senior = (CompareSeniorView) pages.getChildAt(i);
        }
        assertEquals("点击查看横屏", ((TextView) senior.findViewById(R.id.look_cross_screen_tv)).getText().toString());
        senior.findViewById(R.id.compare_senior_ll).performClick();
        Intent full = shadowOf(screen).getNextStartedActivity();
        assertEquals(HorizontalScreenActvity.class.getName(), full.getComponent().getClassName());
        // The default of 0 makes a missing energy type fail the test instead of passing as 1.
        assertEquals(1, full.getIntExtra(Constants.ENERGY_TYPE_INTENT, 0));
    }
}
