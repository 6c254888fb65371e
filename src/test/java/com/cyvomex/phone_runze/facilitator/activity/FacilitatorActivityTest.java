/*
 * Follows a service provider from the main screen to FacilitatorActivity. The seed gives the first
 * person a userType that makes them a service provider. The Manage tab click must start exactly
 * one FacilitatorActivity, whose home then shows the project centre and the my-earnings view.
 * popupList reads the latest popup's list for picking months and years. shown collects the visible
 * views of a type, so the chart and progress checks only look at what is on screen. tearDown stops
 * the server that the test starts itself.
 */
package com.cyvomex.phone_runze.facilitator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;
import com.cyvomex.phone_runze.index.activity.CyvoMexMainActivity;
import com.cyvomex.phone_runze.index.view.mine.ManageCenterPath;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class FacilitatorActivityTest {
    private PlatformServer server;

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("runze.baseUrl");
    }

    /** A service provider's Manage tab opens their home: the project centre from the stand-in, then my earnings. */
    @Test
    public void serviceProviderHomeShowsProjectsAndEarnings() throws Exception {
        // ManageCenterPath.start runs the callback on each seed file, and only files holding
        // persons are changed.
        server = ManageCenterPath.start(seed -> {
            JsonObject store = seed.getAsJsonObject("store");
            if (store.has("persons")) {
                store.getAsJsonArray("persons").get(0).getAsJsonObject().addProperty("userType", "节能服务商");
            }
        });
        final CyvoMexMainActivity main = Robolectric.buildActivity(CyvoMexMainActivity.class).setup().get();
        // the person's first load, while the Message tab shows, opens nothing; the Manage tab opens the home once
        assertTrue(StandIn.waitFor(() -> ((TextView) main.findViewById(R.id.tv_company_name)).getText().length() > 0));
        // The first load must not start anything before the Manage tab is clicked.
        assertNull(shadowOf(main).getNextStartedActivity());
        main.findViewById(R.id.ll_overview_mine).performClick();
        // peekNextStartedActivity polls without consuming the intent, which getNextStartedActivity
        // then takes; the null check after it shows that only one activity was started.
        assertTrue(StandIn.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(FacilitatorActivity.class.getName(), next.getComponent().getClassName());
        assertNull(shadowOf(main).getNextStartedActivity());
        final FacilitatorActivity home = Robolectric.buildActivity(FacilitatorActivity.class, next).setup().get();
        final ListView list = (ListView) home.findViewById(R.id.list_project_center);
        assertTrue(StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2));
        TextView name = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.text_project_center_name);
        assertEquals("华南厂区空压站节能改造", name.getText().toString());

        home.findViewById(R.id.linear_facilitator_earnings).performClick();
        assertEquals("我的收益", ((TextView) home.findViewById(R.id.actionbar_title_iv)).getText().toString());
        final TextView all = (TextView) home.findViewById(R.id.earnings_top_all_tv);
        // The total is compared as text, so it has to match the formatting 86500.5 exactly.
        assertTrue(StandIn.waitFor(() -> "86500.5".equals(all.getText().toString())));
        // the charts open on this month and year; once those first loads are in, pick December 2026, the seed's figures
        final View earnings = home.findViewById(R.id.view_facilitat_earn);
        // The picks happen only once no ProgressBar shows under the earnings view, that is, after
        // both charts' first loads are in.
        assertTrue(StandIn.waitFor(() -> shown(earnings, ProgressBar.class).isEmpty()));
        home.findViewById(R.id.earnings_select_month_ll).performClick();
        // Position 11 picks December, as the comment above states.
        popupList().performItemClick(null, 11, 11);
        home.findViewById(R.id.earnings_select_year_ll).performClick();
        ListView years = popupList();
        // The years are searched for the string 2026 because its position depends on the list; if
        // it is missing, nothing is clicked and the chart wait below fails.
        for (int i = 0; i < years.getCount(); i++) {
            if ("2026".equals(years.getAdapter().getItem(i))) years.performItemClick(null, i, i);
        }
        // the week chart holds the month's days, the month chart the year's months
        List<LineChart> charts = new ArrayList<>();
        // The chart list is rebuilt on each poll so it holds the charts shown at that moment. The
        // day chart must peak at 410.5 and the month chart at 9800.
        assertTrue(StandIn.waitFor(() -> {
            charts.clear();
            charts.addAll(shown(earnings, LineChart.class));
            return charts.size() == 2 && charts.get(0).getData() != null && charts.get(1).getData() != null
                    && charts.get(0).getData().getYMax() == 410.5f && charts.get(1).getData().getYMax() == 9800f;
        }));
        // a month picked reloads my own earnings' week chart
        home.findViewById(R.id.earnings_select_month_ll).performClick();
        // Position 10 picks November, which reloads the week chart. The month chart is not checked
        // again.
        popupList().performItemClick(null, 10, 10);
        assertTrue(StandIn.waitFor(() -> home.findViewById(R.id.earn_week_rl).isShown()));
        // November's own days, not December's
        assertTrue(StandIn.waitFor(() -> charts.get(0).getData().getYMax() == 335f));
    }

    private static ListView popupList() {
        // Each popup that opens becomes the latest one, so this returns the list of whichever
        // popup opened last.
        return (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.popup_select_type_lv);
    }

    /** The views of a kind that show under v. */
    private static <T extends View> List<T> shown(View v, Class<T> kind) {
        List<T> found = new ArrayList<>();
        // A matching view that is shown is added without searching inside it. Any other ViewGroup
        // is searched, but under a hidden parent isShown is false for every child, so nothing
        // there is added.
        if (kind.isInstance(v) && v.isShown()) {
            found.add(kind.cast(v));
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                found.addAll(shown(((ViewGroup) v).getChildAt(i), kind));
            }
        }
        return found;
    }
}
