/*
 * Shows one energy series for a chosen period as a bar chart above a list of per-date rows,
 * fetched from the relation-table endpoint. Construction fixes code, state, id and group. loadData
 * builds the period label and the request from group and the selected year, month and day. The
 * success callback set up in initData stores the parsed PieStructInfo that invalidateViews later
 * reads to rebuild the chart and refresh the list adapter. A date picked in TimeSelectDialog comes
 * back through the string loadData overloads, which store it and issue a new request.
 */
package com.cyvomex.phone_runze.compare.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyjh.util.ScreenUtil;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateRelativityLayout;
import com.cyvomex.phone_runze.common.constants.HttpConstants;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.compare.adapter.SubStructDetailsAdapter;
import com.cyvomex.phone_runze.compare.dialog.TimeSelectDialog;
import com.cyvomex.phone_runze.compare.inf.LoadInterface;
import com.cyvomex.phone_runze.compare.model.PieStructInfo;
import com.cyvomex.phone_runze.compare.model.SubStructInfo;
import com.cyvomex.phone_runze.index.view.compare.elect.view.WeekBarChartView;

public class SubEnergyStructDetailsView extends BaseLoadStateRelativityLayout implements LoadInterface {

    private HttpInfo mSubStructHttpInfo;
    private ListView mListSubStructTime;

    private WeekBarChartView mWeekBarView;
    private IconFontTextView mImageLeftTimeSelect;
    private LinearLayout mLinearStructTimeSelect;
    private TextView mTextSubStructTime;
    private SubStructDetailsAdapter mSubStructAdapter;

    /**
     * Period type, fixed at construction and sent as dateType: 0 is the whole range with no
     * picker, 1 a day, 2 a month, 3 a year; the AttributeSet constructor leaves it 0.
     */
    private int group = 0;
    private int code;
    private int id;
    private String state;
    private String title;
    private String unit;
    private PieStructInfo mPieStructInfo;


    /**
     * Held as strings because the dialog overloads pass strings in; loadData turns them back into
     * numbers with Integer.valueOf for day and month requests.
     */
    private String year = CyvoMexUtil.getCurrentYear() + "";//初始化当前年（你所选择的年）
    private String month = CyvoMexUtil.getCurrentMonth() + "";//初始化当前月（你所选择的月）
    private String day = CyvoMexUtil.getCurrentDay() + "";//初始化当前日（你所选择的日）
    private TextView mEnergyUnitTv;
    private RelativeLayout mStructDetailsBarView;
    private TextView mMaxValueTv;


    public SubEnergyStructDetailsView(Context context, int code, String state, int id, int group, String title) {
        super(context);
        this.code = code;
        this.state = state;
        this.group = group;
        this.id = id;
        this.title = title;
    }

    public SubEnergyStructDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public View getContentView() {
        // Returns the chart container from the inflated layout, so it is null until initView has
        // run.
        return findViewById(R.id.pie_sub_struct_details);
    }

