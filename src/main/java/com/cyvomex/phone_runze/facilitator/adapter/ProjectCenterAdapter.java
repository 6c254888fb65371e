/*
 * Fills a list with one row per ProjectCenterInfo record, copying its name, energy saving, years
 * and ratio into four text views. Each getView call inflates a new row from
 * item_project_center_layout and discards the view passed in for reuse, so every call returns a
 * new view. Items are read from mData in the order the base adapter holds them.
 */
package com.cyvomex.phone_runze.facilitator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltato.core.basecontent.adapter.BasicAdapter;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.facilitator.model.ProjectCenterInfo;

import java.util.List;

public class ProjectCenterAdapter  extends BasicAdapter<ProjectCenterInfo> {
    public ProjectCenterAdapter(Context context, List<ProjectCenterInfo> datas) {
        super(context, datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView =  LayoutInflater.from(mContext).inflate(R.layout.item_project_center_layout,null);
        TextView mNameTv = (TextView) convertView.findViewById(R.id.text_project_center_name);
        TextView mEnergySavingTv = (TextView) convertView.findViewById(R.id.text_project_center_saving);
        TextView mYearsTv = (TextView) convertView.findViewById(R.id.text_project_center_year);
        TextView mRatioTv = (TextView) convertView.findViewById(R.id.text_project_center_scale);

        // The position indexes mData directly, so it must lie within the list the adapter holds.
        ProjectCenterInfo projectCenterInfo = mData.get(position);
        mNameTv.setText(projectCenterInfo.getName());
        mEnergySavingTv.setText(projectCenterInfo.getEnergySaving());
        mYearsTv.setText(projectCenterInfo.getYears());
        mRatioTv.setText(projectCenterInfo.getRatio());
        return convertView;
    }
}
