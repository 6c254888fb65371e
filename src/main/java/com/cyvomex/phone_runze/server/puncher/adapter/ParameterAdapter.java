/*
 * Shows equipment parameters in the nameplate item layout. Type 1 rows show the value text, and
 * type 2 rows show an open, close or fault icon instead. A history icon appears for recorded
 * parameters, and every third item hides its vertical divider.
 */
package com.cyvomex.phone_runze.server.puncher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvomex.lib.adapter.BasicAdapter;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.server.puncher.model.EquipmentDetailInfo;

import java.util.List;

/**
 * Reuses row views through a ViewHolder kept in the view tag, so each bind sets visibility both
 * ways for the views it handles.
 */
public class ParameterAdapter extends BasicAdapter<EquipmentDetailInfo.ParameterBean> {

    public ParameterAdapter(Context context) {
        super(context);
    }

    public ParameterAdapter(Context context, List<EquipmentDetailInfo.ParameterBean> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_nameplate_info, null);
            holder.mValueTv = (TextView) convertView.findViewById(R.id.tv_data);
            holder.mParamNameTv = (TextView) convertView.findViewById(R.id.tv_tip);
            holder.mParamHistoryIv = (ImageView) convertView.findViewById(R.id.iv_param_history);
            holder.mPuncherStateIv = (ImageView) convertView.findViewById(R.id.iv_puncher_state);
            holder.mVerticalDevider = (TextView) convertView.findViewById(R.id.tv_vertical_devider);
            convertView.setTag(holder);//绑定ViewHolder对象
        } else {
            holder = (ViewHolder) convertView.getTag();//取出ViewHolder对象
        }
        EquipmentDetailInfo.ParameterBean parameterBean = mData.get(position);
        holder.mParamNameTv.setText(parameterBean.getName());
        // Any type other than 1 or 2 changes neither the value text nor the status icon, so a
        // recycled row keeps their previous visibility.
        if(parameterBean.getType()==1){//代表类别是参数
            holder.mValueTv.setVisibility(View.VISIBLE);
            holder.mPuncherStateIv.setVisibility(View.GONE);
            holder.mValueTv.setText(parameterBean.getValue());
        }else if(parameterBean.getType()==2){//代表类别是开关机
            holder.mValueTv.setVisibility(View.GONE);
            holder.mPuncherStateIv.setVisibility(View.VISIBLE);
            // With state 1, a name containing 开机 or 关机 shows the open icon, and any other name
            // shows the fault icon. Any state other than 1 shows the close icon.
            if(parameterBean.getState()==1){
                if(parameterBean.getName().contains("开机")||parameterBean.getName().contains("关机")){
                    holder.mPuncherStateIv.setImageResource(R.mipmap.icon_puncher_open);
                }else {
                    holder.mPuncherStateIv.setImageResource(R.mipmap.icon_puncher_fault);
                }
            }else {
                holder.mPuncherStateIv.setImageResource(R.mipmap.icon_puncher_close);
            }
        }
        // The history icon follows isRecord on every bind, independent of the parameter type.
        if(parameterBean.isRecord()){
            holder.mParamHistoryIv.setVisibility(View.VISIBLE);
        }else {
            holder.mParamHistoryIv.setVisibility(View.GONE);
        }
        // Positions 2, 5, 8 and so on, where position + 1 is divisible by 3, hide the divider. All
        // other positions show it.
        if ((position + 1) % 3 == 0) {
            holder.mVerticalDevider.setVisibility(View.GONE);
        } else {
            holder.mVerticalDevider.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    class ViewHolder { //自定义控件集合
        TextView mParamNameTv;//参数名称
        ImageView mPuncherStateIv;//参数状态
        TextView mValueTv;//数据
        ImageView mParamHistoryIv;//参数历史曲线
        TextView mVerticalDevider;//垂直分割线
    }
}
