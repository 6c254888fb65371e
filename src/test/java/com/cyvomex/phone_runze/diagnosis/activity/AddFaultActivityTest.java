/*
 * Drives the add-fault flow under Robolectric against the server from StandIn.start(), after
 * signing in. The service detail screen's add icon must start AddFaultActivity, and that intent
 * builds the fault screen. The screen gets a code-2 result with a content URI, then a code-3
 * result with a Bitmap, and must record one upload and add one thumbnail. Saving must record a
 * fault whose name, content and image match the typed text and the uploaded image's name, and must
 * finish the screen.
 */
package com.cyvomex.phone_runze.diagnosis.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;
import com.cyvomex.phone_runze.index.MainScreen;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.PlatformServer;

/** The O&M service screen's add icon opens the new fault screen; a cropped photo is uploaded and shown, and the fault is saved. */
@RunWith(RobolectricTestRunner.class)
public class AddFaultActivityTest {
    private PlatformServer server;
    private ActivityController<OperationDetailActivity> operation;
    /**
     * Stays null if the test fails before the started intent is replayed, which is why tearDown
     * checks it.
     */
    private ActivityController<AddFaultActivity> fault;

    @After
    public void tearDown() {
        // Activities are wound down first, then the server; clearing runze.baseUrl keeps the
        // property from leaking into later tests in the same JVM.
        if (fault != null) fault.pause().stop().destroy();
        operation.pause().stop().destroy();
        server.stop();
        System.clearProperty("runze.baseUrl");
    }

    @Test
    public void theAddIconOpensANewFaultWhosePhotoIsUploaded() throws Exception {
        server = StandIn.start();
        StandIn.signIn(server);
        operation = Robolectric.buildActivity(OperationDetailActivity.class).setup();
        operation.get().findViewById(R.id.actionbar_icon_add).performClick();
        Intent next = shadowOf(operation.get()).getNextStartedActivity();
        assertEquals(AddFaultActivity.class.getName(), next.getComponent().getClassName());

        // Building from the captured intent gives the fault screen exactly the extras the service
        // screen put into it.
        fault = Robolectric.buildActivity(AddFaultActivity.class, next).setup();
        final AddFaultActivity screen = fault.get();
        assertTrue(MainScreen.shows(screen.getWindow().getDecorView(), "新建故障"));
        screen.findViewById(R.id.iv_upload_photo).performClick();
        // the pop's gallery pick comes back, is cropped, and the cropped bitmap comes back
        screen.onActivityResult(2, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/photo.png")));
        Bitmap photo = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        screen.onActivityResult(3, Activity.RESULT_OK, new Intent().putExtra("data", photo));

        final ViewGroup photos = (ViewGroup) screen.findViewById(R.id.ll_photo_container);
        // Counting children before waiting makes the check exact: one upload and exactly one new
        // thumbnail, whatever the container already held.
        final int before = photos.getChildCount();
        assertTrue(StandIn.waitFor(() -> server.items("images").size() == 1 && photos.getChildCount() == before + 1));
        assertEquals("image.png", server.items("images").get(0).getAsJsonObject().get("filename").getAsString());

        // 保存 posts the name, the description and the uploaded image; the screen closes
        final int faults = server.items("edpFaultAlarms").size();
        ((EditText) screen.findViewById(R.id.et_fault_name)).setText("水泵异响");
        ((EditText) screen.findViewById(R.id.et_fault_content)).setText("轴承磨损");
        screen.findViewById(R.id.actionbar_right_text).performClick();
        assertTrue(StandIn.waitFor(() -> screen.isFinishing()));
        // Indexing with the count taken before saving picks the first fault recorded by this save,
        // not one that was already there.
        JsonObject saved = server.items("edpFaultAlarms").get(faults).getAsJsonObject();
        String address = server.items("images").get(0).getAsJsonObject().get("name").getAsString();
        // The three values are joined so one assertion covers them; the image field is a JSON
        // array, so its text is the quoted address in brackets, e.g. ["x"] when the image name is
        // x.
        assertEquals("水泵异响 轴承磨损 [\"" + address + "\"]", saved.get("name").getAsString() + " "
                + saved.get("content").getAsString() + " " + saved.get("image"));
    }
}
