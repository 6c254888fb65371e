/*
 * Shows device groups in an expandable list and opens a screen for a tapped device. loadData sends
 * one group request through the callback that initData builds, so initData must run first. That
 * callback stores the groups in mParents and reports empty, success or failure to the load-state
 * base. invalidateViews binds mParents to a single adapter. Expanding a group requests its devices
 * with a callback bound to that group, which stores them on the group and refreshes that group.
 * The permission flags are static, so setAuthority on any instance changes what every caller sees.
 */
package com.cyvomex.phone_runze.index.view.device;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.http.HttpMethods;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateRelativityLayout;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.common.utils.TipUtil;
import com.cyvomex.phone_runze.data.model.DevicePointInfo;
import com.cyvomex.phone_runze.index.adapter.ExpandDeviceAdapter;
import com.cyvomex.phone_runze.index.view.manage.model.ServeInfo;
import com.cyvomex.phone_runze.server.point.beens.PointSubentryInfo;
import com.cyvomex.phone_runze.server.pump.AddPumpActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * comment: 设备 (main tab 1). The project's device groups from getDeviceList; opening a group loads
 * its devices from getDeviceDetailNew, and a device opens the screen for its kind.
 */
public class DeviceView extends BaseLoadStateRelativityLayout {

    /** 每次调取的条数 */
    private static final int LIMIT = 20;
    /** 权限: 0 means no manual input (read by NameplateFragment) */
    private static int isModify;
    /**
     * Static like isModify, so the value from the most recent setAuthority call is shared by every
     * DeviceView.
     */
    private static int isContrl;

    private TextView mActionBarTitleTv;
    private TextView mActionBarGalleryTv;
    private ExpandableListView mDeviceElv;
    private ExpandDeviceAdapter mExpandDeviceAdapter;
    /**
     * The group list the adapter shows. initView starts it empty and each group response replaces
     * it. Every listener indexes it by list position.
     */
    private List<PointSubentryInfo> mParents;
    private HttpInfo mDeviceHttpInfo;
    /**
     * Holds only the callback of the latest expand; requests still running keep their own
     * callbacks, each bound to its own group.
     */
    private HttpInfo mChildHttpInfo;

    public DeviceView(Context context) {
        super(context);
    }

    public DeviceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Static, so callers need no DeviceView reference; it returns 0 until some instance's
     * setAuthority has run.
     */
    public static int getIsModify() {
        return isModify;
    }

    /**
     * Needs a non-null ServeInfo, and copies both flags into the shared static fields.
     */
    public void setAuthority(ServeInfo serveInfo) {
        isModify = serveInfo.getIsModify();
        isContrl = serveInfo.getIsContrl();
    }

    /**
     * The list itself serves as the content view for the load-state base; it exists only after
     * initView has inflated the layout.
     */
    @Override
    public View getContentView() {
        return findViewById(R.id.elv_device);
    }

    @Override
    public void initView() {
        // Runs inside the super constructor, so fields are set here and not by initializers.
        LayoutInflater.from(mContext).inflate(R.layout.view_device_layout, this);
        mActionBarTitleTv = (TextView) findViewById(R.id.actionbar_left_title_text);
        mActionBarGalleryTv = (TextView) findViewById(R.id.actionbar_right_text);
        mDeviceElv = (ExpandableListView) findViewById(R.id.elv_device);
        mActionBarTitleTv.setText("设备");
        // Starts empty so invalidateViews and the listeners have a list before the first response
        // arrives.
        mParents = new ArrayList<>();
    }

