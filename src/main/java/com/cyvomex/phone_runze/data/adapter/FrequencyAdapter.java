/*
 * Single-choice list of plain strings. A row is drawn checked when its text equals content, which
 * starts as the constructor's value and becomes the clicked row's text; a click also records the
 * row index in mPosition. Every inflated row's state glyph is kept in mStatus, so a click can
 * reset them all before flipping the clicked row's glyph.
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
import com.cyvomex.phone_runze.common.widget.IconFontTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 频率单选列表
 */
public class FrequencyAdapter extends BasicAdapter<String> {
    /**
     * State glyph of each row inflated so far, set back to unchecked on every click.
     */
    private List<IconFontTextView> mStatus;

    /**
     * Index of the last clicked row. It stays 0 until a click, even when content preselected a
     * different row.
     */
    private int mPosition;

    public int getmPosition() {
        return mPosition;
    }

    /**
     * Text of the selected entry, preselected at construction and replaced on click; may be null.
     */
    private String content;

    public FrequencyAdapter(Context mContext, List<String> mData, String content) {
        super(mContext, mData);
        mStatus = new ArrayList<>();
        this.content = content;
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
            mStatus.add(viewHolder.mImageSelectState);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.mTextSelectName.setText(mData.get(position));

        viewHolder.mImageSelectState.setVisibility(View.VISIBLE);
        // With a null content neither branch runs, so the glyph keeps whatever the layout or an
        // earlier bind gave it.
        if (content != null) {
            // Matching uses equals on the row text. For example, a content equal to mData.get(2)
            // checks row 2 and any other row with identical text.
            if (content.equals(mData.get(position))) {
                // Makes only the checked glyph itself non-clickable; clicks on the row container
                // still reach FreqSelectListener.
                viewHolder.mImageSelectState.setClickable(false);
                viewHolder.mImageSelectState.setDrawabelValue(mContext.getString(R.string.icon_selected));
                viewHolder.mImageSelectState.setTextColor(ContextCompat.getColor(mContext, R.color.cancel_text_color));
            } else {
                viewHolder.mImageSelectState.setDrawabelValue(mContext.getString(R.string.icon_check_normal));
                viewHolder.mImageSelectState.setTextColor(ContextCompat.getColor(mContext, R.color.pie_bg_color));
            }
        }

        // position is captured on every bind, so a recycled row's listener refers to the item it
        // now shows.
        viewHolder.mLinearItemSelect.setOnClickListener(new FreqSelectListener(viewHolder.mImageSelectState, position));

        return convertView;
    }

    class FreqSelectListener implements View.OnClickListener {
        private IconFontTextView mCheckBox;
        private int position;

        public FreqSelectListener(IconFontTextView mCheckBox, int position) {
            this.position = position;
            this.mCheckBox = mCheckBox;
        }

        @Override
        public void onClick(View v) {
            mPosition = position;
            // Storing the text keeps the checked row correct when rows are rebound after
            // scrolling.
            content = mData.get(position);

            for (int i = 0 ; i < mStatus.size(); i++) {
                mStatus.get(i).setDrawabelValue(mContext.getString(R.string.icon_check_normal));
                mStatus.get(i).setTextColor(ContextCompat.getColor(mContext, R.color.pie_bg_color));
            }

            // Flips the glyph by comparing its text with the unchecked icon string. After the
            // reset loop above, any glyph held in mStatus reads unchecked, so the clicked row
            // becomes checked.
            if (mCheckBox.getText().toString().equals(mContext.getString(R.string.icon_check_normal))) {
                mCheckBox.setDrawabelValue(mContext.getString(R.string.icon_selected));
                mCheckBox.setTextColor(ContextCompat.getColor(mContext, R.color.cancel_text_color));
            } else {
                mCheckBox.setDrawabelValue(mContext.getString(R.string.icon_check_normal));
                mCheckBox.setTextColor(ContextCompat.getColor(mContext, R.color.pie_bg_color));
            }
        }
    }


    class ViewHolder {
        RelativeLayout mLinearItemSelect;
        TextView mTextSelectName;
        IconFontTextView mImageSelectState;
    }
}
