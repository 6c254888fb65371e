/*
 * Shows LeaseManageInfo tenants in item_meter_manage_layout: the tenant name, the room number
 * under the "入住房间" caption, and the area in square metres under "租户面积". Each inflated row gets a
 * ViewHolder whose fields ButterKnife fills, and the holder is stored in the row's tag for reuse.
 */
package com.cyvomex.phone_runze.data.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beltato.core.basecontent.adapter.BasicAdapter;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.data.model.LeaseManageInfo;

import java.util.List;

/**
 * 租户列表
 */
public class LeaseAdapter extends BasicAdapter<LeaseManageInfo> {
    public LeaseAdapter(Context mContext, List<LeaseManageInfo> mData) {
        super(mContext, mData);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_meter_manage_layout, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Tenant rows never show the right arrow. It is set on every bind so recycled rows stay
        // hidden.
        viewHolder.mImageMeterRight.setVisibility(View.GONE);

        viewHolder.tvUnitName.setText(mData.get(position).getEdlName());
        // The "" append gives setText a string rather than an int that the resource-id overload
        // would take.
        viewHolder.tvUnitNo.setText(mData.get(position).getEdlUnitNo() + "");
        // Appends a space and the square-metre sign after the area value.
        viewHolder.tvUnitArea.setText(mData.get(position).getEdlArea() + " ㎡");

        viewHolder.tvUnitNoDesc.setText("入住房间");
        viewHolder.tvUnitAreaDesc.setText("租户面积");

        return convertView;
    }

    // Fields are bound by LeaseAdapter$ViewHolder$$ViewBinder
    class ViewHolder {
        TextView tvUnitName;
        TextView tvUnitNoDesc;
        TextView tvUnitNo;
        TextView tvUnitAreaDesc;
        TextView tvUnitArea;
        IconFontTextView mImageMeterRight;

        /**
         * ButterKnife.bind must run before getView touches any field. All six ids are required, so
         * a layout missing any of them fails here.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
