/*
 * Binds each security-evaluation advice item to a list row that shows a numbered question and its
 * proposal, storing a ViewHolder in the row's tag so a recycled row skips inflation and view
 * lookups.
 */
package com.cyvomex.phone_runze.server.evaluate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltato.core.basecontent.adapter.BasicAdapter;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.server.evaluate.model.EvaluateAdviceInfo;

import java.util.List;

/**
 * @Description 安全评估建议adapter
 */
public class EvaluateResultAdapter extends BasicAdapter<EvaluateAdviceInfo> {

    public EvaluateResultAdapter(Context context, List<EvaluateAdviceInfo> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no row is available for reuse, so one is inflated and its two
        // text views are cached in a new holder.
        if(convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_result_advice_layout, null);
            holder = new ViewHolder();
            holder.mTextQuestion = (TextView) convertView.findViewById(R.id.tv_question);
            holder.mTextAdvice = (TextView) convertView.findViewById(R.id.tv_advice);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        EvaluateAdviceInfo info = mData.get(position);
        // Numbering is one-based and comes from the position, not the item, so position 2 with
        // title "X" shows "3.X?".
        holder.mTextQuestion.setText((position+1) +"."+ info.getTitle()+"?");
        holder.mTextAdvice.setText("建议："+ info.getProposal());
        return convertView;
    }

    class ViewHolder {
        TextView mTextQuestion, mTextAdvice;
    }
}
