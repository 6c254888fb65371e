/*
 * Shows a list of patrol history records for the item whose id comes in the intent, filtered by a
 * date. The form of that date depends on a cycle flag. With cycle 1 a month is shown on a calendar
 * and the query uses a day. With cycle 2 a year is shown as a month grid. Otherwise only a year is
 * used. A request callback built in initData parses the reply into mPatrolHistoryInfos and reports
 * start, empty, success or failure to the base class. invalidateViews then fills the list from
 * those rows. The LoadInterface loadData overloads take a chosen date, update the held year, month
 * and header, and then either query again or empty the list.
 */
package com.cyvomex.phone_runze.server.table.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateActivity;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.common.utils.TipUtil;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.compare.dialog.TimeSelectDialog;
import com.cyvomex.phone_runze.compare.inf.LoadInterface;
import com.cyvomex.phone_runze.server.table.adapter.HistoryAdapter;
import com.cyvomex.phone_runze.server.table.adapter.MonthAdapter;
import com.cyvomex.phone_runze.server.table.model.PatrolHistoryInfo;
import com.cyvomex.phone_runze.server.table.view.CalendarView;

import java.util.ArrayList;
import java.util.List;

public class HistoryRecordActivity extends BaseLoadStateActivity implements LoadInterface {

    LinearLayout mActionbarReturnLinear;
    TextView mActionbarTitleTv;
    LinearLayout mChooseDateLinear;
    TextView mDateTv;
    LinearLayout mCalenderLinear;
    CalendarView mCalenderView;
    GridView mMonthsGrid;
    ListView mHistoryRecordLv;

