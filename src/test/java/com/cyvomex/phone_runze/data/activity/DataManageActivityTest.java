/*
 * Runs the meter page of DataManageActivity and the screens it opens: AddMeterActivity with its
 * type picker, SubMeterActivity and FilterSelectActivity. setUp signs in, builds the
 * data-management screen, and waits until its MeterDataView lists the two top meters, so every
 * test starts from that list. A screen started by a click is built from its recorded intent with
 * open, and its result is passed back to the caller with result, since Robolectric does not
 * deliver results by itself. Assertions check both the visible rows, read through rows and texts,
 * and the JSON the server stores, read through meter.
 */
package com.cyvomex.phone_runze.data.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;
import com.cyvomex.phone_runze.data.view.MeterDataView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class DataManageActivityTest {
    private PlatformServer server;
    /**
     * dm and meters are set in setUp. meters is the list inside MeterDataView, and it is read
     * again after every change.
     */
    private DataManageActivity dm;
    private ListView meters;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.signIn(server);
        dm = Robolectric.buildActivity(DataManageActivity.class).setup().get();
        // the pages are built once the user's menus have come from the server
        assertTrue(StandIn.waitFor(() -> find(dm.getWindow().getDecorView(), MeterDataView.class) != null));
        // find walks the decor view depth first, so the first MeterDataView it meets is the one
        // used.
        meters = (ListView) find(dm.getWindow().getDecorView(), MeterDataView.class).findViewById(R.id.list_slide_drag);
        assertTrue(StandIn.waitFor(() -> rows(meters).size() == 2));
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("runze.baseUrl");
    }

    /** The texts of a list's rows, each row's texts joined. */
    static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) rows.add(texts(adapter.getView(i, null, list)));
        return rows;
    }

    /**
     * Walks the view tree depth first, adding each TextView's text plus a trailing space, in child
     * order, and an empty string for any other leaf. Example: a row holding TextViews A and B
     * gives "A B ". EditText and Button count as TextViews, since both extend it.
     */
    static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + " ";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /**
     * Returns the first view, depth first, that is an instance of type, checking the root as well.
     * Returns null when nothing matches.
     */
    static View find(View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Matches the whole text exactly, so a label that only contains "删除" is not found. The first
     * match, depth first, is returned.
     */
    static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Scans the server's stored meters for the first one whose field, read as a string, equals
     * value. Returns null when none does, which is how a deleted meter is checked.
     */
    private JsonObject meter(String field, String value) {
        for (JsonElement e : server.items("meters")) {
            if (value.equals(e.getAsJsonObject().get(field).getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * Checks that the intent targets type before building it, so a click that starts the wrong
     * screen fails with a class-name mismatch.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands an opened screen's result back to its caller, as the platform does when it closes. */
    private static void result(Activity caller, Intent started, Activity closed) {
        // The closed screen must already have called finish. Its result code and data are then
        // passed to the caller together with the original intent, so the caller sees the request
        // it made.
        assertTrue(closed.isFinishing());
        shadowOf(caller).receiveResult(started, shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
    }

    /** Picks the first of the two meter types in the type screen the add form opens. */
    private static void pickTheFirstType(AddMeterActivity add) throws Exception {
        // Tapping the type field starts ClassifySelectActivity. The picked type reaches the add
        // form only through result() at the end.
        add.findViewById(R.id.edit_meter_type).performClick();
        Intent typeIntent = shadowOf(add).getNextStartedActivity();
        ClassifySelectActivity types = open(ClassifySelectActivity.class, typeIntent);
        ListView typeList = (ListView) types.findViewById(R.id.list_classify_select);
        // Two meter types are listed. Row 0 is the one that then shows as 电 in the form.
        assertTrue(StandIn.waitFor(() -> rows(typeList).size() == 2));
        typeList.getAdapter().getView(0, null, typeList).findViewById(R.id.relative_item_select).performClick();
        // The right-hand action bar text confirms the choice and finishes the picker with its
        // result.
        types.findViewById(R.id.actionbar_right_text).performClick();
        result(add, typeIntent, types);
    }

    @Test
    public void theMeterPageListsTopMetersAndTheMenuTabs() throws Exception {
        assertTrue(rows(meters).get(0).contains("总进线电表"));
        assertTrue(rows(meters).get(1).contains("冷水总表"));
        // The tab strip's first child is the LinearLayout that holds one view per chosen menu.
        // Nine menus are chosen, and 租赁管理 is the fifth.
        LinearLayout tabs = (LinearLayout) ((ViewGroup) dm.findViewById(R.id.tabs)).getChildAt(0);
        assertEquals(9, tabs.getChildCount());
        assertEquals("租赁管理", ((TextView) tabs.getChildAt(4)).getText().toString());
    }

    @Test
    public void aMeterAddedWithItsTypeJoinsTheList() throws Exception {
        // The setting icon starts AddMeterActivity. addIntent is kept so the result can be handed
        // back later.
        dm.findViewById(R.id.actionbar_setting_iv).performClick();
        Intent addIntent = shadowOf(dm).getNextStartedActivity();
        AddMeterActivity add = open(AddMeterActivity.class, addIntent);

        add.findViewById(R.id.actionbar_right_text).performClick();
        // The alias is refused before the number, which is also empty at this point.
        assertEquals("别名不能为空！", ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.edit_meter_name)).setText("二楼空调");
        ((EditText) add.findViewById(R.id.edit_meter_number)).setText("DB-0201");
        ((EditText) add.findViewById(R.id.edit_meter_multiply_power)).setText("0");
        pickTheFirstType(add);
        assertEquals("电", ((TextView) add.findViewById(R.id.edit_meter_type)).getText().toString());

        add.findViewById(R.id.actionbar_right_text).performClick();
        assertEquals("倍率不能为空且大于0的整数！", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.edit_meter_multiply_power)).setText("2");
        add.findViewById(R.id.actionbar_right_text).performClick();
        // The wait ends once the form has called finish; the toast then confirms the save.
        assertTrue(StandIn.waitFor(add::isFinishing));
        assertEquals("添加成功!", ShadowToast.getTextOfLatestToast());
        JsonObject stored = meter("edmName", "二楼空调");
        // edtId "1" is the type picked from row 0, and edmLevel "1" matches the level of the list
        // the meter then joins.
        assertEquals("1", stored.get("edtId").getAsString());
        assertEquals("1", stored.get("edmLevel").getAsString());

        // The list is checked for a third meter only after the form's result has reached dm.
        result(dm, addIntent, add);
        assertTrue(StandIn.waitFor(() -> rows(meters).size() == 3 && rows(meters).get(2).contains("二楼空调")));
    }

    @Test
    public void aNewMetersLoadIsSaved() throws Exception {
        dm.findViewById(R.id.actionbar_setting_iv).performClick();
        AddMeterActivity add = open(AddMeterActivity.class, shadowOf(dm).getNextStartedActivity());
        ((EditText) add.findViewById(R.id.edit_meter_name)).setText("三楼照明");
        ((EditText) add.findViewById(R.id.edit_meter_number)).setText("DB-0301");
        ((EditText) add.findViewById(R.id.edit_meter_multiply_power)).setText("1");
        ((EditText) add.findViewById(R.id.edit_meter_load)).setText("30");
        pickTheFirstType(add);

        add.findViewById(R.id.actionbar_right_text).performClick();
        assertTrue(StandIn.waitFor(add::isFinishing));
        assertEquals("添加成功!", ShadowToast.getTextOfLatestToast());
        JsonElement load = meter("edmName", "三楼照明").get("edmLoad");
        // A missing edmLoad becomes null, so the assertion fails with a message rather than a
        // NullPointerException.
        assertEquals("30", load == null ? null : load.getAsString());
    }

    @Test
    public void aMeterIsEditedThenDeletedFromItsRowMenu() throws Exception {
        // getView builds the row together with its 查看详情 and 删除 menu items, so an item can be
        // clicked directly.
        withText(meters.getAdapter().getView(0, null, meters), "查看详情").performClick();
        Intent editIntent = shadowOf(dm).getNextStartedActivity();
        AddMeterActivity edit = open(AddMeterActivity.class, editIntent);
        EditText name = (EditText) edit.findViewById(R.id.edit_meter_name);
        // The edit form fills its fields from the server after it opens, so the name is waited
        // for.
        assertTrue(StandIn.waitFor(() -> "总进线电表".equals(name.getText().toString())));
        assertEquals("DB-0001", ((EditText) edit.findViewById(R.id.edit_meter_number)).getText().toString());

        name.setText("总进线电表A");
        edit.findViewById(R.id.actionbar_right_text).performClick();
        assertTrue(StandIn.waitFor(edit::isFinishing));
        assertEquals("修改成功!", ShadowToast.getTextOfLatestToast());
        // edmId 101 is the meter of the first row, now renamed in the store.
        assertEquals("总进线电表A", meter("edmId", "101").get("edmName").getAsString());
        result(dm, editIntent, edit);
        assertTrue(rows(meters).get(0).contains("总进线电表A"));

        // The second row (edmId 102) is deleted. Its 删除 item opens a confirm dialog, and
        // now_update_tv confirms it.
        withText(meters.getAdapter().getView(1, null, meters), "删除").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.now_update_tv).performClick();
        assertTrue(StandIn.waitFor(() -> rows(meters).size() == 1));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(null, meter("edmId", "102"));
    }

    @Test
    public void aRowOpensItsSubMetersAndTheFilterNarrowsTheList() throws Exception {
        // performItemClick goes through the ListView's item-click listener, unlike the menu clicks
        // above, and opens the meter's sub-meters.
        meters.performItemClick(meters.getAdapter().getView(0, null, meters), 0, 0);
        SubMeterActivity sub = open(SubMeterActivity.class, shadowOf(dm).getNextStartedActivity());
        ListView subList = (ListView) sub.findViewById(R.id.list_slide_drag);
        assertTrue(StandIn.waitFor(() -> rows(subList).size() == 1));
        assertTrue(rows(subList).get(0).contains("一楼照明"));

        // The filter is opened from the meter view's own filter bar, not from the action bar.
        find(dm.getWindow().getDecorView(), MeterDataView.class).findViewById(R.id.ll_meter_filter).performClick();
        Intent filterIntent = shadowOf(dm).getNextStartedActivity();
        FilterSelectActivity filter = open(FilterSelectActivity.class, filterIntent);
        ListView typeList = (ListView) filter.findViewById(R.id.list_classify_select);
        assertTrue(StandIn.waitFor(() -> rows(typeList).size() == 2));
        // Row 1 of the two energy types leaves only 冷水总表 in the list, so 总进线电表 drops out.
        typeList.getAdapter().getView(1, null, typeList).findViewById(R.id.relative_item_select).performClick();
        filter.findViewById(R.id.actionbar_right_text).performClick();
        result(dm, filterIntent, filter);
        assertTrue(StandIn.waitFor(() -> rows(meters).size() == 1));
        assertTrue(rows(meters).get(0).contains("冷水总表"));
        assertFalse(rows(meters).get(0).contains("总进线电表"));
    }
}
