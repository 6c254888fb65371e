/*
 * Tests the maintenance task list and its detail screens against a PlatformServer, and holds
 * static helpers that other screens' tests call too. open reaches the list through device 5001's
 * hub. list finds one page's ListView inside the ViewPager, rows counts the data rows past the
 * header, row builds one of them, and text reads a TextView. The first test ignores an overdue
 * task, carries out the other, and checks both the rows and what the server stored. The second
 * checks that pending and done patrol rows open TableDetailActivity with their own patrol table.
 */
package com.cyvomex.phone_runze.server.condition.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.server.condition.fragment.OperaConditionFragmentTest;
import com.cyvomex.phone_runze.server.table.activity.TableDetailActivity;
import com.cyvomex.phone_runze.server.table.model.PatrolHistoryInfo;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.PlatformServer;

/** The pending and history maintenance tasks, ignoring one and carrying one out. */
@RunWith(RobolectricTestRunner.class)
public class MaintananceActivityTest {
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

    /** MaintananceActivity as the hub's row (by its id) opens it. */
    static MaintananceActivity open(int rowId) throws Exception {
        // Each call builds a fresh hub, so the list reflects what the server holds at that moment.
        View tab = OperaConditionFragmentTest.open("5001");
        tab.findViewById(rowId).performClick();
        Intent intent = shadowOf((Activity) tab.getContext()).getNextStartedActivity();
        return Robolectric.buildActivity(MaintananceActivity.class, intent).setup().get();
    }

