/*
 * Builds a list of the current year and the nine years before it, and records the year picked on
 * the year wheel. Because it implements OnWheelChangedListener, onChanged copies the selected
 * entry into currentYear, which getCurrentYear returns.
 */
package com.cyvomex.phone_runze.compare.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.common.widget.wheel.OnWheelChangedListener;
import com.cyvomex.phone_runze.common.widget.wheel.WheelView;
import com.cyvomex.phone_runze.compare.inf.LoadInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据比对年
 */
public class TimeSelectYearDialog extends Dialog implements OnWheelChangedListener {

    /**
     * Index i holds the current year minus i.
     */
    List<String> mYearStrs = new ArrayList<String>();
    WheelView mListYearSelect;
    WheelView mListMonthSelect;
    /**
     * Stays null until onChanged handles a change on the year wheel.
     */
    private String currentYear;
    private Context mContext;
    public String getCurrentYear() {
        return currentYear;
    }

    private LoadInterface mLoadInterface;
    public TimeSelectYearDialog(Context context,int theme,LoadInterface loadInterface) {
        super(context,theme);
        mContext=context;
        mLoadInterface=loadInterface;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_select_time_layout);
        setData();
        showDataSelect();
    }

    public void showDataSelect(){

    }
    public void setData(){
        // Adds ten years in descending order, starting from the current year.
        for (int i = 0; i <10; i++) {
            //向下设厉史年
            mYearStrs.add(CyvoMexUtil.getCurrentYear() - i + "");
        }
    }


    @Override
    /**
     * 切换数据
     */
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Compares by reference, so change events from any other wheel are ignored.
        if (wheel == mListYearSelect) {
            // The wheel index maps straight into mYearStrs, so index 2 is two years before the
            // current one.
            int index = mListYearSelect.getCurrentItem();
            currentYear = mYearStrs.get(index);
        }
    }


}
