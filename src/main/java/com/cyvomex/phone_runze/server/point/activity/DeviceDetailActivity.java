/*
 * Shows the detail of one device as five swipeable tabs, whose content comes from a single
 * device-detail request. onCreate binds the views, registers with EventBus, reads the device id,
 * prepares the reply callback and posts the request. The first successful reply builds the tabs.
 * Later replies, triggered by a point_equipment_event message, only push the new data into the
 * existing NameplateFragment pages. The parsed detail is also stored in Constants.device_info, and
 * a result carrying BOOT_STRATEGY_RESULTCODE reloads the running-condition page.
 */
package com.cyvomex.phone_runze.server.point.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.beltato.core.utils.ScreenUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.http.HttpMethods;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.model.EventBeen;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.common.widget.PagerSlidingTabStrip;
import com.cyvomex.phone_runze.server.condition.fragment.OperaConditionFragment;
import com.cyvomex.phone_runze.server.point.adapter.FragmentTabsAdapter;
import com.cyvomex.phone_runze.server.point.beens.NameplateInfo;
import com.cyvomex.phone_runze.server.point.fragment.NameplateFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 描述：设备运维详情页
 */
public class DeviceDetailActivity extends FragmentActivity {

    PagerSlidingTabStrip mTabStrip;             //tab栏
    ViewPager mViewPager;                       //ViewPager

    TextView mActionBarTitleTv;
    LinearLayout mActionBarReturnLinear;
    IconFontTextView mActionBarMoreIv;

    RelativeLayout mLoadingViewRl;

    /**
     * Device id from the launching intent; it is sent with every detail request and passed to the
     * running-condition page.
     */
    private String mEdpId;
    private HttpInfo mNameplateHttpInfo;
    private NameplateInfo mNameplateInfo;
    /**
     * Tab titles and pages are kept in the same order, so index i in one belongs with index i in
     * the other; the tab adapter and the color loop in onPageSelected rely on this.
     */
    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> mViewList = new ArrayList<>();

    private OperaConditionFragment mOperaConditionFragment;

