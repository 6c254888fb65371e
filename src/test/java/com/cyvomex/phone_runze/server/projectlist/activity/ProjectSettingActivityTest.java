/*
 * Tests the screen that sets the hours, dates and run devices a project's before/after comparison
 * uses. The screen is reached from the compare-test screen's remaining-time row. setUp moves every
 * seeded tactic's dates into the current month, because the calendars open on this month. Helpers
 * find the two month grids by the date of their first cell flagged isBefore(), tap cells by date,
 * and read back the emcSavings record saved for emc-1. One test walks the full flow and reloads
 * the test screen; the others check the refusals.
 */
package com.cyvomex.phone_runze.server.projectlist.activity;

import static com.cyvomex.phone_runze.server.projectlist.activity.ProjectListActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.common.utils.TipUtil;
import com.cyvomex.phone_runze.common.widget.wheel.WheelView;
import com.cyvomex.phone_runze.data.activity.ClassifySelectActivity;
import com.cyvomex.phone_runze.data.view.DataPagesTest;
import com.cyvomex.phone_runze.server.copying.model.ExcerptionTimeInfo;
import com.cyvomex.phone_runze.server.projectlist.view.ProjectTimePageItemView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class ProjectSettingActivityTest {
    private PlatformServer server;
    /** yyyyMM of this month: the calendar opens on it, so the seeded tactics move there. */
    private final String month = CyvoMexUtil.getCurrentYear() + String.format("%02d", CyvoMexUtil.getCurrentMonth());

    @Before
    public void setUp() throws Exception {
        // Tactics of type 1 get days 01 and 02 of this month, and every other type gets days 03
        // and 04. Writing "0" before the day works because first is 1 or 3, so first + 1 is at
        // most 4 and stays one digit.
        server = StandIn.start(seed -> {
            if (!seed.getAsJsonObject("store").has("emcTactics")) return;
            for (JsonElement t : seed.getAsJsonObject("store").getAsJsonArray("emcTactics")) {
                int first = t.getAsJsonObject().get("type").getAsInt() == 1 ? 1 : 3;
                JsonArray dates = new JsonArray();
                dates.add(Integer.parseInt(month + "0" + first));
                dates.add(Integer.parseInt(month + "0" + (first + 1)));
                t.getAsJsonObject().add("dateList", dates);
            }
        });
        // Signing in comes after the server has started with the edited seed.
        StandIn.signIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("runze.baseUrl");
    }

    /**
     * Opens emc-1's compare test through TipUtil and returns the controller, so a test can later
     * cycle its lifecycle to trigger a reload. It returns only after the compare time has loaded.
     */
    private ActivityController<CompareTestActivity> openTest() throws Exception {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        TipUtil.toCompareTestActivity(list, "emc-1");
        final ActivityController<CompareTestActivity> c =
                Robolectric.buildActivity(CompareTestActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        assertTrue(StandIn.waitFor(() -> text(c.get(), R.id.tv_compare_time).length() > 0));
        return c;
    }

    /**
     * The remaining-time row must start ProjectSettingActivity with emc-1. The method returns only
     * once both calendars are found, which needs their grids to be populated.
     */
    private ProjectSettingActivity openSetting(CompareTestActivity test) throws Exception {
        test.findViewById(R.id.rl_test_remain_time).performClick();
        Intent next = shadowOf(test).getNextStartedActivity();
        assertEquals(ProjectSettingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("emc-1", next.getStringExtra(Constants.ID_INTENT));
        final ProjectSettingActivity setting = Robolectric.buildActivity(ProjectSettingActivity.class, next).setup().get();
        assertTrue(StandIn.waitFor(() -> calendar(setting, 1) != null && calendar(setting, 3) != null));
        return setting;
    }

    /** The month grid whose seeded tactic dates start on the given day (1: before the retrofit, 3: after). */
    private static GridView calendar(View root, int firstTacticDay) {
        // In each collected grid, only the first cell with isBefore() set is examined, and the
        // grid matches when that cell's date equals firstTacticDay. Grids without an adapter are
        // skipped. Null means no grid matched yet, which openSetting polls on.
        List<GridView> grids = new ArrayList<>();
        collect(root, grids);
        for (GridView g : grids) {
            for (int i = 0; g.getAdapter() != null && i < g.getAdapter().getCount(); i++) {
                ExcerptionTimeInfo cell = (ExcerptionTimeInfo) g.getAdapter().getItem(i);
                if (cell.isBefore()) {
                    if (cell.getDate() == firstTacticDay) return g;
                    break;
                }
            }
        }
        return null;
    }

    /**
     * Starts the search from the activity's decor view.
     */
    private static GridView calendar(Activity a, int firstTacticDay) {
        return calendar(a.getWindow().getDecorView(), firstTacticDay);
    }

    /**
     * Depth-first walk of the view tree. A GridView is kept only when it has a parent and sits
     * inside a ProjectTimePageItemView, so grids elsewhere in the window are ignored.
     */
    private static void collect(View v, List<GridView> out) {
        if (v instanceof GridView && v.getParent() != null && isIn(v)) out.add((GridView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /**
     * Starts at v itself and climbs parents until one is not a View, which happens at the view
     * root.
     */
    private static boolean isIn(View v) {
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p instanceof ProjectTimePageItemView) return true;
        }
        return false;
    }

    /**
     * Clicks the first cell whose date equals day, passing its position as the id. If the grid has
     * no such date, an AssertionError names the day.
     */
    private static void tapDay(GridView grid, int day) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (((ExcerptionTimeInfo) grid.getAdapter().getItem(i)).getDate() == day) {
                grid.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no day " + day);
    }

    /**
     * Returns emc-1's record from the server's emcSavings, or null if none is stored.
     */
    private JsonObject saved() {
        for (JsonElement e : server.items("emcSavings")) {
            if ("emc-1".equals(e.getAsJsonObject().get("energyManageID").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void setsTheComparedHoursAndDaysAndTheTestShowsThem() throws Exception {
        ActivityController<CompareTestActivity> test = openTest();
        final ProjectSettingActivity setting = openSetting(test.get());
        // Before any choice, the compare time shows the unset text.
        assertEquals("未设置", text(setting, R.id.tv_project_compare_time));

        // a day of an earlier tactic brings its hours and devices
        tapDay(calendar(setting, 1), 1);
        // Tapping day 1 in the before grid copies that tactic's hours and devices. Devices here
        // are joined with 、.
        assertEquals("8:00-18:00", text(setting, R.id.tv_project_compare_time));
        assertEquals("Pump 1、Pump 2", text(setting, R.id.tv_project_run_devices));
        // Day 3 in the after grid gives one chosen day on each side, so the day counts agree when
        // saving.
        tapDay(calendar(setting, 3), 3);

        // the run devices from the device picker
        setting.findViewById(R.id.tv_project_set_devices).performClick();
        // DataPagesTest.pick completes the ClassifySelectActivity round trip choosing item 0. That
        // replaces the devices with a single unit, which is later saved as 401 in edpIdList.
        Intent started = shadowOf(setting).getNextStartedActivity();
        DataPagesTest.pick(setting, started, Robolectric.buildActivity(ClassifySelectActivity.class, started).setup().get(), 0);
        assertEquals("1号冷水机组", text(setting, R.id.tv_project_run_devices));

        // other hours from the time dialog
        setting.findViewById(R.id.tv_project_set_time).performClick();
        // The dialog holds two WheelViews in relative_select_time, and an item index maps to hour
        // index + 1. Item 8 becomes 9:00 and item 16 becomes 17:00, an 8-hour span.
        Dialog dialog = ShadowDialog.getLatestDialog();
        LinearLayout wheels = (LinearLayout) dialog.findViewById(R.id.relative_select_time);
        ((WheelView) wheels.getChildAt(0)).setCurrentItem(8);
        ((WheelView) wheels.getChildAt(1)).setCurrentItem(16);
        dialog.findViewById(R.id.image_comfirm_select_time).performClick();
        assertEquals("9:00-17:00", text(setting, R.id.tv_project_compare_time));
        assertEquals("8小时", text(setting, R.id.tv_project_start_time));

        // Save must show the success toast and finish the screen. The stored record then holds
        // hours 9 and 17, the dates yyyyMM01 and yyyyMM03 as strings, and device 401.
        setting.findViewById(R.id.actionbar_right_text).performClick();
        assertTrue(StandIn.waitFor(() -> "操作成功!".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(setting.isFinishing());
        JsonObject saved = saved();
        assertEquals(9, saved.get("sDateHour").getAsInt());
        assertEquals(17, saved.get("eDateHour").getAsInt());
        assertEquals(month + "01", saved.getAsJsonArray("sChoiceDate").get(0).getAsString());
        assertEquals(month + "03", saved.getAsJsonArray("eChoiceDate").get(0).getAsString());
        assertEquals("401", saved.getAsJsonArray("edpIdList").get(0).getAsString());

        // back on the test screen, its next load shows the new hours
        test.pause().stop().restart().resume();
        // Stopping and restarting the test screen's controller makes it load again, now showing
        // the saved range with its 8-hour total.
        assertTrue(StandIn.waitFor(() -> "9:00-17:00(共8小时)".equals(text(test.get(), R.id.tv_compare_time))));
    }

    @Test
    public void unequalDayCountsBeforeAndAfterAreRefused() throws Exception {
        ProjectSettingActivity setting = openSetting(openTest().get());
        // Only a before day is chosen, so Save is refused at once with a toast.
        tapDay(calendar(setting, 1), 1);
        setting.findViewById(R.id.actionbar_right_text).performClick();
        assertEquals("改造前后天数要求一致", ShadowToast.getTextOfLatestToast());
        // The always-false condition just lets waitFor's full wait pass, giving any request time
        // to reach the server before sChoiceDate is checked as still absent.
        StandIn.waitFor(() -> false);
        assertEquals(false, saved().has("sChoiceDate"));
    }

    @Test
    public void pastAndUnpreparedDaysCannotBePicked() throws Exception {
        ProjectSettingActivity setting = openSetting(openTest().get());
        GridView before = calendar(setting, 1);
        // the blank cell after the month's last day counts as a past date
        before.performItemClick(null, before.getAdapter().getCount() - 1, 0);
        // The last cell of the before grid is tapped, and its refusal toast must show.
        assertEquals("此日期不可以选!", ShadowToast.getTextOfLatestToast());

        // The month's last day is picked by date while no hours or devices are set, so the screen
        // asks for them first. The rest of the test is skipped when today is already the last day.
        int last = java.util.Calendar.getInstance().getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        org.junit.Assume.assumeTrue(CyvoMexUtil.getCurrentDay() < last);
        tapDay(before, last);
        assertEquals("请先选择对比时间和运行设备！", ShadowToast.getTextOfLatestToast());
    }
}
