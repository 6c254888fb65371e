/*
 * Lets the user create a new custom charging item or edit an existing one, then posts it to the
 * server. The state extra in the launching intent decides the mode: in edit mode, setData fills
 * the form from the passed item and keeps its id, period id and unit id. Unit and period are
 * picked in ClassifySelectActivity and come back through onActivityResult as text plus an id.
 * Saving checks the four fields, builds the request and posts it. The callback from initData then
 * returns result code 108 with the outcome and closes the screen, and the back button hands the
 * isUpdate flag raised by the text watchers to CyvoMexUtil.checkIsUpdate.
 */
package com.cyvomex.phone_runze.data.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.data.model.ChargingItemsInfo;

/***************************************************************************************
 新建/编辑自定义收费项目类
 ***************************************************************************************/
public class AddChargingItemsActivity extends BaseLoadStateActivity {

    private TextView mActionBarTitleTv;
    private TextView mActionBarRightTv;
    private EditText mChargingNameEt;
    private EditText mUnitPriceEt;
    private TextView mChargingUnitTv;
    private TextView mChargingPeriodTv;

    private String mType;
    private HttpInfo mAddChargingHttpInfo;
    /**
     * Server id of the item being edited; set only in edit mode and sent only when mType is
     * UPDATE_LEASE_INTENT.
     */
    private String mChargeItemId;
    private int mChargingUnitId;    //收费单位id
    /**
     * For a new item, 4 is the period id sent until the picker returns one, and mChargingUnitId
     * starts at 0.
     */
    private int mChargingPeriodId = 4;   //收费周期id
    /**
     * Becomes true on the first real change to name or price and is never reset; choices made
     * through the pickers do not set it.
     */
    private boolean isUpdate;
    /**
     * Shared by both watchers; holds the text captured just before each edit so afterTextChanged
     * can compare against it.
     */
    private String text;
    /**
     * Set on each save attempt and read by the success callback, which returns it to the caller
     * after an edit.
     */
    ChargingItemsInfo chargingItemsInfo;

