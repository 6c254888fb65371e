/*
 * Offers a newer version described by UpdateInfo in a dialog without a title. Later stores the
 * version as a number in the config_manage_file preferences and closes. Now makes sure storage
 * write permission is granted first: if it isn't, the permission is requested, the dialog stays
 * open and nothing downloads. Only a later tap with the permission granted starts the download and
 * closes the dialog. The dialog keeps no state of its own after it is dismissed.
 */
package com.cyvomex.phone_runze.setting.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.utils.DownLoadUtil;
import com.cyvomex.phone_runze.setting.model.UpdateInfo;

/**
 * 版本更新: "later" ignores this version on the main screen, "now" downloads the APK (after the
 * storage permission, whose grant the main screen handles with request code 1).
 */
public class CheckVersionDialog extends Dialog {

    private Activity mActivity;
    private UpdateInfo mUpdateInfo;
    private TextView mNewVersionNameTv;
    private TextView mLaterUpdateTv;
    private TextView mNowUpdateTv;

    public CheckVersionDialog(Activity activity, UpdateInfo updateInfo) {
        super(activity, R.style.NoTitleDialog);
        this.mActivity = activity;
        this.mUpdateInfo = updateInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_check_version_layout);
        mNewVersionNameTv = (TextView) findViewById(R.id.new_version_name_tv);
        mLaterUpdateTv = (TextView) findViewById(R.id.later_update_tv);
        mNowUpdateTv = (TextView) findViewById(R.id.now_update_tv);
        // E.g. version "12" shows 发现新版本（12），是否更新？.
        mNewVersionNameTv.setText("发现新版本（" + mUpdateInfo.getVersion() + "），是否更新？");
        mLaterUpdateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The main screen skips the prompt for the version stored here.
                try {
                    // Integer.valueOf needs a plain integer such as "12"; a value like "1.2"
                    // throws, nothing is stored, and the dialog still closes.
                    mActivity.getSharedPreferences("config_manage_file", Context.MODE_PRIVATE).edit()
                            .putInt("ignore_version_id", Integer.valueOf(mUpdateInfo.getVersion())).apply();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                dismiss();
            }
        });
        mNowUpdateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returning after the request leaves the dialog open, so this tap downloads
                // nothing.
                if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(mActivity,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    return;
                }
                // The download address is passed along with the app name from resources.
                DownLoadUtil.appDownLoad(mUpdateInfo.getDownload(), mActivity.getResources().getString(R.string.app_name));
                dismiss();
            }
        });
    }
}
