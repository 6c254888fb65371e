/*
 * Runs a tabbed data-management screen whose tabs come from a menu list that is cached in shared
 * preferences and refreshed over HTTP. `loadData` shows the cached list first, then the request
 * callback built in `initData` replaces the list and saves it again. `invalidateViews` turns the
 * list into titles filtered by `ids`, keeps the fixed page views, appends an `ExtraDataView` for
 * each further title and rebuilds the pager and tab strip. The action-bar add button opens an add
 * screen chosen by the current page, always with request code 1, and `onActivityResult` routes
 * each result code back to the matching page view. `curPos` ties the selected tab to the titles,
 * the views and these results.
 */
package com.cyvomex.phone_runze.data.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyjh.util.SharepreferenceUtil;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.beltato.core.utils.ScreenUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateActivity;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.common.widget.CustomViewPager;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.common.widget.PagerSlidingTabStrip;
import com.cyvomex.lib.adapter.BasicViewPagerAndTabAdapter;
import com.cyvomex.phone_runze.data.model.ClassifyDataInfo;
import com.cyvomex.phone_runze.data.model.DevicePointInfo;
import com.cyvomex.phone_runze.data.model.MenuInfo;
import com.cyvomex.phone_runze.data.model.MeterDetailsInfo;
import com.cyvomex.phone_runze.data.model.SelectInfo;
import com.cyvomex.phone_runze.data.model.SubentDataInfo;
import com.cyvomex.phone_runze.data.popup.CustomMenuPop;
import com.cyvomex.phone_runze.data.view.ClassifyDataView;
import com.cyvomex.phone_runze.data.view.ExtraDataView;
import com.cyvomex.phone_runze.data.view.KeyEquipmentView;
import com.cyvomex.phone_runze.data.view.MeterDataView;
import com.cyvomex.phone_runze.data.view.SubentryDataView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 数据管理界面.
 */
public class DataManageActivity extends BaseLoadStateActivity {

    /**
     * 允许显示的菜单id
     */
    public static Integer[] ids = new Integer[]{0, 1, 2, 3, 4, 5,6, 7, 8};

    // 当前页签位置
    private int curPos;

    // 按钮布局
    LinearLayout mActionBarReturnLinear;
    // 更多按钮
    private IconFontTextView mActionBarMoreIv;
    // 数据切换图标
    private IconFontTextView mChooseMenuIv;
    // 租用管理设置按钮
    private IconFontTextView mActionBarSettingIcon;

    // tab
    private PagerSlidingTabStrip mTabs;
    // 适配器
    private BasicViewPagerAndTabAdapter mViewPagerAdapter;
    /**
     * The pager's pages are the views in `mViewList`, in the same order as `mTitles`. For the
     * first four pages, its current item decides which add screen the more button opens.
     */
    private CustomViewPager mPageVp;
    // 列表view集合
    private List<View> mViewList;
    // 层级信息
    private SelectInfo mLevelInfo = new SelectInfo();

    /**
     * These are the fixed pages 0 to 3. `onActivityResult` updates them through these fields, so
     * their order in `mViewList` must match the position checks in the more-button listener.
     */
    private MeterDataView mMeterDataView;
    private SubentryDataView mSubentryDataView;
    private ClassifyDataView mClassifyDataView;
    private KeyEquipmentView mKeyEquipmentView;

    /**
     * 网关的下标
     */
    private int gatewayTag = 0;

    /**
     * 弹窗
     */
    private CustomMenuPop mCustomMenuPop;
    /**
     * tab 标题
     */
    private List<String> mTitles = new ArrayList<>();

    /**
     * 动态菜单请求
     */
    private HttpInfo mDynamicMenuHttpInfo;

