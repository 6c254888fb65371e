/*
 * Reaches the boot-strategy list from device 5001's condition tab, which holds two stored
 * strategies, against a PlatformServer started and signed in for each test. The add test follows
 * the screen's checks in order: save is refused until a head is chosen, then until a time row
 * exists, then while its shutdown time is unset. After a successful save, the posted record is
 * read from the server's bootStrategies store, and the result is delivered back so the list
 * reloads to three rows. The edit test opens the first row prefilled, refuses a blank name, then
 * saves a new name and head.
 */
package com.cyvomex.phone_runze.server.condition.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;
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

/** Adding a boot strategy through its dialogs, and editing one from its row. */
@RunWith(RobolectricTestRunner.class)
public class AddBootStrategyActivityTest {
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

    private static BootStrategyActivity strategies() throws Exception {
        // Opens device 5001's condition tab, whose boot-strategy row starts the list screen.
        View tab = OperaConditionFragmentTest.open("5001");
        tab.findViewById(R.id.rl_boot_strategy_setting).performClick();
        BootStrategyActivity strategies = Robolectric.buildActivity(BootStrategyActivity.class,
                shadowOf((Activity) tab.getContext()).getNextStartedActivity()).setup().get();
        // The list must show the two stored strategies before a test goes on.
        assertTrue(StandIn.waitFor(() -> BootStrategyActivityTest.rows(strategies, R.id.ptr_boot_strategy) == 2));
        return strategies;
    }

    /** Sets the time picker a row's time opened, as a user turns it, and confirms. */
    private static void pickTime(View time, int hour, int minute) {
        time.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // updateTime sets the picker as a user would turn it; only the positive button passes the
        // time to the row.
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void addsATimedStrategyThroughItsDialogs() throws Exception {
        BootStrategyActivity strategies = strategies();
        strategies.findViewById(R.id.actionbar_right_text).performClick();
        Intent intent = shadowOf(strategies).getNextStartedActivity();
        AddBootStrategyActivity activity = Robolectric.buildActivity(AddBootStrategyActivity.class, intent).setup().get();
        assertEquals("新建策略", ((TextView) activity.findViewById(R.id.actionbar_title_iv)).getText().toString());
        ((EditText) activity.findViewById(R.id.et_strategy_name)).setText("周末开机");
        activity.findViewById(R.id.actionbar_right_text).performClick();
        assertEquals("请先选择策略负责人", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.ll_choose_header).performClick();
        // Picks a head through ChooseHeaderActivityTest, which fills the head field shown next.
        ChooseHeaderActivityTest.pick(activity, "Li Na");
        assertEquals("Li Na", ((TextView) activity.findViewById(R.id.tv_strategy_header)).getText().toString());

        activity.findViewById(R.id.ll_choose_pattern).performClick();
        // The type view in the pattern dialog selects the timed pattern, which also needs time
        // rows before saving.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_type).performClick();
        assertEquals("分时", ((TextView) activity.findViewById(R.id.tv_boot_pattern)).getText().toString());
        activity.findViewById(R.id.actionbar_right_text).performClick();
        assertEquals("请先添加策略时间", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.ll_add_boot_time).performClick();
        pickTime(activity.findViewById(R.id.tv_boot_time), 7, 30);
        activity.findViewById(R.id.actionbar_right_text).performClick();
        assertEquals("存在未选择的关机时间", ShadowToast.getTextOfLatestToast());
        pickTime(activity.findViewById(R.id.tv_shutdown_time), 17, 45);
        // The chosen 7 and 30 are shown zero-padded.
        assertEquals("07:30", ((TextView) activity.findViewById(R.id.tv_boot_time)).getText().toString());

        activity.findViewById(R.id.actionbar_right_text).performClick();
        assertTrue(StandIn.waitFor(activity::isFinishing));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // Index 2 is the new strategy, stored after the two existing ones.
        JsonObject saved = server.items("bootStrategies").get(2).getAsJsonObject();
        assertEquals("周末开机", saved.get("name").getAsString());
        assertEquals("5001", saved.get("edpId").getAsString());
        // suId is the id of the head picked above.
        assertEquals("2", saved.get("suId").getAsString());
        // model "1" is the timed pattern chosen in the dialog.
        assertEquals("1", saved.get("model").getAsString());
        JsonObject time = saved.getAsJsonArray("date").get(0).getAsJsonObject();
        // Times are stored as hour times 100 plus minute: 7:30 gives 730 and 17:45 gives 1745.
        assertEquals(730, time.get("bootTime").getAsInt());
        assertEquals(1745, time.get("shutdownTime").getAsInt());
        // Delivers result code 2 with the add screen's intent, after which the list reloads and
        // shows the new row.
        shadowOf(strategies).receiveResult(intent, 2, new Intent());
        assertTrue(StandIn.waitFor(() -> BootStrategyActivityTest.rows(strategies, R.id.ptr_boot_strategy) == 3));
        // the head's name, found by the stand-in from the posted id
        assertEquals("负责人：Li Na", ((TextView) BootStrategyActivityTest.row(strategies, R.id.ptr_boot_strategy, 2)
                .findViewById(R.id.tv_boot_strategy_header)).getText().toString());
    }

    @Test
    public void editsAStrategyAndRefusesAnEmptyName() throws Exception {
        BootStrategyActivity strategies = strategies();
        // The modify link on row 0 opens the same screen in edit mode, filled from that strategy.
        BootStrategyActivityTest.row(strategies, R.id.ptr_boot_strategy, 0).findViewById(R.id.tv_modify_strategy).performClick();
        Intent intent = shadowOf(strategies).getNextStartedActivity();
        AddBootStrategyActivity activity = Robolectric.buildActivity(AddBootStrategyActivity.class, intent).setup().get();
        assertEquals("修改策略", ((TextView) activity.findViewById(R.id.actionbar_title_iv)).getText().toString());
        assertEquals("Zhang Wei", ((TextView) activity.findViewById(R.id.tv_strategy_header)).getText().toString());
        EditText name = (EditText) activity.findViewById(R.id.et_strategy_name);
        assertEquals("工作日开机", name.getText().toString());

        // A single space counts as an empty name, so saving is refused.
        name.setText(" ");
        activity.findViewById(R.id.actionbar_right_text).performClick();
        assertEquals("策略名称不能为空", ShadowToast.getTextOfLatestToast());

        name.setText("工作日早开机");
        activity.findViewById(R.id.ll_choose_header).performClick();
        ChooseHeaderActivityTest.pick(activity, "Li Na");
        activity.findViewById(R.id.actionbar_right_text).performClick();
        assertTrue(StandIn.waitFor(activity::isFinishing));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Index 0 is the edited strategy, changed in place rather than added.
        JsonObject saved = server.items("bootStrategies").get(0).getAsJsonObject();
        assertEquals("工作日早开机", saved.get("name").getAsString());
        // the new head's name, found by the stand-in from the posted id
        assertEquals("Li Na", saved.get("suNike").getAsString());
    }
}
