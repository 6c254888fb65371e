/*
 * Inflates a static production-information layout as one of the overview modules; every other
 * method is empty, so it has no data to load or refresh. PandectView adds it for module id 2 and
 * ends a pull-to-refresh at once when it is present.
 */
package com.cyvomex.phone_runze.index.view.summary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateRelativityLayout;

/**
 * 生产信息
 *
 */
public class ProductionInfoView extends BaseLoadStateRelativityLayout {
	

	public ProductionInfoView(Context context) {
		super(context);
	}

	public ProductionInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public View getContentView() {
		// Returns null, so no child is named as the content view.
		return null;
	}
	
	@Override
	public void invalidateViews() {
		
	}

	@Override
	public void initData() {
		
	}

	@Override
	public void initListener() {
		
	}

	@Override
	public void initView() {
		LayoutInflater.from(mContext).inflate(R.layout.view_production_info, this);

	}

	@Override
	public void loadData() {
		
	}
	
}
