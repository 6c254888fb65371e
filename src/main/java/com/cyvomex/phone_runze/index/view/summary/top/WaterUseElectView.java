/*
 * Fetches today's water usage summary and renders it into a layout whose ids carry electricity
 * names, setting the water title and icon itself. initData builds the HTTP callback that loadData
 * sends with the session id. A zero response code stores the parsed TodayUreInfo and reports
 * success; any other code, network error or parse exception reports failure and keeps the previous
 * data. invalidateViews then fills the progress ring, the usage amount and unit, the cost, and the
 * monm and yony percentages from that stored record, so it needs initView's lookups and a
 * successful load first.
 */
package com.cyvomex.phone_runze.index.view.summary.top;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateRelativityLayout;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.constants.HttpConstants;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.common.widget.RoundProgressBar;
import com.cyvomex.phone_runze.index.model.TodayUreInfo;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 今日用水概览--上面部分
 */
public class WaterUseElectView extends BaseLoadStateRelativityLayout {

    /**
     * 今日用水数据
     */
    private TodayUreInfo mTodayUreInfo;
    private TextView mUseWaterNumTv;
    private TextView mUseWaterUnitTv;
    private TextView mUseWaterMoneyUnitTv;
    private TextView mUseWaterMoneyTv;
    private TextView mUseWaterMonmTv;
    private TextView mUseWaterYonyTv;
    private ImageView mUseWaterMonmIv;
    private ImageView mUseWaterYonyIv;
    private RoundProgressBar mUseWaterCircleBar;
    /**
     * Created in initData and reused by every loadData call, so initData must run before loadData.
     */
    private HttpInfo mWatTopHttpInfo;

    private ImageView mImageUseTopIcon;
    private TextView mTextUseTopTitle;

    public WaterUseElectView(Context context) {
        super(context);
    }

    public WaterUseElectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public View getContentView() {
        // This container is the view handed to the base class as content.
        return findViewById(R.id.use_elect_top_ll);
    }

    @Override
    public void loadData() {
        HttpUtil.getData(mContext, HttpConstants.API_TODAY_URE_WATER_URL + "sessionId=" + Constants.getSessionId(), mWatTopHttpInfo);
    }

    @Override
    public void initView() {
        // The shared layout is relabelled for water in invalidateViews, which sets the title text
        // and the icon.
        LayoutInflater.from(mContext).inflate(R.layout.view_today_use_elect_layout, this);
        mUseWaterNumTv = (TextView) findViewById(R.id.use_elect_num_tv);
        mUseWaterUnitTv = (TextView) findViewById(R.id.use_elect_unit_tv);
        mUseWaterMoneyTv = (TextView) findViewById(R.id.use_elect_money_tv);
        mUseWaterMoneyUnitTv = (TextView) findViewById(R.id.use_elect_money_unit_tv);
        mUseWaterMonmTv = (TextView) findViewById(R.id.use_elect_monm_tv);
        mUseWaterMonmIv = (ImageView) findViewById(R.id.use_elect_monm_iv);
        mUseWaterYonyTv = (TextView) findViewById(R.id.use_elect_yony_tv);
        mUseWaterYonyIv = (ImageView) findViewById(R.id.use_elect_yony_iv);
        mImageUseTopIcon = (ImageView) findViewById(R.id.image_use_top_icon);
        mTextUseTopTitle = (TextView) findViewById(R.id.text_use_top_title);
        /*圆形进度条*/
        mUseWaterCircleBar = (RoundProgressBar) findViewById(R.id.month_circle_progress_bar);
    }

