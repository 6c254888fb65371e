/*
 * Shows CopyMeterInfo records as a three-column grid under an anchor view on a
 * CopyingMeterActivity; picking a cell hands that record to setTotalMeter and closes the grid. The
 * constructor inflates the layout and wires the grid click and the back key. showPopup sizes a new
 * inner PopupWindow from the record count, shows it and dims the window. Dismissal restores
 * opacity 200 ms later through the handler.
 */
package com.cyvomex.phone_runze.server.copying.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.beltato.core.basecontent.adapter.BasicAdapter;
import com.beltato.core.utils.ScreenUtil;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.server.copying.CopyingMeterActivity;
import com.cyvomex.phone_runze.server.copying.model.CopyMeterInfo;

import java.util.List;

public class SelectMeterPopup extends PopupWindow {

    private GridView mGridSelectMeter;
    private View view;
    private List<CopyMeterInfo> mCopyMeterInfos;
    private CopyingMeterActivity mActivity;
    private View v;
    private Handler mHandler = new Handler();
    private PopupWindow popupWindow;

    public SelectMeterPopup(Context context, View v, List<CopyMeterInfo> copyMeterInfos) {
        this.v = v;
        // Any other context type throws ClassCastException here.
        mActivity = (CopyingMeterActivity) context;
        mCopyMeterInfos = copyMeterInfos;
        // These flags are set on this object; the inner popupWindow that showPopup displays gets
        // its own setFocusable call.
        setTouchable(true);
        setOutsideTouchable(true);
        setFocusable(true);
        view = LayoutInflater.from(mActivity).inflate(R.layout.pop_select_meter_layout, null);
        initView();
        initListener();
        initData();
        setData();
    }

    public void initView() {
        mGridSelectMeter = (GridView) view.findViewById(R.id.grid_select_meter);
        mGridSelectMeter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same list the adapter displays, so the record passed on is
                // the tapped cell's.
                mActivity.setTotalMeter(mCopyMeterInfos.get(position));
                dismissPopup();
            }
        });
    }

    private void setData() {
        MeterAdapter adapter = new MeterAdapter(mActivity, mCopyMeterInfos);
        mGridSelectMeter.setAdapter(adapter);
    }

    /**
     * 按键事件
     */
    private void initListener() {
        // While the content has focus, the back key restores alpha, dismisses and returns true to
        // consume the event; other keys pass through.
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

    public void showPopup() {
        // Rows are n / 3 rounded up: 7 records give 7 % 3 = 1, so 2 + 1 = 3 rows, while 6 records
        // give exactly 2 rows. The height is (25 + rows * 48)dp, so 3 rows give 169dp and an empty
        // list gives 25dp.
        int rowCount = 0;
        if (mCopyMeterInfos.size() % 3 > 0)
            rowCount = mCopyMeterInfos.size() / 3 + 1;
        else
            rowCount = mCopyMeterInfos.size() / 3;

        // Screen width minus 24dp; with the 12dp x-offset below, this leaves 12dp on each side
        // when the anchor starts at the screen's left edge.
        popupWindow = new PopupWindow(view, CyvoMexUtil.getScreenWidth(mActivity) - ScreenUtil.dip2px(mActivity, 24),
                ScreenUtil.dip2px(mActivity, 25 + rowCount * 48));
        popupWindow.setAnimationStyle(R.style.AnimZoomPop);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(v, ScreenUtil.dip2px(mActivity, 12), 0);
        popupWindow.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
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
                WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
                lp.alpha = bgAlpha; // 0.0-1.0
                mActivity.getWindow().setAttributes(lp);
            }
        }, 200);

    }

    /*关闭popwindow*/
    private void dismissPopup() {
        // popupWindow is null until showPopup has run.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private void initData() {

    }

    /**
     * Binds each CopyMeterInfo to one grid cell, whose text is the record's edmName.
     */
    class MeterAdapter extends BasicAdapter<CopyMeterInfo> {

        public MeterAdapter(Context context, List<CopyMeterInfo> copyMeterInfos) {
            super(context, copyMeterInfos);
        }

        @Override
        public View getView(int positon, View contentView, ViewGroup viewGroup) {
            // Inflates a fresh item view on every call and ignores contentView, reading the name
            // from the inherited mData at this position.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_pop_select_meter, null);
            TextView text_select_meter_num = (TextView) view.findViewById(R.id.text_select_meter_num);
            text_select_meter_num.setText(mData.get(positon).getEdmName());
            return view;
        }
    }
}
