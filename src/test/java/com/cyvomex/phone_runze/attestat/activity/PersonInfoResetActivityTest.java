package com.cyvomex.phone_runze.attestat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;
import com.cyvomex.phone_runze.index.activity.CyvoMexMainActivity;
import com.cyvomex.phone_runze.index.view.mine.ManageCenterPath;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class PersonInfoResetActivityTest {
    private PlatformServer server;

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("runze.baseUrl");
    }

    @Test
    public void pickedAvatarIsUploadedAndTheInfoSaved() throws Exception {
        // An edit that does nothing writes the seed files back unchanged.
        server = ManageCenterPath.start(seed -> { });
        final CyvoMexMainActivity main = ManageCenterPath.open();
        PersonInfoResetActivity screen = ManageCenterPath.click(main, R.id.iv_edit_person_info, PersonInfoResetActivity.class);
        assertEquals("13800000001", ((TextView) screen.findViewById(R.id.tv_person_name)).getText().toString());
        EditText nick = (EditText) screen.findViewById(R.id.et_person_nick);
        assertEquals("Zhang Wei", nick.getText().toString());

        // pick from the gallery, then crop
        screen.findViewById(R.id.iv_person_head).performClick();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pop.findViewById(R.id.tv_image_upload_gallery).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Answers the gallery pick with a media content URI as if an image had been chosen; the
        // screen reacts by starting the crop.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Bitmap cropped = Bitmap.createBitmap(250, 250, Bitmap.Config.ARGB_8888);
        // The crop's answer carries a 250 by 250 bitmap under "data", which the screen uploads.
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        // The upload runs in the background; waitFor keeps idling the main looper so its toast can
        // be posted.
        assertTrue(StandIn.waitFor(() -> "头像上传成功！".equals(ShadowToast.getTextOfLatestToast())));
        // The first stored image is taken as the upload just made; it is stored with a .jpg
        // extension.
        JsonObject image = server.items("images").get(0).getAsJsonObject();
        assertEquals(".jpg", image.get("file_ext").getAsString());

        nick.setText("Zhang W.");
        screen.findViewById(R.id.actionbar_right_text).performClick();
        assertTrue(StandIn.waitFor(() -> "修改成功！".equals(ShadowToast.getTextOfLatestToast())));
        JsonObject person = server.items("persons").get(0).getAsJsonObject();
        assertEquals("Zhang W.", person.get("nick").getAsString());
        // The saved photo is the uploaded image's name, which ties the save to the earlier upload.
        assertEquals(image.get("name").getAsString(), person.get("photo").getAsString());

        // the Manage tab reads it back
        main.findViewById(R.id.ll_overview_mine).performClick();
        // Switching to the Manage tab loads the person again and shows the nick in
        // tv_company_name.
        assertTrue(StandIn.waitFor(() -> "Zhang W.".equals(((TextView) main.findViewById(R.id.tv_company_name)).getText().toString())));
    }
}
