/*
 * Screen for creating or editing a gateway, where the user enters a name and model and taps save,
 * which posts to either the save or the modify endpoint. The state extra decides the mode; in edit
 * mode the gateway passed as the "info" extra fills the form, and its id is shown and sent back.
 * Text watchers mark the form as changed, so the back button can warn instead of leaving. A
 * successful response returns result code 108, carrying the edited gateway in edit mode.
 * initActionBar must run before initView, since setData writes to the title view that
 * initActionBar finds.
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
import com.cyvomex.phone_runze.data.dialog.HintOutDialog;
import com.cyvomex.phone_runze.data.model.GatewayDataInfo;

public class AddGatewayActivity extends BaseLoadStateActivity {

    private LinearLayout mLinearGatewayNum;
    private TextView mDividerLineTv;
    private TextView mGatewayNumberTv;
    private EditText mGatewayNameEt;
    private EditText mGatewayModelEt;
    private TextView mActionBarTitleTv;
    private TextView mActionBarRightTv;
    private String mType;
    private HttpInfo mAddGatewayHttpInfo;
    /**
     * Set once any watched field receives non-empty text and never cleared, even if the text is
     * deleted again.
     */
    private boolean isUpdate;
    /**
     * Gateway id from the "info" extra; it is only sent when saving in update mode.
     */
    private int mEdgId;
    /**
     * Last gateway built by saveGateway, handed back to the caller after a successful edit.
     */
    GatewayDataInfo gatewayDataInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_gateway);
    }

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void invalidateViews() {

    }

    public void checkIsUpdate() {
        // Any non-empty edit shows HintOutDialog instead of finishing; with no edits the screen
        // simply closes.
        if (isUpdate) {
            new HintOutDialog(this).show();
        } else {
            finish();
        }
    }

    @Override
    public void initActionBar() {
        LinearLayout leftReturn = (LinearLayout) findViewById(R.id.actionbar_left_return);
        mActionBarTitleTv = (TextView) findViewById(R.id.actionbar_title_iv);
        mActionBarTitleTv.setText("新建网关");
        mActionBarRightTv = (TextView) findViewById(R.id.actionbar_right_text);
        mActionBarRightTv.setVisibility(View.VISIBLE);
        mActionBarRightTv.setText("保存");
        leftReturn.setVisibility(View.VISIBLE);

        leftReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkIsUpdate();
            }
        });

        mActionBarRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveGateway();
            }
        });
    }

    private void saveGateway() {
        // The text is trimmed, so a name made only of spaces counts as empty and is rejected.
        String name = mGatewayNameEt.getText().toString().trim();
        String model = mGatewayModelEt.getText().toString().trim();
        if ("".equals(name) || name == null) {
            ToastUtil.showToast(this, "网关名称不能为空！");
            return;
        }
        if ("".equals(model) || model == null) {
            ToastUtil.showToast(this, "网关型号不能为空！");
            return;
        }
        try {
            BaseRawInfo info = new BaseRawInfo();
            info.addHeader();
            gatewayDataInfo = new GatewayDataInfo();
            gatewayDataInfo.setEdgName(name);
            gatewayDataInfo.setEdgModel(model);
            String url = "https://service.example/saveEdDeviceGateway?";
            // Only the update state switches to the modify endpoint and sends the id; any other
            // state posts a new gateway.
            if (Constants.UPDATE_LEASE_INTENT.equals(mType)) {
                gatewayDataInfo.setEdgId(mEdgId);
                url = "https://service.example/modifyEdDeviceGateway?";
            }
            info.setRequest(gatewayDataInfo);
            RequestParams params = HttpUtil.setRequestParams(info);
            // The result arrives in the callback built in initData, so that callback must exist
            // before the first save.
            HttpUtil.postData(this, url, mAddGatewayHttpInfo, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        mLinearGatewayNum = (LinearLayout) findViewById(R.id.ll_gateway_number);
        mDividerLineTv = (TextView) findViewById(R.id.tv_divider_line);
        mGatewayNumberTv = (TextView) findViewById(R.id.tv_gateway_number);
        mGatewayNameEt = (EditText) findViewById(R.id.et_gateway_name);
        mGatewayModelEt = (EditText) findViewById(R.id.et_gateway_model);
        setData();
    }

    private void setData() {
        // The state extra must be present, since mType.equals would throw on null. Any value other
        // than ADD_LEASE_INTENT selects edit mode and requires the "info" extra.
        mType = getIntent().getStringExtra(Constants.STATE_INTENT);

        if (mType.equals(Constants.ADD_LEASE_INTENT)) {
            mActionBarTitleTv.setText("新建网关");
        } else {
            mActionBarTitleTv.setText("修改网关");
            mLinearGatewayNum.setVisibility(View.VISIBLE);
            mDividerLineTv.setVisibility(View.VISIBLE);
            GatewayDataInfo gateway = (GatewayDataInfo) getIntent().getSerializableExtra("info");
            mEdgId = gateway.getEdgId();
            mGatewayNumberTv.setText(gateway.getEdgId() + "");
            // These setText calls set isUpdate only if the watchers from initListener are already
            // attached; if they are attached afterwards, an untouched edit form leaves without a
            // warning.
            mGatewayNameEt.setText(gateway.getEdgName());
            mGatewayModelEt.setText(gateway.getEdgModel());
        }
    }

    @Override
    public void initData() {
        mAddGatewayHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                CodeWrapper dataSwitch = HttpUtil.dataSwitchList(responseInfo.result, String.class);
                if (dataSwitch.getCode() == 0) {
                    Intent intent = new Intent();
                    // Add mode returns only a marker and edit mode returns the GatewayDataInfo
                    // just sent; either way result 108 is set and the screen closes, while a
                    // non-zero code keeps it open with the server message.
                    if (Constants.ADD_LEASE_INTENT.equals(mType)) {
                        intent.putExtra(Constants.STATE_INTENT, Constants.ADD_CLASS_INTENT);
                        ToastUtil.showToast(AddGatewayActivity.this, "添加成功!");
                    } else {
                        intent.putExtra(Constants.ADD_METER_INTENT, gatewayDataInfo);
                        ToastUtil.showToast(AddGatewayActivity.this, "修改成功!");
                    }
                    AddGatewayActivity.this.setResult(108, intent);
                    finish();
                } else {
                    ToastUtil.showToast(AddGatewayActivity.this, dataSwitch.getResult().getMsg());
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Failure only shows a toast, and the form stays so the user can try again.
                ToastUtil.showToast(AddGatewayActivity.this, "网络连接出错");
            }
        });
    }

    @Override
    public void initListener() {
        setOnTextChangeListener(mGatewayNameEt);
        setOnTextChangeListener(mGatewayModelEt);
    }

    private void setOnTextChangeListener(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any change that leaves non-empty text, for example typing "a", marks the form as
                // changed; clearing a field to empty does not undo this.
                if (!"".equals(s.toString())) {
                    isUpdate = true;
                }
            }
        });
    }
}
