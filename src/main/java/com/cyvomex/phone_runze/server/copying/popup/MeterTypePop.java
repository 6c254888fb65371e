/*
 * Drops a list of SelectInfo choices below an anchor view on a CopyingMeterActivity; tapping a row
 * passes that choice's edtId to loadViewItem and closes the list. The content view and adapter are
 * built once in the constructor. Each showPopup call builds a new inner PopupWindow and dims the
 * activity window, and dismissal restores full opacity. Both alpha changes take effect 200 ms
 * after they are requested, through the handler.
 */
package com.cyvomex.phone_runze.server.copying.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.cyjh.util.ScreenUtil;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.data.model.SelectInfo;
import com.cyvomex.phone_runze.server.copying.CopyingMeterActivity;
import com.cyvomex.phone_runze.server.copying.adapter.PopMeterTypeAdapter;

import java.util.List;

public class MeterTypePop extends PopupWindow {

    private CopyingMeterActivity activity;

    private View popupView;
    private ListView mListCommonPopup;
    private List<SelectInfo> mSelectInfos;
    private View v;
    private PopMeterTypeAdapter mPopMeterTypeAdapter;
    private PopupWindow  popupWindow;
    private Handler mHandler = new Handler();

    public MeterTypePop(Context mContext, View parent, List<SelectInfo> mSelectInfos) {
        // Any context that is not a CopyingMeterActivity throws ClassCastException here.
        activity = (CopyingMeterActivity) mContext;
        this.v = parent;
        this.mSelectInfos = mSelectInfos;
        init();
    }

    private void init() {
        popupView = View.inflate(activity, R.layout.popup_meter_type_layout, null);
        mListCommonPopup = (ListView) popupView.findViewById(R.id.popup_select_type_lv);

        // Any touch reaching the content view dismisses the popup; returning false leaves the
        // event unconsumed.
        popupView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismissPopup();
                return false;
            }
        });

        mListCommonPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                activity.loadViewItem(mSelectInfos.get(position).getEdtId());
                dismissPopup();
            }
        });

        setData();
    }

    public void setData() {
        // The first call creates and attaches the adapter; later calls only ask the existing
        // adapter to refresh with the held list.
        if (mPopMeterTypeAdapter == null) {
            mPopMeterTypeAdapter = new PopMeterTypeAdapter(activity, mSelectInfos);
            mListCommonPopup.setAdapter(mPopMeterTypeAdapter);
        } else
            mPopMeterTypeAdapter.notifyDataSetChanged(mSelectInfos);
    }

    public void showPopup() {
        // With more than three items the height is (n - 1) rows of 48dp plus 18 raw pixels, so
        // five items give 4 * 48dp + 18px; with three or fewer it is a fixed 170dp. The width is
        // 128dp either way.
        if(mSelectInfos.size() > 3)
            popupWindow = new PopupWindow(popupView, ScreenUtil.dip2px(activity, 128),
                    (mSelectInfos.size() - 1) * ScreenUtil.dip2px(activity, 48) + 18);
        else
            popupWindow = new PopupWindow(popupView, ScreenUtil.dip2px(activity, 128),
                    ScreenUtil.dip2px(activity, 170));
        popupWindow.setAnimationStyle(R.style.AnimZoomPop);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Placed directly under the anchor and shifted 5dp left of its left edge.
        popupWindow.showAsDropDown(v, -ScreenUtil.dip2px(activity, 5), 0);
        // Attached after showing; any dismissal, by row tap, content touch or otherwise, schedules
        // alpha back to 1.0.
        popupWindow.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
        backgroundAlpha(0.8f);
    }

    /*关闭popwindow*/
    private void dismissPopup() {
        // popupWindow is null until showPopup has run.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(final float bgAlpha) {
        // Applies bgAlpha to the activity window after 200 ms: 0.8 dims it and 1.0 restores it.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = bgAlpha; // 0.0-1.0
                activity.getWindow().setAttributes(lp);
            }
        }, 200);

    }

}
