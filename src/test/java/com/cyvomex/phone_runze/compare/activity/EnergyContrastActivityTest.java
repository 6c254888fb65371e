package com.cyvomex.phone_runze.compare.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;
import com.cyvomex.phone_runze.common.utils.TipUtil;
import com.github.mikephil.charting.charts.LineChart;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.PlatformServer;

/** Energy use of three days compared as lines (opened for a date, as the message detail's row does). */
@RunWith(RobolectricTestRunner.class)
public class EnergyContrastActivityTest {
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

    private static EnergyContrastActivity open(String day) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        TipUtil.toEnergyContrastActivity(caller, day);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(EnergyContrastActivity.class, intent).setup().get();
    }

    @Test
    public void theThreeDaysBeforeTheDateAreDrawnAsLines() throws Exception {
        // From 2026-12-17 the first slot shows that date and the third shows two days earlier,
        // 2026-12-15.
        EnergyContrastActivity screen = open("2026-12-17");
        TextView third = (TextView) screen.findViewById(R.id.text_energy_contrast_item_third);
        assertTrue(StandIn.waitFor(() -> "2026-12-15".equals(third.getText().toString())));
        assertEquals("2026-12-17", ((TextView) screen.findViewById(R.id.text_energy_contrast_item_first)).getText().toString());
        LineChart chart = (LineChart) screen.findViewById(R.id.view_energy_contrast).findViewById(R.id.chart1);
        // The chart fills after the data loads; at least three data sets are needed, and the first
        // one holds three entries.
        assertTrue(StandIn.waitFor(() -> chart.getData() != null && chart.getData().getDataSetCount() >= 3));
        assertEquals(3, chart.getData().getDataSetByIndex(0).getEntryCount());
    }

    @Test
    public void aDayAlreadyComparedIsRefused() throws Exception {
        // opened on today, the date the picker offers first
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar day = Calendar.getInstance();
        EnergyContrastActivity screen = open(format.format(day.getTime()));
        // Calendar.add crosses month and year ends; on 1 March it gives 27 or 28 February.
        day.add(Calendar.DAY_OF_MONTH, -2);
        String twoDaysBefore = format.format(day.getTime());
        TextView third = (TextView) screen.findViewById(R.id.text_energy_contrast_item_third);
        assertTrue(StandIn.waitFor(() -> twoDaysBefore.equals(third.getText().toString())));
        // an empty slot opens the date picker on today's date, which is already the first line
        screen.findViewById(R.id.text_energy_contrast_item_fourth).performClick();
        // Confirming without turning the wheel keeps today's date, which is already in the first
        // slot.
        ShadowDialog.getLatestDialog().findViewById(R.id.image_comfirm_select_time).performClick();
        assertEquals("该对比项已存在!", ShadowToast.getTextOfLatestToast());
        // The refused date is not written into the fourth slot, which stays empty.
        assertEquals("", ((TextView) screen.findViewById(R.id.text_energy_contrast_item_fourth)).getText().toString());
    }
}
