/*
 * Hosts the shop web page in a WebView that is built in code and added to a bound container, with
 * a progress bar shown while each page loads. The back button steps back through web history
 * before it closes the screen, and onDestroy tears the WebView down. Binding happens in
 * initActionBar, so initView depends on it having run first.
 */
package com.cyvomex.phone_runze.message.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.beltato.core.basecontent.base.BaseActionbarActivity;
import com.cyvomex.phone_runze.R;

/**
 * 商城
 */
public class MallPurchaseActivity extends BaseActionbarActivity {
    @Bind(R.id.actionbar_left_return)
    LinearLayout mActionbarReturnLinear;
    @Bind(R.id.actionbar_title_iv)
    TextView mActionbarTitleTv;
    @Bind(R.id.ll_container)
    LinearLayout mContainerLinear;
    @Bind(R.id.progressbar)
    ProgressBar mProgressbar;

    /**
     * Created in initView and set to null in onDestroy. The back handler reads it, so it must
     * exist before any click.
     */
    private WebView mShoppingMallWv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_mall);
    }

    @Override
    public void initActionBar() {
        ButterKnife.bind(this);
        mActionbarReturnLinear.setVisibility(View.VISIBLE);
        mActionbarTitleTv.setText("商城");
        mActionbarReturnLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mShoppingMallWv.canGoBack()) {
                    // Goes back through the page's own history by script rather than by calling
                    // goBack().
                    mShoppingMallWv.loadUrl("javascript: window.history.back()");
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public void initView() {
        mShoppingMallWv = new WebView(this);
        mShoppingMallWv.getSettings().setJavaScriptEnabled(true);
        // Wide viewport plus overview mode make the page lay out at its own width and then scale
        // to fit the screen.
        mShoppingMallWv.getSettings().setUseWideViewPort(true);
        mShoppingMallWv.getSettings().setLoadWithOverviewMode(true);
        mShoppingMallWv.setWebChromeClient(new WebChromeClient());
        mShoppingMallWv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Shown when any page starts loading and hidden when it finishes.
                mProgressbar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mProgressbar.setVisibility(View.GONE);
            }
        });
        mShoppingMallWv.loadUrl("https://apph5.vendor.example/mall?type=2");
        mContainerLinear.addView(mShoppingMallWv);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mShoppingMallWv != null) {
            // An empty page is loaded and the history cleared first, so nothing keeps running. The
            // view is then detached from its container before destroy(), and the field is nulled
            // so later calls see no WebView.
            mShoppingMallWv.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mShoppingMallWv.clearHistory();
            ((ViewGroup) mShoppingMallWv.getParent()).removeView(mShoppingMallWv);
            mShoppingMallWv.destroy();
            mShoppingMallWv = null;
        }
    }
}
