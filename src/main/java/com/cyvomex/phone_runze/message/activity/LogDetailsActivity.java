/*
 * Fetches one log record by the id passed in the intent and shows it as tabbed pages, with one
 * LogDetailsFragment for each entry in the record's data list. onCreate binds the views and runs
 * its setup steps in order: initData builds the HTTP callback, initListener attaches the page
 * listener, and loadData sends the request with that callback. On success, invalidateViews sets
 * the title, fills the title and fragment lists, and wires up the adapter and tab strip. The page
 * listener and curPos keep the tab colors in step with the visible page.
 */
package com.cyvomex.phone_runze.message.activity;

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
import com.cyvomex.phone_runze.common.widget.PagerSlidingTabStrip;
import com.cyvomex.phone_runze.index.view.message.model.LogDetailInfo;
import com.cyvomex.phone_runze.message.LogDetailsFragment;
import com.cyvomex.phone_runze.server.point.adapter.FragmentTabsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 日志详情
 */
public class LogDetailsActivity extends FragmentActivity {
    @Bind(R.id.tabs_repair_record)
    PagerSlidingTabStrip mTabStrip;
    @Bind(R.id.viewpager_repair_record)
    ViewPager mViewPager;
    @Bind(R.id.actionbar_left_return)
    LinearLayout mActionbarReturnLinear;
    @Bind(R.id.actionbar_title_iv)
    TextView mActionbarTitleTv;
    @Bind(R.id.rl_loadingView)
    RelativeLayout mLoadingViewRl;


    /**
     * Titles and fragments stay index-aligned: entry i of each comes from data entry i.
     */
    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> mViewList = new ArrayList<>();

    /**
     * Index of the last selected page. It starts at 0 and is written by the page listener.
     */
    private int curPos;

    private LogDetailInfo mLogDetailInfo;
    private HttpInfo DetailsHttpInfo;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_detail);
        ButterKnife.bind(this);
        initActionBar();
        initView();
        // initData must run before loadData, because loadData passes DetailsHttpInfo, which is
        // null until initData sets it.
        initData();
        initListener();
        loadData();
    }

    private void initActionBar() {
        ButterKnife.bind(this);
        mActionbarReturnLinear.setVisibility(View.VISIBLE);
        mActionbarReturnLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void initData() {
        DetailsHttpInfo = new HttpInfo(new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                CodeWrapper<LogDetailInfo> mCodeWrapper = HttpUtil.dataSwitch(responseInfo.result, LogDetailInfo.class);
                // Code 0 is the success case. Any other code shows the server's message and leaves
                // the loading overlay visible.
                if (mCodeWrapper.getCode() == 0) {
                    mLoadingViewRl.setVisibility(View.GONE);
                    mLogDetailInfo = mCodeWrapper.getData();
                    invalidateViews();
                } else {
                    ToastUtil.showToast(LogDetailsActivity.this, mCodeWrapper.getResult().getMsg());
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A network failure only shows a toast; the overlay stays.
                ToastUtil.showToast(LogDetailsActivity.this, "网络不畅，请重新加载");
            }


        });
    }

    public void invalidateViews() {
        String title = mLogDetailInfo.getDate();
        // For weekly records the title keeps characters 0–10 and 16–20 of the date and drops
        // 11–15. For example, a 21-character date loses its five middle characters, so the date
        // must be at least 21 characters long.
        if ("week".equals(mLogDetailInfo.getType())) {
            title = title.substring(0, 11) + title.substring(16, 21);
        }
        mActionbarTitleTv.setText(title + "用能情况");
        // Each data entry becomes one tab. Its name is the tab title, and its fragment gets the
        // record type and the computed title as arguments, plus the entry itself.
        for (int i = 0; i < mLogDetailInfo.getData().size(); i++) {
            mTitles.add(mLogDetailInfo.getData().get(i).getName());
            LogDetailsFragment fragment = new LogDetailsFragment();
            Bundle bundle = new Bundle();
            bundle.putString(Constants.FLAG_INTENT, mLogDetailInfo.getType());
            bundle.putString(Constants.CODE_INTENT, title);
            fragment.setArguments(bundle);
            fragment.setData(mLogDetailInfo.getData().get(i));
            mViewList.add(fragment);

        }

        FragmentTabsAdapter mAdapter = new FragmentTabsAdapter(getSupportFragmentManager(), mViewList, mTitles);
        mViewPager.setAdapter(mAdapter);

        //关联tabs
        //设置viewpager保留界面不重新加载的页面数量
        mViewPager.setCurrentItem(curPos);
        // Up to five pages on each side of the current one stay in memory instead of being
        // rebuilt.
        mViewPager.setOffscreenPageLimit(5);
        mTabStrip.setViewPager(mViewPager);


        mTabStrip.setTextSize(ScreenUtil.dip2px(this, 12));
        // The strip's first child holds the tab views. The first tab gets the selected color here
        // because the initial page is curPos, which stays 0 until a page is selected.
        LinearLayout linearLayout = (LinearLayout) mTabStrip.getChildAt(0);
        View child1 = linearLayout.getChildAt(0);
        if (child1 instanceof TextView) {
            ((TextView) child1).setTextColor(ContextCompat.getColor(this, R.color.bottom_select_text_color));
        }
        int w = ScreenUtil.getCurrentScreenWidth(this);
        int padding = 0;
        // The padding centers a 50dp indicator in each tab slot. Slots are sized by the tab count
        // when it is 1 to 3, and by four otherwise, including zero, which avoids dividing by zero.
        // Example: on a 1080px screen where 50dp is 150px, 3 tabs give (360 − 150) / 2 = 105, and
        // 6 tabs give (270 − 150) / 2 = 60.
        if (mTitles.size() > 0 && mTitles.size() < 4) {
            padding = (w / mTitles.size() - ScreenUtil.dip2px(this, 50)) / 2;
        } else {
            padding = (w / 4 - ScreenUtil.dip2px(this, 50)) / 2;
        }
        mTabStrip.setIndicatorPadding(padding);

    }

    public void initView() {

    }

    public void initListener() {
        //设置viewPager页面变化时的监听器
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageSelected(int position) {
                curPos = position;
                // 设置页卡的切换时对应的tab颜色也跟着变化
                LinearLayout linearLayout = (LinearLayout) mTabStrip.getChildAt(0);
                // Only indices below the title count are recolored: the selected position's tab
                // gets the selected color and every other tab gets the unselected one.
                for (int i = 0; i < mTitles.size(); i++) {
                    View child = linearLayout.getChildAt(i);
                    if (child instanceof TextView) {
                        TextView textView = (TextView) child;
                        if (i == position) {
                            textView.setTextColor(Color.parseColor("#20b11d"));
                        } else {
                            textView.setTextColor(Color.parseColor("#929393"));
                        }
                    }
                }
            }

            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void loadData() {
        try {
            // The intent's id extra is appended to the request address. Any exception here is only
            // printed, which leaves the loading overlay shown.
            HttpUtil.getData(this, "https://service.vendor.example/detailJPushData?_id=" + getIntent().getStringExtra(Constants.ID_INTENT), DetailsHttpInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
