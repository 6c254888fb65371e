/*
 * Shows electricity usage figures: two amounts with their units and four comparison percentages,
 * each paired with an up or down arrow icon. initView binds the fields, and initListener, which
 * needs them, makes the see-more row open EnergyAnalysisActivity. setData fills everything from
 * the first two entries of an ItemBean list plus a UseTodayInfo.
 */
package com.cyvomex.phone_runze.index.view.summary;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltato.core.basecontent.base.BaseRelativeLayout;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.index.model.UseTodayInfo;
import com.cyvomex.phone_runze.server.energyanalysis.activity.EnergyAnalysisActivity;

import java.util.List;

/**
 *用电量概况视图
 *
 */
public class UserElectDescView extends BaseRelativeLayout {
	
	/**
	 * mPhoMonUreTv and mPhoMonUreUnitTv show entry 0 of the list given to setData, and
	 * mPhoMonUreTotalTv and mTotalUnitTv show entry 1.
	 */
	private TextView mPhoMonUreTv;
	private TextView mPhoMonUreNameTv;
	private TextView mPhoMonUreUnitTv;
	private TextView mTotalUnitTv;
	private TextView mPhoMonUreTotalTv;	

	private TextView mPhoMonMonmTv;   //本月当前用电量和上月同期比较
    private TextView mPhoMonYonyTv;   //本月当前用电量和去年同期比较
    private IconFontTextView mPhoMonMonmIv;   //本月当前用电量和上月同期比较
    private IconFontTextView mPhoMonYonyIv;   //本月当前用电量和去年同期比较
    
    private TextView mPhoDayMonmTv;   //当日用电量环比
    private TextView mPhoDayYonyTv;   //当日用电量同比
    private IconFontTextView mPhoDayMonmIv;   //当日用电量环比
    private IconFontTextView mPhoDayYonyIv;   //当日用电量同比
    
    private LinearLayout mSeeMoreLinear;

	public UserElectDescView(Context context) {
		super(context);
	}

	public UserElectDescView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public void initView() {
		// Inflates into this view so the lookups below find the children; initListener needs
		// mSeeMoreLinear to be set here first.
		LayoutInflater.from(mContext).inflate(R.layout.view_user_elect_desc_layout, this);
		  mPhoMonUreTv = (TextView)findViewById(R.id.pho_mon_ure_tv);
		  mPhoMonUreNameTv = (TextView)findViewById(R.id.pho_mon_ure_name_tv);
		  mPhoMonUreUnitTv = (TextView)findViewById(R.id.pho_mon_ure_unit_tv);
		  mTotalUnitTv = (TextView)findViewById(R.id.pho_mon_total_unit_tv);
		  mPhoMonUreTotalTv = (TextView)findViewById(R.id.pho_mon_total_tv);
		
		  mPhoMonMonmTv = (TextView)findViewById(R.id.pho_mon_monm_tv);
		  mPhoMonYonyTv = (TextView)findViewById(R.id.pho_mon_yony_tv);
		  mPhoMonMonmIv = (IconFontTextView)findViewById(R.id.pho_mon_monm_iv);
		  mPhoMonYonyIv = (IconFontTextView)findViewById(R.id.pho_mon_yony_iv);
		  mPhoDayMonmTv = (TextView)findViewById(R.id.pho_day_monm_tv);
		  mPhoDayYonyTv = (TextView)findViewById(R.id.pho_day_yony_tv);
		  mPhoDayMonmIv = (IconFontTextView)findViewById(R.id.pho_day_monm_iv);
		  mPhoDayYonyIv = (IconFontTextView)findViewById(R.id.pho_day_yony_iv);
		
		  mSeeMoreLinear = (LinearLayout)findViewById(R.id.ll_see_more);
	}
	
	@Override
	public void initData() {
	
	}
	
