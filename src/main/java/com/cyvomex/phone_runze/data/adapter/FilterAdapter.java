/*
 * Single-choice list of SelectInfo categories for FilterSelectActivity, each row showing a name
 * and a check glyph. getView draws a row as checked when its item is the adapter's current
 * selection, or, before any choice, when it matches the id passed in the activity's intent. The
 * first such match becomes the selection. A click stores the clicked item as the selection, resets
 * every glyph recorded in selectList, then flips the clicked row's glyph. getSelectInfo exposes
 * the selection to the caller.
 */
package com.cyvomex.phone_runze.data.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltato.core.basecontent.adapter.BasicAdapter;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.data.activity.FilterSelectActivity;
import com.cyvomex.phone_runze.data.model.SelectInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选分类列表
 */
public class FilterAdapter extends BasicAdapter<SelectInfo> {
    /**
     * State glyph of each row inflated so far. A click walks this list to reset every check.
     */
    private List<IconFontTextView> selectList;
    /**
     * Used to read the launching intent's CODE_INTENT extra while binding rows.
     */
    private FilterSelectActivity mActivity;

    /**
     * Returns the chosen item, or null while neither the intent nor a click has chosen one.
     */
    public SelectInfo getSelectInfo() {
        return selectInfo;
    }

    /**
     * Compared by reference in getView, so it matches only the same object held in mData.
     */
    private SelectInfo selectInfo;

    public FilterAdapter(Context mContext, List<SelectInfo> mData) {
        super(mContext, mData);
        selectList = new ArrayList<>();
        // The context must be a FilterSelectActivity; any other context makes this cast throw
        // ClassCastException.
        mActivity = (FilterSelectActivity) mContext;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_select_classify_layout, null);
            viewHolder = new ViewHolder();
            viewHolder.mImageSelectState = (IconFontTextView) convertView.findViewById(R.id.image_select_state);
            viewHolder.mTextSelectName = (TextView) convertView.findViewById(R.id.text_item_select_name);
            viewHolder.mLinearItemSelect = (RelativeLayout) convertView.findViewById(R.id.relative_item_select);
            // Only newly inflated rows are added, because recycled rows already have their glyph
            // in the list.
            selectList.add(viewHolder.mImageSelectState);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        SelectInfo selectInfo = mData.get(position);

        viewHolder.mImageSelectState.setVisibility(View.VISIBLE);

        // A row is selected when it is the chosen item. Before any choice, a row starts selected when
        // the intent's CODE_INTENT extra equals its edtId as text, e.g. extra "3" matches edtId 3.
        // A missing extra leaves every row unselected until one is clicked.
        if (this.selectInfo == selectInfo || (this.selectInfo == null
                && mActivity.getIntent().getStringExtra(Constants.CODE_INTENT) != null
                && mActivity.getIntent().getStringExtra(Constants.CODE_INTENT).equals("" + selectInfo.getEdtId()))) {
            viewHolder.mImageSelectState.setDrawabelValue(mContext.getString(R.string.icon_selected));
            viewHolder.mImageSelectState.setTextColor(ContextCompat.getColor(mContext, R.color.cancel_text_color));
            // Adopting the intent match here means later rows are compared against it by
            // reference. As a result, at most one row is checked through the intent rule, even if
            // several share the id.
            this.selectInfo = selectInfo;
        } else {
            viewHolder.mImageSelectState.setDrawabelValue(mContext.getString(R.string.icon_check_normal));
            viewHolder.mImageSelectState.setTextColor(ContextCompat.getColor(mContext, R.color.pie_bg_color));
        }

        viewHolder.mTextSelectName.setText(selectInfo.getEdtName());

        // A new listener is attached on every bind, so a recycled row's click refers to the item
        // and glyph it now shows.
        viewHolder.mLinearItemSelect.setOnClickListener(new FilterSelectListener(viewHolder.mImageSelectState, selectInfo));

        return convertView;
    }

    class FilterSelectListener implements View.OnClickListener {
        private IconFontTextView mCheckBox;
        private SelectInfo mSelectInfo;

        public FilterSelectListener(IconFontTextView mCheckBox, SelectInfo mSelectInfo) {
            this.mCheckBox = mCheckBox;
            this.mSelectInfo = mSelectInfo;
        }

        @Override
        public void onClick(View v) {
            // The selection changes on every click, even when the glyph below ends up unchecked.
            selectInfo = mSelectInfo;

            for (IconFontTextView textView : selectList) {
                textView.setDrawabelValue(mContext.getString(R.string.icon_check_normal));
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.pie_bg_color));
            }

            // Flips the glyph by comparing its text with the selected icon string. After the reset
            // loop, any glyph held in selectList reads unchecked here, so the clicked row becomes
            // checked.
            if (mCheckBox.getText().toString().equals(mContext.getString(R.string.icon_selected))) {
                mCheckBox.setDrawabelValue(mContext.getString(R.string.icon_check_normal));
                mCheckBox.setTextColor(ContextCompat.getColor(mContext, R.color.pie_bg_color));
            } else {
                mCheckBox.setDrawabelValue(mContext.getString(R.string.icon_selected));
                mCheckBox.setTextColor(ContextCompat.getColor(mContext, R.color.cancel_text_color));
            }
        }
    }


    class ViewHolder {
        RelativeLayout mLinearItemSelect;
        TextView mTextSelectName;
        IconFontTextView mImageSelectState;
    }
}
