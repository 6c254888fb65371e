/*
 * Hosts a landscape water comparison screen limited to the monthly view. It inflates the same
 * layout as the two-page screen, hides the year tab and year picker icon, and gives the ViewPager
 * a single MonWatMonmView page. The month picker dialog receives this view as a LoadInterface, and
 * loadData(String, String) forwards the year and month to that page; the other loadData overloads
 * do nothing. The context must be a HorizontalScreenActvity because initView casts it, and the
 * close icon finishes that activity.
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
import com.cyvomex.phone_runze.compare.inf.LoadInterface;
import com.cyvomex.phone_runze.compare.view.left.wat.mon.MonWatMonmView;
import com.cyvomex.phone_runze.index.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看跨期用水详情页面
 * 
 */
public class CrossWatMonmView extends BaseRelativeLayout implements LoadInterface {
	private ImageView mPortraitScreenIv;
	private HorizontalScreenActvity mScreenActvity;
	private ViewPager mViewPager;
	private ViewPagerAdapter mViewPagerAdapter;
	private List<View> mViewList;
	private MonWatMonmView mMonEleMonmView;
	private TextView mThisMonthTv;
	private TextView mThisYearTv;
	private List<TextView> mTextViews;

	public CrossWatMonmView(Context context) {
		super(context);
	}

	public CrossWatMonmView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void initView() {
		mScreenActvity = (HorizontalScreenActvity) mContext;
		LayoutInflater.from(mContext).inflate(R.layout.view_cross_use_wat_layout,
				this);
		mPortraitScreenIv = (ImageView) findViewById(R.id.portrait_screen_iv);
		mViewPager = (ViewPager) findViewById(R.id.cross_use_ele_vp);
		mThisMonthTv = (TextView) findViewById(R.id.cross_ele_this_month_tv);
		mThisYearTv = (TextView) findViewById(R.id.cross_ele_this_year_tv);
		// Hiding the year tab and its picker icon leaves only month selection, since initData adds
		// no yearly page.
		mThisYearTv.setVisibility(View.GONE);
		findViewById(R.id.image_cross_ele_this_year).setVisibility(View.GONE);
	}

	@Override
	public void initData() {
		mViewList = new ArrayList<View>();
		mMonEleMonmView = new MonWatMonmView(mContext);
		mViewList.add(mMonEleMonmView);
		mViewPagerAdapter = new ViewPagerAdapter(mViewList);
		mViewPager.setAdapter(mViewPagerAdapter);
		// Index 0 is the only page, so the pager always shows the monthly view.
		mViewPager.setCurrentItem(0);
		mTextViews = new ArrayList<TextView>();
		mTextViews.add(mThisMonthTv);
		mTextViews.add(mThisYearTv);
	}

	/**
	 * Forwards the host pause to the single monthly page.
	 */
	public void onPause() {
		mMonEleMonmView.onPause();
	}

	@Override
	public void initListener() {
		mPortraitScreenIv.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				mScreenActvity.finish();
				System.gc();
			}
		});
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// With one page this only reselects index 0, and unlike the two-page screen it
				// updates no tab colors.
				mViewPager.setCurrentItem(position);
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});
		findViewById(R.id.image_cross_ele_this_month).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View view) {
						// The final argument is passed to the dialog as it stands, the same as on
						// the two-page screen.
						TimeSelectDialog dialog = new TimeSelectDialog(
								mContext, R.style.NoTitleDialog,
								CrossWatMonmView.this, 2);
						dialog.show();
					}
				});
	}

	@Override
	public void loadData(String year, String month) {
		mMonEleMonmView.loadData(year, month);
	}

	@Override
	public void loadData(int year, int month, int day) {

	}

	/**
	 * A year alone is ignored because this screen has no yearly page.
	 */
	@Override
	public void loadData(String year) {

	}

	@Override
	public void loadData(String year, String month, String day) {

	}
}
