/*
 * Inflates the energy contrast layout into this view and sets up its action bar: a title, a
 * settings icon meant to drop down a type-selection popup, and a cross-screen icon that opens the
 * landscape activity. It then looks up the electric and water child views and exposes them through
 * the two getters. initView inflates first, because initTitleBar and the findViewById lookups can
 * only find views once the layout is attached. initData and initListener do nothing here.
 */
package com.cyvomex.phone_runze.index.view.compare;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltato.core.basecontent.base.BaseRelativeLayout;
import com.beltato.core.utils.ScreenUtil;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.compare.activity.HorizontalScreenActvity;
import com.cyvomex.phone_runze.index.activity.CyvoMexMainActivity;
import com.cyvomex.phone_runze.index.view.compare.elect.CompareElectView;
import com.cyvomex.phone_runze.index.view.compare.water.CompareWaterView;
import com.cyvomex.phone_runze.server.copying.popup.SelectTypePopup;

public class CompareView extends BaseRelativeLayout {


    private CompareWaterView mCompareWaterView;
    private CompareElectView mCompareElectView;
    private SelectTypePopup mSelectTypePopup;
    private CyvoMexMainActivity mMainActivity;

    public CompareView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompareView(Context paramContext) {
        super(paramContext);
    }

    @Override
    public void initView() {
        // The host context must be a CyvoMexMainActivity; any other host throws ClassCastException
        // here.
        mMainActivity = (CyvoMexMainActivity) mContext;
        // Passing this as the root attaches the layout's children directly to this view, so the
        // lookups that follow can find them.
        LayoutInflater.from(mContext).inflate(R.layout.view_contrast_layout, this);
        initTitleBar();
        // These casts depend on the layout declaring these ids with these view classes; any other
        // class throws ClassCastException.
        mCompareElectView = (CompareElectView) findViewById(R.id.view_contrast_ele_rl);
        mCompareWaterView = (CompareWaterView) findViewById(R.id.view_contrast_wat_rl);
    }


    @Override
    public void initData() {
    }

    @Override
    public void initListener() {

    }

    public void initTitleBar(){
        ImageView actionBarMenuImg = (ImageView) findViewById(R.id.actionbar_menu_iv);
        TextView actionBarTitleTv = (TextView) findViewById(R.id.actionbar_title_iv);
        final ImageView actionBarSettingsImg = (ImageView) findViewById(R.id.actionbar_setting_iv);
        final ImageView mCrossScreenIv = (ImageView) findViewById(R.id.iv_actionbar_cross_screen);
        // The settings slot is given a "more" icon and made visible below, because this screen
        // uses it to open the type popup.
        actionBarSettingsImg.setImageResource(R.mipmap.icon_monitor_more);
        //初始化并显示横屏图标
        mCrossScreenIv.setVisibility(VISIBLE);
        mCrossScreenIv.setOnClickListener(new OnClickListener() {
            @Override
            /**
             * 点击小图标，直接跳转到横屏Activity.
             */
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext,HorizontalScreenActvity.class));
            }
        });
        //单击设置图标，显示选择类型PopupWindow.
        actionBarSettingsImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is anchored under the tapped icon, with no horizontal shift and a 5 dp
                // vertical gap converted to pixels.
                mSelectTypePopup.showAsDropDown(v,0, ScreenUtil.dip2px(mContext,5));
            }
        });
        actionBarSettingsImg.setVisibility(View.VISIBLE);
        actionBarTitleTv.setText(mContext.getString(R.string.energy_contrast_str));
    }

    /**
     * Both getters return null until initView has run.
     */
    public CompareWaterView getmContrastWatRl() {
        return mCompareWaterView;
    }

    public CompareElectView getmContrastEleRl() {
        return mCompareElectView;
    }
}
