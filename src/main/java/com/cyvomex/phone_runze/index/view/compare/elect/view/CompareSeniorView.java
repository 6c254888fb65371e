/*
 * Shows a prompt row whose text mixes sizes and bold, and, when the row is tapped, starts
 * HorizontalScreenActvity with the energy type read from the host activity's intent. Unlike the
 * chart views, it loads nothing over the network. initView must run before initData and
 * initListener, since both use the views that initView finds.
 */
package com.cyvomex.phone_runze.index.view.compare.elect.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltato.core.basecontent.base.BaseRelativeLayout;
import com.beltato.core.utils.ScreenUtil;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.compare.activity.HorizontalScreenActvity;
import com.cyvomex.phone_runze.compare.activity.WaterStatisticsActivity;

public class CompareSeniorView extends BaseRelativeLayout {
    private TextView mLookCrossScreenTv;
    private LinearLayout mCompareSeniorLl;


    public CompareSeniorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    public CompareSeniorView(Context context){
        super(context);
    }

    @Override
    public void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.view_complete_contrast_senior_layout,this);
        mLookCrossScreenTv = ((TextView) findViewById(R.id.look_cross_screen_tv));
        mCompareSeniorLl = ((LinearLayout) findViewById(R.id.compare_senior_ll));
    }

    @Override
    public void initData() {
        // Span ranges are character offsets into look_over_str: offsets 0–2 get a size from
        // dip2px(20), and offsets 2–6 get dip2px(23) and bold. The string must therefore be at
        // least six characters long, or setSpan throws IndexOutOfBoundsException.
        // EXCLUSIVE_INCLUSIVE lets text inserted at a span's end take that span's style.
        SpannableStringBuilder spannableString = new SpannableStringBuilder(getResources().getString(R.string.look_over_str));
        spannableString.setSpan(new AbsoluteSizeSpan(ScreenUtil.dip2px(mContext,20)),0,2,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(ScreenUtil.dip2px(mContext,23)),2,6,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(new AbsoluteSizeSpan(ScreenUtil.dip2px(mContext,23)),2,6,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(styleSpan,2,6,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        mLookCrossScreenTv.setText(spannableString);
    }

    @Override
    public void initListener() {
        // The cast to Activity needs the view to have been created with an Activity context; any
        // other context throws ClassCastException when the row is tapped.
        mCompareSeniorLl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host is WaterStatisticsActivity or, through CompareElectView, the main screen;
                // only its intent is read. A missing extra gives energy type 0, and the value is
                // forwarded unchanged.
                android.app.Activity watrActivity = (android.app.Activity) mContext;
                int energyType = watrActivity.getIntent().getIntExtra(Constants.ENERGY_TYPE_INTENT,0);
                Intent intent = new Intent(mContext, HorizontalScreenActvity.class);
                intent.putExtra(Constants.ENERGY_TYPE_INTENT,energyType);
                v.getContext().startActivity(intent);
            }
        });
    }
}
