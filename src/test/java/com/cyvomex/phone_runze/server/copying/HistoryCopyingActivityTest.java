/*
 * Drives the copying history screen end to end. It opens the copying forms through
 * CopyingMeterActivityTest.open, follows the history intent they start, and waits for the history
 * list to load from the server that setUp starts. It then checks one day's row and its sub-rows,
 * taps a sub-row and checks the HistoryDetailActivity that opens. Each step builds the next
 * activity from the intent the previous one queued, so the steps must run in this order.
 */
package com.cyvomex.phone_runze.server.copying;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;
import com.cyvomex.phone_runze.server.point.activity.HistoryDetailActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class HistoryCopyingActivityTest {
    private PlatformServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.signIn(server);
    }

    @After
    public void tearDown() {
        // setUp starts and signs in to a fresh server for every test. Stopping it here and
        // clearing runze.baseUrl, a JVM-wide system property, keeps one test's address from
        // reaching the next.
        server.stop();
        System.clearProperty("runze.baseUrl");
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void historyListsTheReadingDaysAndARowShowsItsReadings() throws Exception {
        CopyingMeterActivity forms = CopyingMeterActivityTest.open();
        forms.clickShowItem(0); // the more-popup's first row: history
        Intent intent = shadowOf(forms).getNextStartedActivity();
        HistoryCopyingActivity history = Robolectric.buildActivity(HistoryCopyingActivity.class, intent).setup().get();
        ListView list = ((PullToRefreshListView) history.findViewById(R.id.ptr_history_input)).getRefreshableView();
        // The refreshable ListView counts its header and footer views in its adapter, so they are
        // subtracted: with one header and one footer, an adapter count of 4 means the expected 2
        // days. The null check keeps the polled condition from throwing before the adapter is set.
        assertTrue(StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 2));

        ListAdapter rows = list.getAdapter();
        // Position getHeaderViewsCount() is the first data row. Passing null as convertView
        // inflates a fresh row instead of reading one on screen.
        View day = rows.getView(list.getHeaderViewsCount(), null, list);
        assertEquals("2026-11-01", text(day, R.id.tv_history_time));
        // Sub-rows are children of ll_history_sub_item in order: child 1 is the water meter row,
        // and child 0 is the one clicked below.
        View water = ((android.view.ViewGroup) day.findViewById(R.id.ll_history_sub_item)).getChildAt(1);
        assertEquals("水表数据", text(water, R.id.tv_param_name));
        assertEquals("抄表时间：2026-11-01", text(water, R.id.tv_input_time));

        ((android.view.ViewGroup) day.findViewById(R.id.ll_history_sub_item)).getChildAt(0).findViewById(R.id.rl_param_history_sub).performClick();
        // The sub-row click queues an intent on the history activity, and that intent is consumed
        // here to build the detail screen.
        HistoryDetailActivity detail = Robolectric.buildActivity(HistoryDetailActivity.class, shadowOf(history).getNextStartedActivity()).setup().get();
        ListView readings = (ListView) detail.findViewById(R.id.lv_manual_input);
        assertTrue(StandIn.waitFor(() -> readings.getAdapter() != null && readings.getAdapter().getCount() == 2));
        View first = readings.getAdapter().getView(0, null, readings);
        assertEquals("总进线电表", text(first, R.id.tv_param_name));
        assertEquals("1000kWh", text(first, R.id.tv_param_value));
        // The detail screen's action bar title carries the same day as the history row it came
        // from.
        assertEquals("2026-11-01", ((TextView) detail.findViewById(R.id.actionbar_title_iv)).getText().toString());
    }
}
