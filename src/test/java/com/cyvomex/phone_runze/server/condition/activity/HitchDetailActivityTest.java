/*
 * Drives the fault list and the fault detail screen against a PlatformServer. The test opens the
 * pending fault list from the device hub and opens the one pending fault. It checks the fault's
 * detail fields, saves a handling result, and then checks that the fault moves from the pending
 * page to the history page, where its detail shows the result and hides the update bar. The list,
 * row, rows and text helpers come from MaintananceActivityTest, so their page lookup and
 * one-header offset apply here too.
 */
package com.cyvomex.phone_runze.server.condition.activity;

import static com.cyvomex.phone_runze.server.condition.activity.MaintananceActivityTest.list;
import static com.cyvomex.phone_runze.server.condition.activity.MaintananceActivityTest.row;
import static com.cyvomex.phone_runze.server.condition.activity.MaintananceActivityTest.rows;
import static com.cyvomex.phone_runze.server.condition.activity.MaintananceActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.PlatformServer;

/** How a pending fault was handled is recorded, and the fault then shows in the history. */
@RunWith(RobolectricTestRunner.class)
public class HitchDetailActivityTest {
    private PlatformServer server;

    @Before
    public void setUp() throws Exception {
        // Each test starts its own server and signs in against it, so what a test writes to
        // server.items does not reach another test.
        server = StandIn.start();
        StandIn.signIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
        // Clears the runze.baseUrl system property so it does not carry into the next test.
        System.clearProperty("runze.baseUrl");
    }

    @Test
    public void recordsHowAFaultWasHandled() throws Exception {
        MaintananceActivity faults = MaintananceActivityTest.open(R.id.ll_fault_maintenance);
        // The list loads asynchronously, so the test polls until the pending page (page 0) holds
        // exactly one row before touching it.
        assertTrue(StandIn.waitFor(() -> rows(list(faults, 0)) == 1));
        row(list(faults, 0), 0).findViewById(R.id.rl_enter_detail).performClick();
        // Under Robolectric the click only records the started Intent, so the detail activity is
        // built by hand from that Intent.
        Intent intent = shadowOf(faults).getNextStartedActivity();
        HitchDetailActivity detail = Robolectric.buildActivity(HitchDetailActivity.class, intent).setup().get();
        View root = detail.getWindow().getDecorView();
        assertEquals("故障详情", text(root, R.id.actionbar_title_iv));
        assertEquals("压缩机过载", text(root, R.id.tv_device_name));
        assertEquals("运行故障", text(root, R.id.tv_param_is_access));
        assertEquals("12月17日 07：30", text(root, R.id.text_hitch_time));
        assertEquals("压缩机电流超限", text(root, R.id.text_hitch_content));

        root.findViewById(R.id.text_hitch_update).performClick();
        // With the result field still empty, saving is refused with this toast.
        assertEquals("请先填写处理结果", ShadowToast.getTextOfLatestToast());
        ((EditText) root.findViewById(R.id.text_mainten_result)).setText("复位过载继电器");
        root.findViewById(R.id.text_hitch_update).performClick();
        // A successful save finishes the activity, so isFinishing marks that the server round trip
        // is done.
        assertTrue(StandIn.waitFor(detail::isFinishing));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The stored alarm holds the typed text under dealConten and has state 2 after saving.
        JsonObject saved = server.items("edpFaultAlarms").get(0).getAsJsonObject();
        assertEquals("复位过载继电器", saved.get("dealConten").getAsString());
        assertEquals(2, saved.get("state").getAsInt());

        // back on the list: the fault has left the pending page; its history row shows the result
        shadowOf(faults).receiveResult(intent, 3, new Intent());
        assertTrue(StandIn.waitFor(() -> rows(list(faults, 0)) == 0 && rows(list(faults, 1)) == 1));
        ListView history = list(faults, 1);
        // Position 1 counts the list's one header, so this clicks the first history row.
        history.performItemClick(row(history, 0), 1, 0);
        HitchDetailActivity done = Robolectric.buildActivity(HitchDetailActivity.class,
                shadowOf(faults).getNextStartedActivity()).setup().get();
        assertEquals("复位过载继电器", ((EditText) done.findViewById(R.id.text_mainten_result)).getText().toString());
        // For a handled fault the update bar is GONE, and the saved result is shown in the result
        // field.
        assertEquals(View.GONE, done.findViewById(R.id.rl_hitch_update).getVisibility());
    }
}
