/*
 * Shows pump groups as a single-choice RecyclerView list, with a tick icon on the row whose group
 * id equals mSelectedId. The constructor seeds that id; tapping a row replaces it and calls
 * notifyDataSetChanged so every row is rebound and the tick moves. getSelectedGroup reads the
 * choice back, looking it up by id and falling back to a remembered position. Binding also has a
 * side effect: the last bound row matching the id stores its position in mSelectedPos.
 */
package com.cyvomex.phone_runze.server.pump.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.server.pump.model.PumpGroupInfo;

import java.util.List;

public class PumpGroupAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<PumpGroupInfo> mDatas;
    /**
     * Id of the chosen group; it may match no row, for example if the seed id is absent from the
     * list.
     */
    private int mSelectedId;
    /**
     * Defaults to 0 until a matching row is bound.
     */
    private int mSelectedPos;

    public PumpGroupAdapter(Context mContext, List<PumpGroupInfo> mDatas, int mSelectedId) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.mSelectedId = mSelectedId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext)
                .inflate(R.layout.item_select_classify_layout, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder)holder;
        PumpGroupInfo data = mDatas.get(position);
        viewHolder.mGroupNameTv.setText(data.getEaptName());
        viewHolder.mDividerTv.setVisibility(View.VISIBLE);
        // Binding the selected row records its position, getSelectedGroup's fallback.
        if(mSelectedId == data.getEapId()) {
            viewHolder.mStateIcon.setVisibility(View.VISIBLE);
            mSelectedPos = position;
        }
        else {
            viewHolder.mStateIcon.setVisibility(View.GONE);
        }
        // A new listener is set on every bind, capturing this bind's position; the full refresh
        // after a tap rebinds all rows, so captured positions stay current.
        viewHolder.mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectedId = mDatas.get(position).getEapId();
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Returns the row with the chosen id, else the row at the last recorded position (row 0 if no
     * matching row has been bound). Throws on an empty list.
     */
    public PumpGroupInfo getSelectedGroup(){
        for (PumpGroupInfo info : mDatas) {
            if (mSelectedId == info.getEapId()) {
                return info;
            }
        }
        return mDatas.get(mSelectedPos);
    }

    /**
     * Looks up the row's views once, when RecyclerView creates the holder.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        View mItemView;
        TextView mGroupNameTv;
        IconFontTextView mStateIcon;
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
