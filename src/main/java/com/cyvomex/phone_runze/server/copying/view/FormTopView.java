/*
 * A list header that summarises one meter. It shows the total value with a unit label chosen by
 * resource type, the meter name, the child total, the loss value and the period, plus a bar whose
 * width shows the share of the child total that was not lost. initView inflates the layout and
 * shows the edit icon only when the activity's static modify flag is 1. setData must run before
 * any click, because the click handlers read the meter and the list it stores. The clicks open a
 * date dialog for the meter's edmId, move to a time selection screen, or open a popup to pick
 * another meter from the list.
 */
package com.cyvomex.phone_runze.server.copying.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyjh.util.ScreenUtil;
import com.beltato.core.basecontent.base.BaseRelativeLayout;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.utils.TipUtil;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.compare.dialog.DateSelectDialog;
import com.cyvomex.phone_runze.server.copying.CopyingMeterActivity;
import com.cyvomex.phone_runze.server.copying.model.CopyMeterInfo;
import com.cyvomex.phone_runze.server.copying.popup.SelectMeterPopup;

import java.util.List;

/**
 * 顶部
 */
public class FormTopView extends BaseRelativeLayout {


    /**
     * Resource type set by setData: 0 electricity, 1 water, 2 gas. Any other value leaves the unit
     * text as inflated.
     */
    private int type = 0;
    private TextView mTextFormTopTime;
    private IconFontTextView mEditCopyingIv;
    private TextView mTextFormTopValue;
    private TextView mTextFormTopUnit;
    private TextView mTextFormTopCount;
    private LinearLayout mLlFormSelectTime;
    private TextView mTextFormTopDifferent;
    private ImageView mImageFormTopValue;
    private TextView mTextFormTotalName;
    private LinearLayout mLlFormTopTotal;
    /**
     * List shared with the owning view; it is used only to fill the meter selection popup.
     */
    private List<CopyMeterInfo> mCopyMeterInfos;
    private CopyMeterInfo mCopyMeterInfo;

    public FormTopView(Context context) {
        super(context);
    }

    public FormTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.view_form_top_layout, this);
        mTextFormTopTime = findViewById(R.id.text_form_top_time);
        mEditCopyingIv = findViewById(R.id.iv_edit_copying);
        mTextFormTopValue = findViewById(R.id.text_form_top_value);
        mTextFormTopUnit = findViewById(R.id.text_form_top_unit);
        mTextFormTopCount = findViewById(R.id.text_form_top_count);
        mLlFormSelectTime = findViewById(R.id.ll_form_select_time);
        mTextFormTopDifferent = findViewById(R.id.text_form_top_different);
        mImageFormTopValue = findViewById(R.id.image_form_top_value);
        mTextFormTotalName = findViewById(R.id.text_form_top_total_name);
        mLlFormTopTotal = findViewById(R.id.ll_form_top_total);
        // The modify flag is read once, here in initView, so a later change to the flag does not
        // show in an existing header.
        if (CopyingMeterActivity.getIsModify() == 1) {
            mEditCopyingIv.setVisibility(VISIBLE);
        } else {
            mEditCopyingIv.setVisibility(GONE);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        mEditCopyingIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads mCopyMeterInfo, which setData must already have set; the edmId is turned
                // into a string by concatenation.
                DateSelectDialog dateSelectDialog = new DateSelectDialog(mContext, true, "0", 1, mCopyMeterInfo.getEdmId() + "");
                dateSelectDialog.showDateSelected();
            }
        });

        mLlFormSelectTime.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the view's context to be an Activity.
                TipUtil.toMeterTimeActivity((Activity) v.getContext());
            }
        });

        mLlFormTopTotal.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is anchored to the total row and receives the same list the owning
                // view holds.
                SelectMeterPopup selectMeterPopup = new SelectMeterPopup(v.getContext(), mLlFormTopTotal, mCopyMeterInfos);
                selectMeterPopup.showPopup();
            }
        });
    }


    public void setData(ElectFormsView electFormsView, List<CopyMeterInfo> copyMeterInfos, CopyMeterInfo copyMeterInfo, int type) {
        this.type = type;
        this.mCopyMeterInfo = copyMeterInfo;
        this.mCopyMeterInfos = copyMeterInfos;

        mTextFormTopValue.setText(copyMeterInfo.getValue());
        // Each type gets its unit label: 0 kilowatt-hours (度), 1 tonnes (吨), 2 cubic metres (立方米).
        if (type == 0) {
            mTextFormTopUnit.setText("度 - 总数");
        } else if (type == 1) {
            mTextFormTopUnit.setText("吨 - 总数");
        } else if (type == 2) {
            mTextFormTopUnit.setText("立方米 - 总数");
        }
        mTextFormTotalName.setText(copyMeterInfo.getEdmName());
        mTextFormTopCount.setText(copyMeterInfo.getChildValue());
        mTextFormTopDifferent.setText(copyMeterInfo.getLossValue());
        // A null or empty date shows a prompt to choose a period; any other date is shown in
        // parentheses.
        if (copyMeterInfo.getDate() == null || copyMeterInfo.getDate().equals("")) {
            mTextFormTopTime.setText("选择周期");
        } else {
            mTextFormTopTime.setText("(" + copyMeterInfo.getDate() + ")");
        }

        // 进度条宽度按 (总数 - 损耗) / 总数 的比例计算
        if (Float.valueOf(copyMeterInfo.getChildValue()) > 0) {
            // For example, a child total of 200 and a loss of 50 give 320 dp × 150 / 200 = 240 dp
            // wide and 3 dp tall. Both values are parsed with Float.valueOf, so a non-numeric
            // string throws NumberFormatException.
            mImageFormTopValue.setLayoutParams(new RelativeLayout.LayoutParams((int) (ScreenUtil.dip2px(mContext, 320) *
                    (Float.valueOf(copyMeterInfo.getChildValue()) - Float.valueOf(copyMeterInfo.getLossValue())) / Float.valueOf(copyMeterInfo.getChildValue())), ScreenUtil.dip2px(mContext, 3)));
        } else {
            // A child total of zero or below gives a zero-width bar, and the division is never
            // reached.
            mImageFormTopValue.setLayoutParams(new RelativeLayout.LayoutParams(0, ScreenUtil.dip2px(mContext, 3)));

        }

    }
}
