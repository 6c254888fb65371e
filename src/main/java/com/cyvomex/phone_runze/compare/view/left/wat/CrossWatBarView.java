/*
 * Hosts the landscape water comparison screen: a ViewPager with the yearly bar view at index 0 and
 * the monthly bar view at index 1, plus two tab texts and two picker icons. initData builds the
 * pages, opens on the monthly page and starts loading both. Tab clicks, page swipes and
 * setButtonBackground keep the tab colors, picker icons and page in step. The picker dialogs
 * receive this view as a LoadInterface, whose loadData overloads route a year to the yearly page
 * and a year and month to the monthly page. The host context must be a HorizontalScreenActvity,
 * since initView casts it.
 */
package com.cyvomex.phone_runze.compare.view.left.wat;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltato.core.basecontent.base.BaseRelativeLayout;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.compare.activity.HorizontalScreenActvity;
import com.cyvomex.phone_runze.compare.dialog.TimeSelectDialog;
import com.cyvomex.phone_runze.compare.dialog.TimeSelectYearDialog;
import com.cyvomex.phone_runze.compare.inf.LoadInterface;
import com.cyvomex.phone_runze.compare.view.left.wat.mon.MonWatBarView;
import com.cyvomex.phone_runze.compare.view.left.wat.year.YearWatBarView;
import com.cyvomex.phone_runze.index.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看跨期用水详情页面
 * 
 */
public class CrossWatBarView extends BaseRelativeLayout implements LoadInterface {

	private ImageView mPortraitScreenIv;
	private HorizontalScreenActvity mScreenActvity;
	private ViewPager mViewPager;
	private ViewPagerAdapter mViewPagerAdapter;
	private List<View> mViewList;
	private MonWatBarView mMonUseEleView;
	private YearWatBarView mYearUseEleView;
	private TextView mThisMonthTv;
	private TextView mThisYearTv;
	private List<TextView> mTextViews;

	public CrossWatBarView(Context context) {
		super(context);
	}

	public CrossWatBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void initView() {
		// Throws ClassCastException if this view lives in any other kind of context.
		mScreenActvity = (HorizontalScreenActvity) mContext;
		LayoutInflater.from(mContext).inflate(R.layout.view_cross_use_wat_layout,
				this);
		mPortraitScreenIv = (ImageView) findViewById(R.id.portrait_screen_iv);
		mViewPager = (ViewPager) findViewById(R.id.cross_use_ele_vp);
		mThisMonthTv = (TextView) findViewById(R.id.cross_ele_this_month_tv);
		mThisYearTv = (TextView) findViewById(R.id.cross_ele_this_year_tv);
	}

	@Override
	public void initData() {
		mViewList = new ArrayList<View>();
		mMonUseEleView = new MonWatBarView(mContext);
		mYearUseEleView = new YearWatBarView(mContext);
		// Page order matters: index 0 is the yearly view and index 1 the monthly view. The tab
		// handlers and setButtonBackground rely on these indices.
		mViewList.add(mYearUseEleView);
		mViewList.add(mMonUseEleView);
		mViewPagerAdapter = new ViewPagerAdapter(mViewList);
		mViewPager.setAdapter(mViewPagerAdapter);
		mViewPager.setCurrentItem(1);
		mMonUseEleView.loadData();
		mYearUseEleView.loadData();
		// The list puts month first, the reverse of the page order, and setButtonBackground
		// depends on that.
		mTextViews = new ArrayList<TextView>();
		mTextViews.add(mThisMonthTv);
		mTextViews.add(mThisYearTv);
	}

	@Override
	public void initListener() {
		mPortraitScreenIv.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Finishing the host activity is how this screen is closed from the portrait icon.
				mScreenActvity.finish();
				System.gc();
			}
		});
		mThisMonthTv.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				setButtonBackground(1);
				mViewPager.setCurrentItem(1);
			}
		});

		mThisYearTv.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				setButtonBackground(0);
				mViewPager.setCurrentItem(0);
			}
		});

		findViewById(R.id.image_cross_ele_this_year).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View view) {
						// The dialog is handed this view as its LoadInterface; among this view's
						// overloads, loadData(String) reloads the yearly page.
						TimeSelectYearDialog dialog = new TimeSelectYearDialog(
								mContext, R.style.NoTitleDialog,
								CrossWatBarView.this);
						dialog.show();

					}
				});

		findViewById(R.id.image_cross_ele_this_month).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View view) {
						// Same pattern for the month picker, where loadData(String, String)
						// reloads the monthly page. The trailing argument is passed as it stands.
						TimeSelectDialog dialog = new TimeSelectDialog(
								mContext, R.style.NoTitleDialog,
								CrossWatBarView.this, 2);
						dialog.show();
					}
				});

		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// Keeps the tabs and picker icons in step when the user swipes instead of tapping
				// a tab.
				setButtonBackground(position);
				mViewPager.setCurrentItem(position);
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});
	}
	

	/**
	 * Forwards the host pause to both pages.
	 */
	public void onPause() {
		mMonUseEleView.onPause();
		mYearUseEleView.onPause();
	}


	/**
	 * mTextViews is ordered month then year while the pages are year then month, so the tab of the
	 * visible page ends up light green. For position 1, the month text (list index 0) is green and
	 * the year text (index 1) is grey. Position 0 shows the year picker icon; any other position
	 * shows the month picker icon.
	 */
	protected void setButtonBackground(int positon) {
		for (int i = 0; i < mTextViews.size(); i++) {
			TextView textView = mTextViews.get(i);
			if (i != positon) {
				textView.setTextColor(getResources().getColor(
						R.color.light_green_color));
			} else {
				textView.setTextColor(getResources().getColor(
						R.color.light_grey_text_color));
			}
		}
		if (positon == 0) {
			findViewById(R.id.image_cross_ele_this_year).setVisibility(
					View.VISIBLE);
			findViewById(R.id.image_cross_ele_this_month).setVisibility(
					View.GONE);
		} else {
			findViewById(R.id.image_cross_ele_this_year).setVisibility(
					View.GONE);
			findViewById(R.id.image_cross_ele_this_month).setVisibility(
					View.VISIBLE);
		}
	}

	@Override
	public void loadData(String year, String month) {
		mMonUseEleView.loadData(year, month);
	}

	/**
	 * The day-based overloads do nothing here; only year and year-month selections are routed.
	 */
	@Override
	public void loadData(int year, int month, int day) {

	}

	@Override
	public void loadData(String year) {
		mYearUseEleView.loadData(year);
	}

	@Override
	public void loadData(String year, String month, String day) {

	}
}
