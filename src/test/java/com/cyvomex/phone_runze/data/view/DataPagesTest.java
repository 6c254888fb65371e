/*
 * Covers the data-management tabs that follow the meters, reached as pager pages 1 to 8:
 * sub-items, areas, key equipment, leases, gateways, charging items, energy billing and buildings.
 * setUp builds DataManageActivity and waits for its nine pages. page() then switches tab and finds
 * the SlideAndDragListView whose first row shows a known text. Editors are started by the action
 * bar's setting icon or by a row's 查看详情 item, built from the recorded intent with open, and closed
 * through save, which also passes their result back. Pickers go through pick or pickByTouch, and
 * each change is checked both on the list and in the server's stored JSON collections.
 */
package com.cyvomex.phone_runze.data.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;
import com.cyvomex.phone_runze.data.activity.AddBuildInfoActivity;
import com.cyvomex.phone_runze.data.activity.AddChargingItemsActivity;
import com.cyvomex.phone_runze.data.activity.AddCollectFeesActivity;
import com.cyvomex.phone_runze.data.activity.AddDetailPointActivity;
import com.cyvomex.phone_runze.data.activity.AddGatewayActivity;
import com.cyvomex.phone_runze.data.activity.AddLeaseActivity;
import com.cyvomex.phone_runze.data.activity.AddSubentClassActivity;
import com.cyvomex.phone_runze.data.activity.ClassifySelectActivity;
import com.cyvomex.phone_runze.data.activity.FilterSelectActivity;
import com.cyvomex.phone_runze.data.activity.ResponsibleSelectActivity;
import com.cyvomex.phone_runze.data.activity.SubSystemStructActivity;
import com.cyvomex.phone_runze.data.activity.PointTempletActivity;
import com.cyvomex.phone_runze.data.activity.DataManageActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.yydcdut.sdlv.SlideAndDragListView;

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

