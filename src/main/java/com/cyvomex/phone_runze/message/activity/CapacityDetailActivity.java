/*
 * Shows the per-unit consumption summary for one date and lets the user pick another date. The
 * date first comes from the launching intent in initActionBar. loadData then sends it, with the
 * session id, in the request query. The callback built in initData stores the parsed CapacityInfo
 * and reports success or failure to the load-state base class, and invalidateViews copies that
 * result into the four totals and the detail view. A date picked in the dialog arrives in the
 * four-argument loadData, which rewrites the date and title and fetches again.
 */
package com.cyvomex.phone_runze.message.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.constants.HttpConstants;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateActivity;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.common.utils.TipUtil;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.compare.inf.Timenterface;
import com.cyvomex.phone_runze.message.model.CapacityInfo;
import com.cyvomex.phone_runze.message.view.CapacityDetailView;
import com.cyvomex.phone_runze.server.point.dialog.DateSelectDialog;

public class CapacityDetailActivity extends BaseLoadStateActivity implements Timenterface {
    LinearLayout mTotalInofLinear;
    LinearLayout mActionbarReturnLinear;
    TextView mActionbarTitleTv;
    IconFontTextView mActionbarSettingIcon;
    TextView mTotalEnergyTv;
    TextView mTotalOutputTv;
    TextView mUnitConsumptionTv;
    TextView mUnitCostTv;
    CapacityDetailView mCapacityDetailView;
    /**
     * Date string shared by the title, the request query and the screen opened from the total row;
     * null until initActionBar reads it from the intent.
     */
    private String date;
    private CapacityInfo mCapacityInfo;
    private HttpInfo mHttpInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capacity_detail);
        // loadData reads date and mHttpInfo, so initActionBar and initData must have run by this
        // point; otherwise the query would carry the text null for the date.
        loadData();
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.ll_capacity_detail);
    }

    @Override
    public void initView() {

    }

    @Override
    public void invalidateViews() {
        // Appending an empty string turns each numeric total into text. This method relies on the
        // success callback having set mCapacityInfo first.
        mTotalEnergyTv.setText(mCapacityInfo.getSumVal() + "");
        mTotalOutputTv.setText(mCapacityInfo.getYiedld() + "");
        mUnitConsumptionTv.setText(mCapacityInfo.getSumConsumption() + "");
        mUnitCostTv.setText(mCapacityInfo.getSumCost() + "");
        mCapacityDetailView.setData(mCapacityInfo.getDatas(), date);
    }

    @Override
    public void initActionBar() {
        // Binding happens here rather than in initView, so every bound field stays null until this
        // method runs.
        ButterKnife.bind(this);
        date = getIntent().getStringExtra(Constants.NAME_INTENT);
        mActionbarReturnLinear.setVisibility(View.VISIBLE);
        mActionbarTitleTv.setVisibility(View.VISIBLE);
        mActionbarTitleTv.setText(date + "单耗统计");
        mActionbarSettingIcon.setVisibility(View.VISIBLE);
        mActionbarSettingIcon.setDrawabelValue(getString(R.string.icon_history_calender));
        mActionbarSettingIcon.setTextColor(ContextCompat.getColor(this, R.color.blue_point_text_color));
        mActionbarReturnLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mActionbarSettingIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DateSelectDialog(CapacityDetailActivity.this).showDateSelected();
            }
        });
    }

    @Override
    public void initData() {
        mHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                CodeWrapper wrapper = HttpUtil.dataSwitch(responseInfo.result, CapacityInfo.class);
                // Only code 0 counts as success. Any other code marks the load as failed and shows
                // the server's message as a toast.
                if (wrapper.getCode() == 0) {
                    mCapacityInfo = (CapacityInfo) wrapper.getData();
                    onLoadSuccess();
                } else {
                    onLoadFailed();
                    ToastUtil.showToast(CapacityDetailActivity.this, wrapper.getResult().getMsg());
                }
            }

            @Override
            public void onFailure(HttpException error, String message) {
                // A transport failure only marks the load as failed; no toast is shown.
                onLoadFailed();
            }
        });

    }

    @Override
    public void loadData() {
        // The query is the endpoint constant followed by sessionId=S&date=D, where D is the stored
        // date exactly as held.
        HttpUtil.getData(this, HttpConstants.API_GET_CAPACITY_DETAIL + "sessionId=" + Constants.getSessionId() + "&date=" + date, mHttpInfo);
    }

    @Override
    public void initListener() {
        mTotalInofLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the cross view with an empty id, a fixed name and the date currently
                // shown.
                TipUtil.toCrossCapacityActivity(CapacityDetailActivity.this, "", "总产能单耗", date);
            }
        });
    }

    @Override
    public void loadData(String year, String month, String day, String hour) {
        // The hour is ignored. Year Y, month M and day D become "Y-M-D", with the parts joined as
        // given and no padding added.
        date = year + "-" + month + "-" + day;
        mActionbarTitleTv.setText(date + "单耗统计");
        loadData();
    }
}
