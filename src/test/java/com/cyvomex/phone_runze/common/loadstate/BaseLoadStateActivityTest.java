package com.cyvomex.phone_runze.common.loadstate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;
import com.cyvomex.phone_runze.server.point.activity.DeviceGalleryActivity;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import standin.PlatformServer;

/** The load states of a screen on BaseLoadStateActivity, through the device album screen. */
@RunWith(RobolectricTestRunner.class)
public class BaseLoadStateActivityTest {
    private PlatformServer mServer;

    @After
    public void tearDown() {
        if (mServer != null) mServer.stop();
        System.clearProperty("runze.baseUrl");
    }

    /** The text of the state view shown beside the content, or "content" when the content shows. */
    private static String state(GridView content) {
        // The state views are siblings of the grid in the same parent.
        ViewGroup parent = (ViewGroup) content.getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // findViewById also matches the child itself and its descendants; a child without the
            // info text, such as the grid, gives null and is skipped.
            TextView text = (TextView) child.findViewById(R.id.viewfactory_info_textview);
            if (child != content && child.getVisibility() == View.VISIBLE && text != null) {
                return text.getText().toString();
            }
        }
        // Gives "none" when neither a state view nor the grid is visible.
        return content.getVisibility() == View.VISIBLE ? "content" : "none";
    }

    private static GridView grid(ActivityController<DeviceGalleryActivity> c) {
        return (GridView) c.get().findViewById(R.id.grid_device_gallery);
    }

    @Test
    public void showsWhatTheServerHolds() throws Exception {
        mServer = StandIn.start();
        GridView grid = grid(Robolectric.buildActivity(DeviceGalleryActivity.class).setup());
        assertTrue(StandIn.waitFor(() -> grid.getAdapter() != null));
        assertEquals("content", state(grid));
        // The seed holds two device images.
        assertEquals(2, grid.getAdapter().getCount());
    }

    @Test
    public void showsTheEmptyViewWhenTheServerHoldsNothing() throws Exception {
        mServer = StandIn.start(seed -> {
            // Only seed files whose store holds deviceImages are changed; StandIn writes every
            // other file back as it was.
            if (seed.getAsJsonObject("store").has("deviceImages")) seed.getAsJsonObject("store").add("deviceImages", new JsonArray());
        });
        ActivityController<DeviceGalleryActivity> c = Robolectric.buildActivity(DeviceGalleryActivity.class).setup();
        String empty = c.get().getString(R.string.common_load_empty);
        assertTrue(StandIn.waitFor(() -> empty.equals(state(grid(c)))));
    }

    @Test
    public void aFailedLoadRetriesWhenItsViewIsTapped() throws Exception {
        // Binding port 0 on loopback takes a free port; closing it right after leaves an address
        // that refuses connections, so the load fails quickly.
        ServerSocket nobody = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        System.setProperty("runze.baseUrl", "http://127.0.0.1:" + nobody.getLocalPort());
        nobody.close();
        ActivityController<DeviceGalleryActivity> c = Robolectric.buildActivity(DeviceGalleryActivity.class).setup();
        GridView grid = grid(c);
        String failed = c.get().getString(R.string.common_load_failed);
        assertTrue(StandIn.waitFor(() -> failed.equals(state(grid))));

        // StandIn.start points runze.baseUrl at the running server, replacing the dead address, so
        // the retry reaches it.
        mServer = StandIn.start();
        ViewGroup parent = (ViewGroup) grid.getParent();
        // Only the failed view is visible while the grid is hidden, so tapping every visible child
        // taps the retry.
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i).getVisibility() == View.VISIBLE) parent.getChildAt(i).performClick();
        }
        assertTrue(StandIn.waitFor(() -> grid.getAdapter() != null && "content".equals(state(grid))));
    }

    @Test
    public void aRequestStillRunningWhenTheScreenClosesCallsNothingBack() throws Exception {
        // A backlog of one is enough for the single request this socket answers by hand.
        ServerSocket slow = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        System.setProperty("runze.baseUrl", "http://127.0.0.1:" + slow.getLocalPort());
        CountDownLatch asked = new CountDownLatch(1);
        CountDownLatch closed = new CountDownLatch(1);
        Thread answer = new Thread(() -> {
            try (Socket s = slow.accept()) {
                InputStream in = s.getInputStream();
                // A single read is enough to know the request has arrived; it is not parsed.
                in.read(new byte[4096]);
                asked.countDown();
                // Holds the reply until the screen is destroyed, or for 5 s at most.
                closed.await(5, TimeUnit.SECONDS);
                // One image in a reply the screen would accept, so if the callback still ran the
                // grid would get an adapter.
                byte[] body = "{\"code\":0,\"msg\":\"\",\"dec\":false,\"data\":[{\"image\":\"a.png\"}]}"
                        .getBytes(StandardCharsets.UTF_8);
                OutputStream out = s.getOutputStream();
                // Content-Length and Connection: close let the client read exactly the body and
                // then stop.
                out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: " + body.length
                        + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                out.write(body);
                out.flush();
                // Keeps the socket open briefly so the client can read the reply before
                // try-with-resources closes it.
                Thread.sleep(300);
            } catch (Exception ignored) {
            }
        });
        answer.start();
        ActivityController<DeviceGalleryActivity> c = Robolectric.buildActivity(DeviceGalleryActivity.class).setup();
        GridView grid = grid(c);
        assertTrue(asked.await(5, TimeUnit.SECONDS));

        // The screen is destroyed while its request is still waiting for the reply.
        c.pause().stop().destroy();
        closed.countDown();
        answer.join(5000);
        slow.close();
        // A condition that never holds makes waitFor idle the looper for the full 250 rounds,
        // about 5 s, giving a late callback every chance to run.
        StandIn.waitFor(() -> false);
        assertNull(grid.getAdapter());
    }
}
