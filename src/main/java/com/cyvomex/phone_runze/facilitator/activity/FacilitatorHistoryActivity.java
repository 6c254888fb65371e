/*
 * Lists a project's earnings between a start year and an end year. onCreate sets the layout and
 * calls loadData, which marks the load as started, clears the list and sends a request through
 * HttpUtil. The request URL carries the project id from the launching Intent and the year range
 * read from the two year text views. The shared mEarnHttpInfo callback parses the reply into
 * HistoryEarnInfo items and reports an empty, successful or failed load, and invalidateViews binds
 * the current list to the adapter. The year and month rows open drop-down popups that are given 0
 * or 1 to mark the start or the end.
 */
package com.cyvomex.phone_runze.facilitator.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltato.core.basecontent.helper.HttpInfo;
import com.beltato.core.utils.ScreenUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.HttpConstants;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateActivity;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.earnings.model.HistoryEarnInfo;
import com.cyvomex.phone_runze.facilitator.adapter.FacilitatorHistoryAdapter;
import com.cyvomex.phone_runze.facilitator.model.ProjectCenterInfo;
import com.cyvomex.phone_runze.facilitator.pop.FacilitatorHistorySelectPopup;
import com.cyvomex.phone_runze.facilitator.pop.FacilitatorSelectMonthPopup;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 历史收益
 */

public class FacilitatorHistoryActivity extends BaseLoadStateActivity {

    private ListView mHistoryEarningsYearLv;
    private TextView mHistoryYearStartTv;
    private TextView mHistoryYearStopTv;
    private TextView mHistoryMonthStartTv;
    private TextView mHistoryMonthStopTv;
    private LinearLayout mLinearStartYear;
    private LinearLayout mLinearEndYear;
    private LinearLayout mLinearStartMonth;
    private LinearLayout mLinearEndMonth;

    private FacilitatorHistoryAdapter mFacilitatorHistoryAdapter;
    /**
     * Starts as an empty list so loadData can clear it before any reply arrives; onSuccess later
     * replaces the reference with the parsed list.
     */
    private List<HistoryEarnInfo> mHistoryEarnInfos = new ArrayList<>();
    private FacilitatorHistorySelectPopup mFacilitatorHistorySelectPopup;
    private FacilitatorSelectMonthPopup mFacilitatorSelectMonthPopup;
    /**
     * Created once in initData and reused for every request, so loadData depends on initData
     * having run first.
     */
    private HttpInfo mEarnHttpInfo;


    /**
     * These public accessors give outside objects that hold this activity access to the four range
     * text views.
     */
    public TextView getmHistoryYearStartTv() {
        return mHistoryYearStartTv;
    }

    public TextView getmHistoryYearStopTv() {
        return mHistoryYearStopTv;
    }

    public TextView getmHistoryMonthStartTv() {
        return mHistoryMonthStartTv;
    }

    public TextView getmHistoryMonthStopTv() {
        return mHistoryMonthStopTv;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facilitator_history_layout);

