/*
 * Binds a list of pump records to list rows, each showing a photo, name, model, a state label on a
 * coloured background, an optional waste badge, and a separator line. getView reuses a recycled
 * row when one is passed in and keeps its child views in a ViewHolder stored as the row's tag, so
 * lookups happen only when a row is first inflated. Rows read from the mData list and mContext
 * inherited from BasicAdapter, indexed by the position the list asks for.
 */
package com.cyvomex.phone_runze.server.pump.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltato.core.utils.ScreenUtil;
import com.cyvomex.lib.adapter.BasicAdapter;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.server.pump.model.PumpDetailInfo;

import java.util.List;

public class PumpAdapter extends BasicAdapter<PumpDetailInfo> {
    public PumpAdapter(Context context, List<PumpDetailInfo> list) {
        super(context, list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null){
            // With a null parent the row's root layout_ attributes are not applied; the list sizes
            // the row itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_device_list,null);
            holder = new ViewHolder();
            holder.mDevicePhotoIv = (ImageView) convertView.findViewById(R.id.iv_device_photo);
            holder.mDeviceNameTv= (TextView) convertView.findViewById(R.id.tv_device_name);
            holder.mDeviceModelTv= (TextView) convertView.findViewById(R.id.tv_device_model);
            holder.mDeviceStateTv= (TextView) convertView.findViewById(R.id.tv_device_state);
            holder.mDeviceStateRl = (RelativeLayout) convertView.findViewById(R.id.rl_device_state);
            holder.mTvDeviceLine = (TextView) convertView.findViewById(R.id.tv_device_line);
            holder.mWasteStateTv = (TextView) convertView.findViewById(R.id.tv_waste_state);
            // The tag carries the holder so a recycled row can skip every findViewById call in the
            // else branch.
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        final PumpDetailInfo detailInfo = mData.get(position);
        // The flag is compared as a string, so only exactly "0" shows the badge; null or any other
        // value hides it. Both branches set visibility because a recycled row may still show the
        // badge from its last item.
        if ("0".equals(detailInfo.getIsEfficient())) {
            holder.mWasteStateTv.setVisibility(View.VISIBLE);
            holder.mWasteStateTv.setText("浪费");
            holder.mWasteStateTv.setTextColor(ContextCompat.getColor(mContext, R.color.setting_orange_color));
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_waste_energy);
            // setCompoundDrawables draws a drawable at the bounds it already has, so the icon
            // needs bounds here or it has zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.mWasteStateTv.setCompoundDrawables(null, null, drawable, null);
        }
        else{
            holder.mWasteStateTv.setVisibility(View.GONE);
        }
        // Codes 0 to 6 each pick a label and background, and some backgrounds are shared (1 and 3,
        // 4 and 6); any other value sets neither.
        if (detailInfo.getState() == 0 ){
            holder.mDeviceStateTv.setText("未接入");
            holder.mDeviceStateRl.setBackgroundResource(R.drawable.bg_device_no_access);
        } else if (detailInfo.getState() == 1 ){
            holder.mDeviceStateTv.setText("正常");
            holder.mDeviceStateRl.setBackgroundResource(R.drawable.bg_device_access);
        } else if (detailInfo.getState() == 2 ){
            holder.mDeviceStateTv.setText("停止");
            holder.mDeviceStateRl.setBackgroundResource(R.drawable.bg_device_stop);
        } else if (detailInfo.getState() == 3 ){
            holder.mDeviceStateTv.setText("运行");
            holder.mDeviceStateRl.setBackgroundResource(R.drawable.bg_device_access);
        } else if (detailInfo.getState() == 4 ){
            holder.mDeviceStateTv.setText("上下限");
            holder.mDeviceStateRl.setBackgroundResource(R.drawable.bg_device_disconnect);
        } else if (detailInfo.getState() == 5 ){
            holder.mDeviceStateTv.setText("故障");
            holder.mDeviceStateRl.setBackgroundResource(R.drawable.bg_device_breakdown);
        } else if (detailInfo.getState() == 6 ){
            holder.mDeviceStateTv.setText("超时");
            holder.mDeviceStateRl.setBackgroundResource(R.drawable.bg_device_disconnect);
        }
        holder.mDeviceNameTv.setText(detailInfo.getEapName());
        holder.mDeviceModelTv.setText("型号：" + detailInfo.getEapModel());
        // The photo is requested at 70dp converted to pixels for this screen, with a small default
        // image as placeholder.
        CyvoMexUtil.loadImage(detailInfo.getEapImage(), ScreenUtil.dip2px(mContext,70), R.mipmap.default_pgoto_small, holder.mDevicePhotoIv);

        // Only the last row hides its separator; with 5 items, position 4 gets INVISIBLE, which
        // keeps the line's space in the layout, and every other row sets VISIBLE again.
        if (position == mData.size()-1){
            holder.mTvDeviceLine.setVisibility(View.INVISIBLE);
        }else {
            holder.mTvDeviceLine.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Caches a row's child views, filled once when the row is inflated.
     */
    class ViewHolder{
        ImageView mDevicePhotoIv;
        TextView mDeviceNameTv, mDeviceModelTv, mDeviceStateTv, mWasteStateTv, mTvDeviceLine;
        RelativeLayout mDeviceStateRl;

    }
}
