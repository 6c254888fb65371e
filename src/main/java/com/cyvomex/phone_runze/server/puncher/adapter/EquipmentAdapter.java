/*
 * Binds each equipment record to a row showing its image, name, finished and planned counts,
 * angle, utilization rate, a progress bar and a state label. The bar width, percentage and colors
 * come from finish divided by production, with a separate branch when production is 0. The state
 * code picks the label and the state icon. Rows are recycled through a ViewHolder kept in the view
 * tag, so every branch sets each color and background it uses rather than relying on the view's
 * previous values.
 */
package com.cyvomex.phone_runze.server.puncher.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyjh.util.ScreenUtil;
import com.cyvomex.lib.adapter.BasicAdapter;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.server.puncher.model.EquipmentInfo;

import java.util.List;

public class EquipmentAdapter extends BasicAdapter<EquipmentInfo.ChildDataBean> {

    public EquipmentAdapter(Context context, List<EquipmentInfo.ChildDataBean> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated and its views are looked up only when no recycled view is offered;
        // otherwise the cached holder is taken from the tag.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_product_equipment, null);
            holder = new ViewHolder();
            holder.mEquipmentIconIv = (ImageView) convertView.findViewById(R.id.iv_equipment_icon);
            holder.mProductNameTv = (TextView) convertView.findViewById(R.id.tv_product_name);
            holder.mProductStateTv = (TextView) convertView.findViewById(R.id.tv_product_state);
            holder.mProductStateImage = (ImageView) convertView.findViewById(R.id.iv_product_state);
            holder.mProductNumTv = (TextView) convertView.findViewById(R.id.tv_product_num);
            holder.mProductTotalNumTv = (TextView) convertView.findViewById(R.id.tv_product_total_num);
            holder.mCurrentProgressTv = (TextView) convertView.findViewById(R.id.tv_current_progress);
            holder.mFinishPercentTv = (TextView) convertView.findViewById(R.id.tv_finish_percent);
            holder.mProductAngleTv = (TextView) convertView.findViewById(R.id.tv_product_angle);
            holder.mProductRateTv = (TextView) convertView.findViewById(R.id.tv_product_rate);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        EquipmentInfo.ChildDataBean equipmentInfo = mData.get(position);
        CyvoMexUtil.loadImage(equipmentInfo.getEpeImage(), holder.mEquipmentIconIv);
        holder.mProductNameTv.setText(equipmentInfo.getEpeName());
        // Appending an empty string turns the int into text, since passing the int alone to
        // setText would be read as a string resource id.
        holder.mProductNumTv.setText(equipmentInfo.getFinish() + "");
        // Shows the planned amount with a leading slash and the piece unit; for example, 120 is
        // shown as /120件 next to the finished count.
        holder.mProductTotalNumTv.setText("/" + equipmentInfo.getProduction() + "件");
        holder.mProductAngleTv.setText(equipmentInfo.getShapedProcess() + "");
        holder.mProductRateTv.setText(equipmentInfo.getUtilizationRate() + "%");
        int production = equipmentInfo.getProduction();
        int finish = equipmentInfo.getFinish();
        if (production == 0) {//说明预设产量为0，则进度设置为0
            // Both setWidth and the layout params are set to 0 so that a recycled row that showed
            // progress has its bar collapsed. This branch also keeps the division below from
            // running with a zero divisor.
            holder.mCurrentProgressTv.setWidth(0);
            ViewGroup.LayoutParams lp = holder.mCurrentProgressTv.getLayoutParams();
            lp.width = 0;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            holder.mCurrentProgressTv.setLayoutParams(lp);
            holder.mCurrentProgressTv.setBackgroundResource(R.drawable.bg_progress_less_than_half);
            holder.mProductNumTv.setTextColor(ContextCompat.getColor(mContext, R.color.setting_yellow_color));
            holder.mFinishPercentTv.setText("0%");
            holder.mFinishPercentTv.setTextColor(ContextCompat.getColor(mContext, R.color.setting_yellow_color));
        } else {
            // Divides as doubles to keep the fraction. For example, finish 30 and production 120
            // give f = 0.25, a bar of 0.25 × 172 = 43 dp converted to pixels, and 25%. Integer
            // division would give 0 here.
            float f = (float) ((finish / 1.0d) / production);
            ViewGroup.LayoutParams lp = holder.mCurrentProgressTv.getLayoutParams();
            lp.width = ScreenUtil.dip2px(mContext, f * 172);//172代表进度框中能放置的进度条框的最大宽度
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            holder.mCurrentProgressTv.setLayoutParams(lp);
            // Rounds to the nearest whole percent; for example, 2 of 3 gives 66.67 and shows 67%.
            int finishPercent = Math.round(f * 100);
            holder.mFinishPercentTv.setText(finishPercent + "%");

            // f below 0.5 is yellow with the less-than-half bar. From 0.5 up to just below 1 it
            // uses the stop color with the more-than-half bar. At 1 or more, which includes finish
            // above production such as 130 of 100, it uses the stop color with the finished bar.
            if (f < 0.5) {//产品完成率小于50%
                holder.mProductNumTv.setTextColor(ContextCompat.getColor(mContext, R.color.setting_yellow_color));
                holder.mFinishPercentTv.setTextColor(ContextCompat.getColor(mContext, R.color.setting_yellow_color));
                holder.mCurrentProgressTv.setBackgroundResource(R.drawable.bg_progress_less_than_half);

            } else if (f >= 0.5 && f < 1) {//产品完成率大于等于50%
                holder.mProductNumTv.setTextColor(ContextCompat.getColor(mContext, R.color.device_stop_color));
                holder.mFinishPercentTv.setTextColor(ContextCompat.getColor(mContext, R.color.device_stop_color));
                holder.mCurrentProgressTv.setBackgroundResource(R.drawable.bg_progress_more_than_half);
            } else {
                holder.mProductNumTv.setTextColor(ContextCompat.getColor(mContext, R.color.device_stop_color));
                holder.mFinishPercentTv.setTextColor(ContextCompat.getColor(mContext, R.color.device_stop_color));
                holder.mCurrentProgressTv.setBackgroundResource(R.drawable.bg_progress_finish);
            }
        }
        //设备状态：0、未接入 1、正常  2、停止 3、运行 4、上下限 5、故障 6、超时
        if (equipmentInfo.getState() == 0) {
            // Maps each of the states 0 to 6 listed above to a label and icon. States 1 and 3
            // share the access icon, and states 4 and 6 share the disconnect icon. Any other value
            // changes neither, so a recycled row keeps the label and icon it last showed.
            holder.mProductStateTv.setText("未接入");
            holder.mProductStateImage.setBackgroundResource(R.drawable.bg_device_no_access);
        } else if (equipmentInfo.getState() == 1) {
            holder.mProductStateTv.setText("正常");
            holder.mProductStateImage.setBackgroundResource(R.drawable.bg_device_access);
        } else if (equipmentInfo.getState() == 2) {
            holder.mProductStateTv.setText("停止");
            holder.mProductStateImage.setBackgroundResource(R.drawable.bg_device_stop);
        } else if (equipmentInfo.getState() == 3) {
            holder.mProductStateTv.setText("运行");
            holder.mProductStateImage.setBackgroundResource(R.drawable.bg_device_access);
        } else if (equipmentInfo.getState() == 4) {
            holder.mProductStateTv.setText("上下限");
            holder.mProductStateImage.setBackgroundResource(R.drawable.bg_device_disconnect);
        } else if (equipmentInfo.getState() == 5) {
            holder.mProductStateTv.setText("故障");
            holder.mProductStateImage.setBackgroundResource(R.drawable.bg_device_breakdown);
        } else if (equipmentInfo.getState() == 6) {
            holder.mProductStateTv.setText("超时");
            holder.mProductStateImage.setBackgroundResource(R.drawable.bg_device_disconnect);
        }
        return convertView;
    }

    /**
     * Holds the ten child views found once when a row is inflated, so rebinding a recycled row
     * skips the findViewById calls.
     */
    class ViewHolder {
        //设备图标
        ImageView mEquipmentIconIv;
        //产品名称
        TextView mProductNameTv;
        //产品状态
        TextView mProductStateTv;
        //产品状态图标
        ImageView mProductStateImage;
        //产品完成数量
        TextView mProductNumTv;
        //产品预设产量
        TextView mProductTotalNumTv;
        //当前进度
        TextView mCurrentProgressTv;
        //产品完成率
        TextView mFinishPercentTv;
        //产品角度
        TextView mProductAngleTv;
        //利用率
        TextView mProductRateTv;
    }
}
