package com.cyvomex.phone_runze.index.view.compare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ScrollView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;
import com.cyvomex.phone_runze.compare.activity.HorizontalScreenActvity;
import com.cyvomex.phone_runze.index.activity.CyvoMexMainActivity;
import com.cyvomex.phone_runze.index.view.compare.elect.CompareElectView;
import com.cyvomex.phone_runze.index.view.summary.PandectView;
import com.cyvomex.phone_runze.index.view.summary.PandectViewTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.PlatformServer;

/** The energy comparison (main screen page 6, from the overview's menu icon): this week, MoM (month) and YoY (year) of electricity, and of water. */
@RunWith(RobolectricTestRunner.class)
public class CompareViewTest {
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
    public void theOverviewsMenuOpensTheComparisonWithWeekMonthAndYear() throws Exception {
        CyvoMexMainActivity main = Robolectric.buildActivity(CyvoMexMainActivity.class).setup().get();
        PandectView overview = PandectViewTest.open(main);
        overview.findViewById(R.id.actionbar_menu_iv).performClick();
        ViewPager pages = (ViewPager) main.findViewById(R.id.viewpager_main_show_rl);
        assertEquals(6, pages.getCurrentItem());
        CompareView found = null;
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i) instanceof CompareView) found = (CompareView) pages.getChildAt(i);
        }
        CompareView compare = found;
        CompareElectView electricity = compare.getmContrastEleRl();
        ViewPager charts = (ViewPager) electricity.findViewById(R.id.id_page_vp);
        assertEquals(4, charts.getAdapter().getCount());
        // this week's bars (average, sum) and this month against last (change, sum)
        assertTrue(StandIn.waitFor(() -> PandectViewTest.shows(charts, "1512") && PandectViewTest.shows(charts, "6051")
                && PandectViewTest.shows(charts, "2.4%") && PandectViewTest.shows(charts, "6023")));
        // the third tab's page: this year against last
        electricity.findViewById(R.id.id_tab_monm_ll).performClick();
        assertTrue(StandIn.waitFor(() -> PandectViewTest.shows(charts, "1.5%") && PandectViewTest.shows(charts, "41620")));
        // the fourth tab's tile opens the full screen
        electricity.findViewById(R.id.id_tab_high_ll).performClick();
        assertTrue(StandIn.waitFor(() -> charts.findViewById(R.id.compare_senior_ll) != null));
        charts.findViewById(R.id.compare_senior_ll).performClick();
        Intent full = shadowOf(main).getNextStartedActivity();
        assertEquals(HorizontalScreenActvity.class.getName(), full.getComponent().getClassName());
        // its picker offers the electricity charts (no energy type is passed), the first one drawn: this week's bars
        View first = Robolectric.buildActivity(HorizontalScreenActvity.class, full).setup().get().findViewById(R.id.compare_horizontal_screen_vp);
        assertTrue(StandIn.waitFor(() -> PandectViewTest.shows(first, "4592")));
        // the water half, below the electricity half: the page scrolls down to it
        ScrollView page = (ScrollView) compare.getmContrastWatRl().getParent().getParent();
        page.scrollTo(0, compare.getmContrastWatRl().getTop());
        assertTrue(page.getScrollY() > 0 && page.getScrollY() == compare.getmContrastWatRl().getTop());
        // its week's bars and this month against last
        ViewPager water = (ViewPager) compare.getmContrastWatRl().findViewById(R.id.id_page_vp);
        assertTrue(StandIn.waitFor(() -> PandectViewTest.shows(water, "576") && PandectViewTest.shows(water, "82")
                && PandectViewTest.shows(water, "1385") && PandectViewTest.shows(water, "6%")));
    }
}
