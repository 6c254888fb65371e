/*
 * Shows a date picker of one to three wheel columns (year, year and month, or full date), then
 * either sets a single comparison time or adds a comparison item to the host activity. Wheel
 * listeners keep currentYear, currentMonth and currentDay in step with the scrolled wheels. Both
 * confirm paths zero-pad those strings and reject any date after today before acting. onCreate
 * fills the value lists before building the wheels from them, and setSelectDate only moves wheels
 * that onCreate has already created.
 */
package com.cyvomex.phone_runze.compare.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyjh.util.ScreenUtil;
import com.cyjh.util.ToastUtil;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.common.widget.wheel.ArrayWheelAdapter;
import com.cyvomex.phone_runze.common.widget.wheel.OnWheelChangedListener;
import com.cyvomex.phone_runze.common.widget.wheel.WheelView;
import com.cyvomex.phone_runze.compare.activity.EnergyContrastActivity;
import com.cyvomex.phone_runze.compare.inf.LoadInterface;

import java.util.ArrayList;
import java.util.List;

public class ChooseDateDialog extends Dialog{
	
	private Context mContext;
	private LinearLayout mRelativeSelectTime;
	private LoadInterface mLoadInterface;
	/**
	 * Backing lists for the wheel adapters; getDays clears and refills mDayStrs in place for the
	 * selected month.
	 */
	private List<String> mYearStrs = new ArrayList<String>();
	private List<String> mMonthStrs = new ArrayList<String>();
	private List<String> mDayStrs = new ArrayList<String>();
	/**
	 * Selected parts start unpadded (for example "3"); the confirm methods pad them to two digits
	 * before comparing or showing them.
	 */
	private String currentYear = CyvoMexUtil.getCurrentYear() + "";
	private String currentMonth = CyvoMexUtil.getCurrentMonth() + "";
	private String currentDay = CyvoMexUtil.getCurrentDay() + "";
	
	private List<WheelView> mListWheelSelect = new ArrayList<WheelView>();
	/**
	 * Column count: 1 picks a year, 2 a year and month, 3 a full date; the confirm and listener
	 * branches test this value.
	 */
	private int size = 0;
	private boolean isSingleChoose;
	/**
	 * Counts comparison items added in multi-select mode and indexes the activity's item
	 * TextViews.
	 */
	private int curIndex;
	/**
	 * Already present comparison entries, matched against the formatted text by checkIsSame.
	 */
	List<String> times = new ArrayList<>();
	
