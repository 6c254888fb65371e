/*
 * Opens the peak, flat and valley detail from the overview's fifth module and checks its totals,
 * percentage, pie chart and day list for the current month. It then moves the month picker back
 * one year and two years. The seed callback rewrites the dates of the first two stored details to
 * this month and the same month a year earlier, so the data follows the clock read through
 * Calendar.getInstance(). Picking a month with no stored detail must reset the peak to 0 and empty
 * the day list.
 */
package com.cyvomex.phone_runze.pandect.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;
import com.cyvomex.phone_runze.common.widget.wheel.WheelView;
import com.cyvomex.phone_runze.index.activity.CyvoMexMainActivity;
import com.cyvomex.phone_runze.index.view.mine.ManageCenterPath;
import com.cyvomex.phone_runze.index.view.summary.FengGuPingView;
import com.cyvomex.phone_runze.index.view.summary.PandectView;
import com.cyvomex.phone_runze.index.view.summary.PandectViewTest;

import com.github.mikephil.charting.charts.PieChart;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import standin.PlatformServer;

/** The peak, flat and valley detail, from the overview's peak/flat/valley module. */
@RunWith(RobolectricTestRunner.class)
public class FenggupingDetailActivityTest {
    private PlatformServer mServer;

    @After
    public void tearDown() {
        if (mServer != null) mServer.stop();
        System.clearProperty("runze.baseUrl");
    }

    @Test
    public void monthDetailShowsAndAnotherMonthIsPicked() throws Exception {
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so March reads as 2 and becomes 3.
        int year = now.get(Calendar.YEAR), month = now.get(Calendar.MONTH) + 1;
        mServer = ManageCenterPath.start(seed -> {
            // Seeds without a fenggupingDetails entry are left as they are.
            if (!seed.getAsJsonObject("store").has("fenggupingDetails")) return;
            JsonArray details = seed.getAsJsonObject("store").getAsJsonArray("fenggupingDetails");
            // this month as the screen first asks for it, the same month a year back as the picker pads it
            details.get(0).getAsJsonObject().addProperty("date", year + "-" + month);
            // For March the first date becomes Y-3 and the second (Y-1)-03, zero-padded as the
            // picker sends it.
            details.get(1).getAsJsonObject().addProperty("date", (year - 1) + "-" + String.format("%02d", month));
        });
        CyvoMexMainActivity main = Robolectric.buildActivity(CyvoMexMainActivity.class).setup().get();
        PandectView overview = PandectViewTest.open(main);
        ViewGroup modules = (ViewGroup) overview.findViewById(R.id.ll_overview);
        // The overview must show five modules, and the fifth, at index 4, must show the peak total
        // with its thousands separator.
        assertTrue(StandIn.waitFor(() -> modules.getChildCount() == 5 && PandectViewTest.shows(modules.getChildAt(4), "11,200")));
        ((FengGuPingView) modules.getChildAt(4)).findViewById(R.id.ll_see_more).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        FenggupingDetailActivity detail = Robolectric.buildActivity(FenggupingDetailActivity.class, next).setup().get();
        TextView peak = (TextView) detail.findViewById(R.id.tv_peak_time);
        RecyclerView days = (RecyclerView) detail.findViewById(R.id.recycler_fengguping);
        assertTrue(StandIn.waitFor(() -> "11,200".equals(peak.getText().toString())));
        // The title shows the year and an unpadded month.
        assertEquals(year + "年" + month + "月", ((TextView) detail.findViewById(R.id.text_sub_struct_time)).getText().toString());
        // The current month's detail holds two days.
        assertEquals(2, days.getAdapter().getItemCount());
        // The peak share is shown with two decimals and a percent sign.
        assertEquals("41.79%", ((TextView) detail.findViewById(R.id.tv_peak_percent)).getText().toString());
        PieChart pie = (PieChart) detail.findViewById(R.id.rl_pie_contain).findViewById(R.id.chart1);
        // The pie's labels come in the order peak, valley, flat, and its largest value is the
        // 11200 peak.
        assertEquals("[高峰, 低谷, 平时]", pie.getData().getXVals().toString());
        assertEquals(11200f, pie.getData().getYMax(), 0);

        // the month picker: a year back, confirmed
        detail.findViewById(R.id.linear_struct_time_select).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ViewGroup wheels = (ViewGroup) picker.findViewById(R.id.relative_select_time);
        ((WheelView) wheels.getChildAt(0)).setCurrentItem(1);
        picker.findViewById(R.id.image_comfirm_select_time).performClick();
        assertTrue(StandIn.waitFor(() -> "21,000".equals(peak.getText().toString())));
        // The detail of a year back holds a single day.
        assertEquals(1, days.getAdapter().getItemCount());

        // two years back the store holds no detail: zeros and no days
        detail.findViewById(R.id.linear_struct_time_select).performClick();
        // The click shows a new dialog, so the latest one is fetched again.
        picker = ShadowDialog.getLatestDialog();
        ((WheelView) ((ViewGroup) picker.findViewById(R.id.relative_select_time)).getChildAt(0)).setCurrentItem(2);
        picker.findViewById(R.id.image_comfirm_select_time).performClick();
        assertTrue(StandIn.waitFor(() -> "0".equals(peak.getText().toString()) && days.getAdapter().getItemCount() == 0));
    }
}
