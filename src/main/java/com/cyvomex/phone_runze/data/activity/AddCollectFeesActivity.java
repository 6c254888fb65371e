/*
 * Screen for creating a new billing scheme or editing an existing one, chosen by the state extra
 * in the launching intent. In edit mode it fetches the scheme by id, fills the form and puts a
 * price-entry view matching the charging type into llAddCollectFeesType; in add mode it starts
 * empty. Picking a charging type or an energy type opens a selection screen, and its result,
 * delivered to onActivityResult, either rebuilds the price view or stores the unit. Saving reads
 * the price view back into a CollectFeesInfo, posts it, and on success returns result code 108 to
 * the caller. initData must run before initIntent, because loadData needs mCollectHttpInfo.
 */
package com.cyvomex.phone_runze.data.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.base.BaseActionbarActivity;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.model.BaseRawInfo;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.common.utils.TipUtil;
import com.cyvomex.phone_runze.data.model.CollectFeesInfo;
import com.cyvomex.phone_runze.data.model.SelectInfo;
import com.cyvomex.phone_runze.data.view.charging.ChargingSingleView;
import com.cyvomex.phone_runze.data.view.charging.ChargingStepView;
import com.cyvomex.phone_runze.data.view.charging.ChargingTimeView;

import java.util.List;

/**
 * 新建计费 / 修改计费
 */
