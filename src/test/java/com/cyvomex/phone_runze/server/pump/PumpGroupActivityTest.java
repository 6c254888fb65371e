/*
 * Covers the pump form's group and template features against a seeded PlatformServer. The group
 * list is reached from the form's group row and has a create dialog. The filled form is saved as a
 * named template, with an overwrite prompt when the name is taken. Both pickers are also checked
 * for how they handle Save after their lists failed to load. Activities are built from intents the
 * form records, dialogs come from ShadowDialog.getLatestDialog, and results are checked both on
 * screen and in the server's stored items.
 */
package com.cyvomex.phone_runze.server.pump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import java.net.InetAddress;
import java.net.ServerSocket;

import android.support.v7.widget.RecyclerView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.index.MainScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.PlatformServer;

/** The pump form's group row lists the groups, a new group is added and listed; the form saved as a template is listed. */
@RunWith(RobolectricTestRunner.class)
public class PumpGroupActivityTest {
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
    public void theGroupsAreListedAndANewOneIsAdded() throws Exception {
        // The form is opened with ADD_DEVICE_POINT_INTENT as its STATE_INTENT extra, the same way
        // filledForm does.
        Intent add = new Intent().putExtra(Constants.STATE_INTENT, Constants.ADD_DEVICE_POINT_INTENT);
        AddPumpActivity form = Robolectric.buildActivity(AddPumpActivity.class, add).setup().get();
        form.findViewById(R.id.ll_pump_group).performClick();
        Intent next = shadowOf(form).getNextStartedActivity();
        PumpGroupActivity groups = Robolectric.buildActivity(PumpGroupActivity.class, next).setup().get();
        RecyclerView rv = (RecyclerView) groups.findViewById(R.id.rv_pump_group);
        // Two groups are seeded, so the loaded list must hold two items.
        assertTrue(StandIn.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2));

        groups.findViewById(R.id.tv_create_group).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming with an empty name only shows a toast and keeps the dialog. After a name is
        // typed, the same button adds the group, the list grows to three, and the server's third
        // pumpGroups item carries the name.
        dialog.findViewById(R.id.now_update_tv).performClick();
        assertEquals("请先输入分组名称", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.edit_templet_name)).setText("冷却泵组");
        dialog.findViewById(R.id.now_update_tv).performClick();
        assertTrue(StandIn.waitFor(() -> rv.getAdapter().getItemCount() == 3));
        assertEquals("冷却泵组", server.items("pumpGroups").get(2).getAsJsonObject().get("eaptName").getAsString());
    }

    /** The form saved under a name reaches the stand-in and is listed with the templates. */
    @Test
    public void theFormSavedAsATemplateIsListed() throws Exception {
        AddPumpActivity form = filledForm();
        // An empty name gives the name-required toast, and the same dialog is then reused with a
        // real name.
        Dialog name = saveAsTemplet(form, "");
        assertEquals("请先输入模板名称", ShadowToast.getTextOfLatestToast());
        ((EditText) name.findViewById(R.id.edit_templet_name)).setText("补水泵模板");
        name.findViewById(R.id.now_update_tv).performClick();
        assertTrue(StandIn.waitFor(() -> "模板保存成功!".equals(ShadowToast.getTextOfLatestToast())));
        // The new template is stored after the single seeded one and carries the model typed into
        // the form.
        assertEquals("IL100", server.items("pumpTemplets").get(1).getAsJsonObject().get("eaptemModel").getAsString());

        // The template picker opened from the form must list both the seeded template and the new
        // one by name.
        form.findViewById(R.id.relative_get_templet).performClick();
        PumpTempletActivity templets = Robolectric.buildActivity(PumpTempletActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
        android.view.View root = templets.getWindow().getDecorView();
        assertTrue(StandIn.waitFor(() -> MainScreen.shows(root, "循环泵模板") && MainScreen.shows(root, "补水泵模板")));
    }

    /** A template name the stand-in holds is refused (-3): PointOutDialog asks, and its confirm overwrites that template. */
    @Test
    public void aTakenTemplateNameIsOverwrittenWhenConfirmed() throws Exception {
        AddPumpActivity form = filledForm();
        Dialog name = saveAsTemplet(form, "循环泵模板");
        // For a taken name, the test waits until a new dialog replaces the name dialog. It checks
        // the seeded template is still unchanged before confirming.
        assertTrue(StandIn.waitFor(() -> ShadowDialog.getLatestDialog() != name));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("该模板已存在，是否要覆盖", ((TextView) ask.findViewById(R.id.new_version_name_tv)).getText().toString());
        assertEquals("IL80", server.items("pumpTemplets").get(0).getAsJsonObject().get("eaptemModel").getAsString());
        // Confirming overwrites in place: the server still holds one template, now with the form's
        // model.
        ask.findViewById(R.id.now_update_tv).performClick();
        assertTrue(StandIn.waitFor(() -> "模板保存成功!".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, server.items("pumpTemplets").size());
        assertEquals("IL100", server.items("pumpTemplets").get(0).getAsJsonObject().get("eaptemModel").getAsString());
    }

    /** The group and template pickers whose list could not load leave Save harmless: nothing is returned. */
    @Test
    public void aPickerWhoseListFailedIgnoresSave() throws Exception {
        // Binding port 0 takes a free loopback port, and closing it right away leaves a base URL
        // with nothing listening. Both pickers' requests therefore fail to connect.
        ServerSocket nobody = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        System.setProperty("runze.baseUrl", "http://127.0.0.1:" + nobody.getLocalPort());
        nobody.close();
        // Both pickers are built without any intent extras.
        PumpGroupActivity groups = Robolectric.buildActivity(PumpGroupActivity.class).setup().get();
        PumpTempletActivity templets = Robolectric.buildActivity(PumpTempletActivity.class).setup().get();
        String failed = groups.getString(R.string.common_load_failed);
        assertTrue(StandIn.waitFor(() -> MainScreen.shows(groups.getWindow().getDecorView(), failed)
                && MainScreen.shows(templets.getWindow().getDecorView(), failed)));
        // With nothing loaded, Save on either picker must leave it open.
        groups.findViewById(R.id.actionbar_right_text).performClick();
        templets.findViewById(R.id.actionbar_right_text).performClick();
        assertEquals(false, groups.isFinishing() || templets.isFinishing());
    }

    /**
     * Fills brand, model number and power. The model IL100 is what later shows up as eaptemModel
     * in saved templates.
     */
    private AddPumpActivity filledForm() {
        Intent add = new Intent().putExtra(Constants.STATE_INTENT, Constants.ADD_DEVICE_POINT_INTENT);
        AddPumpActivity form = Robolectric.buildActivity(AddPumpActivity.class, add).setup().get();
        ((EditText) form.findViewById(R.id.et_pump_brand)).setText("威乐");
        ((EditText) form.findViewById(R.id.edit_device_point_number)).setText("IL100");
        ((EditText) form.findViewById(R.id.et_pump_power)).setText("37");
        return form;
    }

    /**
     * Opens the save-template dialog, types the name and confirms once. It returns the dialog so a
     * test can retry with another name or check that the dialog was replaced.
     */
    private static Dialog saveAsTemplet(AddPumpActivity form, String name) {
        form.findViewById(R.id.relative_save_templet).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_templet_name)).setText(name);
        dialog.findViewById(R.id.now_update_tv).performClick();
        return dialog;
    }
}