    @Override
    public View getContentView() {
        // The layout comes from setContentView in onCreate rather than from this hook.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_charging_items);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initActionBar() {
        LinearLayout back = (LinearLayout) findViewById(R.id.actionbar_left_return);
        mActionBarTitleTv = (TextView) findViewById(R.id.actionbar_title_iv);
        mActionBarTitleTv.setText("新建项目");
        mActionBarRightTv = (TextView) findViewById(R.id.actionbar_right_text);
        mActionBarRightTv.setVisibility(View.VISIBLE);
        mActionBarRightTv.setText("保存");
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CyvoMexUtil.checkIsUpdate(AddChargingItemsActivity.this, isUpdate);
            }
        });

        mActionBarRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveChargingItems();
            }
        });
    }

    private void saveChargingItems() {
        // Fields are trimmed first, so input made only of spaces counts as empty.
        String chargingName = mChargingNameEt.getText().toString().trim();
        String unitPrice = mUnitPriceEt.getText().toString().trim();
        String chargingUnit = mChargingUnitTv.getText().toString().trim();
        String chargingPeriod = mChargingPeriodTv.getText().toString().trim();

        // Checks run in form order and stop at the first empty field, so only one toast shows at a
        // time.
        if (chargingName.equals("") || chargingName == null) {
            ToastUtil.showToast(this, "收费名称不能为空！");
            return;
        }
        if (unitPrice.equals("") || unitPrice == null) {
            ToastUtil.showToast(this, "单价不能为空！");
            return;
        }
        if (chargingUnit.equals("") || chargingUnit == null) {
            ToastUtil.showToast(this, "收费单位不能为空！");
            return;
        }
        if (chargingPeriod.equals("") || chargingPeriod == null) {
            ToastUtil.showToast(this, "收费周期不能为空！");
            return;
        }

        try {

            // addHeader runs before setRequest; the wrapper is then turned into RequestParams for
            // the POST.
            BaseRawInfo<ChargingItemsInfo> request = new BaseRawInfo<>();
            request.addHeader();
            chargingItemsInfo = new ChargingItemsInfo();
            chargingItemsInfo.setEdpsName(chargingName);
                    // Float.valueOf throws on text that is not a number. The catch below then
                    // shows a toast, so nothing is posted.
                    chargingItemsInfo.setEdpsPrice(Float.valueOf(unitPrice));
                    chargingItemsInfo.setEdpsChargingUnit(mChargingUnitId);
                    // Unit and period are sent as ids, not as the shown text: defaults, values
                    // loaded in edit mode, or ids from the picker, which are -1 when the picker
                    // sent none.
                    chargingItemsInfo.setEdpsChargeCycle(mChargingPeriodId);

            String chargingItemUrl = "https://service.company.example/saveEDLeasePayService?";
            // Only UPDATE_LEASE_INTENT switches to the modify endpoint and attaches the item id;
            // every other type posts to the save endpoint.
            if (Constants.UPDATE_LEASE_INTENT.equals(mType)) {
                chargingItemsInfo.set_id(mChargeItemId);
                chargingItemUrl = "https://service.company.example/modifyEDLeasePayService?";
            }
            request.setRequest(chargingItemsInfo);
            RequestParams params = HttpUtil.setRequestParams(request);
            HttpUtil.postData(AddChargingItemsActivity.this, chargingItemUrl, mAddChargingHttpInfo, params);

        } catch (NumberFormatException e) {
            ToastUtil.showToast(this, "单价格式不正确！");
        } catch (Exception e) {
            // Any other failure while building or posting is only logged, and the screen stays
            // open.
            e.printStackTrace();
        }
    }

    @Override
    public void invalidateViews() {
    }

    @Override
    public void initView() {
        mChargingNameEt = (EditText) findViewById(R.id.et_charging_name);
        mUnitPriceEt = (EditText) findViewById(R.id.et_unit_price);
        mChargingUnitTv = (TextView) findViewById(R.id.tv_charging_unit);
        mChargingPeriodTv = (TextView) findViewById(R.id.tv_charging_period);

        // setData writes to mActionBarTitleTv, so initActionBar must have run before initView.
        setData();
    }

    private void setData() {
        mType = getIntent().getStringExtra(Constants.STATE_INTENT);

        // Any type other than ADD_LEASE_INTENT is treated as edit mode and expects a
        // ChargingItemsInfo under the "info" extra.
        if (mType.equals(Constants.ADD_LEASE_INTENT)) {
            mActionBarTitleTv.setText("新建项目");
        } else {
            mActionBarTitleTv.setText("修改项目");

            int code = getIntent().getIntExtra(Constants.CODE_INTENT, -1);
            // A code from 0 up to CHARGING_ITEMS_DEFAULT_NUM, inclusive, locks the name field; the
            // -1 default, used when no code is passed, leaves it editable.
            if (code >= 0 && code <= Constants.CHARGING_ITEMS_DEFAULT_NUM) {
                mChargingNameEt.setEnabled(false);
            }

            ChargingItemsInfo info = (ChargingItemsInfo) getIntent().getSerializableExtra("info");
            mChargeItemId = info.get_id();
            mChargingPeriodId = info.getEdpsChargeCycle();
            mChargingUnitId = info.getEdpsChargingUnit();

            // 设置默认值
            mChargingNameEt.setText(info.getEdpsName());
            // The price is shown through float-to-string concatenation; for example, 12.5f appears
            // as 12.5 and 3f as 3.0.
            mUnitPriceEt.setText(info.getEdpsPrice()+"");
            // Unit and period ids double as positions in the Constants name lists; for example, a
            // cycle id of 4 shows the entry at index 4 of frequencyList.
            mChargingUnitTv.setText(Constants.chargingUnitList.get(info.getEdpsChargingUnit()));
            mChargingPeriodTv.setText(Constants.frequencyList.get(info.getEdpsChargeCycle()));
        }
    }

    @Override
    public void initData() {
        mAddChargingHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                CodeWrapper<String> wrapper =
                        HttpUtil.dataSwitchList(responseInfo.result, String.class);

                // Any code other than 0 shows the server's message and keeps the form open for
                // another try.
                if (wrapper.getCode() == 0) {
                    Intent intent = new Intent();
                    if (Constants.ADD_LEASE_INTENT.equals(mType)){
                        // An add returns only a state marker, while an edit returns the item
                        // object that was just posted.
                        intent.putExtra(Constants.STATE_INTENT, Constants.ADD_CLASS_INTENT);
                        ToastUtil.showToast(AddChargingItemsActivity.this, "添加成功!");
                    } else {
                        intent.putExtra(Constants.ADD_METER_INTENT, chargingItemsInfo);
                        ToastUtil.showToast(AddChargingItemsActivity.this, "修改成功!");
                    }

                    // The launching screen receives result code 108 together with the intent built
                    // above.
                    setResult(108, intent);
                    finish();
                }else {
                    ToastUtil.showToast(AddChargingItemsActivity.this, wrapper.getResult().getMsg());
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast(AddChargingItemsActivity.this, "网络连接出错");
            }
        });
    }

    @Override
    public void initListener() {

        // 输入框监听
        setOnTextChangeListener(mChargingNameEt);
        setOnTextChangeListener(mUnitPriceEt);

        // 选择收费单位
        mChargingUnitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddChargingItemsActivity.this, ClassifySelectActivity.class);
                // The state extra tells ClassifySelectActivity which list to offer; request code 1
                // is shared with the period picker.
                intent.putExtra(Constants.STATE_INTENT, Constants.CHARGING_UNIT_INTENT);
                intent.putExtra(Constants.SELECT_NAME_INTENT, mChargingUnitTv.getText().toString());
                startActivityForResult(intent, 1);
            }
        });

        // 选择收费周期
        mChargingPeriodTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddChargingItemsActivity.this, ClassifySelectActivity.class);
                intent.putExtra(Constants.STATE_INTENT, Constants.CHARGING_PERIOD_INTENT);
                intent.putExtra(Constants.SELECT_NAME_INTENT, mChargingPeriodTv.getText().toString());
                startActivityForResult(intent, 1);
            }
        });
    }

    /**
     * 输入框监听
     */
    private void setOnTextChangeListener(EditText et) {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // afterTextChanged compares against this snapshot, so an edit that leaves the text
                // the same, such as replacing a character with the same one, does not count as a
                // change.
                text = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!text.equals(s.toString()))
                    isUpdate = true;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null intent, as when the picker closes without a result, leaves both fields unchanged.
        if (data == null) return;
        String info = data.getStringExtra("result");
        // Both pickers use request code 1, so the picker's result code decides which field to
        // fill; -1 is stored when the result carries no id.
        if (resultCode == Constants.CHOOSE_CHARGE_CYCLE) {
            mChargingPeriodTv.setText(info);
            mChargingPeriodId = data.getIntExtra("id", -1);
        } else if (resultCode == Constants.CHOOSE_CHARGE_UNIT) {
            mChargingUnitTv.setText(info);
            mChargingUnitId = data.getIntExtra("id", -1);
        }
    }
}
