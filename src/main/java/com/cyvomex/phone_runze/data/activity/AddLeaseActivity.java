/*
 * Screen for creating a new tenant or editing an existing one, chosen by the STATE_INTENT extra:
 * add mode starts with empty association lists, while edit mode fills every field from a
 * serialized LeaseManageInfo. Date fields are filled through DateSelectDialog, which is given this
 * activity as its Timenterface, and the shared position field tells loadData which date view to
 * fill. Sub-item and meter associations are picked in ClassifySelectActivity and come back through
 * onActivityResult, or they are emptied through releaseAssoc. Saving validates the form, builds a
 * LeaseManageInfo and posts it with mAddLeaseHttpInfo, whose callback from initData returns a
 * result and closes the screen on success. The isUpdate flag records user edits and is handed to
 * CyvoMexUtil.checkIsUpdate when back is pressed.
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
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.compare.dialog.DateSelectDialog;
import com.cyvomex.phone_runze.compare.inf.Timenterface;
import com.cyvomex.phone_runze.data.dialog.ReleaseAssocDialog;
import com.cyvomex.phone_runze.data.model.LeaseManageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 新建/修改租户页
 */

public class AddLeaseActivity extends BaseActionbarActivity implements Timenterface {
    
    /**
     * Starts as the add title from initActionBar and is retitled in setData once the mode is
     * known.
     */
    private TextView mActionBarTitleTv;
    private TextView mActionBarRightTv;
    
    private EditText mLeaseHolderNameEt;          //租户
    private EditText mBusinessScopeEt;            //业务范围
    private EditText mEmploymentSizeEt;           //雇佣规模
    private EditText mContactNameEt;              //联系人
    private EditText mContactPhoneEt;             //联系电话
    private TextView mChooseTimeTv;               //入住时间
    private EditText mRemarkInfoEt;               //备注信息
    
    private EditText mFloorEt;                    //楼层
    private EditText mUnitNumberEt;               //单元号
    private EditText mLeaseAreaEt;                //租户面积
    private EditText mShareRatioEt;               //公摊占比
    private TextView mContractExpirationTimeTv;   //合同到期时间
    private TextView mParkingNumTv;               //车位数
    private TextView mSubItemTv;                  //关联分项
    private TextView mAssociateMeterTv;           //关联表计
    private IconFontTextView mSubItemReleaseAssociationIv; //解除分项关联
    private IconFontTextView mMeterReleaseAssociationIv;   //解除表计关联
    private IconFontTextView mSubItemArrowIv;      //关联分项箭头
    private IconFontTextView mMeterArrowIv;        //关联表计箭头
    
    /**
     * The four lists are kept in id/name pairs: each pair is replaced together from one picker
     * result or cleared together in releaseAssoc. Only the id lists are sent to the server; the
     * name lists only feed the joined display text.
     */
    private ArrayList<String> mSubItemIdList;
    private ArrayList<String> mSubItemNameList;
    private ArrayList<String> mMeterIdList;
    private ArrayList<String> mMeterNameList;
    
    /**
     * Created in initData; saveLeaseHolder posts with it, so initData must have run before the
     * first save or the request has no callback to report to.
     */
    private HttpInfo mAddLeaseHttpInfo;
    /**
     * Read from the info extra in edit mode and copied into the request only when mType is
     * UPDATE_LEASE_INTENT; in add mode it stays 0 and is never sent.
     */
    private int mEdlId;
    
    /**
     * Set from the STATE_INTENT extra in setData, then read again by saveLeaseHolder to choose the
     * endpoint and by onSuccess to choose the result extras.
     */
    private String mType;
    /**
     * Written by the two date click listeners just before the dialog opens, and read by loadData
     * to decide which view receives the picked date.
     */
    private int position;
    
    private boolean isUpdate;                   //用于控制返回上一层是否进行数据更新判断
    /**
     * Rebuilt on each save that passes validation; in edit mode onSuccess returns this same object
     * to the caller, so it must be the instance that was posted.
     */
    LeaseManageInfo leaseManageInfo;
    
