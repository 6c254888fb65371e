/*
 * Screen for one piece of equipment's inspection table, which shows one column per time slot, one
 * row per inspected item and a last row of operator and time. The start comes from a serialized
 * history entry in the intent. A server query (loadData or loadPatrolData) fills
 * mPatrolDetailInfo, and the load-state base then drives invalidateViews, which builds the title
 * lists and the cell grid for DetailAdapter and adds a footer for shift notes. Column 0 holds the
 * values being entered: the return button stores them locally as a draft, and the save button
 * posts them to the server. Date-picker callbacks from the LoadInterface overloads either fill the
 * shift start or stop text, or query another date, depending on the isWorkingTime flag.
 */
package com.cyvomex.phone_runze.server.table.activity;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.zhouchaoyuan.excelpanel.ExcelPanel;

import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.dao.PatrolDataInfoDao;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateActivity;
import com.cyvomex.phone_runze.common.model.BaseRawInfo;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.compare.dialog.TimeSelectDialog;
import com.cyvomex.phone_runze.compare.inf.LoadInterface;
import com.cyvomex.phone_runze.server.table.adapter.DetailAdapter;
import com.cyvomex.phone_runze.server.table.model.ContentCellInfo;
import com.cyvomex.phone_runze.server.table.model.LeftTitleInfo;
import com.cyvomex.phone_runze.server.table.model.PatrolDetailInfo;
import com.cyvomex.phone_runze.server.table.model.PatrolHistoryInfo;
import com.cyvomex.phone_runze.server.table.model.PostPatrolInputInfo;
import com.cyvomex.phone_runze.server.table.model.PostRunConditionInfo;
import com.cyvomex.phone_runze.server.table.model.TopTitleInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 巡检记录的详细界面，详细显示巡检参数表内容
 */
public class TableDetailActivity extends BaseLoadStateActivity implements LoadInterface {

    /**
     * Assigned by the generated ViewBinder when ButterKnife.bind runs in initActionBar, so these
     * are null before that call.
     */
    LinearLayout mActionbarReturnLinear;
    TextView mActionbarTitleTv;
    TextView mActionbarRightTv;
    ExcelPanel mTableDetailEp;

    /**
     * The grid is mContentCells.get(row).get(column): rows follow mLeftTitles (items, then a null
     * entry for the operator row) and columns follow mTopTitles (time slots).
     */
    private List<TopTitleInfo> mTopTitles;            //上右侧抬头
    private List<LeftTitleInfo> mLeftTitles;          //左侧抬头
    private List<List<ContentCellInfo>> mContentCells;//排列数据
    private DetailAdapter mDetailAdapter;             //排列数据的adapter
    private PatrolHistoryInfo mPatrolHistoryInfo;     //从表格历史传过来的实体
    private PatrolDetailInfo mPatrolDetailInfo;       //计划详情返回的实体
    private TextView mStartTimeTv;                    //上班时间
    private TextView mStopTimeTv;                     //下班时间
    private String mTableId;                          //点检表id
    /**
     * Cycle 1 shows a day with hourly columns, 2 a month with columns labelled by day, and 3 a
     * year with columns labelled by month; other values get empty labels.
     */
    private int mCycle;                               //点检周期
    private int mEdpId;                               //设备id
    private String edpName;                           //设备name
    private int mFrequency;                           //点检频率
    /**
     * Default to today's values; getIntentData overwrites them from the history entry, and the
     * dialog callbacks overwrite them again. isHistory compares them as strings against the same
     * utility values.
     */
    private String year = "" + CyvoMexUtil.getCurrentYear(); //选择的年份
    private String month = "" + CyvoMexUtil.getFormatCurMonth(); //选择的月份
    private String day = "" + CyvoMexUtil.getFormatCurDay();//选择的日期
    /**
     * Built by invalidateViews from year, month and day in the cycle's format; it is the key for
     * the local draft and is also passed to the adapter.
     */
    private String date;                              //时间
    /**
     * Set by the start and stop taps; the next dialog callback reads them to decide whether to
     * fill a text field or query data.
     */
    private boolean isStartTime;                      //判断是否选择的上班时间
    private boolean isWorkingTime;                    //判断是否在选择上下班时间
    private boolean isFirst = true;                   //判断是否是第一次进入

