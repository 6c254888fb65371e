/*
 * Opens SavingEvaluaActivity either through a project's detail, as the open helper does, or
 * directly with no intent extras, and checks what it loads and what its confirm button does. The
 * first test expects the confirm click to post one audit record carrying the project's id, which
 * it reads back through server.items. The second expects a toast and no record. The third replaces
 * the server with one whose first evaluation is already audited, then switches project through the
 * popup. setUp gives each test a fresh, signed-in server.
 */
package com.cyvomex.phone_runze.earnings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;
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
import org.robolectric.shadows.ShadowToast;

import standin.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class SavingEvaluaActivityTest {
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

    /** A project's saving evaluation shows its phases from the stand-in; the audit post reaches it. */
    @Test
    public void evaluationShowsThePhasesAndPostsTheAudit() throws Exception {
        SavingEvaluaActivity saving = open("EM01", "华南厂区空压站节能改造");
        final TextView percent = (TextView) saving.findViewById(R.id.text_saving_percent);
        // Waiting on the percentage text ensures the evaluation has been applied before the time
        // and the phase list are read without waiting.
        assertTrue(StandIn.waitFor(() -> "18.5%".equals(percent.getText().toString())));
        assertEquals("2026/11/01 08时", ((TextView) saving.findViewById(R.id.text_project_time)).getText().toString());
        LinearLayout before = (LinearLayout) saving.findViewById(R.id.linear_remake_top_list);
        // The phase list's rows are child views added to the LinearLayout, so the first one is
        // read with getChildAt(0).
        assertEquals("1#空压机", ((TextView) before.getChildAt(0).findViewById(R.id.text_remake_project_edmname)).getText().toString());

        saving.findViewById(R.id.btn_saving_percent_confirm).performClick();
        // The post runs asynchronously, so the test waits until the server's savingAudits
        // collection holds exactly one item.
        assertTrue(StandIn.waitFor(() -> server.items("savingAudits").size() == 1));
        assertEquals("EM01", server.items("savingAudits").get(0).getAsJsonObject().get("energyManageID").getAsString());
    }

    /** An evaluation still running is not posted: the code's own message. */
    @Test
    public void evaluationStillRunningIsNotAudited() throws Exception {
        SavingEvaluaActivity saving = open("EM02", "苏州园区照明改造");
        final LinearLayout before = (LinearLayout) saving.findViewById(R.id.linear_remake_top_list);
        assertTrue(StandIn.waitFor(() -> before.getChildCount() == 1));
        saving.findViewById(R.id.btn_saving_percent_confirm).performClick();
        // The toast is read straight after the click, and the server must hold no audit
        // afterwards.
        assertEquals("评测中...", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.items("savingAudits").size());
    }

    /** Picking a project not yet audited after an approved one drops the approved look. */
    @Test
    public void aProjectNotYetAuditedDropsTheApprovedLookOfTheOneBefore() throws Exception {
        // The server from setUp is stopped so that a reseeded one can take its place, and the user
        // signs in to the new one below.
        server.stop();
        server = StandIn.start(seed -> {
            // The callback sees every seed file: those without savingEvaluations are left alone,
            // and the one that has them gets audit set to 1 on its first entry's data.
            if (!seed.getAsJsonObject("store").has("savingEvaluations")) return;
            seed.getAsJsonObject("store").getAsJsonArray("savingEvaluations").get(0).getAsJsonObject()
                    .getAsJsonObject("data").addProperty("audit", "1");
        });
        StandIn.signIn(server);
        // as MyEarningsView opens it outside a project's detail
        SavingEvaluaActivity saving = Robolectric.buildActivity(SavingEvaluaActivity.class).setup().get();
        final TextView confirm = (TextView) saving.findViewById(R.id.btn_saving_percent_confirm);
        // A non-null background marks the approved look of the audited evaluation loaded first,
        // together with an empty button text.
        assertTrue(StandIn.waitFor(() -> confirm.getBackground() != null));
        assertEquals("", confirm.getText().toString());
        saving.findViewById(R.id.relative_project_select).performClick();
        ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.popup_select_type_lv)).performItemClick(null, 1, 1);
        // Row 1 of the project popup picks the second project; because it is not audited, the
        // background goes back to null and the button text to its check label.
        assertTrue(StandIn.waitFor(() -> confirm.getBackground() == null));
        assertEquals("核对", confirm.getText().toString());
    }

    /** The project's detail (from the project centre) opens the evaluation as a user goes there. */
    private static SavingEvaluaActivity open(String id, String name) {
        ProjectCenterInfo project = new ProjectCenterInfo();
        project.setId(id);
        project.setName(name);
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ProjectDetailActivity.class);
        intent.putExtra(Constants.PROJECT_INFO, project);
        ProjectDetailActivity detail = Robolectric.buildActivity(ProjectDetailActivity.class, intent).setup().get();
        // The savener row starts the evaluation, and the activity is built from that started
        // intent so that it receives the same extras.
        detail.findViewById(R.id.relative_earnings_savener).performClick();
        return Robolectric.buildActivity(SavingEvaluaActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
    }
}
