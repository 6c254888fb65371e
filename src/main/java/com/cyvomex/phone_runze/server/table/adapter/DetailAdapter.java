/*
 * Binds an inspection table shown in an Excel-style panel. Top header cells come from
 * TopTitleInfo, left row labels from LeftTitleInfo and body cells from ContentCellInfo. Body cells
 * are either free-text "input" cells or choice cells. A choice cell shows the stored value "0" as
 * 否 and any other non-empty value as 是. Each bound cell gets a TextWatcher that writes edits back
 * into its ContentCellInfo. The row at index mRowCount-1 gets a compact 40dp layout in both the
 * left column and the body. Tapping the top-left cell opens a TimeSelectDialog preset to the date
 * captured when the adapter was built.
 */
package com.cyvomex.phone_runze.server.table.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.zhouchaoyuan.excelpanel.BaseExcelPanelAdapter;

import com.cyjh.util.ScreenUtil;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.compare.dialog.TimeSelectDialog;
import com.cyvomex.phone_runze.server.table.model.ContentCellInfo;
import com.cyvomex.phone_runze.server.table.model.LeftTitleInfo;
import com.cyvomex.phone_runze.server.table.model.TopTitleInfo;
import com.cyvomex.phone_runze.server.table.popup.PatrolTablePop;

public class DetailAdapter extends BaseExcelPanelAdapter<TopTitleInfo, LeftTitleInfo, ContentCellInfo> {

    /**
     * Total row count. Only the row at index mRowCount-1 gets the special last-row layout.
     */
    private int mRowCount;
    /**
     * Selects the TimeSelectDialog type that the top-left cell opens: 1 gives type 3, 2 gives type
     * 2, and any other value gives type 1.
     */
    private int mCycle;
    /**
     * Text shown in the top-left corner cell.
     */
    private String date;
    /**
     * The current year, month and day as strings. These three fields are captured once when the
     * adapter is created, are never refreshed, and only preset the time dialog.
     */
    private String year = CyvoMexUtil.getCurrentYear()+"";
    private String month = CyvoMexUtil.getFormatCurMonth()+"";
    private String day = CyvoMexUtil.getFormatCurDay()+"";
    private Context mContext;

    public DetailAdapter(Context context,int rowCount,int cycle,String date) {
        super(context);
        this.mContext = context;
        this.mRowCount = rowCount;
        this.mCycle = cycle;
        this.date = date;
    }

