/*
 * Adapter that binds TypeInfo rows with the view-holder pattern. The first call for a row view
 * inflates the layout and stores the found views in its tag; later calls reuse them and only
 * rebind the text and colour.
 */
package com.cyvomex.phone_runze.server.copying.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltato.core.basecontent.adapter.BasicAdapter;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.server.copying.model.TypeInfo;

import java.util.List;

/**
 * Rows of the meter-reading menu: icon in its colour, then the name.
 */
public class SelectTypeAdapter extends BasicAdapter<TypeInfo> {

    public SelectTypeAdapter(Context context, List<TypeInfo> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with the parent and attachToRoot set to false lets the parent's layout
            // params apply without adding the view to it.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_popup_select_type, parent, false);
            holder = new ViewHolder();
            holder.mTypeIcon = (IconFontTextView) convertView.findViewById(R.id.icon_select_type);
            holder.mTypeNameTv = (TextView) convertView.findViewById(R.id.text_select_type_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TypeInfo info = mData.get(position);
        holder.mTypeIcon.setText(info.getIcon());
        // icon_color goes straight into setTextColor with no resource lookup, so it has to hold a
        // colour value rather than a resource id.
        holder.mTypeIcon.setTextColor(info.getIcon_color());
        holder.mTypeNameTv.setText(info.getName());
        return convertView;
    }

    /**
     * Non-static inner holder; its fields are set once, when the row view is created.
     */
    class ViewHolder {
        IconFontTextView mTypeIcon;
        TextView mTypeNameTv;
    }
}
