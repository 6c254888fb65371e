/*
 * Shows a full-screen popup at the bottom of the screen that lists option names from a ConvertBean
 * list under a given title. The user taps an option, and after confirmation its value and name are
 * posted to a ControlItemView. A row tap only records the chosen value and name in fields. Confirm
 * opens a ControlPwdDialog that is given this popup. postValueSwitch closes the popup and sends
 * the recorded pair. The same ControlItemView is also the anchor that showPopup places the window
 * against.
 */
package com.cyvomex.phone_runze.server.point.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.customadapter.CustomAdapter;
import com.cyvomex.phone_runze.common.customadapter.ViewHolder;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.server.point.beens.NameplateInfo;
import com.cyvomex.phone_runze.server.point.dialog.ControlPwdDialog;
import com.cyvomex.phone_runze.server.point.views.ControlItemView;

import java.util.List;

public class ValveSwitchPop extends PopupWindow {
    private PopupWindow popupWindow;
    private View popupView;
    private Activity activity;
    private TextView mFillContentTv;
    private ListView mValveSwitchLv;
    private IconFontTextView mCloseIcon;
    private TextView mConfirmTv;
    private ControlItemView controlItemView;
    private String mName;
    private List<NameplateInfo.ConvertBean> mData;
    /**
     * mSwitchId and mSwitchName stay null until a row is tapped, and each later tap overwrites
     * both.
     */
    private String mSwitchName;
    private String mSwitchId;
    private CustomAdapter mSwitchAdapter;

    /**
     * The context is cast to Activity, and the given list is handed to the adapter as its data.
     * init must run before initListener, because initListener attaches to the views that init
     * looks up.
     */
    public ValveSwitchPop(Context context, ControlItemView controlItemView, String name, List<NameplateInfo.ConvertBean> convert_map) {
        this.activity = (Activity) context;
        this.controlItemView = controlItemView;
        this.mName = name;
        this.mData = convert_map;
        init();
        initListener();
    }

    private void init() {
        popupView = View.inflate(activity, R.layout.popup_valve_switch_layout, null);
        mFillContentTv = (TextView) popupView.findViewById(R.id.tv_fill_content);
        TextView mSwitchNameTv = (TextView) popupView.findViewById(R.id.tv_switch_name);
        mCloseIcon = (IconFontTextView) popupView.findViewById(R.id.icon_close);
        mValveSwitchLv = (ListView) popupView.findViewById(R.id.lv_valve_switch);
        mConfirmTv = (TextView) popupView.findViewById(R.id.tv_confirm);
        mSwitchNameTv.setText(mName);

        if (mSwitchAdapter == null) {
            // Each row shows only the option's name. The option's value is read from mData when
            // the row is tapped.
            mSwitchAdapter = new CustomAdapter<NameplateInfo.ConvertBean>(activity, mData, R.layout.item_popup_control) {

                @Override
                public void bindView(ViewHolder holder, NameplateInfo.ConvertBean obj) {
                    holder.setText(R.id.tv_control_name, obj.getName());
                }
            };
            mValveSwitchLv.setAdapter(mSwitchAdapter);
        } else {
            mSwitchAdapter.notifyDataSetChanged(mData);
        }
    }

    private void initListener() {
        mFillContentTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });
        mCloseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });
        mConfirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ControlPwdDialog(activity, ValveSwitchPop.this).show();
            }
        });

        mValveSwitchLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mData, the same list the adapter was given, so each row matches
                // its option. The refresh call below passes that same list back to the adapter.
                mSwitchId = mData.get(position).getValue();
                mSwitchName = mData.get(position).getName();
                mSwitchAdapter.notifyDataSetChanged(mData);
            }
        });
    }

    public void postValueSwitch() {
        // The popup closes first. Then the chosen option is posted.
        dismissPopup();
        // If no row was tapped, both arguments are null.
        controlItemView.postValveSwitch(mSwitchId,mSwitchName);
    }

    /**
     * Each call builds and stores a new PopupWindow. controlItemView must be non-null here,
     * because it is used directly as the anchor.
     */
    public void showPopup() {
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.AnimPop);
        popupWindow.setFocusable(true);
        // 设置background后setFocusable才有效
        BitmapDrawable dw = new BitmapDrawable();
        popupWindow.setBackgroundDrawable(dw);

        popupWindow.showAtLocation(controlItemView, Gravity.BOTTOM, 0, 0);

    }

    /**
     * Acts only when the current window is showing. It then passes 1.0f to
     * CyvoMexUtil.setBackgroundAlpha.
     */
    private void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            CyvoMexUtil.setBackgroundAlpha(activity, 1.0f);
        }
    }
}
