/*
 * Checks the patrol table list and the form that adds or edits a table, against the server that
 * StandIn starts, with a user signed in. openList opens the list as the manage tab would and waits
 * for both seeded tables. From there, tests add a table, edit the first one or open the permission
 * settings. The device picker's answer is fed in as an activity result, and the person picker's
 * answer as an EventBus event. Saved tables are read back from the server's "patrolTables" items.
 */
package com.cyvomex.phone_runze.server.table.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.model.EventBeen;
import com.cyvomex.phone_runze.setting.activity.PowerSettingActivity;
import com.cyvomex.phone_runze.team.model.StaffInfo;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class PatrolTableActivityTest {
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

    /**
     * Collects visible text depth-first, adding a space after each TextView (EditText included),
     * which is not searched further. Views that are neither TextView nor ViewGroup add nothing.
     * For example, a row holding TextViews "A" and "B" gives "A B ".
     */
    static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + " ";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /** The list as the manage tab's "巡检参数表" service (id 14) opens it. */
    private PatrolTableActivity openList() throws Exception {
        Intent intent = new Intent().putExtra(Constants.ID_INTENT, 14)
                .putExtra(Constants.ISCONTRL_INTENT, 1).putExtra(Constants.ISMODIFY_INTENT, 1);
        PatrolTableActivity list = Robolectric.buildActivity(PatrolTableActivity.class, intent).setup().get();
        final LinearLayout rows = (LinearLayout) list.findViewById(R.id.ll_patrol_table);
        // The first row must also contain "1号变压器", so the wait ends only once row content has been
        // bound, not just when the rows exist.
        assertTrue(StandIn.waitFor(() -> rows.getChildCount() == 2 && texts(rows.getChildAt(0)).contains("1号变压器")));
        return list;
    }

    @Test
    public void listsTablesAndAddsOne() throws Exception {
        PatrolTableActivity list = openList();
        String shown = texts(list.findViewById(R.id.ll_patrol_table));
        // The collected text is passed as the failure message, so a failed check shows what the
        // list held.
        assertTrue(shown, shown.contains("配电房日巡检") && shown.contains("水泵房月巡检"));

        list.findViewById(R.id.ll_add_table).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(AddTableActivity.class.getName(), next.getComponent().getClassName());
        AddTableActivity add = Robolectric.buildActivity(AddTableActivity.class, next).setup().get();
        ((EditText) add.findViewById(R.id.et_table_name)).setText("空压机巡检");
        // the device picker's answer
        add.findViewById(R.id.tv_associate_devices).performClick();
        Intent picker = shadowOf(add).getNextStartedActivity();
        // The two lists are parallel: the id "103" pairs with the name "空压机".
        Intent picked = new Intent().putStringArrayListExtra("relationIdList", new ArrayList<>(Arrays.asList("103")))
                .putStringArrayListExtra("relationNameList", new ArrayList<>(Arrays.asList("空压机")));
        // Delivers the picked device as the result of the picker started by the click above, with
        // result code 120.
        shadowOf(add).receiveResult(picker, 120, picked);
        // the person picker's answer
        StaffInfo staff = new StaffInfo();
        staff.setSuId(1);
        staff.setSuNike("张工");
        // The form is already set up when the chosen staff are posted under this event name on the
        // default EventBus, so its subscription can receive them.
        EventBeen<List<StaffInfo>> chosen = new EventBeen<>("CLOSE_ChooseMemberActivity_EVENT");
        chosen.setData(new ArrayList<>(Arrays.asList(staff)));
        EventBus.getDefault().post(chosen);
        add.findViewById(R.id.actionbar_right_text).performClick();

        // A successful save finishes the form, so isFinishing marks the point when the server has
        // answered.
        assertTrue(StandIn.waitFor(add::isFinishing));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = server.items("patrolTables").get(2).getAsJsonObject();
        assertEquals("空压机巡检", saved.get("name").getAsString());
        // The id picked as the string "103" is saved as the number 103 in edpIdList.
        assertEquals(103, saved.getAsJsonArray("edpIdList").get(0).getAsInt());
    }

    @Test
    public void editsATable() throws Exception {
        PatrolTableActivity list = openList();
        ((LinearLayout) list.findViewById(R.id.ll_patrol_table)).getChildAt(0).findViewById(R.id.tv_table_modify).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        AddTableActivity edit = Robolectric.buildActivity(AddTableActivity.class, next).setup().get();
        final EditText name = (EditText) edit.findViewById(R.id.et_table_name);
        // The fields fill after loading; the frequency is read only once the name has arrived.
        assertTrue(StandIn.waitFor(() -> "配电房日巡检".equals(name.getText().toString())));
        assertEquals("4小时", ((TextView) edit.findViewById(R.id.tv_patrol_frequency)).getText().toString());
        name.setText("配电房早班巡检");
        edit.findViewById(R.id.actionbar_right_text).performClick();
        assertTrue(StandIn.waitFor(edit::isFinishing));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("配电房早班巡检", server.items("patrolTables").get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void settingsIconOpensPermissions() throws Exception {
        PatrolTableActivity list = openList();
        list.findViewById(R.id.actionbar_setting_iv).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(PowerSettingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void saveWithoutNameIsRefused() throws Exception {
        // An empty id together with the add flag gives an empty new-table form.
        Intent intent = new Intent().putExtra(Constants.FLAG_INTENT, Constants.ADD_TABLE_INTENT).putExtra(Constants.ID_INTENT, "");
        AddTableActivity add = Robolectric.buildActivity(AddTableActivity.class, intent).setup().get();
        add.findViewById(R.id.actionbar_right_text).performClick();
        assertEquals("请先填写名称", ShadowToast.getTextOfLatestToast());
        // The refusal sends nothing to the server, so the count stays at the 2 seeded tables.
        assertEquals(2, server.items("patrolTables").size());
    }
}
