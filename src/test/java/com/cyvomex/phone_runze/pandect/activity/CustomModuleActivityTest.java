/*
 * Drives the module-customization screen reached from the overview. open() starts a PlatformServer
 * through ManageCenterPath with no seed changes, builds the main activity and opens its overview.
 * It then clicks the add-custom row, checks request code 100 and builds the custom screen from
 * that intent. The main activity, overview and intent are kept in fields so the result can later
 * be delivered back. names() lays a ListView out before reading its rows, and row() and touch()
 * find a row by name and send touch events at a given y. One test adds a module, drags it first,
 * saves, and checks the stored ranks and the overview's new order. The other checks that a module
 * is refused.
 */
package com.cyvomex.phone_runze.pandect.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.index.activity.CyvoMexMainActivity;
import com.cyvomex.phone_runze.index.view.mine.ManageCenterPath;
import com.cyvomex.phone_runze.index.view.summary.PandectView;
import com.cyvomex.phone_runze.index.view.summary.PandectViewTest;
import com.cyvomex.phone_runze.index.view.summary.top.CapacityView;

import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.PlatformServer;

/** Choosing and ordering the overview's modules, from the overview's "add custom" row. */
@RunWith(RobolectricTestRunner.class)
public class CustomModuleActivityTest {
    private PlatformServer mServer;
    private CyvoMexMainActivity mMain;
    private PandectView mOverview;
    /**
     * Holds the intent and request code of the custom screen, reused to deliver its result to the
     * main activity.
     */
    private ShadowActivity.IntentForResult mNext;

    @After
    public void tearDown() {
        if (mServer != null) mServer.stop();
        System.clearProperty("runze.baseUrl");
    }

    private CustomModuleActivity open() throws Exception {
        // The empty callback leaves the seed unchanged.
        mServer = ManageCenterPath.start(seed -> { });
        mMain = Robolectric.buildActivity(CyvoMexMainActivity.class).setup().get();
        mOverview = PandectViewTest.open(mMain);
        mOverview.findViewById(R.id.rl_add_custom).performClick();
        mNext = shadowOf(mMain).getNextStartedActivityForResult();
        assertEquals(100, mNext.requestCode);
        CustomModuleActivity custom = Robolectric.buildActivity(CustomModuleActivity.class, mNext.intent).setup().get();
        ListView added = (ListView) custom.findViewById(R.id.sdlv_module_added);
        // The three modules already added load from the server, so the list is polled until three
        // names show.
        assertTrue(StandIn.waitFor(() -> names(added).size() == 3));
        return custom;
    }

    /** The module names a list shows, in its order (its rows laid out first). */
    private static List<String> names(ListView list) {
        // Measure and layout are redone on each call so that rows added since the last call exist
        // as children; only rows that fit in the 1600-pixel height are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1600);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_module_name)).getText().toString());
        }
        return names;
    }

    private static View row(ListView list, String name) {
        // A name not shown gives index -1, for which getChildAt returns null.
        return list.getChildAt(names(list).indexOf(name));
    }

    private static void touch(View v, int action, float y) {
        long now = SystemClock.uptimeMillis();
        // The event goes to the view itself, so y is in that view's coordinates; x is fixed at 10.
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, y, 0));
    }

    @Test
    public void addedModuleDraggedFirstIsSavedAndShownFirst() throws Exception {
        CustomModuleActivity custom = open();
        ListView added = (ListView) custom.findViewById(R.id.sdlv_module_added);
        ListView notAdded = (ListView) custom.findViewById(R.id.lv_module_not_add);
        assertEquals("[用电量概览, 设备运行状态, 峰谷平用电]", names(added).toString());
        row(notAdded, "产能单耗").findViewById(R.id.icon_module_add).performClick();
        assertEquals("[用电量概览, 设备运行状态, 峰谷平用电, 产能单耗]", names(added).toString());
        // drag the new last row to the top
        row(added, "产能单耗").findViewById(R.id.icon_module_drag).performLongClick();
        touch(added, MotionEvent.ACTION_MOVE, added.getChildAt(0).getTop() + 2);
        touch(added, MotionEvent.ACTION_UP, added.getChildAt(0).getTop() + 2);
        assertEquals("[产能单耗, 用电量概览, 设备运行状态, 峰谷平用电]", names(added).toString());

        ((TextView) custom.findViewById(R.id.actionbar_right_text)).performClick();
        assertTrue(StandIn.waitFor(custom::isFinishing));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        List<String> saved = new ArrayList<>();
        for (JsonElement m : mServer.items("overviewModules")) {
            saved.add(m.getAsJsonObject().get("id") + ":" + m.getAsJsonObject().get("rank"));
        }
        // Each entry is id:rank. The four added modules get ranks 1 to 4 in their new order (6, 1,
        // 7, 5), and 0 marks modules 2, 3 and 4, which are not added.
        assertEquals("[1:2, 2:0, 3:0, 4:0, 5:4, 6:1, 7:3]", saved.toString());

        // the main screen gets the result and the overview reloads in the new order
        shadowOf(mMain).receiveResult(mNext.intent, Constants.MODIFY_CUSTOM_MODULE_RESULTCODE, null);
        LinearLayout modules = (LinearLayout) mOverview.findViewById(R.id.ll_overview);
        assertTrue(StandIn.waitFor(() -> modules.getChildAt(0) instanceof CapacityView && PandectViewTest.shows(modules.getChildAt(0), "15230")));
    }

    @Test
    public void moduleTheCompanyHasNotOpenedIsRefused() throws Exception {
        CustomModuleActivity custom = open();
        ListView notAdded = (ListView) custom.findViewById(R.id.lv_module_not_add);
        row(notAdded, "生产信息").findViewById(R.id.icon_module_add).performClick();
        // The click only shows this toast, so the added list keeps its three modules.
        assertEquals("贵公司未开通此功能，请联系客服！", ShadowToast.getTextOfLatestToast());
        assertEquals(3, names((ListView) custom.findViewById(R.id.sdlv_module_added)).size());
    }
}
