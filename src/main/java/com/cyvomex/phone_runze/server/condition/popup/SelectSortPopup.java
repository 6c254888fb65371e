/*
 * A full-width drop-down popup, 200dp tall, that offers four sort choices in a ListView. The
 * constructor configures the window and inflates its layout, then calls initData. initData builds
 * the choices and attaches a SelectSortAdapter, which is given the current label and this popup.
 * The back key dismisses it.
 */
package com.cyvomex.phone_runze.server.condition.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.cyjh.util.ScreenUtil;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.data.model.SelectInfo;
import com.cyvomex.phone_runze.server.condition.adapter.SelectSortAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectSortPopup extends PopupWindow {
    private Context mContext;

    private SelectSortAdapter mSelectSortAdapter;
    private ListView mPopupSelectTypeLv;

    private String mName;

    private List<SelectInfo> mSelectInfos;

    public SelectSortPopup(Context context, String name) {
        super();
        mContext = context;
        mName = name;
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ScreenUtil.dip2px(context, 200.0F));
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        // A background drawable is set so that outside touches can dismiss the window on Android
        // versions where PopupWindow needs one for that.
        this.setBackgroundDrawable(new BitmapDrawable());
        View popupView = LayoutInflater.from(mContext).inflate(
                R.layout.popup_select_type_layout, null);
        this.setContentView(popupView);
        mPopupSelectTypeLv = (ListView) popupView
                .findViewById(R.id.popup_select_type_lv);

        // This has to follow the findViewById above, because initData sets the adapter on
        // mPopupSelectTypeLv.
        initData();
        // The back key dismisses the popup and consumes the event; other keys are passed on.
        popupView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Rebuilds the choice list on each call, but only the first call creates the adapter; later
     * calls notify the existing one.
     */
    public void initData() {
        mSelectInfos = new ArrayList<>();
        // In display order the entries get ids 0, 2, 3 and 4, so list position and id differ:
        // position 1 carries id 2.
        for (int i = 0; i < 4; i++) {
            SelectInfo mSelectInfo = new SelectInfo();
            if (i == 0) {
                mSelectInfo.setEdtName("全部排序");
                mSelectInfo.setEdtId(0);
            } else if (i == 1) {
                mSelectInfo.setEdtName("日排序");
                mSelectInfo.setEdtId(2);
            } else if (i == 2) {
                mSelectInfo.setEdtName("月排序");
                mSelectInfo.setEdtId(3);
            } else if (i == 3) {
                mSelectInfo.setEdtName("年排序");
                mSelectInfo.setEdtId(4);
            }
            mSelectInfos.add(mSelectInfo);
        }
        if (mSelectSortAdapter == null) {
            mSelectSortAdapter = new SelectSortAdapter(mContext, mSelectInfos,mName,this);
            mPopupSelectTypeLv.setAdapter(mSelectSortAdapter);
        } else {
            mSelectSortAdapter.notifyDataSetChanged();
        }
    }
}
