/*
 * Checks the main screen's Device tab against a server from StandIn. The @Before method opens the
 * tab and waits for a non-empty group list, so every test starts with groups loaded and none
 * expanded. Tests expand groups, wait for their children to arrive and tap them through
 * clickDevice, which returns the intent the main activity started. The class and extras of each
 * intent show which screen a device kind opens. tearDown takes the activity through pause, stop
 * and destroy before stopping the server.
 */
package com.cyvomex.phone_runze.index.view.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ExpandableListView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.index.MainScreen;
import com.cyvomex.phone_runze.index.activity.CyvoMexMainActivity;
import com.cyvomex.phone_runze.index.view.manage.model.ServeInfo;
import com.cyvomex.phone_runze.message.activity.MsgHitchDetailActivity;
import com.cyvomex.phone_runze.server.point.activity.DeviceDetailActivity;
import com.cyvomex.phone_runze.server.point.activity.DeviceGalleryActivity;
import com.cyvomex.phone_runze.server.pump.PumpDetailActivity;
import com.cyvomex.phone_runze.server.puncher.activity.EquipmentDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.PlatformServer;

/** The Device tab lists the project's device groups and their devices; a device opens the screen of its kind. */
@RunWith(RobolectricTestRunner.class)
public class DeviceViewTest {
    private PlatformServer server;
    /**
     * The controller is kept so that tearDown can drive the activity's lifecycle. a is its
     * activity.
     */
    private ActivityController<CyvoMexMainActivity> main;
    private CyvoMexMainActivity a;
    private DeviceView devices;
    private ExpandableListView list;

    @Before
    public void openTheDeviceTab() throws Exception {
        server = StandIn.start();
        main = MainScreen.open(server);
        a = main.get();
        a.findViewById(R.id.ll_overview_device).performClick();
        devices = MainScreen.tab(a, DeviceView.class);
        list = (ExpandableListView) devices.findViewById(R.id.elv_device);
        // Groups arrive asynchronously, so the wait needs both a non-null adapter and a group
        // count above zero.
        assertTrue(StandIn.waitFor(() -> list.getExpandableListAdapter() != null
                && list.getExpandableListAdapter().getGroupCount() > 0));
    }

    @After
    public void tearDown() {
        main.pause().stop().destroy();
        server.stop();
        System.clearProperty("runze.baseUrl");
    }

    @Test
    public void aGroupOpensOnItsDevicesAndADeviceOpensItsScreen() throws Exception {
        assertEquals(3, list.getExpandableListAdapter().getGroupCount());
        assertTrue(MainScreen.shows(devices, "华东示范园区"));
        assertTrue(MainScreen.shows(devices, "地址：B1 冷冻机房"));

        // Expanding the group asks for its devices, and the wait that follows covers their
        // arrival.
        list.expandGroup(0);
        assertTrue(StandIn.waitFor(() -> MainScreen.shows(devices, "1#冷水机组")));
        assertEquals(2, list.getExpandableListAdapter().getChildrenCount(0));
        assertTrue(MainScreen.shows(devices, "安装位置：B1 冷冻机房"));

        Intent next = clickDevice(0, 0);
        assertEquals(DeviceDetailActivity.class.getName(), next.getComponent().getClassName());
        // This screen's id extra is a String, while the production-device intent in another test
        // carries its id as an int.
        assertEquals("5001", next.getStringExtra(Constants.ID_INTENT));
        assertEquals("1#冷水机组", next.getStringExtra(Constants.SELECT_NAME_INTENT));
        // The second device of group 0 also opens DeviceDetailActivity. Its pager is waited on
        // until its adapter reports 5 pages.
        ViewPager cabinet = (ViewPager) Robolectric.buildActivity(DeviceDetailActivity.class, clickDevice(0, 1)).setup().get().findViewById(R.id.viewpager_repair_record);
        assertTrue(StandIn.waitFor(() -> cabinet.getAdapter() != null && cabinet.getAdapter().getCount() == 5));
    }

