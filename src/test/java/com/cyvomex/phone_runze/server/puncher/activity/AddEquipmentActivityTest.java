/*
 * Checks the equipment form against the server that StandIn starts, with a user signed in before
 * each test. New and existing devices are saved to the "equipments" items, templates to
 * "equipmentTemplets" and groups to "equipmentTags". The form is reached three ways: from the
 * list's 添加, from the detail page's setting icon, and directly with an add-mode intent. Each
 * screen opened from another is built from the intent that the previous activity started, and the
 * test reads results back from the server's stored items.
 */
package com.cyvomex.phone_runze.server.puncher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.index.MainScreen;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.PlatformServer;

/** The equipment list's 添加 opens a new device's form; the detail's setting icon opens the device's form; the form saved as a template is listed with the stand-in's templates. */
@RunWith(RobolectricTestRunner.class)
public class AddEquipmentActivityTest {
    private PlatformServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        // Signing in comes before any activity is built, so that each screen starts as a signed-in
        // user.
        StandIn.signIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("runze.baseUrl");
    }

    @Test
    public void aNewDeviceNeedsItsNameAndIsSaved() throws Exception {
        EquipmentListActivity list = Robolectric.buildActivity(EquipmentListActivity.class).setup().get();
        list.findViewById(R.id.actionbar_right_text).performClick();
        AddEquipmentActivity form = Robolectric.buildActivity(AddEquipmentActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("新建设备", ((TextView) form.findViewById(R.id.actionbar_title_iv)).getText().toString());
        form.findViewById(R.id.actionbar_right_text).performClick();
        // The empty name is refused before anything is sent, so the toast is checked without
        // waiting.
        assertEquals("名称不能为空！", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.edit_device_point_name)).setText("冲压机B");
        ((EditText) form.findViewById(R.id.et_pump_brand)).setText("扬力");
        ((EditText) form.findViewById(R.id.edit_device_point_number)).setText("JH21");
        form.findViewById(R.id.actionbar_right_text).performClick();
        assertTrue(StandIn.waitFor(() -> "添加成功!".equals(ShadowToast.getTextOfLatestToast())));
        // Index 1 is used because the new device is stored after the device already held by the
        // server.
        assertEquals("冲压机B", server.items("equipments").get(1).getAsJsonObject().get("epeName").getAsString());
    }

    @Test
    public void theDetailsSettingIconOpensTheDevicesFormAndTheTemplatesAreListed() throws Exception {
        // Opens the detail page for device 9003 directly, without going through the list.
        Intent open = new Intent().putExtra(Constants.ID_INTENT, 9003).putExtra(Constants.NAME_INTENT, "注塑机A");
        EquipmentDetailActivity detail = Robolectric.buildActivity(EquipmentDetailActivity.class, open).setup().get();
        detail.findViewById(R.id.actionbar_setting_iv).performClick();
        AddEquipmentActivity form = Robolectric.buildActivity(AddEquipmentActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        // The fields fill only after the device loads, so the test waits for the name before it
        // reads the brand.
        assertTrue(StandIn.waitFor(() -> "注塑机A".equals(((TextView) form.findViewById(R.id.edit_device_point_name)).getText().toString())));
        assertEquals("海天", ((TextView) form.findViewById(R.id.et_pump_brand)).getText().toString());

        form.findViewById(R.id.relative_save_templet).performClick();
        // Saving as a template asks for a name in a dialog, taken here as the latest dialog shown.
        android.app.Dialog name = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.edit_templet_name)).setText("注塑机A模板");
        name.findViewById(R.id.now_update_tv).performClick();
        assertTrue(StandIn.waitFor(() -> "模板保存成功!".equals(ShadowToast.getTextOfLatestToast())));
        // The new template is stored after the existing "注塑机模板", at index 1, and it carries the
        // form's brand.
        assertEquals("海天", server.items("equipmentTemplets").get(1).getAsJsonObject().get("epetemBrand").getAsString());

        form.findViewById(R.id.relative_get_templet).performClick();
        EquipmentTempletActivity templets = Robolectric.buildActivity(EquipmentTempletActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
        View root = templets.getWindow().getDecorView();
        // The template list must show both the existing template and the one just saved.
        assertTrue(StandIn.waitFor(() -> MainScreen.shows(root, "注塑机模板") && MainScreen.shows(root, "注塑机A模板")));
    }

    /** An alarm row keeps its ticked value when a patrol row above it is deleted. */
    @Test
    public void anAlarmRowKeepsItsValueAfterAnEarlierRowIsDeleted() throws Exception {
        // This state extra opens the form in add mode without going through the list.
        Intent add = new Intent().putExtra(Constants.STATE_INTENT, Constants.ADD_DEVICE_POINT_INTENT);
        AddEquipmentActivity form = Robolectric.buildActivity(AddEquipmentActivity.class, add).setup().get();
        ((EditText) form.findViewById(R.id.edit_device_point_name)).setText("冲压机C");
        ((EditText) form.findViewById(R.id.et_pump_brand)).setText("扬力");
        ((EditText) form.findViewById(R.id.edit_device_point_number)).setText("JH21");
        ViewGroup rows = (ViewGroup) form.findViewById(R.id.linear_add_run_parameter);
        form.findViewById(R.id.text_add_run_parameter).performClick();
        // The run-parameter row becomes child 0 and the alarm row child 1.
        form.findViewById(R.id.text_add_alarm_status).performClick();
        ((EditText) rows.getChildAt(1).findViewById(R.id.edit_add_point_name)).setText("急停");
        ((CheckBox) rows.getChildAt(1).findViewById(R.id.icon_check)).setChecked(true);
        // Deleting row 0 moves the ticked alarm row to the front, so it must be saved first with
        // its own value.
        rows.getChildAt(0).findViewById(R.id.image_add_point_delete).performClick();
        form.findViewById(R.id.actionbar_right_text).performClick();
        assertTrue(StandIn.waitFor(() -> "添加成功!".equals(ShadowToast.getTextOfLatestToast())));
        JsonObject alarm = server.items("equipments").get(1).getAsJsonObject()
                .getAsJsonArray("patrol").get(0).getAsJsonObject();
        assertEquals("急停", alarm.get("name").getAsString());
        // String.valueOf of a JSON element gives its JSON text. The expected quoted "1" therefore
        // checks that the value is saved as a JSON string, not a number.
        assertEquals("\"1\"", String.valueOf(alarm.get("value")));
    }

    /** The form's group row lists the device groups; a new group is added and listed. */
    @Test
    public void theGroupsAreListedAndANewOneIsAdded() throws Exception {
        Intent add = new Intent().putExtra(Constants.STATE_INTENT, Constants.ADD_DEVICE_POINT_INTENT);
        AddEquipmentActivity form = Robolectric.buildActivity(AddEquipmentActivity.class, add).setup().get();
        form.findViewById(R.id.ll_pump_group).performClick();
        EquipmentGroupActivity groups = Robolectric.buildActivity(EquipmentGroupActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
        android.support.v7.widget.RecyclerView rv = (android.support.v7.widget.RecyclerView) groups.findViewById(R.id.rv_equipment_group);
        // The adapter is set after loading, so the wait first checks that it exists and then that
        // it holds two groups.
        assertTrue(StandIn.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2));
        groups.addGroup("装配线");
        assertTrue(StandIn.waitFor(() -> rv.getAdapter().getItemCount() == 3));
        // The added group is stored third, at index 2, after the two existing groups.
        assertEquals("装配线", server.items("equipmentTags").get(2).getAsJsonObject().get("epetName").getAsString());
    }
}