public class AddCollectFeesActivity extends BaseActionbarActivity {
    LinearLayout mActionbarReturnLinear;
    TextView actionbarTitleIv;
    EditText editCollectFeesNum;
    TextView editCollectFeesType;
    ImageView imageCollectFeesRelease;
    TextView editChargingFeesType;
    ImageView imageChargingFeesRelease;
    LinearLayout llAddCollectFeesType;
    TextView actionbarRightText;
    /**
     * Callback holder for the save request; its success handler closes the screen with result 108.
     */
    private HttpInfo mAddHttpInfo;
    private int chargingType = 0;//计费类型（1-单一计费；2-分时计费；3-阶梯计费）
    private int edtId = 0;
    /**
     * edtUnit is the energy unit sent with the save, taken from the loaded detail or from a 104
     * selection result; stateId is the launch mode, where UPDATE_LEASE_INTENT means edit.
     */
    private String edtUnit, stateId;
    /**
     * Scheme id from the launching intent, used to load the detail and echoed back in the save
     * request; in add mode it carries whatever the intent held, possibly null.
     */
    private String epId;
    HttpInfo mCollectHttpInfo;//查看
    /**
     * collectFeesInfo holds the loaded detail in edit mode and stays null in add mode; savaInfo is
     * rebuilt on each save tap and is what the caller receives after a successful edit.
     */
    CollectFeesInfo collectFeesInfo, savaInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_collect_fees);
        // initIntent sets the title through actionbarTitleIv, which is null until ButterKnife.bind
        // in initActionBar has run, and in edit mode it calls loadData, which needs
        // mCollectHttpInfo from initData.
        initIntent();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initActionBar() {
        // Assigns all the bound view fields; every later use of them depends on this call having
        // happened first.
        ButterKnife.bind(this);
        actionbarRightText.setVisibility(View.VISIBLE);
        mActionbarReturnLinear.setVisibility(View.VISIBLE);
        actionbarRightText.setText("保存");
        mActionbarReturnLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 查看计费详情
     */
    public void loadData(String epId) {

        // The response goes to the mCollectHttpInfo callback, so that field must be built before
        // this call.
        HttpUtil.getData(AddCollectFeesActivity.this, "https://service.example/getEnergyBillingDetail?epId=" + epId, mCollectHttpInfo);
    }

    @Override
    public void initData() {

        mCollectHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    // Code 0 means success and any other code shows the server's message; an
                    // exception while parsing is only printed, which leaves the form unfilled.
                    CodeWrapper code = HttpUtil.dataSwitch(responseInfo.result, CollectFeesInfo.class);
                    if (code.getCode() == 0) {
                        collectFeesInfo = (CollectFeesInfo) code.getData();
                        if (collectFeesInfo != null) {
                            setDetailData();
                        } else {
                            ToastUtil.showToast(AddCollectFeesActivity.this, code.getResult().getMsg());
                        }

                    } else {
                        ToastUtil.showToast(AddCollectFeesActivity.this, code.getResult().getMsg());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                e.printStackTrace();
                ToastUtil.showToast(AddCollectFeesActivity.this, "网络访问出错！");
                // A failed detail load closes the screen, since there is nothing to edit.
                finish();
            }
        });

        mAddHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    // The save response is parsed only for its code; the list payload is not read.
                    CodeWrapper dataSwitch = HttpUtil.dataSwitchList(responseInfo.result, String.class);
                    if (dataSwitch.getCode() == 0) {
                        Intent intent = new Intent();
                        // In edit mode the caller gets the saved CollectFeesInfo back; in add mode
                        // it only gets a marker that an item was added.
                        if (Constants.UPDATE_LEASE_INTENT.equals(stateId)) {
                            intent.putExtra(Constants.ADD_METER_INTENT, savaInfo);
                            ToastUtil.showToast(AddCollectFeesActivity.this, "修改成功!");
                        } else {
                            intent.putExtra(Constants.STATE_INTENT, Constants.ADD_CLASS_INTENT);
                            ToastUtil.showToast(AddCollectFeesActivity.this, "添加成功!");
                        }
                        // 108 is the result code set after a completed save; the screen closes
                        // only on code 0 and otherwise stays open with the server message.
                        AddCollectFeesActivity.this.setResult(108, intent);

                        finish();
                    } else {
                        ToastUtil.showToast(AddCollectFeesActivity.this, dataSwitch.getResult().getMsg());
                    }
                } catch (Exception e) {
                    ToastUtil.showToast(AddCollectFeesActivity.this, "网络访问出错！");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast(AddCollectFeesActivity.this, "网络访问出错！");
            }
        });
    }

    @Override
    public void initListener() {
        editChargingFeesType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current charging type as text, for example "0" before any choice or
                // "2" for time-of-use, with mode 1; the choice comes back through
                // onActivityResult.
                TipUtil.toFilterSelectActivity(AddCollectFeesActivity.this, chargingType + "", 1);
            }
        });

        editCollectFeesType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // loadedEpId stays empty in add mode, where no detail has been loaded.
                String loadedEpId = "";
                if (collectFeesInfo != null) {
                    loadedEpId = collectFeesInfo.getEpId();
                }
                TipUtil.toFilterSelectActivity(AddCollectFeesActivity.this, loadedEpId, 2);
            }
        });
        actionbarRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh object is made on each tap, so values from an earlier rejected attempt
                // never carry into this one.
                savaInfo = new CollectFeesInfo();
                // The price view is read as the first child of llAddCollectFeesType, put there by
                // setDetailData or addBottomData for the same chargingType, and the cast relies on
                // that pairing. While chargingType is still 0 no branch runs, and the request goes
                // out without price data.
                if (chargingType == 1) {
                    ChargingSingleView singleView = (ChargingSingleView) llAddCollectFeesType.getChildAt(0);
                    String editMoney = singleView.getEditMoney();

                    // Only an exactly empty string is rejected; input made only of spaces passes.
                    if (editMoney.equals("")) {
                        ToastUtil.showToast(AddCollectFeesActivity.this, "价格不能为空！");
                        return;
                    }
                    savaInfo.setPrice(singleView.getEditMoney());

                } else if (chargingType == 2) {
                    ChargingTimeView timeView = (ChargingTimeView) llAddCollectFeesType.getChildAt(0);
                    // A false result from filterNullData stops the save before any request is
                    // sent.
                    if (!timeView.filterNullData()) return;
                    List<CollectFeesInfo.EpPriceBean> epPriceBean = timeView.addItemInfos();
                    savaInfo.setEpPrice(epPriceBean);


                } else if (chargingType == 3) {
                    ChargingStepView stepView = (ChargingStepView) llAddCollectFeesType.getChildAt(0);
                    if (!stepView.filterNullData()) return;
                    List<CollectFeesInfo.EpPriceBean> epPriceBean2 = stepView.addItemInfos();
                    savaInfo.setEpPrice(epPriceBean2);
                }
                saveEnergyBilling(savaInfo);
            }
        });

    }

    /**
     * Fills the form from the loaded detail and replaces the price view with one of the matching
     * type, prefilled with the stored prices and unit. Removing all views first leaves a single
     * child, which the save handler reads as child 0.
     */
    private void setDetailData() {
        llAddCollectFeesType.removeAllViews();
        if (collectFeesInfo!=null){
            edtUnit = collectFeesInfo.getUnit();
            editCollectFeesNum.setText(collectFeesInfo.getEpNo());
            editCollectFeesType.setText(collectFeesInfo.getEnergyType());
            collectFeesInfo.getPrice();
            // chargingType takes the server value here, so a loaded scheme of type 3 gets the
            // tiered view below and is saved as type 3 unless the user picks another.
            chargingType = collectFeesInfo.getChargingType();
        }
        if (chargingType == 1) {
            editChargingFeesType.setText("单一计费");
            ChargingSingleView singleView = new ChargingSingleView(AddCollectFeesActivity.this);
            singleView.setData(collectFeesInfo.getPrice(),collectFeesInfo.getUnit());
            llAddCollectFeesType.addView(singleView);
        } else if (chargingType == 2) {
            editChargingFeesType.setText("分时计费");
            ChargingTimeView timeView = new ChargingTimeView(AddCollectFeesActivity.this);
            timeView.setData(collectFeesInfo.getEpPrice(),collectFeesInfo.getUnit());
            llAddCollectFeesType.addView(timeView);
        } else if (chargingType == 3) {
            editChargingFeesType.setText("阶梯计费");
            ChargingStepView stepView = new ChargingStepView(AddCollectFeesActivity.this);
            stepView.setData(collectFeesInfo.getEpPrice(),collectFeesInfo.getUnit());
            llAddCollectFeesType.addView(stepView);

        }
    }

    /**
     * Works like setDetailData but with an empty price view, and runs after the user picks a new
     * charging type, so any prices already entered are discarded. A chargingType outside 1 to 3
     * leaves the container empty.
     */
    public void addBottomData() {
        llAddCollectFeesType.removeAllViews();
        if (chargingType == 1) {
            editChargingFeesType.setText("单一计费");
            ChargingSingleView singleView = new ChargingSingleView(AddCollectFeesActivity.this);
            llAddCollectFeesType.addView(singleView);
        } else if (chargingType == 2) {
            editChargingFeesType.setText("分时计费");
            ChargingTimeView timeView = new ChargingTimeView(AddCollectFeesActivity.this);
            llAddCollectFeesType.addView(timeView);
        } else if (chargingType == 3) {
            editChargingFeesType.setText("阶梯计费");
            ChargingStepView stepView = new ChargingStepView(AddCollectFeesActivity.this);
            llAddCollectFeesType.addView(stepView);

        }
    }

    public void initIntent() {
        epId = getIntent().getStringExtra(Constants.ID_INTENT);
        stateId = getIntent().getStringExtra(Constants.STATE_INTENT);
        // Putting the constant first keeps a missing state extra from throwing; any state other
        // than the update value is treated as add mode.
        if (Constants.UPDATE_LEASE_INTENT.equals(stateId)) {
            actionbarTitleIv.setText("修改计费");
            loadData(epId);

        } else {
            actionbarTitleIv.setText("新建计费");
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 100, both branches read the "result" extra, so data must be non-null here.
        if (requestCode == 100) {
            if (resultCode == 103) {
                SelectInfo info = (SelectInfo) data.getSerializableExtra("result");
                // Result 103 carries the charging type: its edtId becomes chargingType, for
                // example 3 for tiered, and addBottomData swaps in an empty view of that type.
                chargingType = info.getEdtId();
                editChargingFeesType.setText(info.getEdtName());

                addBottomData();
            } else if (resultCode == 104) {
                SelectInfo selectInfo = (SelectInfo) data.getSerializableExtra("result");
                // Result 104 carries the energy type: its unit is kept for the save request and
                // its name is shown in the field.
                edtUnit = selectInfo.getEdtUnit();
                edtId = selectInfo.getEdtId();
                editCollectFeesType.setText(selectInfo.getEdtName());

            }
        }
    }

    /**
     * Fills in the fields shared by all charging types before posting; epNo and energyType are
     * taken from the displayed text, so the energy type is sent as the name shown.
     */
    private void saveEnergyBilling(CollectFeesInfo feesInfo) {
        feesInfo.setEpId(epId );
        feesInfo.setUnit(edtUnit);
        feesInfo.setChargingType(chargingType);
        feesInfo.setEpNo(editCollectFeesNum.getText().toString());
        feesInfo.setEnergyType(editCollectFeesType.getText().toString());

        try {
            BaseRawInfo baseRawInfo = new BaseRawInfo();
            // The request body is wrapped in a BaseRawInfo with a header; an exception while
            // building or posting is only printed, and the user sees nothing in that case.
            baseRawInfo.addHeader();
            baseRawInfo.setRequest(feesInfo);
            RequestParams params = HttpUtil.setRequestParams(baseRawInfo);
            HttpUtil.postData(this, "https://service.example/saveEnergyBilling?", mAddHttpInfo, params);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
