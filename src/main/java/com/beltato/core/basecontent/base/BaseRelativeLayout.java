/*
 * RelativeLayout base that runs the IInitView hooks from each constructor, storing the context
 * first so the hooks can already use mContext.
 */
package com.beltato.core.basecontent.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.cyvomex.lib.load.inf.IInitView;

public abstract class BaseRelativeLayout extends RelativeLayout implements
		IInitView {
	protected Context mContext;

	public BaseRelativeLayout(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	public BaseRelativeLayout(Context context) {
		super(context);
		init(context);
	}

	public BaseRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/**
	 * The hooks run inside the super constructor chain, so a subclass's own field initializers and
	 * constructor body run afterwards and can overwrite what the hooks set.
	 */
	private void init(Context context) {
		this.mContext = context;
		initDataBeforView();
		initView();
		initData();
		initListener();
	}

	@Override
	public void initDataBeforView() {

	}
}
