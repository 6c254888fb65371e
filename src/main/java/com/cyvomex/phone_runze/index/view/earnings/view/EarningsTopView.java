/*
 * Loads one earnings summary and shows its total, today's and this month's amounts in three text
 * fields. initView inflates the layout and finds the fields. initData builds the single HttpInfo
 * callback used by both loadData overloads. That callback stores the parsed EarnTopInfo and
 * reports success or failure to the base layout, and invalidateViews writes the stored values into
 * the text fields. The project-specific overload also sets the description line to 总投资额.
 */
package com.cyvomex.phone_runze.index.view.earnings.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.HttpConstants;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateRelativityLayout;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.index.view.earnings.model.EarnTopInfo;

/**
 * 我的收益页面的顶部控件
 */
public class EarningsTopView extends BaseLoadStateRelativityLayout {

    /**
     * 总收益
     */
    private TextView mEarningsTopAllTv;

    /**
     * 今日利益
     */
    private TextView mEarningsTopTodayTv;

    /**
     * 本月收益
     */
    private TextView mEarningsTopMonthTv;

    /**
     * 第三行文字描述
     */
    private TextView mEarningsTopDescTv;

    /**
     * The last parsed summary; invalidateViews reads all three displayed values from it, so it has
     * to be set before that runs.
     */
    private EarnTopInfo mEarmTopInfo;

    /**
     * Shared callback for both load overloads; it is built in initData.
     */
    private HttpInfo mEarnTopHttpInfo;

    public EarningsTopView(Context context) {
        super(context);
        // Starts loading at once. The AttributeSet constructor below does not, so a view inflated
        // from XML waits until a loadData overload is called.
        loadData();
    }

    public EarningsTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.earnings_top_rl);
    }

    @Override
    public void invalidateViews() {
        // Total and month are shown as bare float text, while today gets a ￥ prefix; for example,
        // today = 12.5f is shown as ￥12.5.
        mEarningsTopAllTv.setText(mEarmTopInfo.getAll() + "");
        mEarningsTopTodayTv.setText("￥" + mEarmTopInfo.getToday());
        mEarningsTopMonthTv.setText(mEarmTopInfo.getMonth() + "");
    }

    @Override
    public void initView() {
        // Inflates the layout directly into this view, so the findViewById calls below search its
        // children.
        LayoutInflater.from(mContext).inflate(R.layout.view_earnings_top_layout, this);

        mEarningsTopAllTv = (TextView) findViewById(R.id.earnings_top_all_tv);
        mEarningsTopTodayTv = (TextView) findViewById(R.id.earnings_top_today_tv);
        mEarningsTopMonthTv = (TextView) findViewById(R.id.earnings_top_month_tv);
        mEarningsTopDescTv = (TextView) findViewById(R.id.earnings_top_desc_tv);
    }

    @Override
    public void initData() {
        mEarnTopHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    // dataSwitch turns the raw response into a code plus an EarnTopInfo. A parse
                    // error lands in the catch below and is reported as a failure.
                    CodeWrapper<EarnTopInfo> mCodeWrapper = HttpUtil.dataSwitch(responseInfo.result, EarnTopInfo.class);
                    // Only code 0 with non-null data reaches onLoadSuccess. Any other code, or
                    // null data, is reported as a load failure.
                    if (mCodeWrapper.getCode() == 0) {
                        mEarmTopInfo = mCodeWrapper.getData();
                        if (mEarmTopInfo != null) {
                            onLoadSuccess();
                            // Returning here is what keeps the onLoadFailed call below for the
                            // non-zero code and null data cases only.
                            return;
                        }
                    }
                    onLoadFailed();
                } catch (Exception e) {
                    e.printStackTrace();
                    onLoadFailed();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Network errors are reported to the base layout as a load failure, the same as a
                // bad code or missing data.
                e.printStackTrace();
                onLoadFailed();
            }
        });
    }

    @Override
    public void loadData() {
        onLoadStart();
        // Requests the summary URL as it is, with no query parameter.
        HttpUtil.getData(mContext, HttpConstants.API_MY_EARNINGS_URL, mEarnTopHttpInfo);
    }

    /**
     * Starts a load of the project's (by its id) earnings and sets the description line to
     * the fixed text 总投资额.
     */
    public void loadData(String energyManageID){
        onLoadStart();
        // Appends energyManageID=<id> straight onto the base URL constant; no separator is added
        // here.
        HttpUtil.getData(mContext, HttpConstants.API_MY_EARNINGS_URL + "energyManageID=" + energyManageID, mEarnTopHttpInfo);
        // The description changes as soon as the request starts, not when it succeeds. It is never
        // reset, so it stays for later loads.
        mEarningsTopDescTv.setText("总投资额");
    }

    @Override
    public void initListener() {

    }
}
