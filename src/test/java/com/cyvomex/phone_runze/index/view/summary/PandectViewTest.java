/*
 * Exercises the overview page reached from the analysis tab. open and child find pages of the main
 * ViewPager by class, and shows searches a view tree for text. The first test reranks the seed's
 * overview modules, waits for the module container to fill, and checks each module's class and
 * text. The second loads the area pages, restarts the server on a seed with no areas, calls
 * refreshData and checks that the pager is emptied. Both tests start the server through
 * ManageCenterPath, and tearDown stops whichever server is current.
 */
package com.cyvomex.phone_runze.index.view.summary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;
import com.cyvomex.phone_runze.index.activity.CyvoMexMainActivity;
import com.cyvomex.phone_runze.index.view.diagnosis.DiagnosisView;
import com.cyvomex.phone_runze.index.view.mine.ManageCenterPath;
import com.cyvomex.phone_runze.index.view.summary.top.CapacityView;
import com.cyvomex.phone_runze.index.view.summary.top.TopUseElectView;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.PlatformServer;

/** The overview: opened from the analysis page's menu icon, its modules in the saved order, each showing the stand-in's data. */
@RunWith(RobolectricTestRunner.class)
public class PandectViewTest {
    /**
     * The second test replaces this mid-test, so tearDown stops only the last server started.
     */
    private PlatformServer mServer;

    @After
    public void tearDown() {
        if (mServer != null) mServer.stop();
        System.clearProperty("runze.baseUrl");
    }

    /** The main screen signed in, its overview opened as a user does: analysis tab, then the menu icon of its title bar. */
    public static PandectView open(CyvoMexMainActivity main) throws Exception {
        main.findViewById(R.id.ll_overview_analysis).performClick();
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager_main_show_rl);
        // The diagnosis page's title-bar menu icon moves the main pager to the overview page.
        child(pager, DiagnosisView.class).findViewById(R.id.actionbar_menu_iv).performClick();
        // Index 5 is the overview page's position in the main pager.
        assertEquals(5, pager.getCurrentItem());
        return child(pager, PandectView.class);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T child(ViewGroup group, Class<T> cls) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (cls.isInstance(group.getChildAt(i))) return (T) group.getChildAt(i);
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** Whether some text view under v shows text. */
    public static boolean shows(View v, String text) {
        // A TextView matches when its text contains the given text, not only when it equals it.
        if (v instanceof TextView) return ((TextView) v).getText().toString().contains(text);
        // The instanceof test in the loop condition ends the search at once for a view that is
        // neither a TextView nor a ViewGroup.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void overviewShowsTheChosenModulesInOrderWithTheirData() throws Exception {
        // every module the company has opened chosen, the devices first
        mServer = ManageCenterPath.start(seed -> {
            // Leaves the seed unchanged when it has no overviewModules store.
            if (!seed.getAsJsonObject("store").has("overviewModules")) return;
            // rank[i] is written to the i-th seeded module, so sorting by rank orders them as seed
            // indices 1, 6, 0, 2, 3, 4, 5.
            int[] rank = {2, 0, 3, 4, 5, 6, 1};
            for (int i = 0; i < rank.length; i++) {
                seed.getAsJsonObject("store").getAsJsonArray("overviewModules").get(i).getAsJsonObject().addProperty("rank", rank[i]);
            }
        });
        CyvoMexMainActivity main = Robolectric.buildActivity(CyvoMexMainActivity.class).setup().get();
        PandectView overview = open(main);
        LinearLayout modules = (LinearLayout) overview.findViewById(R.id.ll_overview);
        // 7 devices, 1 use of energy (three views), 3 meters, 4 key equipment, 5 peak/flat/valley, 6 yesterday's totals
        assertTrue(StandIn.waitFor(() -> modules.getChildCount() == 8 && shows(modules.getChildAt(6), "11,200")));
        assertTrue(modules.getChildAt(0) instanceof DeviceManagerView);
        assertTrue(modules.getChildAt(1) instanceof TopUseElectView);
        assertTrue(modules.getChildAt(7) instanceof CapacityView);
        // The data checks are polled together because each module fills its text on its own load.
        assertTrue(StandIn.waitFor(() -> shows(modules.getChildAt(0), "设备总数：40台") && shows(modules.getChildAt(0), "冷水机组")
                && shows(modules.getChildAt(1), "今日用电") && shows(modules.getChildAt(2), "空调")
                && shows(modules.getChildAt(4), "总表 A") && shows(modules.getChildAt(5), "一号冷水机组")
                && shows(modules.getChildAt(7), "15230")));
        assertEquals("18℃", ((TextView) overview.findViewById(R.id.actionbar_current_temperature)).getText().toString());
        assertTrue(shows(overview.findViewById(R.id.ll_notice), "平台维护"));
    }

    @Test
    public void aRefreshWithNoAreasLeftKeepsNoPages() throws Exception {
        mServer = ManageCenterPath.start(seed -> { });
        CyvoMexMainActivity main = Robolectric.buildActivity(CyvoMexMainActivity.class).setup().get();
        PandectView overview = open(main);
        ViewPager areas = (ViewPager) overview.findViewById(R.id.top_use_elect_vp);
        // The seed gives two area pages; the adapter is only checked once it has been set.
        assertTrue(StandIn.waitFor(() -> areas.getAdapter() != null && areas.getAdapter().getCount() == 2));
        // The first server is stopped and a new one is started with useToday emptied, so the next
        // request finds no areas.
        mServer.stop();
        mServer = ManageCenterPath.start(seed -> {
            if (seed.getAsJsonObject("store").has("useToday")) seed.getAsJsonObject("store").add("useToday", new JsonArray());
        });
        // refreshData reloads the page against the new server.
        overview.refreshData();
        // The checkbox group, which lists the areas, must empty along with the pages.
        assertTrue(StandIn.waitFor(() -> ((ViewGroup) overview.findViewById(R.id.ll_cb_group)).getChildCount() == 0));
        assertEquals(0, areas.getAdapter().getCount());
        // With no pages, setCurrentItem(1) leaves the pager at 0, confirming that the old pages
        // are gone.
        areas.setCurrentItem(1);
        assertEquals(0, areas.getCurrentItem());
    }
}
