/*
 * Lists strategy templates as single-choice rows and remembers the chosen template's id, which the
 * hosting StrategyTempletActivity can read through getTempletId. getView shows a row's check icon
 * only when the row's id equals the remembered id, and gives each row a FreqSelectListener tied to
 * its icon and template. A click stores the template's id, hides every check icon the adapter has
 * created, and shows the clicked row's icon. selectList and mTempletId are the state shared
 * between getView and the listeners.
 */
package com.cyvomex.phone_runze.server.condition.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltato.core.basecontent.adapter.BasicAdapter;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.server.condition.activity.StrategyTempletActivity;
import com.cyvomex.phone_runze.server.condition.model.StrategyTempletInfo;

import java.util.ArrayList;
import java.util.List;

public class StrategyTempletAdapter extends BasicAdapter<StrategyTempletInfo> {

    private StrategyTempletActivity mActivity;
    /**
     * Gains one icon per newly inflated row, never for reused rows, so it holds the icon of every
     * row view made so far and lets a click clear all of them.
     */
    private List<IconFontTextView> selectList = new ArrayList<>();
    /**
     * Null until the first click, so no row shows a check before then.
     */
    private String mTempletId;

    public StrategyTempletAdapter(Context context, List<StrategyTempletInfo> mData) {
        super(context, mData);
        // The context must be a StrategyTempletActivity, or this cast throws ClassCastException.
        mActivity = (StrategyTempletActivity) context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_select_classify_layout, null);
            holder = new ViewHolder();
            holder.mImageSelectState = (IconFontTextView) convertView.findViewById(R.id.image_select_state);
            holder.mTextSelectName = (TextView) convertView.findViewById(R.id.text_item_select_name);
            holder.mLinearItemSelect = (RelativeLayout) convertView.findViewById(R.id.relative_item_select);
            // Only new row views are added here, so an icon is never listed twice.
            selectList.add(holder.mImageSelectState);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final StrategyTempletInfo info = mData.get(position);
        holder.mTextSelectName.setText(info.getTemplateName());
        // Visibility is set on every bind because a recycled row may still show the check of the
        // template it held before.
        holder.mImageSelectState.setVisibility(mTempletId != null && mTempletId.equals(info.get_id()) ? View.VISIBLE : View.GONE);
        // A new listener on every bind ties the click to the template now at this position, not
        // the one the view first showed.
        holder.mLinearItemSelect.setOnClickListener(new FreqSelectListener(holder.mImageSelectState, info));

        return convertView;
    }

    class FreqSelectListener implements View.OnClickListener {
        private IconFontTextView mCheckBox;
        private StrategyTempletInfo mStrategyTempletInfo;

        public FreqSelectListener(IconFontTextView checkBox, StrategyTempletInfo info) {
            mStrategyTempletInfo = info;
            mCheckBox = checkBox;
        }

        @Override
        public void onClick(View v) {
            // The id is stored first, and getView relies on it to redraw the checks correctly when
            // rows scroll or are reused.
            mTempletId = mStrategyTempletInfo.get_id();
            // Hiding every tracked icon first keeps at most one check visible after the click.
            for (IconFontTextView selectItem : selectList) {
                selectItem.setVisibility(View.GONE);
            }
            if (mCheckBox.getVisibility() == View.VISIBLE) {
                mCheckBox.setVisibility(View.GONE);
            } else {
                mCheckBox.setVisibility(View.VISIBLE);
            }
        }
    }

    class ViewHolder {
        IconFontTextView mImageSelectState;
        TextView mTextSelectName;
        RelativeLayout mLinearItemSelect;
    }

    /**
     * Returns null when no template has been clicked yet.
     */
    public String getTempletId() {
        return mTempletId;
    }

}
