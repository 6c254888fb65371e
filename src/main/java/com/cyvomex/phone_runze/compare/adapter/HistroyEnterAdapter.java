/*
 * Shows one row per DataBean with a month label, an editable value and a unit, and keeps each
 * row's text in mMapContent keyed by position so edits survive re-binding. getView builds the row
 * and refreshValue attaches a watcher, fills the field from the map or the bean, and then enables
 * or greys it. Callers read the collected values through getmMapContent.
 */
package com.cyvomex.phone_runze.compare.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvomex.lib.adapter.BasicAdapter;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.compare.model.DataBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistroyEnterAdapter extends BasicAdapter<DataBean> {
    /**
     * Maps position to the field text. Each row's watcher writes to it, and getmMapContent returns
     * this same map rather than a copy.
     */
    Map<Integer, String> mMapContent = new HashMap<>();

    public Map<Integer, String> getmMapContent() {
        return mMapContent;
    }

    public HistroyEnterAdapter(Context context, List<DataBean> list) {
        super(context, list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call instead of reusing convertView, so watchers never
        // pile up on a recycled EditText.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_histroy_enter_layout, null);
        TextView tvMonth = (TextView) convertView.findViewById(R.id.tv_enter_month);
        EditText tvEnter = (EditText) convertView.findViewById(R.id.tv_enter_value);
        TextView tvUnit = (TextView) convertView.findViewById(R.id.tv_enter_unit);
        DataBean bean = mData.get(position);
        tvMonth.setText(bean.getMonth() + "月");
        tvUnit.setText(bean.getUnit());
        refreshValue(position, bean, tvEnter);
        return convertView;
    }

    /**
     * Description :设置并维持输入框的值
     */
    private void refreshValue(final int position, DataBean bean, final EditText tvEnter) {
        // The watcher is attached before setText below, so the initial text also fires
        // afterTextChanged and is stored in the map.
        tvEnter.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mMapContent.put(position, s.toString());
            }
        });

        // A missing or empty entry falls back to the bean. For example, if the user clears
        // position 2, the map holds "" and the next bind shows bean.getVal() again.
        if (mMapContent.get(position) != null && !"".equals(mMapContent.get(position))) {
            tvEnter.setText(mMapContent.get(position));
        } else {
            tvEnter.setText(bean.getVal() + "");
        }

        // Only isModify == 1 leaves the field editable. Any other value disables it and shows it
        // in grey, but its text is still recorded in the map.
        if (bean.getIsModify() == 1) {
            tvEnter.setTextColor(ContextCompat.getColor(mContext, R.color.calendar_text_color));
            tvEnter.setEnabled(true);
        } else {
            tvEnter.setTextColor(ContextCompat.getColor(mContext, R.color.light_grey_text_color));
            tvEnter.setEnabled(false);
        }
    }

}
