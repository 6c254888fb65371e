/*
 * Binds each EnergySituatInfo to a row that shows its value and unit.
 */
package com.cyvomex.phone_runze.index.view.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltato.core.basecontent.adapter.BasicAdapter;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.index.view.message.model.EnergySituatInfo;

import java.util.List;

public class EnergySituationAdapter extends BasicAdapter<EnergySituatInfo> {

    public EnergySituationAdapter(Context context, List<EnergySituatInfo> infos) {
        super(context, infos);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call and the recycled view is ignored, so nothing carries
        // over between rows; with a null parent, the root's XML layout parameters are not applied.
        View conView= LayoutInflater.from(mContext).inflate(R.layout.item_energy_situation_layout,null);
        TextView mItemValueTv= (TextView) conView.findViewById(R.id.text_item_energy_value);
        TextView mItemUnitTv= (TextView) conView.findViewById(R.id.text_item_energy_unit);
        EnergySituatInfo energySituatInfo= mData.get(position);
        mItemUnitTv.setText(energySituatInfo.getUnit());
        // Appending an empty string turns the value into text, so a numeric value is displayed
        // rather than passed to setText as a resource id.
        mItemValueTv.setText(energySituatInfo.getValue()+"");
        return conView;
    }
}
