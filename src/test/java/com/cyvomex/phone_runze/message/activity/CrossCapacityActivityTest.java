package com.cyvomex.phone_runze.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.PlatformServer;

/** Efficiency analysis: the day, month and year pages of one capacity, and the detail page. */
@RunWith(RobolectricTestRunner.class)
public class CrossCapacityActivityTest {
    private PlatformServer mServer;

    @After
    public void tearDown() {
        mServer.stop();
        System.clearProperty("runze.baseUrl");
    }

    /** As TipUtil.toCrossCapacityActivity builds it. */
    private static CrossCapacityActivity open(String id, String name, String date) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CrossCapacityActivity.class);
        intent.putExtra(Constants.ID_INTENT, id);
        intent.putExtra(Constants.NAME_INTENT, name);
        intent.putExtra(Constants.CODE_INTENT, date);
        return Robolectric.buildActivity(CrossCapacityActivity.class, intent).setup().visible().get();
    }

    /** The page whose energy label is the given one (null when not shown yet). */
    private static View page(CrossCapacityActivity a, String label) {
        ViewGroup pager = (ViewGroup) a.findViewById(R.id.cross_use_ele_vp);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (label.equals(((TextView) page.findViewById(R.id.tv_energy_consumption)).getText().toString())) {
                return page;
            }
        }
        return null;
    }

    /** The text of one view on that page ("" when not shown yet). */
    private static String onPage(CrossCapacityActivity a, String label, int id) {
        View page = page(a, label);
        return page == null ? "" : ((TextView) page.findViewById(id)).getText().toString();
    }

    /** The site's (id 0) output on the nth day (type 2) or month (type 3) of the stand-in's series, as a page shows it. */
    private String output(int type, int n) {
        for (JsonElement e : mServer.items("crossCapacity")) {
            JsonObject item = e.getAsJsonObject();
            if ("0".equals(item.get("id").getAsString()) && item.get("type").getAsInt() == type) {
                return item.getAsJsonArray("datas").get(n - 1).getAsJsonObject().get("yiedld").getAsFloat() + "";
            }
        }
        return "";
    }

    @Test
    public void theTotalsShowPerDayMonthAndYear() throws Exception {
        mServer = StandIn.start();
        // as the overview's capacity card and CapacityDetailActivity open it: no id, the totals
        CrossCapacityActivity a = open("", "总产能单耗", "2025-11-30");
        assertTrue(StandIn.waitFor(() -> "52.0".equals(onPage(a, "日能耗", R.id.tv_output_value))));
        assertEquals("总产能单耗", onPage(a, "日能耗", R.id.tv_capacity_name));
        assertEquals("29.0", onPage(a, "日能耗", R.id.tv_unit_consumption_value));
        assertTrue(StandIn.waitFor(() -> "1520.0".equals(onPage(a, "月能耗", R.id.tv_output_value))));
        assertTrue(StandIn.waitFor(() -> "18500.0".equals(onPage(a, "年能耗", R.id.tv_output_value))));

        // as the overview's card opens it, on today's date: today's and this month's entries
        CrossCapacityActivity now = open("", "总产能单耗", CyvoMexUtil.getCurrentYear() + "-" + CyvoMexUtil.getFormatCurMonth() + "-01");
        assertTrue(StandIn.waitFor(() -> output(3, CyvoMexUtil.getCurrentMonth()).equals(onPage(now, "月能耗", R.id.tv_output_value))
                && output(2, CyvoMexUtil.getCurrentDay()).equals(onPage(now, "日能耗", R.id.tv_output_value))));
    }

    @Test
    public void anItemShowsItsOwnData() throws Exception {
        mServer = StandIn.start();
        // as a row of CapacityDetailView opens it
        CrossCapacityActivity a = open("eds-11", "空调系统", "2025-11-30");
        assertTrue(StandIn.waitFor(() -> "25.0".equals(onPage(a, "日能耗", R.id.tv_output_value))));
        // the chart's container holds the chart alone, the labels sit outside it
        assertEquals(1, ((ViewGroup) page(a, "日能耗").findViewById(R.id.rl_capacity_chart)).getChildCount());
    }

    @Test
    public void aTypeOrDateChangeReloadsThePages() throws Exception {
        mServer = StandIn.start();
        CrossCapacityActivity a = open("eds-11", "空调系统", "2025-11-30");
        assertTrue(StandIn.waitFor(() -> "25.0".equals(onPage(a, "日能耗", R.id.tv_output_value))));

        // the type: the dialog's own list loads nothing, so it offers the totals row
        page(a, "日能耗").findViewById(R.id.tv_capacity_name).performClick();
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_common_popup)).performItemClick(0);
        assertTrue(StandIn.waitFor(() -> "52.0".equals(onPage(a, "日能耗", R.id.tv_output_value))));
        assertEquals("总产能单耗", onPage(a, "日能耗", R.id.tv_capacity_name));

        // the date: this month, as the dialog proposes it; today's entry is shown
        page(a, "日能耗").findViewById(R.id.tv_query_by_date).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.image_comfirm_select_time).performClick();
        String today = output(2, CyvoMexUtil.getCurrentDay());
        assertTrue(StandIn.waitFor(() -> today.equals(onPage(a, "日能耗", R.id.tv_output_value))));
        assertEquals(a.getString(R.string.time) + CyvoMexUtil.getCurrentYear() + "-" + CyvoMexUtil.getFormatCurMonth(), onPage(a, "日能耗", R.id.tv_capacity_date));
    }

    @Test
    public void theDetailPageShowsTheTotalsAndTheirItems() throws Exception {
        mServer = StandIn.start();
        StandIn.signIn(mServer);
        // as TipUtil.toCapacityDetailActivity builds it: the date under NAME_INTENT
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CapacityDetailActivity.class);
        intent.putExtra(Constants.NAME_INTENT, "2026-12-16");
        CapacityDetailActivity a = Robolectric.buildActivity(CapacityDetailActivity.class, intent).setup().visible().get();
        assertTrue(StandIn.waitFor(() -> "15230".equals(((TextView) a.findViewById(R.id.tv_total_energy)).getText().toString())));
        ViewGroup rows = (ViewGroup) a.findViewById(R.id.view_capacity_detail).findViewById(R.id.ll_container);
        assertEquals(2, rows.getChildCount());
        assertEquals("空调系统", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_consumption_name)).getText().toString());

        // opening the item's sub-items loads them below it
        rows.getChildAt(0).findViewById(R.id.ll_open_sub).performClick();
        ViewGroup sub = (ViewGroup) rows.getChildAt(0).findViewById(R.id.ll_child_container);
        assertTrue(StandIn.waitFor(() -> sub.findViewById(R.id.tv_consumption_name) != null
                && "二号冷却塔风机".equals(((TextView) sub.findViewById(R.id.tv_consumption_name)).getText().toString())));
    }
}
