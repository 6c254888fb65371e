/*
 * Builds a four-page water comparison screen from four tab headers, a ViewPager of four child
 * views, a sliding indicator image under the tabs and four check boxes used as page dots. Tab
 * clicks only move the pager. Every page change, from a click or a swipe, goes through
 * MyOnPageChangeListener, which slides the indicator, recolors the tab labels and checks the
 * matching dot. initView must size the indicator in initTabLineWidth before init creates that
 * listener, because the listener captures its step width once, when it is constructed.
 */
package com.cyvomex.phone_runze.index.view.compare.water;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltato.core.basecontent.base.BaseRelativeLayout;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.index.activity.CyvoMexMainActivity;
import com.cyvomex.phone_runze.index.adapter.ViewPagerAdapter;
import com.cyvomex.phone_runze.index.view.compare.elect.view.CompareSeniorView;
import com.cyvomex.phone_runze.index.view.compare.water.view.WaterBarChartView;
import com.cyvomex.phone_runze.index.view.compare.water.view.WaterMonmView;
import com.cyvomex.phone_runze.index.view.compare.water.view.WaterYonyView;

import java.util.ArrayList;
import java.util.List;

public class CompareWaterView extends BaseRelativeLayout{
	private CyvoMexMainActivity mMainActivity;
	private WaterBarChartView mCompareChartView;
	private WaterYonyView mYonyChartView;
	private WaterMonmView mMonmChartView;
	private CompareSeniorView mSeniorView;

	private CheckBox mPointFirstCb;
	private CheckBox mPointSecondCb;
	private CheckBox mPointThirdCb;
	private CheckBox mPointFourCb;
	
	private TextView mOfLate7dayTv;
	
	/**
	 * Page dots in page order; onPageSelected indexes this list by pager position, so it must hold
	 * one box per page, four in all.
	 */
	private List<CheckBox> mCheckBoxes;
	
	private LinearLayout mTabBarChartLl;
	private LinearLayout mTabYonyLl;
	private LinearLayout mTabMonmLl;
	private LinearLayout mTabHighLl;


	private TextView mTabBarChartTv;
	private TextView mTabYonyTv;
	private TextView mTabMonmTv;
	private TextView mTabHighTv;
	/**
	 * Tab labels in the index order that topButtonClick compares against the selected page index.
	 */
	private List<TextView> mTextViews;

	private ImageView mTabLineIv;
	private ViewPager mPageVp;  
	private ViewPagerAdapter mViewPagerAdapter;
	private List<View> mViewList;

	/**
	 * Page selected before the current change; onPageSelected uses it as the indicator's start
	 * position and then overwrites it.
	 */
	private int currIndex = 0;
	/**
	 * Indicator width in pixels, one quarter of the screen width, set by initTabLineWidth.
	 */
	private int bmpW; 
	/**
	 * Left margin of the indicator inside its tab slot; since bmpW is exactly screenW / 4, this
	 * always works out to 0.
	 */
	private int offset; 

	public CompareWaterView(Context context) {
		super(context);
	}
	
	public CompareWaterView(Context context, AttributeSet attrs) {
		super(context,attrs);
	}

	@Override
	public void initView() {
		// The cast requires this view to be created with a CyvoMexMainActivity as its context,
		// since initTabLineWidth reads the window metrics through it.
		mMainActivity = (CyvoMexMainActivity) mContext;
		// Inflates into this layout itself, so every findViewById below depends on this running
		// first.
		LayoutInflater.from(mContext).inflate(R.layout.view_contrast_water_layout, this);
		mTabBarChartTv = (TextView) findViewById(R.id.id_barchart_tv);
		mTabYonyTv = (TextView) findViewById(R.id.id_yony_tv);
		mTabMonmTv = (TextView) findViewById(R.id.id_monm_tv);
		mTabHighTv = (TextView) findViewById(R.id.id_high_tv);
		mOfLate7dayTv = (TextView) findViewById(R.id.of_late_7day_tv);
		
		mPointFirstCb = (CheckBox) findViewById(R.id.overview_point_first_cb);
		mPointSecondCb = (CheckBox) findViewById(R.id.overview_point_second_cb);
		mPointThirdCb = (CheckBox) findViewById(R.id.overview_point_third_cb);
		mPointFourCb = (CheckBox) findViewById(R.id.overview_point_four_cb);
		
		mTabBarChartTv.setText("本周用水");
		mCheckBoxes = new ArrayList<CheckBox>();
		mCheckBoxes.add(mPointFirstCb);
		mCheckBoxes.add(mPointSecondCb);
		mCheckBoxes.add(mPointThirdCb);
		mCheckBoxes.add(mPointFourCb);
		mTextViews = new ArrayList<TextView>();
		mTextViews.add(mTabBarChartTv);
		mTextViews.add(mTabYonyTv);
		mTextViews.add(mTabMonmTv);
		mTextViews.add(mTabHighTv);
		mTabBarChartLl = (LinearLayout) findViewById(R.id.id_tab_barchart_ll);
		mTabYonyLl = (LinearLayout) findViewById(R.id.id_tab_yony_ll);
		mTabMonmLl = (LinearLayout) findViewById(R.id.id_tab_monm_ll);
		mTabHighLl = (LinearLayout) findViewById(R.id.id_tab_high_ll);
		mTabLineIv = (ImageView) findViewById(R.id.id_tab_line_iv);
		mPageVp = (ViewPager) findViewById(R.id.id_page_vp);
		// Must come before init, because the page listener created there reads bmpW and offset at
		// construction.
		initTabLineWidth();
		init();
	}

