/*
 * Image upload screen. Tapping the upload text opens an ImageUploadPop, and picture results come
 * back to onActivityResult, which branches on the request code. Each branch turns its result into
 * a Bitmap and passes it to updateUserPic, which shows it in the ImageView and hands it to
 * loadUpdateData. loadUpdateData wraps the encoded image and a file name in a BaseRawInfo request
 * and posts it with mHttpInfo as the callback. onCreate creates that callback in initData before
 * any listener is set. compressBitmap and getSizeOfBitmap are static JPEG-size helpers that work
 * on their own, apart from this flow.
 */
package com.cyvomex.phone_runze.setting.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.cyjh.util.BitmapUtil;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.model.BaseRawInfo;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.login.model.LoginWrapper;
import com.cyvomex.phone_runze.setting.model.ImageInfo;
import com.cyvomex.phone_runze.setting.popup.ImageUploadPop;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class UploadImageActivity extends SherlockFragmentActivity {

    private HttpInfo mHttpInfo;
    private ImageUploadPop mUploadPop;

    /**
     * The camera photo file at the root of external storage. It is reassigned on each camera
     * result.
     */
    private File tempFile;

    /**
     * Request codes that onActivityResult branches on.
     */
    private static final int PHOTO_REQUEST_CAMERA = 1;// 拍照
    private static final int PHOTO_REQUEST_GALLERY = 2;// 从相册中选择
    private static final int PHOTO_REQUEST_CUT = 3;// 结果
    /**
     * File name of the camera photo. It is also the name sent with every upload.
     */
    private static final String PHOTO_FILE_NAME = "temp_photo.jpg";

    private ImageView mImageUploadPic;
    private TextView mTextUploadImage;

    /**
     * initView runs before initTitleBar and initListener so the views they use exist, and initData
     * creates mHttpInfo before any upload can start.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_image);
        initView();
        initTitleBar();
        initData();
        initListener();
    }

    public void initData() {
        // A successful upload response is only logged and parsed. Both result codes fall through
        // without feedback to the user.
        mHttpInfo = new HttpInfo(new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    String data = responseInfo.result;
                    Log.i("FFF", data);
                    CodeWrapper code = HttpUtil.dataSwitch(data, LoginWrapper.class);
                    int codes = code.getCode();
                    switch (codes) {
                        case 0:
                            break;

                        default:
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // String.valueOf turns a null msg into the text "null" before logging.
                Log.i("FFF", String.valueOf(msg));
                Toast.makeText(UploadImageActivity.this, "图片上传失败，请检查网络！",
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void initView() {
        mImageUploadPic = (ImageView) findViewById(R.id.image_upload_pic);
        mTextUploadImage = (TextView) findViewById(R.id.text_upload_image);
    }

    public void initListener() {
        mTextUploadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUploadPop();
            }
        });
    }

    public void initTitleBar() {
        TextView titleTv = (TextView) findViewById(R.id.actionbar_title_iv);
        titleTv.setText("图片上传");
        // Must follow setContentView and come before mActionBarReturnLinear is used, because
        // UploadImageActivity$$ViewBinder fills that field.
        ButterKnife.bind(this);
        mActionBarReturnLinear.setVisibility(View.VISIBLE);
        mActionBarReturnLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UploadImageActivity.this.finish();
            }
        });
    }

    /**
     * Package-private so the binder can assign it directly.
     */
    LinearLayout mActionBarReturnLinear;


    /**
     * Every source is uploaded under PHOTO_FILE_NAME. A null bitmap from a failed load is
     * reported to the user and not uploaded.
     */
    public void updateUserPic(Bitmap bitmap) {
        try {
            if (bitmap == null) {
                Toast.makeText(UploadImageActivity.this, "图片读取失败！",
                        Toast.LENGTH_SHORT).show();
                return;
            }
            mImageUploadPic.setImageBitmap(bitmap);
            loadUpdateData(PHOTO_FILE_NAME, bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadUpdateData(String name, Bitmap bitmap) {
        try {
            // BitmapUtil.convertIconToString turns the bitmap into the string sent in the file
            // field, and addHeader is called on the wrapper before the request is attached.
            // HttpUtil.setRequestParams builds the POST parameters from it. Any exception while
            // building or sending is printed and that upload is dropped.
            BaseRawInfo<ImageInfo> raw = new BaseRawInfo<>();
            raw.addHeader();
            ImageInfo info = new ImageInfo();
            info.setFile(BitmapUtil.convertIconToString(bitmap));
            info.setFilename(name);
            raw.setRequest(info);
            RequestParams requestParams = HttpUtil.setRequestParams(raw);
            String url = "https://web.phone-service.example/api/file/upload/base64?";
            HttpUtil.postData(this, url, mHttpInfo, requestParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is checked only for the camera. A gallery result without data is ignored.
        if (requestCode == PHOTO_REQUEST_GALLERY) {
            if (data != null) {
                updateUserPic(getBitmapFromUri(data.getData()));
            }
        } else if (requestCode == PHOTO_REQUEST_CAMERA) {
            // This branch records tempFile, then shows and uploads the photo taken into it.
            if (ImageUploadPop.hasSdcard()) {
                //获取到临时文件
                tempFile = new File(Environment.getExternalStorageDirectory(),
                        PHOTO_FILE_NAME);
                if (resultCode == RESULT_OK) {
                    updateUserPic(getBitmapFromUri(Uri.fromFile(tempFile)));
                }
            } else {
                Toast.makeText(UploadImageActivity.this, "未找到存储卡，无法存储照片！",
                        Toast.LENGTH_SHORT)
                        .show();
            }
        } else if (requestCode == PHOTO_REQUEST_CUT) {
            try {
                // Reads a Bitmap from the "data" extra into the field bitmap. A null Intent throws
                // here and the catch skips the upload. A missing extra gives null, which
                // updateUserPic reports as a read failure.
                bitmap = data.getParcelableExtra("data");
                updateUserPic(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Passed on to the superclass after handling, so FragmentActivity can still deliver
        // results to its fragments.
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void showUploadPop() {
        // The popup is created once, anchored on linear_upload_image, and shown only when it is
        // not already visible, so repeated taps neither rebuild it nor open a second one.
        if (mUploadPop == null) {
            mUploadPop = new ImageUploadPop(this, findViewById(R.id.linear_upload_image));
        }
        if (!mUploadPop.isShowing()) {
            mUploadPop.showPopup();
        }
    }

    //根据Uri返回Bitmap对象
    private Bitmap getBitmapFromUri(Uri uri) {
        try {
            // Any failure, such as a missing file or an unreadable URI, returns null, and
            // updateUserPic turns that into the read-failure toast.
            return MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Holds the last bitmap taken from a crop result.
     */
    private Bitmap bitmap;

    /**
     * 压缩图片
     * @param src 原图
     * @param maxSize 允许最大值 单位:KB
     * @return
     */
    public static byte[] compressBitmap(Bitmap src, float maxSize){
        if(src==null){
            return null;
        }

        // getSizeOfBitmap reports whole KB, so a 1,900-byte JPEG counts as 1 KB, and this returns
        // null for any maxSize of 1 or more. A null return, here or for a null source, means no
        // compressed bytes were produced.
        if(getSizeOfBitmap(src)<=maxSize){//无需压缩
            return null;
        }

        ByteArrayOutputStream bos = null;
        bos=new ByteArrayOutputStream();
        int quality=100;
        src.compress(Bitmap.CompressFormat.JPEG, quality, bos);

        double i;
        int per=quality;
        // Each pass lowers the JPEG quality by 4 and encodes again at 96, 92, and so on down to 4.
        // When per would reach 0 the loop stops, so the quality-4 bytes are returned even if they
        // still exceed maxSize. That is at most 24 encodes after the first one at quality 100.
        while((i=bos.toByteArray().length/1024f)>maxSize){//如果图片大于maxSize,进行压缩，直到满足maxSize
            per-=4;
            if(per<=0){
                break;
            }
            bos.reset();
            src.compress(Bitmap.CompressFormat.JPEG, per, bos);
        }

        return bos.toByteArray();
    }

    /**
     * bitmap 压缩为JPEG后的大小 单位:KB
     * @param dst
     * @return
     */
    public static long getSizeOfBitmap(Bitmap dst){

        // Encodes at quality 100 only to measure the size, then throws the bytes away. Integer
        // division truncates, so 2,047 bytes gives 1 and 1,023 bytes gives 0.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        dst.compress(Bitmap.CompressFormat.JPEG, 100, out);
        byte[] bytes = out.toByteArray();

        return bytes.length/1024;

    }
}
