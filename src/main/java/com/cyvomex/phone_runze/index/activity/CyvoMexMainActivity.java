/*
 * Hosts the app's main screen: a pager of seven page views under a five-tab bar, plus version
 * checking, push-driven refresh and installing a downloaded update. initView gathers the tab icons
 * and labels into lists indexed by tab position. initData builds the pages in that same order and
 * starts the version request, and clickItem keeps the pager and tab colors in step. EventBus
 * events, push broadcasts, onStart and activity results each reload single pages. When the version
 * check finds a newer build, the update dialog is shown; a later download-complete broadcast whose
 * id matches the stored download_id opens the package installer.
 */
package com.cyvomex.phone_runze.index.activity;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.cyjh.util.SharepreferenceUtil;
import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.base.BaseActionbarActivity;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.beltato.core.basecontent.receiver.BroadcastReceiver;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.umeng.analytics.MobclickAgent;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.constants.HttpConstants;
import com.cyvomex.phone_runze.common.manage.ActivityManager;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.model.EventBeen;
import com.cyvomex.phone_runze.common.utils.DownLoadUtil;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.common.utils.RepairBugUtil;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.common.widget.CustomViewPager;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.index.adapter.ViewPagerAdapter;
import com.cyvomex.phone_runze.index.view.archives.ArchivesView;
import com.cyvomex.phone_runze.index.view.compare.CompareView;
import com.cyvomex.phone_runze.index.view.device.DeviceView;
import com.cyvomex.phone_runze.index.view.diagnosis.DiagnosisView;
import com.cyvomex.phone_runze.index.view.manage.model.ServeInfo;
import com.cyvomex.phone_runze.index.view.message.NewMsgCenterView;
import com.cyvomex.phone_runze.index.view.mine.NewManageCenterView;
import com.cyvomex.phone_runze.index.view.summary.PandectView;
import com.cyvomex.phone_runze.setting.dialog.CheckVersionDialog;
import com.cyvomex.phone_runze.setting.model.UpdateInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 主界面，包含消息、设备、诊断、档案和管理中心五个页面
 */