    /**
     * Cycle taken from the intent flag: 1 is the day form, 2 the month form, and any other value
     * the year form. It stays 0 until initView reads the extra, and 0 is also the result when the
     * extra is absent.
     */
    private int mCycle;
    /**
     * Rows from the last reply with code 0. It is null until such a reply arrives, and list item
     * clicks index straight into it.
     */
    private List<PatrolHistoryInfo> mPatrolHistoryInfos;
    private HttpInfo mHistoryHttpInfo;
    private HistoryAdapter mHistoryAdapter;
    /**
     * Twelve month labels, copied into mMonthList in order, so grid position 0 is the first month.
     */
    private String[] monthArray = {"一月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月",
            "十月","十一","十二"};
    private List<String> mMonthList = new ArrayList<>();
    /**
     * year, month and day start from today and are joined with no separator to build the date
     * query parameter. month and day therefore need to come from the formatting helpers in their
     * final text form.
     */
    private String year = CyvoMexUtil.getCurrentYear()+"";
    private String month = "" + CyvoMexUtil.getFormatCurMonth();
    private String day = "" + CyvoMexUtil.getFormatCurDay();
    private MonthAdapter mMonthAdapter;
    /**
     * The date string sent with the last request.
     */
    private String date;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_record);
        loadData();
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.lv_history_record);
    }

    @Override
    public void invalidateViews() {
        // Creates the adapter on the first call and attaches it to the ListView once. Later calls
        // hand the newest list to the same adapter.
        if(mHistoryAdapter == null) {
            mHistoryAdapter = new HistoryAdapter(this,mPatrolHistoryInfos);
            mHistoryRecordLv.setAdapter(mHistoryAdapter);
        } else {
            mHistoryAdapter.notifyDataSetChanged(mPatrolHistoryInfos);
        }
    }

    @Override
    public void initActionBar() {
        // The title is read from the intent. ButterKnife.bind must come before any use of the view
        // fields below, because they are null until it runs.
        String term_name = getIntent().getStringExtra(Constants.NAME_INTENT);
        ButterKnife.bind(this);
        mActionbarReturnLinear.setVisibility(View.VISIBLE);
        mActionbarTitleTv.setText(term_name);
        mActionbarReturnLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        // mCycle is first set here, so code that reads it before initView runs sees 0 and takes
        // the year branch.
        mCycle = getIntent().getIntExtra(Constants.FLAG_INTENT,0);
        if(mCycle == 1) {
            mDateTv.setText(year + "年" + month + "月");
            mCalenderLinear.setVisibility(View.VISIBLE);
            // Month text is parsed to an int for the calendar, so it must be numeric. parseInt
            // accepts a leading zero.
            mCalenderView.loadData(Integer.parseInt(year),Integer.parseInt(month));
        } else if(mCycle == 2) {
            mDateTv.setText(year + "年");
            mMonthsGrid.setVisibility(View.VISIBLE);
            initMonths();
        } else {
            mDateTv.setText(year + "年");
        }
    }

    @Override
    public void initData() {
        mHistoryHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // A code of 0 means success. Any other code marks the load failed and shows the
                // server's message as a toast.
                CodeWrapper wrapper = HttpUtil.dataSwitchList(responseInfo.result,PatrolHistoryInfo.class);
                if (wrapper.getCode() == 0) {
                    mPatrolHistoryInfos = (List) wrapper.getData();
                    // An empty list is reported as empty rather than success, so the base class
                    // can show its empty state instead of the list.
                    if(mPatrolHistoryInfos.size() == 0) {
                        onLoadEmpty();
                    } else {
                        onLoadSuccess();
                    }
                } else {
                    onLoadFailed();
                    ToastUtil.showToast(HistoryRecordActivity.this, wrapper.getResult().getMsg());
                }

            }

            @Override
            public void onFailure(HttpException error, String msg) {
                onLoadFailed();
            }
        });

    }

    @Override
    public void initListener() {
        mChooseDateLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cycle 1 opens the dialog with flag 2. Every other cycle uses flag 1. The flag
                // goes to TimeSelectDialog unchanged.
                if(mCycle == 1) {
                    showTimeDialog(2);
                } else if(mCycle == 2) {
                    showTimeDialog(1);
                } else {
                    showTimeDialog(1);
                }
            }
        });
        mHistoryRecordLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mPatrolHistoryInfos directly, which matches the adapter built
                // from that same list.
                PatrolHistoryInfo patrolHistoryInfo = mPatrolHistoryInfos.get(position);
                TipUtil.toTableDetailActivity(HistoryRecordActivity.this,patrolHistoryInfo);
            }
        });
    }

    @Override
    public void loadData() {
        // Builds the date from the held fields by cycle: year+month+day, year+month, or year
        // alone. It then marks the load as started and requests records for the intent's id with
        // that date.
        if(mCycle == 1) {
            date = year + month + day;
        } else if(mCycle == 2) {
            date = year + month;

        } else {
            date = year;
        }
        onLoadStart();
        HttpUtil.getData(this, "https://service.example/getHistoryPatrolStrategyLog?edpptId="
                + getIntent().getStringExtra(Constants.ID_INTENT) + "&date=" + date, mHistoryHttpInfo);
    }

    private void initMonths() {
        // Appends all twelve labels on every call, so the method relies on running once, and it is
        // called only from initView.
        for(int i = 0; i< monthArray.length;i++) {
            mMonthList.add(monthArray[i]);
        }
        if(mMonthAdapter == null) {
            mMonthAdapter = new MonthAdapter(this, mMonthList, CyvoMexUtil.getCurrentYear());
            mMonthsGrid.setAdapter(mMonthAdapter);
        } else {
            mMonthAdapter.notifyDataSetChanged(mMonthList);
        }
    }
    /**
     * Opens the date picker for the given flag, then presets it to the held year, month and day
     * once it is shown.
     */
    public void showTimeDialog(int flag) {
        TimeSelectDialog timeSelectDialog =
                new TimeSelectDialog(this, R.style.NoTitleDialog,flag);
        timeSelectDialog.show();
        timeSelectDialog.setSelectDate(year,month,day);
    }

    @Override
    public void loadData(String year, String month) {
        this.year = year;
        this.month = month;
        mDateTv.setText(year + "年" + month + "月");
        mCalenderView.loadData(Integer.parseInt(year),Integer.parseInt(month));
        if(year.equals(CyvoMexUtil.getCurrentYear()+"") && month.equals(CyvoMexUtil.getFormatCurMonth())) {
            loadData();
        } else {
            clearHistory();
        }
    }

    /** Empties the shown records; before a first load with rows there may be no list or adapter yet. */
    private void clearHistory() {
        if(mPatrolHistoryInfos != null) {
            mPatrolHistoryInfos.clear();
        }
        if(mHistoryAdapter != null) {
            mHistoryAdapter.notifyDataSetChanged(mPatrolHistoryInfos);
        }
    }

    @Override
    public void loadData(String year, String month, String day) {

    }

    @Override
    public void loadData(String year) {
        this.year = year;
        mDateTv.setText(year + "年");
        if(mCycle == 2) {
            // mMonthAdapter exists only after initMonths, which runs only in cycle 2, the same
            // condition as this branch.
            mMonthAdapter.setYear(year);
            mMonthAdapter.notifyDataSetChanged(mMonthList);
            if(year.equals(CyvoMexUtil.getCurrentYear()+"")) {
                loadData();
            } else {
                clearHistory();
            }
        } else if(mCycle == 3) {
            loadHistoryData(year);
        }
    }

    @Override
    public void loadData(int month, int day, int height) {

    }


    /**
     * Parses t as a number and pads values below 10 with a zero, so 7 becomes 07. It then puts t
     * at the end of the date by cycle: after year and month, after year, or on its own. The
     * request is sent the same way as in loadData().
     */
    public void loadHistoryData(String t) {
        if(Integer.parseInt(t)<10) {
            t = "0" + t;
        }
        if(mCycle == 1) {
            date = year + month + t;
        } else if(mCycle == 2) {
            date = year + t;

        } else {
            date = t;
        }
        onLoadStart();
        HttpUtil.getData(this, "https://service.example/getHistoryPatrolStrategyLog?edpptId="
                + getIntent().getStringExtra(Constants.ID_INTENT) + "&date=" + date, mHistoryHttpInfo);
    }
}
