/*
 * Shows a dropdown list of the current year and the four years before it. When one is tapped, it
 * writes that year into the year label of the given MyEarningsChartView, asks that view to refresh
 * its month data and closes. The constructor sizes and configures the window and inflates the
 * list. It then calls initData, which fills mTypeInfos through setVitualData, attaches the adapter
 * and sets the click handler. The back key also closes the popup.
 */
package com.cyvomex.phone_runze.index.view.earnings.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyjh.util.ScreenUtil;
import com.beltato.core.basecontent.adapter.BasicAdapter;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.index.view.earnings.view.MyEarningsChartView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收益
 * 选择年份
 */
public class SelectYearPopup extends PopupWindow {

    /**
     * 上下文
     */
    private Context mContext;

    /**
     * 传递数据对象（刷新数据时）
     */
    private MyEarningsChartView mMyEarningsChartView;

    /**
     * 选择类型的listView
     */
    private ListView mPopupSelectTypeLv;

    /**
     * 选择某年某月的集合
     */
    private List<String> mTypeInfos;

    /**
     * 选择某年某月的适配器
     */
    private SelectYearAdapter mSelectYearAdapter;

    private String text;

    public SelectYearPopup(Context context, MyEarningsChartView myEarningsChartView) {
        mContext = context;
        mMyEarningsChartView = myEarningsChartView;

        // Fixed size of 70dp by 160dp, converted to pixels for the current screen density.
        this.setWidth(ScreenUtil.dip2px(context, 70));
        this.setHeight(ScreenUtil.dip2px(context, 160));
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        this.setFocusable(true);

        // PopupWindow needs a non-null background for the outside-touch setting above to dismiss
        // it; an empty BitmapDrawable supplies one.
        this.setBackgroundDrawable(new BitmapDrawable());
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_select_type_layout, null);
        this.setContentView(view);

        mPopupSelectTypeLv = (ListView) view.findViewById(R.id.popup_select_type_lv);

        // initData uses mPopupSelectTypeLv, so it has to run after the findViewById above.
        initData();

        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back closes the popup and consumes the event; any other key returns false and is
                // passed on.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Replaces mTypeInfos with a new list on every call.
     */
    public void setVitualData() {
        mTypeInfos = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            // The subtraction runs on ints before the string join, so for a current year Y the
            // list is Y, Y-1, Y-2, Y-3, Y-4, newest first.
            mTypeInfos.add(CyvoMexUtil.getCurrentYear() - i + "");
        }
    }

    public void initData() {
        setVitualData();

        // The first call creates the adapter and attaches it to the list; a later call only tells
        // the existing adapter that its data changed.
        if (mSelectYearAdapter == null) {
            mSelectYearAdapter = new SelectYearAdapter(mContext, mTypeInfos);
            mPopupSelectTypeLv.setAdapter(mSelectYearAdapter);
        } else {
            mSelectYearAdapter.notifyDataSetChanged();
        }

        mPopupSelectTypeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener reads mTypeInfos from the field when the click happens. It sets the
                // year label first, then calls refreshMonthData, then closes the popup.
                mMyEarningsChartView.getmEarningsSelectedYearTv().setText(mTypeInfos.get(position));
                mMyEarningsChartView.refreshMonthData();
                dismiss();
            }
        });
    }


    /**
     * 选择某年某月的适配器
     */
    public class SelectYearAdapter extends BasicAdapter<String> {

        public SelectYearAdapter(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new row for each position and shows the data string at that index.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.popup_select_moy_item, null);
            TextView typeNameTv = (TextView) convertView.findViewById(R.id.type_name_tv);
            typeNameTv.setText(mData.get(position));
            return convertView;
        }
    }
}
