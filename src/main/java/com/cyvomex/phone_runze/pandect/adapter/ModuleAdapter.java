/*
 * Backs a ListView in CustomModuleActivity that lists modules, each row with a name, a colored
 * icon and add or remove controls. The hasAdded flag picks the mode for the whole adapter. In
 * added mode a row shows a minus icon that opens the row's slide menu, plus a drag handle that
 * starts a drag on long press. Otherwise the row shows an add icon that adds the module, unless
 * getCustomized() is 0. Every action is handed back to the activity, which does the actual add,
 * delete, drag and menu work.
 */
package com.cyvomex.phone_runze.pandect.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyjh.util.ToastUtil;
import com.cyvomex.lib.adapter.BasicAdapter;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.pandect.activity.CustomModuleActivity;
import com.cyvomex.phone_runze.pandect.model.ModuleBeanInfo;

import java.util.List;

public class ModuleAdapter extends BasicAdapter<ModuleBeanInfo> {

    private CustomModuleActivity mCustomModuleActivity;
    /**
     * Set only in the constructor, so one adapter instance is either the added list or the
     * available list, never both.
     */
    private boolean hasAdded;

    public ModuleAdapter(Context context, List<ModuleBeanInfo> data, boolean hasAdded) {
        super(context, data);
        this.hasAdded = hasAdded;

        // The context must be a CustomModuleActivity; any other Context throws ClassCastException
        // here.
        mCustomModuleActivity = (CustomModuleActivity) context;
    }

    /**
     * Reuses convertView and its tagged ViewHolder when the list passes one in, so the
     * findViewById calls run only once per row view.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_custom_module, parent, false);
            viewHolder.mItemLinear = (LinearLayout) convertView.findViewById(R.id.ll_item);
            viewHolder.mAddModuleIcon = (IconFontTextView) convertView.findViewById(R.id.icon_module_add);
            viewHolder.mModuleIcon = (IconFontTextView) convertView.findViewById(R.id.icon_module);
            viewHolder.mModuleNameTv = (TextView) convertView.findViewById(R.id.tv_module_name);
            viewHolder.mDragModuleIcon = (IconFontTextView) convertView.findViewById(R.id.icon_module_drag);
            viewHolder.mModuleDeleteTv = (TextView) convertView.findViewById(R.id.tv_module_delete);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final ModuleBeanInfo moduleBeanInfo = mData.get(position);

        viewHolder.mModuleNameTv.setText(moduleBeanInfo.getName());
        // Ids 1 to 7 each pick an icon glyph and color; any other id leaves the icon as it was,
        // which on a recycled row is the previous item's.
        if (moduleBeanInfo.getId() == 1) {
            viewHolder.mModuleIcon.setDrawabelValue(mContext.getString(R.string.icon_overall_energy));
            viewHolder.mModuleIcon.setTextColor(ContextCompat.getColor(mContext, R.color.overall_energy_color));
        } else if (moduleBeanInfo.getId() == 2) {
            viewHolder.mModuleIcon.setDrawabelValue(mContext.getString(R.string.icon_overall_production));
            viewHolder.mModuleIcon.setTextColor(ContextCompat.getColor(mContext, R.color.overall_production_color));
        } else if (moduleBeanInfo.getId() == 3) {
            viewHolder.mModuleIcon.setDrawabelValue(mContext.getString(R.string.icon_overall_meter));
            viewHolder.mModuleIcon.setTextColor(ContextCompat.getColor(mContext, R.color.overall_meter_color));
        } else if (moduleBeanInfo.getId() == 4) {
            viewHolder.mModuleIcon.setDrawabelValue(mContext.getString(R.string.icon_overall_point));
            viewHolder.mModuleIcon.setTextColor(ContextCompat.getColor(mContext, R.color.overall_point_color));
        } else if (moduleBeanInfo.getId() == 5) {
            viewHolder.mModuleIcon.setDrawabelValue(mContext.getString(R.string.icon_overall_fengguping));
            viewHolder.mModuleIcon.setTextColor(ContextCompat.getColor(mContext, R.color.setting_company_color));
        } else if (moduleBeanInfo.getId() == 6) {
            viewHolder.mModuleIcon.setDrawabelValue(mContext.getString(R.string.icon_unit_consumption));
            viewHolder.mModuleIcon.setTextColor(ContextCompat.getColor(mContext, R.color.red_hitch_color));
        } else if (moduleBeanInfo.getId() == 7) {
            viewHolder.mModuleIcon.setDrawabelValue(mContext.getString(R.string.icon_device_manager));
            viewHolder.mModuleIcon.setTextColor(ContextCompat.getColor(mContext, R.color.purple_color));
        }

        // An item flagged as open asks the activity to reopen its menu with 0 as the second
        // argument, where the minus-icon click passes 500. Otherwise the row's animation is
        // cleared and its delete button disabled, so a reused view does not keep another item's
        // open state.
        if (moduleBeanInfo.hasOpenMenu()) {
            mCustomModuleActivity.openSdlvMenu(position, 0);
        } else {
            viewHolder.mItemLinear.clearAnimation();
            viewHolder.mModuleDeleteTv.setEnabled(false);
            viewHolder.mModuleDeleteTv.setClickable(false);
        }

        if (hasAdded) {
            viewHolder.mAddModuleIcon.setDrawabelValue(mContext.getString(R.string.icon_minus));
            viewHolder.mAddModuleIcon.setTextColor(ContextCompat.getColor(mContext, R.color.error_status_color));
            // Returning false leaves the long press unconsumed, so Android's normal long-click
            // handling for the view can still go on.
            viewHolder.mDragModuleIcon.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mCustomModuleActivity.dragModule(position);
                    return false;
                }
            });
        } else {
            viewHolder.mAddModuleIcon.setDrawabelValue(mContext.getString(R.string.icon_add));
            viewHolder.mAddModuleIcon.setTextColor(ContextCompat.getColor(mContext, R.color.confirm_bg_color));
        }

        // Copied into a final local so the click listener below can read it.
        final int customized = moduleBeanInfo.getCustomized();
        viewHolder.mAddModuleIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasAdded) {
                    mCustomModuleActivity.openSdlvMenu(position, 500);
                } else {
                    // A customized value of 0 only shows a toast and returns without adding the
                    // module.
                    if (customized == 0) {
                        ToastUtil.showToast(mContext, "贵公司未开通此功能，请联系客服！");
                        return;
                    }
                    // Looks the item up again by position when clicked, so it acts on whatever
                    // mData holds at that index at click time.
                    mCustomModuleActivity.addModule(mData.get(position));
                }
            }
        });
        viewHolder.mModuleDeleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion goes through the activity, which is handed the item found at this
                // position when the button is clicked.
                mCustomModuleActivity.deleteModule(mData.get(position));
            }
        });
        return convertView;
    }

    /**
     * Stored as the row view's tag so getView can recover it when the view is recycled.
     */
    class ViewHolder {
        LinearLayout mItemLinear;
        IconFontTextView mAddModuleIcon, mModuleIcon, mDragModuleIcon;
        TextView mModuleNameTv, mModuleDeleteTv;
    }
}
