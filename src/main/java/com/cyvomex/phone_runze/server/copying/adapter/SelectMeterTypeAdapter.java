/*
 * Binds SelectInfo rows into the popup's list and holds the picked id as its only changing state.
 * Each row's name is coloured by comparing String.valueOf(edtId) with mEdtId. A tap rewrites
 * mEdtId, redraws the list, resets the popup's background alpha and dismisses the popup.
 */
package com.cyvomex.phone_runze.server.copying.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltato.core.basecontent.adapter.BasicAdapter;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.data.model.SelectInfo;
import com.cyvomex.phone_runze.server.copying.popup.SelectMeterTypePopup;

import java.util.List;

/**
 * Meter types of the type popup; the type with the current edtId is marked, a tap picks a type
 * and closes the popup.
 */
public class SelectMeterTypeAdapter extends BasicAdapter<SelectInfo> {

    /**
     * Kept as a string and compared with String.valueOf of each row's edtId; if it is null, equals
     * returns false for every row, so no row is highlighted.
     */
    private String mEdtId;
    private SelectMeterTypePopup mPopup;

    public SelectMeterTypeAdapter(Context context, List<SelectInfo> data, String edtId, SelectMeterTypePopup popup) {
        super(context, data);
        this.mEdtId = edtId;
        this.mPopup = popup;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call with a null parent, so convertView is not reused.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_pop_meter_type, null);
        ImageView mImageView = (ImageView) convertView.findViewById(R.id.pop_meter_type_img);
        TextView mTextView = (TextView) convertView.findViewById(R.id.pop_meter_type_name);
        RelativeLayout mRelativeImg = (RelativeLayout) convertView.findViewById(R.id.rl_meter_type_img);

        final SelectInfo info = mData.get(position);
        // Null and empty icon strings both hide the whole icon container instead of loading a
        // blank image.
        if (info.getEdtNewsIcon() == null || "".equals(info.getEdtNewsIcon())) {
            mRelativeImg.setVisibility(View.GONE);
        } else {
            mRelativeImg.setVisibility(View.VISIBLE);
            CyvoMexUtil.loadImage(info.getEdtNewsIcon(), R.mipmap.copy_electric, mImageView);
        }
        mTextView.setText(info.getEdtName());
        // The current type is shown in the accent colour.
        mTextView.setTextColor(String.valueOf(info.getEdtId()).equals(mEdtId) ? 0xFF2D8CF0 : 0xFF333333);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order matters here: mEdtId changes first so that notifyDataSetChanged redraws
                // with the new highlight, then alpha is reset to 1f before dismiss.
                mEdtId = String.valueOf(info.getEdtId());
                notifyDataSetChanged();
                mPopup.backgroundAlpha(1f);
                mPopup.dismiss();
            }
        });
        return convertView;
    }
}
