/*
 * Shows the detail list for one chosen alarm or fault item. It reads a type code, site id, item
 * name and count from the intent, then requests a list of RunWarnDetailInfo for that type, id and
 * name. The list is displayed with the name and count above it. initData builds the callback that
 * stores the parsed list in mRunWarnInfos before reporting success, and invalidateViews reads that
 * list, so the list only has data after a successful load. The close button asks ActivityManager
 * to finish its sub-activities, a set this screen joins in onCreate.
 */
package com.cyvomex.phone_runze.server.condition.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateActivity;
import com.cyvomex.phone_runze.common.manage.ActivityManager;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.common.widget.ListView4ScrollView;
import com.cyvomex.phone_runze.server.condition.adapter.RunWarnDetailAdapter;
import com.cyvomex.phone_runze.server.condition.model.RunWarnDetailInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class RunWarnDetailActivity extends BaseLoadStateActivity {

    RelativeLayout rlActionbar;

    IconFontTextView actionbarLeftReturnIcon;
    TextView actionbarLeftReturnText;
    TextView actionbarCloseText;
    LinearLayout actionbarLeftReturn;
    TextView tvActionbarTitle;

    ListView4ScrollView lvRunWarn;

    TextView textRunWarnTimes;

    TextView textTopChartShow;


    private HttpInfo mHttpInfo;
    private RunWarnDetailAdapter mRunWarnAdapter;
    private List<RunWarnDetailInfo> mRunWarnInfos;
    private int type;
    private String edpId;
    /**
     * name and num come straight from the intent as strings. num is shown as-is, while name is
     * both shown and sent as the name query parameter.
     */
    private String name, num;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_run_warn_detail);
        // Binding happens here in onCreate and again in initActionBar; both calls use the same
        // binder on the same layout.
        ButterKnife.bind(this);

        ActivityManager.getInstance().addSubActivity(RunWarnDetailActivity.this);
        loadData();
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.lv_run_warn);
    }

    @Override
    public void invalidateViews() {
        // A new adapter is built on every call, so each refresh replaces the list's adapter with
        // one over the current mRunWarnInfos.
        mRunWarnAdapter = new RunWarnDetailAdapter(RunWarnDetailActivity.this, mRunWarnInfos);
        lvRunWarn.setAdapter(mRunWarnAdapter);

        textRunWarnTimes.setText(num);
        textTopChartShow.setText(name);
    }

    @Override
    public void initActionBar() {
        ButterKnife.bind(this);
        rlActionbar.setBackgroundColor(ContextCompat.getColor(this, R.color.run_warn_actionbar_color));
        actionbarLeftReturnIcon.setTextColor(ContextCompat.getColor(this, R.color.white));
        actionbarLeftReturnText.setTextColor(ContextCompat.getColor(this, R.color.white));

        // The close text is made visible only on this screen's action bar.
        actionbarCloseText.setVisibility(View.VISIBLE);
        actionbarCloseText.setTextColor(ContextCompat.getColor(this, R.color.white));

        tvActionbarTitle.setTextColor(ContextCompat.getColor(this, R.color.white));

        actionbarLeftReturn.setVisibility(View.VISIBLE);
        actionbarLeftReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RunWarnDetailActivity.this.finish();
            }
        });
        actionbarCloseText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delegates to ActivityManager.finshSubActivities, whereas the back control
                // finishes only this activity.
                ActivityManager.getInstance().finshSubActivities();
            }
        });
    }

    @Override
    public void initView() {
        // -1 is the fallback when there is no code extra. It matches no branch, which leaves both
        // the title and the URL unset.
        type = getIntent().getIntExtra(Constants.CODE_INTENT, -1);
        edpId = getIntent().getStringExtra(Constants.ID_INTENT);
        name = getIntent().getStringExtra(Constants.NAME_INTENT);
        num = getIntent().getStringExtra(Constants.NUM_INTENT);
        if (type == 0) {
            tvActionbarTitle.setText("运行告警详情");
        } else if (type == 1) {
            tvActionbarTitle.setText("运行故障详情");
        } else if (type == 2) {
            tvActionbarTitle.setText("巡检告警详情");
        } else if (type == 3) {
            tvActionbarTitle.setText("巡检故障详情");
        }
    }

    @Override
    public void initData() {
        mHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                CodeWrapper codeWrapper = null;
                try {
                    // dataSwitchList parses the body as a list of RunWarnDetailInfo. The cast
                    // below checks only that the data is a List, because the element type is
                    // erased, so a mismatched element type would not throw at this point.
                    codeWrapper = HttpUtil.dataSwitchList(responseInfo.result, RunWarnDetailInfo.class);
                    if (codeWrapper.getCode() == 0) {
                        mRunWarnInfos = (List<RunWarnDetailInfo>) codeWrapper.getData();
                        onLoadSuccess();
                    } else {
                        onLoadFailed();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    onLoadFailed();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                onLoadFailed();
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadData() {
        // url starts as null, so for an unknown type no request is made at all.
        String url = null;
        if (type == 0) {
            url = "https://service.sample.example/nearly30RunAlarmDetails?edpId=" + edpId;
        } else if (type == 1) {
            url = "https://service.sample.example/nearly30RunFaultDetails?edpId=" + edpId;
        } else if (type == 2) {
            url = "https://service.sample.example/nearly30PatrolAlarmDetails?edpId=" + edpId;
        } else if (type == 3) {
            url = "https://service.sample.example/nearly30PatrolFaultDetails?edpId=" + edpId;
        }
        if (url != null) {
            // edpId is appended as given, while name is URL-encoded. A null name yields
            // "&name=null", because string concatenation turns null into that text.
            HttpUtil.getData(RunWarnDetailActivity.this, url + "&name=" + encodeParam(name), mHttpInfo);
        }
    }

    /**
     * Encodes value as UTF-8 for a query string; for example, "A B&C" becomes "A+B%26C". null is
     * returned unchanged. The catch returns the raw value, although UTF-8 is a charset that every
     * Java platform must support.
     */
    private static String encodeParam(String value) {
        if (value == null) {
            return null;
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
