/*
 * Starts an APK download through the system DownloadManager and remembers its id. appDownLoad
 * first deletes any earlier file at apkPath, then queues a request that may use mobile data or
 * Wi-Fi, stores the returned id under download_id in the config_file preferences and shows a
 * toast. The id is returned to the caller, or 0 if anything throws before enqueue returns.
 */
package com.cyvomex.phone_runze.common.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.cyjh.util.FileUtils;
import com.cyjh.util.MemoryUtil;
import com.cyjh.util.SharepreferenceUtil;
import com.cyjh.util.ToastUtil;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.app.Global;

import java.io.File;

public class DownLoadUtil {

    /**
     * The same file the request below writes to when external storage exists, as the public
     * directory download under the storage root with the name cyvomex.apk.
     */
    public static final String apkPath = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + "/download/cyvomex.apk";

    /**
     * 下载
     *
     * @param path
     * @param title
     */
    public static long appDownLoad(String path, String title) {
        long id = 0;

        try {
            // Removing the old file first keeps the new download from colliding with a previous
            // copy at the same name.
            if (new File(apkPath).exists()) {
                FileUtils.delFile(apkPath);
            }

            DownloadManager down = (DownloadManager) Global.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
            Uri uri = Uri.parse(path);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            // 设置允许使用的网络类型，这里是移动网络和wifi都可以
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);

            // SD卡存在时
            if (MemoryUtil.ExistSDCard()) {
                //设置文件保存的路径和文件名
                request.setDestinationInExternalPublicDir("download", "cyvomex.apk");
            }

            // 下载管理界面中不显示
            request.setVisibleInDownloadsUi(false);
            // 设置通知栏标题
            request.setTitle(title);

            id = down.enqueue(request);

            // The id is saved as a string, so any reader has to parse it back to a long.
            SharepreferenceUtil.putSharePreStr(Global.getApplication(), "config_file",
                    "download_id", String.valueOf(id));

            ToastUtil.showToast(Global.getApplication(), Global.getApplication().getResources().getString(R.string.downloading_start));

        } catch (Exception e) {
            ToastUtil.showToast(Global.getApplication(), "");
            e.printStackTrace();
        }

        return id;
    }
}
