/*
 * Covers a device's boot strategy list against a signed-in PlatformServer. It also provides the
 * row and rows helpers that the other strategy and log tests use on pull-to-refresh lists. The
 * strategies helper opens device 5001's tab, follows the boot strategy entry, and checks that the
 * intent names BootStrategyActivity before building it. One test enables a strategy, saves a
 * template and deletes a strategy, in that order, on one loaded list. Another imports a template
 * through StrategyTempletActivity, and a third pulls the list down to check that a reload replaces
 * the rows. Every change is confirmed both by a toast and by the server's stored items.
 */
package com.cyvomex.phone_runze.server.condition.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;
import com.cyvomex.phone_runze.server.condition.fragment.OperaConditionFragmentTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.PlatformServer;

/** The boot strategies of a device: list, enable, delete, save as a template. */
@RunWith(RobolectricTestRunner.class)
public class BootStrategyActivityTest {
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

    /** A row of a pull-to-refresh list as its adapter draws it (position 0 is the list's header). */
    static View row(Activity activity, int listId, int i) {
        // The refreshable view is the ListView inside the pull-to-refresh wrapper, and its adapter
        // is the one that counts the header.
        ListView list = ((PullToRefreshListView) activity.findViewById(listId)).getRefreshableView();
        ListAdapter adapter = list.getAdapter();
        // Passing null builds a fresh view that is not attached to the list, so a click on it runs
        // the listeners the adapter set while the shown rows stay as they are.
        return adapter.getView(i + 1, null, list);
    }

    static int rows(Activity activity, int listId) {
        ListView list = ((PullToRefreshListView) activity.findViewById(listId)).getRefreshableView();
        // Before the first load there is no adapter, so 0 is returned and a waitFor keeps polling.
        // After that, header and footer views are subtracted, so only data rows are counted.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /**
     * True when any item's field, read as a string, equals value; an empty array gives false.
     */
    private static boolean has(JsonArray items, String field, String value) {
        for (JsonElement e : items) {
            if (value.equals(e.getAsJsonObject().get(field).getAsString())) return true;
        }
        return false;
    }

    /** Opens device 5001's boot strategies from its 运行状况 tab. */
    private static BootStrategyActivity strategies() throws Exception {
        View tab = OperaConditionFragmentTest.open("5001");
        tab.findViewById(R.id.rl_boot_strategy_setting).performClick();
        Intent intent = shadowOf((Activity) tab.getContext()).getNextStartedActivity();
        // Checking the started class first makes wrong navigation fail here with a clear mismatch
        // rather than inside buildActivity.
        assertEquals(BootStrategyActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(BootStrategyActivity.class, intent).setup().get();
    }

    @Test
    public void listsEnablesDeletesAndSavesATemplate() throws Exception {
        BootStrategyActivity activity = strategies();
        // The list loads two strategies, and the first is read for its name and its on-time span.
        assertTrue(StandIn.waitFor(() -> rows(activity, R.id.ptr_boot_strategy) == 2));
        View first = row(activity, R.id.ptr_boot_strategy, 0);
        assertEquals("工作日开机", ((TextView) first.findViewById(R.id.tv_boot_strategy_name)).getText().toString());
        assertEquals("开机时段：08:00-18:00", ((TextView) first.findViewById(R.id.tv_boot_strategy_time)).getText().toString());

        // enable the second
        row(activity, R.id.ptr_boot_strategy, 1).findViewById(R.id.cb_open_boot_strategy).performClick();
        // The enable click is confirmed by its toast first and then by the second stored
        // strategy's enable flag.
        assertTrue(StandIn.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(server.items("bootStrategies").get(1).getAsJsonObject().get("enable").getAsBoolean());

        // save them as a template: an empty name is refused, a name is saved
        activity.findViewById(R.id.relative_save_templet).performClick();
        // The same template dialog is used for both clicks, so the empty-name refusal is tried
        // first and the named save follows in the same dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.now_update_tv).performClick();
        assertEquals("请先输入模板名称", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.edit_templet_name)).setText("冷机两班制");
        dialog.findViewById(R.id.now_update_tv).performClick();
        assertTrue(StandIn.waitFor(() -> "模板保存成功".equals(ShadowToast.getTextOfLatestToast())));
        // The saved template is found among the stored templates by its templateName.
        assertTrue(has(server.items("bootTemplates"), "templateName", "冷机两班制"));

        // delete the first, confirmed in the dialog
        row(activity, R.id.ptr_boot_strategy, 0).findViewById(R.id.tv_delete_strategy).performClick();
        // The delete dialog confirms with the same now_update_tv id, and the count dropping to 1
        // shows the list reloaded after the delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.now_update_tv).performClick();
        assertTrue(StandIn.waitFor(() -> rows(activity, R.id.ptr_boot_strategy) == 1));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The deleted first row is checked by its id, bs-1, no longer being stored.
        assertTrue(!has(server.items("bootStrategies"), "_id", "bs-1"));
    }

    @Test
    public void importsATemplate() throws Exception {
        BootStrategyActivity strategies = strategies();
        strategies.findViewById(R.id.relative_get_templet).performClick();
        Intent intent = shadowOf(strategies).getNextStartedActivity();
        assertEquals(StrategyTempletActivity.class.getName(), intent.getComponent().getClassName());
        StrategyTempletActivity activity = Robolectric.buildActivity(StrategyTempletActivity.class, intent).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.list_classify_select);
        // The template list fills after the screen is set up, so the test waits for an adapter
        // holding its one template.
        assertTrue(StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1));
        activity.findViewById(R.id.actionbar_right_text).performClick();
        // Confirming with no template picked is refused.
        assertEquals("请先选择模板", ShadowToast.getTextOfLatestToast());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("冷机标准开机", ((TextView) row.findViewById(R.id.text_item_select_name)).getText().toString());
        // Tapping the row's select area picks that template, and the confirm then posts it and
        // closes the screen.
        row.findViewById(R.id.relative_item_select).performClick();
        activity.findViewById(R.id.actionbar_right_text).performClick();
        assertTrue(StandIn.waitFor(activity::isFinishing));
        assertEquals("模板提取成功", ShadowToast.getTextOfLatestToast());
        // The import is recorded under templateImports with the picked template's id, bt-1.
        assertTrue(has(server.items("templateImports"), "_id", "bt-1"));
    }

    @Test
    public void pullingDownReloadsTheListWithoutDoublingIt() throws Exception {
        BootStrategyActivity activity = strategies();
        assertTrue(StandIn.waitFor(() -> rows(activity, R.id.ptr_boot_strategy) == 2));
        PullToRefreshListView ptr = (PullToRefreshListView) activity.findViewById(R.id.ptr_boot_strategy);
        long t = SystemClock.uptimeMillis();
        // The touches start a quarter of the way down and move 400 pixels in all, a pull long
        // enough to start a refresh. The 10 ms steps keep the event times rising.
        float x = ptr.getWidth() / 2f, y = ptr.getHeight() / 4f;
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y + 200, 0));
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y + 400, 0));
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y + 400, 0));
        // The refresh is running right after release, and the test then waits for it to end.
        assertTrue(ptr.isRefreshing());
        assertTrue(StandIn.waitFor(() -> !ptr.isRefreshing()));
        // Still two rows after the reload, so the refreshed data replaces the list instead of
        // being appended.
        assertEquals(2, rows(activity, R.id.ptr_boot_strategy));
    }
}
