/*
 * Displays a web page whose address comes from the Constants.PROTOCOL_INTENT extra, with a
 * progress dialog while pages load. When no address is given, it shows an empty-state text
 * instead. The activity is exposed to page scripts as "DrawImage", so a page can call
 * startFunction to close the screen. The title bar holds a back icon that finishes the activity
 * and a hidden right-hand icon.
 */
package com.cyvomex.phone_runze.login.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltato.core.utils.ScreenUtil;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;

public class WebViewActivity extends Activity {

    private WebView mCourseContent;
    private TextView mEmptyTv;
    /**
     * Overwritten in loadWeb by the intent value, even when that value is null.
     */
    private String webUrl = "http://portal.example/register";
    // webview加载数据时候的dialog
    private ProgressDialog webViewDialog = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_content);

        initUI();
    }

    public void initUI() {
        initWebView();
        initTitleBar();
    }

    private void initWebView() {
        mCourseContent = (WebView) findViewById(R.id.act_video_webview);
        mEmptyTv = (TextView) findViewById(R.id.act_url_isempty_text);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // getStringExtra returns null when the extra is absent, which leads loadWeb to the
        // empty-state branch.
        loadWeb(getIntent().getStringExtra(Constants.PROTOCOL_INTENT));
    }


    private void loadWeb(String url) {
        webUrl = url;

        // Only methods marked @JavascriptInterface, here startFunction, can be called by page
        // scripts through the "DrawImage" object.
        mCourseContent.addJavascriptInterface(WebViewActivity.this, "DrawImage");

        mCourseContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Dismisses only a dialog that is still showing, so a finish without a matching
                // start does nothing.
                if (webViewDialog != null && webViewDialog.isShowing()) {
                    webViewDialog.dismiss();
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                try {
                    // A new dialog is created only when none is showing, so redirects that start
                    // several pages in a row do not stack dialogs.
                    if (webViewDialog == null || !webViewDialog.isShowing()) {
                        webViewDialog = new ProgressDialog(WebViewActivity.this);
                        webViewDialog.setMessage(getResources().getString(R.string.common_loading));
                        webViewDialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // A null or "" address hides the web view and shows the empty text; the client and script
        // interface are still set up.
        if(url!=null && !url.equals("")) {
            mEmptyTv.setVisibility(View.GONE);
            WebSettings webSettings = mCourseContent.getSettings();
            webSettings.setSaveFormData(false); //不保存表单数据
            webSettings.setJavaScriptEnabled(true); //设置webview支持javascript脚本
            webSettings.setSupportZoom(false); //设置是否支持变焦
            mCourseContent.loadUrl(url);
        }else{
            mEmptyTv.setVisibility(View.VISIBLE);
            mEmptyTv.setText(R.string.common_load_empty);
            mCourseContent.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity, and the event is still passed on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//是返回按钮
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @JavascriptInterface
    public void startFunction() {
        // Script-interface methods run on a background thread, so finish is posted to the UI
        // thread.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                finish();
            }
        });
    }

    /**
     * 初始化标题栏
     */
    public void initTitleBar() {
        ImageView backIv = (ImageView) findViewById(R.id.actionbar_menu_iv);
        TextView titleTv = (TextView) findViewById(R.id.actionbar_title_iv);
        ImageView submitTv = (ImageView) findViewById(R.id.actionbar_setting_iv);
        backIv.setImageResource(R.mipmap.icon_monitor_back);
        // Starts at full width and 50dp tall, but the width and height are then replaced by 40dp
        // by 30dp, aligned right and centred vertically.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(this, 50));
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(params);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        lp.width = ScreenUtil.dip2px(this, 40);
        lp.height = ScreenUtil.dip2px(this, 30);
        submitTv.setLayoutParams(lp);
        backIv.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the icon's layout space, unlike GONE.
        submitTv.setVisibility(View.INVISIBLE);
        backIv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleTv.setText("优能协议");
    }
}
