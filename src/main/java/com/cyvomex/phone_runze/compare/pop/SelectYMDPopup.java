/*
 * Drop-down menu that offers year, month or day comparison and passes the tapped label to
 * EnergyContrastActivity. The constructor sets a fixed size, makes the window touchable and
 * focusable, and inflates the shared meter-type list layout. It fills the list through initData
 * and setVitualData, then dims the activity, and dismissing the popup restores full opacity. Both
 * alpha changes run 200 ms later through backgroundAlpha.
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
 * 选择年月日对比
 */
public class SelectYMDPopup extends PopupWindow {

	private EnergyContrastActivity activity;
	private ListView mPopupSelectTypeLv;
	private Handler mHandler = new Handler();
	private PopMeterTypeAdapter mSelectTypeAdapter;
	private int item;

	public SelectYMDPopup(final Context mContext, int item) {
		this.item = item;
		// The context must be an EnergyContrastActivity, or this cast throws ClassCastException.
		this.activity = (EnergyContrastActivity) mContext;
		//设置PopupWindow的宽度
		this.setWidth(ScreenUtil.dip2px(mContext, 128));
		//设置PopupWindow的高度
		this.setHeight(ScreenUtil.dip2px(mContext, 162));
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
				// Restores full opacity after the 200 ms delay, however the popup closes.
				backgroundAlpha(1f);
			}
		});
		// Dims the activity to 80% opacity once the popup is built.
		backgroundAlpha(0.8f);
	}

	public List<SelectInfo> setVitualData() {
		List<SelectInfo> list = new ArrayList<>();
		SelectInfo yearInfo = new SelectInfo();
		SelectInfo monthInfo = new SelectInfo();
		SelectInfo dayInfo = new SelectInfo();

		// Item 1 gives the bare labels 年, 月, 日; any other value appends 对比 to each, and the order
		// is always year, month, day.
		if (item == 1) {
			yearInfo.setEdtName("年");
			monthInfo.setEdtName("月");
			dayInfo.setEdtName("日");
		} else {
			yearInfo.setEdtName("年对比");
			monthInfo.setEdtName("月对比");
			dayInfo.setEdtName("日对比");
		}
		list.add(yearInfo);
		list.add(monthInfo);
		list.add(dayInfo);

		return list;
	}

	public void initData() {
		// Kept final so the click listener reads the same list the adapter shows; position indexes
		// it directly.
		final List<SelectInfo> mTypeInfos = setVitualData();
		if (mSelectTypeAdapter == null) {
			mSelectTypeAdapter = new PopMeterTypeAdapter(activity, mTypeInfos);
			mPopupSelectTypeLv.setAdapter(mSelectTypeAdapter);
		} else {
			mSelectTypeAdapter.notifyDataSetChanged();
		}
		mPopupSelectTypeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The activity receives the label text itself, not an id, so it must tell year,
				// month and day apart by name.
				activity.clickShowItem(mTypeInfos.get(position).getEdtName());
				dismiss();
			}
		});
	}

	/**
	 * 改变背景透明度
	 *
	 * @param bgAlpha
	 */
	public void backgroundAlpha(final float bgAlpha) {
		// Applied 200 ms later on mHandler, bound to the Looper of the thread that built the
		// popup; the attributes are read fresh and written back each time.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
				lp.alpha = bgAlpha;
				activity.getWindow().setAttributes(lp);
			}
		}, 200);
	}
}