        // loadData reads the year text views and mEarnHttpInfo, so initView and initData must
        // already have filled those fields when it is called here.
        loadData();
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.history_earnings_ll);
    }

    /**
     * 填充数据
     */
    @Override
    public void invalidateViews() {
        // The first call builds the adapter with the list held at that moment. Later calls pass
        // the list again, because onSuccess may have swapped in a different list object since
        // then.
        if (mFacilitatorHistoryAdapter == null) {
            mFacilitatorHistoryAdapter = new FacilitatorHistoryAdapter(this, mHistoryEarnInfos);
            mHistoryEarningsYearLv.setAdapter(mFacilitatorHistoryAdapter);
        } else {
            mFacilitatorHistoryAdapter.notifyDataSetChanged(mHistoryEarnInfos);
        }
    }

    @Override
    public void initActionBar() {
        ImageView actionBarMenuIv = (ImageView) findViewById(R.id.actionbar_menu_iv);
        TextView actionBarTitleTv = (TextView) findViewById(R.id.actionbar_title_iv);
        ImageView actionBarSettingIv = (ImageView) findViewById(R.id.actionbar_setting_iv);

        actionBarMenuIv.setImageResource(R.mipmap.icon_monitor_back);

        // The setting icon is hidden but keeps its space in the bar.
        actionBarSettingIv.setVisibility(View.INVISIBLE);
        actionBarMenuIv.setVisibility(View.VISIBLE);

        // 设置RelativeLayout样式
        ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(this, 50));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(margin);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);

        // These overrides replace the 50dp height given above, so the icon ends up 40dp wide and
        // 30dp tall, aligned right and centred vertically.
        layoutParams.width = ScreenUtil.dip2px(this, 40);
        layoutParams.height = ScreenUtil.dip2px(this, 30);
        actionBarSettingIv.setLayoutParams(layoutParams);

        actionBarMenuIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left icon serves as a back button and simply closes this screen.
                finish();
            }
        });

        actionBarTitleTv.setText(getString(R.string.energy_history_str));
    }

    @Override
    public void initView() {
        mHistoryEarningsYearLv = (ListView) findViewById(R.id.history_earnings_year_lv);
        mHistoryYearStartTv = (TextView) findViewById(R.id.history_year_start_tv);
        mHistoryYearStopTv = (TextView) findViewById(R.id.history_year_stop_tv);
        mHistoryMonthStartTv = (TextView) findViewById(R.id.history_month_start_tv);
        mHistoryMonthStopTv = (TextView) findViewById(R.id.history_month_stop_tv);
        mLinearStartYear = (LinearLayout) findViewById(R.id.linear_history_start_year);
        mLinearEndYear = (LinearLayout) findViewById(R.id.linear_history_end_year);
        mLinearStartMonth = (LinearLayout) findViewById(R.id.linear_history_start_month);
        mLinearEndMonth = (LinearLayout) findViewById(R.id.linear_history_end_month);

        mHistoryMonthStopTv = (TextView) findViewById(R.id.history_month_stop_tv);

        mFacilitatorHistorySelectPopup = new FacilitatorHistorySelectPopup(this);
        // 月份选择
        mFacilitatorSelectMonthPopup = new FacilitatorSelectMonthPopup(this);

        // 设置默认年份
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);

        // 默认从三年前到今年
        mHistoryYearStartTv.setText((year - 3) + "");
        // With a current year Y the default range is Y-3 to Y, four years inclusive. The values
        // are written as plain strings because loadData copies the text straight into the URL.
        mHistoryYearStopTv.setText(year + "");
    }

    @Override
    public void initData() {
        mEarnHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    CodeWrapper codeWrapper = HttpUtil.dataSwitchList(
                            responseInfo.result, HistoryEarnInfo.class);
                    int code = codeWrapper.getCode();
                    // A code of 0 counts as success; any other code goes to onLoadFailed.
                    if (code == 0) {
                        // The unchecked cast relies on dataSwitchList having been asked for
                        // HistoryEarnInfo elements.
                        mHistoryEarnInfos = (List<HistoryEarnInfo>) codeWrapper.getData();
                        // A null list and an empty list both count as empty, and the return skips
                        // onLoadSuccess, so one state callback fires per reply.
                        if (mHistoryEarnInfos == null || mHistoryEarnInfos.size() == 0) {
                            onLoadEmpty();
                            return;
                        }
                        onLoadSuccess();
                    } else {
                        onLoadFailed();
                    }
                } catch (Exception e) {
                    // Parse and cast errors end up here and are reported as a failed load instead
                    // of escaping the callback.
                    e.printStackTrace();
                    onLoadFailed();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                e.printStackTrace();
                onLoadFailed();
            }
        });
    }

    @Override
    public void initListener() {
        // 起始年份
        mLinearStartYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 0 tells the popup it is editing the start year; the end-year listener passes 1
                // to the same popup instance.
                mFacilitatorHistorySelectPopup.initData(0);
                // The popup drops below the tapped row, shifted 20dp to the right.
                mFacilitatorHistorySelectPopup.showAsDropDown(v, ScreenUtil.dip2px(FacilitatorHistoryActivity.this, 20), 0);
            }
        });
        // 结束年份
        mLinearEndYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFacilitatorHistorySelectPopup.initData(1);
                mFacilitatorHistorySelectPopup.showAsDropDown(v, ScreenUtil.dip2px(FacilitatorHistoryActivity.this, 20), 0);
            }
        });

        // 起始月份
        mLinearStartMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Month popups follow the same 0 and 1 convention for start and end; the chosen
                // months are not part of the URL built in loadData.
                mFacilitatorSelectMonthPopup.initData(0);
                mFacilitatorSelectMonthPopup.showAsDropDown(v, ScreenUtil.dip2px(FacilitatorHistoryActivity.this, 20), 0);
            }
        });
        // 结束月份
        mLinearEndMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFacilitatorSelectMonthPopup.initData(1);
                mFacilitatorSelectMonthPopup.showAsDropDown(v, ScreenUtil.dip2px(FacilitatorHistoryActivity.this, 20), 0);
            }
        });
    }

    @Override
    public void loadData() {
        // The load is marked as started before the request goes out, and the list is emptied so
        // rows from an earlier range are not kept.
        onLoadStart();
        mHistoryEarnInfos.clear();

        try {
            ProjectCenterInfo projectCenterInfo = (ProjectCenterInfo) getIntent().getSerializableExtra(Constants.PROJECT_INFO);
            // Without a PROJECT_INFO extra the id part is an empty string. For example, id 7 with
            // the range Y-3 to Y appends energyManageID=7&startYear=Y-3&endYear=Y to
            // API_PRO_HISTROY_EARNINGS_URL.
            HttpUtil.getData(this, HttpConstants.API_PRO_HISTROY_EARNINGS_URL + "energyManageID=" + (projectCenterInfo != null ? projectCenterInfo.getId() : "")
                    + "&startYear=" + mHistoryYearStartTv.getText() + "&endYear=" + mHistoryYearStopTv.getText(), mEarnHttpInfo);
        } catch (Exception e) {
            // Exceptions on this path are only printed, and onLoadFailed is not called here.
            e.printStackTrace();
        }
    }
}
