/*
 * RecyclerView adapter over MaintainInfo that inflates the sub-drawing item layout and holds its
 * views in a Butter Knife ViewHolder. On each bind, onBindViewHolder puts the row's views back
 * into one layout: the type label visible, the container at wrap-content height and the divider
 * one pixel high. The context and the list come from BaseAdapter4Recycle as mContext and mDatas.
 */
package com.cyvomex.phone_runze.index.view.archives.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.customadapter.BaseAdapter4Recycle;
import com.cyvomex.phone_runze.index.view.archives.been.MaintainInfo;

import java.util.List;

public class MaintainAdapter extends BaseAdapter4Recycle<MaintainInfo> {




    public MaintainAdapter(Context context, List<MaintainInfo> data) {
        super(context, data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent gives the root real layout params, which onBindViewHolder
        // changes later.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sub_drawing_layout, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Every property is set on every bind because holders are recycled across positions, and this
     * keeps a row from carrying state over from another item.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.mTypeTv.setVisibility(View.VISIBLE);

        // Changing the height alone does nothing visible; passing the params back through
        // setLayoutParams makes the view lay itself out again.
        ViewGroup.LayoutParams params = viewHolder.mSubDrawingRl.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        viewHolder.mSubDrawingRl.setLayoutParams(params);

        ViewGroup.LayoutParams layoutParams = viewHolder.mDividerLineTv.getLayoutParams();
        // LayoutParams heights are in pixels, so the divider is one pixel high whatever the screen
        // density.
        layoutParams.height = 1;
        viewHolder.mDividerLineTv.setLayoutParams(layoutParams);

        final MaintainInfo maintainInfo = mDatas.get(position);

    }

    /**
     * The annotated fields are filled by the generated binder when the constructor calls
     * ButterKnife.bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.rl_sub_drawing)
        RelativeLayout mSubDrawingRl;
        @Bind(R.id.tv_file_name)
        TextView mFileNameTv;
        @Bind(R.id.tv_type)
        TextView mTypeTv;
        @Bind(R.id.tv_upload_time)
        TextView mUploadTimeTv;
        @Bind(R.id.tv_linkman)
        TextView mLinkmanTv;
        @Bind(R.id.tv_phone)
        TextView mPhoneTv;
        @Bind(R.id.tv_divider_line)
        TextView mDividerLineTv;

        /**
         * Keeps the item's root view next to the bound child views.
         */
        View mItemView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mItemView = itemView;
        }
    }


}
