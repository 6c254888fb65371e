/*
 * Shows one device's details in tabs. onCreate inflates the layout, binds the views, sets up the
 * action bar, builds the request callback, attaches listeners and then requests the details for
 * the id passed in the intent. When the server returns code 0, the loading overlay is hidden, tabs
 * are built from the reply and each tab fragment receives the same detail object. A non-zero code
 * shows the server's message, and a transport failure hides the overlay and shows the error text.
 * The page listener keeps curPos and the tab text colours in step with the selected page.
 */
package com.cyvomex.phone_runze.server.puncher.activity;

import android.graphics.Color;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.beltato.core.utils.ScreenUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.common.widget.PagerSlidingTabStrip;
import com.cyvomex.phone_runze.server.point.adapter.FragmentTabsAdapter;
import com.cyvomex.phone_runze.server.puncher.fragment.EquipmentFragment;
import com.cyvomex.phone_runze.server.puncher.model.EquipmentDetailInfo;

import java.util.ArrayList;
import java.util.List;

public class EquipmentDetailActivity extends FragmentActivity {

    @Bind(R.id.tabs_repair_record)
    PagerSlidingTabStrip mTabStrip;

    @Bind(R.id.viewpager_repair_record)
    ViewPager mViewPager;

    @Bind(R.id.actionbar_title_iv)
    TextView mActionBarTitleTv;

    @Bind(R.id.actionbar_left_return)
    LinearLayout mActionBarReturnLinear;

    @Bind(R.id.actionbar_setting_iv)
    IconFontTextView mActionBarMoreIv;

    @Bind(R.id.rl_loadingView)
    RelativeLayout mLoadingViewRl;

    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> mViewList = new ArrayList<Fragment>();
    private int curPos;
    private HttpInfo mDetailHttpInfo;

