/*
 * Runs a form screen that either creates a meter, optionally as the child of a parent entry, or
 * edits an existing one, depending on the state extra it was started with. In edit mode it fetches
 * the meter's details, fills the form, and only then starts tracking edits. Association fields
 * (classification, sub-item, type, device point, tenant, gateway) are chosen on a selection
 * screen, and the reply is copied into a per-association SelectInfo holder and into
 * mMeterDetailsInfo. Saving validates the form, builds a request from those holders and the text
 * fields, and posts it; a success reply returns result 104 to the caller and closes. The isUpdate
 * flag is shared by the text watchers, the pickers and releaseAssoc, and decides whether leaving
 * asks for confirmation.
 */
package com.cyvomex.phone_runze.data.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.data.dialog.HintOutDialog;
import com.cyvomex.phone_runze.data.dialog.ReleaseAssocDialog;
import com.cyvomex.phone_runze.data.model.DataManageInfo;
import com.cyvomex.phone_runze.data.model.MeterDetailsInfo;
import com.cyvomex.phone_runze.data.model.MeterRequestInfo;
import com.cyvomex.phone_runze.data.model.SelectInfo;

/**
 * Screen used for both adding and editing a meter; which one depends on the state intent extra
 * read in initView.
 */
public class AddMeterActivity extends BaseActionbarActivity {

