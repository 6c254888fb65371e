/*
 * Tests the version check, update download, patch download, cache cleaning and sign-out reached
 * from the main screen and SettingActivity. ManageCenterPath.start starts a PlatformServer whose
 * seed is first changed by the given consumer. ManageCenterPath.open brings up the main screen,
 * whose start-up check may show a CheckVersionDialog. The download test plays the system's part
 * itself: it fetches the file the DownloadManager request points to and broadcasts completion with
 * the id the app saved. Results are read from dialogs, toasts, shared preferences, started
 * intents, files and the server.
 */
package com.cyvomex.phone_runze.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;
import com.cyvomex.phone_runze.common.dao.RepairInfoDao;
import com.cyvomex.phone_runze.common.utils.DownLoadUtil;
import com.cyvomex.phone_runze.index.activity.CyvoMexMainActivity;
import com.cyvomex.phone_runze.index.view.mine.ManageCenterPath;
import com.cyvomex.phone_runze.login.activity.LoginActivity;
import com.cyvomex.phone_runze.setting.dialog.CheckVersionDialog;
import com.cyvomex.phone_runze.setting.dialog.UserExitDialog;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import standin.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private PlatformServer server;

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("runze.baseUrl");
    }

    /** The newest version the stand-in offers. */
    private static Consumer<JsonObject> newest(final String version) {
        return seed -> {
            // A seed without a versions list is left as is. Otherwise only the first entry's
            // version is set; for example, newest("2") makes that entry read version 2.
            if (seed.getAsJsonObject("store").has("versions")) {
                seed.getAsJsonObject("store").getAsJsonArray("versions").get(0).getAsJsonObject().addProperty("version", version);
            }
        };
    }

    private SettingActivity openSettings(CyvoMexMainActivity main) {
        // Clicks the main screen's settings row and returns the SettingActivity that the click
        // starts.
        return ManageCenterPath.click(main, R.id.ll_setting, SettingActivity.class);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void mainScreenOffersTheNewerVersionDownloadsItAndOpensTheInstaller() throws Exception {
        server = ManageCenterPath.start(newest("2"));
        CyvoMexMainActivity main = ManageCenterPath.open();
        // The offer comes from the main screen's own check after start-up, so it is awaited; its
        // text names the offered version 2.
        assertTrue(StandIn.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CheckVersionDialog));
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本（2），是否更新？", text(offer, R.id.new_version_name_tv));

        // The storage permission is granted before the click. The app stores the download id as a
        // string under download_id, and it is parsed back here to look up the queued request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        offer.findViewById(R.id.now_update_tv).performClick();
        assertEquals(main.getString(R.string.downloading_start), ShadowToast.getTextOfLatestToast());
        long id = Long.parseLong(main.getSharedPreferences("config_file", Context.MODE_PRIVATE).getString("download_id", ""));
        DownloadManager downloads = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager.ShadowRequest request = Shadow.extract(((ShadowDownloadManager) Shadow.extract(downloads)).getRequest(id));
        assertEquals("/download/runze.apk", request.getUri().getPath());

        // the system's download manager fetches the file (from the stand-in) and announces it
        File apk = new File(DownLoadUtil.apkPath);
        // The parent folders are made first, since Files.copy fails when they are missing.
        // REPLACE_EXISTING lets a file left from an earlier run be overwritten.
        apk.getParentFile().mkdirs();
        try (InputStream in = new URL(server.baseUrl() + request.getUri().getPath()).openStream()) {
            Files.copy(in, apk.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // Completion is announced with the same id the app stored. The app must answer by starting
        // an ACTION_VIEW intent on the apk file's Uri, and the last assert shows the file holds
        // exactly what the server served.
        main.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        StandIn.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(Uri.fromFile(apk), install.getData());
        assertEquals("stand-in APK of the newest version", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
    }

    @Test
    public void settingsCheckOffersAVersionTheMainScreenWasToldToIgnore() throws Exception {
        server = ManageCenterPath.start(newest("2"));
        CyvoMexMainActivity main = ManageCenterPath.open();
        assertTrue(StandIn.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CheckVersionDialog));
        Dialog offer = ShadowDialog.getLatestDialog();
        // Choosing later stores the offered version 2 as ignore_version_id in config_manage_file.
        offer.findViewById(R.id.later_update_tv).performClick();
        assertEquals(2, main.getSharedPreferences("config_manage_file", Context.MODE_PRIVATE).getInt("ignore_version_id", 0));

        SettingActivity settings = openSettings(main);
        settings.findViewById(R.id.user_check_version_rl).performClick();
        // A manual check from settings must still offer version 2 despite the ignore entry.
        // Comparing against offer makes sure a new dialog is awaited rather than the old one.
        assertTrue(StandIn.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CheckVersionDialog
                && ShadowDialog.getLatestDialog() != offer));
        assertEquals("发现新版本（2），是否更新？", text(ShadowDialog.getLatestDialog(), R.id.new_version_name_tv));
    }

    @Test
    public void settingsCheckSaysTheAppIsNewestWhenItIs() throws Exception {
        // With the seed unchanged, the manual check must answer with the is_new_version toast.
        server = ManageCenterPath.start(seed -> { });
        SettingActivity settings = openSettings(ManageCenterPath.open());
        settings.findViewById(R.id.user_check_version_rl).performClick();
        String newest = settings.getString(R.string.is_new_version);
        assertTrue(StandIn.waitFor(() -> newest.equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void mainScreenDownloadsThePatchesOfTheCurrentVersion() throws Exception {
        server = ManageCenterPath.start(seed -> { });
        ManageCenterPath.open();
        // Start-up of the main screen also fetches patches for the current version. The test waits
        // until the DAO reports repair version 1-p1 as stored.
        assertTrue(StandIn.waitFor(() -> RepairInfoDao.getInstance().queryByRepairVersion("1-p1")));
    }

    @Test
    public void cleanCacheEmptiesTheCacheAndShowsZero() throws Exception {
        server = ManageCenterPath.start(seed -> { });
        // A 2048-byte file under the cache dir makes the shown size non-zero, so the label is
        // expected to end in kb.
        final File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img/cached.bin");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[2048]);
        SettingActivity settings = openSettings(ManageCenterPath.open());
        TextView size = (TextView) settings.findViewById(R.id.user_clean_cache_size);
        assertTrue(size.getText().toString().endsWith("kb"));

        settings.findViewById(R.id.user_clean_cache_rl).performClick();
        // The confirmation dialog reuses the version dialog's text and button ids.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定要清除缓存吗？", text(confirm, R.id.new_version_name_tv));
        confirm.findViewById(R.id.now_update_tv).performClick();
        // The label must read 0b right after confirming, while the file's removal is awaited, so
        // deletion may finish after the label changes.
        assertEquals("0b", size.getText().toString());
        assertTrue(StandIn.waitFor(() -> !cached.exists()));
    }

    @Test
    public void signOutEndsTheSessionAndReturnsToLogin() throws Exception {
        server = ManageCenterPath.start(seed -> { });
        final SettingActivity settings = openSettings(ManageCenterPath.open());
        // The session id is read before signing out so the server can be asked about it
        // afterwards.
        String sid = settings.getSharedPreferences("config_file", Context.MODE_PRIVATE).getString("session_id", "");
        settings.findViewById(R.id.user_exit_rl).performClick();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit instanceof UserExitDialog);
        exit.findViewById(R.id.tv_exit_ok).performClick();

        assertTrue(StandIn.waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null));
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertFalse(exit.isShowing());
        // true is the default here, so the key must be present and set to false for this to pass.
        assertFalse(settings.getSharedPreferences("config_file", Context.MODE_PRIVATE).getBoolean("user_is_login", true));
        // Asking the server with the old session id must return code 401, which shows the session
        // ended on the server too, not only on the device.
        try (InputStream in = new URL(server.baseUrl() + "/getPersonInfo?sessionId=" + sid).openStream()) {
            assertTrue(new String(readAll(in), "UTF-8").contains("\"code\":401"));
        }
    }

    /**
     * Reads the stream to its end; read returns -1 there, which ends the loop.
     */
    private static byte[] readAll(InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        return out.toByteArray();
    }
}
