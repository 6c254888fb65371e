/*
 * Shows an about screen with a title, the app's version name and a row that opens the phone
 * dialer. onCreate only sets the layout. initActionBar then binds the view fields through
 * ButterKnife, and initView and initListener use those fields, so binding has to happen before
 * either of them runs.
 */
package com.cyvomex.phone_runze.setting.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beltato.core.basecontent.base.BaseActionbarActivity;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.manage.ActivityManager;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;

/**
 * 关于我们界面
 * 
 * 
 */
public class AboutUsActivity extends BaseActionbarActivity {
	/*
	 * 后退按钮
	 */
	LinearLayout mActionBarReturnLinear;
	/*
	 * 标题
	 */
	TextView mActionBarTitleTv;
	/*
	 * 版本名称
	 */
	TextView mAboutVersionNameTv;
	/*
	 * 电话
	 */
	TextView mAboutTelLl;

	/**
	 * 初始化布局
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers this screen with the shared ActivityManager, the same way the other setting
		// screens do in their onCreate.
		ActivityManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_about_cyvomex_layout);
	}

	@Override
	public void initActionBar() {
		ButterKnife.bind(this);
		mActionBarTitleTv.setText(getString(R.string.about_cyvomex_str));
		mActionBarReturnLinear.setVisibility(View.VISIBLE);
		mActionBarReturnLinear.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Finishing returns to whichever screen started this one.
				AboutUsActivity.this.finish();
			}
		});
	}

	/**
	 * 初始化控件
	 */
	@Override
	public void initView() {
		mAboutVersionNameTv.setText(CyvoMexUtil.getVersionName(this));
	}

	/**
	 * 初始化点击事件
	 */
	@Override
	public void initListener() {
		mAboutTelLl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// ACTION_DIAL only opens the dialer with the number filled in, and the user still
				// places the call.
				Intent intent = new Intent(
						"android.intent.action.DIAL", Uri
								.parse("tel:400-0000-000"));
				startActivity(intent);
			}
		});

	}

	@Override
	public void initData() {

	}
}
