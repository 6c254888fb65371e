package com.cyvomex.phone_runze.server.pump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;
import com.cyvomex.phone_runze.common.constants.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.PlatformServer;

/** J87, J88: the pump form's group row lists the groups; a new group is added and listed. */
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
        Intent add = new Intent().putExtra(Constants.STATE_INTENT, Constants.ADD_DEVICE_POINT_INTENT);
        AddPumpActivity form = Robolectric.buildActivity(AddPumpActivity.class, add).setup().get();
        form.findViewById(R.id.ll_pump_group).performClick();
        Intent next = shadowOf(form).getNextStartedActivity();
        PumpGroupActivity groups = Robolectric.buildActivity(PumpGroupActivity.class, next).setup().get();
        RecyclerView rv = (RecyclerView) groups.findViewById(R.id.rv_pump_group);
        assertTrue(StandIn.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2));

        groups.findViewById(R.id.tv_create_group).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.now_update_tv).performClick();
        assertEquals("请先输入分组名称", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.edit_templet_name)).setText("冷却泵组");
        dialog.findViewById(R.id.now_update_tv).performClick();
        assertTrue(StandIn.waitFor(() -> rv.getAdapter().getItemCount() == 3));
        assertEquals("冷却泵组", server.items("pumpGroups").get(2).getAsJsonObject().get("eaptName").getAsString());
    }

    /** J88: the form's template row lists the stand-in's pump templates. */
    @Test
    public void theTemplatesAreListed() throws Exception {
        Intent add = new Intent().putExtra(Constants.STATE_INTENT, Constants.ADD_DEVICE_POINT_INTENT);
        AddPumpActivity form = Robolectric.buildActivity(AddPumpActivity.class, add).setup().get();
        form.findViewById(R.id.relative_get_templet).performClick();
        PumpTempletActivity templets = Robolectric.buildActivity(PumpTempletActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
        android.view.View root = templets.getWindow().getDecorView();
        assertTrue(StandIn.waitFor(() -> com.cyvomex.phone_runze.index.MainScreen.shows(root, "循环泵模板")));
    }
}