public class CyvoMexMainActivity extends BaseActionbarActivity {
    private ViewPagerAdapter mPagerAdapter;
    /**
     * Tab icons in tab order: 0 message, 1 device, 2 analysis, 3 archives, 4 mine. clickItem
     * indexes this list and mTextViews by the same position, so both must keep this order.
     */
    private List<TextView> mIconViews = new ArrayList<>();
    private List<TextView> mTextViews = new ArrayList<>();
    /**
     * Pager pages in adapter order. Indexes 0 to 4 match the tabs, 5 is the overview page and 6
     * the comparison page, and neither of those two has a tab.
     */
    private List<View> mShowViews = new ArrayList<>();
    private IconFontTextView mMessageIcon, mDeviceIcon, mAnalysisIcon, mArchivesIcon, mOverviewMineIcon;
    private TextView mMessageTv, mDeviceTv, mAnalysisTv, mArchivesTv, mOverviewMineTv;
    private LinearLayout mMessageLinear, mDeviceLinear, mAnalysisLinear, mArchivesLinear, mOverviewMineLinear;
    private CustomViewPager mMainShowViewPager;
    private CheckVersionDialog mCheckVersionDialog;
    /**
     * Set by the version-check callback and read again when the storage permission is granted, to
     * start the download.
     */
    private UpdateInfo mUpdateInfo;
    /**
     * Built in initData before loadVersionData uses it; it carries the callback that parses the
     * version reply.
     */
    private HttpInfo mCheckVersionHttpInfo;
    //页面
    private NewMsgCenterView mNewMsgCenterView;
    private DeviceView mDeviceView;
    private DiagnosisView mDiagnosisView;
    private ArchivesView mArchivesView;
    private NewManageCenterView mManageCenterView;
    private PandectView mPandectView;
    //推送相关
    private MessageReceiver mMessageReceiver;
    public static final String MESSAGE_RECEIVED_ACTION = "com.cyvomex.phone.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    /**
     * True only while pager page 0 is selected; onPageSelected rewrites it on every page change.
     */
    public static boolean isForeground = false;
    //下载完成广播监听
    private DownloadCompleteReceiver mCompleteReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_layout);

        // The EventBus subscription and both receivers registered here are undone in onDestroy.
        ActivityManager.getInstance().addActivity(this);
        //注册事件订阅者
        EventBus.getDefault().register(this);
        //初始化广播接收器
        registerMessageReceiver();
    }

    @Override
    public void initActionBar() {

    }

    @Override
    public void initView() {
        mMessageLinear = (LinearLayout) findViewById(R.id.ll_overview_message);
        mMessageIcon = (IconFontTextView) findViewById(R.id.icon_overview_message);
        mMessageTv = (TextView) findViewById(R.id.tv_overview_message);

        mDeviceLinear = (LinearLayout) findViewById(R.id.ll_overview_device);
        mDeviceIcon = (IconFontTextView) findViewById(R.id.icon_overview_device);
        mDeviceTv = (TextView) findViewById(R.id.tv_overview_device);

        mAnalysisLinear = (LinearLayout) findViewById(R.id.ll_overview_analysis);
        mAnalysisIcon = (IconFontTextView) findViewById(R.id.icon_overview_analysis);
        mAnalysisTv = (TextView) findViewById(R.id.tv_overview_analysis);

        mArchivesLinear = (LinearLayout) findViewById(R.id.ll_overview_archives);
        mArchivesIcon = (IconFontTextView) findViewById(R.id.icon_overview_archives);
        mArchivesTv = (TextView) findViewById(R.id.tv_overview_archives);

        mOverviewMineLinear = (LinearLayout) findViewById(R.id.ll_overview_mine);
        mOverviewMineIcon = (IconFontTextView) findViewById(R.id.icon_overview_mine);
        mOverviewMineTv = (TextView) findViewById(R.id.tv_overview_mine);

        mMainShowViewPager = (CustomViewPager) findViewById(R.id.viewpager_main_show_rl);

        //初始化图标集合
        mIconViews.add(mMessageIcon);
        mIconViews.add(mDeviceIcon);
        mIconViews.add(mAnalysisIcon);
        mIconViews.add(mArchivesIcon);
        mIconViews.add(mOverviewMineIcon);

        //初始化文字集合
        mTextViews.add(mMessageTv);
        mTextViews.add(mDeviceTv);
        mTextViews.add(mAnalysisTv);
        mTextViews.add(mArchivesTv);
        mTextViews.add(mOverviewMineTv);
    }

    /**
     * 版本检查
     */
    public void loadVersionData() {
        try {
            // Appends os=Android to the check-version URL, and the reply goes to the callback in
            // mCheckVersionHttpInfo. An exception thrown while starting the request is only
            // printed.
            HttpUtil.getData(this,
                    HttpConstants.API_CHECK_VERSION_URL + "os=Android", mCheckVersionHttpInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initListener() {
        // Each tab row gets a listener fixed to its own index, so a tap calls clickItem with 0 to
        // 4.
        mMessageLinear.setOnClickListener(new ButtonOnClick(0));
        mDeviceLinear.setOnClickListener(new ButtonOnClick(1));
        mAnalysisLinear.setOnClickListener(new ButtonOnClick(2));
        mArchivesLinear.setOnClickListener(new ButtonOnClick(3));
        mOverviewMineLinear.setOnClickListener(new ButtonOnClick(4));

        mMainShowViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only the message page sets the flag; every other page, including pages 5 and 6,
                // clears it.
                if (position == 0) {
                    isForeground = true;
                } else {
                    isForeground = false;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // While the pager is being dragged or is settling, every attached page's layer
                // type is set to none. No page draws through an offscreen layer during the swipe.
                if (state != ViewPager.SCROLL_STATE_IDLE) {
                    int num = mMainShowViewPager.getChildCount();
                    for (int i = 0; i < num; i++) {
                        mMainShowViewPager.getChildAt(i).setLayerType(View.LAYER_TYPE_NONE, null);
                    }
                }
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Refreshes messages each time the activity becomes visible on the message page. The null
        // check skips this while that page has not yet been built.
        if (mMainShowViewPager.getCurrentItem() == 0 && mNewMsgCenterView != null) {
            mNewMsgCenterView.loadData();
        }
    }

    /**
     * 接收事件
     *
     * @param event
     */
    @Subscribe
    public void onEventMainThread(EventBeen event) {
        // Events are matched by their message string. A new server reloads the mine page, a new
        // device reloads the device page, and to_device_view_event switches to tab 1 as if it were
        // tapped.
        if (event.getMsg().equals("add_server_event")) {
            mManageCenterView.loadData();
        } else if (event.getMsg().equals("change_user_event")) {

        } else if (event.getMsg().equals("add_point_equipment")) {
            mDeviceView.loadData();
        } else if (event.getMsg().equals("to_device_view_event")) {
            clickItem(1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both SDK calls are paired with those in onPause, so the push and analytics libraries see
        // each show and hide of this activity.
        JPushInterface.onResume(this);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
        MobclickAgent.onPause(this);
    }

    @Override
    public void initData() {
        // Clearing first keeps a repeated call from appending a second set of pages.
        mShowViews.clear();
        mNewMsgCenterView = new NewMsgCenterView(this);
        mDeviceView = new DeviceView(this);
        mDiagnosisView = new DiagnosisView(this);
        mArchivesView = new ArchivesView(this);
        mManageCenterView = new NewManageCenterView(this);

        // All five tab pages load their data up front rather than when first shown.
        mNewMsgCenterView.loadData();
        mDeviceView.loadData();
        mDiagnosisView.loadData();
        mArchivesView.loadData();
        mManageCenterView.loadData();

        mShowViews.add(mNewMsgCenterView);
        mShowViews.add(mDeviceView);
        mShowViews.add(mDiagnosisView);
        mShowViews.add(mArchivesView);
        mShowViews.add(mManageCenterView);
        // the overview: page 5, opened from the analysis page's menu icon
        mPandectView = new PandectView(this);
        mPandectView.loadData();
        mShowViews.add(mPandectView);
        // energy comparison: page 6, opened from the overview's menu icon
        mShowViews.add(new CompareView(this));

        // The adapter receives the page list in the order built above, so pager index equals list
        // index.
        mPagerAdapter = new ViewPagerAdapter(mShowViews);
        mMainShowViewPager.setAdapter(mPagerAdapter);
        mMainShowViewPager.setCurrentItem(0);
        // ViewPager keeps pages within four positions of the current one, so from page 0 pages 1
        // to 4 stay attached.
        mMainShowViewPager.setOffscreenPageLimit(4);

        //版本信息获取
        mCheckVersionHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> info) {
                try {
                    // The reply is parsed into a list of UpdateInfo, and only the first entry is
                    // used; code 0 marks success. A parse failure or an empty list ends in the
                    // catch and is printed.
                    CodeWrapper codeWrapper = HttpUtil.dataSwitchList(info.result, UpdateInfo.class);
                    if (codeWrapper.getCode() == 0) {
                        mUpdateInfo = (UpdateInfo) ((List) codeWrapper.getData()).get(0);
                        int versionId = SharepreferenceUtil.getSharePreInt(
                                CyvoMexMainActivity.this, "config_manage_file", "ignore_version_id", 0);
                        // Compares the installed version code with the server version string
                        // parsed as an int. With installed 5 and server "6", the dialog shows
                        // unless the stored ignore_version_id is 6. With installed 6 and server
                        // "6", the info goes to RepairBugUtil.comparePath. A server version below
                        // the installed one does nothing.
                        if (CyvoMexUtil.getVersionCode(CyvoMexMainActivity.this) < Integer.valueOf(mUpdateInfo.getVersion())) {
                            if (versionId != Integer.valueOf(mUpdateInfo.getVersion())) {
                                mCheckVersionDialog = new CheckVersionDialog(CyvoMexMainActivity.this, mUpdateInfo);
                                mCheckVersionDialog.show();
                            }
                        } else if (CyvoMexUtil.getVersionCode(CyvoMexMainActivity.this) == Integer.valueOf(mUpdateInfo.getVersion())) {
                            RepairBugUtil.getInstance().comparePath(CyvoMexMainActivity.this, mUpdateInfo);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {

            }
        });
        loadVersionData();
    }

    /**
     * 设置设备页权限
     *
     * @param serveInfo
     */
    public void setDeviceAuthority(ServeInfo serveInfo) {
        // Forwards to the device page, so it works only after initData has built mDeviceView.
        mDeviceView.setAuthority(serveInfo);
    }

    public void clickItem(int position) {
        // Moves the pager and recolors the tabs. For position 2, tab 2's label and icon get
        // cancel_text_color and the other four get the grey colors. Position 5 or 6 shows a page
        // without a tab and leaves every tab grey.
        mMainShowViewPager.setCurrentItem(position);
        // Matches the five entries in mIconViews and mTextViews and must not exceed their size.
        int itemViewNumber = 5;

        for (int i = 0; i < itemViewNumber; i++) {
            if (i == position) {
                mTextViews.get(i).setTextColor(ContextCompat.getColor(this, R.color.cancel_text_color));
                mIconViews.get(i).setTextColor(ContextCompat.getColor(this, R.color.cancel_text_color));
            } else {
                mTextViews.get(i).setTextColor(ContextCompat.getColor(this, R.color.light_grey_text_color));
                mIconViews.get(i).setTextColor(ContextCompat.getColor(this, R.color.icon_normal_bg_color));
            }
        }

        // The mine page is reloaded every time its tab is chosen.
        if (position == 4) {
            mManageCenterView.loadData();
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes the registrations made in onCreate. unregisterReceiver throws for a receiver that
        // was never registered, so these calls must stay paired with registerMessageReceiver.
        EventBus.getDefault().unregister(this);
        unregisterReceiver(mMessageReceiver);
        unregisterReceiver(mCompleteReceiver);
        super.onDestroy();
    }

    /**
     * 初始化广播接收器
     */
    public void registerMessageReceiver() {
        //推送
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // Highest filter priority, so this receiver runs ahead of lower-priority ones for an
        // ordered broadcast of this action.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        registerReceiver(mMessageReceiver, filter);

        //下载完成广播监听
        mCompleteReceiver = new DownloadCompleteReceiver();
        // The broadcast carries the finished download's id, which openFile checks against the
        // stored one.
        IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        registerReceiver(mCompleteReceiver, intentFilter);
    }

    class DownloadCompleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            openFile(intent, context);
        }
    }

    private void openFile(Intent intent, Context context) {
        //通过广播监听下载id判断是否存在
        long downId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);

        // The id is stored as a string, and an empty or absent value leaves defaultId at 0. For
        // example, a stored "42" with broadcast id 42 continues, while any other id, including a
        // missing extra (-1), returns.
        String download_id = SharepreferenceUtil.getSharePreString(this, "config_file", "download_id", "");
        long defaultId = 0;
        if (download_id != null && !download_id.equals("")) {
            defaultId = Long.parseLong(download_id);
        }

        if (defaultId != downId) {
            return;
        }

        // Below API 23 the installer opens DownloadManager's own URI for the finished download.
        // From 23 on, the APK at DownLoadUtil.apkPath is opened through a file URI, and nothing
        // happens if that file does not exist.
        if (Build.VERSION.SDK_INT < 23) {
            //6.0以下，直接打开安装界面
            SharepreferenceUtil.putSharePreBoolean(this, "config_file", "is_update", true);
            DownloadManager downManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            Intent installIntent = new Intent(Intent.ACTION_VIEW);
            installIntent.setDataAndType(downManager.getUriForDownloadedFile(downId), "application/vnd.android.package-archive");
            installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(installIntent);
        } else {
            //6.0及以上，打开下载好的apk文件

            File file = new File(DownLoadUtil.apkPath);
            if (file.exists()) {
                openFile(file);
            }

        }
    }

    /**
     * apk安装
     *
     * @param file
     */
    public void openFile(File file) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        // The type comes from the file extension; for an .apk file MimeTypeMap gives
        // application/vnd.android.package-archive.
        String type = getMIMEType(file);
        intent.setDataAndType(Uri.fromFile(file), type);

        try {
            // If no app handles the intent, startActivity throws and a toast says no program can
            // open this file type. By then is_update has already been set.
            SharepreferenceUtil.putSharePreBoolean(this, "config_file", "is_update", true);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "没有找到打开此类文件的程序", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 根据文件后缀名获得对应的MIME类型。
     *
     * @param file
     */
    public String getMIMEType(File file) {
        String fName = file.getName();
        //取最后一个"."之后的部分作为后缀名，没有"."时取整个文件名
        String end = fName.substring(fName.lastIndexOf(".") + 1, fName.length()).toLowerCase();
        // The extension is lowercased first, so "App.APK" looks up "apk". An extension MimeTypeMap
        // does not know yields null.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(end);
    }

    /**
     * 接收推送消息
     */
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the app's own message action reloads the message page, and only once that page
            // has been built.
            if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                String message = intent.getStringExtra(KEY_MESSAGE);
                StringBuilder showMsg = new StringBuilder();
                showMsg.append(KEY_MESSAGE + " : " + message + "\n");
                if (mNewMsgCenterView != null) {
                    mNewMsgCenterView.loadData();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // MODIFY_CUSTOM_MODULE_RESULTCODE reloads the overview page. Any other result code
        // refreshes the message page, and nothing happens while that page is not built.
        if (resultCode != Constants.MODIFY_CUSTOM_MODULE_RESULTCODE && mNewMsgCenterView != null) {
            mNewMsgCenterView.notifyData();
        } else if (resultCode == Constants.MODIFY_CUSTOM_MODULE_RESULTCODE) {
            mPandectView.loadData();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 carries the storage permission result. Granting starts downloading
        // mUpdateInfo's URL, passing the app name, and closes the update dialog. Denial, including
        // an empty result array, shows a toast pointing to system settings.
        if (requestCode == 1) {
            // 如果请求被取消，则结果数组为空
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 授权同意
                DownLoadUtil.appDownLoad(mUpdateInfo.getDownload(), getResources().getString(R.string.app_name));
                mCheckVersionDialog.dismiss();
            } else {
                // 授权拒绝
                ToastUtil.showToast(this, "您拒绝了读写SD卡权限，可在手机设置中开启");
            }
        }
    }

    /**
     * Click listener bound to one fixed tab index, which it hands to clickItem on each tap.
     */
    private class ButtonOnClick implements View.OnClickListener {
        private int position;

        private ButtonOnClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            clickItem(position);
        }
    }
}
