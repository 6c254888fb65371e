/*
 * Shows production reports for one device as two combined charts with totals, chosen by day, month
 * or year and by a date picker. initView inflates the layout, binds the fields and reads the
 * device id from the Activity intent. initData then builds the shared HTTP callback and the radio
 * list from those bound views, and initListener wires the selector and the date row. Each request
 * passes mDetailHttpInfo to HttpUtil; its success path stores a ProductChartInfo, and
 * invalidateViews draws it. The listeners, the dialog callbacks and the request builder share
 * timeType, date and the remembered year, month and day.
 */
package com.cyvomex.phone_runze.server.puncher.fragment;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.chart.CombinedChartView;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateRelativityLayout;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.compare.dialog.TimeSelectDialog;
import com.cyvomex.phone_runze.compare.inf.LoadInterface;
import com.cyvomex.phone_runze.server.puncher.model.ProductChartInfo;

import java.util.ArrayList;
import java.util.List;

public class ProduceChartView extends BaseLoadStateRelativityLayout implements LoadInterface {
    @Bind(R.id.cb_produce_day)
    RadioButton cbProduceDay;
    @Bind(R.id.cb_produce_month)
    RadioButton cbProduceMonth;
    @Bind(R.id.cb_produce_year)
    RadioButton cbProduceYear;
    @Bind(R.id.text_produce_date)
    TextView textProduceDate;
    @Bind(R.id.rl_product_chart)
    CombinedChartView rlProductChart;
    @Bind(R.id.text_reality_produce_num)
    TextView textRealityProduceNum;
    @Bind(R.id.text_plan_produce_num)
    TextView textPlanProduceNum;
    @Bind(R.id.rl_qualified_chart)
    CombinedChartView rlQualifiedChart;
    @Bind(R.id.text_reality_produce_num_2)
    TextView textRealityProduceNum2;
    @Bind(R.id.text_qualified_produce_num)
    TextView textQualifiedProduceNum;
    @Bind(R.id.text_percent_produce)
    TextView textPercentProduce;
    @Bind(R.id.linear_row_product)
    LinearLayout linearRowProduct;
    @Bind(R.id.parent)
    ScrollView parent;
    @Bind(R.id.rg_product_check)
    RadioGroup rgProductCheck;
    @Bind(R.id.ll_choose_date)
    LinearLayout mChooseDateLinear;
    @Bind(R.id.ll_chart_1)
    LinearLayout llChart1;
    @Bind(R.id.ll_chart_2)
    LinearLayout llChart2;
    /**
     * One callback holder is reused by every request; it stays null until initData runs, so
     * loading before then passes null to HttpUtil.
     */
    HttpInfo mDetailHttpInfo;
    private int timeType = 1;//时间类型，1：天。2：月；3：年
    /**
     * Device id sent as epeId; initView sets it from the intent extra, and it is 0 when the extra
     * is absent.
     */
    private int epeId;
    /**
     * Numeric form of the selected period, built by joining the year, month and day strings as
     * text and then parsing the result.
     */
    private int date;
    List<RadioButton> mButtons;//冲床Radio
    private ProductChartInfo mProductChartInfo;//产量实体类
    //时间选择弹框的年、月、日
    private String year = "" + CyvoMexUtil.getCurrentYear();
    private String month = "" + CyvoMexUtil.getFormatCurMonth();
    private String day = "" + CyvoMexUtil.getFormatCurDay();

    public ProduceChartView(Context context) {
        super(context);
    }

    public ProduceChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void loadData() {
        // Marks the load as started; exceptions while building or sending the request are only
        // printed, so the failed state is never shown for them.
        onLoadStart();
        // Resets to a day query for today, without touching the radio selection, the date label or
        // the remembered year, month and day.
        timeType = 1;
        date = Integer.valueOf(CyvoMexUtil.getCurrentYear() + CyvoMexUtil.getFormatCurMonth() + CyvoMexUtil.getFormatCurDay());
        try {
            String stringUrl = "https://service.example/getEdProductionEquipmentDateReport?epeId=" + epeId + "&timeType=" + timeType + "&date=" + date;
            HttpUtil.getData(mContext, stringUrl, mDetailHttpInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.parent);
    }

    @Override
    public void initData() {
        mDetailHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> o) {
                try {
                    CodeWrapper wrapper = HttpUtil.dataSwitch(o.result, ProductChartInfo.class);
                    // Any other code keeps the previous mProductChartInfo and shows the failed
                    // state, as a parse exception does.
                    if (wrapper.getCode() == 0) {
                        // The info is stored before onLoadSuccess, so whatever that call triggers
                        // reads the new data.
                        mProductChartInfo = (ProductChartInfo) wrapper.getData();
                        onLoadSuccess();//加载成功
                    } else {
                        onLoadFailed();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    onLoadFailed();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Transport failures show the failed state and keep the previous info.
                onLoadFailed();
            }
        });
        // Filled from the bound buttons in day, month, year order, so binding must already have
        // run, otherwise the list holds nulls.
        mButtons = new ArrayList<>();
        mButtons.add(cbProduceDay);
        mButtons.add(cbProduceMonth);
        mButtons.add(cbProduceYear);
    }

