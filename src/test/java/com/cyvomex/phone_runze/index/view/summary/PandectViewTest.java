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
import com.cyvomex.phone_runze.index.view.summary.top.TopUseElectView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.PlatformServer;

/** The overview (J66): opened from the analysis page's menu icon, its modules in the saved order, each showing the stand-in's data. */
@RunWith(RobolectricTestRunner.class)
public class PandectViewTest {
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
        child(pager, DiagnosisView.class).findViewById(R.id.actionbar_menu_iv).performClick();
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
        if (v instanceof TextView) return ((TextView) v).getText().toString().contains(text);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void overviewShowsTheChosenModulesInOrderWithTheirData() throws Exception {
        mServer = ManageCenterPath.start(seed -> { });
        CyvoMexMainActivity main = Robolectric.buildActivity(CyvoMexMainActivity.class).setup().get();
        PandectView overview = open(main);
        LinearLayout modules = (LinearLayout) overview.findViewById(R.id.ll_overview);
        // seeded order: 1 use of energy (three views), 7 devices, 5 peak/flat/valley
        assertTrue(StandIn.waitFor(() -> modules.getChildCount() == 5 && shows(overview, "11,200")));
        assertTrue(modules.getChildAt(0) instanceof TopUseElectView);
        assertTrue(modules.getChildAt(3) instanceof DeviceManagerView);
        assertTrue(modules.getChildAt(4) instanceof FengGuPingView);
        assertTrue(StandIn.waitFor(() -> shows(modules.getChildAt(0), "今日用电") && shows(modules.getChildAt(1), "空调")
                && shows(modules.getChildAt(3), "设备总数：40台") && shows(modules.getChildAt(3), "冷水机组")));
        assertEquals("18℃", ((TextView) overview.findViewById(R.id.actionbar_current_temperature)).getText().toString());
        assertTrue(shows(overview.findViewById(R.id.ll_notice), "配电房检修"));
    }
}
