/*
 * Shows projects by name with a single-choice tick icon. At first it ticks the project that
 * matches the code passed in; after a click it follows the user's pick in mProjectInfo, which
 * getmProjectInfo exposes. getView builds or recycles a row, registers the row's icon in
 * selectList on first inflation, and picks the ticked or empty glyph and its colour from either
 * the initial code or the clicked item. A click stores the item, resets every registered icon to
 * the empty state, and then toggles the clicked row's icon.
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
import com.cyvomex.phone_runze.earnings.model.ProjectInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理设备适配器
 * <p/>
 */
public class ResponsibleAdapter extends BasicAdapter<ProjectInfo> {

    /**
     * Icons of all rows inflated so far; a click repaints each one to the empty state. It grows
     * only when getView inflates a new row.
     */
    private List<IconFontTextView> selectList = new ArrayList<IconFontTextView>();
    /**
     * Null until the first row click; while it is null, getView picks the ticked row by matching
     * code instead of by identity.
     */
    private ProjectInfo mProjectInfo;
    /**
     * The initial selection key, matched against each item's code and then its id; getView calls
     * equals on it, so it must not be null.
     */
    private String code;

    public ResponsibleAdapter(Context context, List<ProjectInfo> dataList, String code) {
        super(context, dataList);
        this.code = code;
    }

    public ProjectInfo getmProjectInfo() {
        return mProjectInfo;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_select_classify_layout, null);
            mViewHolder = new ViewHolder();
            mViewHolder.mImageSelectState = (IconFontTextView) convertView
                    .findViewById(R.id.image_select_state);
            mViewHolder.mTextSelectName = (TextView) convertView
                    .findViewById(R.id.text_item_select_name);
            mViewHolder.mLinearItemSelect = (RelativeLayout) convertView
                    .findViewById(R.id.relative_item_select);
            selectList.add(mViewHolder.mImageSelectState);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        final ProjectInfo dataItem = mData.get(position);
        // The icon is always visible; only its glyph and colour mark selection.
        mViewHolder.mImageSelectState.setVisibility(View.VISIBLE);
        // Until a row is clicked, a row shows as selected when code equals either its code or its
        // id; after a click only the clicked item does. A null code or id on the item only fails the match.
        if (mProjectInfo != null ? dataItem == mProjectInfo : code.equals(dataItem.getCode())) {
            mViewHolder.mImageSelectState.setDrawabelValue(mContext
                    .getString(R.string.icon_selected));
            mViewHolder.mImageSelectState.setTextColor(ContextCompat
                    .getColor(mContext, R.color.cancel_text_color));
        } else if (mProjectInfo == null && code.equals(dataItem.getId())) {
            mViewHolder.mImageSelectState.setClickable(false);
            mViewHolder.mImageSelectState.setDrawabelValue(mContext
                    .getString(R.string.icon_selected));
            mViewHolder.mImageSelectState.setTextColor(ContextCompat
                    .getColor(mContext, R.color.cancel_text_color));
        } else {
            mViewHolder.mImageSelectState.setDrawabelValue(mContext
                    .getString(R.string.icon_check_normal));
            mViewHolder.mImageSelectState
                    .setTextColor(ContextCompat.getColor(mContext,
                            R.color.pie_bg_color));
        }
        mViewHolder.mTextSelectName.setText(dataItem.getName());
        // Rebound on every call so a recycled row's listener carries the item the row currently
        // shows.
        mViewHolder.mLinearItemSelect.setOnClickListener(new FilterSelectListener(
                mViewHolder.mImageSelectState, dataItem));
        return convertView;
    }

    class ViewHolder {
        /**
         * 是否选中
         */
        IconFontTextView mImageSelectState;
        /**
         * 选择项名称
         */
        TextView mTextSelectName;
        /**
         * 单条条目
         */
        RelativeLayout mLinearItemSelect;
    }

    /**
     * 选中状态监听内部类
     *
     */
    class FilterSelectListener implements View.OnClickListener {
        /**
         * 选择的条目信息类
         */
        private ProjectInfo mSelectInfo;
        /**
         * 复选框
         */
        private IconFontTextView mCheckBox;

        public FilterSelectListener(IconFontTextView checkBox, ProjectInfo dataItem) {
            this.mSelectInfo = dataItem;
            this.mCheckBox = checkBox;
        }

        @Override
        public void onClick(View v) {
            // Once this is stored, later getView calls match the row by identity instead of by
            // code, so the clicked row keeps its tick when the list scrolls.
            mProjectInfo = mSelectInfo;
            // Clearing every registered icon first keeps at most one row marked; the clicked row's
            // icon is then set below.
            for (IconFontTextView select : selectList) {
                select.setDrawabelValue(mContext
                        .getString(R.string.icon_check_normal));
                select.setTextColor(ContextCompat.getColor(mContext,
                        R.color.pie_bg_color));
            }
            if (mCheckBox.getText().toString()
                    .equals(mContext.getString(R.string.icon_selected))) {
                mCheckBox.setDrawabelValue(mContext
                        .getString(R.string.icon_check_normal));
                mCheckBox.setTextColor(ContextCompat.getColor(mContext,
                        R.color.pie_bg_color));
            } else {
                mCheckBox.setDrawabelValue(mContext
                        .getString(R.string.icon_selected));
                mCheckBox.setTextColor(ContextCompat.getColor(mContext,
                        R.color.cancel_text_color));
            }
        }
    }
}