    @Override
    public void initData() {
        mWatTopHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String arg1) {
                e.printStackTrace();
                // On a network error only the load state is updated; no refresh control is touched
                // here.
                onLoadFailed();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    // dataSwitch parses a single TodayUreInfo object rather than a list, and the
                    // cast below depends on that.
                    CodeWrapper codeInfo = HttpUtil.dataSwitch(responseInfo.result, TodayUreInfo.class);
                    if (codeInfo.getCode() == 0) {
                        // On a nonzero code, the previous data is kept and failure is signalled.
                        mTodayUreInfo = (TodayUreInfo) codeInfo.getData();
                        onLoadSuccess();
                    } else {
                        onLoadFailed();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    onLoadFailed();
                }
            }
        });
    }

    /**
     * mTodayUreInfo is null until the first successful load, so this must only run after one. The
     * cost is rounded half-up to a whole number, so 12.5 shows as 13.
     */
    @Override
    public void invalidateViews() {
        mTextUseTopTitle.setText(mContext.getString(R.string.today_use_water_str));
        /*设置Icon为用水图标*/
        mImageUseTopIcon.setImageResource(R.mipmap.icon_overview_water_today);
        /*对用水数据设置在圆型进度条的显示*/
        mUseWaterCircleBar.setMaxValues((int) mTodayUreInfo.getYtsum());
        // The ring's current value is capped at the ytsum maximum, and both are cast to int. For
        // example, a sum of 1200 with a ytsum of 1000 gives max 1000 and current 1000, while a sum
        // of 800 gives current 800.
        if (mTodayUreInfo.getSum() > mTodayUreInfo.getYtsum()) {
            mUseWaterCircleBar.setCurrentValues((int) mTodayUreInfo.getYtsum());
        } else {
            mUseWaterCircleBar.setCurrentValues((int) mTodayUreInfo.getSum());
        }

        /*设置用水单位及数值*/
        if (mTodayUreInfo.getSum() > 10000) {
            // Above 10000, the amount is divided by 10000 and shown with the alternate unit string
            // and two decimals, so 125000 becomes 12.50. The comparison is strict, so exactly
            // 10000 falls to the branch below.
            DecimalFormat df = new DecimalFormat("#.00");//保留两位小数
            String result = df.format(mTodayUreInfo.getSum() / 10000);
            mUseWaterUnitTv.setText(getResources().getString(R.string.wat_unit_change_str));
            mUseWaterNumTv.setText("" + result);
        } else {
            // At or below 10000, the int cast drops any fractional part before display.
            mUseWaterNumTv.setText("" + (int) mTodayUreInfo.getSum());
            mUseWaterUnitTv.setText(mContext.getString(R.string.water_unit_str));
        }

        /*设置费用数值*/
        mUseWaterMoneyTv.setText("" + new BigDecimal(mTodayUreInfo.getMoney()).setScale(0, BigDecimal.ROUND_HALF_UP));

        /*设置环比数值及其颜色*/
        if (mTodayUreInfo.getMonm() > 0) {
            // Only a strictly positive monm is shown red with the up icon; zero or a negative
            // value goes to the else branch, shown green with the down icon.
            mUseWaterMonmTv.setText((int) mTodayUreInfo.getMonm() + "%");
            mUseWaterMonmTv.setTextColor(getResources().getColor(R.color.red_text_color));
            mUseWaterMonmIv.setImageResource(R.mipmap.icon_overview_up);
        } else {
            // The value is cast before negation, so -12.7 becomes -12 and then 12, shown as 12%;
            // zero shows as 0%.
            mUseWaterMonmTv.setText(-(int) mTodayUreInfo.getMonm() + "%");
            mUseWaterMonmTv.setTextColor(getResources().getColor(R.color.green_text_color));
            mUseWaterMonmIv.setImageResource(R.mipmap.icon_overview_down);
        }
        /*设置同比数值及其颜色*/
        if (mTodayUreInfo.getYony() > 0) {
            // Same sign rule as monm: only a strictly positive yony is shown red with the up icon.
            mUseWaterYonyTv.setText((int) mTodayUreInfo.getYony() + "%");
            mUseWaterYonyTv.setTextColor(getResources().getColor(R.color.red_text_color));
            mUseWaterYonyIv.setImageResource(R.mipmap.icon_overview_up);
        } else {
            // Negating the truncated value prints a negative yony without its minus sign, so -3.4
            // shows as 3%.
            mUseWaterYonyTv.setText(-(int) mTodayUreInfo.getYony() + "%");
            mUseWaterYonyTv.setTextColor(getResources().getColor(R.color.green_text_color));
            mUseWaterYonyIv.setImageResource(R.mipmap.icon_overview_down);
        }
    }

    @Override
    public void initListener() {
    }

}
