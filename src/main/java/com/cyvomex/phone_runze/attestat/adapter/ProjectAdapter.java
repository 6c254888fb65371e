/*
 * Turns a list of ProjectInfo into item_project_info rows for a RecyclerView. onCreateViewHolder
 * inflates a row and wraps it in a ViewHolder, whose constructor calls ButterKnife.bind to fill
 * its TextView fields. onBindViewHolder then takes the item at the given position from mDatas and
 * writes its values into those views. mContext and mDatas are inherited from BaseAdapter4Recycle.
 */
package com.cyvomex.phone_runze.attestat.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.attestat.model.ProjectInfo;
import com.cyvomex.phone_runze.common.customadapter.BaseAdapter4Recycle;

import java.util.List;

/**
 * 项目信息适配器
 */
public class ProjectAdapter extends BaseAdapter4Recycle<ProjectInfo> {

    public ProjectAdapter(Context context, List<ProjectInfo> datas) {
        super(context, datas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row's layout params resolve against the
        // list while leaving the attaching to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_project_info, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates nothing but this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder) holder;
        ProjectInfo projectInfo = mDatas.get(position);
        // String.valueOf makes setText receive text; a plain int passed to setText would be read
        // as a string resource id.
        viewHolder.mDeviceNumTv.setText(String.valueOf(projectInfo.getDeviceNum()));
        viewHolder.mProjectNameTv.setText(projectInfo.getName());
        viewHolder.mProjectAreaTv.setText(projectInfo.getArea());
        viewHolder.mProjectAddressTv.setText(projectInfo.getAddress());
        viewHolder.mProjectRemarkTv.setText(projectInfo.getRemark());
        // Only the first 10 characters are shown. An empty or null value clears this line, but a
        // non-empty value shorter than 10 characters throws StringIndexOutOfBoundsException.
        if (!TextUtils.isEmpty(projectInfo.getIntypeDate())) {
            viewHolder.mOnlineTimeTv.setText("上线时间：" + projectInfo.getIntypeDate().substring(0, 10));
        } else {
            // Rows are recycled, so without this reset a row with no date would keep the time of
            // the item it showed before.
            viewHolder.mOnlineTimeTv.setText("");
        }
    }

    /**
     * The fields are package-private so the binder in the same package can assign them; they are
     * null until ButterKnife.bind runs.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mOnlineTimeTv;
        TextView mDeviceNumTv;
        TextView mProjectNameTv;
        TextView mProjectAreaTv;
        TextView mProjectAddressTv;
        TextView mProjectRemarkTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
