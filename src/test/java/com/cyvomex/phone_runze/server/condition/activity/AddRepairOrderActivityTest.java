/*
 * Reports a fault from the device's fault maintenance list against a signed-in PlatformServer. The
 * test opens the fault list, waits for its single row and starts the add form from the list's
 * button. It tries to save while fields are still empty and reads each refusal from a toast. Once
 * both fields are filled, the save is posted and the stored alarm is checked. The result is then
 * handed back so the list reloads with the new row.
 */
package com.cyvomex.phone_runze.server.condition.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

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

/** A new fault reported from the fault list, which then shows it as pending. */
@RunWith(RobolectricTestRunner.class)
public class AddRepairOrderActivityTest {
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

    @Test
    public void reportsAFault() throws Exception {
        MaintananceActivity faults = MaintananceActivityTest.open(R.id.ll_fault_maintenance);
        // list(faults, 0) is the screen's first list; the test polls it until the first load shows
        // one row.
        assertTrue(StandIn.waitFor(() -> MaintananceActivityTest.rows(MaintananceActivityTest.list(faults, 0)) == 1));
        faults.findViewById(R.id.tv_add_repair_order).performClick();
        Intent intent = shadowOf(faults).getNextStartedActivity();
        AddRepairOrderActivity activity = Robolectric.buildActivity(AddRepairOrderActivity.class, intent).setup().get();
        activity.findViewById(R.id.actionbar_right_text).performClick();
        // Checks run name first and content second, so an empty form is refused only for the
        // missing fault name.
        assertEquals("请输入故障名称", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_repair_order_name)).setText("冷却塔风机异响");
        activity.findViewById(R.id.actionbar_right_text).performClick();
        assertEquals("请输入故障内容", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_fault_content)).setText("风机轴承有异响");
        activity.findViewById(R.id.actionbar_right_text).performClick();
        assertTrue(StandIn.waitFor(activity::isFinishing));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The new alarm is read as the third stored item.
        JsonObject saved = server.items("edpFaultAlarms").get(2).getAsJsonObject();
        assertEquals("冷却塔风机异响", saved.get("name").getAsString());
        assertEquals(5001, saved.get("edpId").getAsInt());

        // Result code 2 handed back to the list leads it to reload, now with two rows.
        shadowOf(faults).receiveResult(intent, 2, new Intent());
        assertTrue(StandIn.waitFor(() -> MaintananceActivityTest.rows(MaintananceActivityTest.list(faults, 0)) == 2));
    }
}