	public ChooseDateDialog(Context mContext,int curDialogStyle,int size,boolean isSingleChoose) {
		super(mContext,curDialogStyle);
		this.mContext = mContext;
		// The host Context must implement LoadInterface, or this cast throws.
		mLoadInterface = (LoadInterface) mContext;
		this.size = size;
		this.isSingleChoose = isSingleChoose;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.dialog_select_time_layout);
		// setData must run first, because showDataSelect builds the adapters from the filled
		// lists.
		setData();
		showDataSelect();
	}
	
	private void showDataSelect() {
		TextView comfirmTv = (TextView) findViewById(R.id.image_comfirm_select_time);
		TextView cancelTv = (TextView) findViewById(R.id.image_cancel_select_time);
		mRelativeSelectTime = (LinearLayout) findViewById(R.id.relative_select_time);
		
		comfirmTv.setText("添加");
		cancelTv.setText("上一步");
		
		//设置确定按钮
		comfirmTv.setOnClickListener(new android.view.View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(isSingleChoose){
					setCompareTime();
				}else{
					addCompareTime();
				}
			}
		});
		//设置取消按钮
		cancelTv.setOnClickListener(new android.view.View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		
		// Each wheel gets an equal share of 258dp. Its tag is its column index, which the shared
		// listener reads to tell year, month and day apart.
		for(int i = 0;i < size;i ++){
			final WheelView currentWheelView = new WheelView(mContext);
			currentWheelView.setTag(i);
			currentWheelView.setLayoutParams(new LinearLayout.LayoutParams
					(ScreenUtil.dip2px(mContext, 258) / size,LinearLayout.LayoutParams.MATCH_PARENT));
			mRelativeSelectTime.addView(currentWheelView);
			
			currentWheelView.setVisibleItems(1);
			
			// The year wheel stays on item 0, which is the current year because the year list
			// counts down.
			if(i == 0){
				currentWheelView.setViewAdapter(new ArrayWheelAdapter(mContext, mYearStrs));
			}else if(i == 1){
				currentWheelView.setViewAdapter(new ArrayWheelAdapter(mContext, mMonthStrs));
				// Month and day lists start at "01", so the wheel index is the value minus one.
				currentWheelView.setCurrentItem(CyvoMexUtil.getCurrentMonth() - 1);
			}else if(i == 2){
				currentWheelView.setViewAdapter(new ArrayWheelAdapter(mContext, mDayStrs));
				currentWheelView.setCurrentItem(CyvoMexUtil.getCurrentDay() - 1);
			}
			//监听年、月、日的滚动
			currentWheelView.addChangingListener(new OnWheelChangedListener() {
				
				@Override
				public void onChanged(WheelView wheel, int oldValue, int newValue) {
					//年或月变化后，重新计算当月天数
					if((Integer)wheel.getTag() == 0){
						int currentIndex = wheel.getCurrentItem();
						currentYear = mYearStrs.get(currentIndex);
						if(size == 3){
							getDays(currentYear, currentMonth);
						}
					}else if((Integer)wheel.getTag() == 1){
						int currentIndex = wheel.getCurrentItem();
						currentMonth = mMonthStrs.get(currentIndex);
						if(size == 3){
							getDays(currentYear, currentMonth);
						}
					}else if((Integer)wheel.getTag() == 2){
						int currentIndex = wheel.getCurrentItem();
						currentDay = mDayStrs.get(currentIndex);
					}
				}
			});
			
			mListWheelSelect.add(currentWheelView);
		}
		
	}
	
	/**
	 * 设置对比的时间项
	 */
	private void setCompareTime(){
		// Integer.valueOf drops any existing leading zero, so both "3" and "03" end up as "03".
		if(Integer.valueOf(currentMonth) < 10){
			currentMonth = "0" + Integer.valueOf(currentMonth);
		}
		if(Integer.valueOf(currentDay) < 10){
			currentDay = "0" + Integer.valueOf(currentDay);
		}
		String showTime = "";
		// Concatenated zero-padded digits compare as integers: for size 2, "2023" plus "07" gives
		// 202307 against this month's value.
		if(size == 1){
			if(checkIsFuture(currentYear,CyvoMexUtil.getCurrentYear() + "")){
				return;
			}
			showTime = "" + currentYear;
		}else if(size == 2){
			if(checkIsFuture(currentYear + currentMonth,CyvoMexUtil.getCurrentYear() + CyvoMexUtil.getFormatCurMonth())){
				return;
			}
			showTime = "" + currentYear + "-" +currentMonth;
		}else if(size == 3){
			String currentTime = CyvoMexUtil.getCurrentYear() + CyvoMexUtil.getFormatCurMonth() + CyvoMexUtil.getFormatCurDay();
			if(checkIsFuture(currentYear + currentMonth + currentDay, currentTime)){
				return;
			}
			showTime = "" + currentYear + "-" +currentMonth + "-" +currentDay;
		}
		// In single mode the time replaces the second comparison label, and a follow-up
		// ContentSelectDialog opens. That dialog is registered with the activity so
		// dismissAllDialog can close it.
		if(mContext instanceof EnergyContrastActivity){
			EnergyContrastActivity energyContrastActivity = (EnergyContrastActivity) mContext;
			energyContrastActivity.getSecondTv().setText(showTime);
			ContentSelectDialog contentSelectDialog = new ContentSelectDialog(mContext, R.style.NoTitleDialog,true,1,false);
			contentSelectDialog.show();
			energyContrastActivity.saveDialogs(contentSelectDialog);
		}
	}
	
	/**
	 * 添加对比栏的时间项
	 */
	private void addCompareTime(){
		// curIndex rises only on successful adds, so the sixth add is refused.
		if(curIndex > 4){
			ToastUtil.showToast(mContext, "最多只能选择5项");
			return;
		}
		String showTime = "";
		if(Integer.valueOf(currentMonth) < 10){
			currentMonth = "0" + Integer.valueOf(currentMonth);
		}
		if(size == 1){
			if(checkIsFuture(currentYear,CyvoMexUtil.getCurrentYear() + "")){
				return;
			}
			showTime = currentYear;
			// Checks run in order: future date, then duplicate, then highlight and load. A
			// rejected pick therefore never advances curIndex or triggers loadData.
			if(checkIsSame(currentYear)){
				ToastUtil.showToast(mContext, "该对比项已存在!");
				return;
			}
			setClickTextView();
			mLoadInterface.loadData(currentYear);
		}else if(size == 2){
			if(checkIsFuture(currentYear + currentMonth,CyvoMexUtil.getCurrentYear() + CyvoMexUtil.getFormatCurMonth())){
				return;
			}
			showTime = currentYear + "-" + currentMonth;
			
			if(checkIsSame(showTime)){
				ToastUtil.showToast(mContext, "该对比项已存在!");
				return;
			}
			setClickTextView();
			mLoadInterface.loadData(currentYear,currentMonth);
		}else if(size == 3){
			// Only the full-date branch pads the day, since the other sizes never use it.
			if(Integer.valueOf(currentDay) < 10){
				currentDay = "0" + Integer.valueOf(currentDay);
			}
			String currentTime = CyvoMexUtil.getCurrentYear() + CyvoMexUtil.getFormatCurMonth() + CyvoMexUtil.getFormatCurDay();
			if(checkIsFuture(currentYear + currentMonth + currentDay, currentTime)){
				return;
			}
			
			showTime =  currentYear + "-" +currentMonth + "-" + currentDay;
			if(checkIsSame(showTime)){
				ToastUtil.showToast(mContext, "该对比项已存在!");
				return;
			}
			setClickTextView();
			mLoadInterface.loadData(currentYear,currentMonth,currentDay);
		}
	}
	
	private boolean checkIsFuture(String currentTime,String curTime){
		// The values come from zero-padded parts of equal length, so numeric order matches date
		// order. For example, 20240120 minus 20240115 is 5, which counts as future. The warning
		// toast is shown here, so callers only return.
		if(Integer.parseInt(currentTime) - Integer.parseInt(curTime) > 0){
			ToastUtil.showToast(mContext, "请选择历史日期");
			return true;
		}
		return false;
	}

	/**
	 * 当条目不为单选时，使当前对比项高亮
	 */
	private void setClickTextView() {
		// Highlights the next item TextView and advances curIndex, only in multi-select mode with
		// an EnergyContrastActivity host.
		if(!isSingleChoose){
			if(mContext instanceof EnergyContrastActivity){
				EnergyContrastActivity energyContrastActivity = (EnergyContrastActivity) mContext;
				energyContrastActivity.setClickTextView(energyContrastActivity.getItemsTv().get(curIndex));
				curIndex ++;
			}
		}
	}
	
	/**
	 * 将已存在的条目放入集合
	 */
	public void setSelectItem(List<String> times){
		// Replaces the list reference rather than copying entries.
		this.times = times;
	}
	/**
	 * 判断用户选择的时间是否已存在
	 */
	public boolean checkIsSame(String time){
		boolean isSame = false;
		// Exact string match, so entries must use the same format as showTime, such as "2024-03".
		// An empty list yields false.
		for(int i = 0;i < times.size();i ++){
			if(time.equals(times.get(i))){
				isSame = true;
				break;
			}else{
				isSame = false;
			}
		}
		return isSame;
	}
	
	/**
	 * 设置所选择的时间并显示
	 */
	public void setSelectDate(String year,String month,String day){
		// The year index is the current year minus the chosen year, because the list descends:
		// with 2024 current, "2021" maps to index 3. Null parts fall back to today's values.
		for(int i = 0; i < mListWheelSelect.size();i ++){
			if(i == 0){
				if(year != null){
					mListWheelSelect.get(i).setCurrentItem(CyvoMexUtil.getCurrentYear() - Integer.valueOf(year));	
					currentYear = year;
				}else{
					mListWheelSelect.get(i).setCurrentItem(0);
					currentYear = CyvoMexUtil.getCurrentYear() + "";
				}
			}else if(i == 1){
				if(month != null){
					mListWheelSelect.get(i).setCurrentItem(Integer.valueOf(month) - 1);
					currentMonth = month;
				}else{
					mListWheelSelect.get(i).setCurrentItem(CyvoMexUtil.getCurrentMonth() - 1);
					currentMonth = CyvoMexUtil.getCurrentMonth() + "";
				}
			}else if(i == 2){
				if(day != null){
					mListWheelSelect.get(i).setCurrentItem(Integer.valueOf(day) - 1);
					currentDay = day;
				}else{
					mListWheelSelect.get(i).setCurrentItem(CyvoMexUtil.getCurrentDay() - 1);
					currentDay = CyvoMexUtil.getCurrentDay() + "";
				}
			}
		}
	}
	
	public void setData(){
		// Ten years, from the current year down to nine years earlier.
		for(int i = 0;i < 10;i ++){
			mYearStrs.add(CyvoMexUtil.getCurrentYear() - i + "");
		}
		
		for(int i = 0;i < 12;i ++){
			if((i + 1) < 10){
				mMonthStrs.add("0" + (i + 1));
			}else{
				mMonthStrs.add(i + 1 + "");
			}
		}
		
		// The initial day list uses the current month's length.
		for(int i = 0;i < CyvoMexUtil.getCurrentDays(CyvoMexUtil.getCurrentYear(), CyvoMexUtil.getCurrentMonth());i ++){
			if((i + 1) < 10){
				mDayStrs.add("0" + (i + 1));
			}else{
				mDayStrs.add(i + 1 + "");
			}
		}
	}
	
	public void getDays(String year,String month){
		mDayStrs.clear();
		int currentDays = CyvoMexUtil.getCurrentDays(Integer.valueOf(year), Integer.valueOf(month));
		// Clamps the kept day when the new month is shorter: day 31 moved to a 30-day month
		// becomes "30" at wheel index 29.
		if(Integer.valueOf(currentDay) > currentDays){
			currentDay = currentDays + "";
			if(mListWheelSelect.size() > 2){
				mListWheelSelect.get(2).setCurrentItem(Integer.valueOf(currentDay) - 1);
			}
		}
		for(int i = 0;i < currentDays;i ++){
			if((i + 1) < 10){
				mDayStrs.add("0" + (i + 1));
			}else{
				mDayStrs.add(i + 1 + "");
			}
		}
		// A fresh adapter makes the third wheel redraw from the refilled list.
		this.mListWheelSelect.get(2).setViewAdapter(new ArrayWheelAdapter(mContext, mDayStrs));
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A touch outside the dialog window closes every dialog the activity tracks, then normal
		// handling continues.
		if (isOutOfBounds(getContext(), event) ) {
			if (mContext instanceof EnergyContrastActivity) {
				EnergyContrastActivity mEnergyContrastActivity = (EnergyContrastActivity) mContext;
				mEnergyContrastActivity.dismissAllDialog();
			}
		}
		return super.onTouchEvent(event);
	}

	private boolean isOutOfBounds(Context context, MotionEvent event) {
		final int x = (int) event.getX();
		final int y = (int) event.getY();
		// The slop margin counts touches slightly beyond the window edge as inside.
		final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
		final View decorView = getWindow().getDecorView();
		return (x < -slop) || (y < -slop) || (x > (decorView.getWidth() + slop))
				|| (y > (decorView.getHeight() + slop));
	}
}