    /**
     * Both pickers use this request code, so onActivityResult tells sub-item and meter results
     * apart only by the result code.
     */
    private static final int REQUEST = 1;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // initActionBar and initView look up their views with findViewById, which resolves against
        // this layout.
        setContentView(R.layout.activity_add_lease);
    }
    
    @Override
    public void initActionBar() {
        LinearLayout leftReturnLl = (LinearLayout) findViewById(R.id.actionbar_left_return);
        mActionBarTitleTv = (TextView) findViewById(R.id.actionbar_title_iv);
        // Default title; setData overwrites it with the add or edit title.
        mActionBarTitleTv.setText("新建租户");
        mActionBarRightTv = (TextView) findViewById(R.id.actionbar_right_text);
        mActionBarRightTv.setVisibility(View.VISIBLE);
        mActionBarRightTv.setText("保存");
        leftReturnLl.setVisibility(View.VISIBLE);
        leftReturnLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current edit flag so the util can decide how to handle leaving with
                // changes.
                CyvoMexUtil.checkIsUpdate(AddLeaseActivity.this,isUpdate);
            }
        });
        
        mActionBarRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right-hand text acts as the save button; each tap runs the full validation
                // and may post again.
                saveLeaseHolder();
            }
        });
    }
    
    /**
     * 保存新增或修改的租户信息
     */
    private void saveLeaseHolder() {
        // Every value is trimmed, so a field holding only spaces counts as empty, e.g. "   "
        // becomes "" and fails its check.
        String holderName = mLeaseHolderNameEt.getText().toString().trim();
        String businesssScope = mBusinessScopeEt.getText().toString().trim();
        String employmentSize = mEmploymentSizeEt.getText().toString().trim();
        String contactName = mContactNameEt.getText().toString().trim();
        String contactPhone = mContactPhoneEt.getText().toString().trim();
        String remarkInfo = mRemarkInfoEt.getText().toString().trim();
        String chooseTime = mChooseTimeTv.getText().toString().trim();
        String floor = mFloorEt.getText().toString().trim();
        String unitNumber = mUnitNumberEt.getText().toString().trim();
        String leaseArea = mLeaseAreaEt.getText().toString().trim();
        String shareRatio = mShareRatioEt.getText().toString().trim();
        String contractExpriationTime = mContractExpirationTimeTv.getText().toString().trim();
        String parkingNum = mParkingNumTv.getText().toString().trim();
        
        // Checks run in form order and stop at the first failure with one toast. Business scope,
        // employment size and remarks are not checked and may be sent empty.
        if("".equals(holderName) || holderName == null){
            ToastUtil.showToast(AddLeaseActivity.this,"租户名称不能为空！");
            return;
        }
        if("".equals(contactName) || contactName == null){
            ToastUtil.showToast(AddLeaseActivity.this,"联系人不能为空！");
            return;
        }
        if("".equals(contactPhone) || contactPhone == null){
            ToastUtil.showToast(AddLeaseActivity.this,"联系电话不能为空！");
            return;
        }
        if("".equals(chooseTime) || chooseTime == null){
            ToastUtil.showToast(AddLeaseActivity.this,"请选择入住时间！");
            return;
        }
        if("".equals(floor) || floor == null){
            ToastUtil.showToast(AddLeaseActivity.this,"楼层不能为空！");
            return;
        }
        if("".equals(unitNumber) || unitNumber == null){
            ToastUtil.showToast(AddLeaseActivity.this,"单元号不能为空！");
            return;
        }
        if("".equals(leaseArea) || leaseArea == null){
            ToastUtil.showToast(AddLeaseActivity.this,"租户面积不能为空！");
            return;
        }
        if("".equals(shareRatio) || shareRatio == null){
            ToastUtil.showToast(AddLeaseActivity.this,"公摊比不能为空！");
            return;
        }
        if("".equals(contractExpriationTime) || contractExpriationTime == null){
            ToastUtil.showToast(AddLeaseActivity.this,"请选择合同到期时间！");
            return;
        }
        if("".equals(parkingNum) || parkingNum == null){
            ToastUtil.showToast(AddLeaseActivity.this,"请输入车位数！");
            return;
        }
        
        /** 校验输入的电话号码是否可用. */
        if (!CyvoMexUtil.checkMobileNumber(contactPhone)) {
            ToastUtil.showToast(AddLeaseActivity.this, "联系电话不可用！");
            return;
        }
        
        // The phone format is only checked after all required fields are non-empty, so an empty
        // phone gets the "cannot be empty" toast rather than the format toast.
        try {
            BaseRawInfo<LeaseManageInfo> rawInfo = new BaseRawInfo<>();
            rawInfo.addHeader();
            leaseManageInfo = new LeaseManageInfo();
            leaseManageInfo.setEdlName(holderName);
            leaseManageInfo.setEdlBusinessScope(businesssScope);
            leaseManageInfo.setEdlRemarks(remarkInfo);
            leaseManageInfo.setEdlUnitNo(unitNumber);
            // Only ids go into the request; the name lists stay on this screen.
            leaseManageInfo.setEdsIdList(mSubItemIdList);
            // A non-numeric area, or a floor or share ratio that is not a whole number, throws
            // here; the catch below shows a toast, and nothing is posted.
            leaseManageInfo.setEdlArea(Float.valueOf(leaseArea));
            // Employment size and parking count are sent as the raw trimmed text, unlike area,
            // share ratio and floor, which are converted to numbers.
            leaseManageInfo.setEdlPeopleScale(employmentSize);
            leaseManageInfo.setEdlLinkName(contactName);
            leaseManageInfo.setEdlPool(Integer.parseInt(shareRatio));
            leaseManageInfo.setEdlCheckDate(chooseTime);
            leaseManageInfo.setEdlFloor(Integer.parseInt(floor));
            leaseManageInfo.setEdlLinkPhone(contactPhone);
            leaseManageInfo.setEdmIdList(mMeterIdList);
            leaseManageInfo.setEdlContractTime(contractExpriationTime);
            leaseManageInfo.setEdlCarNumber(parkingNum);
            // The id is set only for a modify request, so an add request carries no tenant id.
            if(Constants.UPDATE_LEASE_INTENT.equals(mType)){
                leaseManageInfo.setEdlId(mEdlId);
            }
            rawInfo.setRequest(leaseManageInfo);
            // The same mType test decides between the modify and add endpoint, keeping the id and
            // the URL in step.
            RequestParams requestParams = HttpUtil.setRequestParams(rawInfo);
            String url = Constants.UPDATE_LEASE_INTENT.equals(mType) ? "https://service.example/modifyDeviceLease?" : "https://service.example/addDeviceLease?";
            // The post is asynchronous; the outcome is handled later in the mAddLeaseHttpInfo
            // callback set up in initData.
            HttpUtil.postData(AddLeaseActivity.this,url ,mAddLeaseHttpInfo, requestParams);
        } catch (NumberFormatException e) {
            ToastUtil.showToast(AddLeaseActivity.this, "楼层、租户面积或公摊比格式不正确！");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public void initView() {
        mLeaseHolderNameEt = (EditText) findViewById(R.id.et_leaseholder_name);
        mBusinessScopeEt = (EditText) findViewById(R.id.et_business_scope);
        mEmploymentSizeEt = (EditText) findViewById(R.id.et_employment_size);
        mContactNameEt = (EditText) findViewById(R.id.et_contact_name);
        mContactPhoneEt = (EditText) findViewById(R.id.et_contact_phone);
        mRemarkInfoEt = (EditText) findViewById(R.id.et_remark_information);
        mChooseTimeTv = (TextView) findViewById(R.id.tv_choose_time);
        mFloorEt = (EditText) findViewById(R.id.et_floor);
        mUnitNumberEt = (EditText) findViewById(R.id.et_unit_number);
        mLeaseAreaEt = (EditText) findViewById(R.id.et_lease_area);
        mShareRatioEt = (EditText) findViewById(R.id.et_share_ratio);
        mContractExpirationTimeTv = (TextView) findViewById(R.id.tv_contract_expiration_time);
        mParkingNumTv = (TextView) findViewById(R.id.et_parking_num);
        mSubItemTv = (TextView) findViewById(R.id.tv_sub_item);
        mAssociateMeterTv = (TextView) findViewById(R.id.tv_associate_meter);
        mSubItemReleaseAssociationIv = (IconFontTextView) findViewById(R.id.image_subitem_release_association);
        mMeterReleaseAssociationIv = (IconFontTextView) findViewById(R.id.image_meter_release_association);
        mSubItemArrowIv = (IconFontTextView) findViewById(R.id.image_subitem_arrow_person);
        mMeterArrowIv = (IconFontTextView) findViewById(R.id.image_arrow_person);
        
        // setData writes into the views, so it has to run after all of them are found above.
        setData();
    }
    
    /**
     * 初始化添加的内容
     */
    private void setData() {
        mType = getIntent().getStringExtra(Constants.STATE_INTENT);
        // Only ADD_LEASE_INTENT gives add mode; every other value takes the edit branch and reads
        // the info extra.
        if (mType.equals(Constants.ADD_LEASE_INTENT)) {  //新增租户
            mActionBarTitleTv.setText("新建租户");
            mSubItemIdList = new ArrayList<>();
            mSubItemNameList = new ArrayList<>();
            mMeterIdList = new ArrayList<>();
            mMeterNameList = new ArrayList<>();
        } else {  //修改租户
            mActionBarTitleTv.setText("修改租户");
            LeaseManageInfo data = (LeaseManageInfo) getIntent().getSerializableExtra("info");
            mEdlId = data.getEdlId();
            mLeaseHolderNameEt.setText(data.getEdlName());
            mBusinessScopeEt.setText(data.getEdlBusinessScope());
            mEmploymentSizeEt.setText(data.getEdlPeopleScale());
            mContactNameEt.setText(data.getEdlLinkName());
            mContactPhoneEt.setText(data.getEdlLinkPhone());
            mRemarkInfoEt.setText(data.getEdlRemarks());
            mChooseTimeTv.setText(data.getEdlCheckDate());
            // Numbers are turned into text by concatenation, e.g. floor 3 shows "3" and area
            // 120.5f shows "120.5", which saveLeaseHolder can parse back.
            mFloorEt.setText(data.getEdlFloor()+"");
            mUnitNumberEt.setText(data.getEdlUnitNo() + "");
            mLeaseAreaEt.setText(data.getEdlArea() + "");
            mShareRatioEt.setText(data.getEdlPool() + "");
            mContractExpirationTimeTv.setText(data.getEdlContractTime());
            mParkingNumTv.setText(data.getEdlCarNumber());
            // The casts keep the list references from the info object; they are stored as
            // ArrayList so they can be put into picker intents as string array list extras.
            mSubItemIdList = (ArrayList<String>) data.getEdsIdList();
            mSubItemNameList = (ArrayList<String>) data.getEdsNameList();
            mMeterIdList = (ArrayList<String>) data.getEdmIdList();
            mMeterNameList = (ArrayList<String>) data.getEdmNameList();
            // Null lists become empty ones so the later size checks, clear calls and intent extras
            // never see null.
            if (mSubItemIdList == null) {
                mSubItemIdList = new ArrayList<>();
            }
            if (mSubItemNameList == null) {
                mSubItemNameList = new ArrayList<>();
            }
            if (mMeterIdList == null) {
                mMeterIdList = new ArrayList<>();
            }
            if (mMeterNameList == null) {
                mMeterNameList = new ArrayList<>();
            }
            
            mSubItemTv.setText(getAssociationText(mSubItemNameList));
            mAssociateMeterTv.setText(getAssociationText(mMeterNameList));
            // The release icon is only shown while there is at least one associated name to clear.
            if (mSubItemNameList.size() == 0) {
                mSubItemReleaseAssociationIv.setVisibility(View.GONE);
            } else {
                mSubItemReleaseAssociationIv.setVisibility(View.VISIBLE);
            }
            if (mMeterNameList.size() == 0) {
                mMeterReleaseAssociationIv.setVisibility(View.GONE);
            } else {
                mMeterReleaseAssociationIv.setVisibility(View.VISIBLE);
            }
        }
    }
    
    /**
     * Attaches a watcher that marks the form as edited; it only reacts to text changes made after
     * it is attached.
     */
    private void setOnTextChangeListener(EditText editText){
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            
            }
        
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            
            }
        
            @Override
            public void afterTextChanged(Editable s) {
                // Only non-empty text sets the flag, so clearing a field to nothing does not set
                // it; once true, nothing here resets it.
                if(!"".equals(s.toString())){
                    isUpdate = true;
                }
            }
        });
    }
    
    /**
     * Joins names with a full-width comma and no trailing separator, e.g. ["A","B","C"] gives
     * "A，B，C", ["A"] gives "A", and an empty list gives "".
     */
    private String getAssociationText(List<String> nameList) {
        StringBuffer textBuffer = new StringBuffer("");
        for (int i = 0; i < nameList.size(); i++) {
            textBuffer.append(nameList.get(i));
            if(i<nameList.size() - 1){
                textBuffer.append("，");
            }
        }
        return textBuffer.toString();
    }
    
    @Override
    public void initData() {
        mAddLeaseHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                CodeWrapper<String> codeWrapper = HttpUtil.dataSwitchList(responseInfo.result, String.class);
                // Code 0 is treated as success; any other code shows the message from the response
                // result instead of closing.
                if (codeWrapper.getCode() == 0) {
                    Intent data = new Intent();
                    if (Constants.ADD_LEASE_INTENT.equals(mType)) {
                        // In add mode the caller only gets a state marker, not the new tenant.
                        data.putExtra(Constants.STATE_INTENT, Constants.ADD_CLASS_INTENT);
                        ToastUtil.showToast(AddLeaseActivity.this, "添加成功!");
                    } else {
                        // In edit mode the caller gets the LeaseManageInfo built in
                        // saveLeaseHolder, under the ADD_METER_INTENT key.
                        data.putExtra(Constants.ADD_METER_INTENT, leaseManageInfo);
                        ToastUtil.showToast(AddLeaseActivity.this, "修改成功!");
                    }
                    // The result is set before finish so it is delivered with the close.
                    setResult(108, data);
                    AddLeaseActivity.this.finish();
                } else {
                    ToastUtil.showToast(AddLeaseActivity.this, codeWrapper.getResult().getMsg());
                }
            }
        
            @Override
            public void onFailure(HttpException e, String s) {
                // Network failures leave the screen open with the form intact so the user can save
                // again.
                ToastUtil.showToast(AddLeaseActivity.this, "网络连接出错");
            }
        });
    }
    
    @Override
    public void initListener() {
        // Each date field sets position before opening its own dialog, so the shared loadData
        // callback writes to the right view.
        mChooseTimeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isUpdate = true;
                position = Constants.CHOOSE_CHECK_TIME_POS;
                DateSelectDialog selectDialog = new DateSelectDialog(AddLeaseActivity.this);
                selectDialog.showDateSelected();
            }
        });
        mContractExpirationTimeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isUpdate = true;
                position = Constants.CHOOSE_CONTRACT_EXPIRATION_TIME_POS;
                DateSelectDialog selectDialog = new DateSelectDialog(AddLeaseActivity.this);
                selectDialog.showDateSelected();
            }
        });
        // The text view and its arrow share the same behaviour; each gets its own listener
        // instance, which holds no state.
        mSubItemTv.setOnClickListener(new AssociationSubItemListener());
        mSubItemArrowIv.setOnClickListener(new AssociationSubItemListener());
        mAssociateMeterTv.setOnClickListener(new AssociationMeterListener());
        mMeterArrowIv.setOnClickListener(new AssociationMeterListener());
        mSubItemReleaseAssociationIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 0 stands for sub-items here and 1 for meters, matching the two branches in
                // releaseAssoc.
                ReleaseAssocDialog releaseAssocDialog = new ReleaseAssocDialog(AddLeaseActivity.this, 0,true);
                releaseAssocDialog.show();
            }
        });
        mMeterReleaseAssociationIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReleaseAssocDialog releaseAssocDialog = new ReleaseAssocDialog(AddLeaseActivity.this, 1,true);
                releaseAssocDialog.show();
            }
        });
        
        // Only these ten edit texts are watched; the date fields set isUpdate in their click
        // listeners instead, and the parking count view gets no watcher.
        setOnTextChangeListener(mLeaseHolderNameEt);
        setOnTextChangeListener(mBusinessScopeEt);
        setOnTextChangeListener(mEmploymentSizeEt);
        setOnTextChangeListener(mContactNameEt);
        setOnTextChangeListener(mContactPhoneEt);
        setOnTextChangeListener(mRemarkInfoEt);
        setOnTextChangeListener(mFloorEt);
        setOnTextChangeListener(mUnitNumberEt);
        setOnTextChangeListener(mLeaseAreaEt);
        setOnTextChangeListener(mShareRatioEt);
    }
    
    /**
     * 解除关联：0 为分项，1 为表计
     */
    public void releaseAssoc(int position){
        isUpdate = true;
        if (position == 0) {
            // The lists are cleared in place, so the empty lists are what the next save sends and
            // what the next picker receives.
            mSubItemIdList.clear();
            mSubItemNameList.clear();
            mSubItemTv.setText("");
            mSubItemReleaseAssociationIv.setVisibility(View.GONE);
        } else if (position == 1) {
            mMeterIdList.clear();
            mMeterNameList.clear();
            mAssociateMeterTv.setText("");
            mMeterReleaseAssociationIv.setVisibility(View.GONE);
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 101 carries sub-item selections and 104 meter selections; any other code
        // leaves both pairs unchanged.
        if (requestCode == REQUEST) {
            if (resultCode == 101) {
                // The returned lists replace the old references instead of being merged, so the
                // picker's selection becomes the whole association.
                mSubItemIdList = data.getStringArrayListExtra("relationIdList");
                mSubItemNameList = data.getStringArrayListExtra("relationNameList");
                mSubItemTv.setText(getAssociationText(mSubItemNameList));
                if (mSubItemNameList.size() == 0) {
                    mSubItemReleaseAssociationIv.setVisibility(View.GONE);
                } else {
                    mSubItemReleaseAssociationIv.setVisibility(View.VISIBLE);
                }
                
            } else if (resultCode == 104) {
                mMeterIdList = data.getStringArrayListExtra("relationIdList");
                mMeterNameList = data.getStringArrayListExtra("relationNameList");
                mAssociateMeterTv.setText(getAssociationText(mMeterNameList));
                if (mMeterNameList.size() == 0) {
                    mMeterReleaseAssociationIv.setVisibility(View.GONE);
                } else {
                    mMeterReleaseAssociationIv.setVisibility(View.VISIBLE);
                }
            }
        }
    }
    
    @Override
    public void loadData(String year, String month, String day, String dateExpress){
        // The parts are joined with hyphens exactly as passed, with no padding added; if position
        // matches neither date constant, nothing is written.
        if(position == Constants.CHOOSE_CHECK_TIME_POS){
            mChooseTimeTv.setText(year + "-" + month + "-" + day);
        } else if(position == Constants.CHOOSE_CONTRACT_EXPIRATION_TIME_POS){
            mContractExpirationTimeTv.setText(year + "-" + month + "-" + day);
        }
    }
    
    /**
     * Opens the picker in meter mode, passing the current meter id and name lists; the chosen
     * lists come back under result code 104.
     */
    public class AssociationMeterListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            isUpdate = true;
            Intent intent = new Intent(AddLeaseActivity.this, ClassifySelectActivity.class);
            intent.putExtra(Constants.STATE_INTENT, "meter");
            intent.putExtra("dataType", "lease");
            intent.putStringArrayListExtra("idList", mMeterIdList);
            intent.putStringArrayListExtra("nameList", mMeterNameList);
            startActivityForResult(intent, REQUEST);
        }
    }
    
    /**
     * Opens the picker in sub-item mode, passing the current sub-item lists; the chosen lists come
     * back under result code 101.
     */
    public class AssociationSubItemListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            isUpdate = true;
            Intent intent = new Intent(AddLeaseActivity.this, ClassifySelectActivity.class);
            intent.putExtra(Constants.STATE_INTENT, "subitem");
            intent.putExtra("dataType", "lease");
            intent.putStringArrayListExtra("idList", mSubItemIdList);
            intent.putStringArrayListExtra("nameList", mSubItemNameList);
            startActivityForResult(intent, REQUEST);
        }
    }
}
