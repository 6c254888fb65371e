/*
 * Shows one month as a calendar grid where the user picks dates for one side of a comparison: type
 * 1 for the earlier period, any other value for the later one. setEmcTimeInfos supplies strategies
 * and type, and loadData builds day cells, sizes the grid and marks strategy dates. Tapping a
 * strategy date toggles it and narrows selectable dates to strategies containing it, filling
 * ProjectTacticsView. Tapping a later free date toggles it once devices and a compare time are
 * set. After each tap this side's lists go to ProjectSettingActivity.
 */
package com.cyvomex.phone_runze.server.projectlist.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cyjh.util.ScreenUtil;
import com.cyjh.util.ToastUtil;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateRelativityLayout;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.server.copying.model.ExcerptionTimeInfo;
import com.cyvomex.phone_runze.server.projectlist.SettingInterface;
import com.cyvomex.phone_runze.server.projectlist.activity.ProjectSettingActivity;
import com.cyvomex.phone_runze.server.projectlist.adapter.ProjectCalendarAdapter;
import com.cyvomex.phone_runze.server.projectlist.model.EmcTimeInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProjectTimePageItemView extends BaseLoadStateRelativityLayout {

    private GridView                     mGridMeterCalendar;//界面
    private ProjectCalendarAdapter       mCalendarAdapter;//数据
    /**
     * These default to the current month, and setEmcTimeInfos reloads whatever month they hold.
     */
    private int                          year          = CyvoMexUtil.getCurrentYear();//年
    private int                          month         = CyvoMexUtil.getCurrentMonth();//月
    private List<ExcerptionTimeInfo>     mExcerptionDateInfos = new ArrayList<>();//日历显示数据
    /**
     * Day numbers for each grid cell from CyvoMexUtil.getCalDate, with 0 in cells that hold no
     * date. setData reads index 35, so the list needs at least 36 entries.
     */
    private List<Integer>                days;
    private List<EmcTimeInfo>            emcBeforeInfos = new ArrayList<>();//接收的数据
    private List<EmcTimeInfo>            emcAfterInfos  = new ArrayList<>();//选中的数据
    private List<String>                 sDateList      = new ArrayList<>();//选中的数据
    private List<String>                 eDateList      = new ArrayList<>();//选中的数据
    private List<String>                 sChoiceDate    = new ArrayList<>();//选中的日期
    private List<String>                 eChoiceDate    = new ArrayList<>();//选中的日期
    /**
     * showDates holds every date code of the received strategies. optionalDates starts as the same
     * set and is narrowed to the matched strategies after a pick.
     */
    private List<Integer>                showDates      = new ArrayList<>();//选项日期
    private List<Integer>                optionalDates  = new ArrayList<>();//全部可以选中的日期
    private LinearLayout                 mLlCalendarRefresh;
    private SettingInterface mSetIntf;    //项目设置接口
    private ProjectSettingActivity       mActivity;
    private int                          type;//1为前时间，其他为后时间
    private ProjectTimePageView mProjectTimePageView;//界面

    public ProjectTimePageItemView(Context context) {
        super(context);
    }

    public ProjectTimePageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.grid_meter_calendar);
    }

    @Override
    public void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.view_meter_calendar_layout, this);
        mGridMeterCalendar = (GridView) findViewById(R.id.grid_meter_calendar);
        mLlCalendarRefresh = (LinearLayout) findViewById(R.id.ll_calendar_refresh);
    }

    @Override
    public void initData() {
        // Both fields point to the host activity, so this view works only inside
        // ProjectSettingActivity; any other context makes these casts throw ClassCastException.
        mActivity = (ProjectSettingActivity) mContext;
        mSetIntf = (ProjectSettingActivity) mContext;
    }

    @Override
    public void invalidateViews() {
    }

    @Override
    public void loadData() {
    }

    public void setProjectTimePageView(ProjectTimePageView mProjectTimePageView) {
        this.mProjectTimePageView = mProjectTimePageView;
    }

    @Override
    public void initListener() {
        mGridMeterCalendar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // calCode is compared with strategy dates and with getCal of today, so the adapter
                // must encode it the same yyyyMMdd way.
                int calCode = mCalendarAdapter.getCal(mExcerptionDateInfos.get(position).getDate());//获取点击日期
                if (optionalDates.contains(calCode)) {//可选全部显示
                    if (mExcerptionDateInfos.get(position).isCheck()) {//判断是否在选择项中
                        if (type == 1) {//判断是几选
                            sChoiceDate.remove(calCode + "");
                        } else {
                            eChoiceDate.remove(calCode + "");
                        }
                        mExcerptionDateInfos.get(position).setCheck(false);
                    } else {
                        if (type == 1) {//判断是几选
                            sChoiceDate.add(calCode + "");
                        } else {
                            eChoiceDate.add(calCode + "");
                        }
                        mExcerptionDateInfos.get(position).setCheck(true);
                    }

                    if ((sChoiceDate.size() == 0 && type == 1) || (eChoiceDate.size() == 0 && type == 2)) {//判断是不是全部取消了，如果取消了还原数据
                        initMatchData();
                    } else {
                        setCheckTactics(calCode);
                    }
                } else if (calCode <= getCal(CyvoMexUtil.getCurrentYear(), CyvoMexUtil.getCurrentMonth(), CyvoMexUtil.getCurrentDay())) {
                    ToastUtil.showToast(mContext, "此日期不可以选!");
                } else if (checkSelectDevice()) {
                    if (mExcerptionDateInfos.get(position).isCheck()) {//判断是不是选中项，选中项为true
                        if (type == 1) {//判断前后时间，1为前
                            sDateList.remove("" + calCode);
                        } else {
                            eDateList.remove("" + calCode);
                        }
                        mExcerptionDateInfos.get(position).setCheck(false);//设置选中项为false
                    } else {
                        if (type == 1) {
                            sDateList.add(calCode + "");
                        } else {
                            eDateList.add(calCode + "");
                        }
                        mExcerptionDateInfos.get(position).setCheck(true);//设置选中项为true
                    }
                    mCalendarAdapter.notifyDataSetChanged(mExcerptionDateInfos);//刷新数据
                } else {
                    ToastUtil.showToast(mContext, "请先选择对比时间和运行设备！");
                }
                // Runs after every tap, including refused ones, so the activity is updated with
                // this side's current lists each time.
                setUpdateData();
            }
        });
    }

    /**
     * Type 1 writes the earlier-side lists, and any other type writes the later-side ones.
     */
    public void setUpdateData() {
        if (type == 1) {
            mActivity.setsDateList(sDateList);
            mActivity.setsChoiceDate(sChoiceDate);
        } else {
            mActivity.seteDateList(eDateList);
            mActivity.seteChoiceDate(eChoiceDate);
        }
    }

    private boolean checkSelectDevice() {//判断是否选择了运行设备和 比较时间
        if ("未设置".equals(mActivity.getViewProjectTactics().getTvProjectRunDevices().getText().toString()) || "未设置".equals(mActivity.getViewProjectTactics().getTvProjectCompareTime().getText().toString())) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Concatenates the year with a two-digit month and day, so month 3, day 5 of year y yield
     * y*10000 + 305. A day of 0 gives a code ending in 00, which matches no real date.
     */
    public int getCal(int year, int month, int day) {
        String years, months, days;
        years = year + "";
        months = month < 10 ? "0" + month : "" + month;
        days = day < 10 ? "0" + day : "" + day;
        return Integer.valueOf(years + months + days);
    }

    /**
     * The row count goes to the activity through loadHeightNum and sets the container height to
     * rows*64+96 dp: 6 rows give 480 dp and 5 rows give 416.
     */
    public void setData() {
        int rowsCount;
        if (days.get(35) != 0) {//第36格有日期时显示6行，否则显示5行
            rowsCount = 6;
        } else {
            rowsCount = 5;
        }
        mSetIntf.loadHeightNum(rowsCount);
        RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(mContext, rowsCount * 64 + 96));
        mLlCalendarRefresh.setLayoutParams(layout);
    }

    public void loadData(int year, int month) {
        this.year = year;
        this.month = month;
        // The adapter is told the new month before the cells are rebuilt. On the first load it
        // does not exist yet, so changeData creates it with this year and month.
        if (mCalendarAdapter != null) {
            mCalendarAdapter.setDate(year, month);
        }
        String monthPar = month < 10 ? "0" + month : "" + month;
        Date date = null;
        try {
            // Parses only the year and month, giving the first of that month as the base for the
            // cell list. A parse failure is logged and leaves date null.
            date = new SimpleDateFormat("yyyy-MM").parse(year + "-" + monthPar);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        days = CyvoMexUtil.getCalDate(date);
        setData();
        changeData();
    }

    private void changeData() {//数据设置方法
        setCheckData();
        if (mCalendarAdapter == null) {
            mCalendarAdapter = new ProjectCalendarAdapter(mContext, this, mExcerptionDateInfos, year, month);
            mGridMeterCalendar.setAdapter(mCalendarAdapter);
        } else {
            mCalendarAdapter.notifyDataSetChanged(mExcerptionDateInfos);
        }
    }

    /**
     * Cells are rebuilt from scratch on each load, so check and optional flags from an earlier
     * month are dropped, and optionalDates goes back to all strategy dates.
     */
    private void setCheckData() {
        mExcerptionDateInfos.clear();
        optionalDates.clear();
        showDates.clear();
        for (EmcTimeInfo emcTimeInfo : emcBeforeInfos) {
            showDates.addAll(emcTimeInfo.getDateList());
            optionalDates.addAll(emcTimeInfo.getDateList());
        }
        for (int i = 0; i < days.size(); i++) {
            ExcerptionTimeInfo excerptionTimeInfo = new ExcerptionTimeInfo();
            excerptionTimeInfo.setDate(days.get(i));
            if (showDates.contains(getCal(year, month, excerptionTimeInfo.getDate()))) {
                excerptionTimeInfo.setBefore(true);
            }
            mExcerptionDateInfos.add(excerptionTimeInfo);
        }
    }

    /**
     * Runs when the last strategy pick is cancelled. Every strategy date becomes selectable again,
     * the optional flags are cleared and ProjectTacticsView returns to its unset text.
     */
    private void initMatchData() {//还原可选日期
        optionalDates.addAll(showDates);
        for (int i = 0; i < days.size(); i++) {
            mExcerptionDateInfos.get(i).setOptional(false);
        }
        mCalendarAdapter.notifyDataSetChanged(mExcerptionDateInfos);
        mActivity.getViewProjectTactics().initDevices();
    }

    /**
     * Cells whose code belongs to a matched strategy are flagged optional and all others are
     * cleared, so the grid shows which dates share the picked strategy.
     */
    public void setMatchingData(List<EmcTimeInfo> emcTimeInfoList) {//根据匹配的策略设置可选日期
        optionalDates.clear();
        for (EmcTimeInfo emcTimeInfo : emcTimeInfoList) {
            optionalDates.addAll(emcTimeInfo.getDateList());
        }
        for (int i = 0; i < days.size(); i++) {//重新设置可选日期
            if (optionalDates.contains(getCal(year, month, mExcerptionDateInfos.get(i).getDate()))) {
                mExcerptionDateInfos.get(i).setOptional(true);
            } else {
                mExcerptionDateInfos.get(i).setOptional(false);
            }
        }
        mCalendarAdapter.notifyDataSetChanged(mExcerptionDateInfos);
    }

    /**
     * Replaces the strategy list and reloads the month now shown. type must be set first, because
     * later taps and setUpdateData read it.
     */
    public void setEmcTimeInfos(List<EmcTimeInfo> emcTimeInfos, int type) {//设置原始数据
        this.type = type;
        emcBeforeInfos = emcTimeInfos;
        loadData(year, month);
    }

    /**
     * Keeps every strategy whose dates contain calCode. With several matches the last one sets
     * both the tactics view and headTacticsId, and with none the id stays empty.
     * setProjectTimePageView must have been called first.
     */
    public void setCheckTactics(int calCode) {
        String headTacticsId = "";
        emcAfterInfos.clear();
        for (EmcTimeInfo emcTimeInfo : emcBeforeInfos) {
            if (emcTimeInfo.getDateList().contains(calCode)) {
                headTacticsId = emcTimeInfo.get_id();
                mActivity.getViewProjectTactics().setData(emcTimeInfo);
                emcAfterInfos.add(emcTimeInfo);
            }
        }
        setMatchingData(emcAfterInfos);
        mProjectTimePageView.notifySecondData(type, headTacticsId);
    }
}
