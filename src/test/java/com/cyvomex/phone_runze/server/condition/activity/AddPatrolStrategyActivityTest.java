/*
 * Exercises the patrol strategy form against a signed-in PlatformServer in four cases: adding by
 * interval, adding by set times, renaming an existing strategy, and saving an interval strategy
 * unchanged. The strategies helper opens device 5001's patrol list and waits for its single row.
 * The add helper then starts an empty form from that list, names it and picks its head through the
 * chooser helper. Each test drives the dialogs as a user would and checks the outcome twice, in
 * the toast and in the patrolStrategies items the server stored. Times are picked with the
 * maintenance test's pickTime helper.
 */
package com.cyvomex.phone_runze.server.condition.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;
import com.cyvomex.phone_runze.server.condition.fragment.OperaConditionFragmentTest;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.PlatformServer;

/** Adding a patrol strategy through its dialogs (by interval, by set times), and editing one from its row. */
@RunWith(RobolectricTestRunner.class)
public class AddPatrolStrategyActivityTest {
    /**
     * Reassigned by setUp and again by the interval-edit test, so tearDown stops whichever server
     * the test started last.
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
        // Removes runze.baseUrl once the server is down, so no value of it outlives this test.
        System.clearProperty("runze.baseUrl");
    }

    private static CheckStrategyActivity strategies() throws Exception {
        View tab = OperaConditionFragmentTest.open("5001");
        tab.findViewById(R.id.icon_pratrol_setting).performClick();
        CheckStrategyActivity strategies = Robolectric.buildActivity(CheckStrategyActivity.class,
                shadowOf((Activity) tab.getContext()).getNextStartedActivity()).setup().get();
        // The patrol list loads one row, so tests that add a strategy read the new one at index 1
        // of the stored items.
        assertTrue(StandIn.waitFor(() -> BootStrategyActivityTest.rows(strategies, R.id.ptr_boot_strategy) == 1));
        return strategies;
    }

    /** The add form from the list's add button, named, with Li Na picked as its head. */
    private static AddPatrolStrategyActivity add(CheckStrategyActivity strategies, String name) throws Exception {
        strategies.findViewById(R.id.actionbar_right_text).performClick();
        AddPatrolStrategyActivity activity = Robolectric.buildActivity(AddPatrolStrategyActivity.class,
                shadowOf(strategies).getNextStartedActivity()).setup().get();
        // The 新建巡检策略 title marks the form as a new strategy rather than an edit.
        assertEquals("新建巡检策略", text(activity, R.id.actionbar_title_iv));
        ((EditText) activity.findViewById(R.id.et_strategy_name)).setText(name);
        activity.findViewById(R.id.ll_choose_header).performClick();
        ChooseHeaderActivityTest.pick(activity, "Li Na");
        // The head field lists each picked name followed by a comma, so a single pick reads as
        // that name plus a trailing comma.
        assertEquals("Li Na,", text(activity, R.id.tv_strategy_header));
        return activity;
    }

