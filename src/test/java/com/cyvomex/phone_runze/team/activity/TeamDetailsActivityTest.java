/*
 * Exercises the department edit screen under Robolectric against a server started by each test,
 * and reads stored groups through server.items("teamGroups"). A department is added from the team
 * screen's settings popup. The add icon on a department's own screen opens the same edit screen
 * for that department. Each save or delete is checked both in the stored groups and on the calling
 * screen, after returnResult hands the result back. The seed data holds three groups, two of them
 * at the top level.
 */
package com.cyvomex.phone_runze.team.activity;

import static com.cyvomex.phone_runze.team.activity.TeamScreens.next;
import static com.cyvomex.phone_runze.team.activity.TeamScreens.returnResult;
import static com.cyvomex.phone_runze.team.activity.TeamScreens.rows;
import static com.cyvomex.phone_runze.team.activity.TeamScreens.text;
import static com.cyvomex.phone_runze.team.activity.TeamScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.EditText;

import com.cyvomex.phone_runze.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class TeamDetailsActivityTest {
    private PlatformServer server;

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("runze.baseUrl");
    }

    /**
     * Finds a stored group by sgName, the department's name, and returns null when none matches.
     */
    private JsonObject group(String name) {
        for (JsonElement e : server.items("teamGroups")) {
            if (name.equals(e.getAsJsonObject().get("sgName").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    /** Saves the department under a new name from its edit screen and hands the result back. */
    private static void saveName(final TeamDetailsActivity details, SubTeamActivity sub, String name) throws Exception {
        ((EditText) details.findViewById(R.id.edit_team_name)).setText(name);
        details.findViewById(R.id.actionbar_right_text).performClick();
        // The edit screen finishes itself once the save is done, so isFinishing marks the point
        // where a result is ready to hand back.
        assertTrue(waitFor(details::isFinishing));
        // Without this the department screen never sees the new name, since these screens do not
        // pass results to each other by themselves.
        returnResult(details, sub);
    }

    /** A department added at the top level, renamed from its own screen, then deleted. */
    @Test
    public void departmentIsAddedRenamedAndDeleted() throws Exception {
        server = TeamScreens.start();
        final TeamManageActivity team = TeamScreens.openTeam();
        assertTrue(waitFor(() -> rows(team, R.id.linear_my_team) == 2));
        team.findViewById(R.id.actionbar_setting_iv).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.ll_add_department).performClick();
        TeamDetailsActivity details = next(team, TeamDetailsActivity.class);
        assertEquals("添加部门", text(details.getWindow().getDecorView(), R.id.actionbar_title_iv));
        ((EditText) details.findViewById(R.id.edit_team_name)).setText("安全部");
        details.findViewById(R.id.actionbar_right_text).performClick();
        assertTrue(waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));
        // A department added at the top level is stored with the parent id "0".
        assertEquals("0", group("安全部").get("sgParentId").getAsString());
        returnResult(details, team);
        // The team screen reloads on the returned result, and the new department is appended as
        // the third row.
        assertTrue(waitFor(() -> rows(team, R.id.linear_my_team) == 3));
        ViewGroup added = (ViewGroup) ((ViewGroup) team.findViewById(R.id.linear_my_team)).getChildAt(2);
        assertEquals("安全部", text(added, R.id.text_my_depart_name));

        added.performClick();
        final SubTeamActivity sub = next(team, SubTeamActivity.class);
        // On a department's own screen this icon opens the edit screen for that department, titled
        // 编辑部门 and filled with its current name.
        sub.findViewById(R.id.actionbar_icon_add).performClick();
        details = next(sub, TeamDetailsActivity.class);
        assertEquals("编辑部门", text(details.getWindow().getDecorView(), R.id.actionbar_title_iv));
        EditText name = (EditText) details.findViewById(R.id.edit_team_name);
        assertEquals("安全部", name.getText().toString());
        saveName(details, sub, "安全环保部");
        // Renaming keeps the parent at "0", and the returned result retitles the department
        // screen.
        assertEquals("0", group("安全环保部").get("sgParentId").getAsString());
        assertEquals("安全环保部", text(sub.getWindow().getDecorView(), R.id.actionbar_title_iv));

        sub.findViewById(R.id.actionbar_icon_add).performClick();
        details = next(sub, TeamDetailsActivity.class);
        // Deleting here needs no confirm dialog, unlike staff deletion, and the success toast
        // follows the server's answer.
        details.findViewById(R.id.relative_delete_team).performClick();
        assertTrue(waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast())));
        // Back to the seed's three groups.
        assertEquals(3, server.items("teamGroups").size());
        returnResult(details, sub);
        // Once its department is deleted, the department screen closes itself on the returned
        // result.
        assertTrue(sub.isFinishing());
    }

    /** A renamed department's sub-departments head their screens with the new name. */
    @Test
    public void renamedDepartmentHeadsItsSubDepartments() throws Exception {
        server = TeamScreens.start();
        final SubTeamActivity sub = TeamScreens.openFirstDepartment();
        // 运维部 has one sub-department, 巡检班组.
        assertTrue(waitFor(() -> rows(sub, R.id.linear_my_team) == 1));
        sub.findViewById(R.id.actionbar_icon_add).performClick();
        saveName(next(sub, TeamDetailsActivity.class), sub, "运维一部");

        ((ViewGroup) sub.findViewById(R.id.linear_my_team)).getChildAt(0).performClick();
        SubTeamActivity child = next(sub, SubTeamActivity.class);
        // The child screen's superior path starts with the parent's new name, not the name loaded
        // before the rename.
        assertEquals("运维一部", text(((ViewGroup) child.findViewById(R.id.ll_team_superior)).getChildAt(0), R.id.tv_superior_name));
    }

    /** An empty name is refused with the code's message. */
    @Test
    public void emptyNameIsRefused() throws Exception {
        server = TeamScreens.start();
        final TeamManageActivity team = TeamScreens.openTeam();
        team.findViewById(R.id.actionbar_setting_iv).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.ll_add_department).performClick();
        TeamDetailsActivity details = next(team, TeamDetailsActivity.class);
        // No sleep is needed, because the empty name is refused on the tap before any request, and
        // no group is stored.
        details.findViewById(R.id.actionbar_right_text).performClick();
        assertEquals("部门名称不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(3, server.items("teamGroups").size());
    }
}
