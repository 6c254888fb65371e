/*
 * Shows an energy-structure detail screen as four swipe pages, chosen by a row of day, month, year
 * and total radio buttons. initActionBar reads the code, state, id and title extras and wires the
 * back button. Unless state is "4", it also wires a landscape icon that forwards those extras to
 * HorizontalScreenActvity. initView collects the four buttons in page order, and initData builds
 * one SubEnergyStructDetailsView per page, loads each one and selects page 0. Checking a button
 * calls setTextColor, which moves the pager and highlights that button, so initView must run
 * before initData and initListener.
 */
package com.cyvomex.phone_runze.compare.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.beltato.core.basecontent.base.BaseActionbarActivity;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.widget.CustomViewPager;
import com.cyvomex.phone_runze.compare.view.SubEnergyStructDetailsView;
import com.cyvomex.phone_runze.index.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 能效结构详情
 *
 **/
public class EnergyStructDetailsActivity extends BaseActionbarActivity {
    /**
     * Filled by ButterKnife.bind in initActionBar and null before that call.
     */
    @Bind(R.id.actionbar_left_return)
    LinearLayout mActionBarReturnLinear;
    private RadioGroup mGroupStructTitle;
    private RadioButton mRadioTotalTitle;
    private RadioButton mRadioYearTitle;
    private RadioButton mRadioMonthTitle;
    private RadioButton mRadioDayTitle;
    private CustomViewPager mCustomViewPager;
    private TextView mActionBarTitleTv;
    /**
     * Raw state extra. The value "4" hides the landscape icon, and the value is forwarded
     * unchanged as STATE_INTENT.
     */
    private String state;
    private int id;
    private String mActionBarTitle;
    private int code;

    /**
     * Index equals page position: 0 day, 1 month, 2 year, 3 total. setTextColor relies on exactly
     * four entries.
     */
    private List<RadioButton> mRadioButtons = new ArrayList<>();
    private List<View> views = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_energy_struct);
    }

    @Override
    public void initActionBar() {
        code = getIntent().getIntExtra(Constants.CODE_INTENT, 0);
        state = getIntent().getStringExtra(Constants.STATE_INTENT);
        // The id extra arrives as a String, so a missing or non-numeric value makes
        // Integer.valueOf throw NumberFormatException.
        id = Integer.valueOf(getIntent().getStringExtra(Constants.ID_INTENT));
        mActionBarTitle = getIntent().getStringExtra(Constants.TITLE_INTENT);
        // Binding must come before mActionBarReturnLinear is used below, or the field is still
        // null.
        ButterKnife.bind(this);
        mActionBarTitleTv = (TextView) findViewById(R.id.actionbar_title_iv);
        mActionBarTitleTv.setText(mActionBarTitle);
        mActionBarReturnLinear.setVisibility(View.VISIBLE);
        mActionBarReturnLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // With state "4" the method stops here, leaving the landscape icon at its layout
        // visibility and without a click handler.
        if ("4".equals(state)){
            return;
        }
        ImageView iv_actionbar_cross_screen = (ImageView) findViewById(R.id.iv_actionbar_cross_screen);
        iv_actionbar_cross_screen.setVisibility(View.VISIBLE);
        iv_actionbar_cross_screen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(EnergyStructDetailsActivity.this, HorizontalScreenActvity.class);
                intent.putExtra(Constants.CODE_INTENT,code);
                intent.putExtra(Constants.STATE_INTENT,state);
                // id goes out as an int, matching getIntExtra in HorizontalScreenActvity. If it is
                // 0, that activity ignores CODE_INTENT and NAME_INTENT and reads
                // ENERGY_TYPE_INTENT instead.
                intent.putExtra(Constants.ID_INTENT,id);
                intent.putExtra(Constants.NAME_INTENT,mActionBarTitle);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initView() {
        mCustomViewPager = (CustomViewPager) findViewById(R.id.viewpager_struct_day);
        mGroupStructTitle = (RadioGroup) findViewById(R.id.group_struct_title);
        mRadioTotalTitle = (RadioButton) findViewById(R.id.text_struct_total_title);
        mRadioYearTitle = (RadioButton) findViewById(R.id.text_struct_year_title);
        mRadioMonthTitle = (RadioButton) findViewById(R.id.text_struct_month_title);
        mRadioDayTitle = (RadioButton) findViewById(R.id.text_struct_day_title);
        // Added in page order, not layout order, so the list index matches the pager position that
        // setTextColor uses.
        mRadioButtons.add(mRadioDayTitle);
        mRadioButtons.add(mRadioMonthTitle);
        mRadioButtons.add(mRadioYearTitle);
        mRadioButtons.add(mRadioTotalTitle);
    }

    @Override
    public void initData() {
        // Pages 0 to 2 get type arguments 1 to 3 and the last page gets 0. For example, the day
        // page at position 0 is built with 1 and the total page at position 3 with 0.
        for (int i = 1; i < 4 ; i++) {
            SubEnergyStructDetailsView subHomeView = new SubEnergyStructDetailsView(this, code, state, id, i,mActionBarTitle);
            subHomeView.loadData();
            views.add(subHomeView);
        }
        SubEnergyStructDetailsView subHomeView0 = new SubEnergyStructDetailsView(this, code, state, id, 0,mActionBarTitle);
        subHomeView0.loadData();
        views.add(subHomeView0);
        //加载适配器
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(views);
        mCustomViewPager.setAdapter(viewPagerAdapter);
        mCustomViewPager.setCurrentItem(0);
        // Checking the day button together with setTextColor(0) keeps the checked button, the
        // highlight and the pager in step at position 0.
        mRadioDayTitle.setChecked(true);
        setTextColor(0);
    }

    @Override
    public void initListener() {
        mCustomViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Maps each button id to its page position. Ids outside the four cases are ignored.
        mGroupStructTitle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.text_struct_day_title:
                        setTextColor(0);
                        break;
                    case R.id.text_struct_month_title:
                        setTextColor(1);
                        break;
                    case R.id.text_struct_total_title:
                        setTextColor(3);
                        break;
                    case R.id.text_struct_year_title:
                        setTextColor(2);
                        break;
                }
            }
        });
    }

    /**
     * 设置字体颜色
     *
     * @param position 选择的页面
     */
    public void setTextColor(int position) {
        // Switches the pager first, then colours all four buttons: the one at position gets the
        // highlight colour and the rest get grey. For example, position 2 highlights the year
        // button.
        mCustomViewPager.setCurrentItem(position);
        for (int i = 0; i < 4; i++) {
            if (i == position) {
                mRadioButtons.get(i).setTextColor(ContextCompat.getColor(this, R.color.device_save_energy_color));
            } else {
                mRadioButtons.get(i).setTextColor(ContextCompat.getColor(this, R.color.light_grey_text_color));
            }
        }
    }
}
