/*
 * Shows a full-width list of meter types, read as JSON from shared preferences, and sets itself up
 * entirely in the constructor. The adapter receives this popup and the current edtId, so choosing
 * a type is handled in SelectMeterTypeAdapter. Creating the popup already schedules a dim to 0.8
 * after 300 ms. Dismissal, by the back key or otherwise, schedules a return to 1.0.
 */
package com.cyvomex.phone_runze.server.copying.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.cyjh.util.ScreenUtil;
import com.cyjh.util.SharepreferenceUtil;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.data.model.SelectInfo;
import com.cyvomex.phone_runze.server.copying.adapter.SelectMeterTypeAdapter;

import java.util.List;

public class SelectMeterTypePopup extends PopupWindow {

    private ListView mPopupSelectTypeLv;
    private List<SelectInfo> mSelectInfos;
    private Context mContext;
    private SelectMeterTypeAdapter mSelectTypeAdapter;
    private Handler mHandler = new Handler();
    private String mEdtId;

    public SelectMeterTypePopup(Context context, String edtId) {
        this.mContext = context;
        this.mEdtId = edtId;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The height is fixed at 146dp whatever the number of types.
        setHeight(ScreenUtil.dip2px(context, 146.0f));
        setTouchable(true);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.AnimZoomPop);
        final View view = LayoutInflater.from(mContext).inflate(R.layout.popup_select_type_layout, null);
        setContentView(view);
        mPopupSelectTypeLv = (ListView) view.findViewById(R.id.popup_select_type_lv);
        initData();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //如果是返回键,关闭弹窗
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    backgroundAlpha(1f);
                    dismissPopup();
                    return true;
                }
                return false;
            }

        });
    }

    public void initData() {
        // Reads key share_meter_type from the preferences file config_file; the empty string comes
        // back when the key is missing.
        String pointInfo = SharepreferenceUtil.getSharePreString(mContext, "config_file", "share_meter_type", "");
        // With no stored value, mSelectInfos keeps its earlier value (null on the first call), and
        // that is what the adapter receives.
        if (null != pointInfo && !"".equals(pointInfo))
            mSelectInfos = SharepreferenceUtil.jsonToList(pointInfo);
        // Later calls reuse the adapter and only notify it; a newly parsed list is not passed to
        // it here.
        if (mSelectTypeAdapter == null) {
            mSelectTypeAdapter = new SelectMeterTypeAdapter(mContext, mSelectInfos, mEdtId, this);
            mPopupSelectTypeLv.setAdapter(mSelectTypeAdapter);
        } else
            mSelectTypeAdapter.notifyDataSetChanged();
        // Each run of initData replaces any earlier dismiss listener.
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
        // This runs on the constructor path, so the dim is scheduled at creation, before any show
        // call.
        backgroundAlpha(0.8f);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(final float bgAlpha) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // mContext must be an Activity; the cast happens inside the delayed runnable, so a
                // wrong type fails 300 ms later on the handler's thread.
                Activity activity = (Activity) mContext;
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = bgAlpha; // 0.0-1.0
                activity.getWindow().setAttributes(lp);
            }
        }, 300);

    }

    /*关闭popwindow*/
    private void dismissPopup() {
        if (isShowing()) {
            dismiss();
        }
    }

}
