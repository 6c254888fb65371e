/*
 * Lists equipment groups in a RecyclerView and keeps one group ticked by its id. A tap stores the
 * tapped row's id and redraws every row. getSelectedGroup returns the group whose id matches, or
 * else the row position remembered during binding.
 */
package com.cyvomex.phone_runze.server.puncher.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.server.puncher.model.EquipmentGroupInfo;

import java.util.List;

public class EquipmentGroupAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<EquipmentGroupInfo> mDatas;

    /**
     * Starts as the id passed to the constructor. Every row whose getEpeId equals it shows the
     * tick, so duplicate ids tick several rows, and mSelectedPos ends on the last of them bound.
     */
    private int mSelectedId;
    private int mSelectedPos;

    public EquipmentGroupAdapter(Context context, List<EquipmentGroupInfo> datas, int selectId) {
        this.mContext = context;
        this.mDatas = datas;
        this.mSelectedId = selectId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_select_classify_layout, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final EquipmentGroupInfo info = mDatas.get(position);
        ViewHolder itemViewHolder = (ViewHolder) holder;
        itemViewHolder.mGroupNameTv.setText(info.getEpetName());
        // The divider is shown on every row, whether or not it is selected.
        itemViewHolder.mDividerTv.setVisibility(View.VISIBLE);
        if (mSelectedId == info.getEpeId()) {
            itemViewHolder.mStateIcon.setVisibility(View.VISIBLE);
            // getSelectedGroup looks the choice up by id and falls back to this position only if no
            // row matches. Before any match it uses position 0.
            mSelectedPos = position;
        } else {
            itemViewHolder.mStateIcon.setVisibility(View.GONE);
        }

        itemViewHolder.mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position captured when this row was bound. Redrawing all rows hides
                // the old tick and shows the new one.
                mSelectedId = mDatas.get(position).getEpeId();
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Returns the first group in list order with the selected id. If none matches it falls back to
     * mSelectedPos, and on an empty list that get(0) throws IndexOutOfBoundsException.
     */
    public EquipmentGroupInfo getSelectedGroup() {
        for (EquipmentGroupInfo info : mDatas) {
            if (mSelectedId == info.getEpeId()) {
                return info;
            }
        }
        return mDatas.get(mSelectedPos);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        View mItemView;//单个View
        TextView mGroupNameTv;//设备组名称
        IconFontTextView mStateIcon;//选中标志
        TextView mDividerTv;

        public ViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            mGroupNameTv = (TextView) itemView.findViewById(R.id.text_item_select_name);
            mStateIcon = (IconFontTextView) itemView.findViewById(R.id.image_select_state);
            mDividerTv = (TextView) itemView.findViewById(R.id.tv_divider);
        }
    }
}
