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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.PlatformServer;

/** J62: energy use of three days compared as lines (opened for a date, as the message detail's row does). */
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

    @Test
    public void theThreeDaysBeforeTheDateAreDrawnAsLines() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        TipUtil.toEnergyContrastActivity(caller, "2026-12-17");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        EnergyContrastActivity screen = Robolectric.buildActivity(EnergyContrastActivity.class, intent).setup().get();
        TextView third = (TextView) screen.findViewById(R.id.text_energy_contrast_item_third);
        assertTrue(StandIn.waitFor(() -> "2026-12-15".equals(third.getText().toString())));
        assertEquals("2026-12-17", ((TextView) screen.findViewById(R.id.text_energy_contrast_item_first)).getText().toString());
        LineChart chart = (LineChart) screen.findViewById(R.id.view_energy_contrast).findViewById(R.id.chart1);
        assertTrue(StandIn.waitFor(() -> chart.getData() != null && chart.getData().getDataSetCount() >= 3));
        assertEquals(3, chart.getData().getDataSetByIndex(0).getEntryCount());
    }
}
