/*
 * Earnings screen as a custom layout. initView inflates the layout, looks up the summary, the
 * chart and the three analysis entries, and then sets up the title bar. initData loads overall
 * earnings and, when the host is ProjectDetailActivity, switches to that project's data.
 * initListener makes each entry open its own detail activity. The project info read in initData
 * links these steps: the click handlers forward it only when it is set, and the return button
 * finishes the host only in project mode. loadFacilitatEarn is a separate mode that hides the
 * entries and the title bar and shows overall earnings only.
 */
package com.cyvomex.phone_runze.index.view.earnings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beltato.core.basecontent.base.BaseRelativeLayout;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.earnings.EarnSeparateActivity;
import com.cyvomex.phone_runze.earnings.SavingEvaluaActivity;
import com.cyvomex.phone_runze.facilitator.activity.ProjectAnalyseActivity;
import com.cyvomex.phone_runze.facilitator.activity.ProjectDetailActivity;
import com.cyvomex.phone_runze.facilitator.model.ProjectCenterInfo;
import com.cyvomex.phone_runze.index.view.earnings.view.EarningsTopView;
import com.cyvomex.phone_runze.index.view.earnings.view.MyEarningsChartView;

/**
 * 收益界面
 * ***/
public class MyEarningsView extends BaseRelativeLayout {


    // 收益顶部
	private EarningsTopView mEarningsTopView ;
	private MyEarningsChartView mMyEarningsChartView;

	// 收益分析 类型
	private RelativeLayout mRelativeEarningsDivide;
	private	RelativeLayout mRelativeEarningsSavener;
	private RelativeLayout mRelativeProjectAnalysis;

	/**
	 * Set only by initData when the host is ProjectDetailActivity, and null otherwise; the click
	 * handlers read it to decide whether to attach the project extra.
	 */
	private ProjectCenterInfo mProjectCenterInfo ;
	/**
	 * Non-null only in project mode; the return button uses it to finish the host.
	 */
	private ProjectDetailActivity mProjectDetailActivity ;


	public MyEarningsView(Context context) {
		super(context);
	}

	public MyEarningsView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void initView() {
		// Inflating must come before every findViewById below and before initTitleBar, because
		// those lookups search this view's children.
		LayoutInflater.from(mContext).inflate(R.layout.view_my_earnings_layout, this);
		mEarningsTopView = (EarningsTopView) findViewById(R.id.my_earnings_top_rl);
		mMyEarningsChartView = (MyEarningsChartView) findViewById(R.id.my_earnings_chart_rl);

		// 收益分析模块
		mRelativeEarningsDivide = (RelativeLayout) findViewById(R.id.relative_earnings_divide);
		mRelativeEarningsSavener = (RelativeLayout) findViewById(R.id.relative_earnings_savener);
		mRelativeProjectAnalysis = (RelativeLayout) findViewById(R.id.relative_project_analysis);

		this.initTitleBar() ;
	}

	@Override
	public void initData() {
		// Overall earnings are loaded first in every case; in project mode the summary is then
		// loaded again for the project id.
		mEarningsTopView.loadData();
		// 在项目详情界面中时，按项目加载收益
		Activity tmpAct = (Activity) mContext;
		boolean isProjectDetail = (tmpAct instanceof ProjectDetailActivity);

		if(isProjectDetail)
			this.mProjectDetailActivity = (ProjectDetailActivity) tmpAct ;

		if(isProjectDetail)
		{
			// Expects the launching intent to carry the project under Constants.PROJECT_INFO; its
			// name becomes the title, and its id drives both the summary and the chart.
			this.mProjectCenterInfo = (ProjectCenterInfo) tmpAct.getIntent().getSerializableExtra(Constants.PROJECT_INFO) ;
			mRelativeProjectAnalysis.setVisibility(View.VISIBLE);
			mActionBarTitleTv.setText(mProjectCenterInfo.getName());
			mEarningsTopView.loadData(mProjectCenterInfo.getId());
			mMyEarningsChartView.loadData(mProjectCenterInfo.getId());
			// setting
			mActionBarSettingIv.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void initListener() {
		mRelativeEarningsDivide.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent tmpIntent = new Intent(mContext, EarnSeparateActivity.class);
				// The extra is attached only in project mode, so from the general screen the
				// target activity receives no project.
				if (mProjectCenterInfo != null)
					tmpIntent.putExtra(Constants.PROJECT_INFO, mProjectCenterInfo);
				mContext.startActivity(tmpIntent);
			}
		});

		mRelativeEarningsSavener.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent tmpIntent = new Intent(mContext, SavingEvaluaActivity.class);
				if (mProjectCenterInfo != null)
					tmpIntent.putExtra(Constants.PROJECT_INFO, mProjectCenterInfo);
				mContext.startActivity(tmpIntent);
			}
		});

		mRelativeProjectAnalysis.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent tmpIntent = new Intent(mContext, ProjectAnalyseActivity.class);
				if (mProjectCenterInfo != null)
					tmpIntent.putExtra(Constants.PROJECT_INFO, mProjectCenterInfo);
				mContext.startActivity(tmpIntent);
			}
		});
	}

	/**
	 * 获取前置区分收益信息
	 * **/
	public void loadFacilitatEarn()
	{
		// Hides all three analysis entries and the whole title bar, including the return button,
		// then reloads earnings without a project id.
		mRelativeProjectAnalysis.setVisibility(View.GONE);
		mRelativeEarningsDivide.setVisibility(View.GONE);
		mRelativeEarningsSavener.setVisibility(View.GONE);
		mActionBarTitleTv.setText(mContext.getResources().getString(R.string.my_earnings_str));
		mActionBarParentRl.setVisibility(View.GONE);
		mEarningsTopView.loadData();
	}


	/***
	 * 初始化 titleBar
	 * */
	private RelativeLayout mActionBarParentRl ;
	/**
	 * Package-visible so MyEarningsView$$ViewBinder can assign it; ButterKnife.bind fills it
	 * below, not findViewById.
	 */
	LinearLayout mActionBarReturnLinear ;
	private TextView mActionBarTitleTv ;
	private IconFontTextView mActionBarSettingIv;
	/**
	 * Must run after the layout is inflated, since every lookup here, ButterKnife.bind included,
	 * searches this view's children.
	 */
	public void initTitleBar()
	{
		// title
		mActionBarParentRl = (RelativeLayout) findViewById(R.id.action_bar_title) ;
		mActionBarTitleTv = (TextView) findViewById(R.id.actionbar_title_iv);
		mActionBarSettingIv = (IconFontTextView) findViewById(R.id.actionbar_setting_iv);
		// The settings icon starts hidden; initData hides it again in project mode.
		mActionBarSettingIv.setVisibility(INVISIBLE);
		mActionBarTitleTv.setText(mContext.getString(R.string.my_earnings_str));
		mActionBarSettingIv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {

			}
		});
		// Binding must come before the next line, which would otherwise dereference a null field.
		ButterKnife.bind(this);
		mActionBarReturnLinear.setVisibility(VISIBLE);
		mActionBarReturnLinear.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// Outside ProjectDetailActivity this field stays null, so the return click does
				// nothing.
				if (mProjectDetailActivity != null)
					mProjectDetailActivity.finish();
			}
		});
	}


}
