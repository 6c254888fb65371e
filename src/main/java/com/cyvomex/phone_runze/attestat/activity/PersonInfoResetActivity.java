/*
 * Shows and edits the current user's profile. A PersonInfo arrives as a serializable intent extra,
 * its avatar, nickname and user name fill the views, and the save action in the action bar posts
 * the object back with the trimmed nickname. Tapping the avatar opens an ImageUploadPop, and
 * gallery or camera results come back through onActivityResult to be cropped. The cropped bitmap
 * is shrunk to 96 by 96, shown, and uploaded as a string body. A successful upload writes the
 * returned photo name into the same PersonInfo, so the next save sends it along. The view fields
 * are filled only by ButterKnife.bind in initActionBar, and both request callbacks exist only
 * after initData.
 */
package com.cyvomex.phone_runze.attestat.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.cyjh.util.BitmapUtil;
import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.base.BaseActionbarActivity;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.attestat.model.PersonInfo;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.http.HttpMethods;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.common.widget.CircleImageView;
import com.cyvomex.phone_runze.setting.dialog.LoadingDialog;
import com.cyvomex.phone_runze.setting.popup.ImageUploadPop;

import java.io.File;

/**
 * Description: 个人信息页面
 */
public class PersonInfoResetActivity extends BaseActionbarActivity {

    /**
     * Package-private rather than private so the generated view binder can assign it. This field
     * and the next five stay null until initActionBar binds them.
     */
    LinearLayout mActionBarReturnLinear;

    TextView mActionBarTitleTv;

    TextView mActionBarRightTv;

    CircleImageView mPersonHeadIv;

    TextView mPersonNameTv;

    EditText mPersonNickEt;

    /**
     * The profile being edited: the avatar upload and the save both write into this object, and
     * the save sends all of it.
     */
    private PersonInfo mPersonInfo;

    /**
     * Callback for the avatar upload; it also dismisses the loading dialog.
     */
    private HttpInfo mHttpInfo;

    /**
     * Callback for the profile save, which closes the page when the save succeeds.
     */
    private HttpInfo mUpdateHttpInfo;

    private LoadingDialog mLoadingDialog;

    /**
     * Created lazily by showUploadPop and reused after that.
     */
    private ImageUploadPop mUploadPop;
    private File tempFile;
    private Bitmap bitmap;

