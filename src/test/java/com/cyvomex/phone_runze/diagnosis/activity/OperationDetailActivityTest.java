/*
 * Drives the main screen into its Diagnosis tab, clicks the operation row's see-more link and
 * follows the started intent into OperationDetailActivity. It checks the unsolved alarm list, how
 * that list fills the page under the tabs, and what the history tab shows. The server, the main
 * controller and the detail controller are fields so that tearDown can shut them down after the
 * test. The recursive find helper picks the OperationView out of the Diagnosis tab.
 */
package com.cyvomex.phone_runze.diagnosis.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;
import com.cyvomex.phone_runze.index.MainScreen;
import com.cyvomex.phone_runze.index.activity.CyvoMexMainActivity;
import com.cyvomex.phone_runze.index.view.diagnosis.DiagnosisView;
import com.cyvomex.phone_runze.index.view.diagnosis.OperationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.PlatformServer;

import static org.robolectric.Shadows.shadowOf;

/** Diagnosis tab, "see more" of O&M: the service tabs with the unsolved alarms and the history. */
@RunWith(RobolectricTestRunner.class)
public class OperationDetailActivityTest {
    private PlatformServer server;
    private ActivityController<CyvoMexMainActivity> main;
    private ActivityController<OperationDetailActivity> detail;

    /**
     * Destroys the detail activity before the main one, then stops the server and clears
     * runze.baseUrl, so the next test starts without a base URL.
     */
    @After
    public void tearDown() {
        // detail is only set once the intent has been checked, so it can still be null here.
        if (detail != null) detail.pause().stop().destroy();
        main.pause().stop().destroy();
        server.stop();
        System.clearProperty("runze.baseUrl");
    }

    @Test
    public void seeMoreOpensTheTabsWithTheUnsolvedAlarmsAndTheHistory() throws Exception {
        server = StandIn.start();
        main = MainScreen.open(server);
        main.get().findViewById(R.id.ll_overview_analysis).performClick();
        final DiagnosisView diagnosis = MainScreen.tab(main.get(), DiagnosisView.class);
        final View operation = find(diagnosis, OperationView.class);
        // The test waits for the operation row to show its loaded total before clicking see more,
        // so the click lands on a populated row.
        assertTrue(StandIn.waitFor(() -> MainScreen.shows(operation, "总处理项：42项")));
        operation.findViewById(R.id.ll_see_more).performClick();
        // getNextStartedActivity consumes the intent that the click started, and that same intent
        // then builds the detail activity.
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(OperationDetailActivity.class.getName(), next.getComponent().getClassName());

        detail = Robolectric.buildActivity(OperationDetailActivity.class, next).setup();
        final View root = detail.get().getWindow().getDecorView();
        assertTrue(MainScreen.shows(root, "运维服务"));
        assertTrue(StandIn.waitFor(() -> MainScreen.shows(root, "电机温度过高")));
        // the alarm list fills its page below the unsolved/history tabs
        final View pager = detail.get().findViewById(R.id.vp_operation_service), tabs = root.findViewById(R.id.group_alarm_process);
        // Layout settles after setup, so the heights are polled. The alarm list's height must
        // equal the pager's height minus the tab group's: a pager of 800 with tabs of 100 needs a
        // list of 700.
        assertTrue(StandIn.waitFor(() -> tabs.getHeight() > 0
                && root.findViewById(R.id.ptrl_alarm_process).getHeight() == pager.getHeight() - tabs.getHeight()));
        detail.get().findViewById(R.id.rb_history_alarm).performClick();
        assertTrue(StandIn.waitFor(() -> MainScreen.shows(root, "出口压力过低")));
    }

    /** The first view of this class under v (the Diagnosis tab holds several "see more" rows). */
    static View find(View v, Class<?> cls) {
        // The search is depth-first: it returns v itself when it matches, otherwise the first
        // match among the children in index order, or null when nothing matches.
        if (cls.isInstance(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), cls);
                if (found != null) return found;
            }
        }
        return null;
    }
}