    @Override
    public void invalidateViews() {
        // Reads the response stored by the success callback, so this may only run after a
        // successful load; the unit feeds both the header label and the chart's max-value text.
        unit = mPieStructInfo.getUnit();
        mEnergyUnitTv.setText("能耗" + unit);
        // In whole-range mode loadData leaves the label empty, so it is filled from the response:
        // with the first entry dated A and the last dated B it reads "A-B年". The size check keeps
        // an empty list from being indexed.
        if (group == 0 && mPieStructInfo.getDatas().size() > 0) {
            mTextSubStructTime.setText(mPieStructInfo.getDatas().get(0).getDate() + "-" + mPieStructInfo.getDatas().get(mPieStructInfo.getDatas().size() - 1).getDate() + "年");
        }
        // A new chart is built on every refresh and the container is emptied first, so only one
        // chart is attached at a time.
        mWeekBarView = new WeekBarChartView(mContext);
        mWeekBarView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(mContext, 146)));
        mWeekBarView.setMaxValue(mMaxValueTv, unit);
        mStructDetailsBarView.removeAllViews();
        mStructDetailsBarView.addView(mWeekBarView);
        mWeekBarView.chartDataSet1(mPieStructInfo.getDatas(), 10);
        // The adapter is built once. Later loads hand it the new list together with the unit,
        // group and currently selected date, so the ListView keeps the same adapter.
        if (mSubStructAdapter == null) {
            mSubStructAdapter = new SubStructDetailsAdapter(mContext, mPieStructInfo
                    .getDatas(), unit, group, year, month, day);
            mListSubStructTime.setAdapter(mSubStructAdapter);
        } else {
            mSubStructAdapter.notifyDataSetChanged(mPieStructInfo.getDatas(), unit, group, year, month, day);
        }

    }

    @Override
    public void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.view_sub_energy_struct, this);

        mListSubStructTime = (ListView) findViewById(R.id.list_sub_struct_time);
        mListSubStructTime.setVisibility(VISIBLE);
        mStructDetailsBarView = (RelativeLayout) findViewById(R.id.pie_sub_struct_details);
        mMaxValueTv = (TextView) findViewById(R.id.tv_max_value);
        mImageLeftTimeSelect = (IconFontTextView) findViewById(R.id.image_left_time_select);
        mLinearStructTimeSelect = (LinearLayout) findViewById(R.id.linear_struct_time_select);
        mTextSubStructTime = (TextView) findViewById(R.id.text_sub_struct_time);

        // These header views are set up once here and not kept: the first column is labelled as
        // time, and the percentage and tip columns are hidden.
        TextView mEnergyNameTv = (TextView) findViewById(R.id.tv_energy_name);
        TextView mPercentageTv = (TextView) findViewById(R.id.tv_percentage);
        TextView mEnergyTipTv = (TextView) findViewById(R.id.tv_energy_tip);
        mEnergyUnitTv = (TextView) findViewById(R.id.tv_energy_unit);

        mMaxValueTv.setVisibility(VISIBLE);
        mEnergyNameTv.setText("时间");
        mPercentageTv.setVisibility(GONE);
        mEnergyTipTv.setVisibility(GONE);

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // Builds the callback that every request from loadData reuses. Code 0 stores the data and
        // reports success, any other code reports empty, and a parse exception or network failure
        // reports failure. As a result, mPieStructInfo keeps its previous value unless a load
        // succeeds.
        mSubStructHttpInfo = new HttpInfo(
                new RequestCallBack<String>() {

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        try {
                            CodeWrapper codeW = HttpUtil.dataSwitch(responseInfo.result, PieStructInfo.class);
                            if (codeW.getCode() == 0) {
                                mPieStructInfo = ((PieStructInfo) codeW.getData());
                                onLoadSuccess();
                            } else {
                                onLoadEmpty();
                            }
                        } catch (Exception e) {
                            onLoadFailed();
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        onLoadFailed();
                    }
                });
    }

    @Override
    public void loadData() {
        String timer = "";
        String date = "";
        if (group == 0) {
            mImageLeftTimeSelect.setVisibility(INVISIBLE);
        } else if (group == 1) {
            timer = year + "年" + month + "月" + day + "日";
            date = CyvoMexUtil.changeFormat(Integer.valueOf(year), Integer.valueOf(month), Integer.valueOf(day));
            // The listener is set again on each load, replacing the old one. The dialog mode runs
            // opposite to group: day view (group 1) opens mode 3 and year view (group 3) opens
            // mode 1. Group 0 sets no listener and sends an empty date.
            mLinearStructTimeSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTimeDialog(3);
                }
            });
        } else if (group == 2) {
            timer = year + "年" + month + "月";
            date = CyvoMexUtil.changeFormat(Integer.valueOf(year), Integer.valueOf(month));
            mLinearStructTimeSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTimeDialog(2);
                }
            });
        } else if (group == 3) {
            timer = year + "年";
            String yearStr = year + "";
            date = yearStr;
            mLinearStructTimeSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTimeDialog(1);
                }
            });
        }
        mTextSubStructTime.setText(timer);
        // Signals loading before the request is sent. The callback built in initData reports the
        // outcome, so initData must have run before this.
        onLoadStart();
        HttpUtil.getData(mContext, HttpConstants.API_RELATION_TABLE_DATA + "type=" + code + "&relation=" + state
                + "&id=" + id + "&dateType=" + group + "&date=" + date, mSubStructHttpInfo);

    }

    @Override
    public void loadData(int year, int month, int day) {

    }

    @Override
    public void loadData(String year, String month, String day) {
        // A day picked in the dialog: all three parts are stored first, because loadData rebuilds
        // both the label and the request from these fields.
        this.year = year;
        this.month = month;
        this.day = day;
        mTextSubStructTime.setText(year + "年" + month + "月" + day + "日");
        loadData();
    }

    @Override
    public void loadData(String year, String month) {
        // A month pick leaves day at its old value, so that value is used again if a day request
        // follows.
        this.year = year;
        this.month = month;
        mTextSubStructTime.setText(year + "年" + month + "月");
        loadData();
    }

    @Override
    public void loadData(String year) {
        this.year = year;
        mTextSubStructTime.setText(year + "年");
        loadData();
    }

    /**
     * The parameter shadows the field and is the dialog mode, not the period type. The view itself
     * is passed in as the dialog's LoadInterface, and the current selection is applied after
     * show().
     */
    public void showTimeDialog(int group) {
        TimeSelectDialog dialog = new TimeSelectDialog(mContext, R.style.NoTitleDialog, this, group);
        dialog.show();
        dialog.setSelectDate(year, month, day);
    }
}
