/*
 * Shows an alarm or fault summary for one site. It reads a type code and an id from the launching
 * intent, fetches a PatrolAlarmInfo from the endpoint matching the type, then fills a list, two
 * counters, a date range and a bar chart from it. type and edpId must be set before loadData
 * builds the URL, and mHttpInfo must be created by initData before the request uses it as its
 * callback. The callback stores the result in mPatrolAlarmInfo, which both invalidateViews and the
 * item-click listener read, so both rely on a successful load. Tapping a row opens the detail
 * screen for that row.
 */
package com.cyvomex.phone_runze.server.condition.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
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
import com.cyvomex.phone_runze.common.utils.TipUtil;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.common.widget.ListView4ScrollView;
import com.cyvomex.phone_runze.server.condition.adapter.RunWarnAdapter;
import com.cyvomex.phone_runze.server.condition.chart.TopBarChartView;
import com.cyvomex.phone_runze.server.condition.model.PatrolAlarmInfo;

public class RunWarnActivity extends BaseLoadStateActivity {

    RelativeLayout rlActionbar;
    IconFontTextView actionbarLeftReturnIcon;
    TextView actionbarLeftReturnText;
    LinearLayout actionbarLeftReturn;
    TextView tvActionbarTitle;

    RelativeLayout relTopBarChart;
    TextView textTopChartShow;
    TextView textRunWarnProject;
    TextView textRunWarnTime;
    ListView4ScrollView lvRunWarn;

    private HttpInfo mHttpInfo;
    /**
     * Assigned only by a successful response, and null until then.
     */
    private PatrolAlarmInfo mPatrolAlarmInfo;
    private RunWarnAdapter mRunWarnAdapter;
    /**
     * type selects both the title and the endpoint. Only 0 to 3 are handled; any other value,
     * including the -1 default, leaves the title untouched and the URL empty.
     */
    private int type;
    private String edpId;
    TextView mStartDateTv;
    TextView mEndDateTv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_run_warn);
        // Registers this screen as a sub-activity with ActivityManager. The detail screen's close
        // button calls finshSubActivities on the same manager.
        ActivityManager.getInstance().addSubActivity(RunWarnActivity.this);
        loadData();
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.lv_run_warn);
    }

    @Override
    public void invalidateViews() {
        // The adapter is created once. Later refreshes hand the new item list to the existing
        // adapter instead of replacing it.
        if (mRunWarnAdapter == null) {
            mRunWarnAdapter = new RunWarnAdapter(RunWarnActivity.this, mPatrolAlarmInfo.getItemData());
            lvRunWarn.setAdapter(mRunWarnAdapter);
        } else {
            mRunWarnAdapter.notifyDataSetChanged(mPatrolAlarmInfo.getItemData());
        }

        // Prefixing with "" turns whatever getItem and getSuncount return into text, so a null
        // value would show as "null".
        textRunWarnProject.setText(""+mPatrolAlarmInfo.getItem());
        textRunWarnTime.setText(""+mPatrolAlarmInfo.getSuncount());

        // The date range comes from the first and last report entries, so the report list must be
        // non-empty. With a single entry, both fields show the same name.
        mStartDateTv.setText(mPatrolAlarmInfo.getReport().get(0).getName());
        mEndDateTv.setText(mPatrolAlarmInfo.getReport().get(mPatrolAlarmInfo.getReport().size() - 1).getName());

        // A new chart view is built on each call. It is given textTopChartShow for its value text,
        // fed the report list with 10.0f, and added to relTopBarChart.
        TopBarChartView topBarChartView = new TopBarChartView(RunWarnActivity.this);
        topBarChartView.setValueText(textTopChartShow);
        topBarChartView.chartDataSet2(mPatrolAlarmInfo.getReport(),10.0f);
        relTopBarChart.addView(topBarChartView);
    }

    @Override
    public void initActionBar() {
        // Binding happens here, so every view field stays null until initActionBar has run. The
        // other methods that touch views depend on that.
        ButterKnife.bind(this);
        rlActionbar.setBackgroundColor(ContextCompat.getColor(this, R.color.run_warn_actionbar_color));
        actionbarLeftReturnIcon.setTextColor(ContextCompat.getColor(this, R.color.white));
        actionbarLeftReturnText.setTextColor(ContextCompat.getColor(this, R.color.white));
        tvActionbarTitle.setTextColor(ContextCompat.getColor(this, R.color.white));

        actionbarLeftReturn.setVisibility(View.VISIBLE);
        actionbarLeftReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back control finishes only this activity.
                RunWarnActivity.this.finish();
            }
        });
    }

    @Override
    public void initView() {
        // -1 is the fallback when the intent carries no code, and it matches none of the branches
        // below.
        type = getIntent().getIntExtra(Constants.CODE_INTENT, -1);
        edpId = getIntent().getStringExtra(Constants.ID_INTENT);
        if (type == 0) {
            tvActionbarTitle.setText("运行告警");
        } else if (type == 1) {
            tvActionbarTitle.setText("运行故障");
        } else if (type == 2) {
            tvActionbarTitle.setText("巡检告警");
        } else if (type == 3) {
            tvActionbarTitle.setText("巡检故障");
        }
    }

    @Override
    public void initData() {
        mHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    // A parse error, or data that is not a PatrolAlarmInfo, throws into the catch.
                    // The catch reports failure the same way as a non-zero code does.
                    CodeWrapper codeWrapper = HttpUtil.dataSwitch(responseInfo.result, PatrolAlarmInfo.class);
                    // Code 0 means success. mPatrolAlarmInfo is assigned before onLoadSuccess, so
                    // later view updates see the new data.
                    if (codeWrapper.getCode() == 0) {
                        mPatrolAlarmInfo = (PatrolAlarmInfo) codeWrapper.getData();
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
        lvRunWarn.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes getItemData() directly, the same list the adapter was built
                // from. The item's value is converted to a string with +"" before being passed to
                // TipUtil.
                TipUtil.toRunWarnDetailActivity(RunWarnActivity.this, type,edpId, mPatrolAlarmInfo.getItemData().get(position).getName(), mPatrolAlarmInfo.getItemData().get(position).getVal()+"");
            }
        });
    }

    @Override
    public void loadData() {
        // onLoadStart runs first, so the loading state is entered before the request goes out.
        onLoadStart();
        String url = "";
        // Only types 0 to 3 choose an endpoint, and types 2 and 3 build the same URL. For any
        // other type, url stays the empty string and the request is still sent.
        if (type == 0) {
            url = "https://service.sample.example/nearly30RunAlarm?edpId=" + edpId;
        } else if (type == 1) {
            url = "https://service.sample.example/nearly30RunFault?edpId=" + edpId;
        } else if (type == 2) {
            url = "https://service.sample.example/nearly30PatrolAlarm?edpId=" + edpId;
        } else if (type == 3) {
            url = "https://service.sample.example/nearly30PatrolAlarm?edpId=" + edpId;
        }
        // The response is delivered to the callback that initData placed in mHttpInfo.
        HttpUtil.getData(RunWarnActivity.this, url, mHttpInfo);
    }

}
