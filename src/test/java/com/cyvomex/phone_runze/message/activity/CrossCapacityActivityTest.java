package com.cyvomex.phone_runze.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;
import com.cyvomex.phone_runze.common.constants.Constants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.PlatformServer;

/** J69 efficiency analysis: the day, month and year pages of one capacity. */
@RunWith(RobolectricTestRunner.class)
public class CrossCapacityActivityTest {
    private PlatformServer mServer;

    @After
    public void tearDown() {
        mServer.stop();
        System.clearProperty("runze.baseUrl");
    }

    /** As TipUtil.toCrossCapacityActivity builds it. */
    private static CrossCapacityActivity open(String id, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CrossCapacityActivity.class);
        intent.putExtra(Constants.ID_INTENT, id);
        intent.putExtra(Constants.NAME_INTENT, name);
        intent.putExtra(Constants.CODE_INTENT, "2025-11-30");
        return Robolectric.buildActivity(CrossCapacityActivity.class, intent).setup().visible().get();
    }

    /** The text of one view on the page whose energy label is the given one ("" when not shown yet). */
    private static String onPage(CrossCapacityActivity a, String label, int id) {
        ViewGroup pager = (ViewGroup) a.findViewById(R.id.cross_use_ele_vp);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (label.equals(((TextView) page.findViewById(R.id.tv_energy_consumption)).getText().toString())) {
                return ((TextView) page.findViewById(id)).getText().toString();
            }
        }
        return "";
    }

    @Test
    public void theTotalsShowPerDayMonthAndYear() throws Exception {
        mServer = StandIn.start();
        // as the overview's capacity card and CapacityDetailActivity open it: no id, the totals
        CrossCapacityActivity a = open("", "总产能单耗");
        assertTrue(StandIn.waitFor(() -> "52.0".equals(onPage(a, "日能耗", R.id.tv_output_value))));
        assertEquals("总产能单耗", onPage(a, "日能耗", R.id.tv_capacity_name));
        assertEquals("29.0", onPage(a, "日能耗", R.id.tv_unit_consumption_value));
        assertTrue(StandIn.waitFor(() -> "1520.0".equals(onPage(a, "月能耗", R.id.tv_output_value))));
        assertTrue(StandIn.waitFor(() -> "18500.0".equals(onPage(a, "年能耗", R.id.tv_output_value))));
    }

    @Test
    public void anItemShowsItsOwnData() throws Exception {
        mServer = StandIn.start();
        // as a row of CapacityDetailView opens it
        CrossCapacityActivity a = open("eds-11", "空调系统");
        assertTrue(StandIn.waitFor(() -> "25.0".equals(onPage(a, "日能耗", R.id.tv_output_value))));
    }
}