    /** The screen follows the device's kind: a fault, a pump, a production device; the title's right text opens the gallery. */
    @Test
    public void eachKindOfDeviceOpensItsOwnScreen() throws Exception {
        list.expandGroup(1);
        // Group 1's two children must have arrived before their flat positions can be computed and
        // clicked.
        assertTrue(StandIn.waitFor(() -> list.getExpandableListAdapter().getChildrenCount(1) == 2));
        Intent pump = clickDevice(1, 0);
        assertEquals(PumpDetailActivity.class.getName(), pump.getComponent().getClassName());
        assertEquals("1号循环水泵", pump.getStringExtra(Constants.WEB_TITLE_INTENT));
        Intent fault = clickDevice(1, 1);
        assertEquals(MsgHitchDetailActivity.class.getName(), fault.getComponent().getClassName());
        // A fault device carries a code rather than an id, and the fault screen built from that
        // intent must then load and show its description.
        assertEquals("9002", fault.getStringExtra(Constants.CODE_INTENT));
        MsgHitchDetailActivity hitch = Robolectric.buildActivity(MsgHitchDetailActivity.class, fault).setup().get();
        assertTrue(StandIn.waitFor(() -> MainScreen.shows(hitch.getWindow().getDecorView(), "水泵电机过热")));

        list.expandGroup(2);
        assertTrue(StandIn.waitFor(() -> list.getExpandableListAdapter().getChildrenCount(2) == 1));
        Intent equipment = clickDevice(2, 0);
        assertEquals(EquipmentDetailActivity.class.getName(), equipment.getComponent().getClassName());
        // getIntExtra returns the default 0 when no int extra is stored under the key, so a
        // missing id fails this check.
        assertEquals(9003, equipment.getIntExtra(Constants.ID_INTENT, 0));

        // The action bar's right text inside the device view starts the gallery through the main
        // activity.
        devices.findViewById(R.id.actionbar_right_text).performClick();
        assertEquals(DeviceGalleryActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** Two groups opened back to back: each response fills the group that asked for it. */
    @Test
    public void twoGroupsOpenedTogetherEachGetTheirOwnDevices() throws Exception {
        // Both groups expand before either reply is awaited. Counts of 2 for group 0 and 1 for
        // group 2 then show that each reply filled its own group.
        list.expandGroup(0);
        list.expandGroup(2);
        assertTrue(StandIn.waitFor(() -> list.getExpandableListAdapter().getChildrenCount(0) == 2
                && list.getExpandableListAdapter().getChildrenCount(2) == 1));
        // the list has scrolled to group 2 by now, so group 0's rows are checked by tapping them
        assertEquals("1#冷水机组", clickDevice(0, 0).getStringExtra(Constants.SELECT_NAME_INTENT));
        // Group 2's device is still found by flat position, which counts group 0's two open
        // children.
        assertEquals(EquipmentDetailActivity.class.getName(), clickDevice(2, 0).getComponent().getClassName());
    }

    @Test
    public void theRightToChangeDevicesIsCarriedToTheDeviceScreens() {
        // Each call replaces the modify flag, read through DeviceView's static getter. The third
        // number 1 gives 1 and the third number 0 gives 0.
        a.setDeviceAuthority(new ServeInfo(5, 1, 1));
        assertEquals(1, DeviceView.getIsModify());
        a.setDeviceAuthority(new ServeInfo(5, -1, 0));
        assertEquals(0, DeviceView.getIsModify());
    }

    private Intent clickDevice(int group, int child) {
        // A child's flat position counts every group header above it and the rows of expanded
        // groups. For example, group 2 child 0, with groups 0 (two children) and 2 open, is flat
        // 5: headers 0 and 1 are at 0 and 3, group 0's children at 1 and 2, and group 2's header
        // at 4.
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        // No row view is passed, so the click is located by its flat position alone.
        list.performItemClick(null, flat, 0);
        return shadowOf(a).getNextStartedActivity();
    }
}