    private TextView mActionBarTitleTv;//标题
    private TextView mActionBarRightTv;//actionbar右侧按钮
    private String state = "";//考证是新建仪表还是修改仪表
    private TextView mEditMeterType;//仪表类型
    private TextView mEditRelevanceClassify;//分类关联
    private TextView mEditRelevanceSubitem;//分项关联
    private TextView mEditDevicePoint;//设备点关联
    private TextView mTextHigherLevel;//上级名称
    /**
     * When non-null, the meter being added becomes a child of this entry, and its type is taken
     * from it instead of being picked.
     */
    private DataManageInfo mTopDataManageInfo;//上级信息
    private EditText mEditMeterName;//仪表别名
    private EditText mEditMeterNumber;//仪表编号
    private EditText mEditMeterLocation;//仪表位置
    private EditText mEditMeterLoad;//仪表负载
    private EditText mEditMeterAddress;//通道地址
    private EditText mEditMeterMultiplyPower;//仪表倍率
    private TextView mEditRelevanceLease;//租户关联
    private TextView mEditRelevanceGateway;//网关关联
    private DataManageInfo mDataManageInfo;//当前修改的仪表信息
    /**
     * Created lazily in initView rather than at declaration; setData and loadAddMeter rely on it
     * being non-null by then.
     */
    private SelectInfo mTypeInfo;//选择类型返回类
    private SelectInfo mClassifyInfo = new SelectInfo();//选择分类返回类
    private SelectInfo mSubitemInfo = new SelectInfo();//选择分项返回类
    private SelectInfo mDevicePointInfo = new SelectInfo();//选择设备点返回类
    private SelectInfo mLeaseInfo = new SelectInfo();//选择租户返回类
    private SelectInfo mGatewayInfo = new SelectInfo();//选择网关返回类
    /**
     * In edit mode this is replaced by the server's detail object; picker results and the save
     * button write into it, and a successful update returns it to the caller.
     */
    private MeterDetailsInfo mMeterDetailsInfo = new MeterDetailsInfo();//用于存储仪表详情数据
    private IconFontTextView mImageClassRelease;//分类关联图标
    private IconFontTextView mImageSubitemRelease;//分项关联图标
    private IconFontTextView mImageDeviceRelease;//设备点关联图标
    private IconFontTextView mImageLeaseRelease;//租户关联图标
    private IconFontTextView mImageGatewayRelease;//网关关联图标
    private HttpInfo mDetailHttpInfo;//仪表详情请求
    private HttpInfo mAddHttpInfo;//新建/修改仪表请求
    private RelativeLayout mRelativeAddMeterType;//修改仪表类型整体布局
    private boolean isUpdate=false;//是否修改了数据，true则修改了数据

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is set here; the views are looked up later in initView.
        setContentView(R.layout.activity_add_meter);
        ButterKnife.bind(this);
    }

    @Override
    public void initActionBar() {
        // The back area goes through checkIsUpdate, so leaving after edits asks for confirmation
        // instead of closing at once.
        LinearLayout mActionBarLeftReturnLayout = (LinearLayout) findViewById(R.id.actionbar_left_return);
        mActionBarTitleTv = (TextView) findViewById(R.id.actionbar_title_iv);
        mActionBarRightTv = (TextView) findViewById(R.id.actionbar_right_text);
        // The save button is only made visible here; its click handler is attached in
        // initListener, so initActionBar must run before initListener.
        mActionBarRightTv.setVisibility(View.VISIBLE);
        mActionBarRightTv.setText("保存");
        mActionBarLeftReturnLayout.setVisibility(View.VISIBLE);
        mActionBarLeftReturnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkIsUpdate();
            }
        });
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        mTextHigherLevel = (TextView) findViewById(R.id.text_higher_level);
        mEditMeterNumber = (EditText) findViewById(R.id.edit_meter_number);
        mEditMeterType = (TextView) findViewById(R.id.edit_meter_type);
        mEditMeterName = (EditText) findViewById(R.id.edit_meter_name);
        mEditDevicePoint = (TextView) findViewById(R.id.edit_device_point);
        mEditRelevanceLease = (TextView) findViewById(R.id.edit_relevance_lease);
        mEditRelevanceGateway = (TextView) findViewById(R.id.edit_relevance_gateway);
        mEditRelevanceClassify = (TextView) findViewById(R.id.edit_relevance_classify);
        mEditRelevanceSubitem = (TextView) findViewById(R.id.edit_relevance_subitem);
        mEditMeterLocation = (EditText) findViewById(R.id.edit_meter_location);
        mEditMeterLoad = (EditText) findViewById(R.id.edit_meter_load);
        mEditMeterAddress = (EditText) findViewById(R.id.edit_meter_address);
        mEditMeterMultiplyPower = (EditText) findViewById(R.id.edit_meter_multiply_power);
        mImageClassRelease = (IconFontTextView) findViewById(R.id.image_class_release_association);
        mImageSubitemRelease = (IconFontTextView) findViewById(R.id.image_subitem_release_association);
        mImageDeviceRelease = (IconFontTextView) findViewById(R.id.image_device_release_association);
        mImageLeaseRelease = (IconFontTextView) findViewById(R.id.image_lease_release_association);
        mImageGatewayRelease = (IconFontTextView) findViewById(R.id.image_gateway_release_association);
        mRelativeAddMeterType = (RelativeLayout) findViewById(R.id.relative_add_meter_type);
        // initData must run before loadData below, because the detail request needs
        // mDetailHttpInfo to exist when it starts.
        initData();
        state = getIntent().getStringExtra(Constants.STATE_INTENT);
        mTopDataManageInfo = (DataManageInfo) getIntent().getSerializableExtra("children");
        // With a parent, the new meter inherits the parent's type id, so the type row is hidden
        // and mTypeInfo carries the parent's edtId into the request.
        if (mTopDataManageInfo != null) {
            mTextHigherLevel.setText(mTopDataManageInfo.getEdmName());
            if (mTypeInfo == null) {

                mTypeInfo = new SelectInfo();
            }
            // Hiding the type row matches the save check, which only requires a type when there is
            // no parent.
            mRelativeAddMeterType.setVisibility(View.GONE);
            mMeterDetailsInfo.setEdtId(mTopDataManageInfo.getEdtId());
            mMeterDetailsInfo.setEdtName(mTopDataManageInfo.getEdtName());
            mTypeInfo.setEdtId(mTopDataManageInfo.getEdtId());
        } else {
            if (mTypeInfo == null) {
                mTypeInfo = new SelectInfo();
            }
            mTextHigherLevel.setText("已是最高级");
        }
        // If state is null or neither constant, the title is left unchanged and nothing is loaded.
        if (state != null && state.equals(Constants.ADD_METER_INTENT)) {
            mActionBarTitleTv.setText("新建仪表");
        } else if (state != null && state.equals(Constants.UPDATE_METER_INTENT)) {
            mActionBarTitleTv.setText("修改仪表");
            // Edit mode requires an "info" extra holding the meter; its edmId drives the detail
            // request and is later sent with the update.
            mDataManageInfo = (DataManageInfo) getIntent().getSerializableExtra("info");
            loadData(mDataManageInfo.getEdmId());
        }
    }

    @Override
    public void initData() {
        // Callback for the detail request started by loadData; it runs once the response arrives.
        mDetailHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    CodeWrapper<MeterDetailsInfo> mCodeWrapper = HttpUtil.dataSwitch(responseInfo.result, MeterDetailsInfo.class);
                    // Only code 0 fills the form; any other code leaves the fields empty and shows
                    // nothing.
                    if (mCodeWrapper.getCode() == 0) {
                        // Replacing the whole object also drops the type id and name that initView
                        // may have copied from the parent.
                        mMeterDetailsInfo = mCodeWrapper.getData();
                        setData(mMeterDetailsInfo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A network failure shows the message string the HTTP callback supplies.
                ToastUtil.showToast(AddMeterActivity.this, s);
            }
        });

        // Callback shared by loadAddMeter and loadUpdateMeter; it branches on state to decide what
        // to hand back.
        mAddHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    CodeWrapper mCodeWrapper = HttpUtil.dataSwitchList(responseInfo.result, String.class);
                    if (mCodeWrapper.getCode() == 0) {
                        Intent mIntentHintAdd = new Intent();
                        // Add mode returns only the state flag, while edit mode returns the edited
                        // mMeterDetailsInfo under the ADD_METER_INTENT key, so the caller must
                        // read a different extra in each case.
                        if (state.equals(Constants.ADD_METER_INTENT)) {
                            ToastUtil.showToast(AddMeterActivity.this, "添加成功!");
                            mIntentHintAdd.putExtra(Constants.STATE_INTENT, Constants.ADD_METER_INTENT);
                        } else {
                            mIntentHintAdd.putExtra(Constants.ADD_METER_INTENT, mMeterDetailsInfo);
                            ToastUtil.showToast(AddMeterActivity.this, "修改成功!");
                        }
                        // The caller sees result code 104 whichever mode succeeded.
                        setResult(104, mIntentHintAdd);
                        finish();
                    } else {
                        // A non-zero code shows the server's own message and keeps the screen open
                        // so the user can correct and save again.
                        ToastUtil.showToast(AddMeterActivity.this, mCodeWrapper.getResult().getMsg());
                    }
                } catch (Exception e) {
                    // A reply that fails to parse is reported as a data error rather than a
                    // network error.
                    ToastUtil.showToast(AddMeterActivity.this, "数据错误！");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast(AddMeterActivity.this, "网络错误！");
            }
        });
    }

    /**
     * Fills the text fields and copies every association from the details into the SelectInfo
     * holders, so a later save resends unchanged associations instead of zeros.
     */
    private void setData(MeterDetailsInfo mMeterDetailsInfo){
        mEditMeterNumber.setText(mMeterDetailsInfo.getEdmNo());//仪表编号
        mEditMeterType.setText(mMeterDetailsInfo.getEdtName());//仪表类型
        mEditMeterName.setText(mMeterDetailsInfo.getEdmName());//仪表别名
        mEditMeterMultiplyPower.setText("" + mMeterDetailsInfo.getEdmRate());//仪表倍率
        mEditMeterAddress.setText("" + mMeterDetailsInfo.getEdmCodeAdd());//仪表地址
        mEditMeterLoad.setText("" + mMeterDetailsInfo.getEdmLoad());//仪表负载
        mEditMeterLocation.setText("" + mMeterDetailsInfo.getEdmPosition());//仪表位置
        mSubitemInfo.setEdsId(mMeterDetailsInfo.getEdsId());
        mSubitemInfo.setEdsName(mMeterDetailsInfo.getEdsName());
        mSubitemInfo.setEdsParentId(mMeterDetailsInfo.getEdsParentId());
        mClassifyInfo.setEsId(mMeterDetailsInfo.getEsId());
        mClassifyInfo.setEsPid(mMeterDetailsInfo.getEsPid());
        mClassifyInfo.setEsBuilding(mMeterDetailsInfo.getEsName());
        // mTypeInfo is never null here, because initView creates it before loadData is called.
        mTypeInfo.setEdtId(mMeterDetailsInfo.getEdtId());
        mDevicePointInfo.setEdpId(mMeterDetailsInfo.getEdpId());
        mDevicePointInfo.setEdpName(mMeterDetailsInfo.getEdpName());
        mLeaseInfo.setEdlName(mMeterDetailsInfo.getEdlName());
        mLeaseInfo.setEdlId(mMeterDetailsInfo.getEdlId());
        mGatewayInfo.setEdgName(mMeterDetailsInfo.getEdgName());
        mGatewayInfo.setEdgId(mMeterDetailsInfo.getEdgId());
        // An association counts as set only when its id is non-zero and its name is non-null; for
        // example esId 5 with a null name hides the release icon and leaves the classification
        // text empty.
        if (mClassifyInfo.getEsId() != 0 && mClassifyInfo.getEsBuilding() != null) {
            mImageClassRelease.setVisibility(View.VISIBLE);
            mEditRelevanceClassify.setText(mMeterDetailsInfo.getEsName());
        } else {
            mImageClassRelease.setVisibility(View.GONE);
        }
        if (mSubitemInfo.getEdsId()!= 0 && mSubitemInfo.getEdsName() != null) {
            mEditRelevanceSubitem.setText(mMeterDetailsInfo.getEdsName());
            mImageSubitemRelease.setVisibility(View.VISIBLE);
        } else {
            mImageSubitemRelease.setVisibility(View.GONE);
        }
        if (mDevicePointInfo.getEdpId()!= 0 && mDevicePointInfo.getEdpName() != null) {
            mEditDevicePoint.setText(mMeterDetailsInfo.getEdpName());
            mImageDeviceRelease.setVisibility(View.VISIBLE);
        } else {
            mImageDeviceRelease.setVisibility(View.GONE);
        }
        if (mLeaseInfo.getEdlId()!= 0 && mLeaseInfo.getEdlName() != null) {
            mEditRelevanceLease.setText(mMeterDetailsInfo.getEdlName());
            mImageLeaseRelease.setVisibility(View.VISIBLE);
        } else {
            mImageLeaseRelease.setVisibility(View.GONE);
        }
        if (mGatewayInfo.getEdgId()!= 0 && mGatewayInfo.getEdgName() != null) {
            mEditRelevanceGateway.setText(mMeterDetailsInfo.getEdgName());
            mImageGatewayRelease.setVisibility(View.VISIBLE);
        } else {
            mImageGatewayRelease.setVisibility(View.GONE);
        }
        // The watchers are added after the fields are filled, so filling them does not set
        // isUpdate. Since setData runs only after a successful detail load, typing in these two
        // fields marks the form changed only in edit mode.
        mEditMeterName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing a field to empty does not by itself mark the form changed; only
                // non-empty text does.
                if(!"".equals(s.toString())){
                    isUpdate=true;
                }
            }
        });
        mEditMeterNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(!"".equals(s.toString())){
                    isUpdate=true;
                }
            }
        });
    }

    @Override
    public void initListener() {
        // Checks run in order and stop at the first failure, showing one toast: name, number,
        // type, then rate.
        mActionBarRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("".equals(mEditMeterName.getText().toString())) {
                    ToastUtil.showToast(AddMeterActivity.this, "别名不能为空！");
                } else if ("".equals(mEditMeterNumber.getText().toString())) {
                    ToastUtil.showToast(AddMeterActivity.this, "编号不能为空！");
                } else if ("".equals(mEditMeterType.getText().toString()) && mTopDataManageInfo==null) {
                    ToastUtil.showToast(AddMeterActivity.this, "类型不能为空！");
                } else if ("".equals(mEditMeterMultiplyPower.getText().toString()) || isRateInvalid(mEditMeterMultiplyPower.getText().toString())) {
                    ToastUtil.showToast(AddMeterActivity.this, "倍率不能为空且大于0的整数！");
                } else {
                    // Copied into mMeterDetailsInfo so that a successful update can return the
                    // edited name, number and type to the caller.
                    mMeterDetailsInfo.setEdmName(mEditMeterName.getText().toString());
                    mMeterDetailsInfo.setEdmNo(mEditMeterNumber.getText().toString());
                    mMeterDetailsInfo.setEdtName(mEditMeterType.getText().toString());
                    // Any state other than the add constant is treated as an update, which uses
                    // mDataManageInfo from the "info" extra.
                    if (state.equals(Constants.ADD_METER_INTENT)) {
                        loadAddMeter();
                    } else {
                        loadUpdateMeter(""+mDataManageInfo.getEdmId());
                    }
                }
            }
        });
        // Every association picker opens the same selection screen with request code 1 and a mode
        // string in STATE_INTENT; onActivityResult tells the replies apart by result code.
        // isUpdate is set before launching, so even backing out of the picker counts as a change.
        mEditRelevanceClassify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isUpdate=true;
                Intent mIntent = new Intent(AddMeterActivity.this, ClassifySelectActivity.class);
                // The current name is passed so the selection screen can show the existing choice.
                mIntent.putExtra(Constants.STATE_INTENT, "classify");
                if (mMeterDetailsInfo!=null){
                    mIntent.putExtra(Constants.SELECT_NAME_INTENT, mMeterDetailsInfo.getEsName());
                }
                startActivityForResult(mIntent, 1);
            }
        });
        mEditRelevanceSubitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isUpdate=true;
                Intent mIntent = new Intent(AddMeterActivity.this, ClassifySelectActivity.class);
                if (mMeterDetailsInfo!=null){
                    mIntent.putExtra(Constants.SELECT_NAME_INTENT, mMeterDetailsInfo.getEdsName());
                }
                mIntent.putExtra(Constants.STATE_INTENT, "subitem");
                startActivityForResult(mIntent, 1);
            }
        });
        mEditMeterType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isUpdate=true;
                Intent mIntent = new Intent(AddMeterActivity.this, ClassifySelectActivity.class);
                if (mMeterDetailsInfo!=null){
                    mIntent.putExtra(Constants.SELECT_NAME_INTENT, mMeterDetailsInfo.getEdtName());
                }
                mIntent.putExtra(Constants.STATE_INTENT, "type");
                startActivityForResult(mIntent, 1);
            }
        });
        mEditDevicePoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isUpdate=true;
                Intent mIntent = new Intent(AddMeterActivity.this, ClassifySelectActivity.class);
                if (mDevicePointInfo!=null){
                    mIntent.putExtra(Constants.SELECT_NAME_INTENT, mMeterDetailsInfo.getEdpName());
                }
                mIntent.putExtra(Constants.STATE_INTENT, Constants.DEVICE_POINT_INTENT);
                startActivityForResult(mIntent, 1);
            }
        });
        mEditRelevanceLease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isUpdate=true;
                Intent mIntent = new Intent(AddMeterActivity.this, ClassifySelectActivity.class);
                if (mMeterDetailsInfo!=null){
                    // Tenant and gateway pass their id as text, whereas the other pickers pass a
                    // name.
                    mIntent.putExtra(Constants.SELECT_NAME_INTENT, "" +mMeterDetailsInfo.getEdlId());
                }
                mIntent.putExtra(Constants.STATE_INTENT, Constants.RELEVANCE_LEASE_INTENT);
                startActivityForResult(mIntent, 1);
            }
        });
        mEditRelevanceGateway.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isUpdate=true;
                Intent mIntent = new Intent(AddMeterActivity.this, ClassifySelectActivity.class);
                if (mMeterDetailsInfo!=null){
                    mIntent.putExtra(Constants.SELECT_NAME_INTENT, "" +mMeterDetailsInfo.getEdgId());
                }
                mIntent.putExtra(Constants.STATE_INTENT, Constants.RELEVANCE_GATEWAY_INTENT);
                startActivityForResult(mIntent, 1);
            }
        });
        // The release icons open ReleaseAssocDialog with positions 0 to 4, the same numbering
        // releaseAssoc uses to decide which association to clear.
        mImageClassRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReleaseAssocDialog mReleaseAssocdialog = new ReleaseAssocDialog(AddMeterActivity.this,0,false);
                mReleaseAssocdialog.show();
            }
        });
        mImageSubitemRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReleaseAssocDialog mReleaseAssocdialog = new ReleaseAssocDialog(AddMeterActivity.this,1,false);
                mReleaseAssocdialog.show();
            }
        });
        mImageDeviceRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReleaseAssocDialog mReleaseAssocdialog = new ReleaseAssocDialog(AddMeterActivity.this,2,false);
                mReleaseAssocdialog.show();
            }
        });
        mImageLeaseRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReleaseAssocDialog mReleaseAssocdialog = new ReleaseAssocDialog(AddMeterActivity.this,3,false);
                mReleaseAssocdialog.show();
            }
        });
        mImageGatewayRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReleaseAssocDialog mReleaseAssocdialog = new ReleaseAssocDialog(AddMeterActivity.this,4,false);
                mReleaseAssocdialog.show();
            }
        });

    }

    /**
     * Returns true for any text that is not an integer of at least 1. For example "3" gives 3 < 1,
     * false, so it is valid; "-2" is invalid; "abc" or a value too large for an int throws
     * NumberFormatException and counts as invalid.
     */
    private boolean isRateInvalid(String text) {
        try {
            return Integer.valueOf(text) < 1;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    /**
     * 设置关联为空
     * */
    public void releaseAssoc(int position){
        // Resets one association to id 0 and an empty name, which is the state setData treats as
        // unset, and hides its release icon. A position outside 0–4 only marks the form changed.
        isUpdate=true;
        if (position==0){
            mEditRelevanceClassify.setText("");
            mClassifyInfo.setEsBuilding("");
            mClassifyInfo.setEsId(0);
            mImageClassRelease.setVisibility(View.GONE);
        }else if (position==1){
            mEditRelevanceSubitem.setText("");
            mSubitemInfo.setEdsId(0);
            mSubitemInfo.setEdsName("");
            mImageSubitemRelease.setVisibility(View.GONE);
        }else if (position==2){
            mEditDevicePoint.setText("");
            mDevicePointInfo.setEdpName("");
            mDevicePointInfo.setEdpId(0);
            mImageDeviceRelease.setVisibility(View.GONE);
        }else if (position==3){
            mEditRelevanceLease.setText("");
            mLeaseInfo.setEdlName("");
            mLeaseInfo.setEdlId(0);
            mImageLeaseRelease.setVisibility(View.GONE);
        }else if (position==4){
            mEditRelevanceGateway.setText("");
            mGatewayInfo.setEdgName("");
            mGatewayInfo.setEdgId(0);
            mImageGatewayRelease.setVisibility(View.GONE);
        }
    }

    /**
     * 检测是否需要离开前提示放弃保存
     * 在{@link #initActionBar()}同有绑定
     * */
    public void checkIsUpdate(){
        // With no tracked change the screen closes at once; otherwise HintOutDialog is shown and
        // this method does not close the screen itself.
        if (isUpdate){
            new HintOutDialog(AddMeterActivity.this).show();
        }else {
            finish();
        }
    }
    /**
     * 根据参数获取仪表详情
     * */
    public void loadData(int id) {
        try {
            // The meter id is sent as the edmId query parameter; the reply is handled
            // asynchronously by mDetailHttpInfo, and an exception thrown while starting the
            // request is only printed.
            HttpUtil.getData(this, "https://service.meter-app.example/detailsDeviceMeter?edmId=" + id, mDetailHttpInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 修改仪表
     */
    public void loadUpdateMeter(String mId) {
        try {
            // The request body is wrapped in a BaseRawInfo with a header added before the meter
            // fields are set.
            BaseRawInfo<MeterRequestInfo> mBaceRawInfo = new BaseRawInfo<>();
            mBaceRawInfo.addHeader();
            MeterRequestInfo mMeterRequestInfo = new MeterRequestInfo();
            mMeterRequestInfo.setEdmId(mId);
            mMeterRequestInfo.setEdmName(mEditMeterName.getText().toString());
            mMeterRequestInfo.setEdmNo(mEditMeterNumber.getText().toString());
            // Association ids are sent as text; a cleared or never-set association goes as "0",
            // which releaseAssoc writes when an association is removed.
            mMeterRequestInfo.setEdsId(""+mSubitemInfo.getEdsId());
            mMeterRequestInfo.setEdsName(mSubitemInfo.getEdsName());
            mMeterRequestInfo.setEdsParentId(""+mSubitemInfo.getEdsParentId());
            mMeterRequestInfo.setEsId(""+mClassifyInfo.getEsId());
            mMeterRequestInfo.setEsPid(""+mClassifyInfo.getEsPid());
            mMeterRequestInfo.setEdtId(""+mTypeInfo.getEdtId());
            mMeterRequestInfo.setEdpId(""+mDevicePointInfo.getEdpId());
            // The channel address is sent only when non-empty, while load and position are always
            // sent, even as empty strings.
            if (!"".equals(mEditMeterAddress.getText().toString())){
                mMeterRequestInfo.setEdmCodeAdd(mEditMeterAddress.getText().toString());
            }
            mMeterRequestInfo.setEdmLoad(mEditMeterLoad.getText().toString());
            mMeterRequestInfo.setEdmPosition(mEditMeterLocation.getText().toString());
            mMeterRequestInfo.setEdlId(""+mLeaseInfo.getEdlId());
            mMeterRequestInfo.setEdgId(""+mGatewayInfo.getEdgId());
            // The rate text was already checked by isRateInvalid, so it is a positive integer
            // here.
            mMeterRequestInfo.setEdmRate(mEditMeterMultiplyPower.getText().toString());
            mBaceRawInfo.setRequest(mMeterRequestInfo);
            RequestParams mRequestParams = HttpUtil.setRequestParams(mBaceRawInfo);
            // Uses the same address as loadAddMeter; what sets this request apart is the edmId it
            // carries.
            HttpUtil.postData(this, "https://service.meter-app.example/addDeviceMeter?", mAddHttpInfo, mRequestParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 新建仪表
     */
    public void loadAddMeter() {
        try {
            BaseRawInfo<MeterRequestInfo> mBaceRawInfo = new BaseRawInfo<>();
            mBaceRawInfo.addHeader();
            MeterRequestInfo mMeterRequestInfo = new MeterRequestInfo();
            mMeterRequestInfo.setEdmName(mEditMeterName.getText().toString());
            mMeterRequestInfo.setEdmNo(mEditMeterNumber.getText().toString());
            mMeterRequestInfo.setEdsId(""+mSubitemInfo.getEdsId());
            mMeterRequestInfo.setEdsName(mSubitemInfo.getEdsName());
            mMeterRequestInfo.setEdsParentId(""+mSubitemInfo.getEdsParentId());
            mMeterRequestInfo.setEsId(""+mClassifyInfo.getEsId());
            mMeterRequestInfo.setEsPid(""+mClassifyInfo.getEsPid());
            mMeterRequestInfo.setEdtId(""+mTypeInfo.getEdtId());
            // This sets the sub-item parent id from mMeterDetailsInfo, which replaces the value
            // set from mSubitemInfo a few lines above; result 101 in onActivityResult keeps the
            // two in step.
            mMeterRequestInfo.setEdsParentId(""+mMeterDetailsInfo.getEdsParentId());
            mMeterRequestInfo.setEdpId(""+mDevicePointInfo.getEdpId());
            if (!"".equals(mEditMeterAddress.getText().toString())){
                mMeterRequestInfo.setEdmCodeAdd(mEditMeterAddress.getText().toString());
            }
            mMeterRequestInfo.setEdmLoad(mEditMeterLoad.getText().toString());
            mMeterRequestInfo.setEdmPosition(mEditMeterLocation.getText().toString());
            mMeterRequestInfo.setEdmRate(mEditMeterMultiplyPower.getText().toString());
            mMeterRequestInfo.setEdlId(""+mLeaseInfo.getEdlId());
            mMeterRequestInfo.setEdgId(""+mGatewayInfo.getEdgId());
            // The new meter sits one level below its parent; for example a parent at level 2 with
            // edmId 7 gives level "3" and parent id "7". Without a parent it becomes a top-level
            // meter with parent "0" and level "1".
            if (mTopDataManageInfo != null) {
                mMeterRequestInfo.setEdmLevel("" + (mTopDataManageInfo.getEdmLevel() + 1));
                mMeterRequestInfo.setEdmParentId("" + mTopDataManageInfo.getEdmId());
                mMeterRequestInfo.setEdmItem(mTopDataManageInfo.getEdmItem());
            } else {
                mMeterRequestInfo.setEdmParentId("0");
                mMeterRequestInfo.setEdmLevel("1");
            }
            mBaceRawInfo.setRequest(mMeterRequestInfo);
            RequestParams mRequestParams = HttpUtil.setRequestParams(mBaceRawInfo);
            HttpUtil.postData(this, "https://service.meter-app.example/addDeviceMeter?", mAddHttpInfo, mRequestParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1, used by every picker, is handled; the result code says which
        // association came back.
        if (requestCode == 1) {
            if (resultCode == 100) {
                // The holder is replaced by the picker's object, so fields such as esPid now come
                // from that object when the request is built.
                mClassifyInfo = (SelectInfo) data.getSerializableExtra("result");
                // Marks the form changed only when the returned name differs from the text shown.
                if (!mEditRelevanceClassify.getText().toString().equals(mClassifyInfo.getEsBuilding())){
                    isUpdate=true;
                }
                mEditRelevanceClassify.setText(mClassifyInfo.getEsBuilding());
                mMeterDetailsInfo.setEsName(mClassifyInfo.getEsBuilding());
                mMeterDetailsInfo.setEsId(mClassifyInfo.getEsId());
                mImageClassRelease.setVisibility(View.VISIBLE);
            } else if (resultCode == 101) {
                mSubitemInfo = (SelectInfo) data.getSerializableExtra("result");
                if (!mEditRelevanceSubitem.getText().toString().equals(mSubitemInfo.getEdsName())){
                    isUpdate=true;
                }
                mEditRelevanceSubitem.setText(mSubitemInfo.getEdsName());
                mMeterDetailsInfo.setEdsId(mSubitemInfo.getEdsId());
                mMeterDetailsInfo.setEdsName(mSubitemInfo.getEdsName());
                mMeterDetailsInfo.setEdsParentId(mSubitemInfo.getEdsParentId());
                mImageSubitemRelease.setVisibility(View.VISIBLE);
            } else if (resultCode == 102) {
                // The type has no release icon, so unlike the other branches no visibility changes
                // here.
                mTypeInfo = (SelectInfo) data.getSerializableExtra("result");
                if (!mEditMeterType.getText().toString().equals(mTypeInfo.getEdtName())){
                    isUpdate=true;
                }
                mEditMeterType.setText(mTypeInfo.getEdtName());
                mMeterDetailsInfo.setEdtId(mTypeInfo.getEdtId());
                mMeterDetailsInfo.setEdtName(mTypeInfo.getEdtName());
            } else if (resultCode == 103) {
                mDevicePointInfo = (SelectInfo) data.getSerializableExtra("result");
                if (!mEditDevicePoint.getText().toString().equals(mDevicePointInfo.getEdpName())){
                    isUpdate=true;
                }
                mEditDevicePoint.setText(mDevicePointInfo.getEdpName());
                mMeterDetailsInfo.setEdpName(mDevicePointInfo.getEdpName());
                mMeterDetailsInfo.setEdpId(mDevicePointInfo.getEdpId());
                mImageDeviceRelease.setVisibility(View.VISIBLE);
            } else if (resultCode == Constants.RELEVANCE_LEASE_RESULTCODE) {
                mLeaseInfo = (SelectInfo) data.getSerializableExtra("result");
                if (!mEditRelevanceLease.getText().toString().equals(mLeaseInfo.getEdlName())){
                    isUpdate=true;
                }
                mEditRelevanceLease.setText(mLeaseInfo.getEdlName());
                mMeterDetailsInfo.setEdlName(mLeaseInfo.getEdlName());
                mMeterDetailsInfo.setEdlId(mLeaseInfo.getEdlId());
                mImageLeaseRelease.setVisibility(View.VISIBLE);
            } else if (resultCode == Constants.RELEVANCE_GATEWAY_RESULTCODE) {
                // Same handling as the tenant branch: replace the holder, compare names to flag a
                // change, show the name, mirror it into mMeterDetailsInfo, and show the release
                // icon.
                mGatewayInfo = (SelectInfo) data.getSerializableExtra("result");
                if (!mEditRelevanceGateway.getText().toString().equals(mGatewayInfo.getEdgName())){
                    isUpdate=true;
                }
                mEditRelevanceGateway.setText(mGatewayInfo.getEdgName());
                mMeterDetailsInfo.setEdgName(mGatewayInfo.getEdgName());
                mMeterDetailsInfo.setEdgId(mGatewayInfo.getEdgId());
                mImageGatewayRelease.setVisibility(View.VISIBLE);
            }

        }
    }

}
