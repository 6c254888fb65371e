/*
 * Browses the team screens under Robolectric against a server started by this test. The top level
 * lists departments with head counts, plus the staff outside any department. A department's screen
 * lists its sub-departments and members. Typing in the team screen's search box shows a results
 * view, whose rows come from a search.
 */
package com.cyvomex.phone_runze.team.activity;

import static com.cyvomex.phone_runze.team.activity.TeamScreens.next;
import static com.cyvomex.phone_runze.team.activity.TeamScreens.rows;
import static com.cyvomex.phone_runze.team.activity.TeamScreens.text;
import static com.cyvomex.phone_runze.team.activity.TeamScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.team.view.TeamSeachView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class TeamManageActivityTest {
    private PlatformServer server;

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("runze.baseUrl");
    }

    /** The top level, a department's own level, and a search by name. */
    @Test
    public void teamsAndStaffAreBrowsedAndSearched() throws Exception {
        server = TeamScreens.start();
        final TeamManageActivity team = TeamScreens.openTeam();
        // The seed has two top-level departments, and 运维部 comes first with a head count of 2.
        assertTrue(waitFor(() -> rows(team, R.id.linear_my_team) == 2));
        ViewGroup teams = (ViewGroup) team.findViewById(R.id.linear_my_team);
        assertEquals("运维部", text(teams.getChildAt(0), R.id.text_my_depart_name));
        assertEquals("2", text(teams.getChildAt(0), R.id.text_depart_people_num));
        ViewGroup staff = (ViewGroup) team.findViewById(R.id.linear_my_staff);
        assertEquals(1, staff.getChildCount());
        assertEquals("Zhang Wei", text(staff.getChildAt(0), R.id.text_my_staff_name));
        // Zhang Wei, the only top-level member, has the power label shown.
        assertEquals(View.VISIBLE, staff.getChildAt(0).findViewById(R.id.text_my_staff_power).getVisibility());

        teams.getChildAt(0).performClick();
        final SubTeamActivity sub = next(team, SubTeamActivity.class);
        assertEquals("运维部", ((android.widget.TextView) sub.findViewById(R.id.actionbar_title_iv)).getText().toString());
        // The department's title comes with the tapped row, and its two members load afterwards.
        assertTrue(waitFor(() -> rows(sub, R.id.linear_my_staff) == 2));
        assertEquals("巡检班组", text(((ViewGroup) sub.findViewById(R.id.linear_my_team)).getChildAt(0), R.id.text_my_depart_name));
        assertEquals("Li Na", text(((ViewGroup) sub.findViewById(R.id.linear_my_staff)).getChildAt(0), R.id.text_my_staff_name));

        ((EditText) team.findViewById(R.id.edit_team_search)).setText("Wang");
        // The search is typed on the team screen, which stays alive under the department screen.
        // The results view shows at once, while its rows arrive later.
        final TeamSeachView results = (TeamSeachView) team.findViewById(R.id.view_search_team);
        assertEquals(View.VISIBLE, results.getVisibility());
        assertTrue(waitFor(() -> ((ViewGroup) results.findViewById(R.id.linear_my_staff)).getChildCount() == 1));
        assertEquals("Wang Qiang", text(((ViewGroup) results.findViewById(R.id.linear_my_staff)).getChildAt(0), R.id.text_my_staff_name));
        // The search finds only Wang Qiang and no department.
        assertEquals(0, ((ViewGroup) results.findViewById(R.id.linear_my_team)).getChildCount());
    }
}