	@Override
	public void initListener() {
		 //查看更多
        mSeeMoreLinear.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// Started from mContext, and the intent carries no extras.
				Intent intent = new Intent(mContext,EnergyAnalysisActivity.class);
				mContext.startActivity(intent);
			}
		});
	}

	/**
	 * Reads indexes 0 and 1 of beanList, so the list needs at least two entries, each with upper
	 * and lower values, and todayInfo must not be null.
	 */
	public void setData(List<UseTodayInfo.ItemBean> beanList,UseTodayInfo todayInfo){
		 // kwhToOther returns a formatted string. When it ends with the unit_wan_str or
		 // unit_yi_str resource string, only the last character is split off: the rest goes to the
		 // value view, and that character followed by the entry's unit goes to the unit view.
		 // Otherwise the whole string is the value and the unit is shown as given.
		 String num = CyvoMexUtil.kwhToOther(mContext, beanList.get(0).getUpper().getVal());
		 if(num.endsWith(mContext.getResources().getString(R.string.unit_wan_str))||num.endsWith(mContext.getResources().getString(R.string.unit_yi_str))){
				String newNum = num.subSequence(0, num.length()-1).toString();
				mPhoMonUreTv.setText(""+newNum);
				mPhoMonUreUnitTv.setText(num.subSequence(num.length()-1, num.length()).toString()+beanList.get(0).getUpper().getUnit());
			}else{
				mPhoMonUreTv.setText(""+num);
				mPhoMonUreUnitTv.setText(beanList.get(0).getUpper().getUnit());
			}
		 
		 // Same split for entry 1, into the total value and total unit views.
		 num = CyvoMexUtil.kwhToOther(mContext, beanList.get(1).getUpper().getVal());
		 if(num.endsWith(mContext.getResources().getString(R.string.unit_wan_str))||num.endsWith(mContext.getResources().getString(R.string.unit_yi_str))){
				String newNum = num.subSequence(0, num.length()-1).toString();
				mPhoMonUreTotalTv.setText(""+newNum);
				mTotalUnitTv.setText(num.subSequence(num.length()-1, num.length()).toString()+beanList.get(1).getUpper().getUnit());
			}else{
				mPhoMonUreTotalTv.setText(""+num);
				mTotalUnitTv.setText(beanList.get(1).getUpper().getUnit());
			}
		 
		 // A lower value above zero is cut to an int and shown with the increase arrow in red.
		 // Otherwise it is cut, negated and shown with the reduce arrow in green, so -12.7 shows
		 // 12% and 0 shows 0% with the reduce arrow.
		 if(beanList.get(0).getLower().getVal()>0){
			 mPhoMonMonmTv.setText(""+(int)beanList.get(0).getLower().getVal()+"%");
			 mPhoMonMonmIv.setDrawabelValue(mContext.getString(R.string.icon_increase_arrow));
			 mPhoMonMonmIv.setTextColor(ContextCompat.getColor(mContext, R.color.red_hitch_color));
		 }else{
			 mPhoMonMonmTv.setText(""+(-(int)(beanList.get(0).getLower().getVal()))+"%");
			 mPhoMonMonmIv.setDrawabelValue(mContext.getString(R.string.icon_reduce_arrow));
			 mPhoMonMonmIv.setTextColor(ContextCompat.getColor(mContext, R.color.circle_green_color));
		 }
		 // Same sign rule, applied to entry 1's lower value.
		 if(beanList.get(1).getLower().getVal()>0){
			 mPhoMonYonyTv.setText(""+(int)beanList.get(1).getLower().getVal()+"%");
			 mPhoMonYonyIv.setDrawabelValue(mContext.getString(R.string.icon_increase_arrow));
			 mPhoMonYonyIv.setTextColor(ContextCompat.getColor(mContext, R.color.red_hitch_color));
		 }else{
			 mPhoMonYonyTv.setText(""+(-(int)beanList.get(1).getLower().getVal())+"%");
			 mPhoMonYonyIv.setDrawabelValue(mContext.getString(R.string.icon_reduce_arrow));
			 mPhoMonYonyIv.setTextColor(ContextCompat.getColor(mContext, R.color.circle_green_color));
		 }
		 
		 // The daily values from todayInfo use the same sign rule but are printed as returned,
		 // without the int cast.
		 if(todayInfo.getMonm()>0){
			 mPhoDayMonmTv.setText(""+todayInfo.getMonm()+"%");
			 mPhoDayMonmIv.setDrawabelValue(mContext.getString(R.string.icon_increase_arrow));
			 mPhoDayMonmIv.setTextColor(ContextCompat.getColor(mContext, R.color.red_hitch_color));
		 }else{
			 mPhoDayMonmTv.setText(""+(-todayInfo.getMonm())+"%");
			 mPhoDayMonmIv.setDrawabelValue(mContext.getString(R.string.icon_reduce_arrow));
			 mPhoDayMonmIv.setTextColor(ContextCompat.getColor(mContext, R.color.circle_green_color));
		 }
		 
		 if(todayInfo.getYony()>0){
			 mPhoDayYonyTv.setText(""+todayInfo.getYony()+"%");
			 mPhoDayYonyIv.setDrawabelValue(mContext.getString(R.string.icon_increase_arrow));
			 mPhoDayYonyIv.setTextColor(ContextCompat.getColor(mContext, R.color.red_hitch_color));
		 }else{
			 mPhoDayYonyTv.setText(""+(-todayInfo.getYony())+"%");
			 mPhoDayYonyIv.setDrawabelValue(mContext.getString(R.string.icon_reduce_arrow));
			 mPhoDayYonyIv.setTextColor(ContextCompat.getColor(mContext, R.color.circle_green_color));
		 }
	}

	/**
	 * Holds the flag passed to the last loadData(boolean) call.
	 */
	boolean isFirst;
	/**
	 * Stores the flag, then delegates to loadData with an energy type of 0.
	 */
	public void loadData(boolean isRefresh){
		isFirst = isRefresh;
		loadData(0);
	}
	public void loadData(int energyType){
	
	}
	
}