    @Override
    public RecyclerView.ViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nomal_cell, parent, false);
        return new CellHolder(view);
    }

    @Override
    public void onBindCellViewHolder(RecyclerView.ViewHolder holder, int vPosition, int hPosition) {
        final ContentCellInfo contentCellInfo = getMajorItem(vPosition, hPosition);
        final CellHolder viewHolder = (CellHolder) holder;
        // Holders are recycled across cells, so the previous cell's watcher is detached before any
        // setText below. Otherwise, setting this cell's text would overwrite the value in the old
        // cell's ContentCellInfo.
        if (viewHolder.mTextWatcher != null){
            viewHolder.mContentEt.removeTextChangedListener(viewHolder.mTextWatcher);
        }
        // A read-only cell gets grey text, a disabled field and row, and no edit icon.
        if (contentCellInfo.getModify() == 0){//不可编辑
            viewHolder.mContentEt.setTextColor(ContextCompat.getColor(mContext,R.color.deep_text_color));
            viewHolder.mContentEt.setEnabled(false);
            viewHolder.mItemView.setEnabled(false);
            viewHolder.mEditIcon.setVisibility(View.GONE);
            if (contentCellInfo.getValue()!=null && !"".equals(contentCellInfo.getValue())){
                // In a choice cell, any non-empty value other than "0" shows as 是; for example,
                // "1" and "2" both show 是.
                if ("input".equals(contentCellInfo.getType())){
                    viewHolder.mContentEt.setText(contentCellInfo.getValue());
                }else {
                    viewHolder.mEditIcon.setVisibility(View.GONE);
                    viewHolder.mContentEt.setHint("请选择");
                    if ("0".equals(contentCellInfo.getValue())){
                        viewHolder.mContentEt.setText("否");
                    }else {
                        viewHolder.mContentEt.setText("是");
                    }
                }
            }else {//未赋值
                // The text is cleared here because a recycled field may still hold the previous
                // cell's value.
                viewHolder.mContentEt.setText("");
            }
        }else {//可编辑
            // Editable cells are explicitly re-enabled, because a recycled holder may have been
            // disabled while bound to a read-only cell.
            viewHolder.mContentEt.setTextColor(ContextCompat.getColor(mContext,R.color.blue_point_text_color));
            viewHolder.mContentEt.setEnabled(true);
            viewHolder.mItemView.setEnabled(true);
            if (contentCellInfo.getValue()!=null && !"".equals(contentCellInfo.getValue())){
               viewHolder.mEditIcon.setVisibility(View.GONE);
                if ("input".equals(contentCellInfo.getType())){
                    viewHolder.mContentEt.setText(contentCellInfo.getValue());
                }else {
                    if ("0".equals(contentCellInfo.getValue())){
                        viewHolder.mContentEt.setText("否");
                    }else {
                        viewHolder.mContentEt.setText("是");
                    }
                }
            }else {//未赋值
                // An empty input cell shows the edit icon. An empty choice cell hides the icon and
                // shows the 请选择 hint instead.
                viewHolder.mContentEt.setText("");
                if ("input".equals(contentCellInfo.getType())){
                    viewHolder.mEditIcon.setVisibility(View.VISIBLE);
                }else {
                    viewHolder.mEditIcon.setVisibility(View.GONE);
                    viewHolder.mContentEt.setHint("请选择");
                }
            }
        }
        // Only input cells can take focus, so choice cells are changed through the popup and not
        // the keyboard.
        if ("input".equals(contentCellInfo.getType())){
            viewHolder.mContentEt.setFocusable(true);
        }else {
            viewHolder.mContentEt.setFocusable(false);
        }
        // Moves the cursor to the end of the bound text, for example to index 5 for "12.50".
        viewHolder.mContentEt.setSelection(viewHolder.mContentEt.getText().toString().length());
        // The last row gets a 40dp height, 12sp text and the blue color, and shows the raw value
        // without the 是/否 mapping. Other rows get back the height and text size saved when the
        // holder was created, which undoes last-row styling left by recycling.
        if (vPosition == mRowCount-1){//巡检完成时间栏
            ViewGroup.LayoutParams params=viewHolder.mItemView.getLayoutParams();
            params.height = ScreenUtil.dip2px(mContext,40);
            viewHolder.mItemView.setLayoutParams(params);
            viewHolder.mContentEt.setTextSize(12);
            viewHolder.mContentEt.setTextColor(ContextCompat.getColor(mContext,R.color.blue_point_text_color));
            viewHolder.mContentEt.setText(contentCellInfo.getValue());
        }else {
            ViewGroup.LayoutParams params=viewHolder.mItemView.getLayoutParams();
            params.height = viewHolder.mDefaultHeight;
            viewHolder.mItemView.setLayoutParams(params);
            // getTextSize returned pixels, so the saved size is restored in COMPLEX_UNIT_PX and
            // not in the default sp unit.
            viewHolder.mContentEt.setTextSize(TypedValue.COMPLEX_UNIT_PX, viewHolder.mDefaultTextSize);
        }
        // The new watcher is attached only after every setText call, so binding itself never
        // writes back into the model.
        viewHolder.mTextWatcher = new OnTextWatcher(contentCellInfo,viewHolder.mContentEt);
        viewHolder.mContentEt.addTextChangedListener(viewHolder.mTextWatcher);
        viewHolder.mContentEt.setOnFocusChangeListener(new FocusChangeListener(viewHolder));

        // Tapping a choice field opens PatrolTablePop anchored to the field and dims the window to
        // 0.8 alpha. Input fields ignore the tap here.
        viewHolder.mContentEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!"input".equals(contentCellInfo.getType())){
                    PatrolTablePop pop = new PatrolTablePop(mContext,viewHolder.mContentEt);
                    pop.showPopup();
                    CyvoMexUtil.setBackgroundAlpha((Activity) mContext,0.8f);
                }
            }
        });
        // A row tap focuses input cells, making them focusable in touch mode first, and opens the
        // same popup for choice cells.
        viewHolder.mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("input".equals(contentCellInfo.getType())){
                    viewHolder.mContentEt.setFocusable(true);
                    viewHolder.mContentEt.setFocusableInTouchMode(true);
                    viewHolder.mContentEt.requestFocus();
                }else {
                    PatrolTablePop pop = new PatrolTablePop(mContext,viewHolder.mContentEt);
                    pop.showPopup();
                    CyvoMexUtil.setBackgroundAlpha((Activity) mContext,0.8f);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_top_cell, parent, false);
        return new TopHolder(view);
    }

    @Override
    public void onBindTopViewHolder(RecyclerView.ViewHolder holder, int hPosition) {
        TopTitleInfo item = getTopItem(hPosition);
        // The top cell shows its label and shows the current-state marker only when
        // item.isCurrent() is true.
        if (holder != null && holder instanceof TopHolder) {
            TopHolder viewHolder = (TopHolder) holder;
            viewHolder.mContentTv.setText(item.getContent());
            if (item.isCurrent()){
                viewHolder.mCurStateTv.setVisibility(View.VISIBLE);
            }else {
                viewHolder.mCurStateTv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateLeftViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_left_cell, parent, false);
        return new LeftHolder(view);
    }

    @Override
    public void onBindLeftViewHolder(RecyclerView.ViewHolder holder, int position) {
        LeftTitleInfo item = getLeftItem(position);
        if (holder != null && holder instanceof LeftHolder) {
            LeftHolder viewHolder = (LeftHolder) holder;
            // Normal rows get their name, unit, saved height and the label visibility saved from
            // the layout. The last row gets a 40dp height and always shows the last-update label,
            // and its name and unit are not set.
            if (position<mRowCount-1){
                viewHolder.mItemNameTv.setText(item.getItemName());
                viewHolder.mItemUnitTv.setText(item.getItemUnit());
                ViewGroup.LayoutParams params=viewHolder.mItemView.getLayoutParams();
                params.height = viewHolder.mDefaultHeight;
                viewHolder.mItemView.setLayoutParams(params);
                viewHolder.mLastUpdateTimeTv.setVisibility(viewHolder.mDefaultLabelVisibility);
            }else {
                ViewGroup.LayoutParams params=viewHolder.mItemView.getLayoutParams();
                params.height = ScreenUtil.dip2px(mContext,40);
                viewHolder.mItemView.setLayoutParams(params);
               viewHolder.mLastUpdateTimeTv.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public View onCreateTopLeftView() {
        // The corner view is inflated without a parent and shows date. When tapped, it opens
        // showTimeDialog; for example, mCycle 2 opens type 2 and mCycle 5 falls through to type 1.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_left_top_cell,null);
        TextView mContent = view.findViewById(R.id.tv_content);
        mContent.setText(date);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCycle == 1){
                    showTimeDialog(3);
                }else if (mCycle == 2){
                    showTimeDialog(2);
                }else {
                    showTimeDialog(1);
                }


            }
        });
        return view;
    }

    /**
     * Holder for body cells. It keeps the cell's current watcher so the next bind can detach it,
     * along with the layout's original height and text size so last-row styling can be undone.
     */
    class CellHolder extends RecyclerView.ViewHolder {
        View mItemView;
        EditText mContentEt;
        IconFontTextView mEditIcon;
        OnTextWatcher mTextWatcher;
        int mDefaultHeight;
        float mDefaultTextSize;
        public CellHolder(View view) {
            super(view);
            mItemView = view;
            mContentEt = (EditText) view.findViewById(R.id.et_content);
            mEditIcon = (IconFontTextView) view.findViewById(R.id.icon_edit);
            // Both defaults are captured once per holder, before any bind changes them.
            mDefaultHeight = view.getLayoutParams().height;
            mDefaultTextSize = mContentEt.getTextSize();
        }
    }

    class TopHolder extends RecyclerView.ViewHolder {

        TextView mContentTv;
        TextView mCurStateTv;

        public TopHolder(View view) {
            super(view);
            mContentTv = (TextView) view.findViewById(R.id.tv_content);
            mCurStateTv =  view.findViewById(R.id.tv_current_state);
        }
    }

    /**
     * Holder for row labels. It saves the layout's height and last-update label visibility so a
     * normal row can be reset after the holder has served the last row.
     */
    private class LeftHolder extends RecyclerView.ViewHolder {
        TextView mItemNameTv;
        TextView mItemUnitTv;

        View mItemView;
        TextView mLastUpdateTimeTv;
        int mDefaultHeight;
        int mDefaultLabelVisibility;

        public LeftHolder(View view) {
            super(view);
            mItemView = view;
            mItemNameTv = (TextView) view.findViewById(R.id.tv_item_name);
            mItemUnitTv  =(TextView) view.findViewById(R.id.tv_item_unit);
            mLastUpdateTimeTv = view.findViewById(R.id.tv_last_upadte_time);
            mDefaultHeight = view.getLayoutParams().height;
            mDefaultLabelVisibility = mLastUpdateTimeTv.getVisibility();
        }
    }
    /**
     * Copies the field's text into the ContentCellInfo it was created for after each change.
     */
    private class OnTextWatcher implements TextWatcher{

        private ContentCellInfo mContentCellInfo;
        private EditText mContentEt;

        public OnTextWatcher( ContentCellInfo mContentCellInfo,EditText contentEt) {
            this.mContentCellInfo = mContentCellInfo;
            this.mContentEt = contentEt;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
           // Input cells store the raw text. Choice cells store "1" only for the exact text 是 and
           // "0" for anything else, including an empty field.
           if ("input".equals(mContentCellInfo.getType())){
               mContentCellInfo.setValue(mContentEt.getText().toString());
           }else {
               if ("是".equals(mContentEt.getText().toString())){
                   mContentCellInfo.setValue("1");
               }else {
                   mContentCellInfo.setValue("0");
               }
           }
        }

    }
    /**
     * Hides the edit icon while the field has focus. When focus is lost, the icon reappears only
     * if the trimmed text is empty, so "  " brings it back.
     */
    private class FocusChangeListener implements View.OnFocusChangeListener{
        private CellHolder mCellHolder;
        public FocusChangeListener(CellHolder holder) {
            mCellHolder = holder;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus){
                mCellHolder.mEditIcon.setVisibility(View.GONE);
            }else {
                if ("".equals(mCellHolder.mContentEt.getText().toString().trim())){
                    mCellHolder.mEditIcon.setVisibility(View.VISIBLE);
                }else {
                    mCellHolder.mEditIcon.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 显示时间选择对话框
     */
    public void showTimeDialog(int type){
        // type comes from the corner cell's mCycle mapping. The dialog is shown, then preset with
        // the year, month and day strings captured at construction.
        TimeSelectDialog mTimeSelectDialog = new TimeSelectDialog(mContext, R.style.NoTitleDialog,type);
        mTimeSelectDialog.show();
        mTimeSelectDialog.setSelectDate(year,month,day);
    }
}
