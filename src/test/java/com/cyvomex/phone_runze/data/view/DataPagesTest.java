package com.cyvomex.phone_runze.data.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;
import com.cyvomex.phone_runze.data.activity.AddDetailPointActivity;
import com.cyvomex.phone_runze.data.activity.AddGatewayActivity;
import com.cyvomex.phone_runze.data.activity.PointTempletActivity;
import com.cyvomex.phone_runze.data.activity.DataManageActivity;
import com.google.gson.JsonElement;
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
    private DataManageActivity dm;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.signIn(server);
        dm = Robolectric.buildActivity(DataManageActivity.class).setup().get();
        ViewPager pager = (ViewPager) dm.findViewById(R.id.viewpager_data_manage_sub);
        assertTrue(StandIn.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 9));
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("runze.baseUrl");
    }

    private static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + " ";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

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

    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) rows.add(texts(adapter.getView(i, null, list)));
        return rows;
    }

    private static void lists(View v, List<ListView> out) {
        if (v instanceof SlideAndDragListView) out.add((ListView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) lists(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Goes to a tab and waits for the page whose first row shows the text. */
    private ListView page(int tab, String text) throws Exception {
        ((ViewPager) dm.findViewById(R.id.viewpager_data_manage_sub)).setCurrentItem(tab);
        ListView[] found = new ListView[1];
        assertTrue(StandIn.waitFor(() -> {
            List<ListView> all = new ArrayList<>();
            lists(dm.getWindow().getDecorView(), all);
            for (ListView l : all) {
                if (!rows(l).isEmpty() && rows(l).get(0).contains(text)) found[0] = l;
            }
            return found[0] != null;
        }));
        return found[0];
    }

    /** Deletes a row through its menu and the confirm dialog; the list and the stand-in both lose it. */
    private void deleteRow(ListView list, int row, String collection) throws Exception {
        int rows = rows(list).size(), stored = server.items(collection).size();
        withText(list.getAdapter().getView(row, null, list), "删除").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.now_update_tv).performClick();
        assertTrue(StandIn.waitFor(() -> rows(list).size() == rows - 1));
        assertEquals(stored - 1, server.items(collection).size());
    }

    @Test
    public void subItemsAndAreasAreListedAndDeleted() throws Exception {
        ListView subItems = page(1, "照明插座");
        assertTrue(rows(subItems).get(1).contains("空调用电"));
        deleteRow(subItems, 1, "subentries");

        ListView areas = page(2, "A座");
        deleteRow(areas, 0, "structures");
        assertTrue(rows(areas).get(0).contains("B座"));
    }

    @Test
    public void keyEquipmentIsListedAndDeleted() throws Exception {
        deleteRow(page(3, "1号冷水机组"), 0, "devicePoints");
    }

    @Test
    public void keyEquipmentIsAddedFromADeviceTemplate() throws Exception {
        page(3, "1号冷水机组");
        dm.findViewById(R.id.actionbar_setting_iv).performClick();
        Intent intent = shadowOf(dm).getNextStartedActivity();
        AddDetailPointActivity add = Robolectric.buildActivity(AddDetailPointActivity.class, intent).setup().get();
        ((EditText) add.findViewById(R.id.edit_point_name)).setText("2号冷水机组");
        add.findViewById(R.id.actionbar_right_text).performClick();
        assertEquals("请选择设备", ShadowToast.getTextOfLatestToast());

        add.findViewById(R.id.text_point_templet).performClick();
        Intent pick = shadowOf(add).getNextStartedActivity();
        PointTempletActivity templates = Robolectric.buildActivity(PointTempletActivity.class, pick).setup().get();
        ListView list = (ListView) templates.findViewById(R.id.list_classify_select);
        assertTrue(StandIn.waitFor(() -> rows(list).size() == 2));
        list.getAdapter().getView(0, null, list).findViewById(R.id.relative_item_select).performClick();
        templates.findViewById(R.id.actionbar_right_text).performClick();
        shadowOf(add).receiveResult(pick, shadowOf(templates).getResultCode(), shadowOf(templates).getResultIntent());
        assertEquals("离心式冷水机组", ((TextView) add.findViewById(R.id.text_point_templet)).getText().toString());

        add.findViewById(R.id.actionbar_right_text).performClick();
        assertTrue(StandIn.waitFor(add::isFinishing));
        assertEquals("添加成功!", ShadowToast.getTextOfLatestToast());
        assertEquals("2号冷水机组", server.items("devicePoints").get(1).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void leasesAreListedAndDeleted() throws Exception {
        deleteRow(page(4, "一楼咖啡店"), 0, "leases");
    }

    @Test
    public void aGatewayIsAddedWithItsNameAndModel() throws Exception {
        page(5, "1号网关");
        dm.findViewById(R.id.actionbar_setting_iv).performClick();
        Intent intent = shadowOf(dm).getNextStartedActivity();
        assertEquals(AddGatewayActivity.class.getName(), intent.getComponent().getClassName());
        AddGatewayActivity add = Robolectric.buildActivity(AddGatewayActivity.class, intent).setup().get();

        add.findViewById(R.id.actionbar_right_text).performClick();
        assertEquals("网关名称不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_gateway_name)).setText("2号网关");
        ((EditText) add.findViewById(R.id.et_gateway_model)).setText("GW-200");
        add.findViewById(R.id.actionbar_right_text).performClick();
        assertTrue(StandIn.waitFor(add::isFinishing));
        assertEquals("添加成功!", ShadowToast.getTextOfLatestToast());
        JsonElement stored = server.items("gateways").get(1);
        assertEquals("2号网关", stored.getAsJsonObject().get("edgName").getAsString());
        assertEquals("GW-200", stored.getAsJsonObject().get("edgModel").getAsString());
    }

    @Test
    public void aFixedChargingItemCannotBeDeleted() throws Exception {
        ListView items = page(6, "物业费");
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
}
