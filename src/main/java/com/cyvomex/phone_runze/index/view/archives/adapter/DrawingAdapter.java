/*
 * RecyclerView adapter over a list of MaintainInfo. onCreateViewHolder inflates the sub-drawing
 * item layout and wraps it in a ViewHolder, and onBindViewHolder later receives that holder back
 * for a position. The context and the list come from BaseAdapter4Recycle as mContext and mDatas.
 * The generated Butter Knife binder assigns the holder's four TextView fields while the holder is
 * being built.
 */
package com.cyvomex.phone_runze.index.view.archives.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.customadapter.BaseAdapter4Recycle;
import com.cyvomex.phone_runze.index.view.archives.been.MaintainInfo;

import java.util.List;

/**
 * 功能描述：开花档案之图纸
 */

public class DrawingAdapter extends BaseAdapter4Recycle<MaintainInfo> {


    public DrawingAdapter(Context context, List<MaintainInfo> data) {
        super(context, data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the item root the parent's layout params,
        // while RecyclerView does the attaching itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sub_drawing_layout, parent, false);
        return new ViewHolder(view);
    }  @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder) holder;
        final MaintainInfo maintainInfo = mDatas.get(position);

    }

    /**
     * The fields stay package-visible because the generated binder assigns them directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder {


        @Bind(R.id.tv_file_name)
        TextView mFileNameTv;
        @Bind(R.id.tv_upload_time)
        TextView mUploadTimeTv;
        @Bind(R.id.tv_linkman)
        TextView mLinkmanTv;
        @Bind(R.id.tv_phone)
        TextView mPhoneTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
