/*
 * Shows the mall web page under an action bar that has a return button and a title. initActionBar
 * binds the view fields and must run before initView, because initView puts a WebView it builds
 * into the bound container and drives the bound progress bar while pages load. onDestroy takes the
 * WebView down again. initData and initListener do nothing.
 */
package com.cyvomex.phone_runze.server.shoppingmall.activity;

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

import butterknife.ButterKnife;

import com.beltato.core.basecontent.base.BaseActionbarActivity;
import com.cyvomex.phone_runze.R;

public class ShopMallActivity extends BaseActionbarActivity {

    LinearLayout mActionbarReturnLinear;
    TextView mActionbarTitleTv;
    LinearLayout mContainerLinear;
    ProgressBar mProgressbar;
    private WebView mShoppingMallWv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_mall);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initActionBar() {
        ButterKnife.bind(this);
        mActionbarReturnLinear.setVisibility(View.VISIBLE);
        mActionbarTitleTv.setText("商城");
        mActionbarReturnLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        // The WebView is built in code on the application context rather than the activity, so
        // onDestroy has to detach and destroy it by hand.
        mShoppingMallWv = new WebView(getApplicationContext());
        mShoppingMallWv.getSettings().setJavaScriptEnabled(true);
        mShoppingMallWv.setWebChromeClient(new WebChromeClient());
        mShoppingMallWv.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The progress bar is shown at the start of each page load and hidden when that
                // page finishes, including pages reached by links.
                mProgressbar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mProgressbar.setVisibility(View.GONE);
            }
        });
        mShoppingMallWv.loadUrl("https://apph5.example/mall");
        mContainerLinear.addView(mShoppingMallWv);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an activity that closes before initView has built the WebView, and
        // a second pass after the field was cleared.
        if (mShoppingMallWv != null) {
            // Loading an empty page first stops whatever the current page is doing before the view
            // is torn down.
            mShoppingMallWv.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mShoppingMallWv.clearHistory();

            ((ViewGroup) mShoppingMallWv.getParent()).removeView(mShoppingMallWv);
            // destroy comes after removeView because a WebView has to be out of the view hierarchy
            // before it is destroyed. Setting the field to null afterwards makes any later call
            // skip this block.
            mShoppingMallWv.destroy();
            mShoppingMallWv = null;
        }
    }
}
