/*
 * Lists company names as plain text rows in a RecyclerView, one string per row from the list given
 * to the base adapter. Tapping any row shows the same fixed toast, whichever company it is, and no
 * selection is stored.
 */
package com.cyvomex.phone_runze.message.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyjh.util.ToastUtil;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.customadapter.BaseAdapter4Recycle;

import java.util.List;

/**
 * 能源管理公司Adapter
 */
public class EMCAdapter extends BaseAdapter4Recycle<String> {


    public EMCAdapter(Context context, List<String> datas) {
        super(context, datas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_emc, parent, false);
        return new ViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.mCompanyNameTv.setText(mDatas.get(position));
        // A new listener is set on every bind, replacing the one left from the row's previous
        // position when the holder is recycled.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showToast(mContext, "正在帮您推荐最佳解决方案，请等待结果！");
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView mCompanyNameTv;

        /**
         * Holds the same view as the inherited itemView field.
         */
        View itemView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView =itemView;
        }
    }
}
