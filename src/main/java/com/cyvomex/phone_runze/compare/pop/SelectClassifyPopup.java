/*
 * Drop-down menu that lists comparison scopes (overall, area, sub-item, meter) and reports the
 * tapped label to EnergyContrastActivity. The constructor sizes and configures the window,
 * inflates the list layout and fills it through initData and setVitualData. It then dims the
 * activity window, and dismissing the popup restores it. Both alpha changes go through
 * backgroundAlpha, which applies them 200 ms later on mHandler.
 */
package com.cyvomex.phone_runze.compare.pop;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.cyjh.util.ScreenUtil;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.compare.activity.EnergyContrastActivity;
import com.cyvomex.phone_runze.data.model.SelectInfo;
import com.cyvomex.phone_runze.server.copying.adapter.PopMeterTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉框
 */
public class SelectClassifyPopup extends PopupWindow {
	private EnergyContrastActivity activity;
	private ListView mPopupSelectTypeLv;
	private Handler mHandler = new Handler();
	private PopMeterTypeAdapter mSelectTypeAdapter;
	private int item;
	private boolean selectState;


	public SelectClassifyPopup(final Context mContext, int item, boolean selectState) {
		this.item = item;
		this.selectState = selectState;
		// The context must be an EnergyContrastActivity, or this cast throws ClassCastException.
		this.activity = (EnergyContrastActivity) mContext;
		//设置PopupWindow的宽度
		this.setWidth(ScreenUtil.dip2px(mContext, 128));
		//设置PopupWindow的高度
		if (item == 1 || !selectState) {
			this.setHeight(ScreenUtil.dip2px(mContext, 210));
		} else {
			this.setHeight(ScreenUtil.dip2px(mContext, 162));
		}
		//设置PopupWindow是否能响应点击事件
		this.setTouchable(true);
		//设置PopupWindow是否能响应外部点击事件
		this.setOutsideTouchable(true);
		//设置允许PopupWindow获取焦点
		this.setFocusable(true);
		//为了避免部分机型使用了popwindow 布局的一部分出现阴影效果，我们需要设置
		this.setBackgroundDrawable(new BitmapDrawable());
		View view = LayoutInflater.from(activity).inflate(R.layout.popup_meter_type_layout, null);
		this.setContentView(view);
		mPopupSelectTypeLv = (ListView) view.findViewById(R.id.popup_select_type_lv);
		//初始化
		initData();
		// The back key closes the popup and consumes the event; other keys pass through.
		view.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					//这里写明模拟menu的PopupWindow退出就行
					dismiss();
					return true;
				}
				return false;
			}
		});
		this.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				// Restores full opacity, after the same 200 ms delay, however the popup closes.
				backgroundAlpha(1f);
			}
		});
		// Dims the activity to 80% opacity once the popup is built.
		backgroundAlpha(0.8f);

	}

	/**
	 * Posts the change 200 ms later on mHandler, which is bound to the Looper of the thread that
	 * built the popup; window attributes are read fresh and written back each time.
	 */
	public void backgroundAlpha(final float bgAlpha) {
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
				lp.alpha = bgAlpha;
				activity.getWindow().setAttributes(lp);
			}
		}, 200);
	}

	/**
	 * Rows carry only a display name; area, sub-item and meter always come last, in that order.
	 */
	public List<SelectInfo> setVitualData() {
		List<SelectInfo> list = new ArrayList<SelectInfo>();
		SelectInfo all = new SelectInfo();
		SelectInfo qy = new SelectInfo();
		SelectInfo fx = new SelectInfo();
		SelectInfo dm = new SelectInfo();
		// Item 1 uses short labels and always includes the overall row, giving four rows: 整体, 区域,
		// 分项, 仪表.
		if (item == 1) {
			all.setEdtName("整体");
			qy.setEdtName("区域");
			fx.setEdtName("分项");
			dm.setEdtName("仪表");
			list.add(all);

		} else {
			// For other items, selectState true leaves out the overall-comparison row, giving
			// three rows.
			if (!selectState) {
				all.setEdtName("整体对比");
				list.add(all);
			}
			qy.setEdtName("区域对比");
			fx.setEdtName("分项对比");
			dm.setEdtName("仪表对比");
		}
		list.add(qy);
		list.add(fx);
		list.add(dm);

		return list;
	}

	/**
	 * 初始化数据
	 */

	public void initData() {
		// Kept final so the click listener reads the same list the adapter shows; position indexes
		// it directly.
		final List<SelectInfo> mTypeInfos = setVitualData();
		// initData is only called from the constructor, so this branch creates the adapter and the
		// else branch only refreshes it.
		if (mSelectTypeAdapter == null) {
			mSelectTypeAdapter = new PopMeterTypeAdapter(activity, mTypeInfos);
			mPopupSelectTypeLv.setAdapter(mSelectTypeAdapter);
		} else {
			mSelectTypeAdapter.notifyDataSetChanged();
		}
		mPopupSelectTypeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The activity receives the label text itself, not an id, so it must tell the
				// choices apart by name.
				activity.clickShowItem(mTypeInfos.get(position).getEdtName());
				dismiss();
			}
		});
	}
}
