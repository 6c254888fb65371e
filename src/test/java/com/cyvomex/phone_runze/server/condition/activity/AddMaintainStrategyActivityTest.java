/*
 * Drives the maintenance strategy screens end to end in Robolectric against a PlatformServer that
 * each test starts and signs into before it runs. The strategies helper opens device 5001's
 * condition tab, follows its maintain icon into the strategy list and waits until both listed rows
 * have loaded. Each test then builds the add or edit form from the intent the list fired. It reads
 * every refusal from the latest toast and reads saved data back from the server's
 * maintainStrategies items. The pickTime helper is shared with the patrol strategy tests.
 */
package com.cyvomex.phone_runze.server.condition.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;
import com.cyvomex.phone_runze.common.widget.wheel.WheelView;
import com.cyvomex.phone_runze.server.condition.fragment.OperaConditionFragmentTest;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.PlatformServer;

/** Adding a maintenance strategy through its dialogs, and editing one from its row. */
@RunWith(RobolectricTestRunner.class)
public class AddMaintainStrategyActivityTest {
    /**
     * Reassigned by every setUp, so each test talks to the server it started itself.
     */
    private PlatformServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.signIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
        // Clearing runze.baseUrl after the server stops leaves no value of that property for the
        // next test.
        System.clearProperty("runze.baseUrl");
    }

    /**
     * Robolectric records started activities but does not launch them, so the list is built from
     * the intent the tab's click recorded. The wait makes sure its first load has filled both rows
     * before a test clicks into one.
     */
    private static MaintainStrategyActivity strategies() throws Exception {
        View tab = OperaConditionFragmentTest.open("5001");
        tab.findViewById(R.id.icon_maintain_setting).performClick();
        MaintainStrategyActivity strategies = Robolectric.buildActivity(MaintainStrategyActivity.class,
                shadowOf((Activity) tab.getContext()).getNextStartedActivity()).setup().get();
        assertTrue(StandIn.waitFor(() -> BootStrategyActivityTest.rows(strategies, R.id.ptr_boot_strategy) == 2));
        return strategies;
    }

    /** Turns the wheels of the time dialog a time field opened to the given rows, as a user does, and confirms. */
    static void pickTime(View time, int... rows) {
        time.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup wheels = (ViewGroup) dialog.findViewById(R.id.relative_select_time);
        // Wheels are set in child order, so rows[i] goes to the i-th wheel. A call with fewer rows
        // than wheels leaves the remaining wheels as they were.
        for (int i = 0; i < rows.length; i++) ((WheelView) wheels.getChildAt(i)).setCurrentItem(rows[i]);
        dialog.findViewById(R.id.image_comfirm_select_time).performClick();
    }

    @Test
    public void addsAMonthlyStrategyThroughItsDialogs() throws Exception {
        MaintainStrategyActivity strategies = strategies();
        // The action bar's add button starts an empty form. Its intent is kept so the form's
        // result can later be handed back to the list.
        strategies.findViewById(R.id.actionbar_right_text).performClick();
        Intent intent = shadowOf(strategies).getNextStartedActivity();
        AddMaintainStrategyActivity activity = Robolectric.buildActivity(AddMaintainStrategyActivity.class, intent).setup().get();
        assertEquals("新建保养策略", MaintananceActivityTest.text(activity.getWindow().getDecorView(), R.id.actionbar_title_iv));
        ((EditText) activity.findViewById(R.id.et_strategy_name)).setText("冷却塔月保养");
        activity.findViewById(R.id.ll_choose_header).performClick();
        ChooseHeaderActivityTest.pick(activity, "Li Na");
        activity.findViewById(R.id.ll_choose_period).performClick();
        // Choosing the month option in the period dialog writes 每月 into the period field.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_month).performClick();
        assertEquals("每月", ((TextView) activity.findViewById(R.id.tv_strategy_period)).getText().toString());
        activity.findViewById(R.id.actionbar_right_text).performClick();
        // Save checks run in order, and the first one refuses a form that has no maintenance time
        // yet.
        assertEquals("请先选择保养时间", ShadowToast.getTextOfLatestToast());
        // Rows 14, 8 and 30 give day 15, hour 08 and minute 30. The day wheel counts from 1, so
        // row 14 is the fifteenth day, while the hour and minute rows equal their values, as the
        // asserted text shows.
        pickTime(activity.findViewById(R.id.tv_maintenance_time), 14, 8, 30);
        assertEquals("15日\t\t08:30", ((TextView) activity.findViewById(R.id.tv_maintenance_time)).getText().toString());
        activity.findViewById(R.id.actionbar_right_text).performClick();
        // With a time set, the next refusal asks for at least one maintenance item.
        assertEquals("请先添加保养项", ShadowToast.getTextOfLatestToast());
        // Adding an item brings in an et_project_name field; findViewById returns the first match,
        // which is this single added item.
        activity.findViewById(R.id.ll_add_maintenance_item).performClick();
        ((EditText) activity.findViewById(R.id.et_project_name)).setText("清洗布水器");

        activity.findViewById(R.id.actionbar_right_text).performClick();
        // Saving posts to the server, so the test polls until the form finishes instead of
        // checking right after the click.
        assertTrue(StandIn.waitFor(activity::isFinishing));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The new strategy is read as the third stored item, after the two the list showed.
        JsonObject saved = server.items("maintainStrategies").get(2).getAsJsonObject();
        assertEquals("冷却塔月保养", saved.get("name").getAsString());
        assertEquals("5001", saved.get("edpId").getAsString());
        assertEquals("2", saved.get("suId").getAsString());
        assertEquals("3", saved.get("model").getAsString());
        // The date 150830 is day 15, hour 08 and minute 30 packed as DDHHMM digits: 15×10000 +
        // 8×100 + 30.
        assertEquals(150830, saved.getAsJsonArray("date").get(0).getAsLong());
        assertEquals("清洗布水器", saved.getAsJsonArray("item").get(0).getAsJsonObject().get("name").getAsString());
        // The form was built apart from the list, so its result never reaches the list on its own.
        // Handing result code 2 back lets the test check that the list reloads to three rows.
        shadowOf(strategies).receiveResult(intent, 2, new Intent());
        assertTrue(StandIn.waitFor(() -> BootStrategyActivityTest.rows(strategies, R.id.ptr_boot_strategy) == 3));
        // the head's name, found by the stand-in from the posted id
        assertEquals("负责人：Li Na", ((TextView) BootStrategyActivityTest.row(strategies, R.id.ptr_boot_strategy, 2)
                .findViewById(R.id.tv_boot_strategy_header)).getText().toString());
    }

    @Test
    public void editsAMaintenanceStrategy() throws Exception {
        MaintainStrategyActivity strategies = strategies();
        // The first row's modify link opens the form filled from that stored strategy.
        BootStrategyActivityTest.row(strategies, R.id.ptr_boot_strategy, 0).findViewById(R.id.tv_modify_strategy).performClick();
        Intent intent = shadowOf(strategies).getNextStartedActivity();
        AddMaintainStrategyActivity activity = Robolectric.buildActivity(AddMaintainStrategyActivity.class, intent).setup().get();
        EditText name = (EditText) activity.findViewById(R.id.et_strategy_name);
        assertEquals("冷机月度保养", name.getText().toString());
        name.setText("");
        // A blank name is refused with 名称不能为空 before anything is posted.
        activity.findViewById(R.id.actionbar_right_text).performClick();
        assertEquals("名称不能为空", ShadowToast.getTextOfLatestToast());
        name.setText("冷机季度保养");
        activity.findViewById(R.id.actionbar_right_text).performClick();
        // The edit is confirmed by its toast, so the test polls the toast text instead of waiting
        // for the form to finish.
        assertTrue(StandIn.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast())));
        // The rename is checked on the first stored item, the one whose row was edited.
        assertEquals("冷机季度保养", server.items("maintainStrategies").get(0).getAsJsonObject().get("name").getAsString());
    }
}
