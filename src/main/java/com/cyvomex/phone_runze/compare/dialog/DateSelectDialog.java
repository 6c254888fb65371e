/*
 * Wraps an Android DatePickerDialog that opens on today's date and, on 保存, hands the picked date
 * to the hosting context, which must implement Timenterface. isCopying chooses between two
 * loadData calls. One passes the year, month and day separately, zero-padded, with an empty fourth
 * argument. The other passes one joined date string followed by mEdsId, isMeter and edmId as
 * strings.
 */
package com.cyvomex.phone_runze.compare.dialog;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;

import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.compare.inf.Timenterface;

/**
 * 功能：用于显示日期选择
 */

public class DateSelectDialog {
    private Context mContext;
    private Timenterface mLoadInterface;
    private DatePickerDialog mDatePickerDialog;
    private boolean isCopying;//判断是否是对比
    private String mEdsId;
    private int isMeter;
    private int edmId = 0;
    /**
     * A null or empty edmId becomes 0; any other value must parse as an int, or Integer.valueOf
     * throws NumberFormatException.
     */
    public DateSelectDialog(Context context,boolean isCopying,String edsId,int isMeter,String edmId) {
        this.mContext = context;
        this.mLoadInterface = (Timenterface) mContext;
        this.isCopying = isCopying;
        mEdsId = edsId;
        this.isMeter = isMeter;
        if (edmId!=null&&!"".equals(edmId)){
            this.edmId = Integer.valueOf(edmId);
        }else{
            this.edmId = 0;
        }
    }

    /**
     * This form leaves isCopying false, so saving always goes through setTimeMode.
     */
    public DateSelectDialog(Context context) {
        this.mContext = context;
        this.mLoadInterface = (Timenterface) mContext;
    }

    public void showDateSelected(){
        // DatePicker months run from 0 to 11, so the current month is shifted down here and the
        // picked month is shifted back up on save.
        mDatePickerDialog = new DatePickerDialog(mContext, null, CyvoMexUtil.getCurrentYear(), CyvoMexUtil.getCurrentMonth() - 1, CyvoMexUtil.getCurrentDay());
        mDatePickerDialog.setTitle("时间选择");
        // The date-set listener is null; the date is read from the picker when the positive button
        // fires.
        mDatePickerDialog.setButton(DatePickerDialog.BUTTON_POSITIVE,"保存",new DialogInterface.OnClickListener(){

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                //获取选择
                DatePicker datePicker = mDatePickerDialog.getDatePicker();
                int year = datePicker.getYear();
                int month = datePicker.getMonth()+1;
                int day = datePicker.getDayOfMonth();
                if (isCopying){
                    setCopyingTimeMode(year, month, day);
                }else{
                    setTimeMode(year, month, day);
                }
            }
        });
        mDatePickerDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                mDatePickerDialog.dismiss();
            }
        });
        mDatePickerDialog.show();

    }

    private void setTimeMode(int year,int month,int day){
        String monthStr = month+"";
        String dayStr = day+"";
        // Pads to two digits: month 3 and day 5 become 03 and 05, while 12 stays 12.
        if (month<10) monthStr="0"+monthStr;
        if (day<10) dayStr="0"+dayStr;
        mLoadInterface.loadData(year+"",monthStr,dayStr,"");
    }
    private void setCopyingTimeMode(int year, int month, int day) {
        String monthStr = month + "";
        String dayStr = day + "";
        if (month < 10) {
            monthStr = "0" + monthStr;
        }
        if (day < 10) {
            dayStr = "0" + dayStr;
        }
        // Year, month and day are joined with no separators, so a four-digit year gives an
        // eight-character string.
        mLoadInterface.loadData(year + monthStr + dayStr, mEdsId,isMeter+"", edmId+"");
    }
}
