/*
 * Settings screen. onCreate builds the title bar, finds the option rows and wires their click
 * handlers, then creates the two HTTP callbacks and shows the current cache size. The
 * version-check row sends a request whose callback compares the server version with the installed
 * one and closes the loading dialog. The exit row opens a UserExitDialog, and the sign-out
 * callback later reads that dialog from a field. The clear-cache row opens an inner confirmation
 * dialog that deletes the cache directories on a background thread. A Handler and a JPush tag
 * callback work together through MSG_SET_TAGS to resend tags when JPush returns result code 6002.
 */
package com.cyvomex.phone_runze.setting.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.http.HttpMethods;
import com.cyvomex.phone_runze.common.manage.ActivityManager;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.common.utils.TipUtil;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.setting.dialog.CheckVersionDialog;
import com.cyvomex.phone_runze.setting.dialog.LoadingDialog;
import com.cyvomex.phone_runze.setting.dialog.UserExitDialog;
import com.cyvomex.phone_runze.setting.model.UpdateInfo;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SettingActivity extends FragmentActivity {

    /**
     * Response callbacks created in initData. Both stay null until onCreate has run, so signOut
     * and loadVersionData depend on that order.
     */
    private HttpInfo mSignOutHttpInfo;
    private HttpInfo mCheckVersionHttpInfo;

    /**
     * Reassigned on every tap of the exit row. The sign-out success callback hands it to
     * TipUtil.userExit, so that call gets whichever dialog was opened last.
     */
    private UserExitDialog mUserExitDialog;

    private RelativeLayout mUserChangePwdRl;// 修改密码
    private RelativeLayout mUserCheckVersionRl;// 检查版本更新
    private RelativeLayout mUserCleanCacheRl;// 清除缓存
    private RelativeLayout mUserUploadImageRl;// 图片上传
    private RelativeLayout mUserExitRl;// 退出
    private TextView mUserCleanCacheSize;//缓存大小

    /**
     * The what value of the retry messages. handleMessage does not check it and treats every
     * message's obj as the tag Set.
     */
    private static final int MSG_SET_TAGS = 1001;
    /**
     * Loading dialog for the version check. It is non-cancelable, so only the two version
     * callbacks dismiss it.
     */
    private LoadingDialog mCheckVersionDialog;

    /**
     * Total cache size in bytes from the last countCache run. If counting throws, the field keeps
     * its previous value, which starts at 0.
     */
    long size;

    /**
     * Receives results of the JPush setAliasAndTags calls made here and by mHandler. Code 0 and
     * every code other than 6002 are ignored. Code 6002 hands the same tag set back to mHandler,
     * so each further 6002 schedules another retry. The reference to mHandler works even though
     * that field is declared later, because it is read only when gotResult runs, after
     * construction.
     */
    private final TagAliasCallback mTagsCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {

            switch (code) {
                case 0:

                    break;
                case 6002:
                    // 设置超时，10秒后重试
                    mHandler.sendMessageDelayed(
                            mHandler.obtainMessage(MSG_SET_TAGS, tags), 1000 * 10);
                    break;
            }
        }
    };

    /**
     * Order matters. initTitleBar binds views after setContentView, initListener needs the rows
     * that initView finds, and initData ends with countCache, which writes to mUserCleanCacheSize.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_layout);
        ActivityManager.getInstance().addActivity(this);
        initTitleBar();
        initView();
        initListener();
        initData();
    }

    /**
     * Filled by SettingActivity$$ViewBinder in initTitleBar. It stays package-private because the
     * binder assigns it directly.
     */
    LinearLayout mActionBarReturnLinear;

    /**
     * 初始化View
     */
    public void initView() {
        mUserChangePwdRl = (RelativeLayout) findViewById(R.id.user_changepasswd_rl);
        mUserCheckVersionRl = (RelativeLayout) findViewById(R.id.user_check_version_rl);
        mUserCleanCacheRl = (RelativeLayout) findViewById(R.id.user_clean_cache_rl);
        mUserUploadImageRl = (RelativeLayout) findViewById(R.id.user_upload_image_rl);
        mUserExitRl = (RelativeLayout) findViewById(R.id.user_exit_rl);
        mUserCleanCacheSize = (TextView) findViewById(R.id.user_clean_cache_size);
    }

    /**
     * 设置监听
     */
    public void initListener() {

        mUserChangePwdRl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(SettingActivity.this, ChangePwdActivity.class);
                startActivity(intent);
            }
        });

        /** 检查版本更新 **/
        mUserCheckVersionRl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The request is sent before the loading dialog exists. Both response callbacks
                // dismiss the dialog that showLoadingDialog assigns next to mCheckVersionDialog,
                // so the dialog stays up until the server answers or the request fails.
                loadVersionData();
                showLoadingDialog();
            }
        });

        /** 用户退出 **/
        mUserExitRl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // A new dialog is built on every tap and stored in the field that the sign-out
                // callback reads.
                mUserExitDialog = new UserExitDialog(SettingActivity.this);
                mUserExitDialog.show();
            }
        });

        mUserUploadImageRl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivity.this, UploadImageActivity.class));
            }
        });

        /** 清除缓存 **/
        mUserCleanCacheRl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // CleanCacheDialog is an inner class, so it can reach this activity and its
                // cache-size label.
                new CleanCacheDialog(SettingActivity.this).show();
            }
        });
    }

    /**
     * 清除缓存
     *
     * @param context
     */
    public static void cleanExternalCache(Context context) {
        // Removes the cache directories themselves, not just their contents. deleteDir skips a
        // null directory, and getExternalCacheDir returns null when external storage is
        // unavailable.
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    /**
     * 删除目录下所有文件
     *
     * @param dir
     */
    private static void deleteFilesByDirectory(File dir) {
        if (dir != null && dir.exists() && dir.isDirectory()) {
            for (File item : dir.listFiles()) {
                item.delete();
            }
        }
    }

    /**
     * 删除目录
     *
     * @param dir
     */
    public static void deleteDir(File dir) {
        // Works depth first: files are deleted, subdirectories are emptied recursively, and only
        // then is dir itself removed, because File.delete cannot remove a directory that still has
        // entries. The results of delete are ignored, so a file that cannot be removed stays, and
        // so does every directory above it.
        if (dir != null && dir.exists() && dir.isDirectory()) {
            for (File item : dir.listFiles()) {
                if (item.isFile()) {
                    item.delete();
                } else if (item.isDirectory()) {
                    deleteDir(item);
                }
            }
            dir.delete();
        }
    }

    /**
     * 计算缓存大小
     *
     * @param fileDir
     * @return
     * @throws Exception
     */
    public static long getFolderSize(File fileDir) throws Exception {
        // Adds up file lengths recursively; directories add nothing of their own. Any exception is
        // caught here and the bytes counted so far are returned, so the declared Exception does
        // not escape. That covers a null fileDir and listFiles returning null for a missing or
        // unreadable directory. Example: files of 100 and 200 bytes plus a subfolder holding 50
        // bytes give 350.
        long size = 0;
        try {
            File[] fileList = fileDir.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 初始化数据
     */
    public void initData() {

        mSignOutHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Only code 0 counts as signed out. JPush is then given a null alias and a tag set
                // holding only "2", and the exit flow runs through TipUtil.userExit. Any other
                // code shows the server's message instead.
                CodeWrapper codes = HttpUtil.dataSwitchList(responseInfo.result, String.class);
                if (codes.getCode() == 0) {
                    Set<String> tags = new HashSet<>();
                    tags.add("2");
                    JPushInterface.setAliasAndTags(SettingActivity.this, null, tags, mTagsCallback);
                    TipUtil.userExit(mUserExitDialog, SettingActivity.this);
                } else {
                    ToastUtil.showToast(SettingActivity.this, codes.getResult()
                            .getMsg());
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                ToastUtil.showToast(SettingActivity.this, getString(R.string.net_work_error));
            }
        });

        mCheckVersionHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    // Only the first entry of the returned list is used, and its version string is
                    // parsed as an integer and compared with the installed version code. Example:
                    // installed 5 with server "6" opens CheckVersionDialog, while server "5" shows
                    // the already-newest toast. An empty list or a non-numeric version throws, and
                    // the catch shows the network-error toast.
                    CodeWrapper codes = HttpUtil.dataSwitchList(responseInfo.result, UpdateInfo.class);
                    if (codes.getCode() == 0) {
                        UpdateInfo info = ((List<UpdateInfo>) codes.getData()).get(0);
                        int code = CyvoMexUtil.getVersionCode(SettingActivity.this);
                        if (code < Integer.valueOf(info.getVersion())) {
                            new CheckVersionDialog(SettingActivity.this, info).show();
                        } else {
                            ToastUtil.showToast(SettingActivity.this, getString(R.string.is_new_version));
                        }
                    } else if (codes.getCode() != 0) {
                        ToastUtil.showToast(SettingActivity.this, codes.getResult()
                                .getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(SettingActivity.this, getString(R.string.net_work_error));
                }
                // Runs after the try and the catch alike, so the loading dialog closes whether or
                // not parsing succeeded.
                mCheckVersionDialog.dismiss();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                ToastUtil.showToast(SettingActivity.this, getString(R.string.net_work_error));
                mCheckVersionDialog.dismiss();
            }
        });


        countCache();
    }

    /**
     * Adds the external and internal cache sizes. Because getFolderSize catches its own errors, a
     * null or missing external cache directory counts as 0 here.
     */
    public void countCache() {
        try {
            long size1 = getFolderSize(getExternalCacheDir()); // 外部缓存
            long size2 = getFolderSize(getCacheDir()); // 内部缓存
            size = size1 + size2;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Units come from integer division and truncate. For example, 800 bytes shows "800b", 1536
        // bytes shows "1kb", and 3,500,000 bytes shows "3M".
        if (size < 1024) {
            mUserCleanCacheSize.setText(size + "b");
        } else if (size < 1024 * 1024) {
            mUserCleanCacheSize.setText(size / 1024 + "kb");
        } else {
            mUserCleanCacheSize.setText(size / (1024 * 1024) + "M");
        }
    }

    public void loadVersionData() {
        try {
            String url = "http://api.phone-service.example/version?os=Android";
            // The response goes to mCheckVersionHttpInfo, so initData must have run first. An
            // exception thrown while starting the request is only printed.
            HttpUtil.getData(SettingActivity.this, url, mCheckVersionHttpInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showLoadingDialog() {
        // A fresh dialog is created on each call. Making it non-cancelable stops the back key from
        // closing it, so it stays until a version callback dismisses it.
        mCheckVersionDialog = new LoadingDialog(this, getResources().getString(R.string.check_version_update));
        mCheckVersionDialog.setCancelable(false);
        mCheckVersionDialog.show();
    }

    /**
     * Bound to the looper of the thread that constructs the activity. Each message resends the tag
     * set in msg.obj to JPush with the same callback, so another 6002 result schedules another
     * retry.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            JPushInterface.setAliasAndTags(SettingActivity.this, null, (Set<String>) msg.obj, mTagsCallback);
        }
    };

    /**
     * 标题栏
     */
    public void initTitleBar() {
        // Must run after setContentView and before mActionBarReturnLinear is used, because the
        // binder fills that field from the inflated layout.
        ButterKnife.bind(this);
        TextView titleTv = (TextView) findViewById(R.id.actionbar_title_iv);
        titleTv.setText(getString(R.string.setting_str));
        mActionBarReturnLinear.setVisibility(View.VISIBLE);
        mActionBarReturnLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingActivity.this.finish();
            }
        });
    }

    /**
     * 退出网络请求
     */
    public void signOut() {
        // Needs mSignOutHttpInfo from initData; the outcome is handled entirely by that callback.
        HttpMethods.getInstance().signOut(mSignOutHttpInfo);
    }

    /**
     * Confirmation dialog for clearing the cache. It reuses the version-check layout and rewrites
     * its title and both buttons. SettingActivity$CleanCacheDialog$$ViewBinder binds the views,
     * which is why the fields are package-private.
     */
    public class CleanCacheDialog extends Dialog {
        TextView newVersionNameTv;
        TextView laterUpdateTv;
        TextView nowUpdateTv;

        public CleanCacheDialog(Context context) {
            super(context, R.style.NoTitleDialog);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_check_version_layout);
            // Binding must follow setContentView so the three TextViews exist; the texts set below
            // replace what the layout shows.
            ButterKnife.bind(this);
            newVersionNameTv.setText("确定要清除缓存吗？");
            laterUpdateTv.setText("取消");
            nowUpdateTv.setText("确定");
            laterUpdateTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            nowUpdateTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletion runs off the main thread so the UI is not blocked. The label is set
                    // to "0b" at once, without waiting for the thread or counting again.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            SettingActivity.cleanExternalCache(SettingActivity.this);
                        }
                    }).start();
                    mUserCleanCacheSize.setText("0b");
                    dismiss();
                }
            });
        }
    }


}
