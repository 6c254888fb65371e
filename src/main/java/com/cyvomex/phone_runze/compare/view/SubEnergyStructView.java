/*
 * Shows how one energy type's total for a period splits into parts, as a pie chart with a headline
 * total and a list of every part. loadData builds the period label and a capacity-detail request
 * from group, the selected date, an optional children name and, for relation 4, the activity's
 * static level. The callback from initData stores the parsed PieStructInfo. invalidateViews then
 * folds the parts into at most five pie slices, finds the largest part for the list adapter, and
 * rebuilds the chart and list. Date picks from TimeSelectDialog come back through the string
 * loadData overloads.
 */
package com.cyvomex.phone_runze.compare.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.beltato.core.basecontent.helper.HttpInfo;
import com.beltato.core.utils.ScreenUtil;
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
import com.cyvomex.phone_runze.common.widget.ListView4ScrollView;
import com.cyvomex.phone_runze.compare.activity.EnergyStructActivity;
import com.cyvomex.phone_runze.compare.adapter.SubStructAdapter;
import com.cyvomex.phone_runze.compare.dialog.TimeSelectDialog;
import com.cyvomex.phone_runze.compare.inf.LoadInterface;
import com.cyvomex.phone_runze.compare.model.PieStructInfo;
import com.cyvomex.phone_runze.compare.model.SubStructInfo;
import com.cyvomex.phone_runze.message.widget.PieChart02View;

import java.util.ArrayList;
import java.util.List;

public class SubEnergyStructView extends BaseLoadStateRelativityLayout implements LoadInterface {

    private HttpInfo mSubStructHttpInfo;
    private ScrollView mScrollView;
    private ListView4ScrollView mListSubStructTime;

    /**
     * Slice list for the pie, rebuilt on each refresh: the first four parts plus an optional
     * summed fifth entry.
     */
    private List<SubStructInfo> mPieStructInfos = new ArrayList<SubStructInfo>();
    private PieChart02View mPieChart02View;
    private RelativeLayout mPieSubStructDetails;
    private IconFontTextView mImageLeftTimeSelect;
    private TextView mTextPieSubStructValue;
    private TextView mTextPieSubStructDesc;
    private TextView mPieSubUnitTv;
    private LinearLayout mLinearStructTimeSelect;
    private TextView mTextSubStructTime;
    private SubStructAdapter mSubStructAdapter;
    private PieStructInfo mPieStructInfo;
    /**
     * Prefix for the description text, set by loadData: 总, 今日, 本月 or 本年 for groups 0 to 3.
     */
    private String mDateTypeStr;
    private LinearLayout mEnergyTipLinear;
    private TextView mEnergyTipTv;
    private TextView mEnergyUnitTv;

    /**
     * Optional name sent as the children parameter; when it is null the parameter is left out.
     */
    private String children;
    /**
     * Running sum of the parts beyond the fourth. It is reset in invalidateViews so that a refresh
     * starts from zero.
     */
    private int count = 0;
    private int group = 0;
    private int code;
    private String state;

    private String year = CyvoMexUtil.getCurrentYear() + "";//初始化当前年（你所选择的年）
    private String month = CyvoMexUtil.getCurrentMonth() + "";//初始化当前月（你所选择的月）
    private String day = CyvoMexUtil.getCurrentDay() + "";//初始化当前日（你所选择的日）
    private String unit;
    /**
     * Largest single part value across all parts, not just the slices; recomputed on each refresh.
     */
    private float maxValue;

    public SubEnergyStructView(Context context, int code, String state, String name, int group) {
        super(context);
        this.code = code;
        this.state = state;
        this.group = group;
        this.children = name;
    }