	@Override
	public void initListener() {
		// Each tab only moves the pager to a fixed position; label colors, dots and the indicator
		// are updated by the page listener, not here.
		mTabBarChartLl.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mPageVp.setCurrentItem(0);
			}
		});
		mTabYonyLl.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mPageVp.setCurrentItem(1);
			}
		});
		mTabMonmLl.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mPageVp.setCurrentItem(2);
			}

		});
		mTabHighLl.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mPageVp.setCurrentItem(3);
			}
		});
	}

	/**
	 * Creates the four pages in the order the pager shows them, wraps them in ViewPagerAdapter and
	 * selects page 0. The listener is attached after that first setCurrentItem, so the starting
	 * page is not reported to it.
	 */
	private void init(){
		mCompareChartView = new WaterBarChartView(mContext);
		mYonyChartView = new WaterYonyView(mContext);
		mMonmChartView = new WaterMonmView(mContext);
		mSeniorView = new CompareSeniorView(mContext);		 
		mViewList = new ArrayList<View>(); 
		mViewList.add(mCompareChartView);
		mViewList.add(mMonmChartView);
		mViewList.add(mYonyChartView);
		mViewList.add(mSeniorView);
		mViewPagerAdapter = new ViewPagerAdapter(mViewList);
		mPageVp.setAdapter(mViewPagerAdapter);
		mPageVp.setCurrentItem(0);
		mPageVp.setOnPageChangeListener(new MyOnPageChangeListener());
	}

	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
		/**
		 * Pixel distance between two adjacent tab positions, fixed when the listener is built; on
		 * a 1080 px wide screen bmpW is 270 and offset is 0, so one is 270.
		 */
		private int one = offset * 2 + bmpW;
		@Override
		public void onPageScrollStateChanged(int state) {
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
			// Slides from the old tab's x to the new one's; on that screen, going from page 0 to
			// page 2 animates from 0 to 540 px.
			Animation animation = new TranslateAnimation(one * currIndex, one * position, 0, 0); 
			currIndex = position;
			// Keeps the indicator at its end position once the animation finishes; without it the
			// image would jump back to where its layout puts it.
			animation.setFillAfter(true); 
			animation.setDuration(200); // 200ms
			mTabLineIv.startAnimation(animation); 
			topButtonClick(position);
			// position is 0 to 3 here, matching the four entries of mCheckBoxes.
			showPointNum(mCheckBoxes.get(position));
			mPageVp.setCurrentItem(currIndex);
		}
	}


	/**
	 * Sizes the indicator image to a quarter of the display width and gives it an image matrix
	 * shifted right by offset.
	 */
	private void initTabLineWidth() {
		DisplayMetrics dm = new DisplayMetrics(); 
		// 获取分辨率宽度
		mMainActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenW = dm.widthPixels;
		bmpW = screenW / 4;
		mTabLineIv.setLayoutParams(new LinearLayout.LayoutParams(bmpW, LinearLayout.LayoutParams.WRAP_CONTENT));
		offset = (screenW / 4 - bmpW) / 2;
		Matrix matrix = new Matrix();
		matrix.postTranslate(offset, 0);
		mTabLineIv.setImageMatrix(matrix);
	}

	/**
	 * Gives the label at index the highlight color and every other label white. It then hides
	 * mOfLate7dayTv only for index 3; INVISIBLE keeps the label's space, so the header does not
	 * shift.
	 */
	protected void topButtonClick(int index) {
		for(int i=0;i<mTextViews.size();i++){
			TextView textView = mTextViews.get(i);
			if(i==index){
				textView.setTextColor(0xFF20B11D);
			}else{
				textView.setTextColor(Color.WHITE);
			}
		}
		
		if(index == 3){
			mOfLate7dayTv.setVisibility(View.INVISIBLE);
		}else{
			mOfLate7dayTv.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Checks only the box that is the same object as checkBox and clears the rest; a box not in
	 * mCheckBoxes, or null, leaves all of them unchecked.
	 */
	public void showPointNum(CheckBox checkBox){
		for(CheckBox cb:mCheckBoxes){
			if(cb == checkBox){
				cb.setChecked(true);
			}else{
				cb.setChecked(false);
			}
		}
	}

	@Override
	public void initData() {
		
	}
}
