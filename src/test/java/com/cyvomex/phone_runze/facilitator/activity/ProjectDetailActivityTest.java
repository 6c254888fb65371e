/*
 * Starts from FacilitatorActivity's project list, clicks its first row and builds
 * ProjectDetailActivity from the intent that click started. It checks the title, the total and its
 * label, then follows the analysis row into ProjectAnalyseActivity. The server is started and
 * signed into before each test and stopped in tearDown.
 */
package com.cyvomex.phone_runze.facilitator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class ProjectDetailActivityTest {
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

    /** A project centre row opens the project's detail with its own earnings; its analysis opens on the day page. */
    @Test
    public void projectRowShowsTheProjectsEarningsAndOpensItsAnalysis() throws Exception {
        FacilitatorActivity home = Robolectric.buildActivity(FacilitatorActivity.class).setup().get();
        final ListView list = (ListView) home.findViewById(R.id.list_project_center);
        assertTrue(StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2));
        // performItemClick with a null view at position 0 runs the list's item-click listener for
        // the first project.
        list.performItemClick(null, 0, 0);
        Intent next = shadowOf(home).getNextStartedActivity();
        ProjectDetailActivity detail = Robolectric.buildActivity(ProjectDetailActivity.class, next).setup().get();
        assertEquals("华南厂区空压站节能改造", ((TextView) detail.findViewById(R.id.actionbar_title_iv)).getText().toString());
        final TextView all = (TextView) detail.findViewById(R.id.earnings_top_all_tv);
        // The total is compared as text, so it has to match the formatting 128000.0 exactly.
        assertTrue(StandIn.waitFor(() -> "128000.0".equals(all.getText().toString())));
        assertEquals("总投资额", ((TextView) detail.findViewById(R.id.earnings_top_desc_tv)).getText().toString());

        detail.findViewById(R.id.relative_project_analysis).performClick();
        ProjectAnalyseActivity analyse = Robolectric.buildActivity(ProjectAnalyseActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        // The usage pager must open on its first page, at index 0.
        assertEquals(0, ((android.support.v4.view.ViewPager) analyse.findViewById(R.id.project_analyse_use_ele_vp)).getCurrentItem());
    }
}
