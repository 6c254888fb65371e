/*
 * Drives the main screen's Device tab against the server that StandIn starts. A tap on a pump must
 * start its detail page, and a long press must start the pump form, which loads, checks and saves
 * pumps to the server's "pumps" items. setUp opens the main screen, expands group 1 of the device
 * list and waits until that group holds two pumps. Each test then acts on flat list positions
 * derived from packed positions. Two tests replace the server with one built from an altered seed;
 * the replacement is the one tearDown stops, after it has wound the activity down and cleared the
 * base URL property.
 */
package com.cyvomex.phone_runze.server.pump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;
import com.cyvomex.phone_runze.attestat.pop.BigPicPoppuwindow;
import com.cyvomex.phone_runze.index.MainScreen;
import com.cyvomex.phone_runze.index.activity.CyvoMexMainActivity;
import com.cyvomex.phone_runze.index.view.device.DeviceView;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.PlatformServer;

/** A pump in the Device tab opens its detail page; held, it opens its form (its group's header: a new pump). */
@RunWith(RobolectricTestRunner.class)
public class PumpTest {
    private PlatformServer server;
    /**
     * Kept so that tearDown can take the activity through pause, stop and destroy before the
     * server goes away.
     */
    private ActivityController<CyvoMexMainActivity> main;
    private CyvoMexMainActivity a;
    private ExpandableListView list;

    @Before
    public void openThePumpGroup() throws Exception {
        server = StandIn.start();
        main = MainScreen.open(server);
        a = main.get();
        // Clicking the overview's device entry switches to the Device tab, so that the tab's list
        // exists for the lookup that follows.
        a.findViewById(R.id.ll_overview_device).performClick();
        list = (ExpandableListView) MainScreen.tab(a, DeviceView.class).findViewById(R.id.elv_device);
        // Expanding group 1 gives its children flat positions, which the clicks in every test
        // target through flat().
        list.expandGroup(1);
        // The tests below rely on this count of two. An added pump is expected at index 2, for a
        // total of 3, and child 0 is the pump named "1号循环水泵".
        assertTrue(StandIn.waitFor(() -> list.getExpandableListAdapter().getChildrenCount(1) == 2));
    }

    @After
    public void tearDown() {
        // The activity is destroyed before the server stops, so it finishes its lifecycle while
        // the server is still running.
        main.pause().stop().destroy();
        server.stop();
        // Clears the system property so the base URL does not carry over into the next test.
        System.clearProperty("runze.baseUrl");
    }

    @Test
    public void aPumpOpensItsDetailPage() {
        // performItemClick takes a flat row index. flat() turns the packed position (group 1,
        // child 0) into that index, and the view argument is left null.
        list.performItemClick(null, flat(ExpandableListView.getPackedPositionForChild(1, 0)), 0);
        // The intent the main activity tried to start is built into a real PumpDetailActivity, so
        // that its views can be inspected.
        PumpDetailActivity page = Robolectric.buildActivity(PumpDetailActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("1号循环水泵", ((TextView) page.findViewById(R.id.actionbar_title_iv)).getText().toString());
        WebView web = (WebView) page.findViewById(R.id.act_video_webview);
        // The detail content is a web page, and its URL carries eapId=9001, the id of the tapped
        // pump.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("getAirPumpDetails?eapId=9001"));
    }

    @Test
    public void aPumpHeldOpensItsFormAndSavesTheChange() throws Exception {
        AddPumpActivity form = openForm(ExpandableListView.getPackedPositionForChild(1, 0));
        // The form fills its fields after loading the pump, so the test waits for the name before
        // it reads any other field.
        assertTrue(StandIn.waitFor(() -> "1号循环水泵".equals(text(form, R.id.edit_device_point_name))));
        assertEquals("格兰富", text(form, R.id.et_pump_brand));
        assertEquals("循环泵组", text(form, R.id.tv_pump_group));
        ((EditText) form.findViewById(R.id.et_pump_brand)).setText("威乐");
        form.findViewById(R.id.actionbar_right_text).performClick();
        assertTrue(StandIn.waitFor(() -> "修改成功!".equals(ShadowToast.getTextOfLatestToast())));
        // Index 0 of the server's pumps is the pump that was edited, and the new brand must have
        // reached it.
        assertEquals("威乐", server.items("pumps").get(0).getAsJsonObject().get("eapBrand").getAsString());
    }

    @Test
    public void theGroupHeldOpensANewPumpWhoseNameIsRequired() throws Exception {
        // A packed group position, rather than a child position, makes the long press open the
        // form in new-pump mode.
        AddPumpActivity form = openForm(ExpandableListView.getPackedPositionForGroup(1));
        assertEquals("新建空压机", text(form, R.id.actionbar_title_iv));
        form.findViewById(R.id.actionbar_right_text).performClick();
        // The refusal happens at once, with no server call, so the toast is read without waiting.
        assertEquals("名称不能为空！", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.edit_device_point_name)).setText("3号补水泵");
        ((EditText) form.findViewById(R.id.et_pump_brand)).setText("威乐");
        ((EditText) form.findViewById(R.id.edit_device_point_number)).setText("IL80");
        ((EditText) form.findViewById(R.id.et_pump_power)).setText("30");
        form.findViewById(R.id.actionbar_right_text).performClick();
        assertTrue(StandIn.waitFor(() -> "添加成功!".equals(ShadowToast.getTextOfLatestToast())));
        // Two seeded pumps plus the one just added make 3, and the new pump is stored last, at
        // index 2.
        assertEquals(3, server.items("pumps").size());
        assertEquals("3号补水泵", server.items("pumps").get(2).getAsJsonObject().get("eapName").getAsString());
    }

