/*
 * Shows one month of the service project's time settings in a three-page ViewPager whose middle
 * page is the one normally shown. initData sets up two HTTP callbacks, the current year and month,
 * and the three page views. loadData() fetches the first list, which invalidateViews hands to the
 * middle page. Swiping to either side shifts the month by one and asks a page to load that month,
 * and once scrolling stops the pager snaps back to the middle without animation. loadData(type,
 * energyManageId, tacticsId) refreshes the middle page after the owning ProjectTimeView reports a
 * change.
 */
package com.cyvomex.phone_runze.server.projectlist.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateRelativityLayout;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.index.adapter.ViewPagerAdapter;
import com.cyvomex.phone_runze.server.projectlist.activity.ProjectSettingActivity;
import com.cyvomex.phone_runze.server.projectlist.model.EmcTimeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务项目的时序图
 */

public class ProjectTimePageView extends BaseLoadStateRelativityLayout {

    /**
     * These are package-private so ProjectTimePageView$$ViewBinder can assign them; they stay null
     * until initView has bound the layout.
     */
    ImageView ivProjectTimeLeft;
    TextView tvProjectTimeName;
    ImageView ivProjectTimeRight;
    ViewPager viewProjectSelectTimeVp;
    LinearLayout llProjectTime;
    /**
     * Holds the list from the first load, which invalidateViews hands to the middle page; it stays
     * null until a reply with code 0 arrives.
     */
    private List<EmcTimeInfo> mEmcBeforeInfos;
    /**
     * Holds the list from the most recent reload through loadData(type, energyManageId,
     * tacticsId).
     */
    private List<EmcTimeInfo> mEmcAfterInfos;
    /**
     * setData sets this to the page index plus one, so it is 1 or 2; it is sent as the type query
     * parameter and stored as each page's tag.
     */
    private int type;

    //当前时间的年份
    private int year;
    //当前时间的月份
    private int month;
    /**
     * 页面部分
     */
    private List<View> pageViews;

    private boolean mIsChanged = false;//记录vp是否滑动改变
    private boolean mIsUpdate = true;//vp是否更新数据

    /**
     * The owner that receives notifySecondData; it must be set through setProjectTimeView before
     * that call.
     */
    private ProjectTimeView mProjectTimeView;
    private ProjectSettingActivity activity;
    private HttpInfo mProjectHttpInfo;
    private HttpInfo mTimeHttpInfo;

    public ProjectTimePageView(Context context) {
        super(context);
    }

