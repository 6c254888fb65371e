/*
 * Builds the energy-analysis screen from the intent TipUtil.toManageActivity makes for a
 * ServeInfo, then checks what it loads and where each of its links leads. The pager holds one
 * chart page per energy type, and the grid holds the link entries. Each click is followed by
 * started, which pops the intent that click queued. Clicks and checks must therefore stay paired
 * and in order.
 */
package com.cyvomex.phone_runze.server.energyanalysis.activity;

import static com.cyvomex.phone_runze.index.MainScreen.find;
import static com.cyvomex.phone_runze.index.view.summary.PandectViewTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.GridView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.utils.TipUtil;
import com.cyvomex.phone_runze.compare.activity.DataEnteringActivity;
import com.cyvomex.phone_runze.compare.activity.EnergyContrastActivity;
import com.cyvomex.phone_runze.compare.activity.EnergyStructActivity;
import com.cyvomex.phone_runze.compare.activity.HorizontalScreenActvity;
import com.cyvomex.phone_runze.index.view.compare.WeekBarView;
import com.cyvomex.phone_runze.index.view.manage.model.ServeInfo;
import com.github.mikephil.charting.charts.BarChart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.PlatformServer;

/** The energy-analysis overview (service grid id 13): a week chart per energy type and its links. */
@RunWith(RobolectricTestRunner.class)
public class EnergyAnalysisActivityTest {
    private PlatformServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.signIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
        // Clears the JVM-wide base URL property so it does not carry into the next test.
        System.clearProperty("runze.baseUrl");
    }

    /** Opens the overview with the intent the service grid's click (id 13) builds. */
    static EnergyAnalysisActivity open() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        TipUtil.toManageActivity(caller, new ServeInfo(13, 1, 1), EnergyAnalysisActivity.class);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(EnergyAnalysisActivity.class, intent).setup().get();
    }

    private static Intent started(Activity from, Class<?> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Checks the component before returning, so a wrong destination fails here and not later
        // when an extra is read.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void theOverviewShowsEachTypesWeekAndLinksToItsScreens() throws Exception {
        EnergyAnalysisActivity screen = open();
        ViewPager pager = (ViewPager) screen.findViewById(R.id.view_pager);
        GridView grid = (GridView) screen.findViewById(R.id.grid_energy_analysis);
        // Both loads are awaited together: two pager pages and three grid entries.
        assertTrue(StandIn.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2
                && grid.getAdapter() != null && grid.getAdapter().getCount() == 3));
        assertTrue(StandIn.waitFor(() -> shows(pager, "1520.5kWh")));
        // ViewPager keeps its children in the order they were added, not in page order, so the
        // electric page is picked by its label.
        WeekBarView electric = (WeekBarView) (shows(pager.getChildAt(0), "本周用电") ? pager.getChildAt(0) : pager.getChildAt(1));
        assertTrue(shows(electric, "本周用电") && shows(electric, "10643.5kWh"));
        // Seven bars, one for each day of the week.
        assertEquals(7, find(electric, BarChart.class).getData().getYValCount());
        assertEquals("能耗对比", ((com.cyvomex.phone_runze.server.energyanalysis.model.EnergyTypeInfo) grid.getAdapter().getItem(2)).getTypeName());

        grid.performItemClick(grid, 0, 0);
        Intent struct = started(screen, EnergyStructActivity.class);
        // The first grid entry opens the structure screen with code 1 and state "1" in its extras.
        assertEquals(1, struct.getIntExtra(Constants.CODE_INTENT, 0));
        assertEquals("1", struct.getStringExtra(Constants.STATE_INTENT));
        grid.performItemClick(grid, 2, 2);
        started(screen, EnergyContrastActivity.class);
        // The action bar's right text opens data entry.
        screen.findViewById(R.id.actionbar_right_text).performClick();
        started(screen, DataEnteringActivity.class);
        // Tapping the electric week chart opens the landscape chart with energy type 1.
        electric.findViewById(R.id.relative_week_barchart).performClick();
        assertEquals(1, started(screen, HorizontalScreenActvity.class).getIntExtra(Constants.ENERGY_TYPE_INTENT, 0));
    }
}