    /**
     * 创建方法
     *
     * @param savedInstanceState savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info_reset);
    }

    /**
     * 初始化标题方法
     */
    @Override
    public void initActionBar() {
        // Binding happens here, so every bound field used later depends on this method having run
        // first.
        ButterKnife.bind(this);
        mActionBarTitleTv.setText("个人信息");
        mActionBarRightTv.setVisibility(View.VISIBLE);
        mActionBarRightTv.setText("保存");
        mActionBarReturnLinear.setVisibility(View.VISIBLE);
        mActionBarReturnLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 初始化控件方法
     */
    @Override
    public void initView() {
        // Expects a PersonInfo under Constants.ID_INTENT; the next three lines dereference it, so
        // a missing extra throws here.
        mPersonInfo = (PersonInfo) getIntent().getSerializableExtra(Constants.ID_INTENT);
        CyvoMexUtil.loadImage(mPersonInfo.getImageUrl(), R.mipmap.manage_center_user_head, mPersonHeadIv);
        mPersonNickEt.setText(mPersonInfo.getNick());
        mPersonNameTv.setText(mPersonInfo.getUserName());
    }

    private void showLoadingDialog() {
        // Creates a new non-cancelable dialog for each upload, so the back key does not close it;
        // only the upload callbacks dismiss it.
        mLoadingDialog = new LoadingDialog(PersonInfoResetActivity.this,
                getResources().
                        getString(R.string.image_load_ing));
        mLoadingDialog.setCancelable(false);
        mLoadingDialog.show();
    }

    /**
     * 初始化数据方法
     */
    @Override
    public void initData() {
        mHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Dismisses the dialog first, so it closes whatever the response body holds.
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                try {
                    String result = responseInfo.result;
                    CodeWrapper<String> codeWrapper = HttpUtil.dataSwitch(result, String.class);
                    // a null wrapper means the server returned the quoted photo name directly
                    if (codeWrapper == null) {
                        // Strips the first and last character, the quotes: a body made of abc
                        // wrapped in double quotes stores abc. The extension is fixed to .jpg to
                        // match the file_ext sent with the upload.
                        mPersonInfo.setPhoto(result.substring(1, result.length() - 1));
                        mPersonInfo.setExt(".jpg");
                        ToastUtil.showToast(PersonInfoResetActivity.this, "头像上传成功！");
                    } else {
                        ToastUtil.showToast(PersonInfoResetActivity.this, codeWrapper.getResult().getMsg());
                    }
                } catch (Exception e) {
                    ToastUtil.showToast(PersonInfoResetActivity.this, "网络请求失败！");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A transport failure only closes the dialog and logs the message; the user gets
                // no toast.
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                Log.i("FFF", s);
            }
        });
        mUpdateHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    CodeWrapper<String> codeWrapper = HttpUtil.dataSwitch(responseInfo.result, String.class);
                    // Code 0 means the profile was saved, and the activity then finishes and
                    // returns to the previous screen. Any other code shows the server's message
                    // and keeps the page open.
                    if (codeWrapper.getCode() == 0) {
                        ToastUtil.showToast(PersonInfoResetActivity.this, "修改成功！");
                        finish();
                    } else {
                        ToastUtil.showToast(PersonInfoResetActivity.this, codeWrapper.getResult().getMsg());
                    }
                } catch (Exception e) {
                    ToastUtil.showToast(PersonInfoResetActivity.this, "网络请求失败！");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Transport failures of the save are only logged.
                Log.i("FFF", s);
            }
        });
    }

    /**
     * 初始化监听方法
     */
    @Override
    public void initListener() {
        findViewById(R.id.iv_person_head).setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                showUploadPop();
            }
        });
        mActionBarRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updatePersonData();
            }
        });
    }

    public void updateUserPic(Bitmap bitmap) {
        try {
            // The parameter shadows the bitmap field, so only the local copy is resized, to 96 by
            // 96, before it is shown and uploaded.
            bitmap = BitmapUtil.resizeImage(bitmap, 96, 96);
            mPersonHeadIv
                    .setImageBitmap(bitmap);
            loadUpdateData("temp_photo.jpg",
                    bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updatePersonData() {
        // The trimmed nickname, possibly empty, overwrites the one in mPersonInfo before the whole
        // object is posted.
        String str = mPersonNickEt.getText().toString().trim();
        mPersonInfo.setNick(str);
        HttpMethods.getInstance().postPersonInfo(mUpdateHttpInfo, mPersonInfo);
    }

    private void loadUpdateData(String SdcardPath, Bitmap bitmap) {
        // The dialog is shown before the request, so the user is blocked until mHttpInfo's
        // callbacks dismiss it.
        showLoadingDialog();
        try {
            RequestParams requestParams = new RequestParams();
            // The bitmap goes as a string body field named file, converted by
            // BitmapUtil.convertIconToString, with its extension in file_ext; the session id
            // travels on the query string.
            requestParams.addBodyParameter("file",
                    BitmapUtil.convertIconToString(bitmap));
            requestParams.addBodyParameter("file_ext", ".jpg");
            HttpUtil.postData(this, "https://web.service.example/api/file/upload/base64" +
                            "?sessionId=" + Constants.getSessionId(),
                    mHttpInfo, requestParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == Constants.PHOTO_REQUEST_GALLERY) {
            if (data != null) {
                // A gallery pick carries the chosen image's Uri in data, and that Uri goes
                // straight to cropping.
                Uri uri = data.getData();
                mUploadPop.crop(uri);
            }

        } else if (requestCode == Constants.PHOTO_REQUEST_CAMERA && resultCode == RESULT_OK) {
            // A camera shot is read back from temp_photo.jpg at the external storage root, so the
            // capture must have written there. Without external storage the user gets a toast and
            // nothing is cropped.
            if (ImageUploadPop.hasSdcard()) {
                tempFile = new File(Environment
                        .getExternalStorageDirectory(), "temp_photo.jpg");
                Uri uri = Uri.fromFile(tempFile);
                mUploadPop.crop(uri);
            } else {
                Toast.makeText(PersonInfoResetActivity.this,
                        "未找到存储卡，无法存储照片！", Toast.LENGTH_SHORT)
                        .show();
            }

        } else if (requestCode == Constants.PHOTO_REQUEST_CUT) {
            // The crop result's bitmap is read from the data extra and also kept in the field; a
            // null intent throws inside the try and is only printed.
            try {
                bitmap = (Bitmap) data
                        .getParcelableExtra("data");
                updateUserPic(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The superclass sees every result, including the three handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void showUploadPop() {
        // The popup is anchored to the page's root layout and created once. It is shown only when
        // not already visible, so repeated taps do not stack it.
        if (mUploadPop == null) {
            mUploadPop = new ImageUploadPop(this,
                    findViewById(R.id.ll_person_info_reset));
        }
        if (!mUploadPop.isShowing()) {
            mUploadPop.showPopup();
        }
    }
}