    public SubEnergyStructView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.pie_sub_struct_details);
    }

    @Override
    public void invalidateViews() {
        // Relation 3 hides the unit label. state is fixed at construction, so the label stays
        // hidden for this view.
        if ("3".equals(state)) {
            mEnergyUnitTv.setVisibility(GONE);
        }
        mPieStructInfos.clear();
        count = 0;
        unit = mPieStructInfo.getUnit();
        // The description is the period prefix followed by the two characters at index 1 and 2 of
        // sumValName, so that name needs at least three characters. Example: group 2 gives "本月"
        // plus those two characters.
        mTextPieSubStructDesc.setText(mDateTypeStr + mPieStructInfo.getSumValName().substring(1, 3));
        mPieSubUnitTv.setText(unit);
        mEnergyTipTv.setText("能耗" + unit);
        if (mPieStructInfo.getDatas().size() > 0) {
            mEnergyTipLinear.setVisibility(VISIBLE);
        }
        // The first four entries are shown on their own, the rest are summed into a fifth "其他" entry
        for (int i = 0; i < mPieStructInfo.getDatas().size(); i++) {


            // Worked example: parts 5, 4, 3, 2, 1, 6 give slices 5, 4, 3 and 2. At i=4 a new "其他"
            // entry of 1 is added. At i=5 count becomes 7 and the existing fifth entry is set to
            // 7.
            if (i < 4) {
                mPieStructInfos.add(mPieStructInfo.getDatas().get(i));
            } else {
                // The size check tells whether the fifth entry exists yet. It is created once, at
                // the first part past four; after that only its value is replaced.
                if (mPieStructInfos.size() == 4) {
                    count += mPieStructInfo.getDatas().get(i).getVal();
                    SubStructInfo info = new SubStructInfo();
                    info.setVal(count);
                    info.setName("其他");
                    mPieStructInfos.add(info);

                } else {

                    count += mPieStructInfo.getDatas().get(i).getVal();
                    mPieStructInfos.get(4).setVal(count);

                }
            }
        }
        // Only whole-range mode takes the label from the response date, since loadData leaves it
        // empty for group 0.
        if (group == 0) {
            mTextSubStructTime.setText(mPieStructInfo.getDate() + "年");
        }

        // The headline total comes from the response's sumVal, converted through kwhToOther, not
        // from the slices.
        mTextPieSubStructValue.setText(CyvoMexUtil.kwhToOther(mContext, mPieStructInfo.getSumVal()));
        // The container is emptied and a fresh chart is added on each refresh, so charts do not
        // pile up.
        mPieSubStructDetails.removeAllViews();
        mPieChart02View = new PieChart02View(mContext);
        mPieChart02View.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(mContext, 250)));
        mPieSubStructDetails.addView(mPieChart02View);
        mPieChart02View.chartDataSet1(mPieStructInfos, R.color.white_color, (float) 0.9);

        maxValue = 0;
        for (SubStructInfo value : mPieStructInfo.getDatas()) {
            if (value.getVal() > maxValue)
                maxValue = value.getVal();
        }
        // The adapter is created once with the full part list. On later refreshes its max value is
        // set before the new list is passed in.
        if (mSubStructAdapter == null) {
            mSubStructAdapter = new SubStructAdapter(mContext, mPieStructInfo
                    .getDatas(), code, state, maxValue);
            mListSubStructTime.setVisibility(VISIBLE);
            mListSubStructTime.setAdapter(mSubStructAdapter);
        } else {
            mSubStructAdapter.setMaxValue(maxValue);
            mSubStructAdapter.notifyDataSetChanged(mPieStructInfo.getDatas());
        }

    }

    @Override
    public void initView() {

        LayoutInflater.from(mContext).inflate(R.layout.view_sub_energy_struct, this);
        mScrollView = (ScrollView) findViewById(R.id.scroll_sub_energy_struct);

        mListSubStructTime = (ListView4ScrollView) findViewById(R.id.list_sub_struct_time);


        mPieSubStructDetails = (RelativeLayout) findViewById(R.id.pie_sub_struct_details);
        mImageLeftTimeSelect = (IconFontTextView) findViewById(R.id.image_left_time_select);
        mTextPieSubStructValue = (TextView) findViewById(R.id.text_pie_sub_struct_value);
        mTextPieSubStructDesc = (TextView) findViewById(R.id.text_pie_sub_struct_desc);
        mPieSubUnitTv = (TextView) findViewById(R.id.text_pie_sub_unit);
        mLinearStructTimeSelect = (LinearLayout) findViewById(R.id.linear_struct_time_select);
        mTextSubStructTime = (TextView) findViewById(R.id.text_sub_struct_time);
        mEnergyTipLinear = (LinearLayout) findViewById(R.id.ll_energy_consumption_tip);
        mEnergyTipTv = (TextView) findViewById(R.id.tv_energy_tip);
        mEnergyUnitTv = (TextView) findViewById(R.id.tv_energy_unit);


    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // Shared callback for every request. Code 0 stores the data and reports success, another
        // code reports empty, and a parse error or network failure reports failure, leaving the
        // previous mPieStructInfo in place.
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
        String searchCode = "";
        String childrenStr = "";
        String date = "";
        // Each group sets the description prefix, label, date parameter and picker mode. Group 0
        // sends an empty date and hides the picker arrow.
        if (group == 0) {
            mImageLeftTimeSelect.setVisibility(INVISIBLE);
            mDateTypeStr = "总";
        } else if (group == 1) {
            mDateTypeStr = "今日";
            timer = year + "年" + month + "月" + day + "日";
            date = CyvoMexUtil.changeFormat(Integer.valueOf(year), Integer.valueOf(month), Integer.valueOf(day));
            // The picker mode runs opposite to group: day view opens mode 3, month view mode 2 and
            // year view mode 1. The listener is replaced on each load.
            mLinearStructTimeSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTimeDialog(3);
                }
            });
        } else if (group == 2) {
            mDateTypeStr = "本月";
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
            mDateTypeStr = "本年";
            mLinearStructTimeSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTimeDialog(1);
                }
            });
        }
        mTextSubStructTime.setText(timer);
        onLoadStart();
        // Optional parameters are appended only when they apply; when both do, children comes
        // before level.
        if (children != null) {
            childrenStr = "&children=" + children;
        }

        // state must parse as an integer here. For relation 4 the level is read from
        // EnergyStructActivity.level when the request is built, so a later change there takes
        // effect on the next reload.
        if (Integer.valueOf(state) == 4) {
            searchCode = "&level=" + EnergyStructActivity.level;
        }
        HttpUtil.getData(mContext, HttpConstants.API_GET_CAPACITY_DETAIL + "type=" + code + "&relation=" + state
                + "&dateType=" + group + "&date=" + date + childrenStr + searchCode, mSubStructHttpInfo);

    }

    @Override
    public void loadData(int year, int month, int day) {

    }

    @Override
    public void loadData(String year, String month, String day) {
        // A day picked in the dialog: the date is stored first, because loadData builds both the
        // label and the request from these fields.
        this.year = year;
        this.month = month;
        this.day = day;
        mTextSubStructTime.setText(year + "年" + month + "月" + day + "日");
        loadData();
    }

    @Override
    public void loadData(String year, String month) {
        // A month pick keeps the previous day.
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
     * group here is the dialog mode and shadows the field. The dialog receives this view as its
     * LoadInterface and is seeded with the current selection after show().
     */
    public void showTimeDialog(int group) {
        TimeSelectDialog dialog = new TimeSelectDialog(mContext, R.style.NoTitleDialog, this, group);
        dialog.show();
        dialog.setSelectDate(year, month, day);
    }
}
