/*
 * A popup menu for the hosting activity that offers two fixed entries, a history view and a mode
 * switch. The constructor sizes the popup, makes it focusable and closable by an outside touch or
 * the Back key, inflates its list layout and fills it through initData. Tapping an entry passes
 * its list position to the activity's clickShowItem and then closes the popup. Positions 0 and 1
 * follow the order in which setVitualData builds the list.
 */
package com.cyvomex.phone_runze.server.copying.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.cyjh.util.ScreenUtil;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.server.copying.CopyingMeterActivity;
import com.cyvomex.phone_runze.server.copying.adapter.SelectTypeAdapter;
import com.cyvomex.phone_runze.server.copying.model.TypeInfo;

import java.util.ArrayList;
import java.util.List;

public class SelectTypePopup extends PopupWindow {
    private CopyingMeterActivity activity;
    private ListView mPopupSelectTypeLv;
    private SelectTypeAdapter mSelectTypeAdapter;

    public SelectTypePopup(Context context) {
        // The cast requires the context to be a CopyingMeterActivity; any other context throws
        // ClassCastException before anything else is set up.
        activity = (CopyingMeterActivity) context;
        this.setWidth(ScreenUtil.dip2px(context, 120));
        // The height is 94 dp plus 8 dp, so 102 dp in total, converted to pixels.
        this.setHeight(ScreenUtil.dip2px(context, 94 + 8));
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        // PopupWindow needs a non-null background drawable for outside touches and Back to dismiss
        // it on older Android versions.
        this.setBackgroundDrawable(new BitmapDrawable());
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_select_type_nomal_layout, null);
        this.setContentView(view);
        mPopupSelectTypeLv = view.findViewById(R.id.popup_select_type_lv);
        initData();
        // Back dismisses the popup and consumes the event; every other key returns false so it
        // passes on.
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    SelectTypePopup.this.dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 虚拟数据
     */
    public List<TypeInfo> setVitualData() {
        // List order sets the position each entry reports to clickShowItem: 0 for history and 1
        // for mode switch.
        List<TypeInfo> list = new ArrayList<>();
        TypeInfo typeInfo = new TypeInfo();
        typeInfo.setIcon(activity.getString(R.string.icon_see_history_pop));
        typeInfo.setIcon_color(ContextCompat.getColor(activity, R.color.circle_green_color));
        typeInfo.setName("查看历史");
        list.add(typeInfo);
        TypeInfo typeInfo1 = new TypeInfo();
        typeInfo1.setName("模式切换");
        typeInfo1.setIcon(activity.getString(R.string.icon_change_style));
        typeInfo1.setIcon_color(ContextCompat.getColor(activity, R.color.setting_water_blue));
        list.add(typeInfo1);
        return list;
    }

    public void initData() {
        List<TypeInfo> listData = setVitualData();
        // The first call creates the adapter and binds it to the list; later calls only notify the
        // existing adapter.
        if (mSelectTypeAdapter == null) {
            mSelectTypeAdapter = new SelectTypeAdapter(activity, listData);
            mPopupSelectTypeLv.setAdapter(mSelectTypeAdapter);
        } else {
            mSelectTypeAdapter.notifyDataSetChanged();
        }
        // Each call sets a new listener, replacing the previous one.
        mPopupSelectTypeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The activity is told about the choice before the popup closes.
                activity.clickShowItem(position);
                dismiss();
            }
        });
    }
}
