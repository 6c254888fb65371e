/*
 * Walks the purview settings flow across three activities: PowerSettingActivity,
 * ChooseMemberActivity for participants and WorkflowSelectActivity for one workflow step. Each
 * test starts its own PlatformServer, because one of them needs a changed seed, and tearDown stops
 * it. Screens are chained by hand: next builds the activity that the previous one just started,
 * from its intent, and returnResult carries a finished screen's result back to its caller.
 * Outcomes are read from visible texts, toasts and the purviews the server has stored, whose
 * suIdList and WFWList hold participant ids and per-step id lists.
 */
package com.cyvomex.phone_runze.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;
import com.cyvomex.phone_runze.common.utils.TipUtil;
import com.cyvomex.phone_runze.index.MainScreen;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class PowerSettingActivityTest {
    private PlatformServer server;

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("runze.baseUrl");
    }

    /** The settings icon of the meter-reading and patrol-table screens: TipUtil.toPowerSettingActivity(id, isContrl). */
    private PowerSettingActivity openSettings(int id) {
        // A plain Activity is enough as caller, since only the Intent it is asked to start is
        // used.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        TipUtil.toPowerSettingActivity(caller, id, 2);
        return next(caller, PowerSettingActivity.class);
    }

    /**
     * getNextStartedActivity takes the intent off the caller's queue, so each started screen can
     * be taken only once. The assert fails early if a different screen was started, and the
     * activity is then built from that very intent so its extras arrive.
     */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * The two activities were built separately, so a result set in from never reaches to by
     * itself. receiveResult matches from's own intent against what to started for result and hands
     * over from's result code and data.
     */
    private static void returnResult(Activity from, Activity to) {
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * getView with no recycled view inflates a fresh row, so the name reflects the adapter's
     * current data rather than any row already on screen.
     */
    private static String workflow(ListView flows, int i) {
        return ((TextView) flows.getAdapter().getView(i, null, flows).findViewById(R.id.tv_work_flow_name)).getText().toString();
    }

    /** A participant added, put into a workflow step, saved, and read back. */
    @Test
    public void participantsAndWorkflowAreSavedAndReadBack() throws Exception {
        server = StandIn.start();
        StandIn.signIn(server);
        final PowerSettingActivity settings = openSettings(3);
        // With id 3, the seeded purview has two participants, Li Na as director, and two workflow
        // steps, the second holding Wang Qiang. The count is awaited because it comes from the
        // server.
        assertTrue(StandIn.waitFor(() -> "2人".equals(text(settings, R.id.tv_participant_member_num))));
        assertEquals("Li Na", text(settings, R.id.tv_member_director));
        final ListView flows = (ListView) settings.findViewById(R.id.ll_work_flow);
        assertEquals(2, flows.getAdapter().getCount());
        assertEquals("Wang Qiang", workflow(flows, 1));

        settings.findViewById(R.id.rl_participant_member).performClick();
        final ChooseMemberActivity choose = next(settings, ChooseMemberActivity.class);
        // The list fills after a server reply, hence the wait for its four child rows. Row 1
        // starts ticked as an existing participant, and row 3 is Zhao Min, who is ticked here.
        assertTrue(StandIn.waitFor(() -> ((ViewGroup) choose.findViewById(R.id.ll_staff)).getChildCount() == 4));
        ViewGroup rows = (ViewGroup) choose.findViewById(R.id.ll_staff);
        assertTrue(((CheckBox) rows.getChildAt(1).findViewById(R.id.cb_check_staff)).isChecked());
        assertEquals("Zhao Min", ((TextView) rows.getChildAt(3).findViewById(R.id.text_my_staff_name)).getText().toString());
        rows.getChildAt(3).findViewById(R.id.cb_check_staff).performClick();
        choose.findViewById(R.id.actionbar_right_text).performClick();
        // Confirming ends ChooseMemberActivity with result code 3. That result is handed back, so
        // the count goes from 2 to 3.
        assertTrue(StandIn.waitFor(() -> shadowOf(choose).getResultCode() == 3));
        returnResult(choose, settings);
        assertEquals("3人", text(settings, R.id.tv_participant_member_num));

        // Opening step 1 lists the three current participants, with its existing member at
        // position 1 already checked. Checking position 2 adds the newly chosen member.
        flows.performItemClick(null, 1, 1);
        WorkflowSelectActivity step = next(settings, WorkflowSelectActivity.class);
        ListView members = (ListView) step.findViewById(R.id.lv_workflow_select);
        assertEquals(3, members.getAdapter().getCount());
        assertTrue(members.isItemChecked(1));
        members.setItemChecked(2, true);
        step.findViewById(R.id.actionbar_right_text).performClick();
        returnResult(step, settings);
        assertEquals("Wang Qiang,Zhao Min", workflow(flows, 1));

        // Saving posts the whole purview: participants 2, 3 and 4, step 0 unchanged as [2], and
        // step 1 grown from [3] to [3,4], which matches the two names shown.
        settings.findViewById(R.id.actionbar_right_text).performClick();
        assertTrue(StandIn.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast())));
        JsonObject saved = server.items("purviews").get(0).getAsJsonObject();
        assertEquals("[2,3,4]", saved.getAsJsonObject("PMPList").get("suIdList").toString());
        assertEquals("[[2],[3,4]]", saved.get("WFWList").toString());

        // Reopening the same id reads back from the server, which shows that the save is what
        // later screens load.
        final PowerSettingActivity again = openSettings(3);
        assertTrue(StandIn.waitFor(() -> "3人".equals(text(again, R.id.tv_participant_member_num))));
        assertEquals("Wang Qiang,Zhao Min", workflow((ListView) again.findViewById(R.id.ll_work_flow), 1));
    }

    /** A workflow step deleted by its swipe button: the save leaves it out, the rest move up. */
    @Test
    public void deletedWorkflowIsLeftOutOfTheSave() throws Exception {
        server = StandIn.start();
        StandIn.signIn(server);
        final PowerSettingActivity settings = openSettings(3);
        assertTrue(StandIn.waitFor(() -> "2人".equals(text(settings, R.id.tv_participant_member_num))));
        final ListView flows = (ListView) settings.findViewById(R.id.ll_work_flow);
        ViewGroup row = (ViewGroup) flows.getAdapter().getView(0, null, flows);
        ((ViewGroup) row.getChildAt(0)).getChildAt(0).performClick();
        // The delete is stored at once, without pressing save. The stored WFWList drops step 0 and
        // keeps [[3]], and the list shrinks to one step, with Wang Qiang now at position 0.
        assertTrue(StandIn.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("[[3]]", server.items("purviews").get(0).getAsJsonObject().get("WFWList").toString());
        assertEquals(1, flows.getAdapter().getCount());
        assertEquals("Wang Qiang", workflow(flows, 0));
    }

    /** The checks the screens make: no participants, a workflow member unticked (search meanwhile finds one), an empty step. */
    @Test
    public void incompleteChoicesAreRefused() throws Exception {
        server = StandIn.start();
        StandIn.signIn(server);
        // With id 8 the purview has no participants, so saving is refused at once.
        final PowerSettingActivity blank = openSettings(8);
        assertTrue(StandIn.waitFor(() -> "0人".equals(text(blank, R.id.tv_participant_member_num))));
        blank.findViewById(R.id.actionbar_right_text).performClick();
        assertEquals("请先选择参与人员!", ShadowToast.getTextOfLatestToast());

        final PowerSettingActivity settings = openSettings(3);
        assertTrue(StandIn.waitFor(() -> "2人".equals(text(settings, R.id.tv_participant_member_num))));
        settings.findViewById(R.id.rl_participant_member).performClick();
        final ChooseMemberActivity choose = next(settings, ChooseMemberActivity.class);
        assertTrue(StandIn.waitFor(() -> ((ViewGroup) choose.findViewById(R.id.ll_staff)).getChildCount() == 4));
        CheckBox liNa = (CheckBox) ((ViewGroup) choose.findViewById(R.id.ll_staff)).getChildAt(1).findViewById(R.id.cb_check_staff);
        // Li Na belongs to a workflow step, so unticking her is refused and the box stays ticked.
        liNa.performClick();
        assertEquals("该成员参与工作流，请先从工作流中移除！", ShadowToast.getTextOfLatestToast());
        assertTrue(liNa.isChecked());
        ((android.widget.EditText) choose.findViewById(R.id.edit_team_search)).setText("Zhao");
        // Typing "Zhao" yields exactly one row in ll_search_staff.
        assertTrue(StandIn.waitFor(() -> ((ViewGroup) choose.findViewById(R.id.ll_search_staff)).getChildCount() == 1));

        ((ListView) settings.findViewById(R.id.ll_work_flow)).performItemClick(null, 0, 0);
        WorkflowSelectActivity step = next(settings, WorkflowSelectActivity.class);
        ((ListView) step.findViewById(R.id.lv_workflow_select)).setItemChecked(0, false);
        step.findViewById(R.id.actionbar_right_text).performClick();
        assertEquals("请至少选择一名成员", ShadowToast.getTextOfLatestToast());
        // The stored participants are still [2,3], so none of the refused choices reached the
        // server.
        assertEquals("[2,3]", server.items("purviews").get(0).getAsJsonObject().getAsJsonObject("PMPList").get("suIdList").toString());
    }

    /** A search typed and cleared while the member list has failed to load leaves the screen up. */
    @Test
    public void aSearchClearedAfterTheMembersFailedToLoadKeepsTheScreen() throws Exception {
        // Removing the /getTeamAndMember route from the seed makes the member list fail to load,
        // while the purview itself still loads.
        server = StandIn.start(seed -> seed.getAsJsonObject("routes").remove("/getTeamAndMember"));
        StandIn.signIn(server);
        final PowerSettingActivity settings = openSettings(3);
        assertTrue(StandIn.waitFor(() -> "2人".equals(text(settings, R.id.tv_participant_member_num))));
        settings.findViewById(R.id.rl_participant_member).performClick();
        final ChooseMemberActivity choose = next(settings, ChooseMemberActivity.class);
        final String failed = choose.getString(R.string.common_load_failed);
        assertTrue(StandIn.waitFor(() -> MainScreen.shows(choose.getWindow().getDecorView(), failed)));
        EditText search = (EditText) choose.findViewById(R.id.edit_team_search);
        // Typing and then clearing the search must bring the main list area back and keep the
        // screen open, even though no member data ever arrived.
        search.setText("Zhao");
        search.setText("");
        assertEquals(View.VISIBLE, choose.findViewById(R.id.scrollview).getVisibility());
        assertTrue(!choose.isFinishing());
    }
}
