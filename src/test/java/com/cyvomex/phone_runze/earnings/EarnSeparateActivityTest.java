/*
 * Builds ProjectDetailActivity from an intent that carries a ProjectCenterInfo with an id and a
 * name, then clicks its earnings-split row. EarnSeparateActivity is built from the intent that
 * click started, and the test checks its title and the two shares of the second row. setUp starts
 * the server and signs in before each test; tearDown stops it and clears the runze.baseUrl
 * property.
 */
package com.cyvomex.phone_runze.earnings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.facilitator.activity.ProjectDetailActivity;
import com.cyvomex.phone_runze.facilitator.model.ProjectCenterInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class EarnSeparateActivityTest {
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

    /** A project's detail opens its earnings split, each year's shares from the stand-in. */
    @Test
    public void projectDetailShowsTheProjectsEarningsSplit() throws Exception {
        ProjectCenterInfo project = new ProjectCenterInfo();
        project.setId("EM01");
        project.setName("华南厂区空压站节能改造");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectDetailActivity.class);
        // The project travels under Constants.PROJECT_INFO, and the split screen's title is
        // expected to repeat the name set here.
        intent.putExtra(Constants.PROJECT_INFO, project);
        ProjectDetailActivity detail = Robolectric.buildActivity(ProjectDetailActivity.class, intent).setup().get();
        detail.findViewById(R.id.relative_earnings_divide).performClick();
        EarnSeparateActivity split = Robolectric.buildActivity(EarnSeparateActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();

        assertEquals("华南厂区空压站节能改造", ((TextView) split.findViewById(R.id.actionbar_title_iv)).getText().toString());
        final ListView list = (ListView) split.findViewById(R.id.list_earn_separate);
        // The adapter is only set once the load answers, so the wait checks for non-null before
        // counting the two rows.
        assertTrue(StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2));
        // getView with a null convertView inflates the row on its own, so its TextViews can be
        // read without the list laying it out.
        View second = list.getAdapter().getView(1, null, list);
        assertEquals("40%", ((TextView) second.findViewById(R.id.item_first_party_tv)).getText().toString());
        assertEquals("60%", ((TextView) second.findViewById(R.id.item_second_party_tv)).getText().toString());
    }
}
