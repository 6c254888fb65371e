/*
 * Fills a list from AddressInfo items, inflating a fresh row for each position and showing the
 * item's name. Only rows whose name equals the name given to the constructor get a ticked
 * checkbox; every other row hides it.
 */
package com.cyvomex.phone_runze.login.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.beltato.core.basecontent.adapter.BasicAdapter;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.login.model.AddressInfo;

import java.util.List;

public class IndustryTypeAdapter extends BasicAdapter<AddressInfo> {

    /**
     * Must not be null, since getView calls equals on it for every row.
     */
    private String name;

    public IndustryTypeAdapter(Context mContext, List<AddressInfo> list, String name) {
        super(mContext, list);
        this.name = name;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_select_type_layout,null);
        TextView iv = (TextView) convertView.findViewById(R.id.text_item_select_name);
        CheckBox state = (CheckBox) convertView.findViewById(R.id.image_item_select_state);
        AddressInfo addressInfo = mData.get(position);
        // The match is exact and case-sensitive; several items sharing the name are all ticked.
        if(name.equals(addressInfo.getName())){
            state.setChecked(true);
        }else{
            state.setVisibility(View.GONE);
        }
        iv.setText(addressInfo.getName());
        return convertView;
    }

}
