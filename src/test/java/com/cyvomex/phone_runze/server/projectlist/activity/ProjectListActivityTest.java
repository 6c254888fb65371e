/*
 * Drives the project screens against a seeded PlatformServer: the project list opened from the
 * service grid, the compare-test screen a list row leads to, and that screen's confirm action.
 * Each test builds activities from the intents the production code records and waits for
 * asynchronous loads with StandIn.waitFor. It then checks the rendered text and the server's
 * stored items. Two tests restart the server with an edited seed to reach the empty and the
 * load-failed states.
 */
package com.cyvomex.phone_runze.server.projectlist.activity;

import static com.cyvomex.phone_runze.index.MainScreen.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.cyvomex.phone_runze.StandIn;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.utils.TipUtil;
import com.cyvomex.phone_runze.index.view.manage.model.ServeInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class ProjectListActivityTest {
    /**
     * Some tests replace this server with a restarted one, so tearDown stops whichever server the
     * test ended with.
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
        System.clearProperty("runze.baseUrl");
    }

    /** The intent the service grid's cell 12 builds. */
    static Intent fromServiceGrid() {
        // Builds the intent through TipUtil.toManageActivity from a throwaway activity, so the
        // list receives the same extras as a launch from the grid. The ServeInfo arguments 12, 1,
        // 1 are passed as given.
        Activity grid = Robolectric.buildActivity(Activity.class).setup().get();
        TipUtil.toManageActivity(grid, new ServeInfo(12, 1, 1), ProjectListActivity.class);
        return shadowOf(grid).getNextStartedActivity();
    }

    /**
     * Shared with ProjectSettingActivityTest through a static import. It fails with a
     * ClassCastException if the id is not a TextView.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void listsProjectsAndConfirmsAProjectsTest() throws Exception {
        ProjectListActivity list = Robolectric.buildActivity(ProjectListActivity.class, fromServiceGrid()).setup().get();
        final ListView lv = (ListView) list.findViewById(R.id.lv_project_list);
        // Waits for the two seeded projects. getView(0, null, lv) then inflates the first row
        // fresh so its fields can be read.
        assertTrue(StandIn.waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 2));
        View row = lv.getAdapter().getView(0, null, lv);
        assertEquals("Pump room retrofit", ((TextView) row.findViewById(R.id.tv_project_name)).getText().toString());
        // The tv_service_provider view carries the project amount with the 元 suffix.
        assertEquals("128000元", ((TextView) row.findViewById(R.id.tv_service_provider)).getText().toString());

        // Clicking the row must start CompareTestActivity with the project id emc-1 in ID_INTENT.
        lv.performItemClick(row, 0, 0);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(CompareTestActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("emc-1", next.getStringExtra(Constants.ID_INTENT));

        final CompareTestActivity test = Robolectric.buildActivity(CompareTestActivity.class, next).setup().get();
        // The time text stays empty until the test data loads, so a non-empty value marks the load
        // as done. The checks that follow cover the hour range with its total, the day count, the
        // devices joined by ，, the saving rate and the temperatures.
        assertTrue(StandIn.waitFor(() -> text(test, R.id.tv_compare_time).length() > 0));
        assertEquals("8:00-18:00(共10小时)", text(test, R.id.tv_compare_time));
        assertEquals("3天", text(test, R.id.tv_compare_days));
        assertEquals("Pump 1，Pump 2", text(test, R.id.tv_running_device));
        assertEquals("20.8%", text(test, R.id.tv_energy_save_rate));
        assertEquals("24-22°C", text(test, R.id.tv_average_temp));
        assertEquals("2°C", text(test, R.id.tv_temp_difference));

        // Confirm must post to the server: the first recorded emcConfirms entry carries emc-1, and
        // the button is disabled afterwards.
        test.findViewById(R.id.tv_confirm_test_result).performClick();
        assertTrue(StandIn.waitFor(() -> "确认成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("emc-1", server.items("emcConfirms").get(0).getAsJsonObject().get("energyManageID").getAsString());
        assertTrue(!test.findViewById(R.id.tv_confirm_test_result).isEnabled());
    }

    @Test
    public void anEmptyProjectListShowsTheEmptyState() throws Exception {
        // The default server is stopped first so the restarted one takes its place. Its seed has
        // an empty emcProjects array, and the has() check leaves a seed without that key
        // untouched.
        server.stop();
        server = StandIn.start(seed -> {
            if (seed.getAsJsonObject("store").has("emcProjects")) seed.getAsJsonObject("store").add("emcProjects", new JsonArray());
        });
        final ProjectListActivity list = Robolectric.buildActivity(ProjectListActivity.class, fromServiceGrid()).setup().get();
        final String empty = list.getString(R.string.common_load_empty);
        // The empty-state text comes from resources, and the list must end up with no adapter at
        // all.
        assertTrue(StandIn.waitFor(() -> shows(list.getWindow().getDecorView(), empty)));
        assertEquals(null, ((ListView) list.findViewById(R.id.lv_project_list)).getAdapter());
    }

    @Test
    public void aTestWithoutItsHoursShowsTheFailedState() throws Exception {
        // The hour fields are removed from the second seeded saving record; opening emc-2 must
        // then show the load-failed text instead of the test data.
        server.stop();
        server = StandIn.start(seed -> {
            if (!seed.getAsJsonObject("store").has("emcSavings")) return;
            JsonObject saving = seed.getAsJsonObject("store").getAsJsonArray("emcSavings").get(1).getAsJsonObject();
            saving.remove("sDateHour");
            saving.remove("eDateHour");
        });
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        TipUtil.toCompareTestActivity(list, "emc-2");
        final CompareTestActivity test = Robolectric.buildActivity(CompareTestActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        final String failed = test.getString(R.string.common_load_failed);
        assertTrue(StandIn.waitFor(() -> shows(test.getWindow().getDecorView(), failed)));
    }

    /** Whether a shown TextView under root reads text. */
}