    /**
     * Index of the selected page; onPageSelected updates it and the pager setup applies it.
     */
    private int curPos;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_detail);
        ButterKnife.bind(this);
        // Registered before the first load and unregistered in onDestroy, so events sent after the
        // activity is destroyed no longer reach it.
        EventBus.getDefault().register(this);
        // The order matters: initView sets mEdpId and initData creates mNameplateHttpInfo, and
        // loadData uses both.
        initActionBar();
        initView();
        initData();
        initListener();
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(EventBeen been) {
        // Any other message text is ignored; this one refetches the detail, which refreshes the
        // pages without rebuilding them.
        if (been.getMsg().equals("point_equipment_event")) {
            loadData();
        }
    }

    private void initActionBar() {
        mActionBarMoreIv.setDrawabelValue(getString(R.string.icon_setting));
        String mTitle = getIntent().getStringExtra(Constants.SELECT_NAME_INTENT);
        // Concatenating with an empty string turns a missing extra into the text null instead of
        // passing null to setText.
        mActionBarTitleTv.setText(mTitle + "");
        mActionBarReturnLinear.setVisibility(View.VISIBLE);
        mActionBarReturnLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeviceDetailActivity.this.finish();
            }
        });
    }

    public void initView() {
        mEdpId = getIntent().getStringExtra(Constants.ID_INTENT);
    }

    public void initData() {
        mNameplateHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    // The loading overlay is hidden on success and on an exception. For a non-zero
                    // code or a transport failure it stays visible, and only a toast is shown.
                    CodeWrapper codeWrapper = HttpUtil.dataSwitch(responseInfo.result, NameplateInfo.class);
                    if (codeWrapper.getCode() == 0) {
                        mLoadingViewRl.setVisibility(View.GONE);
                        mNameplateInfo = (NameplateInfo) codeWrapper.getData();
                        Constants.device_info = mNameplateInfo;
                        // An empty page list means this is the first reply, so the tabs are built.
                        // Otherwise only the NameplateFragment pages get the new data and re-run
                        // initData, and the OperaConditionFragment is left unchanged.
                        if (mViewList.size() == 0) {
                            invalidateViews();
                        } else {
                            for (int i = 0; i < mViewList.size(); i++) {
                                if ((mViewList.get(i) instanceof NameplateFragment)) {
                                    NameplateFragment fragment = (NameplateFragment) mViewList.get(i);
                                    fragment.setData(mNameplateInfo);
                                    fragment.initData();
                                }
                            }
                        }

                    } else {
                        ToastUtil.showToast(DeviceDetailActivity.this, codeWrapper.getResult()
                                .getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mLoadingViewRl.setVisibility(View.GONE);
                    ToastUtil.showToast(DeviceDetailActivity.this, "网络不畅，请重新加载");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast(DeviceDetailActivity.this, "网络不畅，请重新加载");
            }
        });

    }

    /**
     * Within this class it is reached only while mViewList is empty, which matters because it
     * appends to mTitles and mViewList. The running_condition title gets an OperaConditionFragment
     * with the device id. Every other title gets a NameplateFragment carrying the run state, its
     * title and the detail.
     */
    public void invalidateViews() {
        mTitles.add(getResources().getString(R.string.running_condition));
        mTitles.add(getResources().getString(R.string.operating_parameters));
        mTitles.add(getResources().getString(R.string.data_monitoring));
        mTitles.add(getResources().getString(R.string.accounting_info));
        mTitles.add(getResources().getString(R.string.start_stop_control));

        for (int i = 0; i < mTitles.size(); i++) {
            if(!getString(R.string.running_condition).equals(mTitles.get(i))) {
                NameplateFragment fragment = new NameplateFragment();
                Bundle bundle = new Bundle();
                bundle.putInt(Constants.STATE_INTENT, mNameplateInfo.getRunState());
                fragment.setArguments(bundle);
                fragment.setIndicatorName(mTitles.get(i));
                fragment.setData(mNameplateInfo);
                mViewList.add(fragment);
            } else {
                mOperaConditionFragment = new OperaConditionFragment();
                Bundle bundle = new Bundle();
                bundle.putString(Constants.ID_INTENT, mEdpId);
                mOperaConditionFragment.setArguments(bundle);
                mViewList.add(mOperaConditionFragment);
            }
        }
        FragmentTabsAdapter mAdapter = new FragmentTabsAdapter(getSupportFragmentManager(), mViewList, mTitles);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(curPos);//恢复上次选中的页面
        // A limit of 5 with five pages keeps every page attached, so later replies update the same
        // fragment objects that are on screen.
        mViewPager.setOffscreenPageLimit(5);
        mTabStrip.setViewPager(mViewPager);
        mTabStrip.setTextSize(ScreenUtil.dip2px(this, 12));

        // The strip's first child is taken as the row of tab views, and its first tab is colored
        // as selected before any onPageSelected call.
        View tabView = mTabStrip.getChildAt(0);

        LinearLayout tabss = (LinearLayout) tabView;
        View mTextView = tabss.getChildAt(0);

        if (mTextView instanceof TextView) {
            ((TextView) mTextView).setTextColor(ContextCompat.getColor(this, R.color.bottom_select_text_color));
        }

        int step;
        int screenWidth = ScreenUtil.getCurrentScreenWidth(this);

        // step is half of what is left of one tab's width after 50dp, treating the screen as
        // shared by at most four tabs. With a 1080 px screen and 50dp at 150 px: 1080 / 4 = 270,
        // then 270 - 150 = 120, then 120 / 2 = 60 px. With the five titles above, the else branch
        // is always taken.
        if (mTitles.size() < 4) {
            step = ((screenWidth / mTitles.size()) - ScreenUtil.dip2px(this, 50)) / 2;
        } else {
            step = ((screenWidth / 4) - ScreenUtil.dip2px(this, 50)) / 2;
        }

        mTabStrip.setIndicatorPadding(step);

    }

    public void initListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // On each selection, the tab at the selected position turns green and every other
                // TextView tab turns grey, indexing into the same row that invalidateViews used.
                curPos = position;

                LinearLayout tabview = (LinearLayout) mTabStrip.getChildAt(0);
                for (int i = 0, len = mTitles.size(); i < len; i++) {
                    View tabss = tabview.getChildAt(i);
                    if (tabss instanceof TextView) {
                        TextView mTabTitle = (TextView) tabss;
                        if (i == position) {
                            mTabTitle.setTextColor(Color.parseColor("#20b11d"));
                        } else {
                            mTabTitle.setTextColor(Color.parseColor("#929393"));
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mActionBarMoreIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    public void loadData() {
        // Uses mNameplateHttpInfo, so initData must have run first; the reply arrives through its
        // callback.
        HttpMethods.getInstance().getDeviceDetail(mNameplateHttpInfo, mEdpId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this result code triggers a reload, and only once the running-condition page
        // exists, which happens after the first successful reply builds the tabs.
        if(resultCode==Constants.BOOT_STRATEGY_RESULTCODE){
            if(mOperaConditionFragment !=null){
                mOperaConditionFragment.loadData();
            }
        }
    }
}
