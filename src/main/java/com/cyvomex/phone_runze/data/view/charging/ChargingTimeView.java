/*
 * Edits a list of time-of-day price bands, each row holding a start time, an end time and a price,
 * with one shared unit label. Each row is both a child of llAddChargingTime and a ViewHolder in
 * mViewHolders, and addChildView and each delete button update both together. Start and end are
 * filled through a 24-hour time picker that writes HH:mm text. setData rebuilds the rows from
 * EpPriceBean items, filterNullData checks that every field is filled, and addItemInfos reads the
 * rows back into new beans in display order.
 */
package com.cyvomex.phone_runze.data.view.charging;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.ButterKnife;

import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.base.BaseRelativeLayout;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.data.model.CollectFeesInfo.EpPriceBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ChargingTimeView extends BaseRelativeLayout {
    TextView textAddChargingTitle;//标题
    LinearLayout llAddChargingTime;//父容器
    LinearLayout buttonAddChargingTime;//添加按钮
    TextView textAddChargeUnit;//单位
    /**
     * Mirrors the rows in llAddChargingTime in order; filterNullData and addItemInfos read only
     * this list.
     */
    List<ViewHolder> mViewHolders = new ArrayList<>();//数据
    /**
     * One Calendar is shared by every picker, and each chosen time is stored here. The next dialog
     * opens at the last chosen time, or at the current time before any choice.
     */
    Calendar calendar = Calendar.getInstance();

    public ChargingTimeView(Context context) {
        super(context);
    }

    public ChargingTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.view_add_charging_time, this);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        buttonAddChargingTime.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                addChildView(null, mViewHolders.size());
            }
        });
    }

    private void addChildView(EpPriceBean epPriceBean, int position) {
        // The row is inflated detached and attached later by addView.
        final View timeChildView = LayoutInflater.from(mContext).inflate(R.layout.item_add_charging_time, null);
        final ViewHolder viewHolders = new ViewHolder(timeChildView);
        // A null bean gives a blank row; otherwise the start, end and price are copied in as
        // stored.
        if (epPriceBean != null){
            viewHolders.editAddTimeStart.setText(epPriceBean.getStart());
            viewHolders.editAddTimeStop.setText(epPriceBean.getEnd());
            viewHolders.editAddTimeMoney.setText(epPriceBean.getPrice());//添加时间式的金额值
        }
        viewHolders.ivAddChargingTimeDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {//删除时间式
                // The captured view and holder make deletion remove exactly this row from both the
                // layout and the list.
                llAddChargingTime.removeView(timeChildView);
                mViewHolders.remove(viewHolders);//删除
            }
        });

        // Taps on the start and end fields open the picker, which writes into the field that was
        // tapped.
        viewHolders.editAddTimeStart.setOnClickListener(new OnClickListener() {//起始值
            @Override
            public void onClick(View v) {
                showTimePickerDialog(v);
            }
        });
        viewHolders.editAddTimeStop.setOnClickListener(new OnClickListener() {//终点值
            @Override
            public void onClick(View v) {
                showTimePickerDialog(v);
            }
        });
        llAddChargingTime.addView(timeChildView);
        mViewHolders.add(viewHolders);
    }

    public void showTimePickerDialog(View v){
        // The cast holds because both callers pass a row's start or end field, and both are
        // TextViews.
        final TextView textView = (TextView)v;
        // Casting mContext to Activity requires the view to be created with an Activity context;
        // otherwise this throws ClassCastException.
        TimePickerDialog timePickerDialog = new TimePickerDialog((Activity)mContext, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // Year, month and day are set to fixed values, and only hour and minute show
                // because the pattern prints HH:mm. For example, picking 9 and 5 writes "09:05".
                calendar.set(1, 2, 5, view.getCurrentHour(), view.getCurrentMinute());
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                String dateString = simpleDateFormat.format(calendar.getTime());
                textView.setText(dateString);
            }
        },calendar.get(Calendar.HOUR_OF_DAY),calendar.get(Calendar.MINUTE),true);
        timePickerDialog.show();
    }

    public void setData(List<EpPriceBean> epPrices, String unit) {
        textAddChargeUnit.setText(unit);
        // Removes only the rows this view added, found through each holder's itemView, so other
        // children of the container stay in place. The list is then cleared before the rebuild.
        for (ViewHolder holder : mViewHolders) {
            llAddChargingTime.removeView(holder.itemView);
        }
        mViewHolders.clear();
        for (int i = 0; i < epPrices.size(); i++) {
            addChildView(epPrices.get(i), i);
        }
    }

    /**
     * Fails with a toast when there are no rows or any row has an empty start, end or price;
     * returns true only when every row has all three.
     */
    public boolean filterNullData() {
        if (mViewHolders.size() == 0) {
            ToastUtil.showToast(mContext, "填写数据不能为空");
            return false;
        } else {
            for (int i = 0; i < mViewHolders.size(); i++) {
                if (mViewHolders.get(i).editAddTimeStart.getText().toString().equals("") || mViewHolders.get(i).editAddTimeStop.getText().toString().equals("") || mViewHolders.get(i).editAddTimeMoney.getText().toString().equals("")) {
                    ToastUtil.showToast(mContext, "填写数据不能为空");
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Creates new beans from the current text in row order, and the result is empty when there are
     * no rows. Start and end are HH:mm text when set through the picker, or as given when set by
     * setData.
     */
    public List<EpPriceBean> addItemInfos() {
        List<EpPriceBean> epPricesBeans = new ArrayList<>();
        for (int i = 0; i < mViewHolders.size(); i++) {
            EpPriceBean elecCollectInfo = new EpPriceBean();
            elecCollectInfo.setPrice(mViewHolders.get(i).editAddTimeMoney.getText().toString());
            elecCollectInfo.setStart(mViewHolders.get(i).editAddTimeStart.getText().toString());
            elecCollectInfo.setEnd(mViewHolders.get(i).editAddTimeStop.getText().toString());
            epPricesBeans.add(elecCollectInfo);
        }
        return epPricesBeans;
    }

    /**
     * Unlike the step holder, this one keeps the row's root view so that setData can remove
     * exactly this row.
     */
    static class ViewHolder {
        TextView editAddTimeStart;
        TextView editAddTimeStop;
        IconFontTextView ivAddChargingTimeDelete;
        EditText editAddTimeMoney;
        View itemView;

        ViewHolder(View view) {
            itemView = view;
            ButterKnife.bind(this, view);
        }
    }
}
