/*
 * Edits a list of tiered price bands, each row holding a start value, an end value and a price,
 * with one shared unit label. Each row exists twice, as a child view of llAddChargingStep and as a
 * ViewHolder in mViewHolders, and addChildView and each delete button update both together so they
 * stay in the same order. setData replaces all rows from EpPriceBean items, and the add button
 * appends a blank row. filterNullData checks that every field is filled, and addItemInfos turns
 * the rows back into new EpPriceBean objects in display order.
 */
package com.cyvomex.phone_runze.data.view.charging;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.base.BaseRelativeLayout;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.data.model.CollectFeesInfo.EpPriceBean;

import java.util.ArrayList;
import java.util.List;

public class ChargingStepView extends BaseRelativeLayout {
    TextView textAddChargeUnit;//单位
    LinearLayout llAddChargingStep;//父列表
    LinearLayout buttonAddChargingStep;//添加按钮
    /**
     * Must match llAddChargingStep's children one to one, because validation and export read only
     * this list.
     */
    List<ViewHolder> mViewHolders = new ArrayList<>();//列表

    public ChargingStepView(Context context) {
        super(context);
    }

    public ChargingStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.view_add_charging_step, this);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        buttonAddChargingStep.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new row starts with empty fields, so filterNullData rejects it until all three
                // fields are filled.
                addChildView(null, mViewHolders.size());
            }
        });
    }

    private void addChildView(EpPriceBean epPriceBean, int position) {
        // Inflating with a null parent gives a detached row; addView attaches it to the list
        // container later.
        final View stepChildView = LayoutInflater.from(mContext).inflate(R.layout.item_add_charging_step, null);
        final ViewHolder viewHolders = new ViewHolder(stepChildView);
        // A null bean means a blank row from the add button; otherwise the row is prefilled from
        // the band.
        if (epPriceBean != null){
            viewHolders.editAddStepStart.setText(epPriceBean.getStart());//添加阶梯式的起始值
            viewHolders.editAddStepStop.setText(epPriceBean.getEnd());//添加阶梯式的终点值
            viewHolders.editAddStepMoney.setText(epPriceBean.getPrice());//添加阶梯式的金额值
        }
        viewHolders.ivAddChargingStepDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {//删除按钮
                // The listener captures this row's view and holder, so deleting removes exactly
                // this row from both the layout and the list, whatever its current index.
                llAddChargingStep.removeView(stepChildView);
                mViewHolders.remove(viewHolders);//删除数据
            }
        });
        llAddChargingStep.addView(stepChildView);
        mViewHolders.add(viewHolders);
    }

    public void setData(List<EpPriceBean> epPrices, String unit) {
        textAddChargeUnit.setText(unit);
        // Clearing both the container and the list first keeps them in step before the new rows
        // are appended. An empty epPrices leaves no rows, and a null one throws at size().
        llAddChargingStep.removeAllViews();
        mViewHolders.clear();
        for (int i = 0; i < epPrices.size(); i++) {
            addChildView(epPrices.get(i), i);
        }
    }

    /**
     * Returns false and shows a toast when there are no rows or when any row has an empty start,
     * end or price; the first empty row stops the scan. Only emptiness is checked.
     */
    public boolean filterNullData() {
        if (mViewHolders.size() == 0) {
            ToastUtil.showToast(mContext, "填写数据不能为空");
            return false;
        } else {
            for (int i = 0; i < mViewHolders.size(); i++) {
                if (mViewHolders.get(i).editAddStepStart.getText().toString().equals("") || mViewHolders.get(i).editAddStepStop.getText().toString().equals("") || mViewHolders.get(i).editAddStepMoney.getText().toString().equals("")) {
                    ToastUtil.showToast(mContext, "填写数据不能为空");
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Builds fresh beans from the current text, so edits made after setData are included, and
     * returns an empty list when there are no rows. Call filterNullData first if empty strings
     * must be kept out.
     */
    public List<EpPriceBean> addItemInfos() {
        List<EpPriceBean> epPricesBeans = new ArrayList<>();
        for (int i = 0; i < mViewHolders.size(); i++) {
            EpPriceBean elecCollectInfo = new EpPriceBean();
            elecCollectInfo.setPrice(mViewHolders.get(i).editAddStepMoney.getText().toString());
            elecCollectInfo.setStart(mViewHolders.get(i).editAddStepStart.getText().toString());
            elecCollectInfo.setEnd(mViewHolders.get(i).editAddStepStop.getText().toString());
            epPricesBeans.add(elecCollectInfo);
        }

        return epPricesBeans;

    }

    /**
     * Holds the widgets of one row; the binder fills these fields from the row view passed to the
     * constructor.
     */
    static class ViewHolder {
        EditText editAddStepStart;
        EditText editAddStepStop;
        IconFontTextView ivAddChargingStepDelete;
        EditText editAddStepMoney;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
