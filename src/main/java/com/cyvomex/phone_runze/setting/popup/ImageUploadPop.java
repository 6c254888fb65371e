/*
 * Shows a bottom sheet with camera, gallery and cancel entries over an anchor view and starts the
 * matching system activity for result. Crop is a separate step the caller starts later with a
 * returned Uri. showPopup and showDevicePopup set mIsDevice and build a new PopupWindow on each
 * call. In device mode the camera entry first asks for camera and storage permissions and keeps
 * the sheet open when either is missing. Every launch goes through start, which shows a toast when
 * no app handles the intent, and any dismissal restores full window alpha.
 */
package com.cyvomex.phone_runze.setting.popup;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.cyjh.util.ToastUtil;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;

import java.io.File;

/**
 * 选择图片：拍照或从相册选取，然后裁剪。
 * Results come back to the activity's onActivityResult: PHOTO_REQUEST_CAMERA (1) with the photo
 * in external storage / PHOTO_FILE_NAME, PHOTO_REQUEST_GALLERY (2) with the picked Uri in
 * getData(), PHOTO_REQUEST_CUT (3) with the cropped Bitmap in the "data" extra.
 */
public class ImageUploadPop {

    /**
     * Request code of the camera permissions in device mode; the activity's
     * onRequestPermissionsResult calls camera() and dismissPopup() when they are granted.
     */
    public static final int PERMISSION_REQUEST_CAMERA = 1;

    private Activity mActivity;
    /**
     * View the popup is shown over.
     */
    private View mAnchor;
    private int mFlag;
    /**
     * Window from the latest show; isShowing and dismissPopup check it for null before the first
     * show.
     */
    private PopupWindow mPopupWindow;
    /**
     * Device mode asks for the camera permissions before shooting.
     */
    private boolean mIsDevice;

    public ImageUploadPop(Activity activity, View anchor) {
        this(activity, anchor, 0);
    }

    public ImageUploadPop(Activity activity, View anchor, int flag) {
        mActivity = activity;
        mAnchor = anchor;
        mFlag = flag;
        // The camera and crop intents carry file Uris, as the callers build them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // An empty VmPolicy turns off StrictMode's VM checks for the whole process, so from
            // Android N on, file Uris in intents don't throw FileUriExposedException.
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        }
    }

    /**
     * 头像：拍照或相册
     */
    public void showPopup() {
        // Normal mode opens the camera without checking permissions.
        mIsDevice = false;
        show();
    }

    /**
     * 设备、故障照片：拍照前先申请相机与存储权限
     */
    public void showDevicePopup() {
        // Device mode makes the camera entry check permissions first.
        mIsDevice = true;
        show();
    }

    private void show() {
        View popupView = View.inflate(mActivity, R.layout.popup_image_upload_layout, null);
        popupView.findViewById(R.id.tv_image_upload_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet stays up while permissions are asked; outside device mode the camera
                // starts with no check.
                if (mIsDevice && !hasCameraPermissions()) {
                    ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CAMERA);
                    return;
                }
                camera();
                dismissPopup();
            }
        });
        popupView.findViewById(R.id.tv_image_upload_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gallery();
                dismissPopup();
            }
        });
        View.OnClickListener cancel = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        };
        popupView.findViewById(R.id.tv_image_upload_cancel).setOnClickListener(cancel);
        // The outside area shares the cancel action, so a tap above the sheet closes it.
        popupView.findViewById(R.id.view_image_upload_outside).setOnClickListener(cancel);

        // MATCH_PARENT both ways covers the whole window, which is what lets the outside view
        // catch taps.
        mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setAnimationStyle(R.style.AnimPop);
        mPopupWindow.setFocusable(true);
        // 设置background后setFocusable才有效
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Callers dim the window when they show the popup.
                CyvoMexUtil.setBackgroundAlpha(mActivity, 1.0f);
            }
        });
        // Gravity.BOTTOM with zero offsets places the sheet at the bottom of the anchor's window.
        mPopupWindow.showAtLocation(mAnchor, Gravity.BOTTOM, 0, 0);
    }

    private boolean hasCameraPermissions() {
        // Both permissions are needed; if either is missing, both are requested.
        return ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isShowing() {
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    public void dismissPopup() {
        // Calling this before any show or after a dismissal does nothing.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * 拍照，照片存于外部存储根目录的 temp_photo.jpg
     */
    public void camera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Without mounted storage, no EXTRA_OUTPUT is set, so the camera returns a small thumbnail
        // in its result and the file is not written.
        if (hasSdcard()) {
            File file = new File(Environment.getExternalStorageDirectory(), Constants.PHOTO_FILE_NAME);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        }
        start(intent, Constants.PHOTO_REQUEST_CAMERA);
    }

    /**
     * 从相册选取
     */
    public void gallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        // Any image MIME type may be picked; the chosen Uri arrives in the result's data.
        intent.setType("image/*");
        start(intent, Constants.PHOTO_REQUEST_GALLERY);
    }

    /**
     * 裁剪头像（JPEG）
     */
    public void crop(Uri uri) {
        crop2(uri, "JPEG");
    }

    /**
     * 裁剪图片，format 为 "PNG" 或 "JPEG"；结果 Bitmap 在 "data" 中返回
     */
    public void crop2(Uri uri, String format) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // Read access to the Uri is granted so the crop app can open it.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        // A 1:1 aspect ratio with 250 by 250 output gives a square image 250 pixels on each side.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 250);
        intent.putExtra("outputY", 250);
        intent.putExtra("outputFormat", format);
        intent.putExtra("noFaceDetection", true);
        // return-data asks for the Bitmap itself in the "data" extra instead of a file.
        intent.putExtra("return-data", true);
        start(intent, Constants.PHOTO_REQUEST_CUT);
    }

    private void start(Intent intent, int requestCode) {
        try {
            // The request code tells the activity's onActivityResult which step answered.
            mActivity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast(mActivity, "没有可用的应用");
        }
    }

    /**
     * 是否有外部存储
     */
    public static boolean hasSdcard() {
        // Only MEDIA_MOUNTED counts, so read-only storage gives false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
