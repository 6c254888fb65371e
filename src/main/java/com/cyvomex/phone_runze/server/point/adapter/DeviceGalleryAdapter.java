/*
 * Binds each DeviceImageBean's image string into a reused ImageView through CyvoMexUtil.loadImage,
 * passing R.mipmap.img_load_fail with it.
 */
package com.cyvomex.phone_runze.server.point.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.beltato.core.basecontent.adapter.BasicAdapter;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.server.point.beens.DeviceImageBean;

import java.util.List;

/**
 * 设备相册: one picture a cell.
 */
public class DeviceGalleryAdapter extends BasicAdapter<DeviceImageBean> {

    public DeviceGalleryAdapter(Context context, List<DeviceImageBean> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_device_gallery, parent, false);
            imageView = (ImageView) convertView.findViewById(R.id.iv_device_gallery);
            // The tag holds the ImageView itself instead of a holder object, since the cell has
            // only this one view to find.
            convertView.setTag(imageView);
        } else {
            imageView = (ImageView) convertView.getTag();
        }
        // Runs on every bind, new or reused, so a recycled cell is always given the current
        // position's image string.
        CyvoMexUtil.loadImage(mData.get(position).getImage(), R.mipmap.img_load_fail, imageView);
        return convertView;
    }
}
