/*
 * Shows name and value pairs from AddressInfo records in the nameplate item layout, one record per
 * item. A vertical divider follows every item except each third one. Row views are reused through
 * a ViewHolder stored in the view tag, so the divider's visibility is set on every bind.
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
import com.cyvomex.phone_runze.login.model.AddressInfo;

import java.util.List;

/**
 * Both constructors hand their arguments straight to BasicAdapter, which supplies mContext and
 * mData for getView.
 */
public class LedgerAdapter extends BasicAdapter<AddressInfo> {

    public LedgerAdapter(Context context) {
        super(context);
    }

    public LedgerAdapter(Context context, List<AddressInfo> data) {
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
        AddressInfo addressInfo = mData.get(position);
        holder.mParamNameTv.setText(addressInfo.getName());
        holder.mValueTv.setText(addressInfo.getValue());
        // Hides the divider when position + 1 is a multiple of 3, for example at positions 2, 5
        // and 8. Visibility is set in both branches because a recycled view may come from a
        // position with the other setting.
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