    @Override
    public void initData() {
        // Only builds the callback; no request is sent until loadData passes it to getDeviceList.
        mDeviceHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    CodeWrapper<List<PointSubentryInfo>> wrapper = HttpUtil.dataSwitchList(responseInfo.result, PointSubentryInfo.class);
                    // Code 0 is the success case; any other code shows the server message and
                    // counts as a failed load.
                    if (wrapper.getCode() == 0) {
                        // Replaces the list reference; an adapter that already exists gets the new
                        // list only through update in invalidateViews.
                        mParents = wrapper.getData();
                        // A null data field and an empty array are both reported as empty.
                        if (mParents == null || mParents.size() == 0) {
                            onLoadEmpty();
                        } else {
                            onLoadSuccess();
                        }
                    } else {
                        ToastUtil.showToast(mContext, wrapper.getResult().getMsg());
                        onLoadFailed();
                    }
                } catch (Exception e) {
                    // Any exception while handling the response, such as one thrown by
                    // dataSwitchList, is logged and reported as a failed load.
                    e.printStackTrace();
                    onLoadFailed();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Network errors take the same failed path as a non-zero code, but show no toast.
                onLoadFailed();
            }
        });

    }

    /** Builds the request callback for one group, so each response fills the group that asked for it. */
    private HttpInfo createChildHttpInfo(final PointSubentryInfo group) {
        return new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    CodeWrapper<List<DevicePointInfo>> wrapper = HttpUtil.dataSwitchList(responseInfo.result, DevicePointInfo.class);
                    if (wrapper.getCode() == 0) {
                        // indexOf gives the group's current position. It is -1 when no element of
                        // mParents equals the requesting group, as after a reload replaced the
                        // list, and the response is then dropped.
                        int groupPosition = mParents.indexOf(group);
                        if (groupPosition >= 0 && wrapper.getData() != null) {
                            // Stores the devices on the group object itself, so a non-empty result
                            // makes later expands skip the request.
                            group.setChildData(wrapper.getData());
                            // Only the group that asked is refreshed, at its position when the
                            // response arrives.
                            mExpandDeviceAdapter.refresh(mDeviceElv, groupPosition);
                        }
                    } else {
                        // A non-zero code shows the server message and leaves the group's children
                        // unchanged, so the next expand asks again.
                        ToastUtil.showToast(mContext, wrapper.getResult().getMsg());
                    }
                } catch (Exception e) {
                    // Errors here are only logged, and the group stays without children.
                    e.printStackTrace();
                }
            }

            // A network failure changes nothing, so the group stays empty and is requested again
            // on its next expand.
            @Override
            public void onFailure(HttpException e, String s) {
            }
        });
    }

    @Override
    public void initListener() {
        mDeviceElv.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // groupPosition indexes mParents directly, so the adapter must list the groups in
                // the same order as mParents.
                PointSubentryInfo group = mParents.get(groupPosition);
                // A group's devices load once, when it is first opened.
                if (group.getChildData() == null || group.getChildData().size() == 0) {
                    // A group whose earlier request failed or returned no devices still has null
                    // or empty child data, so it is requested again on every expand.
                    mChildHttpInfo = createChildHttpInfo(group);
                    // The request is keyed by the group's company id; no later call here asks for
                    // more of that group's devices.
                    HttpMethods.getInstance().getDeviceDetailNew(mChildHttpInfo, group.getCompany_id(), LIMIT, 0);
                }
            }
        });
        mDeviceElv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                PointSubentryInfo group = mParents.get(groupPosition);
                toDevice(group, group.getChildData().get(childPosition));
                // Returning true marks the click as handled.
                return true;
            }
        });
        // A pump group's header held opens a new pump, a pump held opens its form to edit.
        mDeviceElv.setOnItemLongClickListener(new android.widget.AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                // The long-click listener gets a flat position that counts headers and children
                // together; getExpandableListPosition packs it into group and child parts. With
                // group 0 expanded to three children, flat position 2 is child 1 of group 0.
                long packed = mDeviceElv.getExpandableListPosition(position);
                PointSubentryInfo group = mParents.get(ExpandableListView.getPackedPositionGroup(packed));
                // Only groups whose name contains 泵 react; returning false leaves the long press
                // unhandled for any other group and for a null name.
                if (group.getCompany_name() == null || !group.getCompany_name().contains("泵")) {
                    return false;
                }
                Intent intent = new Intent(getContext(), AddPumpActivity.class);
                // A held child opens the form in update mode for that device; a held header opens
                // it in add mode with no id.
                if (ExpandableListView.getPackedPositionType(packed) == ExpandableListView.PACKED_POSITION_TYPE_CHILD) {
                    intent.putExtra(Constants.STATE_INTENT, Constants.UPDATE_DEVICE_POINT_INTENT);
                    // The id sent is getDevice_id(), the same key the pump page address uses.
                    intent.putExtra(Constants.ID_INTENT, group.getChildData().get(ExpandableListView.getPackedPositionChild(packed)).getDevice_id());
                } else {
                    intent.putExtra(Constants.STATE_INTENT, Constants.ADD_DEVICE_POINT_INTENT);
                }
                getContext().startActivity(intent);
                return true;
            }
        });
        mActionBarGalleryTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the view to be built with an Activity context; any other
                // context throws ClassCastException.
                TipUtil.toDeviceGalleryActivity((Activity) getContext());
            }
        });
    }

    /**
     * Opens the screen for the device's kind: a fault its fault detail, a pump its pump page, a
     * production device its equipment detail, any other device its point detail.
     */
    private void toDevice(PointSubentryInfo group, DevicePointInfo info) {
        Activity activity = (Activity) getContext();
        // A null company name counts as empty, so neither name test matches and the device falls
        // to the default branch unless it is faulted.
        String companyName = group.getCompany_name() == null ? "" : group.getCompany_name();
        // 138 and 139 are the fault states, as ExpandDeviceAdapter colours them.
        if (info.getRunState() == 138 || info.getRunState() == 139) {
            // "6": a device's fault is an edge-device fault.
            TipUtil.toMsgHitchDetailActivity(activity, String.valueOf(info.getId()), String.valueOf(info.getDevice_id()), "6");
        } else if (companyName.contains("泵")) {
            // The fault test runs first, so a faulted device in a pump group opens fault detail,
            // not this page. The page address ends with the device id appended, so id 42 gives
            // eapId=42.
            TipUtil.toPumpDetailActivity(activity, info.getDevice_name(),
                    "https://service.example/getAirPumpDetails?eapId=" + info.getDevice_id());
        } else if (companyName.contains("生产")) {
            // Equipment detail takes the int device id directly, while the fault and point screens
            // get getId() converted to a String.
            TipUtil.toEquipmentDetailActivity(activity, info.getDevice_id(), info.getDevice_name());
        } else {
            // Default for any group whose name has neither 泵 nor 生产, including a null name; it is
            // keyed by the record's getId(), not its device id.
            TipUtil.toDeviceDetailActivity(activity, String.valueOf(info.getId()), info.getDevice_name());
        }
    }

    @Override
    public void loadData() {
        // Signals the start to the load-state base before sending, so the callback's empty,
        // success or failed signal comes after it.
        onLoadStart();
        // mDeviceHttpInfo is null unless initData has run. Each call sends a fresh request, and
        // its response replaces mParents.
        HttpMethods.getInstance().getDeviceList(mDeviceHttpInfo, "", 0, LIMIT);
    }

    @Override
    public void invalidateViews() {
        // The adapter is created once, from whatever mParents holds at the first call. Later calls
        // pass the current list through update, so the list view keeps the same adapter.
        if (mExpandDeviceAdapter == null) {
            mExpandDeviceAdapter = new ExpandDeviceAdapter(mParents, mContext);
            mDeviceElv.setAdapter(mExpandDeviceAdapter);
        } else {
            mExpandDeviceAdapter.update(mParents);
        }
    }
}
