/*
 * Checks the device album flow on Robolectric. A plain caller activity opens the album through
 * TipUtil, and the recorded intent is used to build a DeviceGalleryActivity. Picking a grid cell
 * must hand a result back and finish the album. Each test gets its own PlatformServer from StandIn
 * with a signed-in session. tearDown stops that server and clears the runze.baseUrl system
 * property, which would otherwise persist across tests in the same JVM.
 */
package com.cyvomex.phone_runze.server.point.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.utils.TipUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import standin.PlatformServer;

/** The device album the Device tab's title bar opens (TipUtil.toDeviceGalleryActivity). */
@RunWith(RobolectricTestRunner.class)
public class DeviceGalleryActivityTest {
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
    public void theAlbumShowsTheImagesAndHandsThePickedOneBack() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        TipUtil.toDeviceGalleryActivity(caller);
        // The album is started for a result, so the request code is read from the shadow's
        // recorded start; the caller later matches its result against 11.
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(11, started.requestCode);
        DeviceGalleryActivity gallery = Robolectric.buildActivity(DeviceGalleryActivity.class, started.intent).setup().get();
        GridView grid = (GridView) gallery.findViewById(R.id.grid_device_gallery);
        // The grid is filled asynchronously from the server, so the test polls until an adapter
        // exists and holds the two seeded images.
        assertTrue(StandIn.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2));

        // Position 1 is the second image. Its address must come back in the RESULT_INTENT extra
        // under result code 102.
        grid.performItemClick(null, 1, 1);
        assertEquals(102, shadowOf(gallery).getResultCode());
        Intent result = shadowOf(gallery).getResultIntent();
        assertEquals("http://files.vendor-cdn.example/album/meter-cabinet.png", result.getStringExtra(Constants.RESULT_INTENT));
        assertTrue(gallery.isFinishing());
    }
}