    /** The list of page 0 (pending) or 1 (history), whichever order the pager keeps its pages in. */
    static ListView list(MaintananceActivity activity, int page) {
        // Pages are matched by the adapter position held in each child's field named item, read
        // with ReflectionHelpers, so the child order need not match the page order.
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager_repair_record);
        View view = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            // If no child holds that position, view stays null and the findViewById below throws a
            // NullPointerException.
            if (ReflectionHelpers.<Integer>getField(pager.getChildAt(i), "item") == page) view = pager.getChildAt(i);
        }
        // getRefreshableView returns the inner ListView of the pull-to-refresh wrapper, which
        // holds the adapter and the header.
        return ((PullToRefreshListView) view.findViewById(R.id.list_pending_mainten)).getRefreshableView();
    }

    static int rows(ListView list) {
        // A null adapter counts as zero rows, so waitFor can poll before the first load. Header
        // views are subtracted: an adapter count of 3 with one header gives 2 rows.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount();
    }

    static View row(ListView list, int i) {
        // Data row i sits at adapter position i + 1, past exactly one header. A null convert view
        // asks the adapter for a new row view, and clicks are made on that view.
        return list.getAdapter().getView(i + 1, null, list);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void listsIgnoresAndCarriesOutMaintenance() throws Exception {
        MaintananceActivity activity = open(R.id.ll_my_maintain);
        // text_no_dispose is the pending page's title, here 待保养.
        assertEquals("待保养", text(activity.getWindow().getDecorView(), R.id.text_no_dispose));
        // Both pages load on their own, so the test waits for two pending rows and one history row
        // together.
        assertTrue(StandIn.waitFor(() -> rows(list(activity, 0)) == 2 && rows(list(activity, 1)) == 1));
        View first = row(list(activity, 0), 0);
        assertEquals("冷机日保养", text(first, R.id.text_day_mainten));
        assertEquals("12月17日 09：00", text(first, R.id.text_mainten_time));
        // The item names are each followed by a comma, trailing comma included.
        assertEquals("检查油位,清洁过滤网,", text(first, R.id.text_mainten_name));

        // ignore the overdue one
        View overdue = row(list(activity, 0), 1);
        // The overdue row shows its ll_mainten_state control, which is the ignore action.
        assertEquals(View.VISIBLE, overdue.findViewById(R.id.ll_mainten_state).getVisibility());
        overdue.findViewById(R.id.ll_mainten_state).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.now_update_tv).performClick();
        // The toast signals that the ignore call has finished; only then are the row count and the
        // stored state checked.
        assertTrue(StandIn.waitFor(() -> "已忽略".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, rows(list(activity, 0)));
        // maintainLogs index 1 is the ignored task, now in state 3; index 0 is the one carried out
        // below.
        assertEquals(3, server.items("maintainLogs").get(1).getAsJsonObject().get("state").getAsInt());

        // carry out the other: one item faulty, with a note and a result
        row(list(activity, 0), 0).findViewById(R.id.rl_enter_detail).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // A maintenance row opens MaintenDetailActivity, while a patrol row in the test below
        // opens TableDetailActivity.
        assertEquals(MaintenDetailActivity.class.getName(), intent.getComponent().getClassName());
        MaintenDetailActivity detail = Robolectric.buildActivity(MaintenDetailActivity.class, intent).setup().get();
        View root = detail.getWindow().getDecorView();
        assertEquals("冷机日保养", text(root, R.id.text_mainten_name));
        assertEquals("日", text(root, R.id.text_mainten_cycle));
        ListView items = (ListView) root.findViewById(R.id.lv_mainten_detail);
        // The first item's view is built before the second, in the order a drawn list would build
        // them.
        items.getAdapter().getView(0, null, items);
        View second = items.getAdapter().getView(1, null, items);
        assertEquals("清洁过滤网", text(second, R.id.text_mainten_project));
        // The second item is marked faulty, and its note becomes that item's error in the saved
        // log, checked below.
        second.findViewById(R.id.icon_mainten_error).performClick();
        ((EditText) second.findViewById(R.id.edit_mainten_content)).setText("滤网破损");
        ((EditText) root.findViewById(R.id.text_mainten_result)).setText("已保养，滤网待换");
        root.findViewById(R.id.text_save_mainten).performClick();
        // Finishing marks that the save has returned from the server.
        assertTrue(StandIn.waitFor(detail::isFinishing));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = server.items("maintainLogs").get(0).getAsJsonObject();
        assertEquals(2, saved.get("state").getAsInt());
        assertEquals("已保养，滤网待换", saved.get("content").getAsString());
        // item is the saved array of maintenance items; index 1 is the second item edited above.
        assertEquals("滤网破损", saved.getAsJsonArray("item").get(1).getAsJsonObject().get("error").getAsString());

        // back on the list: the pending page is empty, the history shows it
        shadowOf(activity).receiveResult(intent, 3, new Intent());
        // History grows from one row to two, and pending ends empty, once the reload from result
        // code 3 arrives.
        assertTrue(StandIn.waitFor(() -> rows(list(activity, 1)) == 2));
        assertEquals(0, rows(list(activity, 0)));
    }

    @Test
    public void aPendingOrDonePatrolOpensItsTable() throws Exception {
        // The default server is replaced by one whose seed gets an extra done patrol log, so each
        // page has one patrol row.
        server.stop();
        server = StandIn.start(seed -> {
            // The store is changed only if it already has a patrolLogs array. The added pl-2 has
            // state 2 and table pt-2.
            if (seed.getAsJsonObject("store").has("patrolLogs")) seed.getAsJsonObject("store").getAsJsonArray("patrolLogs").add(JsonParser.parseString(
                    "{\"_id\": \"pl-2\", \"edpId\": \"5001\", \"state\": 2, \"name\": \"冷机周巡检\", \"cycle\": 1, \"frequency\": 2, \"date\": 20261216, \"edpptId\": \"pt-2\"}"));
        });
        StandIn.signIn(server);
        MaintananceActivity activity = open(R.id.ll_patrol_strategy);
        assertTrue(StandIn.waitFor(() -> rows(list(activity, 0)) == 1 && rows(list(activity, 1)) == 1));
        row(list(activity, 0), 0).findViewById(R.id.rl_enter_detail).performClick();
        Intent pending = shadowOf(activity).getNextStartedActivity();
        assertEquals(TableDetailActivity.class.getName(), pending.getComponent().getClassName());
        // The pending row passes its PatrolHistoryInfo in the NAME_INTENT extra, and its table is
        // pt-1.
        assertEquals("pt-1", ((PatrolHistoryInfo) pending.getSerializableExtra(Constants.NAME_INTENT)).getEdpptId());

        ListView done = list(activity, 1);
        // Position 1 counts the one header, so this clicks the first history row, pl-2 with table
        // pt-2.
        done.performItemClick(row(done, 0), 1, 1);
        Intent history = shadowOf(activity).getNextStartedActivity();
        assertEquals(TableDetailActivity.class.getName(), history.getComponent().getClassName());
        assertEquals("pt-2", ((PatrolHistoryInfo) history.getSerializableExtra(Constants.NAME_INTENT)).getEdpptId());
    }
}