    private HttpInfo mDetailHttpInfo;
    private HttpInfo mPostInputHttpInfo;
    private HttpInfo mPostConditionHttpInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // isHistory depends on fields that getIntentData sets, so getIntentData must already have
        // run (through initActionBar) before this branch is taken.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_table_detail);
        if (isHistory()) {
            // A past period is queried by the entry's own date, and the current period by the
            // query without a date.
            loadPatrolData(String.valueOf(mPatrolHistoryInfo.getDate()));
        } else {
            loadData();
        }
    }

    public void getIntentData() {
        // Assumes the extra is present; every later field comes from this object.
        mPatrolHistoryInfo = (PatrolHistoryInfo) getIntent().getSerializableExtra(Constants.NAME_INTENT);
        mTableId = mPatrolHistoryInfo.getEdpptId();
        mCycle = mPatrolHistoryInfo.getCycle();
        mEdpId = mPatrolHistoryInfo.getEdpId();
        mFrequency = mPatrolHistoryInfo.getFrequency();
        edpName = mPatrolHistoryInfo.getName();

        // The date is stored as a number whose decimal digits are split by position: for cycle 1
        // the first four are the year, the next two the month and the next two the day. A value of
        // 0 keeps today's defaults.
        String dateTemp = String.valueOf(mPatrolHistoryInfo.getDate());
        if (!"0".equals(dateTemp)) {
            if (mCycle == 1) {
                year = dateTemp.substring(0, 4);
                month = dateTemp.substring(4, 6);
                day = dateTemp.substring(6, 8);
            } else if (mCycle == 2) {
                year = dateTemp.substring(0, 4);
                month = dateTemp.substring(4, 6);
            } else if (mCycle == 3) {
                year = dateTemp;
            }
        }
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.ep_table_detail);
    }

    @Override
    public void loadData() {
        onLoadStart();
        // Same query as loadPatrolData but without a date parameter; the success callback on
        // mDetailHttpInfo handles both.
        HttpUtil.getData(this, "https://service.example/getNowEDPointPatrolLog?edpptId=" + mTableId + "&edpId=" + mEdpId, mDetailHttpInfo);
    }


    /**
     * The integer overload is left empty, so int-based callbacks have no effect.
     */
    @Override
    public void loadData(int year, int month, int day) {

    }

    @Override
    public void loadData(String year, String month, String day) {
        // Always stores the picked date, even when it only fills a shift time, so later posts use
        // this date.
        this.year = year;
        this.month = month;
        this.day = day;
        if (isWorkingTime) {
            if (isStartTime) {
                mStartTimeTv.setText(year + "-" + month + "-" + day);
            } else {
                mStopTimeTv.setText(year + "-" + month + "-" + day);
            }
        } else {
            //请求点检数据
            loadPatrolData(year + month + day);
        }
        // Reset so the next pick from the dialog queries data again unless a shift time is tapped
        // first.
        isWorkingTime = false;
    }

    @Override
    public void loadData(String year, String month) {
        this.year = year;
        this.month = month;
        if (isWorkingTime) {
            if (isStartTime) {
                mStartTimeTv.setText(year + "-" + month);
            } else {
                mStopTimeTv.setText(year + "-" + month);
            }
        } else {
            //请求点检数据
            loadPatrolData(year + month);
        }
        isWorkingTime = false;
    }

    @Override
    public void loadData(String year) {
        this.year = year;
        // Unlike the other overloads, this one always queries and never reads isWorkingTime.
        loadPatrolData(year);
    }

    public void loadPatrolData(String queryDate) {
        // queryDate is appended as given, for example year + month for cycle 2.
        onLoadStart();
        HttpUtil.getData(this, "https://service.example/getNowEDPointPatrolLog?edpptId=" + mTableId + "&edpId=" + mEdpId
                + "&date=" + queryDate, mDetailHttpInfo);
    }

    @Override
    public void invalidateViews() {
        // Rebuilt from scratch on every successful load, so a reload does not keep stale rows.
        mTopTitles = new ArrayList<>();
        mLeftTitles = new ArrayList<>();
        mContentCells = new ArrayList<>();

        /**
         * 获取上面横向的时间抬头
         */

        List<PatrolDetailInfo.HourListBean> hourListInfos = mPatrolDetailInfo.getHourList();

        /**
         * 处理只有一个数据录入的情况
         */
        if (hourListInfos.size() > 0 && hourListInfos.size() < 2) {
            // With exactly one column, an extra blank column with hour -1 is appended; it copies
            // each item's name and unit with an empty value. For example, a single column for hour
            // 8 with items A and B gets a second column with empty A and B, titled "".
            PatrolDetailInfo.HourListBean beanTemp = hourListInfos.get(0);
            PatrolDetailInfo.HourListBean bean = new PatrolDetailInfo.HourListBean();
            bean.setHour(-1);
            bean.setModify(0);
            bean.setSuNike("");
            bean.setCreateTime("");
            List<ContentCellInfo> patrols = new ArrayList<>();
            for (int i = 0; i < beanTemp.getPatrol().size(); i++) {
                ContentCellInfo info = beanTemp.getPatrol().get(i);
                ContentCellInfo cellInfo = new ContentCellInfo();
                cellInfo.setValue("");
                cellInfo.setName(info.getName());
                cellInfo.setUnit(info.getUnit());
                patrols.add(cellInfo);
            }
            bean.setPatrol(patrols);
            // This adds to the model's own list, so the extra column stays in mPatrolDetailInfo.
            hourListInfos.add(bean);
        }

        for (int i = 0; i < hourListInfos.size(); i++) {
            int hour = hourListInfos.get(i).getHour();
            String time = "";
            //根据时间周期显示不同时间
            if (mCycle == 1) {
                // For example, hour 8 gives "8:00" in cycle 1 and "8日" in cycle 2. date is
                // rewritten on each pass, but it only depends on the cycle.
                time = hour + ":00";
                date = year + "-" + month + "-" + day;
            } else if (mCycle == 2) {
                time = hour + "日";
                date = year + "-" + month;
            } else if (mCycle == 3) {
                time = hour + "月";
                date = year;
            }
            //补充的空列，显示时间为空
            if (hour == -1) {
                time = "";
            }
            // A modify value of 0 marks a read-only column; any other value marks an editable one
            // in its title.
            if (hourListInfos.get(i).getModify() == 0) {
                mTopTitles.add(new TopTitleInfo(time, false));
            } else {
                mTopTitles.add(new TopTitleInfo(time, true));
            }
        }

        /**
         * 获取所有不同的点检项,作为左侧项目的标题名字
         */
        for (int i = 0; i < hourListInfos.size(); i++) {
            List<ContentCellInfo> patrolList = hourListInfos.get(i).getPatrol();
            for (int j = 0; j < patrolList.size(); j++) {
                ContentCellInfo patrolDataInfo = patrolList.get(j);
                if (patrolDataInfo != null) {
                    if (isContainPatrol(patrolDataInfo.getName()) == false) {//不包含
                        mLeftTitles.add(new LeftTitleInfo(patrolDataInfo.getName(), patrolDataInfo.getUnit()));
                    }
                }
            }
        }


        /**
         * 处理不同小时包含不同的点检项，按左侧标题的顺序重新排列每一列的数据，缺少的项用空数据填充
         */
        for (int i = 0; i < hourListInfos.size(); i++) {
            // Each column's list is rewritten in place: it is copied, cleared, filled with one
            // placeholder per left title, and then each original cell is put at its title's index.
            // An item missing from a column stays as the empty placeholder carrying that column's
            // modify flag.
            int modify = hourListInfos.get(i).getModify();
            List<ContentCellInfo> patrolList = new ArrayList<>();
            patrolList.addAll(hourListInfos.get(i).getPatrol());
            hourListInfos.get(i).getPatrol().clear();
            for (int j = 0; j < mLeftTitles.size(); j++) {
                hourListInfos.get(i).getPatrol().add(new ContentCellInfo("", "", modify));
            }
            for (int k = 0; k < patrolList.size(); k++) {
                ContentCellInfo temp = patrolList.get(k);
                temp.setModify(modify);
                // Every non-null name was added to mLeftTitles above, so its index is found.
                hourListInfos.get(i).getPatrol().set(getPatrolNameIndex(temp.getName()), temp);
            }
        }

        //里面的具体数据
        List<ContentCellInfo> patrolInfos = hourListInfos.get(0).getPatrol();//取值只为获取点检项的长度
        //最后一行是操作人和时间
        mLeftTitles.add(null);
        patrolInfos.add(null);
        //查询本地点检数据
        String curTime = mTopTitles.get(0).getContent();
        List<ContentCellInfo> localPatrols = PatrolDataInfoDao.getInstance().queryByEdpIdAndTime(mEdpId, curTime, date);

        for (int i = 0; i < patrolInfos.size(); i++) {//根据格子长度，创造二维数组(包括最后一行)
            List<ContentCellInfo> listTmp = new ArrayList<>();
            for (int j = 0; j < hourListInfos.size(); j++) {//根据时间维度，填充项目数据
                // Every row but the last takes the reordered cell; the last row gets
                // "nickname/createTime" per column.
                if (i < patrolInfos.size() - 1) {
                    listTmp.add(hourListInfos.get(j).getPatrol().get(i));
                    // In editable columns the value is replaced by the saved draft value of the
                    // same name, or by "" if the draft lacks that item; with no draft the server
                    // value stays.
                    if (hourListInfos.get(j).getModify() != 0) {    //可录入的列，用本地保存的数据替换显示的数据
                        if (localPatrols != null && localPatrols.size() != 0) {    //如果本地加入了数据
                            ContentCellInfo itemInfo = listTmp.get(j);
                            itemInfo.setValue(getPatrolValue(itemInfo.getName(), localPatrols));
                            listTmp.set(j, itemInfo);
                        }
                    }
                } else {
                    listTmp.add(new ContentCellInfo(hourListInfos.get(j).getSuNike() + "/" + hourListInfos.get(j).getCreateTime(), "", 0));
                }
            }
            mContentCells.add(listTmp);
        }

        List<PatrolDetailInfo.ExplainDataBean> runningConditionInfos = mPatrolDetailInfo.getExplainData();
        //用于填充数据
        mDetailAdapter = new DetailAdapter(TableDetailActivity.this, mLeftTitles.size(), mCycle, date);
        //添加尾部视图
        addFootView(runningConditionInfos);
        mTableDetailEp.setAdapter(mDetailAdapter);
        mDetailAdapter.setAllData(mLeftTitles, mTopTitles, mContentCells);

        // The custom toast is shown only after the first successful load, not after reloads.
        if (isFirst) {
            setCustomToast();
            isFirst = false;
        }
    }

    /**
     * 判断是否历史记录
     *
     * @return 是历史记录返回true，否则是false
     */
    private boolean isHistory() {
        // Comparison is by string, so the fields must use the same format as the CyvoMexUtil
        // values. Cycle 1 compares the full date, cycle 2 year and month, cycle 3 the year. Any
        // other cycle is never history.
        if (mCycle == 1) {
            if (!(year + month + day).equals(CyvoMexUtil.getCurrentYear() + CyvoMexUtil.getFormatCurMonth() + CyvoMexUtil.getFormatCurDay())) {
                return true;
            }
        } else if (mCycle == 2) {
            if (!(year + month).equals(CyvoMexUtil.getCurrentYear() + CyvoMexUtil.getFormatCurMonth())) {
                return true;
            }
        } else if (mCycle == 3) {
            if (!year.equals(CyvoMexUtil.getCurrentYear())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Linear search by name; the first match wins, and null entries are skipped.
     */
    private String getPatrolValue(String patrolName, List<ContentCellInfo> localPatrols) {
        for (int i = 0; i < localPatrols.size(); i++) {
            ContentCellInfo info = localPatrols.get(i);
            if (info != null) {
                if (patrolName.equals(info.getName())) {
                    return info.getValue();
                }
            }
        }
        return "";
    }

    /**
     * Null entries, such as the operator-row marker, are skipped.
     */
    private boolean isContainPatrol(String patrolName) {
        for (int i = 0; i < mLeftTitles.size(); i++) {
            LeftTitleInfo info = mLeftTitles.get(i);
            if (info != null) {
                if (patrolName.equals(info.getItemName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns -1 when no title matches.
     */
    private int getPatrolNameIndex(String patrolName) {
        for (int i = 0; i < mLeftTitles.size(); i++) {
            LeftTitleInfo info = mLeftTitles.get(i);
            if (info != null) {
                if (patrolName.equals(info.getItemName())) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public void initActionBar() {
        // Binding must come before the field use below, and getIntentData runs here so that the
        // intent fields are set before onCreate reads them.
        ButterKnife.bind(TableDetailActivity.this);
        getIntentData();

        mActionbarReturnLinear.setVisibility(View.VISIBLE);
        mActionbarTitleTv.setText(edpName + "巡检参数表");
        mActionbarRightTv.setVisibility(View.VISIBLE);
        mActionbarRightTv.setText("保存");

        mActionbarReturnLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //将获取的数据保存在数据库
                if (mLeftTitles != null) {
                    // Replaces the whole draft for this equipment with the current column-0
                    // values, keyed by date and first column title so that invalidateViews finds
                    // them again. If nothing has loaded yet, mLeftTitles is null and the screen
                    // just closes.
                    PatrolDataInfoDao.getInstance().deleteByEdpId(mEdpId);
                    for (int i = 0; i < mLeftTitles.size() - 1; i++) {//mLeftTitles最后一项是操作人行
                        ContentCellInfo patrolDataTmp = mContentCells.get(i).get(0);    //拿到的具体数据
                        patrolDataTmp.setEdpId(mEdpId);
                        patrolDataTmp.setDate(date);
                        patrolDataTmp.setCurTime(mTopTitles.get(0).getContent());
                        PatrolDataInfoDao.getInstance().insertOrUpdate(patrolDataTmp);
                    }
                }
                finish();
            }
        });
    }

    @Override
    public void initData() {
        //请求计划详情
        mDetailHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                CodeWrapper codeWrapper = HttpUtil.dataSwitch(responseInfo.result, PatrolDetailInfo.class);
                if (codeWrapper.getCode() == 0) {
                    mPatrolDetailInfo = (PatrolDetailInfo) codeWrapper.getData();
                    if (mPatrolDetailInfo != null) {
                        onLoadSuccess();
                    } else {
                        onLoadFailed();
                    }
                } else {
                    onLoadFailed();
                    ToastUtil.showToast(TableDetailActivity.this, codeWrapper.getResult().getMsg());
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                onLoadFailed();
            }
        });

        //录入巡检记录
        mPostInputHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                CodeWrapper codeWrapper = HttpUtil.dataSwitch(responseInfo.result, String.class);
                if (codeWrapper.getCode() == 0) {
                    ToastUtil.showToast(TableDetailActivity.this, "保存成功");
                    // After a successful save the local draft is dropped and today's table is
                    // queried again, so the grid shows the server's values.
                    PatrolDataInfoDao.getInstance().deleteByEdpId(mEdpId);
                    loadData();
                } else {
                    ToastUtil.showToast(TableDetailActivity.this, codeWrapper.getResult().getMsg());
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast(TableDetailActivity.this, "保存失败");
            }
        });

        //上传运行情况
        mPostConditionHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                CodeWrapper codeWrapper = HttpUtil.dataSwitch(responseInfo.result, String.class);
                if (codeWrapper.getCode() == 0) {
                    ToastUtil.showToast(TableDetailActivity.this, "运行情况保存成功");
                    // The table is queried again so that the new note appears in the footer list.
                    loadData();
                } else {
                    ToastUtil.showToast(TableDetailActivity.this, codeWrapper.getResult().getMsg());
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast(TableDetailActivity.this, "运行情况保存失败");
            }
        });
    }

    @Override
    public void initView() {

    }

    /**
     * 添加尾部视图
     */
    private void addFootView(List<PatrolDetailInfo.ExplainDataBean> runningConditionInfos) {

        // Built anew on each load; removeAllViews below keeps only one footer in the panel.
        View footView = LayoutInflater.from(this).inflate(R.layout.view_table_foot, null);
        LinearLayout runningConditionLl = (LinearLayout) footView.findViewById(R.id.ll_running_condition);
        LinearLayout inputConditionLl = (LinearLayout) footView.findViewById(R.id.ll_input_condition);
        mStartTimeTv = (TextView) footView.findViewById(R.id.tv_start_time);
        mStopTimeTv = (TextView) footView.findViewById(R.id.tv_stop_time);
        final EditText mRunningConditionEt = (EditText) footView.findViewById(R.id.et_running_condition);
        final TextView mInputWordCountTv = (TextView) footView.findViewById(R.id.tv_input_word_count);
        TextView shiftHandoverTv = (TextView) footView.findViewById(R.id.tv_shift_handover);

        for (int i = 0; i < runningConditionInfos.size(); i++) {
            addRunConditionView(runningConditionInfos.get(i), runningConditionLl);
        }

        // Past periods show existing notes but hide the input area.
        if (isHistory()) {
            inputConditionLl.setVisibility(View.GONE);
        }

        //监听输入框的字数变化
        mRunningConditionEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts characters in the current text, for example "12/200".
                mInputWordCountTv.setText(s.toString().length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //上班时间点击事件
        mStartTimeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cycle 1 picks a time of day into the tapped field; other cycles open the date
                // dialog, and the chosen date comes back through loadData into the start or stop
                // field.
                isStartTime = true;
                isWorkingTime = true;
                if (mCycle == 1) {
                    showTimePickerDialog(v);
                } else if (mCycle == 2) {
                    showTimeDialog(3);
                } else {
                    showTimeDialog(2);
                }
            }
        });

        //下班时间点击事件
        mStopTimeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isStartTime = false;
                isWorkingTime = true;
                if (mCycle == 1) {
                    showTimePickerDialog(v);
                } else if (mCycle == 2) {
                    showTimeDialog(3);
                } else {
                    showTimeDialog(2);
                }
            }
        });

        //交接班的点击按钮
        shiftHandoverTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both times and a non-empty note are required before posting, and the time range
                // is sent as start + "至" + stop.
                if (!TextUtils.isEmpty(mStartTimeTv.getText().toString()) && !TextUtils.isEmpty(mStopTimeTv.getText().toString())) {
                    if (!TextUtils.isEmpty(mRunningConditionEt.getText().toString())) {
                        String time = mStartTimeTv.getText().toString() + "至" + mStopTimeTv.getText().toString();
                        String runningCondition = mRunningConditionEt.getText().toString().toString();
                        postRunCondition(time, runningCondition);
                    } else {
                        ToastUtil.showToast(TableDetailActivity.this, "请先填写运行情况");
                    }
                } else {
                    ToastUtil.showToast(TableDetailActivity.this, "请先选择上班时间");
                }
            }
        });

        LinearLayout mFootLinearLayout = mTableDetailEp.getmFootLinearLayout();
        mFootLinearLayout.removeAllViews();
        mFootLinearLayout.addView(footView);
    }

    /**
     * 显示上下班--时分选择
     */
    private void showTimePickerDialog(View view) {
        // The picker opens at the current time of day in 24-hour mode and writes the formatted
        // result into the tapped view.
        Calendar c = Calendar.getInstance();
        final TextView dateTime = (TextView) view;
        TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                dateTime.setText(CyvoMexUtil.timeFormat(hour, minute));
            }
        }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true);
        timePickerDialog.show();
    }

    /**
     * @param type 日期或月份
     */
    public void showTimeDialog(int type) {
        // The dialog is preset to the currently selected year, month and day.
        TimeSelectDialog dialog = new TimeSelectDialog(this, R.style.NoTitleDialog, type);
        dialog.show();
        dialog.setSelectDate(year, month, day);
    }


    /**
     * Adds one row per saved note: its title (the time range), content and operator nickname.
     */
    private void addRunConditionView(PatrolDetailInfo.ExplainDataBean runningInfo, LinearLayout linearLayout) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_running_condition, null);
        TextView officeHourTv = (TextView) view.findViewById(R.id.tv_office_hour);
        TextView runningConditionTv = (TextView) view.findViewById(R.id.tv_running_condition);
        TextView operatorTv = (TextView) view.findViewById(R.id.tv_operator);

        officeHourTv.setText(runningInfo.getTitle());
        runningConditionTv.setText(runningInfo.getContent());
        operatorTv.setText(runningInfo.getSuNike());

        linearLayout.addView(view);
    }

    @Override
    public void initListener() {
        mActionbarRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repeated taps within CyvoMexUtil's double-click window are ignored.
                if (CyvoMexUtil.isFastDoubleClick()) {
                    return;
                }
                // Saves only when every row's column-0 value is filled.
                if (!isInputFinish()) {
                    ToastUtil.showToast(TableDetailActivity.this, "存在未录入的数据");
                    return;
                }
                postPatrolInput();
            }
        });
    }

    /**
     * Checks column 0 of every row, including the operator row; its "nickname/time" text always
     * contains "/", so it never fails the check.
     */
    public boolean isInputFinish() {
        for (int i = 0; i < mContentCells.size(); i++) {
            ContentCellInfo contentCell = mContentCells.get(i).get(0);
            if (contentCell.getValue() == null || "".equals(contentCell.getValue())) {
                return false;
            }
        }
        return true;
    }

    private void setCustomToast() {
        View view = LayoutInflater.from(this).inflate(R.layout.view_show_toast, null);
        Toast toast = new Toast(this);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER | Gravity.CENTER, 0, 0);
        toast.show();
    }


    private void postRunCondition(String shiftTime, String runningCondition) {
        BaseRawInfo baseRawInfo = new BaseRawInfo();
        baseRawInfo.addHeader();
        PostRunConditionInfo info = new PostRunConditionInfo();
        info.setEdpptId(mTableId);
        info.setEdpId(mEdpId);
        info.setEdpName(edpName);
        // The date is the selected fields joined and parsed as an integer, with the same digit
        // layout that getIntentData splits.
        info.setDate(Integer.parseInt(mCycle == 1 ? year + month + day : mCycle == 2 ? year + month : year));
        info.setTitle(shiftTime);
        info.setContent(runningCondition);
        info.setFrequency(mFrequency);
        info.setCycle(mCycle);
        baseRawInfo.setRequest(info);
        HttpUtil.postData(this, "https://service.example/savePatrolExplainInput?", mPostConditionHttpInfo, HttpUtil.setRequestParams(baseRawInfo));
    }

    private void postPatrolInput() {
        // Column 0 is the one being filled in; the operator row is left out. A column that has an
        // entry time was saved before, so it is modified.
        PatrolDetailInfo.HourListBean column = mPatrolDetailInfo.getHourList().get(0);
        // Sends column 0's cells with their values in left-title order, leaving out the last
        // (operator) row.
        List<ContentCellInfo> patrol = new ArrayList<>();
        for (int i = 0; i < mContentCells.size() - 1; i++) {
            patrol.add(mContentCells.get(i).get(0));
        }
        BaseRawInfo baseRawInfo = new BaseRawInfo();
        baseRawInfo.addHeader();
        PostPatrolInputInfo info = new PostPatrolInputInfo();
        info.setEdpptId(mTableId);
        info.setEdpId(mEdpId);
        info.setEdpName(edpName);
        info.setDate(Integer.parseInt(mCycle == 1 ? year + month + day : mCycle == 2 ? year + month : year));
        // The hour sent is column 0's own hour as the server returned it.
        info.setHour(column.getHour());
        info.setPatrol(patrol);
        info.setFrequency(mFrequency);
        info.setCycle(mCycle);
        baseRawInfo.setRequest(info);
        String url = TextUtils.isEmpty(column.getCreateTime()) ? "https://service.example/savePatrolInput?"
                : "https://service.example/modifyPatrolInput?";
        HttpUtil.postData(this, url, mPostInputHttpInfo, HttpUtil.setRequestParams(baseRawInfo));
    }
}
