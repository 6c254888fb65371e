/*
 * Fills a list row for each building with its name, total area and construction period, reusing
 * the shared meter-row layout with its labels replaced. getView inflates the layout only when no
 * recycled view is passed in. It then binds a ViewHolder through ButterKnife and parks it in the
 * view's tag, so later calls reach the same TextViews without new lookups.
 */
package com.cyvomex.phone_runze.data.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.beltato.core.basecontent.adapter.BasicAdapter;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.data.model.BuildingInfo;

import java.util.List;

public class BuildingAdapter extends BasicAdapter<BuildingInfo> {

    public BuildingAdapter(Context mContext, List<BuildingInfo> mData) {
        super(mContext, mData);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Passing null as the parent means the inflater does not apply the layout's root
            // layout parameters.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_meter_manage_layout, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder) convertView.getTag();

        // A recycled row keeps whatever was set on it before, so each bind sets every view,
        // starting with hiding the right-hand arrow icon.
        viewHolder.mImageMeterRight.setVisibility(View.GONE);
        viewHolder.tvUnitName.setText(mData.get(position).getEbiName());
        // An area of 1200, for example, shows as "1200 ㎡". The label slots below are renamed to
        // "total building area" and "building era".
        viewHolder.tvUnitNo.setText(mData.get(position).getEbiArea() + " ㎡");
        viewHolder.tvUnitArea.setText(mData.get(position).getEbiYear() + " ");
        viewHolder.tvUnitNoDesc.setText("总建筑面积");
        viewHolder.tvUnitAreaDesc.setText("建筑年代");
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.text_meter_name)
        TextView tvUnitName;
        @Bind(R.id.text_meter_level_des)
        TextView tvUnitNoDesc;
        @Bind(R.id.text_meter_level)
        TextView tvUnitNo;
        @Bind(R.id.text_meter_number_des)
        TextView tvUnitAreaDesc;
        @Bind(R.id.text_meter_number)
        TextView tvUnitArea;
        @Bind(R.id.image_meter_right)
        IconFontTextView mImageMeterRight;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