    /**
     * Holds the menu entries from the cache or the server. `invalidateViews` calls `size()` on it
     * without a null check, so it must be set before the views are rebuilt.
     */
    private List<MenuInfo> mDynamicMenuList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_manage);
        // Starts the cached-then-network menu load. The request is given `mDynamicMenuHttpInfo`,
        // so `initData` must already have created it for replies to reach its callback.
        loadData();
    }

    @Override
    public void initActionBar() {
        // Binding here fills `mActionBarReturnLinear` through the generated binder, and the lines
        // below then use that field.
        ButterKnife.bind(this);
        TextView titleTv = (TextView) findViewById(R.id.actionbar_title_iv);
        mActionBarMoreIv = (IconFontTextView) findViewById(R.id.actionbar_setting_iv);
        mActionBarSettingIcon=(IconFontTextView) findViewById(R.id.actionbar_icon_add);
        mActionBarMoreIv.setVisibility(View.VISIBLE);
        mActionBarMoreIv.setDrawabelValue(getString(R.string.icon_setting_add));
        titleTv.setText("系统设置");
        mActionBarReturnLinear.setVisibility(View.VISIBLE);
        mActionBarReturnLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While the menu popup is showing, back saves the popup's choices instead of
                // leaving the screen.
                if (mCustomMenuPop != null && mCustomMenuPop.getPopupWindow().isShowing()) {
                    mCustomMenuPop.saveData();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public void initView() {
        mChooseMenuIv = (IconFontTextView) findViewById(R.id.iv_data_manager_chooseMenu);
        mPageVp = (CustomViewPager) findViewById(R.id.viewpager_data_manage_sub);
        mTabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
    }

    @Override
    public void initData() {
        // Resets the shared static level counter to 1 whenever the page views are created.
        Constants.levelNum = 1;
        mViewList = new ArrayList<>();
        mMeterDataView = new MeterDataView(DataManageActivity.this);
        mSubentryDataView = new SubentryDataView(this);
        mClassifyDataView = new ClassifyDataView(this);
        mKeyEquipmentView = new KeyEquipmentView(this);
        // 收费项目
        ExtraDataView chargingItemsView = new ExtraDataView(this, Constants.TYPE_COLLECTFEES_ITEMS);
        // 楼宇管理
        ExtraDataView buildingDataView = new ExtraDataView(this, Constants.TYPE_BUILDING_MANAGEMENT);

        // Each page view starts its own load as soon as it is built, before any tab is shown.
        buildingDataView.loadData();
        chargingItemsView.loadData();

        mMeterDataView.loadData();
        mSubentryDataView.loadData();
        mClassifyDataView.loadData();
        mKeyEquipmentView.loadData();

        // Positions 0 to 3 are the fixed pages that the more button addresses by pager index; the
        // fees and building views follow at 4 and 5.
        mViewList.add(mMeterDataView);
        mViewList.add(mSubentryDataView);
        mViewList.add(mClassifyDataView);
        mViewList.add(mKeyEquipmentView);
        mViewList.add(chargingItemsView);
        mViewList.add(buildingDataView);

        // Handles the menu reply. Code 0 replaces the list, writes it back to the preferences
        // entry that `loadData` reads, and reports success. Any other code reports failure, even
        // when a cached menu is already showing.
        mDynamicMenuHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                CodeWrapper wrapper = HttpUtil.dataSwitchList(responseInfo.result, MenuInfo.class);
                if (wrapper.getCode() == 0) {
                    mDynamicMenuList = (List<MenuInfo>) wrapper.getData();
                    SharepreferenceUtil.saveArray(DataManageActivity.this, "config_manage_file", "menu_list_title", mDynamicMenuList);
                    onLoadSuccess();
                } else {
                    onLoadFailed();
                }

            }

            // Network failure keeps any cached menu on screen; with no cached menu the load is
            // marked failed.
            @Override
            public void onFailure(HttpException e, String s) {
                if (mDynamicMenuList == null || mDynamicMenuList.size() == 0) {
                    onLoadFailed();
                }
            }
        });

    }

    @Override
    public void initListener() {
        mActionBarMoreIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first four pages are matched by pager position and the rest by the title at
                // `curPos`, so an extra page opens an add screen only when its title equals one of
                // these type constants. Every branch uses request code 1, the only code
                // `onActivityResult` handles.
                if (mPageVp.getCurrentItem() == 0) {
                    Intent intent = new Intent(DataManageActivity.this, AddMeterActivity.class);
                    intent.putExtra(Constants.STATE_INTENT, Constants.ADD_METER_INTENT);
                    startActivityForResult(intent, 1);
                } else if (mPageVp.getCurrentItem() == 1) {
                    Intent intent = new Intent(DataManageActivity.this, AddSubentClassActivity.class);
                    intent.putExtra(Constants.STATE_INTENT, Constants.ADD_SUBENTRY_INTENT);
                    startActivityForResult(intent, 1);
                } else if (mPageVp.getCurrentItem() == 2) {
                    Intent intent = new Intent(DataManageActivity.this, AddSubentClassActivity.class);
                    intent.putExtra(Constants.STATE_INTENT, Constants.ADD_CLASS_INTENT);
                    startActivityForResult(intent, 1);
                } else if (mPageVp.getCurrentItem() == 3) {
                    Intent intent = new Intent(DataManageActivity.this, AddDetailPointActivity.class);
                    intent.putExtra(Constants.STATE_INTENT, Constants.ADD_DEVICE_POINT_INTENT);
                    startActivityForResult(intent, 1);
                } else if (Constants.TYPE_LEASE_MANAGEMENT.equals(mTitles.get(curPos))) {
                    Intent intent = new Intent(DataManageActivity.this, AddLeaseActivity.class);
                    intent.putExtra(Constants.STATE_INTENT, Constants.ADD_LEASE_INTENT);
                    startActivityForResult(intent, 1);
                } else if (Constants.TYPE_DATA_GATEWAY.equals(mTitles.get(curPos))) {
                    Intent intent = new Intent(DataManageActivity.this, AddGatewayActivity.class);
                    intent.putExtra(Constants.STATE_INTENT, Constants.ADD_LEASE_INTENT);
                    startActivityForResult(intent, 1);
                } else if (Constants.TYPE_CHARGING_ITEMS.equals(mTitles.get(curPos))) {
                    Intent intent = new Intent(DataManageActivity.this, AddChargingItemsActivity.class);
                    intent.putExtra(Constants.STATE_INTENT, Constants.ADD_LEASE_INTENT);
                    startActivityForResult(intent, 1);
                } else if (Constants.TYPE_COLLECTFEES_ITEMS.equals(mTitles.get(curPos))) {
                    Intent intent = new Intent(DataManageActivity.this, AddCollectFeesActivity.class);
                    intent.putExtra(Constants.STATE_INTENT, Constants.ADD_LEASE_INTENT);
                    startActivityForResult(intent, 1);
                } else if (Constants.TYPE_BUILDING_MANAGEMENT.equals(mTitles.get(curPos))) {
                    Intent intent = new Intent(DataManageActivity.this, AddBuildInfoActivity.class);
                    intent.putExtra(Constants.STATE_INTENT, Constants.ADD_LEASE_INTENT);
                    startActivityForResult(intent, 1);
                }

                // The popup is closed whichever branch ran, including when no add screen matched.
                if (mCustomMenuPop != null) {
                    mCustomMenuPop.dismissPopup();
                }

            }
        });
        // Opens the lease settings screen. The icon is visible only on the lease tab, as set in
        // `onPageSelected`.
        mActionBarSettingIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(DataManageActivity.this,SetLeaseActivity.class);
                startActivity(intent);
            }
        });
        mTabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // `curPos` is written only here; the more button, result code 108 and
                // `invalidateViews` all read it.
                curPos = position;
                if (Constants.TYPE_LEASE_MANAGEMENT.equals(mTitles.get(curPos))) {
                    mActionBarSettingIcon.setVisibility(View.VISIBLE);
                    mActionBarSettingIcon.setDrawabelValue(getString(R.string.icon_setting));
                } else {
                    mActionBarSettingIcon.setVisibility(View.GONE);
                }
                // The strip's first child is the row of tab views. The loop walks as many children
                // as there are page views, gives the selected one the highlight colour and the
                // others the plain colour, and skips children that are not `TextView`s.
                LinearLayout mLinearLayout = (LinearLayout) mTabs
                        .getChildAt(0);
                for (int i = 0; i < mViewList.size(); i++) {
                    View localView = mLinearLayout.getChildAt(i);
                    if (localView instanceof TextView) {
                        TextView tabTV = (TextView) localView;
                        if (i == position) {
                            tabTV.setTextColor(Color.parseColor("#20b11d"));
                        } else {
                            tabTV.setTextColor(Color.parseColor("#929393"));
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // A new popup is built on each tap, anchored to the action bar. The field keeps only the
        // latest popup, which the back and more buttons check.
        mChooseMenuIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCustomMenuPop = new CustomMenuPop(DataManageActivity.this, findViewById(R.id.action_bar));
                mCustomMenuPop.showPopup();
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled, the code every add screen in `initListener` is started
        // with. Code 108 is passed to the `ExtraDataView` at `curPos`, so that page must be an
        // extra one when the result arrives.
        if (requestCode == 1) {
            if (resultCode == 103) {// 层级页面确定
                // The `result` extra holds a `SelectInfo`; it replaces `mLevelInfo` before the
                // meter page reloads for its id.
                mLevelInfo = (SelectInfo) data.getSerializableExtra("result");
                // 层级确定后直接到列表
                mMeterDataView.loadEdtData(mLevelInfo.getEdtId(), 0);
            } else if (resultCode == 104) {// 表计新增或编辑完成
                // Codes 104 to 107 share one pattern: the `STATE_INTENT` extra tells an add from
                // an edit. An add reloads the page through `add()`, while an edit reads the
                // changed entity from the extra keyed by `ADD_METER_INTENT` and passes it to
                // `update()`.
                if (Constants.ADD_METER_INTENT.equals(data.getSerializableExtra(Constants.STATE_INTENT))) {
                    // 将数据加载到list集合中 并进行展示
                    mMeterDataView.add();

                } else {
                    // 获取到表计实体 更新
                    MeterDetailsInfo detailsInfo = (MeterDetailsInfo) data.getSerializableExtra(Constants.ADD_METER_INTENT);
                    mMeterDataView.update(detailsInfo);
                }
            } else if (resultCode == 105) {// 分项编码新增或编辑完成
                if (Constants.ADD_SUBENTRY_INTENT.equals(data.getSerializableExtra(Constants.STATE_INTENT))) {
                    // 将数据加载到list集合中 并进行展示
                    mSubentryDataView.add();

                } else {
                    // 获取到分项实体 更新
                    SubentDataInfo subentDataInfo = (SubentDataInfo) data.getSerializableExtra(Constants.ADD_METER_INTENT);
                    mSubentryDataView.update(subentDataInfo);
                }
            } else if (resultCode == 106) {
                if (Constants.ADD_CLASS_INTENT.equals(data.getSerializableExtra(Constants.STATE_INTENT))) {
                    // 将数据加载到list集合中 并进行展示
                    mClassifyDataView.add();

                } else {
                    // 获取到分类实体 更新
                    ClassifyDataInfo classifyDataInfo = (ClassifyDataInfo) data.getSerializableExtra(Constants.ADD_METER_INTENT);
                    mClassifyDataView.update(classifyDataInfo);
                }
            } else if (resultCode == 107) {// 关键设备点
                if (Constants.ADD_CLASS_INTENT.equals(data.getSerializableExtra(Constants.STATE_INTENT))) {
                    // 将数据加载到list集合中 并进行展示
                    mKeyEquipmentView.add();

                } else {
                    // 获取到设备点实体 更新
                    DevicePointInfo devicePointInfo = (DevicePointInfo) data.getSerializableExtra(Constants.ADD_METER_INTENT);
                    mKeyEquipmentView.update(devicePointInfo);
                }
            } else if (resultCode == 108) {// 扩展标签
                ((ExtraDataView) mViewList.get(curPos)).onActivityResult(data);
            } else if (resultCode == 109) {//取消详情
                // 更新表计
                mMeterDataView.loadCancelData();
            }
        }
    }

    @Override
    public void loadData() {
        // Marks loading before anything else. A non-empty cached menu then reports success at
        // once, so the tabs appear without waiting for the network.
        onLoadStart();
        try {
            // Reads the JSON list that the request callback saved under the same file and key. Any
            // exception while reading or parsing is only printed, and the network request still
            // goes out.
            mDynamicMenuList = SharepreferenceUtil.jsonToList(SharepreferenceUtil.getSharePreString(DataManageActivity.this, "config_manage_file", "menu_list_title", ""));
            if (mDynamicMenuList != null && mDynamicMenuList.size() != 0) {
                onLoadSuccess();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The menu the user set is fetched as well; its reply replaces the cached one.
        HttpUtil.getData(DataManageActivity.this, "https://service.example/getSmsDataPrivateData?", mDynamicMenuHttpInfo);

    }

    @Override
    public View getContentView() {
        // Returns the tab strip, not the pager, as this activity's content view.
        return findViewById(R.id.tabs);
    }

    @Override
    public void invalidateViews() {
        // Titles are rebuilt from scratch on every call, so entries removed from the menu lose
        // their tabs.
        mTitles.clear();

        for (int i = 0; i < mDynamicMenuList.size(); i++) {
            // gatewayTag is the tab index the gateway entry gets, counting only entries kept by
            // ids. With several gateway entries, the last one wins.
            if (mDynamicMenuList.get(i).getName().equals("数据网关")
                    && Arrays.asList(ids).contains(mDynamicMenuList.get(i).getId())) {
                // For example, kept entries with ids 0 and 1 followed by the gateway entry give
                // `gatewayTag` 2, because the size is read before the gateway title is appended.
                gatewayTag = mTitles.size();
            }
            // Only entries whose id is among `ids` get a title, and the titles keep the menu
            // order.
            if (Arrays.asList(ids).contains(mDynamicMenuList.get(i).getId())) {
                mTitles.add(mDynamicMenuList.get(i).getName());
            }
        }

        // Views beyond the fixed count are removed from the end, so extra pages are rebuilt fresh
        // on every call instead of piling up.
        if (mViewList.size() > Constants.INNATE_DATA_TYPE_NUM) {
            for (int j = mViewList.size() - 1; j >= Constants.INNATE_DATA_TYPE_NUM; j--) {
                mViewList.remove(j);
            }
        }

        // Appends one `ExtraDataView` for each title past the fixed count, each named by the title
        // at its own index so views and titles stay aligned, and each new view starts loading at
        // once. Say the fixed count were 4 with 7 titles: views 4 and 5 are dropped above, and
        // views are built for titles 4, 5 and 6.
        if (mTitles.size() > Constants.INNATE_DATA_TYPE_NUM) {
            for (int i = Constants.INNATE_DATA_TYPE_NUM; i < mTitles.size(); i++) {
                if (mViewList.size() < mTitles.size()) {
                    ExtraDataView extraDataView = new ExtraDataView(this, mTitles.get(mViewList.size()));
                    extraDataView.loadData();
                    mViewList.add(extraDataView);
                }
            }
        }

        // The pager and strip are rebuilt only when every title has a view; on a mismatch they
        // keep whatever adapter they had.
        if (mViewList.size() == mTitles.size()) {
            mViewPagerAdapter = new BasicViewPagerAndTabAdapter(mViewList, mTitles);
            mPageVp.setAdapter(mViewPagerAdapter);
            // Restores the previous tab, then reads back the item the pager actually shows, which
            // the highlight below uses.
            mPageVp.setCurrentItem(curPos);
            int curpos = mPageVp.getCurrentItem();
            mTabs.setViewPager(mPageVp);
            mTabs.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), Typeface.NORMAL);
            // Sizes and paddings are given in dp and converted to pixels for this screen.
            mTabs.setTextSize(ScreenUtil.dip2px(DataManageActivity.this, 12));
            mTabs.setTextColor(ContextCompat.getColor(DataManageActivity.this,
                    R.color.light_grey_text_color));
            mTabs.setIndicatorPadding(ScreenUtil.dip2px(DataManageActivity.this,
                    10));
            mTabs.setTabPaddingLeftRight(
                    ScreenUtil.dip2px(DataManageActivity.this, 15));

            // Only the current tab is recoloured here; `onPageSelected` recolours the tabs when
            // the page changes.
            LinearLayout mLinearLayout = (LinearLayout) mTabs.getChildAt(0);
            View localView = mLinearLayout.getChildAt(curpos);
            if (localView instanceof TextView) {
                TextView tabTV = (TextView) localView;
                tabTV.setTextColor(ContextCompat.getColor(DataManageActivity.this,
                        R.color.light_green_text_color));
            }
        }

        // 定位到数据网关页签
        if (getIntent().getIntExtra(Constants.CODE_INTENT, 0) == 1) {
            // A caller that sends `CODE_INTENT` 1 lands on the gateway tab. This runs after the
            // adapter is set, and if no gateway entry was kept, `gatewayTag` keeps its earlier
            // value, which is 0 at first.
            mPageVp.setCurrentItem(gatewayTag);
        }
    }
}
