/*
 * Every setContentView variant first attaches the layout, then runs the setup hooks in a fixed
 * order: initDataBeforView, initActionBar, initView, initData, initListener. Subclasses can
 * therefore look up views in initView and wire listeners last, without calling the hooks
 * themselves.
 */
package com.beltato.core.basecontent.base;

import android.view.View;
import android.view.ViewGroup;

import com.cyvomex.lib.load.inf.IInitView;

public abstract class BaseActionbarActivity extends BaseActivity implements IInitView{

	/**
	 * 加载资源前可执行一些操作，主要为参数赋值
	 */
	@Override
	public void initDataBeforView() {
		
		
	}

	/**
	 * 设置octionBar事件
	 */
	public abstract void initActionBar();

	protected void initA() {		
		initDataBeforView();
		initActionBar();
		initView();
		initData();
		initListener();
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		initA();
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		initA();
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		initA();
	}

}