    private static String text(Activity activity, int id) {
        // Reads a TextView's text as a String; if the id is not found, the cast gives null and
        // getText throws.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void addsAStrategyByInterval() throws Exception {
        AddPatrolStrategyActivity activity = add(strategies(), "冷却塔巡检");
        activity.findViewById(R.id.ll_choose_period).performClick();
        // Picking the month period leaves the rate at its 1天 default, which is checked before the
        // rate is changed.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_month).performClick();
        assertEquals("1天", text(activity, R.id.tv_strategy_rate));
        activity.findViewById(R.id.ll_choose_rate).performClick();
        ListView rates = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_dialog_rate);
        // performItemClick on the fourth row (position 3, id 3) runs the list's item click
        // listener as a tap would, and that row sets the rate to 5天.
        rates.performItemClick(rates.getAdapter().getView(3, null, rates), 3, 3);
        assertEquals("5天", text(activity, R.id.tv_strategy_rate));
        activity.findViewById(R.id.actionbar_right_text).performClick();
        assertTrue(StandIn.waitFor(activity::isFinishing));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = server.items("patrolStrategies").get(1).getAsJsonObject();
        assertEquals("冷却塔巡检", saved.get("name").getAsString());
        assertEquals("5001", saved.get("edpId").getAsString());
        // suId is posted here as a JSON array of person ids, unlike the maintenance form's single
        // string, so it is compared as JSON text.
        assertEquals("[2]", saved.get("suId").toString());
        assertEquals("3", saved.get("model").getAsString());
        // The interval mode posts psType 2 with model 3, and its date array holds the day count:
        // [5] for 5天.
        assertEquals(2, saved.get("psType").getAsInt());
        assertEquals("[5]", saved.get("date").toString());
    }

    @Test
    public void addsAStrategyBySetTimes() throws Exception {
        CheckStrategyActivity strategies = strategies();
        AddPatrolStrategyActivity activity = add(strategies, "水泵早晚巡检");
        // This toggle switches the form from interval to set times and shows the block where
        // patrol time rows are added.
        activity.findViewById(R.id.text_change_circle_time).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_custom_choose).getVisibility());
        activity.findViewById(R.id.actionbar_right_text).performClick();
        // With no time rows yet, saving is refused with a request to add a patrol time first.
        assertEquals("请先添加巡检时间", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.ll_add_patrol_time).performClick();
        // Two clicks add two empty time rows under ll_patrol_time_items, in click order.
        activity.findViewById(R.id.ll_add_patrol_time).performClick();
        ViewGroup times = (ViewGroup) activity.findViewById(R.id.ll_patrol_time_items);
        // Only the first row gets a time (rows 8 and 30, 08:30), so the next save still finds a
        // row without one.
        AddMaintainStrategyActivityTest.pickTime(times.getChildAt(0).findViewById(R.id.tv_maintenance_time), 8, 30);
        activity.findViewById(R.id.actionbar_right_text).performClick();
        // Any row left without a time blocks the save.
        assertEquals("存在未选择的巡检时间", ShadowToast.getTextOfLatestToast());
        AddMaintainStrategyActivityTest.pickTime(times.getChildAt(1).findViewById(R.id.tv_maintenance_time), 20, 0);
        // Still one stored strategy, which shows that the two refused saves posted nothing.
        assertEquals(1, server.items("patrolStrategies").size());

        activity.findViewById(R.id.actionbar_right_text).performClick();
        assertTrue(StandIn.waitFor(activity::isFinishing));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = server.items("patrolStrategies").get(1).getAsJsonObject();
        assertEquals("2", saved.get("model").getAsString());
        assertEquals(1, saved.get("psType").getAsInt());
        // Set times post model 2 and psType 1, and each time is sent as an HHMM number with no
        // leading zero: 08:30 gives 8×100+30 = 830, and 20:00 gives 2000.
        assertEquals("[830,2000]", saved.get("date").toString());
        // The form's own intent is the one the list started, so it serves as the request when
        // result 2 is handed back. The list then reloads to two rows.
        shadowOf(strategies).receiveResult(activity.getIntent(), 2, new Intent());
        assertTrue(StandIn.waitFor(() -> BootStrategyActivityTest.rows(strategies, R.id.ptr_boot_strategy) == 2));
        // the head's name, found by the stand-in from the posted id
        assertEquals("负责人：Li Na", ((TextView) BootStrategyActivityTest.row(strategies, R.id.ptr_boot_strategy, 1)
                .findViewById(R.id.tv_boot_strategy_header)).getText().toString());
    }

    @Test
    public void editsAPatrolStrategy() throws Exception {
        CheckStrategyActivity strategies = strategies();
        // The first row's modify link opens the form filled from that stored strategy.
        BootStrategyActivityTest.row(strategies, R.id.ptr_boot_strategy, 0).findViewById(R.id.tv_modify_strategy).performClick();
        Intent intent = shadowOf(strategies).getNextStartedActivity();
        AddPatrolStrategyActivity activity = Robolectric.buildActivity(AddPatrolStrategyActivity.class, intent).setup().get();
        EditText name = (EditText) activity.findViewById(R.id.et_strategy_name);
        assertEquals("冷机日巡检", name.getText().toString());
        name.setText("");
        activity.findViewById(R.id.actionbar_right_text).performClick();
        // A blank name is refused here just as in the maintenance form.
        assertEquals("名称不能为空", ShadowToast.getTextOfLatestToast());
        name.setText("冷机早晚巡检");
        activity.findViewById(R.id.actionbar_right_text).performClick();
        assertTrue(StandIn.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast())));
        JsonObject saved = server.items("patrolStrategies").get(0).getAsJsonObject();
        assertEquals("冷机早晚巡检", saved.get("name").getAsString());
        // Only the name was changed, and the saved times read back as 800 and 1600 in the same
        // HHMM form.
        assertEquals("[800,1600]", saved.get("date").toString());
    }

    @Test
    public void savingAnEditedIntervalStrategyKeepsItsInterval() throws Exception {
        // The server from setUp is stopped so that a differently seeded one can take its place.
        server.stop();
        server = StandIn.start(seed -> {
            // The seed callback skips any seed whose store has no patrol strategies and leaves it
            // untouched.
            if (!seed.getAsJsonObject("store").has("patrolStrategies")) return;
            JsonObject ps = seed.getAsJsonObject("store").getAsJsonArray("patrolStrategies").get(0).getAsJsonObject();
            // The first patrol strategy is rewritten into interval form, using the same model,
            // psType and date that the interval add test posts.
            ps.addProperty("model", "3");
            ps.addProperty("psType", 2);
            ps.add("date", JsonParser.parseString("[5]"));
        });
        // The new server is signed into the same way setUp signed into the first.
        StandIn.signIn(server);
        CheckStrategyActivity strategies = strategies();
        BootStrategyActivityTest.row(strategies, R.id.ptr_boot_strategy, 0).findViewById(R.id.tv_modify_strategy).performClick();
        AddPatrolStrategyActivity activity = Robolectric.buildActivity(AddPatrolStrategyActivity.class,
                shadowOf(strategies).getNextStartedActivity()).setup().get();
        // The form reads the stored interval back as 5天.
        assertEquals("5天", text(activity, R.id.tv_strategy_rate));
        activity.findViewById(R.id.actionbar_right_text).performClick();
        assertTrue(StandIn.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast())));
        // Saving without any change keeps [5], so the edit path posts the interval as it loaded
        // it.
        assertEquals("[5]", server.items("patrolStrategies").get(0).getAsJsonObject().get("date").toString());
    }
}
