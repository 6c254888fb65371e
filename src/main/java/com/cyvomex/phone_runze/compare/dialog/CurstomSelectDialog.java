/*
 * Shows a list of strings on a three-row wheel and reports the confirmed row to the hosting
 * context, which must implement PopContentInterface because the constructor casts it. onCreate
 * builds the wheel. Confirm passes currentItem and its string to loadData and then dismisses;
 * cancel only dismisses.
 */
package com.cyvomex.phone_runze.compare.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyjh.util.ScreenUtil;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.widget.wheel.ArrayWheelAdapter;
import com.cyvomex.phone_runze.common.widget.wheel.OnWheelChangedListener;
import com.cyvomex.phone_runze.common.widget.wheel.WheelView;
import com.cyvomex.phone_runze.data.inf.PopContentInterface;

import java.util.List;

/**
 * 功能：时间选择
 */

public class CurstomSelectDialog extends Dialog {
    private Context mContext;
    private LinearLayout mRelativeSelectTime;
    private List<String> mContents;
    /**
     * Starts at 0, so confirming without turning the wheel reports the first entry; with an empty
     * list that get(0) throws.
     */
    private int currentItem = 0;
    private WheelView mListTimeSelect;
    private PopContentInterface mContentInterface;

    public CurstomSelectDialog(Context context, int themeResId, List<String> contents) {
        super(context,themeResId);
        this.mContext = context;
        this.mContentInterface = (PopContentInterface) mContext;
        this.mContents = contents;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_time_layout);
        showDataSelect();
    }


    private void showDataSelect() {
        TextView  mComfirmSelectTime = (TextView) findViewById(R.id.image_comfirm_select_time);
        TextView  mCancelSelectTime = (TextView) findViewById(R.id.image_cancel_select_time);
       mRelativeSelectTime = (LinearLayout) findViewById(R.id.relative_select_time);
        mComfirmSelectTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContentInterface.loadData(currentItem,mContents.get(currentItem));
                dismiss();
            }
        });
        mCancelSelectTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // The wheel is created in code, 258dp wide and as tall as its holder, and is added to the
        // layout's container.
        mListTimeSelect = new WheelView(mContext);
        mListTimeSelect.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtil.dip2px(mContext,258), LinearLayout.LayoutParams.MATCH_PARENT));
        mRelativeSelectTime.addView(mListTimeSelect);
        mListTimeSelect.setVisibleItems(3); // Number of items
        mListTimeSelect.setViewAdapter(new ArrayWheelAdapter(mContext, mContents));
        mListTimeSelect.addChangingListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Updated on every wheel change, so confirm reports the row that was showing when
                // it was tapped.
                currentItem = wheel.getCurrentItem();
            }
        });
    }

    /**
     * Moves the wheel to the entry equal to time; if entries repeat, the last match wins, and no
     * match leaves the wheel where it was. A null time throws, and the wheel exists only after
     * onCreate, so call this after show().
     */
    public void setSelectItem(String time){
        for (int i = 0; i < mContents.size(); i++) {
            if (time.equals(mContents.get(i))){
                mListTimeSelect.setCurrentItem(i);

            }
        }
    }
}