/** The data-management pages past the meters: each lists what the stand-in holds and changes it. */
@RunWith(RobolectricTestRunner.class)
public class DataPagesTest {
    private PlatformServer server;
    /**
     * Built in setUp. pullingUpLoadsTheNextPageOfLeases replaces it after restarting the server.
     */
    private DataManageActivity dm;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.signIn(server);
        dm = Robolectric.buildActivity(DataManageActivity.class).setup().get();
        ViewPager pager = (ViewPager) dm.findViewById(R.id.viewpager_data_manage_sub);
        // Nine pages mean the menus have come from the server. The tab indexes used by page() rely
        // on that order.
        assertTrue(StandIn.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 9));
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("runze.baseUrl");
    }

    /**
     * Walks the tree depth first, adding each TextView's text plus a trailing space. Any other
     * leaf adds nothing.
     */
    private static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + " ";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /**
     * Returns the first view, depth first, whose whole text equals text, or null when there is
     * none.
     */
    private static View withText(View v, String text) {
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
     * Rows are built with a null convertView, so rows off screen are read as well. A missing
     * adapter gives an empty list.
     */
    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) rows.add(texts(adapter.getView(i, null, list)));
        return rows;
    }

    /**
     * Collects every SlideAndDragListView in the tree. The recursion also goes into a match's own
     * children, so nested lists are found.
     */
    private static void lists(View v, List<ListView> out) {
        if (v instanceof SlideAndDragListView) out.add((ListView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) lists(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Goes to a tab and waits for the page whose first row shows the text. */
    private ListView page(int tab, String text) throws Exception {
        ((ViewPager) dm.findViewById(R.id.viewpager_data_manage_sub)).setCurrentItem(tab);
        // The one-element array lets the lambda store the match, because the locals it captures
        // must be effectively final.
        ListView[] found = new ListView[1];
        assertTrue(StandIn.waitFor(() -> {
            List<ListView> all = new ArrayList<>();
            lists(dm.getWindow().getDecorView(), all);
            for (ListView l : all) {
                // Every list is checked and the last match kept. Pages the pager has built but not
                // shown are in the tree too, so the text must be unique to the page wanted.
                if (!rows(l).isEmpty() && rows(l).get(0).contains(text)) found[0] = l;
            }
            return found[0] != null;
        }));
        return found[0];
    }

    /** Deletes a row through its menu and the confirm dialog; the list and the stand-in both lose it. */
    private void deleteRow(ListView list, int row, String collection) throws Exception {
        // Both counts are taken before the click, so the checks below compare against this state.
        int rows = rows(list).size(), stored = server.items(collection).size();
        withText(list.getAdapter().getView(row, null, list), "删除").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.now_update_tv).performClick();
        // The list is waited on first. The stored count is read once the list already shows one
        // row fewer.
        assertTrue(StandIn.waitFor(() -> rows(list).size() == rows - 1));
        assertEquals(stored - 1, server.items(collection).size());
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // A click that starts the wrong screen fails here on the class name.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens a row's editor through its 查看详情 menu item. */
    private Intent details(ListView list, int row, Activity caller) {
        // The row's menu item starts the editor on caller. The returned intent is kept so save can
        // pass the result back.
        withText(list.getAdapter().getView(row, null, list), "查看详情").performClick();
        return shadowOf(caller).getNextStartedActivity();
    }

    /** Saves an editor and hands its result back to its caller, as the platform does when it closes. */
    private static void save(Activity caller, Intent started, Activity editor, String toast) throws Exception {
        // Example: save(dm, editIntent, edit, "修改成功!") clicks save, waits for edit to finish, and
        // checks the toast. It then passes the editor's result to dm, after which the tests read
        // the refreshed rows.
        editor.findViewById(R.id.actionbar_right_text).performClick();
        assertTrue(StandIn.waitFor(editor::isFinishing));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        shadowOf(caller).receiveResult(started, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    /** Picks a row of a picker (ClassifySelectActivity or FilterSelectActivity) and returns it to the caller. */
    public static void pick(Activity caller, Intent started, Activity picker, int row) throws Exception {
        ListView list = (ListView) picker.findViewById(R.id.list_classify_select);
        // Waits until the picker holds more than row items, so a short list fails the assertion
        // instead of throwing in getView.
        assertTrue(StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > row));
        list.getAdapter().getView(row, null, list).findViewById(R.id.relative_item_select).performClick();
        // The right-hand action bar text confirms the pick and finishes the picker with its
        // result.
        picker.findViewById(R.id.actionbar_right_text).performClick();
        shadowOf(caller).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Picks a row of ResponsibleSelectActivity, opened by a form's field on its second touch event (down, up). */
    private static void pickByTouch(Activity form, int field, int row) throws Exception {
        View v = form.findViewById(field);
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // After the UP event, the started ResponsibleSelectActivity intent is both the screen to
        // build and the request to answer.
        Intent started = shadowOf(form).getNextStartedActivity();
        pick(form, started, open(ResponsibleSelectActivity.class, started), row);
    }

    /**
     * Indexes a server collection in stored order. New items are appended, so the highest index is
     * the item just added.
     */
    private JsonObject stored(String collection, int index) {
        return server.items(collection).get(index).getAsJsonObject();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void subItemsAndAreasAreListedAndDeleted() throws Exception {
        // Waits for the sub-item list whose first row shows 照明插座, then deletes row 1.
        ListView subItems = page(1, "照明插座");
        assertTrue(rows(subItems).get(1).contains("空调用电"));
        deleteRow(subItems, 1, "subentries");

        ListView areas = page(2, "A座");
        // After row 0 is deleted, B座 moves to the top, so the row order follows the items that
        // remain.
        deleteRow(areas, 0, "structures");
        assertTrue(rows(areas).get(0).contains("B座"));
    }

    @Test
    public void keyEquipmentIsListedAndDeleted() throws Exception {
        deleteRow(page(3, "1号冷水机组"), 0, "devicePoints");
    }

    @Test
    public void keyEquipmentIsAddedFromADeviceTemplate() throws Exception {
        // The key-equipment page is opened first, because the setting icon opens a different
        // editor on each tab.
        page(3, "1号冷水机组");
        dm.findViewById(R.id.actionbar_setting_iv).performClick();
        Intent intent = shadowOf(dm).getNextStartedActivity();
        AddDetailPointActivity add = Robolectric.buildActivity(AddDetailPointActivity.class, intent).setup().get();
        ((EditText) add.findViewById(R.id.edit_point_name)).setText("2号冷水机组");
        add.findViewById(R.id.actionbar_right_text).performClick();
        // A name alone is not enough; saving without a template is refused.
        assertEquals("请选择设备", ShadowToast.getTextOfLatestToast());

        add.findViewById(R.id.text_point_templet).performClick();
        Intent pick = shadowOf(add).getNextStartedActivity();
        PointTempletActivity templates = Robolectric.buildActivity(PointTempletActivity.class, pick).setup().get();
        ListView list = (ListView) templates.findViewById(R.id.list_classify_select);
        assertTrue(StandIn.waitFor(() -> rows(list).size() == 2));
        // Template row 0 is 离心式冷水机组, which the form shows once the result has been passed back.
        list.getAdapter().getView(0, null, list).findViewById(R.id.relative_item_select).performClick();
        templates.findViewById(R.id.actionbar_right_text).performClick();
        shadowOf(add).receiveResult(pick, shadowOf(templates).getResultCode(), shadowOf(templates).getResultIntent());
        assertEquals("离心式冷水机组", ((TextView) add.findViewById(R.id.text_point_templet)).getText().toString());

        add.findViewById(R.id.actionbar_right_text).performClick();
        assertTrue(StandIn.waitFor(add::isFinishing));
        assertEquals("添加成功!", ShadowToast.getTextOfLatestToast());
        // The new point is stored after the existing one, at index 1.
        assertEquals("2号冷水机组", server.items("devicePoints").get(1).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void leasesAreListedAndDeleted() throws Exception {
        deleteRow(page(4, "一楼咖啡店"), 0, "leases");
    }

    @Test
    public void pullingUpLoadsTheNextPageOfLeases() throws Exception {
        // The server is restarted with a seed hook that copies the first lease 24 times. Example:
        // i = 1 gives edlId 502 named 商铺1, and i = 24 gives 525 named 商铺24, for 25 leases in all.
        // Seeds without a leases collection are left as they are.
        server.stop();
        server = StandIn.start(seed -> {
            if (!seed.getAsJsonObject("store").has("leases")) return;
            JsonArray leases = seed.getAsJsonObject("store").getAsJsonArray("leases");
            for (int i = 1; i < 25; i++) {
                // Gson's deepCopy makes each added lease independent, so the id and name set on it
                // leave the first lease unchanged.
                JsonObject lease = leases.get(0).getAsJsonObject().deepCopy();
                lease.addProperty("edlId", 501 + i);
                lease.addProperty("edlName", "商铺" + i);
                leases.add(lease);
            }
        });
        StandIn.signIn(server);
        // The dm from setUp was built against the stopped server, so the screen is built again
        // after signing in anew.
        dm = Robolectric.buildActivity(DataManageActivity.class).setup().get();
        ViewPager pager = (ViewPager) dm.findViewById(R.id.viewpager_data_manage_sub);
        assertTrue(StandIn.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 9));
        ListView leases = page(4, "一楼咖啡店");
        // The first load shows 20 of the 25 leases.
        assertTrue(StandIn.waitFor(() -> rows(leases).size() == 20));
        View view = leases;
        while (!(view instanceof ExtraDataView)) view = (View) view.getParent();
        ((ExtraDataView) view).onBGARefreshLayoutBeginLoadingMore(null);
        // 20 + 5 = 25, so the second load brings the remaining five leases.
        assertTrue(StandIn.waitFor(() -> rows(leases).size() == 25));
    }

    @Test
    public void aGatewayIsAddedWithItsNameAndModel() throws Exception {
        page(5, "1号网关");
        dm.findViewById(R.id.actionbar_setting_iv).performClick();
        Intent intent = shadowOf(dm).getNextStartedActivity();
        // On the gateway tab, the setting icon must start AddGatewayActivity.
        assertEquals(AddGatewayActivity.class.getName(), intent.getComponent().getClassName());
        AddGatewayActivity add = Robolectric.buildActivity(AddGatewayActivity.class, intent).setup().get();

        add.findViewById(R.id.actionbar_right_text).performClick();
        // An empty gateway name is refused before anything is sent.
        assertEquals("网关名称不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_gateway_name)).setText("2号网关");
        ((EditText) add.findViewById(R.id.et_gateway_model)).setText("GW-200");
        add.findViewById(R.id.actionbar_right_text).performClick();
        assertTrue(StandIn.waitFor(add::isFinishing));
        assertEquals("添加成功!", ShadowToast.getTextOfLatestToast());
        // The new gateway is stored after the existing one, at index 1.
        JsonElement stored = server.items("gateways").get(1);
        assertEquals("2号网关", stored.getAsJsonObject().get("edgName").getAsString());
        assertEquals("GW-200", stored.getAsJsonObject().get("edgModel").getAsString());
    }

    @Test
    public void aFixedChargingItemCannotBeDeleted() throws Exception {
        ListView items = page(6, "物业费");
        // The fixed item's 删除 is refused with a toast and no confirm dialog, so the stored count
        // stays at 1.
        withText(items.getAdapter().getView(0, null, items), "删除").performClick();
        assertEquals("该收费项目不可删除！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.items("chargingItems").size());
    }

    @Test
    public void energyBillingIsListedAndDeleted() throws Exception {
        deleteRow(page(7, "JF-001"), 0, "billings");
    }

    @Test
    public void buildingsAreListedAndDeleted() throws Exception {
        deleteRow(page(8, "A座办公楼"), 0, "buildings");
    }

    @Test
    public void anAreaIsAddedUnderItsParentAndEdited() throws Exception {
        ListView areas = page(2, "A座");
        // An area row's item click opens SubSystemStructActivity for that area's children.
        areas.performItemClick(areas.getAdapter().getView(0, null, areas), 0, 0);
        SubSystemStructActivity sub = open(SubSystemStructActivity.class, shadowOf(dm).getNextStartedActivity());
        // The child list is found through view_sub_classify.
        ListView children = (ListView) sub.findViewById(R.id.view_sub_classify).findViewById(R.id.list_slide_drag);

        sub.findViewById(R.id.actionbar_setting_iv).performClick();
        Intent addIntent = shadowOf(sub).getNextStartedActivity();
        AddSubentClassActivity add = open(AddSubentClassActivity.class, addIntent);
        assertEquals("新建区域", text(add, R.id.actionbar_title_iv));
        // The add form takes A座 as its parent from the screen it was opened on.
        assertEquals("A座", text(add, R.id.text_higher_level));
        add.findViewById(R.id.actionbar_right_text).performClick();
        assertEquals("名称不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.edit_class_name)).setText("A座一层");
        add.findViewById(R.id.text_responsible_person).performClick();
        Intent people = shadowOf(add).getNextStartedActivity();
        // Row 1 of the responsible-person picker is stored as esResponsible "2".
        pick(add, people, open(ResponsibleSelectActivity.class, people), 1);
        save(sub, addIntent, add, "添加分类成功!");
        JsonObject area = stored("structures", 2);
        assertEquals("A座一层", area.get("esBuilding").getAsString());
        assertEquals("2", area.get("esResponsible").getAsString());
        // esPid 301 links the new area to its parent, and esLevel is 2 for this child.
        assertEquals("301", area.get("esPid").getAsString());
        assertEquals("2", area.get("esLevel").getAsString());
        assertTrue(StandIn.waitFor(() -> rows(children).size() == 1 && rows(children).get(0).contains("A座一层")));

        Intent editIntent = details(children, 0, sub);
        AddSubentClassActivity edit = open(AddSubentClassActivity.class, editIntent);
        EditText name = (EditText) edit.findViewById(R.id.edit_class_name);
        assertEquals("A座一层", name.getText().toString());
        name.setText("A座首层");
        save(sub, editIntent, edit, "修改分类成功!");
        assertEquals("A座首层", stored("structures", 2).get("esBuilding").getAsString());
        // Three stored areas remain after the edit, so it updated the area in place rather than
        // adding one.
        assertEquals(3, server.items("structures").size());
        assertTrue(rows(children).get(0).contains("A座首层"));
    }

    @Test
    public void aLeaseIsEditedFromItsRow() throws Exception {
        ListView leases = page(4, "一楼咖啡店");
        Intent editIntent = details(leases, 0, dm);
        AddLeaseActivity edit = open(AddLeaseActivity.class, editIntent);
        assertEquals("修改租户", text(edit, R.id.actionbar_title_iv));
        // The editor is filled from the lease in the row.
        assertEquals("王芳", text(edit, R.id.et_contact_name));

        EditText phone = (EditText) edit.findViewById(R.id.et_contact_phone);
        phone.setText("139");
        edit.findViewById(R.id.actionbar_right_text).performClick();
        // A three-digit phone number is refused on save; the eleven-digit number set next passes.
        assertEquals("联系电话不可用！", ShadowToast.getTextOfLatestToast());
        phone.setText("13900000002");
        ((EditText) edit.findViewById(R.id.et_leaseholder_name)).setText("一楼咖啡馆");
        save(dm, editIntent, edit, "修改成功!");
        // Both the name and the phone are saved on the same stored lease, at index 0.
        assertEquals("一楼咖啡馆", stored("leases", 0).get("edlName").getAsString());
        assertEquals("13900000002", stored("leases", 0).get("edlLinkPhone").getAsString());
        assertTrue(rows(leases).get(0).contains("一楼咖啡馆"));
    }

    @Test
    public void aNewLeaseNeedsItsName() throws Exception {
        page(4, "一楼咖啡店");
        dm.findViewById(R.id.actionbar_setting_iv).performClick();
        AddLeaseActivity add = open(AddLeaseActivity.class, shadowOf(dm).getNextStartedActivity());
        assertEquals("新建租户", text(add, R.id.actionbar_title_iv));
        add.findViewById(R.id.actionbar_right_text).performClick();
        assertEquals("租户名称不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_leaseholder_name)).setText("二楼书店");
        ((EditText) add.findViewById(R.id.et_contact_name)).setText("赵敏");
        ((EditText) add.findViewById(R.id.et_contact_phone)).setText("13900000003");
        add.findViewById(R.id.actionbar_right_text).performClick();
        // With name, contact and phone filled, the form still needs a move-in time. Nothing is
        // stored, so leases stays at 1.
        assertEquals("请选择入住时间！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.items("leases").size());
    }

    @Test
    public void aGatewayIsRenamedFromItsRow() throws Exception {
        ListView gateways = page(5, "1号网关");
        Intent editIntent = details(gateways, 0, dm);
        AddGatewayActivity edit = open(AddGatewayActivity.class, editIntent);
        // The gateway number 601 is shown as text, while the name and model are editable fields.
        assertEquals("601", text(edit, R.id.tv_gateway_number));
        assertEquals("GW-100", text(edit, R.id.et_gateway_model));
        ((EditText) edit.findViewById(R.id.et_gateway_name)).setText("1号主网关");
        save(dm, editIntent, edit, "修改成功!");
        assertEquals("1号主网关", stored("gateways", 0).get("edgName").getAsString());
        // Renaming keeps one stored gateway, so the edit updates it in place.
        assertEquals(1, server.items("gateways").size());
        assertTrue(rows(gateways).get(0).contains("1号主网关"));
    }

    @Test
    public void aFixedChargingItemKeepsItsNameWhileItsPriceAndCycleChange() throws Exception {
        ListView items = page(6, "物业费");
        Intent editIntent = details(items, 0, dm);
        AddChargingItemsActivity edit = open(AddChargingItemsActivity.class, editIntent);
        assertEquals("修改项目", text(edit, R.id.actionbar_title_iv));
        // A fixed item's name field is disabled in the editor, while its price and cycle stay
        // editable.
        assertFalse(edit.findViewById(R.id.et_charging_name).isEnabled());
        EditText price = (EditText) edit.findViewById(R.id.et_unit_price);
        assertEquals("3.5", price.getText().toString());

        price.setText("");
        edit.findViewById(R.id.actionbar_right_text).performClick();
        assertEquals("单价不能为空！", ShadowToast.getTextOfLatestToast());
        price.setText("4");
        edit.findViewById(R.id.tv_charging_period).performClick();
        Intent cycleIntent = shadowOf(edit).getNextStartedActivity();
        // Cycle row 3 is 每年 and is saved as edpsChargeCycle 3, the same index-to-code rule seen
        // for the lease frequencies.
        pick(edit, cycleIntent, open(ClassifySelectActivity.class, cycleIntent), 3);
        assertEquals("每年", text(edit, R.id.tv_charging_period));
        save(dm, editIntent, edit, "修改成功!");
        JsonObject item = stored("chargingItems", 0);
        // The price "4" is stored as the number 4.0. A delta of 0 demands an exact match.
        assertEquals(4.0, item.get("edpsPrice").getAsDouble(), 0);
        assertEquals(3, item.get("edpsChargeCycle").getAsInt());
        assertTrue(rows(items).get(0).contains("物业费"));
    }

    @Test
    public void aSinglePriceBillingIsEditedAndATieredOneAdded() throws Exception {
        ListView billings = page(7, "JF-001");
        Intent editIntent = details(billings, 0, dm);
        AddCollectFeesActivity edit = open(AddCollectFeesActivity.class, editIntent);
        ViewGroup prices = (ViewGroup) edit.findViewById(R.id.ll_add_collect_fees_type);
        // Once loaded, a single-price billing shows exactly one price row.
        assertTrue(StandIn.waitFor(() -> prices.getChildCount() == 1));
        assertEquals("单一计费", text(edit, R.id.edit_charging_fees_type));
        assertEquals("电", text(edit, R.id.edit_collect_fees_type));
        EditText money = (EditText) prices.findViewById(R.id.edit_add_charge_money);
        assertEquals("1.2", money.getText().toString());
        money.setText("");
        edit.findViewById(R.id.actionbar_right_text).performClick();
        assertEquals("价格不能为空！", ShadowToast.getTextOfLatestToast());
        money.setText("1.5");
        save(dm, editIntent, edit, "修改成功!");
        assertEquals("1.5", stored("billings", 0).get("price").getAsString());
        assertEquals(1, server.items("billings").size());

        dm.findViewById(R.id.actionbar_setting_iv).performClick();
        Intent addIntent = shadowOf(dm).getNextStartedActivity();
        AddCollectFeesActivity add = open(AddCollectFeesActivity.class, addIntent);
        ((EditText) add.findViewById(R.id.edit_collect_fees_num)).setText("JF-002");
        add.findViewById(R.id.edit_collect_fees_type).performClick();
        Intent energyIntent = shadowOf(add).getNextStartedActivity();
        // Energy row 1 of the filter picker is 水.
        pick(add, energyIntent, open(FilterSelectActivity.class, energyIntent), 1);
        assertEquals("水", text(add, R.id.edit_collect_fees_type));
        add.findViewById(R.id.edit_charging_fees_type).performClick();
        Intent typeIntent = shadowOf(add).getNextStartedActivity();
        // Charging-type row 2 is 阶梯计费 and is stored as chargingType 3. Row 1, used in the next
        // test, is 分时计费 and is stored as 2, so the code is the row plus one.
        pick(add, typeIntent, open(FilterSelectActivity.class, typeIntent), 2);
        assertEquals("阶梯计费", text(add, R.id.edit_charging_fees_type));
        ViewGroup steps = (ViewGroup) add.findViewById(R.id.ll_add_collect_fees_type);
        // The step button adds a step row. With only one row, findViewById reaches that row's
        // fields.
        steps.findViewById(R.id.button_add_charging_step).performClick();
        ((EditText) steps.findViewById(R.id.edit_add_step_start)).setText("0");
        ((EditText) steps.findViewById(R.id.edit_add_step_stop)).setText("200");
        ((EditText) steps.findViewById(R.id.edit_add_step_money)).setText("0.6");
        save(dm, addIntent, add, "添加成功!");
        JsonObject tiered = stored("billings", 1);
        assertEquals("JF-002", tiered.get("epNo").getAsString());
        // A water billing is stored with the unit 元/吨.
        assertEquals("水 元/吨", tiered.get("energyType").getAsString() + " " + tiered.get("unit").getAsString());
        assertEquals(3, tiered.get("chargingType").getAsInt());
        JsonObject step = tiered.getAsJsonArray("epPrice").get(0).getAsJsonObject();
        // Only the step's end and price are checked; its start of 0 is not.
        assertEquals("200", step.get("end").getAsString());
        assertEquals("0.6", step.get("price").getAsString());
        assertTrue(StandIn.waitFor(() -> rows(billings).size() == 2 && rows(billings).get(1).contains("JF-002")));
    }

    @Test
    public void aTimeOfUseBillingNeedsEachPeriodFilledAndTakesItsTimesFromThePicker() throws Exception {
        page(7, "JF-001");
        dm.findViewById(R.id.actionbar_setting_iv).performClick();
        Intent addIntent = shadowOf(dm).getNextStartedActivity();
        AddCollectFeesActivity add = open(AddCollectFeesActivity.class, addIntent);
        add.findViewById(R.id.edit_charging_fees_type).performClick();
        Intent typeIntent = shadowOf(add).getNextStartedActivity();
        pick(add, typeIntent, open(FilterSelectActivity.class, typeIntent), 1);
        assertEquals("分时计费", text(add, R.id.edit_charging_fees_type));
        add.findViewById(R.id.actionbar_right_text).performClick();
        // An empty time-of-use billing is refused before any period exists.
        assertEquals("填写数据不能为空", ShadowToast.getTextOfLatestToast());

        ViewGroup periods = (ViewGroup) add.findViewById(R.id.ll_add_collect_fees_type);
        periods.findViewById(R.id.button_add_charging_time).performClick();
        // The start is set to 08:00 and the stop to 22:30. Each field opens a TimePickerDialog,
        // which is set with updateTime and confirmed with its positive button.
        int[][] times = {{8, 0}, {22, 30}};
        int[] ids = {R.id.edit_add_time_start, R.id.edit_add_time_stop};
        for (int i = 0; i < 2; i++) {
            periods.findViewById(ids[i]).performClick();
            TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateTime(times[i][0], times[i][1]);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // Times are shown zero-padded as HH:mm, and the start is stored in the same form, as
        // "08:00".
        assertEquals("22:30", ((TextView) periods.findViewById(R.id.edit_add_time_stop)).getText().toString());
        add.findViewById(R.id.actionbar_right_text).performClick();
        // Times alone are not enough; the period's price is still empty.
        assertEquals("填写数据不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) periods.findViewById(R.id.edit_add_time_money)).setText("1.1");
        save(dm, addIntent, add, "添加成功!");
        JsonObject period = stored("billings", 1).getAsJsonArray("epPrice").get(0).getAsJsonObject();
        assertEquals(2, stored("billings", 1).get("chargingType").getAsInt());
        assertEquals("08:00", period.get("start").getAsString());
        assertEquals("1.1", period.get("price").getAsString());
    }

    @Test
    public void aNewBuildingIsSavedWithItsPickedType() throws Exception {
        page(8, "A座办公楼");
        dm.findViewById(R.id.actionbar_setting_iv).performClick();
        Intent addIntent = shadowOf(dm).getNextStartedActivity();
        AddBuildInfoActivity add = open(AddBuildInfoActivity.class, addIntent);
        ((EditText) add.findViewById(R.id.et_build_info_name)).setText("C座商场");
        ((EditText) add.findViewById(R.id.et_build_info_address)).setText("示例路3号");
        ((EditText) add.findViewById(R.id.edit_build_age_select)).setText("2020");
        ((EditText) add.findViewById(R.id.et_build_area)).setText("5000");
        ((EditText) add.findViewById(R.id.et_central_condition)).setText("3000");
        // Row 1 of each picker is used. The building-type row is saved as ettCode 2 with the name
        // 商业综合体.
        pickByTouch(add, R.id.et_build_info_property, 1);
        pickByTouch(add, R.id.tv_build_info_type, 1);
        save(dm, addIntent, add, "添加成功!");
        JsonObject building = stored("buildings", 1);
        // The three values are joined with spaces, so one assertion checks the name, the code and
        // the type name together.
        assertEquals("C座商场 2 商业综合体", building.get("ebiName").getAsString() + " "
                + building.get("ettCode").getAsString() + " " + building.get("ettName").getAsString());
    }

    @Test
    public void aBuildingIsEditedFromItsRowAndNeedsItsName() throws Exception {
        ListView buildings = page(8, "A座办公楼");
        Intent editIntent = details(buildings, 0, dm);
        AddBuildInfoActivity edit = open(AddBuildInfoActivity.class, editIntent);
        EditText name = (EditText) edit.findViewById(R.id.et_build_info_name);
        // The editor loads the building from the server, so its name is waited for.
        assertTrue(StandIn.waitFor(() -> "A座办公楼".equals(name.getText().toString())));
        assertEquals("修改建筑信息", text(edit, R.id.actionbar_title_iv));
        assertEquals("写字楼", text(edit, R.id.tv_build_info_type));

        name.setText("");
        edit.findViewById(R.id.actionbar_right_text).performClick();
        // An emptied name is refused before the edit is sent.
        assertEquals("建筑名称不能为空", ShadowToast.getTextOfLatestToast());
        name.setText("A座综合楼");
        ((EditText) edit.findViewById(R.id.et_build_area)).setText("12500");
        save(dm, editIntent, edit, "修改成功!");
        JsonObject building = stored("buildings", 0);
        assertEquals("A座综合楼", building.get("ebiName").getAsString());
        // The area typed as the text "12500" is stored as a number, and the edit keeps a single
        // stored building.
        assertEquals(12500, building.get("ebiArea").getAsDouble(), 0);
        assertEquals(1, server.items("buildings").size());
        assertTrue(rows(buildings).get(0).contains("A座综合楼"));
    }
}
