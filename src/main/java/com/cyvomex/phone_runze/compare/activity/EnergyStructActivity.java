/*
 * Shows the structure of one energy kind in four pages: day, month, year and total. Each page is a
 * SubEnergyStructView that initData builds and loads up front. The radio group and setTextColor
 * keep the shown page and the highlighted button in step through a shared index from 0 to 3. The
 * code and state intent extras choose the title. When state is 4, the static level counter goes up
 * on opening and down when the screen is left by the return button or the back key.
 */
package com.cyvomex.phone_runze.compare.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beltato.core.basecontent.base.BaseActionbarActivity;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.widget.CustomViewPager;
import com.cyvomex.phone_runze.compare.view.SubEnergyStructView;
import com.cyvomex.phone_runze.index.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 能耗结构
 */
public class EnergyStructActivity extends BaseActionbarActivity {
    LinearLayout mActionBarReturnLinear;
    private List<View> views = new ArrayList<>();
    private RadioGroup mGroupStructTitle;
    private CustomViewPager mCustomViewPager;
    private RadioButton mRadioTotalTitle;
    private RadioButton mRadioYearTitle;
    private RadioButton mRadioMonthTitle;
    private RadioButton mRadioDayTitle;
    private List<RadioButton> mRadioButtons = new ArrayList<>();
    private int code;
    private TextView mActionBarTitleTv;
    private String state;
    private String children;
    /**
     * Shared by all instances. It counts screens opened with state 4 that have not yet been left
     * by the return button or the back key.
     */
    public static int level = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_energy_struct);
    }

    @Override
    public void initActionBar() {
        // setActionBarTitle writes to this field, so it must be set before initData runs.
        mActionBarTitleTv = (TextView) findViewById(R.id.actionbar_title_iv);
        ButterKnife.bind(this);
        mActionBarReturnLinear.setVisibility(View.VISIBLE);
        mActionBarReturnLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                if(Integer.valueOf(state)==4){
                    level--;
                }
                finish();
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
        // The order day, month, year, total gives each button the index that setTextColor and the
        // pager use.
        mRadioButtons.add(mRadioDayTitle);
        mRadioButtons.add(mRadioMonthTitle);
        mRadioButtons.add(mRadioYearTitle);
        mRadioButtons.add(mRadioTotalTitle);
    }

    @Override
    public void initData() {
        code = getIntent().getIntExtra(Constants.CODE_INTENT, 0);
        state = getIntent().getStringExtra(Constants.STATE_INTENT);
        children = getIntent().getStringExtra(Constants.CHILDREN_INTENT);
        // state must be a numeric string here, because Integer.valueOf is applied to it.
        if(Integer.valueOf(state)==4){
            level++;
        }
        // A code outside 1 to 4 skips setActionBarTitle and leaves the title unchanged.
        if (code == 1) {
            setActionBarTitle("用电");
        } else if (code == 2) {
            setActionBarTitle("用水");
        } else if (code == 3) {
            setActionBarTitle("用气");
        } else if (code == 4) {
            setActionBarTitle("用汽");
        }

        // Pages receive the last constructor argument 1, 2 and 3, then 0. So page 0 (day) holds
        // argument 1, and page 3 (total) holds argument 0.
        for (int i = 1; i < 4; i++) {
            SubEnergyStructView subEnergyStructView = new SubEnergyStructView(EnergyStructActivity.this, code, state, children, i);
            subEnergyStructView.loadData();
            views.add(subEnergyStructView);
        }
        SubEnergyStructView subEnergyStructView = new SubEnergyStructView(EnergyStructActivity.this, code, state, children, 0);
        subEnergyStructView.loadData();
        views.add(subEnergyStructView);

        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(views);
        mCustomViewPager.setAdapter(viewPagerAdapter);
        mCustomViewPager.setCurrentItem(0);
        mRadioDayTitle.setChecked(true);
        setTextColor(0);
    }

    private void setActionBarTitle(String energyName) {
        // Example: state "2" with code 1 gives 区域用电. Any other state leaves the title unchanged.
        if (state.equals("1")) {
            mActionBarTitleTv.setText("分项" + energyName);
        } else if (state.equals("2")) {
            mActionBarTitleTv.setText("区域" + energyName);
        } else if (state.equals("3")) {
            mActionBarTitleTv.setText("重点能耗" + energyName);
        } else if (state.equals("4")) {
            mActionBarTitleTv.setText("仪表" + energyName);
        }
    }

    @Override
    public void initListener() {
        mGroupStructTitle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.text_struct_day_title://日
                        setTextColor(0);
                        break;
                    case R.id.text_struct_month_title://月
                        setTextColor(1);
                        break;
                    case R.id.text_struct_year_title://年
                        setTextColor(2);
                        break;
                    case R.id.text_struct_total_title://总
                        setTextColor(3);
                        break;
                }
            }
        });
    }


    public void setTextColor(int index) {
        mCustomViewPager.setCurrentItem(index);
        // Loops over all four buttons, so mRadioButtons must already hold them from initView.
        for (int i = 0; i < 4; i++) {
            if (i == index) {
                mRadioButtons.get(i).setTextColor(ContextCompat.getColor(this, R.color.device_save_energy_color));
            } else {
                mRadioButtons.get(i).setTextColor(ContextCompat.getColor(this, R.color.light_grey_text_color));
            }
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event is handled. level goes down for state 4, the screen
        // closes, and returning true stops the default back handling. Repeat events go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK&& event.getRepeatCount() == 0) {
            if(Integer.valueOf(state)==4){
                level--;
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
