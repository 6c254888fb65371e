/*
 * Loads the lease settlement frequencies currently in force from the server and shows them as
 * text, lets the user pick new ones, and posts the change. `loadData` sends a GET through
 * `mInitHttpInfo`. On code 0 its callback keeps the first returned `FrequencyInfo` and signals
 * load success, and `invalidateViews` copies its ids into both the working and the initial fields.
 * Tapping a row opens `ClassifySelectActivity`, and `onActivityResult` writes the chosen text and
 * id back. `saveFrequency` posts only when a working id differs from its initial value, and the
 * save callback finishes the screen on code 0.
 */
package com.cyvomex.phone_runze.data.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateActivity;
import com.cyvomex.phone_runze.common.model.BaseRawInfo;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.data.dialog.HintOutDialog;
import com.cyvomex.phone_runze.data.model.FrequencyInfo;

import java.util.List;

public class SetLeaseActivity extends com.cyvomex.phone_runze.common.loadstate.BaseLoadStateActivity {
    //显示文本
    private TextView mTvRentAccountDay;
    private TextView mTvUtilityDay;
    //按钮
    private LinearLayout mLinearRentAccountDay;
    private LinearLayout mLinearUtilityDay;
    //默认频率类
    private FrequencyInfo mFrequencyInfo;
    //请求
    private HttpInfo mInitHttpInfo;
    private HttpInfo mFrequencyHttpInfo;
    //是否更新
    private boolean isUpdate;
    //返回的值
    private int mRentAccountId;
    private int mUtilityId;
    //原有的值
    private int mInitRenAccountId;
    private int mInitUtilityId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_lease);
        // Uses `mInitHttpInfo`, so `initData` must already have built it by this point.
        loadData();
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.rl_rent);
    }

    @Override
    public void invalidateViews() {
        // Both the working and the initial id get the loaded value, so the screen starts with no
        // pending change.
        mRentAccountId = mInitRenAccountId = mFrequencyInfo.getScRentBend();
        mUtilityId = mInitUtilityId = mFrequencyInfo.getScDeviceBend();
        // Loaded ids are used directly as indices into `Constants.frequencyList`; for example,
        // rent id 2 shows `frequencyList.get(2)`. When the list is empty, the text views keep
        // their layout text.
        if (Constants.frequencyList.size() != 0) {
            mTvRentAccountDay.setText(Constants.frequencyList.get(mFrequencyInfo.getScRentBend()));
            mTvUtilityDay.setText(Constants.frequencyList.get(mFrequencyInfo.getScDeviceBend()));
        }
    }

    @Override
    public void initActionBar() {
        LinearLayout mActionBarReturnLinear = (LinearLayout) findViewById(R.id.actionbar_left_return);
        mActionBarReturnLinear.setVisibility(View.VISIBLE);
        TextView mActionBarTitleTv = (TextView) findViewById(R.id.actionbar_title_iv);
        mActionBarTitleTv.setText("设置");
        TextView mActionBarMoreIv = (TextView) findViewById(R.id.actionbar_right_text);
        mActionBarMoreIv.setVisibility(View.VISIBLE);
        mActionBarMoreIv.setText("保存");
        mActionBarReturnLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow goes through the unsaved-change check rather than finishing
                // directly.
                checkIsUpdate();
            }
        });
        mActionBarMoreIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveFrequency();
            }
        });
    }

    /**
     * 保存频率请求
     */
    public void saveFrequency() {
        // With both ids unchanged, no request is sent: the success toast is shown and the screen
        // closes straight away.
        if (mRentAccountId == mInitRenAccountId
                && mUtilityId == mInitUtilityId) {
            ToastUtil.showToast(this, "租赁结算频率已设置！");
            finish();
        } else {
            try {
                BaseRawInfo<FrequencyInfo> baseRawInfo = new BaseRawInfo<>();
                // Adds the request header to the wrapper before the body is attached and the
                // params are built.
                baseRawInfo.addHeader();
                FrequencyInfo frequencyInfo = new FrequencyInfo();
                frequencyInfo.setScDeviceBend(mUtilityId);
                frequencyInfo.setScRentBend(mRentAccountId);

                baseRawInfo.setRequest(frequencyInfo);
                RequestParams params = HttpUtil.setRequestParams(baseRawInfo);

                // The result arrives asynchronously in `mFrequencyHttpInfo`'s callback, which
                // closes the screen only on code 0. Otherwise the activity stays open with a
                // toast.
                HttpUtil.postData(SetLeaseActivity.this, "https://service.vendor.example/modifyLeaseBend?", mFrequencyHttpInfo, params);
            } catch (Exception e) {
                // If building the request throws, the trace is printed and nothing is sent, so the
                // screen stays open with no message.
                e.printStackTrace();
            }
        }
    }


    public void checkIsUpdate() {
        if (isUpdate) {
            // Any row tap makes this branch show `HintOutDialog` instead of closing, whether or
            // not the value actually changed.
            HintOutDialog dialog = new HintOutDialog(SetLeaseActivity.this);
            dialog.show();
        } else {
            finish();
        }

    }

    @Override
    public void initView() {
        mLinearRentAccountDay = (LinearLayout) findViewById(R.id.ll_rent_account_day);
        mLinearUtilityDay = (LinearLayout) findViewById(R.id.ll_utility_day);
        mTvRentAccountDay = (TextView) findViewById(R.id.tv_rent_account_day);
        mTvUtilityDay = (TextView) findViewById(R.id.tv_utility_day);
    }

    @Override
    public void initData() {

        //初始化请求
        mInitHttpInfo = new HttpInfo(new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                onLoadFailed();
            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                String responseStr = arg0.result;
                // The response is parsed as a list of `FrequencyInfo`. A code of 0 means success,
                // and any other code shows the server message.
                CodeWrapper wrapper = HttpUtil.dataSwitchList(responseStr, FrequencyInfo.class);
                if (wrapper.getCode() == 0) {
                    List<FrequencyInfo> mFrequencyInfoList = (List<FrequencyInfo>) wrapper.getData();
                    // Only the first record of the list is used.
                    mFrequencyInfo = mFrequencyInfoList.get(0);
                    onLoadSuccess();
                } else {
                    onLoadFailed();
                    ToastUtil.showToast(SetLeaseActivity.this, wrapper.getResult().getMsg());
                }
            }
        });
        //保存修改频率的请求
        mFrequencyHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException arg0, String arg1) {
                ToastUtil.showToast(SetLeaseActivity.this, "设置失败，请检查网络后重试！");
            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                String responseStr = arg0.result;
                // The save response is parsed with `String` as the element type, and only its code
                // and message are read.
                CodeWrapper wrapper = HttpUtil.dataSwitchList(responseStr, String.class);
                if (wrapper.getCode() == 0) {
                    ToastUtil.showToast(SetLeaseActivity.this, "租赁结算频率已设置！");
                    finish();
                } else {
                    ToastUtil.showToast(SetLeaseActivity.this, wrapper.getResult().getMsg());
                }
            }
        });


    }

    @Override
    public void initListener() {
        mLinearRentAccountDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isUpdate = true;
                // The row's current text is passed along, and the selection screen reports back
                // through `onActivityResult`.
                jumpToSet(mTvRentAccountDay, Constants.RENT_ACCOUNT_INTENT);
            }
        });
        mLinearUtilityDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isUpdate = true;
                jumpToSet(mTvUtilityDay, Constants.UTILITY_INTENT);
            }
        });
    }

    @Override
    public void loadData() {
        onLoadStart();
        // The settlement frequencies in force.
        HttpUtil.getData(SetLeaseActivity.this, "https://service.vendor.example/getLeaseBend?", mInitHttpInfo);
    }

    public void jumpToSet(TextView textView, String state) {
        // The trimmed text currently displayed is sent as the preselected name.
        String selectName = textView.getText().toString().trim();
        Intent intent = new Intent(SetLeaseActivity.this, ClassifySelectActivity.class);
        intent.putExtra(Constants.STATE_INTENT, state);
        intent.putExtra(Constants.SELECT_NAME_INTENT, selectName);
        // Request code 0 is not checked on return; the result code alone tells which row answered.
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An empty result, such as leaving the selector without choosing, keeps both the shown
        // text and the ids as they were.
        if (null == data) {
            return;
        }
        String result = data.getStringExtra("result");
        // The result code tells which row was chosen. A missing "id" extra falls back to the
        // loaded value, so that row counts as unchanged when saving.
        if (resultCode == Constants.CHOOSE_RENT_ACCOUNT_RESULTCODE) {
            mTvRentAccountDay.setText(result);
            mRentAccountId = data.getIntExtra("id", mInitRenAccountId);
        } else if (resultCode == Constants.CHOOSE_UTILITY_RESULTCODE) {
            mTvUtilityDay.setText(result);
            mUtilityId = data.getIntExtra("id", mInitUtilityId);
        }
    }
}
