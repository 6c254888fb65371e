/*
 * Hosts a WebView that loads the URL passed in the intent, with JavaScript on, caching off and
 * cookies, cache, history and form data cleared first, and shows mProgressbar while each page
 * loads. Page script reaches the activity through an AndroidtoJs object registered as "control".
 * h5_resetLoginCookie sends the stored user name and a hashed password to the page's admin_m_Login
 * function as JSON, but only while the current page has the same scheme, host and port as the
 * launch URL. h5_backpage closes the activity. Bridge calls arrive off the UI thread, so each
 * moves its work onto it with runOnUiThread; the WebViewClient callbacks rely on mProgressbar
 * having been bound in initActionBar.
 */
package com.cyvomex.phone_runze.server.projectlist.activity;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyjh.util.MD5Util;
import com.cyjh.util.SharepreferenceUtil;
import com.beltato.core.basecontent.base.BaseActionbarActivity;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.server.projectlist.model.LoginInfo;

import java.io.IOException;
import java.io.StringWriter;

import org.codehaus.jackson.JsonFactory;
import org.codehaus.jackson.JsonGenerator;
import org.codehaus.jackson.map.ObjectMapper;

public class ProjectManageActivity extends BaseActionbarActivity {

    private TextView mEmptyTv;

    private WebView mCourseContent;

    private String webTitle = "";

    /**
     * Parsed launch URL that isTrustedPage compares against; null when the intent carries no URL,
     * which makes every page fail the check.
     */
    private Uri mAllowedUri;

    @Bind(R.id.progressbar)
    ProgressBar mProgressbar;

    /**
     * Shared mapper, created lazily by getMapperInstance(false) and reused on later calls.
     */
    private ObjectMapper mapper;

    /**
     * Last login payload; if serialization throws, it keeps its previous value, which starts as
     * the empty string.
     */
    String json = "";

    boolean isRecv = false;
    /**
     * webview弹出框
     */
    private ProgressDialog webViewDialog = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

    }

    @Override
    public void initActionBar() {
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {

        mCourseContent = (WebView) findViewById(R.id.act_video_webview);
        mEmptyTv = (TextView) findViewById(R.id.act_url_isempty_text);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        initData();
    }

    @Override
    public void initData() {
        String url = getIntent().getStringExtra(Constants.WEB_URL_INTENT);
        // Parsed once here, so later checks compare against the URL the activity was opened with
        // and not against any page reached by redirects or links.
        mAllowedUri = url == null ? null : Uri.parse(url);
        mCourseContent.getSettings().setJavaScriptEnabled(true);
        mCourseContent.getSettings().setUseWideViewPort(true); //将图片调整到适合webview的大小
        mCourseContent.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);   //不使用缓存
        // History, form data, cache and cookies are all wiped so each opening starts without a
        // session left over from an earlier one.
        mCourseContent.clearHistory();
        mCourseContent.clearFormData();

        mCourseContent.clearCache(true);

        // CookieSyncManager must exist before CookieManager is used on older Android versions.
        CookieSyncManager.createInstance(mCourseContent.getContext());
        CookieManager instance = CookieManager.getInstance();
        instance.setAcceptCookie(true);
        instance.removeSessionCookie();
        instance.removeAllCookie();

        mCourseContent.setWebChromeClient(new WebChromeClient());
        mCourseContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                mProgressbar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mProgressbar.setVisibility(View.GONE);
            }

        });
        // Page script calls these methods as control.h5_resetLoginCookie(...) and
        // control.h5_backpage(...).
        mCourseContent.addJavascriptInterface(new AndroidtoJs(), "control");
        mCourseContent.loadUrl(url);

    }

    @Override
    public void initListener() {

        mEmptyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCourseContent != null) {
            // Loading an empty page stops current page activity, and the WebView is detached from
            // its parent before destroy().
            mCourseContent.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mCourseContent.clearHistory();
            ((ViewGroup) mCourseContent.getParent()).removeView(mCourseContent);
            mCourseContent.destroy();
            // Cleared so a bridge call still queued on the UI thread sees null and returns early.
            mCourseContent = null;
        }
    }

    public class AndroidtoJs

    {

        @JavascriptInterface
        public void h5_resetLoginCookie(final String string) {

            System.out.println("JS调用了Android的h5_resetLoginCookie方法");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Checked on the UI thread at run time, because the activity may have been
                    // destroyed or the page changed after the script made the call.
                    if (mCourseContent == null || !isTrustedPage(mCourseContent.getUrl())) {
                        return;
                    }
                    LoginInfo info = new LoginInfo();
                    isRecv = true;
                    info.setUser_name(SharepreferenceUtil.getSharePreString(ProjectManageActivity.this, "config_file", "user_name", ""));
                    // The password sent is the MD5 of a fixed prefix joined with the stored
                    // password; a missing user name or password reads as an empty string.
                    info.setPassword(MD5Util.MD5("PASSWORD_SALT_PLACEHOLDER" + SharepreferenceUtil.getSharePreString(ProjectManageActivity.this, "config_file", "user_password", "")));

                    try {
                        json = beanToJson(info);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // 转义反斜杠和单引号，避免破坏JS字符串
                    String escaped = json.replace("\\", "\\\\").replace("'", "\\'");
                    // The JSON goes to admin_m_Login as a single-quoted string argument, which is
                    // why the escaping above is needed.
                    String url = "javascript:admin_m_Login('" + escaped + "')";
                    mCourseContent.loadUrl(url);
                }
            });
        }

        @JavascriptInterface
        public void h5_backpage(final String string) {
            System.out.println("JS调用了Android的h5_backpage方法");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        }
    }

    /**
     * Matches scheme and host ignoring case, and port exactly. Uri.getPort gives -1 when no port
     * is written, so a launch URL without a port and a page on the same host that spells out :443
     * do not match (-1 versus 443).
     */
    private boolean isTrustedPage(String pageUrl) {
        if (mAllowedUri == null || pageUrl == null) return false;
        Uri page = Uri.parse(pageUrl);
        return mAllowedUri.getHost() != null
                && mAllowedUri.getHost().equalsIgnoreCase(page.getHost())
                && mAllowedUri.getScheme() != null
                && mAllowedUri.getScheme().equalsIgnoreCase(page.getScheme())
                && mAllowedUri.getPort() == page.getPort();
    }

    /**
     * 将对象转化为json字符串
     * @param bean
     * @return
     * @throws IOException
     */
    public String beanToJson(Object bean) throws IOException {

        String json = "";

        // Uses the cached mapper instead of creating one on every call.
        ObjectMapper mapper = getMapperInstance(false);

        StringWriter sw = new StringWriter();
        JsonGenerator gen = new JsonFactory().createJsonGenerator(sw);

        mapper.writeValue(gen, bean);

        // Closing the generator flushes its buffered output into sw; reading sw before this could
        // return partial JSON.
        gen.close();

        json = sw.toString();
        sw.close();

        return json;
    }

    /**
     * 获取bean映射类的实例
     * @param isCreate 为true表示创建新的实例
     * @return
     */
    public synchronized ObjectMapper getMapperInstance(boolean isCreate)
            {

        // true returns a new mapper that is never cached; false returns the shared one. The method
        // is synchronized so two threads cannot both create the shared one.
        if(isCreate)
            return new ObjectMapper();

        if(mapper == null)
            mapper = new ObjectMapper();

        return mapper;
    }

}
