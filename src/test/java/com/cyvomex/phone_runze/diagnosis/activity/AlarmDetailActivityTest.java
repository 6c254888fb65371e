/*
 * Opens the alarm detail screen as the app does, by calling TipUtil.toAddAlarmDetailActivity from
 * a plain activity and replaying the intent it starts, then checks that the title text is shown. A
 * code-2 result with a content URI, followed by a code-3 result with a Bitmap, must lead to
 * exactly one recorded upload and one new thumbnail in the photo container.
 */
package com.cyvomex.phone_runze.diagnosis.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.ViewGroup;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;
import com.cyvomex.phone_runze.common.utils.TipUtil;
import com.cyvomex.phone_runze.index.MainScreen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.PlatformServer;

/** An alarm's detail (opened as TipUtil.toAddAlarmDetailActivity opens it): a gallery photo is uploaded and attached. */
@RunWith(RobolectricTestRunner.class)
public class AlarmDetailActivityTest {
    private PlatformServer server;
    private ActivityController<AlarmDetailActivity> detail;

    @After
    public void tearDown() {
        // Null when the test fails before the screen is built, hence the check; the server stops
        // after the activity, and the baseUrl property is cleared for later tests.
        if (detail != null) detail.pause().stop().destroy();
        server.stop();
        System.clearProperty("runze.baseUrl");
    }

    @Test
    public void aGalleryPhotoIsUploadedAndAttached() throws Exception {
        server = StandIn.start();
        StandIn.signIn(server);
        // A bare Activity is enough as caller, since only the intent it is asked to start is
        // needed, read back through its shadow.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        TipUtil.toAddAlarmDetailActivity(caller);
        Intent next = shadowOf(caller).getNextStartedActivity();
        detail = Robolectric.buildActivity(AlarmDetailActivity.class, next).setup();
        final AlarmDetailActivity screen = detail.get();
        assertTrue(MainScreen.shows(screen.getWindow().getDecorView(), "报警详情"));

        screen.mUploadPhotoIv.performClick(); // the attached pictures above reuse its id
        // a gallery photo comes back, is cropped, and the cropped bitmap comes back
        screen.onActivityResult(2, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/photo.jpg")));
        screen.onActivityResult(3, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)));

        final ViewGroup photos = (ViewGroup) screen.findViewById(R.id.ll_photo_container);
        // The count is taken before waiting so the check demands exactly one added thumbnail, not
        // just a non-empty container.
        final int before = photos.getChildCount();
        assertTrue(StandIn.waitFor(() -> server.items("images").size() == 1 && photos.getChildCount() == before + 1));
        // The recorded filename ends in .jpeg although the picked URI ends in .jpg, so it does not
        // follow the source's name.
        assertEquals("image.jpeg", server.items("images").get(0).getAsJsonObject().get("filename").getAsString());
    }
}
