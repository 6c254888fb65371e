/*
 * Covers two earnings-history screens: HistoryEarningActivity, reached through
 * FacilitatorActivity's my-earnings view, and FacilitatorHistoryActivity, reached from a project's
 * detail. The first test checks the default start year and then loads a range by setting both year
 * fields and calling loadData directly. It then picks an empty range through the year popups,
 * using the pick helper, which clicks a row of the latest popup window. Each test runs against a
 * server that setUp starts and signs into and tearDown stops.
 */
package com.cyvomex.phone_runze.earnings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.facilitator.activity.FacilitatorActivity;
import com.cyvomex.phone_runze.facilitator.activity.FacilitatorHistoryActivity;
import com.cyvomex.phone_runze.facilitator.activity.ProjectDetailActivity;
import com.cyvomex.phone_runze.facilitator.model.ProjectCenterInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import standin.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class HistoryEarningActivityTest {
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

    /** My earnings' history link lists each year's earnings from the stand-in. */
    @Test
    public void myEarningsHistoryListsTheYears() throws Exception {
        FacilitatorActivity home = Robolectric.buildActivity(FacilitatorActivity.class).setup().get();
        // The earnings click switches the home screen to its earnings view, which holds the
        // history link clicked next.
        home.findViewById(R.id.linear_facilitator_earnings).performClick();
        home.findViewById(R.id.to_history_earnings_tv).performClick();
        HistoryEarningActivity history = Robolectric.buildActivity(HistoryEarningActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        final ListView list = (ListView) history.findViewById(R.id.history_earnings_year_lv);
        assertTrue(StandIn.waitFor(() -> list.getAdapter() != null));
        // The start year defaults to three years before the current one, for example 2023 when the
        // clock reads 2026.
        assertEquals((Calendar.getInstance().get(Calendar.YEAR) - 3) + "", history.getmHistoryYearStartTv().getText().toString());
        // the popup offers 2010-2015 only: set the seed's years, 2023 to 2026, as a pick there does
        history.getmHistoryYearStartTv().setText("2023");
        history.getmHistoryYearStopTv().setText("2026");
        // Setting the texts alone loads nothing; loadData reads both fields and requests the range
        // again.
        history.loadData();
        // Three rows come back for 2023 to 2026, and the row at index 2 is the one for 2026.
        assertTrue(StandIn.waitFor(() -> list.getAdapter().getCount() == 3));
        View last = list.getAdapter().getView(2, null, list);
        assertEquals("2026", ((TextView) last.findViewById(R.id.item_year_tv)).getText().toString());
        assertEquals("35800.0", ((TextView) last.findViewById(R.id.item_earnings_tv)).getText().toString());
        // a range without records (2010 to 2015) lists nothing, and the list still shows
        history.getmHistoryYearStartTv().performClick();
        // Each click opens a new popup, so pick always reads the latest one. Row 5 of the start
        // popup and row 0 of the stop popup, in the popup's order of 2015 down to 2010, give 2010
        // to 2015.
        pick(5);
        history.getmHistoryYearStopTv().performClick();
        pick(0);
        // An empty result must leave the adapter with zero rows while the list's container stays
        // shown.
        assertTrue(StandIn.waitFor(() -> list.getAdapter().getCount() == 0 && history.findViewById(R.id.history_earnings_ll).isShown()));
    }

    /** Picks a row of the year popup: 2015 down to 2010. */
    private static void pick(int position) {
        ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.popup_select_type_lv)).performItemClick(null, position, position);
    }

    /** A project's history link opens the service provider's history, month by month. */
    @Test
    public void projectHistoryListsTheMonths() throws Exception {
        ProjectCenterInfo project = new ProjectCenterInfo();
        project.setId("EM01");
        project.setName("华南厂区空压站节能改造");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectDetailActivity.class);
        intent.putExtra(Constants.PROJECT_INFO, project);
        ProjectDetailActivity detail = Robolectric.buildActivity(ProjectDetailActivity.class, intent).setup().get();
        detail.findViewById(R.id.to_history_earnings_tv).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(FacilitatorHistoryActivity.class.getName(), next.getComponent().getClassName());
        FacilitatorHistoryActivity history = Robolectric.buildActivity(FacilitatorHistoryActivity.class, next).setup().get();
        final ListView list = (ListView) history.findViewById(R.id.history_earnings_year_lv);
        // Waiting for a count above zero first keeps the exact count below from being checked
        // against an adapter that is still empty.
        assertTrue(StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0));
        // this project's bills of the years shown (three years ago to this year) only
        assertEquals(3, list.getAdapter().getCount());
    }
}
