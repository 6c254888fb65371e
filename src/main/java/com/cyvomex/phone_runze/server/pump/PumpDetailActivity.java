/*
 * Shows a pump station detail page in a WebView, taking the address and title from Intent extras.
 * initView finds the WebView and the empty-text view and then runs initData, which needs both.
 * initData installs a WebViewClient that shows a blocking loading dialog while a page starts and
 * dismisses it when the page finishes. It then either loads the address or, when the address is
 * null or empty, shows a fallback message instead. Page script can close the screen through
 * startFunction.
 */
package com.cyvomex.phone_runze.server.pump;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beltato.core.basecontent.base.BaseActionbarActivity;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;

/**
 * 描述：泵站详情 webview
 */
public class PumpDetailActivity extends BaseActionbarActivity {
    /**
     * 网页视频展示
     */
    private WebView mCourseContent;
    /**
     * 页面标题
     */
    private String webTitle = "";
    /**
     * webView的网络加载loading
     */
    private ProgressDialog webViewDialog = null;
    private TextView mEmptyTv;
    LinearLayout mActionBarReturn;
    TextView mActionBarTitleTv;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_content);
    }

    @Override
    public void initActionBar() {
        // Fills mActionBarReturn and mActionBarTitleTv; both are null before this call.
        ButterKnife.bind(this);
        mActionBarReturn.setVisibility(View.VISIBLE);
        mActionBarReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        mCourseContent = (WebView) findViewById(R.id.act_video_webview);
        mEmptyTv = (TextView) findViewById(R.id.act_url_isempty_text);
        DisplayMetrics metric = new DisplayMetrics();
        PumpDetailActivity.this.getWindowManager().getDefaultDisplay().getMetrics(metric);
        // Called after both lookups because initData dereferences mCourseContent and mEmptyTv.
        initData();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        String webUrl = intent.getStringExtra(Constants.WEB_URL_INTENT);
        mCourseContent.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (webViewDialog != null && webViewDialog.isShowing()) {
                    webViewDialog.dismiss();
                }
                // The Android version number is spliced into the script text, so the if test runs
                // in the page as a constant comparison. On version 19 or higher, each img element
                // is passed to a page-side DrawImage function with the window width and 300; below
                // 19 the loop does nothing.
                mCourseContent.loadUrl("javascript:(function(){" + "var objs = document.getElementsByTagName(\"img\"); " + "for(var i=0;i<objs.length;i++) " + "{"
                        + "if(" + Build.VERSION.SDK_INT + ">=19)"
                        + "{" + "DrawImage(objs[i],window.innerWidth,300);"
                        + "}" + "}" + "})()");
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                try {
                    // Dismissing the previous dialog first keeps back-to-back page starts, as in
                    // redirects, from stacking dialogs.
                    if (webViewDialog != null && webViewDialog.isShowing()) {
                        webViewDialog.dismiss();
                    }
                    webViewDialog = new ProgressDialog(PumpDetailActivity.this);
                    // Not cancelable, so only onPageFinished or the next page start closes it.
                    webViewDialog.setCancelable(false);
                    webViewDialog.setMessage(getResources().getString(R.string.common_loading));
                    webViewDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        webTitle = intent.getStringExtra(Constants.WEB_TITLE_INTENT);
        mActionBarTitleTv.setText(webTitle);

        // Both null and "" count as no address and take the fallback branch.
        if (webUrl != null && !webUrl.equals("")) {
            mEmptyTv.setVisibility(View.GONE);
            WebSettings settings = mCourseContent.getSettings();
            // 不保存数据
            settings.setSaveFormData(false);
            settings.setJavaScriptEnabled(true);
            settings.setSupportZoom(false);
            // Exposes this activity to page JavaScript under the name finish, so script calls
            // finish.startFunction(). Only @JavascriptInterface methods are reachable from API 17
            // on.
            mCourseContent.addJavascriptInterface(this, "finish");
            mCourseContent.loadUrl(webUrl);
        } else {
            mEmptyTv.setVisibility(View.VISIBLE);
            mEmptyTv.setText(R.string.common_load_empty);
            mCourseContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {

    }

    /**
     * Page script calls this on a WebView background thread, so finish is posted to the UI thread.
     */
    @JavascriptInterface
    public void startFunction() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }
}
