/*
 * Fills a type-picker dialog with one row per SelectInfo, showing its name and marking the checked
 * ones. Each call inflates a new row.
 */
package com.cyvomex.phone_runze.compare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltato.core.basecontent.adapter.BasicAdapter;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.data.model.SelectInfo;

import java.util.List;

public class TypeDialogAdapter extends BasicAdapter<SelectInfo> {

    public TypeDialogAdapter(Context context, List<SelectInfo> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_contrast_dialog_type, null);
        TextView metTv = (TextView) convertView.findViewById(R.id.pop_meter_type_name);
        SelectInfo selectInfo = mData.get(position);
        metTv.setText(selectInfo.getEdtName());
        // A checked item gets the grey list background and all others get white, so the selection
        // is redrawn from isChecked on every bind.
        if (selectInfo.isChecked()) {
            convertView.setBackgroundResource(R.color.list_grey_bg_color);
        } else {
            convertView.setBackgroundResource(R.color.white_color);
        }
        return convertView;
    }
}