    private EquipmentDetailInfo mEquipmentDetailInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_detail);
        // Binding must follow setContentView so the views exist, and it must precede
        // initActionBar, which uses them.
        ButterKnife.bind(this);
        initActionBar();
        initView();
        // initData must run before loadData, because loadData passes mDetailHttpInfo, which stays
        // null until initData creates it.
        initData();
        initListener();
        loadData();
    }

    private void initActionBar() {
        mActionBarMoreIv.setDrawabelValue(getString(R.string.icon_setting));
        String name = getIntent().getStringExtra(Constants.NAME_INTENT);
        // Concatenating with an empty string turns a missing title extra into the text null
        // instead of passing null to setText.
        mActionBarTitleTv.setText(name + "");
        mActionBarReturnLinear.setVisibility(View.VISIBLE);
        mActionBarReturnLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EquipmentDetailActivity.this.finish();
            }
        });
    }

    /**
     * 根据设备详情创建标签页
     */
    public void setData() {

        // Three tabs are always added and a fourth follows only when edmId is non-zero, so mTitles
        // ends with 3 or 4 entries.
        mTitles.add("运行参数");
        mTitles.add("台账信息");
        mTitles.add("数据报表");
        if (mEquipmentDetailInfo.getEdmId() != 0) {
            mTitles.add("用电数据");
        }
        // Each tab gets its own EquipmentFragment whose arguments carry the tab's title under
        // NAME_INTENT. Fragments are added in title order, so adapter positions line up with the
        // titles.
        for (int i = 0; i < mTitles.size(); i++) {
            EquipmentFragment fragment = new EquipmentFragment();
            Bundle bundle = new Bundle();
            bundle.putString(Constants.NAME_INTENT, mTitles.get(i));
            fragment.setArguments(bundle);
            mViewList.add(fragment);
        }
        FragmentTabsAdapter fragmentTabsAdapter = new FragmentTabsAdapter(getSupportFragmentManager(), mViewList, mTitles);
        mViewPager.setAdapter(fragmentTabsAdapter);
        mViewPager.setCurrentItem(curPos);
        // A limit of 3 keeps up to three pages alive on each side, so with at most four tabs every
        // fragment stays created.
        mViewPager.setOffscreenPageLimit(3);
        mTabStrip.setViewPager(mViewPager);
        // setTextSize receives pixels converted from 12dp.
        mTabStrip.setTextSize(ScreenUtil.dip2px(this, 12));
        // The strip's first child holds the tab views. Its first tab is coloured as selected
        // because curPos is still 0 here.
        LinearLayout childLinear = (LinearLayout) mTabStrip.getChildAt(0);
        View view = childLinear.getChildAt(0);
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(ContextCompat.getColor(this,R.color.bottom_select_text_color));
        }
        // indicatorPadding holds a padding in pixels, not a text size. The indicator is inset so it spans
        // about 50dp under each tab, with at most four tab widths per screen. Example: width
        // 1080px, 50dp = 150px, 3 tabs: (360 - 150) / 2 = 105px. With 4 tabs: (270 - 150) / 2 =
        // 60px. mTitles is never empty here, so the division is defined.
        int width = ScreenUtil.getCurrentScreenWidth(this);
        int indicatorPadding = 0;
        if (mTitles.size() < 4) {
            indicatorPadding = (width / mTitles.size() - ScreenUtil.dip2px(this, 50)) / 2;
        } else {
            indicatorPadding = (width / 4 - ScreenUtil.dip2px(this, 50)) / 2;
        }
        mTabStrip.setIndicatorPadding(indicatorPadding);
    }


    public void initView() {

    }


    public void initData() {
        mDetailHttpInfo=new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // dataSwitch turns the JSON body into a CodeWrapper whose data is an
                // EquipmentDetailInfo, and code 0 marks success.
                CodeWrapper codeWrapper= HttpUtil.dataSwitch(responseInfo.result,EquipmentDetailInfo.class);
                if(codeWrapper.getCode()==0){
                    mLoadingViewRl.setVisibility(View.GONE);
                    // mEquipmentDetailInfo must be set before setData, which reads its edmId to
                    // decide on the fourth tab.
                    mEquipmentDetailInfo=(EquipmentDetailInfo)codeWrapper.getData();
                    setData();
                    // Fragments are filled after setData so that every created tab, including the
                    // optional fourth, receives the detail object.
                    for(int i=0;i< mViewList.size();i++){
                        if(mViewList.get(i) instanceof EquipmentFragment){
                            ((EquipmentFragment)mViewList.get(i)).setData(mEquipmentDetailInfo);
                        }
                    }
                }else {
                    // On a non-zero code the loading overlay is left visible and only the server
                    // message is shown.
                    ToastUtil.showToast(EquipmentDetailActivity.this,codeWrapper.getResult().getMsg());
                }
            }
            @Override
            public void onFailure(HttpException e, String s) {
                // On a transport failure the overlay is hidden, and s plus an empty string shows
                // null as text if no message came back.
                mLoadingViewRl.setVisibility(View.GONE);
                ToastUtil.showToast(EquipmentDetailActivity.this, s + "");
            }
        });
    }


    public void initListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // curPos records the selected page, and setData passes it to setCurrentItem.
                curPos = i;
                LinearLayout childLinear = (LinearLayout) mTabStrip.getChildAt(0);
                // The selected tab is set to #20b11d and every other tab to #929393, and any child
                // that is not a TextView is skipped.
                for (int j = 0; j < mTitles.size(); j++) {
                    View view = childLinear.getChildAt(j);
                    if (view instanceof TextView) {
                        TextView textView = (TextView) view;
                        if (j == i) {
                            textView.setTextColor(Color.parseColor("#20b11d"));
                        } else {
                            textView.setTextColor(Color.parseColor("#929393"));
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        mActionBarMoreIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The setting icon opens the device's form to edit it.
                Intent intent = new Intent(EquipmentDetailActivity.this, AddEquipmentActivity.class);
                intent.putExtra(Constants.STATE_INTENT, Constants.UPDATE_DEVICE_POINT_INTENT);
                // The id passed on is the one this screen received, or 0 when the extra is absent.
                intent.putExtra(Constants.ID_INTENT, getIntent().getIntExtra(Constants.ID_INTENT, 0));
                startActivity(intent);
            }
        });
    }


    public void loadData() {
        // A missing id extra gives 0, and that value is still sent as epeId.
        int eapId=getIntent().getIntExtra(Constants.ID_INTENT,0);
        String url="https://service.example/detailsProductionEquipment?epeId="+eapId;
        try {
            // Any exception thrown while starting the request is only printed, so the loading
            // overlay stays visible in that case.
            HttpUtil.getData(EquipmentDetailActivity.this, url, mDetailHttpInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
