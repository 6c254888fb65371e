/*
 * Drives the staff form under Robolectric against a server started by each test, tapping the same
 * controls a user would. Each started screen is built from the intent its caller recorded, and
 * picker results are handed back by hand with returnResult. Stored data is read through
 * server.items("teamStaff"), so each test checks both the form's toasts and what reached the
 * server. The seed data has four staff members and two top-level departments, and 运维部 has the
 * sub-department 巡检班组. Most steps wait on a condition because loading and saving finish after the
 * tap returns.
 */
package com.cyvomex.phone_runze.team.activity;

import static com.cyvomex.phone_runze.team.activity.TeamScreens.next;
import static com.cyvomex.phone_runze.team.activity.TeamScreens.returnResult;
import static com.cyvomex.phone_runze.team.activity.TeamScreens.rows;
import static com.cyvomex.phone_runze.team.activity.TeamScreens.tapDone;
import static com.cyvomex.phone_runze.team.activity.TeamScreens.text;
import static com.cyvomex.phone_runze.team.activity.TeamScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.cyvomex.phone_runze.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class StaffDetailsActivityTest {
    /**
     * Set by the first line of each test, before any screen opens, and stopped in tearDown.
     */
    private PlatformServer server;

    @After
    public void tearDown() {
        server.stop();
        // Removes the runze.baseUrl system property so its value does not carry into a later test
        // in the same JVM.
        System.clearProperty("runze.baseUrl");
    }

    /**
     * Finds a stored member by the suNike field, which holds the name typed into the form,
     * scanning the teamStaff items in order. It returns null when none matches, and the delete
     * test relies on that to see a removal.
     */
    private JsonObject staff(String name) {
        for (JsonElement e : server.items("teamStaff")) {
            if (name.equals(e.getAsJsonObject().get("suNike").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * The tap on the action-bar icon shows a popup. The latest popup window is taken from the
     * application shadow, and its add-staff entry starts the form, which next() builds from the
     * recorded intent. The popup must still be the latest one shown.
     */
    private StaffDetailsActivity addStaff(TeamManageActivity team) {
        team.findViewById(R.id.actionbar_setting_iv).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.ll_add_staff).performClick();
        return next(team, StaffDetailsActivity.class);
    }

    /**
     * The first wait lets the list's rows load, since getChildAt past the child count returns null
     * and the click would fail. The second wait holds until the name field is filled, because the
     * form loads the member after it opens and assertions would otherwise read an empty form.
     */
    private StaffDetailsActivity openStaff(final android.app.Activity list, final int row) throws Exception {
        assertTrue(waitFor(() -> rows(list, R.id.linear_my_staff) > row));
        ((ViewGroup) list.findViewById(R.id.linear_my_staff)).getChildAt(row).performClick();
        final StaffDetailsActivity details = next(list, StaffDetailsActivity.class);
        assertTrue(waitFor(() -> !((EditText) details.findViewById(R.id.edit_person_name)).getText().toString().isEmpty()));
        return details;
    }

    /** The department picker opened from the form, with its top level loaded. */
    private TeamSelectActivity openDepartments(StaffDetailsActivity details) throws Exception {
        details.findViewById(R.id.relative_person_department).performClick();
        final TeamSelectActivity departments = next(details, TeamSelectActivity.class);
        // Two rows means the picker's top level, 运维部 then 能源管理部, has loaded.
        assertTrue(waitFor(() -> rows(departments, R.id.linear_classify_select) == 2));
        return departments;
    }

    /** A new member with a department and a power, then seen in that department. */
    @Test
    public void staffMemberIsAddedWithDepartmentAndPower() throws Exception {
        server = TeamScreens.start();
        final TeamManageActivity team = TeamScreens.openTeam();
        // Both top-level departments must be shown, so that the later tap on row 1 of this list
        // finds 能源管理部.
        assertTrue(waitFor(() -> rows(team, R.id.linear_my_team) == 2));
        StaffDetailsActivity details = addStaff(team);
        assertEquals("添加员工", text(details.getWindow().getDecorView(), R.id.actionbar_title_iv));
        // A new member starts with the 正式用户 power before any choice is made.
        assertEquals("正式用户", text(details.getWindow().getDecorView(), R.id.text_person_power));
        ((EditText) details.findViewById(R.id.edit_person_name)).setText("Sun Li");
        ((EditText) details.findViewById(R.id.edit_person_phone)).setText("13800000005");
        ((EditText) details.findViewById(R.id.edit_person_job)).setText("电工");

        TeamSelectActivity departments = openDepartments(details);
        // Row 1 is the second top-level department. Its check box is tapped, then the picker's
        // done text.
        ViewGroup energy = (ViewGroup) ((ViewGroup) departments.findViewById(R.id.linear_classify_select)).getChildAt(1);
        assertEquals("能源管理部", text(energy, R.id.text_item_select_name));
        energy.findViewById(R.id.image_item_select_state).performClick();
        departments.findViewById(R.id.actionbar_right_text).performClick();
        // Screens built this way do not receive results by themselves, so returnResult passes the
        // picker's result intent to the form. Without it the department text would stay unchanged.
        returnResult(departments, details);
        assertEquals("能源管理部", text(details.getWindow().getDecorView(), R.id.text_person_department));

        details.findViewById(R.id.relative_person_power).performClick();
        final PowerSelectActivity powers = next(details, PowerSelectActivity.class);
        final ListView list = (ListView) powers.findViewById(R.id.list_classify_select);
        // The power list fills its adapter after opening, and offers three powers.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3));
        // Picks position 1 with no row view. The checks below show this is 部门主管, stored as
        // suUserType 2.
        list.performItemClick(null, 1, 1);
        powers.findViewById(R.id.actionbar_right_text).performClick();
        returnResult(powers, details);
        assertEquals("部门主管", text(details.getWindow().getDecorView(), R.id.text_person_power));

        // tapDone first sleeps past the form's guard against double taps, because a tap too soon
        // after opening would be ignored.
        tapDone(details, R.id.actionbar_right_text);
        // The save answers asynchronously, so the success toast is awaited before the server data
        // is read.
        assertTrue(waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast())));
        JsonObject added = staff("Sun Li");
        // The phone number is stored under suName.
        assertEquals("13800000005", added.get("suName").getAsString());
        assertEquals(2, added.get("suUserType").getAsInt());
        // The chosen department's id is kept as a string inside a JSON array. 能源管理部 has the id "2"
        // in the seed data.
        assertEquals("[\"2\"]", added.get("sgIdList").toString());

        ((ViewGroup) team.findViewById(R.id.linear_my_team)).getChildAt(1).performClick();
        // The team screen stays alive under the form, so its row 1 still opens 能源管理部's own screen.
        final SubTeamActivity sub = next(team, SubTeamActivity.class);
        // 能源管理部 already had one member, so the new member is the second row.
        assertTrue(waitFor(() -> rows(sub, R.id.linear_my_staff) == 2));
        assertEquals("Sun Li", text(((ViewGroup) sub.findViewById(R.id.linear_my_staff)).getChildAt(1), R.id.text_my_staff_name));
    }

    /** A member edited and deleted, from a department's staff rows. */
    @Test
    public void staffMemberIsEditedAndDeleted() throws Exception {
        server = TeamScreens.start();
        SubTeamActivity sub = TeamScreens.openFirstDepartment();

        // Row 0 of 运维部's staff is Li Na.
        StaffDetailsActivity details = openStaff(sub, 0);
        assertEquals("编辑员工", text(details.getWindow().getDecorView(), R.id.actionbar_title_iv));
        assertEquals("Li Na", ((EditText) details.findViewById(R.id.edit_person_name)).getText().toString());
        assertEquals("13800000002", ((EditText) details.findViewById(R.id.edit_person_phone)).getText().toString());
        assertEquals("运维部", text(details.getWindow().getDecorView(), R.id.text_person_department));
        assertEquals("正式用户", text(details.getWindow().getDecorView(), R.id.text_person_power));
        ((EditText) details.findViewById(R.id.edit_person_job)).setText("高级工程师");
        // Only the job changes. The checks after the toast show the new position stored and the
        // phone left as it was.
        tapDone(details, R.id.actionbar_right_text);
        assertTrue(waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("高级工程师", staff("Li Na").get("suPosition").getAsString());
        assertEquals("13800000002", staff("Li Na").get("suName").getAsString());

        details = openStaff(sub, 1);
        assertEquals("Wang Qiang", ((EditText) details.findViewById(R.id.edit_person_name)).getText().toString());
        // A member who belongs to two departments shows both names joined by a comma.
        assertEquals("运维部,巡检班组", text(details.getWindow().getDecorView(), R.id.text_person_department));
        // Deleting asks for confirmation, and the dialog's now_update_tv button confirms it.
        details.findViewById(R.id.relative_delete_person).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.now_update_tv).performClick();
        // The delete answers asynchronously, so the test waits until the member is gone from the
        // stored list.
        assertTrue(waitFor(() -> staff("Wang Qiang") == null));
        // Four seeded members, less the deleted one.
        assertEquals(3, server.items("teamStaff").size());
    }

    /** A department unchecked in the picker stays unchecked when its parent row is folded and unfolded again. */
    @Test
    public void departmentUncheckedBeforeRefoldingStaysUnchecked() throws Exception {
        server = TeamScreens.start();
        StaffDetailsActivity details = openStaff(TeamScreens.openFirstDepartment(), 1);
        // Wang Qiang belongs to 运维部 and to its sub-department, so 巡检班组 starts checked in the
        // picker.
        assertEquals("运维部,巡检班组", text(details.getWindow().getDecorView(), R.id.text_person_department));

        TeamSelectActivity departments = openDepartments(details);
        ViewGroup ops = (ViewGroup) ((ViewGroup) departments.findViewById(R.id.linear_classify_select)).getChildAt(0);
        View fold = ops.findViewById(R.id.relative_team_item);
        // After these two taps on 运维部's fold row, its child rows are shown, and the first child
        // row is 巡检班组.
        fold.performClick();
        fold.performClick();
        ViewGroup children = (ViewGroup) ops.findViewById(R.id.linear_child_view);
        assertEquals("巡检班组", text(children.getChildAt(0), R.id.text_item_select_name));
        // Unchecks 巡检班组. The two taps after this fold and unfold the row again, and the row's box
        // must still read unchecked afterwards.
        children.getChildAt(0).findViewById(R.id.image_item_select_state).performClick();
        fold.performClick();
        fold.performClick();
        assertFalse(((CheckBox) children.getChildAt(0).findViewById(R.id.image_item_select_state)).isChecked());
        departments.findViewById(R.id.actionbar_right_text).performClick();
        returnResult(departments, details);
        // With the sub-department dropped, only 运维部 comes back.
        assertEquals("运维部", text(details.getWindow().getDecorView(), R.id.text_person_department));
    }

    /** The form's own checks: a name and a valid phone are required, and the admin cannot be deleted. */
    @Test
    public void formChecksAndAdminDeleteAreRefused() throws Exception {
        server = TeamScreens.start();
        final TeamManageActivity team = TeamScreens.openTeam();
        StaffDetailsActivity details = addStaff(team);
        // An empty name is refused on the tap itself, so the toast is read with no wait.
        tapDone(details, R.id.actionbar_right_text);
        assertEquals("请先填写员工姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) details.findViewById(R.id.edit_person_name)).setText("Sun Li");
        ((EditText) details.findViewById(R.id.edit_person_phone)).setText("12345");
        // A five-digit number fails the phone check, again with no request made.
        tapDone(details, R.id.actionbar_right_text);
        assertEquals("输入手机号错误！", ShadowToast.getTextOfLatestToast());
        // Neither refused save reached the server, so the four seeded members remain.
        assertEquals(4, server.items("teamStaff").size());

        // Row 0 of the team screen's own staff is Zhang Wei, the administrator.
        details = openStaff(team, 0);
        details.findViewById(R.id.relative_delete_person).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.now_update_tv).performClick();
        // The refusal toast is read at once after confirming, and the count below shows that
        // nothing was deleted.
        assertEquals("无法删除管理员！", ShadowToast.getTextOfLatestToast());
        assertEquals(4, server.items("teamStaff").size());
    }
}
