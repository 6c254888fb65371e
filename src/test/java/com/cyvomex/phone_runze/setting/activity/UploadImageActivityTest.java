/*
 * Checks that a profile image chosen on UploadImageActivity reaches the server, both from the
 * gallery and from the camera. openAndChoose opens the screen the way a user would, from the
 * settings row and then an option of its popup. Each test then answers the activity started for
 * result, as the picker or camera would. Success is read from the images the PlatformServer has
 * stored.
 */
package com.cyvomex.phone_runze.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import standin.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class UploadImageActivityTest {
    private PlatformServer server;

    @Before
    public void setUp() throws Exception {
        // The server is started and signed in before any screen is built, so SettingActivity and
        // the upload screen both start with a session.
        server = StandIn.start();
        StandIn.signIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("runze.baseUrl");
    }

    /** The screen opened from the settings row, with the given option of its popup tapped. */
    private UploadImageActivity openAndChoose(int option) {
        // SettingActivity is built only to start the upload screen, which is then built from the
        // exact intent it started.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).setup().get();
        settings.findViewById(R.id.user_upload_image_rl).performClick();
        UploadImageActivity screen = Robolectric.buildActivity(UploadImageActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();

        screen.findViewById(R.id.text_upload_image).performClick();
        // Tapping the upload text shows a PopupWindow, whose content view holds the gallery and
        // camera options.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pop.findViewById(option).performClick();
        return screen;
    }

    private static void writePhoto(File photo) throws Exception {
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 64x64 PNG is written as the chosen photo, so the screen gets real image data to
            // upload.
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void pickedImageIsUploaded() throws Exception {
        UploadImageActivity screen = openAndChoose(R.id.tv_image_upload_gallery);
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        writePhoto(photo);
        // The pick is answered with RESULT_OK and a file Uri, as a gallery app would. The server
        // must then hold one image named temp_photo.jpg, not picked.png.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        assertTrue(StandIn.waitFor(() -> server.items("images").size() == 1));
        assertEquals("temp_photo.jpg", server.items("images").get(0).getAsJsonObject().get("filename").getAsString());
    }

    /** A photo taken with the camera option is shown and uploaded like a picked one. */
    @Test
    public void takenPhotoIsUploaded() throws Exception {
        // External storage is reported as mounted before the camera option is tapped.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        UploadImageActivity screen = openAndChoose(R.id.tv_image_upload_camera);
        Intent shoot = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The camera intent names its output file in EXTRA_OUTPUT, so the photo is written there
        // and the result carries no data. The upload is again expected as temp_photo.jpg.
        writePhoto(new File(((Uri) shoot.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(screen).receiveResult(shoot, Activity.RESULT_OK, null);

        assertTrue(StandIn.waitFor(() -> server.items("images").size() == 1));
        assertEquals("temp_photo.jpg", server.items("images").get(0).getAsJsonObject().get("filename").getAsString());
    }
}