    public ProjectTimePageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        // The layout is inflated with this view as root, so the lookups inside ButterKnife.bind
        // find the header views among its children.
        LayoutInflater.from(mContext).inflate(R.layout.view_project_time_item, this);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        mProjectHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // A reply with code 0 carries the list, and any other code shows the server
                // message instead. An empty list is still stored, but onLoadSuccess is not called
                // for it.
                CodeWrapper wrapper = HttpUtil.dataSwitchList(responseInfo.result, EmcTimeInfo.class);
                if (wrapper.getCode() == 0) {
                    mEmcBeforeInfos = (List<EmcTimeInfo>) wrapper.getData();
                    if (mEmcBeforeInfos.size() != 0) {
                        onLoadSuccess();
                    }
                } else {
                    ToastUtil.showToast(mContext, wrapper.getResult().getMsg());
                }
            }

            // Network failures show a toast.
            @Override
            public void onFailure(HttpException error, String msg) {
                ToastUtil.showToast(mContext, msg);
            }
        });
        // Handles reloads from loadData(type, energyManageId, tacticsId). On success the middle page
        // (index 1) gets the new list.
        mTimeHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                CodeWrapper wrapper = HttpUtil.dataSwitchList(responseInfo.result, EmcTimeInfo.class);
                if (wrapper.getCode() == 0) {
                    mEmcAfterInfos = (List<EmcTimeInfo>) wrapper.getData();
                    ((ProjectTimePageItemView) pageViews.get(1)).setMatchingData(mEmcAfterInfos);
                } else {
                    ToastUtil.showToast(mContext, wrapper.getResult().getMsg());
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                ToastUtil.showToast(mContext, msg);
            }
        });
        // The view starts at the current month; onPageSelected then moves these two fields one
        // month at a time.
        this.year = CyvoMexUtil.getCurrentYear();
        this.month = CyvoMexUtil.getCurrentMonth();
        tvProjectTimeName.setText(year + "年" + month + "月");
        pageViews = new ArrayList<>();
        // Three pages let the user swipe one step either way from the middle. setCurrentItem(1,
        // false) below opens the middle page without animation.
        for (int i = 0; i < 3; i++) {
            addTextView();
        }
        ViewPagerAdapter vpAdapter = new ViewPagerAdapter(pageViews);
        viewProjectSelectTimeVp.setAdapter(vpAdapter);
        viewProjectSelectTimeVp.setCurrentItem(1, false);
    }

    @Override
    public void initListener() {
        //vp滑动监听
        viewProjectSelectTimeVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // mIsUpdate guards against the snap-back. A real swipe sets it to false, so the
                // onPageSelected that setCurrentItem(1, false) triggers after scrolling stops only
                // resets it to true and returns, leaving year and month unchanged.
                mIsChanged = true;
                if (!mIsUpdate) {//判断是否更新
                    mIsUpdate = true;
                    return;
                }
                mIsUpdate = false;
                // Position 2 means the user swiped forward a month, and position 0 means back.
                // Example: going forward from month 12 of year Y gives month 1 of Y+1, and going
                // back from month 1 gives month 12 of Y-1.
                if (position > 1) {
                    if (month < 12) {//当前月份如果没有到12月，则每次+1
                        month = month + 1;
                    } else {//12月份+1，则年、月就从下一年的1月开始
                        year = year + 1;
                        month = 1;
                    }
                } else {
                    if (month > 1) {//当前月份如果大于1月，则每次-1
                        month = month - 1;
                    } else {//1月份-1，则年、月就从上一年的12月开始
                        year = year - 1;
                        month = 12;
                    }
                }
                ((ProjectTimePageItemView) viewProjectSelectTimeVp.getChildAt(0)).onLoadStart();
                ((ProjectTimePageItemView) viewProjectSelectTimeVp.getChildAt(1)).onLoadStart();
                if (viewProjectSelectTimeVp.getChildCount() > 2) {
                    tvProjectTimeName.setText(year + "年" + month + "月");
                    //加载一条新的数据
                    ((ProjectTimePageItemView) viewProjectSelectTimeVp.getChildAt(2)).loadData(year, month);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                //滑动停止才更新
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // Snapping back to page 1 without animation keeps a neighbour on each side, so
                    // the next swipe in either direction is possible again.
                    if (mIsChanged) {
                        mIsChanged = false;
                        //为了不到显示界面，每次都切到第二页显示第三页的数据
                        viewProjectSelectTimeVp.setCurrentItem(1, false);
                    }
                }
            }
        });
    }

    /**
     * 添加一个页面的view
     */
    private void addTextView() {
        // Each page is tagged with the value of type at the moment it is created and gets a
        // reference to this view.
        ProjectTimePageItemView projectTimePageItemView = new ProjectTimePageItemView(mContext);//调用addTextView方法new出来的对象
        projectTimePageItemView.setTag(type);
        projectTimePageItemView.setProjectTimePageView(this);
        pageViews.add(projectTimePageItemView);//每添加一个，增加在末尾。
    }

    public void setData(int type) {
        // Example: index 0 gives type 1, and index 1 gives type 2.
        this.type = type + 1;
    }

    /**
     * 第一次加载数据
     */
    @Override
    public void loadData() {
        // The context must be a ProjectSettingActivity, or this cast throws ClassCastException;
        // the energy-manage id comes from that activity's launch intent.
        activity = (ProjectSettingActivity) mContext;
        String url = "https://api.example/getEMCDateHourSetting" + "?type=" + type + "&energyManageID=" + activity.getIntent().getStringExtra(Constants.ID_INTENT);
        // Any exception from starting the request is only printed, so no callback runs and the
        // view shows no error.
        try {
            HttpUtil.getData(mContext, url, mProjectHttpInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    
    }

    /**
     * 更改数据时回调加载新数据
     *
     * @param type
     * @param energyManageId
     * @param tacticsId
     */
    public void loadData(int type, String energyManageId, String tacticsId) {
        // tacticsId is sent as the _id parameter. The reply goes to mTimeHttpInfo, not to the
        // first-load callback.
        String url = "https://api.example/getEMCDateHourSetting" + "?type=" + type + "&energyManageID=" + energyManageId + "&_id=" + tacticsId;
        // A failure to start the request is handled as in the first load: it is printed and
        // otherwise ignored.
        try {
            HttpUtil.getData(mContext, url, mTimeHttpInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    
    }

    @Override
    public View getContentView() {
        // Returns the root of the inflated layout, which is the same view bound to llProjectTime.
        return findViewById(R.id.ll_project_time);
    }

    @Override
    public void invalidateViews() {
        ((ProjectTimePageItemView) pageViews.get(1)).setEmcTimeInfos(mEmcBeforeInfos, type);
    }

    public void setProjectTimeView(ProjectTimeView projectTimeView) {
        this.mProjectTimeView = projectTimeView;
    }

    /**
     * Forwards a change up to the owning ProjectTimeView, which reloads the matching page;
     * setProjectTimeView must have been called first.
     */
    public void notifySecondData(int type, String tacticsId) {
        mProjectTimeView.notifyData(type, tacticsId);
    }
}
