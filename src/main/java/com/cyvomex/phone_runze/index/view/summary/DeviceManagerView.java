/*
 * Shows device status counts: a large arc gauge, four circle gauges with start, stop, fault and
 * no-access percentages, and a list of child entries. initView inflates and binds the layout,
 * initData builds the request callback, and loadData sends the device request with the current
 * session id. A reply with code 0 and data is stored in mDeviceManagerInfo, which invalidateViews
 * turns into gauge values and a fresh adapter. The reply paths close the owning PandectView's
 * pull-to-refresh.
 */
package com.cyvomex.phone_runze.index.view.summary;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateRelativityLayout;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.constants.HttpConstants;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.index.view.summary.top.ArcProgressView;
import com.cyvomex.phone_runze.index.view.summary.top.CircleProgressView;
import com.cyvomex.phone_runze.pandect.adapter.DeviceManagerAdapter;
import com.cyvomex.phone_runze.pandect.model.DeviceManagerInfo;

public class DeviceManagerView extends BaseLoadStateRelativityLayout {

    ArcProgressView mArcProgressView;

    CircleProgressView mUseRatioCpv;

    CircleProgressView mStoppingRatioCpv;

    CircleProgressView mFaultRatioCpv;

    CircleProgressView mNoAccessRatioCpv;

    RecyclerView mDeviceManagerRv;

    private HttpInfo mDeviceHttpInfo;

    private DeviceManagerInfo mDeviceManagerInfo;

    /**
     * Set only by the two-argument constructor; the XML constructors leave it null.
     */
    private PandectView mPandectView;

    public DeviceManagerView(Context context, PandectView pandectView) {
        super(context);
        mPandectView = pandectView;
    }

    public DeviceManagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DeviceManagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.rl_device_manager);
    }

    @Override
    public void invalidateViews() {
        View rel_Container=findViewById(R.id.rl_device_manager);
        rel_Container.setVisibility(VISIBLE);
        int sum = mDeviceManagerInfo.getSum();

        int startRatio = 0;
        int stopRatio = 0;
        int faultRatio = 0;
        int noAccessRatio = 0;
        // Each ratio is rounded on its own, so the four need not add to 100: with sum 40, start
        // 25, stop 8, fault 3, discon 1 and noAccess 3, they give round(62.5)=63, 20, 10 and
        // round(7.5)=8, a total of 101. A sum of 0 skips the division and leaves all four at 0.
        if (sum != 0) {
            startRatio = Math.round(100 * mDeviceManagerInfo.getStart() / (float) sum);
            stopRatio = Math.round(100 * mDeviceManagerInfo.getStop() / (float) sum);
            // Disconnected devices count toward the fault ratio.
            faultRatio = Math.round(100 * (mDeviceManagerInfo.getFault() + mDeviceManagerInfo.getDiscon()) / (float) sum);
            noAccessRatio = Math.round(100 * mDeviceManagerInfo.getNoAccess() / (float) sum);
        }

        // The arc gauge takes the whole info object rather than a single percentage.
        mArcProgressView.setData("#5fda99", mDeviceManagerInfo);
        mUseRatioCpv.setData("#5fda99", mContext.getString(R.string.use_ratio), startRatio);
        mStoppingRatioCpv.setData("#39ceff", mContext.getString(R.string.stop_ratio), stopRatio);
        mStoppingRatioCpv.setTitleNameTextColor(ContextCompat.getColor(mContext,R.color.device_stop_color));
        mFaultRatioCpv.setData("#ff7b7b",mContext.getString(R.string.fault_ratio), faultRatio);
        mFaultRatioCpv.setTitleNameTextColor(ContextCompat.getColor(mContext,R.color.device_breakdown_color));
        mNoAccessRatioCpv.setData("#929393",mContext.getString(R.string.no_access), noAccessRatio);
        mNoAccessRatioCpv.setTitleNameTextColor(ContextCompat.getColor(mContext,R.color.light_grey_text_color));
        // A new adapter is built on each call, replacing the previous list contents.
        DeviceManagerAdapter deviceManagerAdapter = new DeviceManagerAdapter(mContext, mDeviceManagerInfo.getChild());
        mDeviceManagerRv.setAdapter(deviceManagerAdapter);
    }

    @Override
    public void initView() {
        // Inflating with this view as root attaches the layout and returns this view, so the
        // binder searches this view's own tree.
        ButterKnife.bind(this, LayoutInflater.from(mContext).inflate(R.layout.view_device_manager, this));
        // The layout manager is set once here, before any adapter arrives in invalidateViews,
        // because RecyclerView lays out no items without one.
        mDeviceManagerRv.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    public void initData() {
        mDeviceHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                mPandectView.closePullToRefresh();
                CodeWrapper deviceManager = HttpUtil.dataSwitch(responseInfo.result, DeviceManagerInfo.class);
                // A code of 0 with no data is treated as a failure, without a toast.
                if (deviceManager.getCode() == 0) {
                    mDeviceManagerInfo = (DeviceManagerInfo) deviceManager.getData();
                    if (mDeviceManagerInfo == null) {
                        onLoadFailed();
                        return;
                    }
                    onLoadSuccess();
                } else {
                    // A non-zero code shows the toast and marks the load as failed.
                    ToastUtil.showToast(mContext, deviceManager.getResult().getMsg());
                    onLoadFailed();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // The null check covers views built from XML attributes, where mPandectView is
                // never assigned.
                if (mPandectView != null) {
                    mPandectView.closePullToRefresh();
                }
                onLoadFailed();
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadData() {
        // The session id is read on every call, so each reload sends the current one.
        HttpUtil.getData(mContext, HttpConstants.API_GET_DEVICE_MANAGER + "sessionId=" + Constants.getSessionId(), mDeviceHttpInfo);
    }


}
