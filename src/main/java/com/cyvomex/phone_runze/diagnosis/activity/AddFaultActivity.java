/*
 * Screen for creating a fault record from a name, a description and uploaded photos; the plus icon
 * is hidden once three photos are held. Tapping the plus icon opens ImageUploadPop. Camera or
 * gallery results return through onActivityResult, are cropped, then compressed and uploaded by
 * postUploadfile. Each returned URL is stored in mImageUrls and shown as a thumbnail by
 * setKeyPointImage. saveFault posts the name, the content and that URL list, and the save callback
 * built in initData closes the screen when the server returns code 0.
 */
package com.cyvomex.phone_runze.diagnosis.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.beltato.core.utils.ScreenUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.app.Global;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.constants.HttpConstants;
import com.cyvomex.phone_runze.common.http.HttpMethods;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateActivity;
import com.cyvomex.phone_runze.common.model.BaseRawInfo;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.server.condition.model.PostFaultInfo;
import com.cyvomex.phone_runze.setting.dialog.LoadingDialog;
import com.cyvomex.phone_runze.setting.popup.ImageUploadPop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddFaultActivity extends BaseLoadStateActivity {
    LinearLayout mActionbarReturnLinear;//返回键
    TextView mActionbarTitleTv;//标题
    TextView mActionbarRightTv;//保存
    EditText mFaultNameEt;//故障名称
    EditText mFaultContentEt;//故障描述
    LinearLayout mPhotoContainerLinear;//图片容器
    ImageView mUploadPhotoIv;//上传图片加号图标

    private LoadingDialog mLoadingDialog;//加载中提示
    private ImageUploadPop mUploadPop;
    /**
     * Image format passed to crop2 and to the upload. onActivityResult sets it to "PNG" or "JPEG"
     * before the cropped image is uploaded.
     */
    private String type = "";//图片类型
    private Bitmap bitmap;
    /**
     * Server URLs of uploaded photos in the order they were added. saveFault sends this list as
     * the images, and deleting a thumbnail removes its entry.
     */
    private List<String> mImageUrls = new ArrayList<String>();
    /**
     * Both callbacks are created in initData, and saveFault and postUploadfile pass them to their
     * requests, so initData has to run before either is used.
     */
    private HttpInfo mUploadHttpInfo;//图片上传
    private HttpInfo mSaveHttpInfo;//保存故障

    /**
     * 加载布局
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_fault);
    }

    @Override
    public View getContentView() {
        // The layout is set with setContentView in onCreate, not returned from this method.
        return null;
    }

    /**
     * actionbar设置
     */
    @Override
    public void initActionBar() {
        // Binding has to happen here because every view field used below, and in initListener,
        // stays null until ButterKnife.bind fills it through the generated view binder.
        ButterKnife.bind(this);
        mActionbarReturnLinear.setVisibility(View.VISIBLE);
        mActionbarTitleTv.setText("新建故障");
        mActionbarRightTv.setVisibility(View.VISIBLE);
        mActionbarRightTv.setText("保存");

        mActionbarReturnLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mActionbarRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveFault();
            }
        });
    }

    /**
     * 保存故障
     */
    private void saveFault() {
        // Both inputs are trimmed, so input made only of spaces counts as empty and stops the save
        // with a toast.
        String name = mFaultNameEt.getText().toString().trim();
        String content = mFaultContentEt.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast(this, "请输入故障名称");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast(this, "请输入故障内容");
            return;
        }
        // The request body is a BaseRawInfo with header fields added and the PostFaultInfo as its
        // request. An empty mImageUrls is sent when no photo was uploaded. An exception while
        // building or posting is only printed, so the user sees no message.
        try {
            BaseRawInfo baseRawInfo = new BaseRawInfo();
            baseRawInfo.addHeader();
            PostFaultInfo postFaultInfo = new PostFaultInfo();
            postFaultInfo.setName(name);
            postFaultInfo.setContent(content);
            postFaultInfo.setImage(mImageUrls);
            baseRawInfo.setRequest(postFaultInfo);
            RequestParams params = HttpUtil.setRequestParams(baseRawInfo);
            HttpUtil.postData(this, HttpConstants.API_SAVE_REPAIR_ORDER, mSaveHttpInfo, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // Code 0 in the parsed response means the fault was saved and the activity closes. Any
        // other code shows the message carried in the wrapper's result.
        mSaveHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                CodeWrapper<String> wrapper = HttpUtil.dataSwitch(responseInfo.result, String.class);
                if (wrapper.getCode() == 0) {
                    ToastUtil.showToast(AddFaultActivity.this, "保存成功");
                    finish();
                } else {
                    ToastUtil.showToast(AddFaultActivity.this, wrapper.getResult().getMsg());
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                ToastUtil.showToast(AddFaultActivity.this, "保存失败");
            }
        });
        mUploadHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    // The upload response is parsed with dataSwitchList, and its data is cast to
                    // String as the image URL. A parse or cast failure is caught and shown with
                    // the same load-failure toast as a nonzero code.
                    CodeWrapper result = HttpUtil.dataSwitchList(responseInfo.result, String.class);
                    if (result.getCode() == 0) {
                        //路径返回成功
                        String imageUrl = (String) result.getData();
                        setKeyPointImage(imageUrl);
                    } else {
                        ToastUtil.showToast(AddFaultActivity.this, Global.getApplication().getString(R.string.image_load_fail));
                    }
                } catch (Exception e) {
                    ToastUtil.showToast(AddFaultActivity.this, Global.getApplication().getString(R.string.image_load_fail));
                    e.printStackTrace();
                }

                // The loading dialog opened by postUploadfile is dismissed after the result is
                // handled, on success as well as on error.
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
                ToastUtil.showToast(AddFaultActivity.this, Global.getApplication().getString(R.string.image_load_fail));
            }
        });
    }

    /**
     * 加载要保存的图片
     * @param imageUrl
     */
    public void setKeyPointImage(final String imageUrl) {
        // The URL is added before the icon visibility is chosen. With three or more URLs the plus
        // icon is hidden; for example, going from two URLs to three hides it.
        mImageUrls.add(imageUrl);
        if (mImageUrls.size() >= 3) {
            mUploadPhotoIv.setVisibility(View.GONE);
        } else {
            mUploadPhotoIv.setVisibility(View.VISIBLE);
        }
        // Each photo gets its own inflated item, and a long press on its thumbnail reveals that
        // item's delete icon.
        final View childView = LayoutInflater.from(this).inflate(R.layout.item_add_fault_photo, null);
        ImageView uploadPhotoIv = (ImageView) childView.findViewById(R.id.iv_upload_photo);
        final ImageView mDeletePhotoIv = (ImageView) childView.findViewById(R.id.iv_delete_photo);
        // The thumbnail size is 80 dp converted to pixels for the current screen density.
        int size = ScreenUtil.dip2px(this, 80);
        CyvoMexUtil.loadImage(imageUrl, size, R.mipmap.img_load_fail, uploadPhotoIv);
        uploadPhotoIv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                mDeletePhotoIv.setVisibility(View.VISIBLE);
                return true;
            }
        });
        mDeletePhotoIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes this item's view and its URL. List.remove drops only the first equal
                // entry, so a duplicate URL leaves one copy in the list. The check that follows
                // shows the plus icon again, for example when the count drops from three to two.
                mPhotoContainerLinear.removeView(childView);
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
    public void initView() {

    }

    /**
     * 设置监听
     */
    @Override
    public void initListener() {
        // Uses mUploadPhotoIv, which is bound only in initActionBar, so this method must run after
        // it.
        mUploadPhotoIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUploadPop();
            }
        });
    }

    @Override
    public void invalidateViews() {

    }

    @Override
    public void loadData() {

    }


    /**
     * 权限申请结果
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the camera request code is handled here. When permission is granted, the pop starts
        // the camera and closes; otherwise a toast asks the user to enable the permission in the
        // phone settings.
        if (requestCode == ImageUploadPop.PERMISSION_REQUEST_CAMERA) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mUploadPop.camera();
                mUploadPop.dismissPopup();
            } else {
                ToastUtil.showToast(this, "您拒绝了读写SD卡权限，可在手机设置中开启");
            }
        }
    }

    /**
     * 跳转到裁剪图片
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For camera and gallery results the pop is rebuilt when it is null, so the crop2 calls
        // below have an object to work on.
        if (null == mUploadPop && (requestCode == Constants.PHOTO_REQUEST_CAMERA || requestCode == Constants.PHOTO_REQUEST_GALLERY)) {
            mUploadPop = new ImageUploadPop(this, mUploadPhotoIv, 0);
        }
        // Gallery results are handled whenever data is present. A URI ending in .png is cropped as
        // PNG and any other as JPEG, and type records that choice for the later upload.
        if (requestCode == Constants.PHOTO_REQUEST_GALLERY) {
            if (data != null) {
                Uri uri = data.getData();
                if (uri.toString().endsWith(".png")) {
                    mUploadPop.crop2(uri, "PNG");
                    type = "PNG";
                } else {
                    mUploadPop.crop2(uri, "JPEG");
                    type = "JPEG";
                }
            }
        } else if (requestCode == Constants.PHOTO_REQUEST_CAMERA && resultCode == RESULT_OK) {
            if (ImageUploadPop.hasSdcard()) {
                Uri imageUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg"));
                type = "JPEG";
                mUploadPop.crop2(imageUri, "JPEG");
            } else {
                Toast.makeText(this, "未找到存储卡，无法存储照片！",
                        Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == Constants.PHOTO_REQUEST_CUT) {
            // The crop result carries the bitmap in the "data" extra. It is compressed by
            // compressByQuality with 1000 and then uploaded. Any exception, including one from
            // null data, is caught and only printed.
            try {
                bitmap = data.getParcelableExtra("data");
                //上传图片到服务器
                postUploadfile(CyvoMexUtil.compressByQuality(bitmap, 1000));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The base class receives every result after this screen's own handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 显示图片选择pop
     */
    public void showUploadPop() {
        // The pop is created on first use and then reused. It opens only when it is not already
        // showing, and the window background is dimmed to 0.8 alpha.
        if (null == mUploadPop) {
            mUploadPop = new ImageUploadPop(this, mUploadPhotoIv, 0);
        }
        if (!mUploadPop.isShowing()) {
            mUploadPop.showDevicePopup();
            CyvoMexUtil.setBackgroundAlpha(this, 0.8f);
        }
    }
    /**
     * 上传图片
     * @param bitmap
     */
    public void postUploadfile(Bitmap bitmap) {
        // The dialog is shown before the request starts and is dismissed in either mUploadHttpInfo
        // callback. The upload uses the type chosen in onActivityResult.
        showLoadingDialog();
        HttpMethods.getInstance().uploadfile(mUploadHttpInfo, bitmap, type);
    }

    /**
     * 显示加载中
     */
    private void showLoadingDialog() {
        // A new dialog that cannot be cancelled is created on every call and replaces the stored
        // reference, so the user cannot dismiss it while an upload runs.
        mLoadingDialog = new LoadingDialog(this, getResources().getString(R.string.image_load_ing));
        mLoadingDialog.setCancelable(false);
        mLoadingDialog.show();
    }

}
