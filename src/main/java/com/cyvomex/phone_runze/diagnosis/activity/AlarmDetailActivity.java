/*
 * Shows the details of one alarm and lets the user attach up to three photos to its handling
 * result. After ButterKnife binds the views in initActionBar, initView switches sections on the
 * isHandled and isPatrol flags, initData builds the upload callback, and initListener wires the
 * add-photo button to an ImageUploadPop. A picked or captured image is cropped in
 * onActivityResult, then compressed and uploaded by postUploadfile. The URL the server returns is
 * added by setKeyPointImage as a removable thumbnail. mImageUrls, mUploadPop, type and
 * mLoadingDialog are the state these steps share.
 */
package com.cyvomex.phone_runze.diagnosis.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.beltato.core.utils.ScreenUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.app.Global;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.http.HttpMethods;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateActivity;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.setting.dialog.LoadingDialog;
import com.cyvomex.phone_runze.setting.popup.ImageUploadPop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AlarmDetailActivity extends BaseLoadStateActivity {

    LinearLayout mActionbarReturnLinear;

    TextView mActionbarTitleTv;

    TextView mAlarmNameTv;

    TextView mAlarmStateTv;

    TextView mAlarmTimeTv;

    TextView mAlarmTypeTv;

    LinearLayout mAlarmContentLinear;

    TextView mAlarmContentTv;

    LinearLayout mPicturesLinear;

    LinearLayout mPictureContainerLinear;

    TextView mResultTitleTv;

    LinearLayout mHandleResultLinear;

    TextView mHandlePersonTv;

    TextView mHandleTimeTv;

    TextView mHandleResultTv;

    LinearLayout mInputResultLinear;

    EditText mHandleResultEt;

    RelativeLayout mFinishHandleRl;

    LinearLayout mPhotoContainerLinear;

    ImageView mUploadPhotoIv;

    /**
     * With these initial values the screen opens in the unhandled form, with input and finish
     * controls shown, and in the patrol form, with alarm content and pictures shown.
     */
    private boolean isHandled = false;
    private boolean isPatrol = true;

    private Bitmap bitmap;
    private ImageUploadPop mUploadPop;
    /**
     * Holds the image format, "PNG" or "JPEG", chosen in onActivityResult and passed both to the
     * crop and to the upload. It stays empty until an image result arrives.
     */
    private String type = "";
    private LoadingDialog mLoadingDialog;

    /**
     * Holds the URLs of uploaded photos in upload order. Its size decides whether the add-photo
     * button is visible.
     */
    private List<String> mImageUrls = new ArrayList<>();

    /**
     * Request holder whose callback turns the upload response into a thumbnail. It is built in
     * initData, so initData must run before any upload.
     */
    private HttpInfo mUploadHttpInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_detail);
    }
    /**
     * Returns the alarm detail root from activity_alarm_detail as the content region for the base
     * class.
     */
    @Override
    public View getContentView() {
        return findViewById(R.id.ll_alarm_detail);
    }

    @Override
    public void initActionBar() {
        // Binding happens here, so every view field is null until initActionBar runs. The other
        // hooks that touch views depend on this call coming first.
        ButterKnife.bind(this);
        mActionbarTitleTv.setText("报警详情");
        mActionbarReturnLinear.setVisibility(View.VISIBLE);
        mActionbarReturnLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void invalidateViews() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {
        if (isHandled) {
            mResultTitleTv.setVisibility(View.VISIBLE);
            mHandleResultLinear.setVisibility(View.VISIBLE);
            mInputResultLinear.setVisibility(View.GONE);
            mFinishHandleRl.setVisibility(View.GONE);
        } else {
            mResultTitleTv.setVisibility(View.GONE);
            mHandleResultLinear.setVisibility(View.GONE);
            mInputResultLinear.setVisibility(View.VISIBLE);
            mFinishHandleRl.setVisibility(View.VISIBLE);
        }

        if (isPatrol) {
            mAlarmContentLinear.setVisibility(View.VISIBLE);
            mPicturesLinear.setVisibility(View.VISIBLE);
        } else {
            mAlarmContentLinear.setVisibility(View.GONE);
            mPicturesLinear.setVisibility(View.GONE);
        }

        // Fills the picture area with three placeholder items that show the nameplate background
        // image. Each call inflates and appends a new item.
        for (int i = 0; i < 3; i++) {
            addPictures();
        }
    }

    private void addPictures() {
        View view = LayoutInflater.from(this).inflate(R.layout.item_add_fault_photo, null);
        ImageView imageView = (ImageView)view.findViewById(R.id.iv_upload_photo);
        imageView.setImageResource(R.mipmap.nameplate_equipment_bg);
        mPictureContainerLinear.addView(view);
    }

    @Override
    public void initData() {
        mUploadHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    // HttpUtil parses the response into a CodeWrapper. Code 0 means the data is
                    // the stored image URL. Any other code, or a parse exception, ends in the same
                    // image_load_fail toast.
                    CodeWrapper codeWrapper = HttpUtil.dataSwitchList(responseInfo.result, String.class);
                    if (codeWrapper.getCode() == 0) {
                        String imageUrl = (String) codeWrapper.getData();
                        setKeyPointImage(imageUrl);
                    } else {
                        ToastUtil.showToast(AlarmDetailActivity.this, Global.getApplication().getString(R.string.image_load_fail));
                    }
                } catch (Exception e) {
                    ToastUtil.showToast(AlarmDetailActivity.this, Global.getApplication().getString(R.string.image_load_fail));
                    e.printStackTrace();
                }

                // The dialog is dismissed after either branch, so a bad response still clears the
                // non-cancelable loading state.
                if (mLoadingDialog != null)
                    mLoadingDialog.dismiss();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                if (mLoadingDialog != null)
                    mLoadingDialog.dismiss();
                ToastUtil.showToast(AlarmDetailActivity.this, Global.getApplication().getString(R.string.image_load_fail));
            }
        });

    }

    public void setKeyPointImage(String imageUrl) {
        mImageUrls.add(imageUrl);
        // Three URLs is the cap. For example, the third successful upload makes the size 3 and
        // hides the add button, and deleting one brings the size back to 2 and shows the button
        // again.
        if (mImageUrls.size() >= 3) {
            mUploadPhotoIv.setVisibility(View.GONE);
        } else {
            mUploadPhotoIv.setVisibility(View.VISIBLE);
        }

        // Each thumbnail is its own inflated item. The listeners below capture this item and this
        // URL, so deletion removes exactly this one.
        final View childView = LayoutInflater.from(AlarmDetailActivity.this).inflate(R.layout.item_add_fault_photo, null);
        final ImageView uploadPhotoIv = (ImageView) childView.findViewById(R.id.iv_upload_photo);
        final ImageView mDeletePhotoIv = (ImageView) childView.findViewById(R.id.iv_delete_photo);
        // Loads the URL into the thumbnail at 80 dp converted to pixels, falling back to the
        // img_load_fail image.
        CyvoMexUtil.loadImage(imageUrl, ScreenUtil.dip2px(AlarmDetailActivity.this, 80), R.mipmap.img_load_fail,uploadPhotoIv);
        uploadPhotoIv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mDeletePhotoIv.setVisibility(View.VISIBLE);
                return true;
            }
        });
        mDeletePhotoIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPhotoContainerLinear.removeView(childView);
                // List.remove(Object) drops the first equal string, so even with duplicate URLs
                // the count falls by exactly one.
                mImageUrls.remove(imageUrl);
                if (mImageUrls.size() >= 3) {
                    mUploadPhotoIv.setVisibility(View.GONE);
                } else {
                    mUploadPhotoIv.setVisibility(View.VISIBLE);
                }
            }
        });
        mPhotoContainerLinear.addView(childView);
    }


    @Override
    public void initListener() {
        mFinishHandleRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        mUploadPhotoIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUploadPop();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode){
            // The camera action runs only when the first grant result is PERMISSION_GRANTED, and
            // the popup is closed after it.
            case ImageUploadPop.PERMISSION_REQUEST_CAMERA:
                if ((grantResults.length > 0)
                        && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    mUploadPop.camera();
                    mUploadPop.dismissPopup();
                } else {
                    ToastUtil.showToast(AlarmDetailActivity.this, "您拒绝了读写SD卡权限，可在手机设置中开启");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Creates the popup here if it does not exist yet, since both the gallery and camera
        // branches call crop2 on it.
        if (null == mUploadPop && (requestCode == Constants.PHOTO_REQUEST_CAMERA || requestCode == Constants.PHOTO_REQUEST_GALLERY)) {
            mUploadPop = new ImageUploadPop(this, mUploadPhotoIv, 0);
        }
        if (requestCode == Constants.PHOTO_REQUEST_GALLERY) {  //裁剪相册图片
            if (data != null) {
                Uri uri = data.getData();
                // The format follows the URI suffix: a URI ending in ".png" is cropped and later
                // uploaded as PNG, and anything else as JPEG.
                if (uri.toString().endsWith(".png")) {
                    mUploadPop.crop2(uri, "PNG");
                    type = "PNG";
                } else {
                    mUploadPop.crop2(uri, "JPEG");
                    type = "JPEG";
                }
            }
        } else if (requestCode == Constants.PHOTO_REQUEST_CAMERA && resultCode == RESULT_OK) {  //裁剪拍照
            if (ImageUploadPop.hasSdcard()) {
                // The camera branch reads the photo from temp_photo.jpg in external storage, so it
                // is always cropped and uploaded as JPEG.
                File file = new File(Environment.getExternalStorageDirectory(),
                        "temp_photo.jpg");
                Uri uri = Uri.fromFile(file);               //拍照后的图片
                type = "JPEG";
                mUploadPop.crop2(uri, "JPEG");
            } else {
                Toast.makeText(AlarmDetailActivity.this, "未找到存储卡，无法存储照片！",
                        Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == Constants.PHOTO_REQUEST_CUT) {   //回传裁剪后的图片
            try {
                // The cropped image arrives as a Bitmap in the "data" extra and is compressed with
                // the limit 1000 before upload. Any exception here is only printed, so a failed
                // crop result ends without a toast.
                bitmap = data.getParcelableExtra("data");
                postUploadfile(CyvoMexUtil.compressByQuality(bitmap, 1000));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The base class receives every result, after the branches above have run.
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void showUploadPop() {
        if(mUploadPop==null){
            mUploadPop = new ImageUploadPop(this,mUploadPhotoIv,0);
        }
        // The popup is shown only when it is not already showing, and the window background is set
        // to 0.8 alpha while it opens.
        if (!mUploadPop.isShowing()) {
            mUploadPop.showDevicePopup();
            CyvoMexUtil.setBackgroundAlpha(this,0.8f);
        }
    }


    /**
     * 上传图片
     *
     * @param bitmap
     */
    public void postUploadfile(Bitmap bitmap) {
        // The dialog is shown before the request starts, and either callback built in initData
        // dismisses it.
        showLoadingDialog();
        HttpMethods.getInstance().uploadfile(mUploadHttpInfo, bitmap, type);
    }

    /**
     * 显示上传图片的加载对话框
     */
    private void showLoadingDialog() {
        // A new non-cancelable dialog is created on each call and replaces the previous reference
        // held in mLoadingDialog.
        mLoadingDialog = new LoadingDialog(AlarmDetailActivity.this,
                getResources().getString(R.string.image_load_ing));
        mLoadingDialog.setCancelable(false);
        mLoadingDialog.show();
    }
}
