/*
 * Downloads patch files listed in an UpdateInfo and records each one in RepairInfoDao. comparePath
 * acts only when the installed version name equals the update's version: for each RepairInfo whose
 * version the DAO does not have yet, downloadAndLoad fetches the API base URL plus the patch url
 * into the same relative path under external storage. When the versions differ, all stored records
 * are deleted instead. When a download completes, its record is inserted and the downloaded file
 * is then deleted.
 */
package com.cyvomex.phone_runze.common.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadStatusListener;
import com.thin.downloadmanager.ThinDownloadManager;
import com.cyvomex.phone_runze.common.constants.HttpConstants;
import com.cyvomex.phone_runze.common.dao.RepairInfoDao;
import com.cyvomex.phone_runze.index.model.RepairInfo;
import com.cyvomex.phone_runze.setting.model.UpdateInfo;

import java.io.File;
import java.io.IOException;

public class RepairBugUtil {

    private static final String TAG = "AndFix";
    private static final int THREAD_COUNT = 3;

    /**
     * A new manager replaces this one on every downloadAndLoad call, so release reaches only the
     * most recent one.
     */
    private ThinDownloadManager mDownloadManager;

    /**
     * INSTANCE is created when getInstance first touches this holder, and class initialisation
     * makes that happen once even across threads.
     */
    private static class SingletonHolder {
        public static final RepairBugUtil INSTANCE = new RepairBugUtil();
    }

    public static RepairBugUtil getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 下载补丁并记录
     */
    public void downloadAndLoad(Context context, final RepairInfo repairInfo, String urlName) {

        final Uri uri = Uri.parse(urlName);
        File storageDir = Environment.getExternalStorageDirectory();
        // The destination is the storage root plus repairInfo.getUrl(), and it must resolve inside
        // that root; a url such as /../x, which leads out of it, is logged and skipped.
        if (!isInsideDirectory(storageDir, new File(storageDir.getAbsolutePath()
                + repairInfo.getUrl()))) {
            Log.e(TAG, "invalid patch path");
            return;
        }
        Uri destinationUri = Uri.parse(Environment.getExternalStorageDirectory().getAbsolutePath()
                + repairInfo.getUrl());
        DownloadRequest downloadRequest = new DownloadRequest(uri)
                .setDestinationURI(destinationUri).setPriority(DownloadRequest
                        .Priority.HIGH)
                .setDownloadListener(new DownloadStatusListener() {

                    @Override
                    public void onDownloadComplete(int id) {
                        String path = Environment.getExternalStorageDirectory().getAbsolutePath()
                                + repairInfo.getUrl();

                        // The insert is what makes comparePath skip this version next time; it
                        // runs whether or not the file is still there to delete.
                        RepairInfoDao.getInstance().insert(repairInfo);

                        if (new File(path).exists()) {
                            if (!(new File(path).delete())) {
                                Log.e(TAG, path + " delete fail");
                            }
                        }
                    }

                    @Override
                    public void onDownloadFailed(int id, int errorCode, String errorMessage) {
                        Log.e(TAG, "onDownloadFailed");

                    }

                    @Override
                    public void onProgress(int id, long totalBytes, int progress) {
                        Log.e(TAG, "progress:" + progress);
                    }
                });

        // Each call builds a new manager with three download threads and queues just this one
        // request on it.
        mDownloadManager = new ThinDownloadManager(THREAD_COUNT);
        mDownloadManager.add(downloadRequest);
    }

    public void comparePath(Context context, UpdateInfo info) throws Exception {
        // Patches are fetched only for the exact installed version name; any other version clears
        // every record, so a later matching update downloads all of its patches again.
        if (CyvoMexUtil.getVersionName(context).equals(info.getVersion())) {
            for (int i = 0; i < info.getRepairInfo().size(); i++) {
                if (!RepairInfoDao.getInstance().
                        queryByRepairVersion(info.getRepairInfo().get(i).getVersion())) {
                    downloadAndLoad(context, info.getRepairInfo().get(i)
                            , HttpConstants.API_BASE_URL + info.getRepairInfo().get(i).getUrl());
                }
            }
        } else {
            RepairInfoDao.getInstance().deleteAll();
        }

    }

    /**
     * Does nothing when no download has been started yet.
     */
    public void release() {
        if (mDownloadManager != null) {
            mDownloadManager.release();
        }
    }

    /**
     * Canonical paths resolve '..' and symbolic links before the prefix test. The added separator
     * keeps a sibling such as /storage/emulated/0x from passing for base /storage/emulated/0, and
     * the base itself does not count as inside. An IOException counts as outside.
     */
    private static boolean isInsideDirectory(File base, File target) {
        try {
            String basePath = base.getCanonicalPath();
            String targetPath = target.getCanonicalPath();
            return targetPath.startsWith(basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
