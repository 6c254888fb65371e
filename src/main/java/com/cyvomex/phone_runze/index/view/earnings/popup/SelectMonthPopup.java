/*
 * Shows a small dropdown list of the months 1 to 12. When one is tapped, it writes that month into
 * the month label of the given MyEarningsChartView, asks that view to refresh its week data and
 * closes. The constructor configures the window and inflates the list, then calls initData, which
 * builds the month strings, attaches the adapter and sets the click handler. The back key also
 * closes the popup.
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
import com.cyvomex.phone_runze.index.view.earnings.view.MyEarningsChartView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收益
 * 选择月份
 */
public class SelectMonthPopup extends PopupWindow {

    /**
     * 上下文
     */
    private Context mContext;

    /**
     * 传递数据对象（刷新数据时）
     */
    private MyEarningsChartView myEarningsChartView;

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
    private SelectMonthAdapter selectMonthAdapter;

    public SelectMonthPopup(Context context, MyEarningsChartView myEarningsChartView) {
        mContext = context;
        this.myEarningsChartView = myEarningsChartView;

        // Fixed size of 50dp by 160dp, converted to pixels for the current screen density.
        this.setWidth(ScreenUtil.dip2px(context, 50));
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


    public void initData() {
        mTypeInfos = new ArrayList<>();

        for (int i = 0; i < 12; i++) {
            // i + 1 is summed as ints before the string join, so i = 0 gives "1" and i = 11 gives
            // "12".
            mTypeInfos.add(i + 1 + "");
        }

        // The first call creates the adapter and attaches it; a later call hands the newly built
        // list to the existing adapter.
        if (selectMonthAdapter == null) {
            selectMonthAdapter = new SelectMonthAdapter(mContext, mTypeInfos);
            mPopupSelectTypeLv.setAdapter(selectMonthAdapter);
        } else {
            selectMonthAdapter.notifyDataSetChanged(mTypeInfos);
        }

        mPopupSelectTypeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // mTypeInfos is read from the field at click time. The label is set before
                // refreshWeekData is called, and the popup closes last.
                myEarningsChartView.getmEarningsSelectedMonthTv().setText(mTypeInfos.get(position));
                myEarningsChartView.refreshWeekData();
                dismiss();
            }
        });
    }


    /**
     * 选择某年某月的适配器
     */
    public class SelectMonthAdapter extends BasicAdapter<String> {

        public SelectMonthAdapter(Context context, List<String> data) {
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
