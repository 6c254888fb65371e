/*
 * Shows a date picker preset to today. When the user saves, it passes the chosen year, the
 * zero-padded month and day, and an empty hour to the Timenterface implemented by the calling
 * context.
 */
package com.cyvomex.phone_runze.server.point.dialog;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;

import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.compare.inf.Timenterface;

public class DateSelectDialog {

    private final Context mContext;
    private DatePickerDialog mDatePickerDialog;
    private final Timenterface mLoadInterface;

    public DateSelectDialog(Context context) {
        mContext = context;
        // The context must implement Timenterface, or this cast throws ClassCastException when the
        // dialog is constructed.
        mLoadInterface = (Timenterface) context;
    }

    public void showDateSelected() {
        // No date-set listener is given, because the save button below reads the picker itself.
        // The month is lowered by one because DatePicker months start at zero.
        mDatePickerDialog = new DatePickerDialog(mContext, null, CyvoMexUtil.getCurrentYear(), CyvoMexUtil.getCurrentMonth() - 1, CyvoMexUtil.getCurrentDay());
        mDatePickerDialog.setTitle("时间选择");
        mDatePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "保存", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DatePicker datePicker = mDatePickerDialog.getDatePicker();
                int year = datePicker.getYear();
                // Adding one turns the picker's month back into a calendar month, so March,
                // reported as 2, becomes 3.
                int monthOfYear = datePicker.getMonth() + 1;
                int dayOfMonth = datePicker.getDayOfMonth();
                setTimeMode(year, monthOfYear, dayOfMonth);
            }
        });
        mDatePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mDatePickerDialog.dismiss();
            }
        });
        mDatePickerDialog.show();
    }


    private void setTimeMode(int year, int monthOfYear, int dayOfMonth) {
        String month = monthOfYear + "";
        String day = dayOfMonth + "";
        // The hour is always empty, so the receiver gets only a day-level time.
        String hour = "";
        // Single digits are padded, so month 3 becomes "03" and day 7 becomes "07", while 11 stays
        // "11".
        if (monthOfYear < 10) {
            month = "0" + monthOfYear;
        }
        if (dayOfMonth < 10) {
            day = "0" + dayOfMonth;
        }
        mLoadInterface.loadData(year + "", month, day, hour);
    }
}