    /**
     * Paints the given button white and every other listed button in the deep text color. Matching
     * is by reference, so a button outside the list leaves all three in the deep color.
     */
    public void setRadioState(RadioButton button) {
        for (int i = 0; i < mButtons.size(); i++) {
            if (mButtons.get(i) == button) {
                mButtons.get(i).setTextColor(ContextCompat.getColor(mContext, R.color.white_color));
            } else {
                mButtons.get(i).setTextColor(ContextCompat.getColor(mContext, R.color.deep_text_color));
            }
        }
    }

    @Override
    public void initListener() {
        rgProductCheck.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each branch sets timeType before calling loadData, because the request reads
                // that field. Each query uses the current date, not the date picked earlier.
                if (checkedId == R.id.cb_produce_day) {
                    setRadioState(cbProduceDay);
                    timeType = 1;
                    loadData(CyvoMexUtil.getCurrentYear() + "", CyvoMexUtil.getFormatCurMonth(), CyvoMexUtil.getFormatCurDay());
                } else if (checkedId == R.id.cb_produce_month) {
                    setRadioState(cbProduceMonth);
                    timeType = 2;
                    loadData(CyvoMexUtil.getCurrentYear() + "", CyvoMexUtil.getFormatCurMonth());
                } else if (checkedId == R.id.cb_produce_year) {
                    setRadioState(cbProduceYear);
                    timeType = 3;
                    loadData(CyvoMexUtil.getCurrentYear() + "");
                }
            }
        });
        mChooseDateLinear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog mode runs opposite to timeType: day opens mode 3, month mode 2, year
                // mode 1.
                if (timeType == 1) {//天
                    showTimeDialog(3);
                } else if (timeType == 2) {//月
                    showTimeDialog(2);
                } else if (timeType == 3) {//年
                    showTimeDialog(1);
                }
            }
        });
    }

    public void showTimeDialog(int timeType) {
        TimeSelectDialog dialog = new TimeSelectDialog(mContext, R.style.NoTitleDialog, this, timeType);
        dialog.show();
        // Presets the dialog with the remembered year, month and day after showing it.
        dialog.setSelectDate(year, month, day);
    }

    @Override
    public void initView() {
        // Inflation must come before bind, because the required views are looked up among the
        // inflated children.
        LayoutInflater.from(mContext).inflate(R.layout.view_produce_chart, this);
        ButterKnife.bind(this);
        // A context that is not an Activity throws ClassCastException here.
        epeId = ((Activity) mContext).getIntent().getIntExtra(Constants.ID_INTENT, 0);
        textProduceDate.setText(CyvoMexUtil.getCurrentYear() + "-" + CyvoMexUtil.getFormatCurMonth() + "-" + CyvoMexUtil.getFormatCurDay());
    }

    @Override
    public void invalidateViews() {
        // Needs a stored ProductChartInfo. The first chart pairs row data with actual data, and
        // the second pairs actual data with qualified data.
        rlProductChart.setData(mProductChartInfo.getRowData(), mProductChartInfo.getActualData(), R.color.device_stop_color, R.color.setting_yellow_color);
        rlQualifiedChart.setData(mProductChartInfo.getActualData(), mProductChartInfo.getQualifiedData(), R.color.device_stop_color, R.color.setting_steam_blue);
        textRealityProduceNum.setText(mProductChartInfo.getSumActual() + "");
        textPlanProduceNum.setText(mProductChartInfo.getSumRow() + "");
        textRealityProduceNum2.setText(CyvoMexUtil.kwhToOther(mContext, mProductChartInfo.getSumActual()));
        textQualifiedProduceNum.setText(CyvoMexUtil.kwhToOther(mContext, mProductChartInfo.getSumQualified()));
        textPercentProduce.setText(mProductChartInfo.getQualifiedRate() + "");
    }

    @Override
    public void loadData(String year, String month, String day) {
        this.year = year;
        this.month = month;
        this.day = day;
        textProduceDate.setText(year + "-" + month + "-" + day);
        date = Integer.valueOf(year + month + day);
        loadData(timeType, date);
    }

    @Override
    public void loadData(int year, int month, int day) {

    }

    @Override
    public void loadData(String year, String month) {
        this.year = year;
        this.month = month;
        textProduceDate.setText(year + "-" + month);
        date = Integer.valueOf(year + month);
        loadData(timeType, date);
    }

    @Override
    public void loadData(String year) {
        this.year = year;
        textProduceDate.setText(year);
        date = Integer.valueOf(year);
        loadData(timeType, date);
    }

    /**
     * Request builder shared by the selector and dialog paths; unlike loadData() it does not call
     * onLoadStart first.
     */
    public void loadData(int timeType, int date) {
        try {
            String stringUrl = "https://service.example/getEdProductionEquipmentDateReport?epeId=" + epeId + "&timeType=" + timeType + "&date=" + date;
            HttpUtil.getData(mContext, stringUrl, mDetailHttpInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