    /** Item 5: a gallery pick, cropped, is uploaded (HttpMethods.uploadfile), shown on the form and saved with the pump. */
    @Test
    public void aPickedImageIsUploadedShownAndSavedWithThePump() throws Exception {
        AddPumpActivity form = openForm(ExpandableListView.getPackedPositionForChild(1, 0));
        assertTrue(StandIn.waitFor(() -> "1号循环水泵".equals(text(form, R.id.edit_device_point_name))));
        // Counting the images beforehand lets the test find the upload at index "before", whatever
        // the seed holds.
        int before = server.items("images").size();
        View image = form.findViewById(R.id.image_upload_key_point);
        image.performClick();
        // Clicking the image shows a popup; its gallery entry starts an activity for a result.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_image_upload_gallery).performClick();
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        // Answering the pick with a content URI makes the form go on to request a crop, which is
        // checked next.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/7.png")));
        Intent crop = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop result carries a 250×250 bitmap under "data"; that bitmap is what the form
        // uploads.
        shadowOf(form).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(250, 250, Bitmap.Config.ARGB_8888)));

        View delete = form.findViewById(R.id.image_upload_delete);
        // Both conditions are awaited together: the upload has reached the server, and the delete
        // icon has appeared on the form.
        assertTrue(StandIn.waitFor(() -> server.items("images").size() == before + 1 && delete.getVisibility() == View.VISIBLE));
        assertEquals("image.png", server.items("images").get(before).getAsJsonObject().get("filename").getAsString());
        // The name the server stored for the upload is the value the saved pump must later
        // reference.
        String stored = server.items("images").get(before).getAsJsonObject().get("name").getAsString();
        image.performClick();
        // Once an image is present, clicking it opens a BigPicPoppuwindow instead of the source
        // popup.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof BigPicPoppuwindow);

        form.findViewById(R.id.actionbar_right_text).performClick();
        assertTrue(StandIn.waitFor(() -> "修改成功!".equals(ShadowToast.getTextOfLatestToast())));
        // Saving the form writes the stored image name into eapImage.
        assertEquals(stored, server.items("pumps").get(0).getAsJsonObject().get("eapImage").getAsString());
    }

    /** An on-off row keeps its ticked value when an inspection row before it is deleted. */
    @Test
    public void anOnOffRowKeepsItsValueWhenAnEarlierRowIsDeleted() throws Exception {
        AddPumpActivity form = openForm(ExpandableListView.getPackedPositionForChild(1, 0));
        assertTrue(StandIn.waitFor(() -> "1号循环水泵".equals(text(form, R.id.edit_device_point_name))));
        LinearLayout rows = (LinearLayout) form.findViewById(R.id.linear_add_run_parameter);
        // Each click appends an alarm row. After two clicks the new rows are children 1 and 2,
        // after the pump's existing row at child 0.
        form.findViewById(R.id.text_add_alarm_status).performClick();
        form.findViewById(R.id.text_add_alarm_status).performClick();
        ((EditText) rows.getChildAt(1).findViewById(R.id.edit_add_point_name)).setText("过载报警");
        ((EditText) rows.getChildAt(2).findViewById(R.id.edit_add_point_name)).setText("运行指示");
        ((CheckBox) rows.getChildAt(2).findViewById(R.id.icon_check)).setChecked(true);
        // Deleting child 1 moves the ticked row from index 2 to index 1. Three rows minus one
        // leaves the 2 saved entries checked below.
        rows.getChildAt(1).findViewById(R.id.image_add_point_delete).performClick();
        form.findViewById(R.id.actionbar_right_text).performClick();
        assertTrue(StandIn.waitFor(() -> "修改成功!".equals(ShadowToast.getTextOfLatestToast())));
        JsonArray patrol = server.items("pumps").get(0).getAsJsonObject().getAsJsonArray("patrol");
        assertEquals(2, patrol.size());
        assertEquals("运行指示", patrol.get(1).getAsJsonObject().get("name").getAsString());
        // A ticked box is saved as the string "1".
        assertEquals("1", patrol.get(1).getAsJsonObject().get("value").getAsString());
    }

    /** A nameplate row of option type, deleted, leaves the form saving the other rows. */
    @Test
    public void aDeletedOptionRowLeavesTheFormSaving() throws Exception {
        // The server from setUp is stopped and replaced, so that the pump data can be changed
        // before any screen loads it.
        server.stop();
        server = StandIn.start(seed -> {
            // Seeds without a "pumps" store are left unchanged.
            if (!seed.getAsJsonObject("store").has("pumps")) return;
            // Appends a select-type nameplate row, with two options, to the first pump's
            // "designer" list.
            seed.getAsJsonObject("store").getAsJsonArray("pumps").get(0).getAsJsonObject().getAsJsonArray("designer").add(JsonParser.parseString(
                    "{\"name\": \"启动方式\", \"value\": \"星三角\", \"type\": \"select\", \"option\": [\"直接\", \"星三角\"]}"));
        });
        AddPumpActivity form = openForm(ExpandableListView.getPackedPositionForChild(1, 0));
        LinearLayout plates = (LinearLayout) form.findViewById(R.id.linear_add_plate_info);
        // Two plate rows are expected: the pump's existing one plus the appended select row.
        assertTrue(StandIn.waitFor(() -> plates.getChildCount() == 2));
        plates.getChildAt(1).findViewById(R.id.image_add_point_delete).performClick();
        form.findViewById(R.id.actionbar_right_text).performClick();
        assertTrue(StandIn.waitFor(() -> "修改成功!".equals(ShadowToast.getTextOfLatestToast())));
        JsonArray designer = server.items("pumps").get(0).getAsJsonObject().getAsJsonArray("designer");
        assertEquals(1, designer.size());
        // After the select row is deleted, only "额定流量" is saved.
        assertEquals("额定流量", designer.get(0).getAsJsonObject().get("name").getAsString());
    }

    private AddPumpActivity openForm(long packed) {
        // The long-press listener is called directly, with a null view and a flat position, rather
        // than by simulating a touch.
        list.getOnItemLongClickListener().onItemLongClick(list, null, flat(packed), 0);
        Intent intent = shadowOf(a).getNextStartedActivity();
        // The intent the main activity started becomes the form under test.
        return Robolectric.buildActivity(AddPumpActivity.class, intent).setup().get();
    }

    private int flat(long packed) {
        return list.getFlatListPosition(packed);
    }

    /**
     * The view is cast to TextView, so the id must name a TextView or a subclass of it, such as
     * EditText.
     */
    private static String text(android.app.Activity form, int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }
}
