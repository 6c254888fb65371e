/*
 * Runs a form that creates or edits one pump record, and can also save the form as a template or
 * fill it from one. initView picks add or update mode from an intent extra; in update mode a
 * details request fills the form through setUpdateData. Ledger and inspection rows are added at
 * runtime, their fields held in the index-aligned lists mEditTexts1 to mEditTexts6, with mIsTrue
 * and mRecodeMap keyed by current inspection row index. On save, addFilterRules validates,
 * addPostParmas builds AddressInfo beans and loadAddDevice or loadUpdateDevice posts them.
 * mTempletCode tells the shared callbacks whether a reply concerns a template or the device.
 */
package com.cyvomex.phone_runze.server.pump;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.base.BaseActionbarActivity;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.beltato.core.utils.ScreenUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.attestat.pop.BigPicPoppuwindow;
import com.cyvomex.phone_runze.common.app.Global;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.http.HttpMethods;
import com.cyvomex.phone_runze.common.model.BaseRawInfo;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.common.utils.TipUtil;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.data.activity.ClassifySelectActivity;
import com.cyvomex.phone_runze.data.dialog.EditTempletDialog;
import com.cyvomex.phone_runze.data.dialog.ReleaseAssocDialog;
import com.cyvomex.phone_runze.data.model.DevicePointInfo;
import com.cyvomex.phone_runze.data.model.SelectInfo;
import com.cyvomex.phone_runze.login.model.AddressInfo;
import com.cyvomex.phone_runze.server.copying.dialog.PointOutDialog;
import com.cyvomex.phone_runze.server.point.pop.SelectOptionPop;
import com.cyvomex.phone_runze.server.pump.model.PumpGroupInfo;
import com.cyvomex.phone_runze.server.pump.model.PumpPostInfo;
import com.cyvomex.phone_runze.server.pump.model.PumpTempletInfo;
import com.cyvomex.phone_runze.setting.dialog.LoadingDialog;
import com.cyvomex.phone_runze.setting.popup.ImageUploadPop;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * initView needs mActionBarTitleTv and initListener needs mActionBarRightTv, and both are set in
 * initActionBar, so initActionBar has to run before either of them.
 */
public class AddPumpActivity extends BaseActionbarActivity {

    @Bind(R.id.edit_device_point_name)
    EditText mEditDevicePointName;
    @Bind(R.id.et_pump_brand)
    EditText mPumpBrandEt;
    @Bind(R.id.edit_device_point_number)
    EditText mEditPointNumber;
    @Bind(R.id.et_pump_power)
    EditText mPumpPowerEt;
    @Bind(R.id.tv_pump_group)
    TextView mPumpGroupTv;
    @Bind(R.id.ll_pump_group)
    LinearLayout mPumpGroupLinear;
    @Bind(R.id.image_upload_key_point)
    ImageView mImageUploadKey;
    @Bind(R.id.image_upload_delete)
    ImageView mImageUploadDelete;
    @Bind(R.id.linear_add_plate_info)
    LinearLayout mLinearAddPlateInfo;
    @Bind(R.id.linear_add_run_parameter)
    LinearLayout mLinearAddRunParameter;
    @Bind(R.id.button_add_plate_info)
    LinearLayout mTextAddPlateInfo;
    @Bind(R.id.text_add_alarm_status)
    TextView mTextAddAlarmStatus;
    @Bind(R.id.text_add_run_parameter)
    TextView mButtonAddRunParameter;
    @Bind(R.id.text_is_add_history)
    TextView mTextIsAddHistory;
    @Bind(R.id.edit_relevance_subitem)
    TextView mEditRelevanceSubitem;
    @Bind(R.id.image_subitem_release_association)
    IconFontTextView mImageSubitemRelease;
    @Bind(R.id.edit_relevance_meter)
    TextView mEditRelevanceMeter;
    @Bind(R.id.image_meter_release_association)
    IconFontTextView mImageMeterRelease;
    @Bind(R.id.text_restore_default)
    TextView mTextRestoreDefault;
    @Bind(R.id.relative_get_templet)
    RelativeLayout mGetTempletRl;
    @Bind(R.id.relative_save_templet)
    RelativeLayout mSaveTempletRl;


    /**
     * Compared against ADD_DEVICE_POINT_INTENT and UPDATE_DEVICE_POINT_INTENT. It decides the
     * title, whether save adds or updates, the success message, and whether resetDetailInfo keeps
     * an existing record id.
     */
    private String mStateIntent = "";
    /**
     * True for template requests and false for device requests. mDetailsHttpInfo and mAddHttpInfo
     * are shared, so their callbacks read this flag when a response arrives to choose how to parse
     * it and what to do on success.
     */
    private boolean mTempletCode = false;

    private TextView mActionBarTitleTv;
    private TextView mActionBarRightTv;

    /**
     * One callback object per kind of request: details (device or template), saving (device add,
     * device update or template save) and image upload.
     */
    private HttpInfo mDetailsHttpInfo;
    private HttpInfo mAddHttpInfo;
    private HttpInfo mUploadHttpInfo;

    /**
     * Empty means no image is set, and the image click then opens the upload popup instead of the
     * large preview. It is set by upload, by a picked image URL, by restore or by loaded details,
     * and is sent as the record's image.
     */
    private String mImageUrl = "";

    private Bitmap bitmap;
    private LoadingDialog mLoadingDialog;
    private ImageUploadPop mUploadPop;
    private BigPicPoppuwindow mBigPicPoppuwindow;

    private PumpPostInfo pumpPostInfo;
    private String mTempletName="";
    /**
     * Id of the template the form was filled from. It is sent with device saves and passed to the
     * template chooser as the current one.
     */
    private String edpTemplateId = "";
    /**
     * Image of the loaded record or template, kept to decide whether restore has a default to
     * show.
     */
    private String mEdpTemplateImage = "";
    /**
     * edsId and edmId are the linked subitem and meter ids. Zero means no link: releaseAssoc
     * resets them to 0, and setUpdateData treats 0 as unlinked.
     */
    private int edsId = 0;
    private String edsName = "";
    private int edmId = 0;
    /**
     * Image format, "PNG" or "JPEG". onActivityResult chooses it from the picked file, and the
     * upload sends it with the cropped bitmap.
     */
    private String type ="";
    private String edmName = "";
    /**
     * Blocks a second add request while one is in flight. The save callback and loadAddDevice's
     * catch set it back to false, and updates do not check it.
     */
    private boolean isClick = false;
    private SelectInfo mSubitemInfo = new SelectInfo();
    /**
     * Fresh object handed to the multi-select screen by the history action.
     */
    private DevicePointInfo mHistroyLines;

    /**
     * mEditTexts1 holds ledger row names and mEditTexts2 the matching value fields, one per ledger
     * row. mEditTexts3 holds inspection row names, and mEditTexts4, 5 and 6 hold that row's unit,
     * up and down fields at the same index, or null for switch rows. Add and delete code keeps
     * these lists in step, because addPostParmas pairs their entries by index.
     */
    private List<EditText> mEditTexts1 = new ArrayList<>();
    private List<EditText> mEditTexts2 = new ArrayList<>();
    private List<EditText> mEditTexts3 = new ArrayList<>();
    private List<EditText> mEditTexts4 = new ArrayList<>();
    private List<EditText> mEditTexts5 = new ArrayList<>();
    private List<EditText> mEditTexts6 = new ArrayList<>();
    /**
     * Switch row state, "1" or "0", keyed by the row's current index in mEditTexts3. removeRowKeys
     * shifts the keys when a row is deleted.
     */
    private Map<Integer,String> mIsTrue = new HashMap<>();
    /**
     * Request beans rebuilt from the row fields by addPostParmas: inspection rows go here and
     * ledger rows go into mEdpDesignerBeans.
     */
    private List<AddressInfo> mEdpParameterBeans = new ArrayList<>();
    private List<AddressInfo> mEdpDesignerBeans = new ArrayList<>();
    /**
     * Record flag per inspection row, keyed like mIsTrue by current index in mEditTexts3.
     * addPostParmas reads it back and treats a missing key as false.
     */
    private Map<Integer, Boolean> mRecodeMap = new HashMap<>();
    /**
     * The record shown in the form: either details from the server, or a new object that
     * resetDetailInfo builds from a template. Update saves read its getEapId.
     */
    private PumpPostInfo mPumpDetailInfo;
    /**
     * Group id sent with saves. It comes from loaded details or the group picker, and is reset to
     * 0 when a template is applied.
     */
    private int mEaptId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_pump);
    }

    @Override
    public void initActionBar() {
        LinearLayout mActionBarBackLl = (LinearLayout) findViewById(R.id.actionbar_left_return);
        mActionBarTitleTv = (TextView) findViewById(R.id.actionbar_title_iv);
        mActionBarRightTv = (TextView) findViewById(R.id.actionbar_right_text);
        // The right-hand action bar text is shown as the save button, and initListener attaches
        // the submit logic to it.
        mActionBarRightTv.setVisibility(View.VISIBLE);
        mActionBarRightTv.setText("保存");
        mActionBarBackLl.setVisibility(View.VISIBLE);
        mActionBarBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);

       // initData creates the callbacks before loadData can run below, because loadData passes
       // mDetailsHttpInfo to its request.
       initData();
        // The launching intent must carry STATE_INTENT, since a missing extra returns null and
        // equals would throw. A value other than the two constants leaves the title unchanged and
        // loads nothing.
        mStateIntent = getIntent().getStringExtra(Constants.STATE_INTENT);
        if (mStateIntent.equals(Constants.ADD_DEVICE_POINT_INTENT)) {
            mActionBarTitleTv.setText("新建空压机");
        }else if (mStateIntent.equals(Constants.UPDATE_DEVICE_POINT_INTENT)) {
            mActionBarTitleTv.setText("修改空压机");
            loadData();
        }
    }

    /**
     * Fills the whole form from a record, both for loaded details and for a template that
     * resetDetailInfo turned into a record. It clears both row containers and rebuilds the rows,
     * but it does not touch the EditText lists. The template path empties them in onActivityResult
     * before its request, and the detail path starts with them empty.
     */
    public void setUpdateData(PumpPostInfo mPumpDetailInfo) {
        // A non-empty image becomes the default that restore can bring back, and only then is the
        // restore action shown.
        if (mPumpDetailInfo != null && mPumpDetailInfo.getEapImage() != null && !"".equals(mPumpDetailInfo.getEapImage())) {
            mEdpTemplateImage = mPumpDetailInfo.getEapImage();
            mTextRestoreDefault.setVisibility(View.VISIBLE);
        }else{
            mTextRestoreDefault.setVisibility(View.GONE);
        }
        // A null or empty template id leaves the current edpTemplateId unchanged.
        if(mPumpDetailInfo.getEaptemId() != null && !"".equals(mPumpDetailInfo.getEaptemId())) {
            edpTemplateId =mPumpDetailInfo.getEaptemId();
        }
        mEditDevicePointName.setText(mPumpDetailInfo.getEapName());
        mEditPointNumber.setText(mPumpDetailInfo.getEapModel());
        mPumpBrandEt.setText(mPumpDetailInfo.getEapBrand());
        // Concatenating with "" turns the numeric power into text, so 75 shows as "75".
        mPumpPowerEt.setText(mPumpDetailInfo.getPower() + "");
        // Records without a group name show the fixed fallback label, which is the same label
        // resetDetailInfo stores.
        if(mPumpDetailInfo.getEaptName() != null && !"".equals(mPumpDetailInfo.getEaptName())) {
            mPumpGroupTv.setText(mPumpDetailInfo.getEaptName());
        }else{
            mPumpGroupTv.setText("其他");
        }
        if (mPumpDetailInfo.getEapImage() != null && !"".equals(mPumpDetailInfo.getEapImage())) {
            mImageUrl = mPumpDetailInfo.getEapImage();
            mImageUploadDelete.setVisibility(View.VISIBLE);
            CyvoMexUtil.loadImage(mPumpDetailInfo.getEapImage(), ScreenUtil.dip2px(this, 80),
                    R.mipmap.icon_keypoint_photo, mImageUploadKey);
        }

        // Rows are rebuilt from scratch, so views from an earlier fill do not stay on screen.
        mLinearAddPlateInfo.removeAllViews();
        mLinearAddRunParameter.removeAllViews();
        // Record flags are keyed by patrol index i. That is the index each row gets in mEditTexts3
        // below, because rows are appended in the same order to an empty list.
        if (mPumpDetailInfo.getPatrol() != null) {
            mEdpParameterBeans.clear();
            mEdpParameterBeans.addAll(mPumpDetailInfo.getPatrol());
            List<AddressInfo> pateolInfos = mPumpDetailInfo.getPatrol();
            for (int i = 0;i<pateolInfos.size() ;i++){
                mRecodeMap.put(i, pateolInfos.get(i).isRecord());
            }
        }
        if (mPumpDetailInfo.getDesigner() != null) {
            mEdpDesignerBeans.addAll(mPumpDetailInfo.getDesigner());
        }

        // A link counts only when it has a non-zero id and a non-empty name. Otherwise the release
        // icon is hidden and the id fields keep their earlier values.
        if (mPumpDetailInfo.getEdsId() != 0 && !"".equals(mPumpDetailInfo.getEdsName())) {
            mEditRelevanceSubitem.setText(mPumpDetailInfo.getEdsName());
            edsId = mPumpDetailInfo.getEdsId();
            edsName = mPumpDetailInfo.getEdsName();
            mImageSubitemRelease.setVisibility(View.VISIBLE);
        }else {
            mImageSubitemRelease.setVisibility(View.GONE);
        }

        if (mPumpDetailInfo.getEdmId() != 0 && !"".equals(mPumpDetailInfo.getEdmName())){
            mEditRelevanceMeter.setText(mPumpDetailInfo.getEdmName());
            edmId = mPumpDetailInfo.getEdmId();
            edmName = mPumpDetailInfo.getEdmName();
            mImageMeterRelease.setVisibility(View.VISIBLE);
        }else {
            mImageMeterRelease.setVisibility(View.GONE);
        }


        // Ledger rows use flag 0, and the position argument only matters for inspection rows.
        if (mPumpDetailInfo.getDesigner() != null) {
            for (int i = 0; i < mPumpDetailInfo.getDesigner().size(); i++) {
                addItemView(mLinearAddPlateInfo, 0,  mPumpDetailInfo.getDesigner().get(i), i);
            }
        }
        if (mPumpDetailInfo.getPatrol() != null) {
            for (int i = 0; i < mPumpDetailInfo.getPatrol().size(); i++) {
                // Rows of type "on-off" become switch rows and all others become input rows. Each
                // one is added at index i, so the keys in mIsTrue and mRecodeMap line up with
                // mEditTexts3.
                if( mPumpDetailInfo.getPatrol().get(i).getType().equals("on-off")){
                    addAlarmStatusView(mLinearAddRunParameter, i, mPumpDetailInfo.getPatrol().get(i));
                }else {
                    addItemView(mLinearAddRunParameter, 1, mPumpDetailInfo.getPatrol().get(i), i);
                }
            }
        }
    }

    @Override
    public void initData() {

        // Handles both kinds of detail response. When mTempletCode is set, the body is parsed as a
        // template and applied through resetDetailInfo; otherwise it is parsed as a record, whose
        // group id is kept and which fills the form. A non-zero code shows the server message, and
        // any parse or UI exception is caught and shown as a generic network error.
        mDetailsHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    String mResponseStr = responseInfo.result;
                    if (mTempletCode) {
                        CodeWrapper codeWrapper = HttpUtil.dataSwitch(mResponseStr, PumpTempletInfo.class);
                        if (codeWrapper.getCode() == 0) {
                            PumpTempletInfo pumpTempletInfo = (PumpTempletInfo) codeWrapper.getData();
                            resetDetailInfo(pumpTempletInfo);

                        } else {
                            ToastUtil.showToast(AddPumpActivity.this, codeWrapper.getResult().getMsg());
                        }
                    } else {
                        CodeWrapper codeWrapper = HttpUtil.dataSwitch(mResponseStr, PumpPostInfo.class);
                        if (codeWrapper.getCode() == 0) {
                            mPumpDetailInfo = (PumpPostInfo) codeWrapper.getData();
                            mEaptId = mPumpDetailInfo.getEaptId();
                            setUpdateData(mPumpDetailInfo);
                        } else {
                            ToastUtil.showToast(AddPumpActivity.this, codeWrapper.getResult().getMsg());
                        }
                    }
                } catch (Exception e) {
                    ToastUtil.showToast(AddPumpActivity.this, "网络访问出错！");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast(AddPumpActivity.this, "网络访问出错！");

            }
        });
        // Handles every save response. isClick is cleared first, so a new add can be sent whatever
        // the outcome.
        mAddHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                isClick = false;
                try {
                    CodeWrapper codeWrapper = HttpUtil.dataSwitchList(responseInfo.result, String.class);
                    // For a device save, code 0 reports success, returns result code 107 to the
                    // caller and closes the screen. For a template save it only reports success
                    // and the form stays open. Code -3 opens PointOutDialog, and other codes show
                    // the server message.
                    if(codeWrapper.getCode() == 0) {
                        if (!mTempletCode) {
                            Intent intent = new Intent();
                            if (mStateIntent.equals(Constants.ADD_DEVICE_POINT_INTENT)){
                                ToastUtil.showToast(AddPumpActivity.this,"添加成功!");
                            }else {
                                ToastUtil.showToast(AddPumpActivity.this,"修改成功!");
                            }
                            setResult(107, intent);
                            finish();
                        }else{
                            ToastUtil.showToast(AddPumpActivity.this,"模板保存成功!");
                        }
                    }else if(codeWrapper.getCode() == -3) {
                        new PointOutDialog(AddPumpActivity.this, 0, null).show();
                    }else {
                        ToastUtil.showToast(AddPumpActivity.this, codeWrapper.getResult().getMsg());
                    }
                } catch (Exception e) {
                    ToastUtil.showToast(AddPumpActivity.this, "网络访问出错！");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                isClick = false;
                ToastUtil.showToast(AddPumpActivity.this, "网络访问出错！");
            }
        });

        // On code 0 the response data is the uploaded image URL, which becomes mImageUrl and is
        // displayed. The loading dialog from showLoadingDialog is dismissed on every path, failure
        // included.
        mUploadHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    CodeWrapper codeWrapper = HttpUtil.dataSwitchList(responseInfo.result, String.class);
                    if(codeWrapper.getCode() == 0){
                        mImageUrl = (String) codeWrapper.getData();
                        setKeyPointImage();
                    }else{
                        ToastUtil.showToast(AddPumpActivity.this, Global.getApplication().getString(R.string.image_load_fail));
                    }
                } catch (Exception e) {
                    ToastUtil.showToast(AddPumpActivity.this, Global.getApplication().getString(R.string.image_load_fail));
                    e.printStackTrace();
                }
                if(mLoadingDialog!=null){
                    mLoadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                if(mLoadingDialog!=null){
                    mLoadingDialog.dismiss();
                }
                ToastUtil.showToast(AddPumpActivity.this,  Global.getApplication().getString(R.string.image_load_fail));
            }
        });
    }


    /**
     * Turns a template into a record for the form. In edit mode the current record's id is carried
     * over, so a later save still updates the same record. For example, editing id 42 yields a new
     * object with id 42 and the template's brand, model, power, image, ledger rows and inspection
     * rows. The group is reset to the fallback label with id 0. In edit mode mPumpDetailInfo must
     * already be loaded, because its id is read first.
     */
    private void resetDetailInfo(PumpTempletInfo pumpTempletInfo) {

        int eapId = 0;
        if (!mStateIntent.equals(Constants.ADD_DEVICE_POINT_INTENT)) {
            eapId = mPumpDetailInfo.getEapId();
        }
        mPumpDetailInfo = new PumpPostInfo();
        if (eapId != 0) {
            mPumpDetailInfo.setEapId(eapId);
        }
        mPumpDetailInfo.setEaptemId(pumpTempletInfo.get_id());
        mPumpDetailInfo.setEapBrand(pumpTempletInfo.getEaptemBrand());
        mPumpDetailInfo.setEapModel(pumpTempletInfo.getEaptemModel());
        mPumpDetailInfo.setPower(pumpTempletInfo.getPower());
        mPumpDetailInfo.setEapImage(pumpTempletInfo.getEaptemImage());
        mPumpDetailInfo.setCreater(pumpTempletInfo.getCreater());
        mPumpDetailInfo.setDesigner(pumpTempletInfo.getDesigner());
        mPumpDetailInfo.setPatrol(pumpTempletInfo.getPatrol());
        mPumpDetailInfo.setEaptName("其他");
        mPumpDetailInfo.setEaptId(0);
        mEaptId = 0;
        setUpdateData(mPumpDetailInfo);
        // Restore is shown after any template is applied, and its click handler checks whether a
        // default image exists.
        mTextRestoreDefault.setVisibility(View.VISIBLE);
    }

    @Override
    public void initListener() {
        mPumpGroupLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current group id to the group picker. onActivityResult applies a
                // returned group under CHOOSE_PUMP_GROUP_REQUESTCODE.
                TipUtil.toPumpGroupActivity(AddPumpActivity.this,mEaptId);
            }
        });
        mImageUploadDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the URL makes the next image click open the upload popup, and a save
                // then sends an empty image.
                mImageUrl = "";
                mImageUploadKey.setImageResource(R.mipmap.icon_keypoint_photo);
                mImageUploadDelete.setVisibility(View.GONE);
            }
        });

        mActionBarRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Save checks run in a fixed order and stop at the first failure. Name, brand,
                    // model and power must be non-empty, and then every dynamic row is checked
                    // through addFilterRules. Only after that does addPostParmas rebuild the beans
                    // that the request methods send.
                    if ("".equals(mEditDevicePointName.getText().toString())) {
                        ToastUtil.showToast(AddPumpActivity.this, "名称不能为空！");
                        return;
                    }
                    if ("".equals(mPumpBrandEt.getText().toString())) {
                        ToastUtil.showToast(AddPumpActivity.this, "品牌不能为空！");
                        return;
                    }
                    if ("".equals(mEditPointNumber.getText().toString())) {
                        ToastUtil.showToast(AddPumpActivity.this, "型号不能为空！");
                        return;
                    }
                    if ("".equals(mPumpPowerEt.getText().toString())) {
                        ToastUtil.showToast(AddPumpActivity.this, "功率不能为空！");
                        return;
                    }
                if (!addFilterRules()) {
                    return;
                }
                addPostParmas();
                // Only adds are guarded against double submission; an update is sent on every
                // click. The update takes its id from mPumpDetailInfo, so edit mode relies on the
                // details having loaded.
                if (mStateIntent.equals(Constants.ADD_DEVICE_POINT_INTENT)) {
                    if (isClick) {
                        ToastUtil.showToast(AddPumpActivity.this, "正在提交中，请稍等...");
                        return;
                    }
                    isClick = true;
                    loadAddDevice();
                } else {
                    loadUpdateDevice(mPumpDetailInfo.getEapId() + "");
                }
            }
        });

        mTextAddPlateInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds an empty ledger row. The position argument is not used for ledger rows.
                addItemView(mLinearAddPlateInfo, 0, null, mEditTexts3.size());
            }
        });

        mTextAddAlarmStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new inspection row takes index mEditTexts3.size(), which is the slot it fills
                // when appended. With two rows already present, the new switch row becomes index 2
                // and gets mIsTrue "0" and a false record flag under key 2.
                addAlarmStatusView(mLinearAddRunParameter, mEditTexts3.size(), null);
            }
        });

        mButtonAddRunParameter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addItemView(mLinearAddRunParameter, 1, null, mEditTexts3.size());
            }
        });

        mImageUploadKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty URL means no image yet, so the click uploads one; otherwise it shows
                // the current image large.
                if ("".equals(mImageUrl)) {
                    showUploadPop();
                } else {
                    showBigImagePop(mImageUrl);
                }
            }
        });


        mEditRelevanceSubitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The subitem and meter pickers share request code 11. onActivityResult tells them
                // apart by result code, 101 for a subitem and 104 for a meter, and each picker is
                // passed the current name.
                Intent callIntent = new Intent(AddPumpActivity.this, ClassifySelectActivity.class);
                callIntent.putExtra(Constants.SELECT_NAME_INTENT, edsName);
                callIntent.putExtra(Constants.STATE_INTENT, "subitem");
                startActivityForResult(callIntent, 11);
            }
        });

        mEditRelevanceMeter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent callIntent = new Intent(AddPumpActivity.this, ClassifySelectActivity.class);
                callIntent.putExtra(Constants.SELECT_NAME_INTENT, edmName);
                callIntent.putExtra(Constants.STATE_INTENT, Constants.POINT_METER_INTENT);
                startActivityForResult(callIntent, 11);
            }
        });
        mImageSubitemRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ReleaseAssocDialog gets the same code that releaseAssoc switches on:
                // PUMP_RELATED_ITEMS here and PUMP_RELATED_METER below.
                new ReleaseAssocDialog(AddPumpActivity.this, Constants.PUMP_RELATED_ITEMS,false).show();
            }
        });

        mImageMeterRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ReleaseAssocDialog(AddPumpActivity.this, Constants.PUMP_RELATED_METER,false).show();
            }
        });

        mTextRestoreDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Restores the record's image when setUpdateData saw a default image; otherwise it
                // shows a not-found message.
                if (mEdpTemplateImage == null || "".equals(mEdpTemplateImage)){
                    ToastUtil.showToast(AddPumpActivity.this, "未找到默认图片");
                }else {
                    mImageUrl = mPumpDetailInfo.getEapImage();
                    mImageUploadDelete.setVisibility(View.VISIBLE);
                    CyvoMexUtil.loadImage( mPumpDetailInfo.getEapImage(), ScreenUtil.dip2px(AddPumpActivity.this, 80),
                            R.mipmap.icon_keypoint_photo, mImageUploadKey);
                }
            }
        });

        mTextIsAddHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Picking history needs at least one inspection row and then passes the same
                // checks as save. addPostParmas runs so the beans reflect the form, and a fresh
                // mHistroyLines is passed to the multi-select screen.
                if(mEditTexts3 == null || mEditTexts3.size() == 0){
                    ToastUtil.showToast(AddPumpActivity.this, "请先添加巡检参数!");
                    return;
                }
                if ("".equals(mEditDevicePointName.getText().toString())) {
                    ToastUtil.showToast(AddPumpActivity.this, "名称不能为空！");
                    return;
                }
                if ("".equals(mPumpBrandEt.getText().toString())) {
                    ToastUtil.showToast(AddPumpActivity.this, "品牌不能为空！");
                    return;
                }
                if ("".equals(mEditPointNumber.getText().toString())) {
                    ToastUtil.showToast(AddPumpActivity.this, "型号不能为空！");
                    return;
                }
                if ("".equals(mPumpPowerEt.getText().toString())) {
                    ToastUtil.showToast(AddPumpActivity.this, "功率不能为空！");
                    return;
                }

                if (!addFilterRules()) {
                    return;
                }
                mHistroyLines = new DevicePointInfo();
                addPostParmas();
                TipUtil.toMultiSelectActivity(AddPumpActivity.this, mHistroyLines);

            }
        });

        mGetTempletRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the current template id to the chooser. onActivityResult applies a
                // template returned under request code 11 with result code 105.
                TipUtil.toPumpTempletActivity(AddPumpActivity.this,edpTemplateId);
            }
        });


        mSaveTempletRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Beans are built before the name dialog opens, so setTempletName later posts the
                // rows as they were at this click.
                addPostParmas();
                new EditTempletDialog(AddPumpActivity.this).show();
            }
        });

    }


    /**
     * Clears one link, chosen by code: the subitem for PUMP_RELATED_ITEMS or the meter for
     * PUMP_RELATED_METER. It resets the id to 0, empties the name and text, and hides the release
     * icon. Any other code changes nothing.
     */
    public void releaseAssoc(int requestCode) {
        if (requestCode == Constants.PUMP_RELATED_ITEMS) {
            edsId= 0;
            edsName = "";
            mEditRelevanceSubitem.setText("");
            mSubitemInfo.setEdsId(0);
            mSubitemInfo.setEdsName("");
            mImageSubitemRelease.setVisibility(View.GONE);
        } else if (requestCode == Constants.PUMP_RELATED_METER) {
            edmId = 0;
            edmName = "";
            mEditRelevanceMeter.setText("");
            mSubitemInfo.setEdmId(0);
            mSubitemInfo.setEdmName("");
            mImageMeterRelease.setVisibility(View.GONE);
        }
    }
    /**
     * Stores the template name and posts the template with cover flag 0, using the beans already
     * built.
     */
    public void setTempletName(String name){
        mTempletName = name;
        loadAddTemplet(0);
    }

        /**
         * Returns false at the first empty field and shows a message, checking ledger names,
         * ledger values and inspection names. Unit, up and down fields and switch states are not
         * checked, so they may be empty.
         */
        private boolean addFilterRules() {
            for (EditText editText1 : mEditTexts1) {
                if (editText1.getText().toString().equals("")) {
                    ToastUtil.showToast(this, "台账信息不能为空!");
                    return false;
                }
            }
            for (EditText editText2 : mEditTexts2) {
                if (editText2.getText().toString().equals("")) {
                    ToastUtil.showToast(this, "台账信息不能为空!");
                    return false;
                }
            }
            for (EditText editText3 : mEditTexts3) {
                if (editText3.getText().toString().equals("")) {
                    ToastUtil.showToast(this, "巡检参数不能为空!");
                    return false;
                }
            }
            return true;
        }

        /**
         * Rebuilds both bean lists from the current row fields. It runs before every device save,
         * template save and history pick.
         */
        private void addPostParmas() {
            mEdpDesignerBeans.clear();
            mEdpParameterBeans.clear();

            // Creates one ledger bean per name field, in row order.
            for (EditText editText : mEditTexts1) {
                AddressInfo designer = new AddressInfo();
                designer.setName(editText.getText().toString());
                mEdpDesignerBeans.add(designer);
            }

            // Value field i belongs to the bean made from name field i. This holds because
            // addItemView adds one entry to each list per ledger row and delete removes both. A
            // value field tagged with a "select" info keeps its options and type; any other row,
            // including a new row with no tag, becomes "input".
            for (int i = 0; i < mEditTexts2.size(); i++) {
                if (mEditTexts2.get(i).getTag() != null && ((AddressInfo) mEditTexts2.get(i).getTag()).getType().equals("select")) {
                    mEdpDesignerBeans.get(i).setOption(((AddressInfo) mEditTexts2.get(i).getTag()).getOption());
                    mEdpDesignerBeans.get(i).setType(((AddressInfo) mEditTexts2.get(i).getTag()).getType());
                } else {
                    mEdpDesignerBeans.get(i).setType("input");
                }
                mEdpDesignerBeans.get(i).setValue(mEditTexts2.get(i).getText().toString());
            }

            // Record flags are looked up by row index, one per inspection row. Rows with no entry
            // get false.
            for (int i = 0; i < mEditTexts3.size(); i++) {
                AddressInfo addressInfo = new AddressInfo();
                Boolean record = mRecodeMap.get(i);
                addressInfo.setRecord(record != null && record.booleanValue());
                // The name field's tag decides the row kind. "input" rows take their unit, up and
                // down text, while switch rows take their value from mIsTrue and send an empty
                // unit and empty limits. The null checks cover the null slots that
                // addAlarmStatusView stores in those lists.
                if (mEditTexts3.get(i).getTag().equals("input")) {
                    addressInfo.setName(mEditTexts3.get(i).getText().toString());
                    if (mEditTexts4.get(i) == null) {
                        addressInfo.setUnit("");
                    } else {
                        addressInfo.setUnit(mEditTexts4.get(i).getText().toString());
                    }
                    if (mEditTexts5.get(i) == null) {
                        addressInfo.setUpstream("");
                    } else {
                        addressInfo.setUpstream(mEditTexts5.get(i).getText().toString());
                    }
                    if (mEditTexts6.get(i) == null) {
                        addressInfo.setDown("");
                    } else {
                        addressInfo.setDown(mEditTexts6.get(i).getText().toString());
                    }
                    addressInfo.setType("input");
                } else {
                    addressInfo.setName(mEditTexts3.get(i).getText().toString());
                    addressInfo.setType("on-off");
                    // The value is "1" or "0" from the checkbox, looked up by the row's current
                    // index; a missing key gives null.
                    addressInfo.setValue(mIsTrue.get(i));
                    addressInfo.setUpstream("");
                    addressInfo.setDown("");
                    addressInfo.setUnit("");
                }
                mEdpParameterBeans.add(addressInfo);
            }

        }


        /**
         * Inflates one row into mParentView. flag 1 makes an inspection row registered in
         * mEditTexts3 to 6, and flag 0 makes a ledger row registered in mEditTexts1 and 2. A given
         * addressInfo fills the row, and null makes an empty row. position is used only to seed
         * the record flag of a new inspection row.
         */
        private void addItemView(final LinearLayout mParentView, final int flag, AddressInfo addressInfo, final int position) {
            final View itemView = LayoutInflater.from(this).inflate(R.layout.item_add_point_layout, null);

            final EditText mEditAddPointName = (EditText) itemView.findViewById(R.id.edit_add_point_name);
            final EditText mEditAddPointContent = (EditText) itemView.findViewById(R.id.edit_add_point_content);
            IconFontTextView mImageAddPointDelete = (IconFontTextView) itemView.findViewById(R.id.image_add_point_delete);
            LinearLayout mLinearAddPointRight = (LinearLayout) itemView.findViewById(R.id.linear_add_point_right);
            final EditText mEditAddPointSelect = (EditText) itemView.findViewById(R.id.edit_add_point_select);
            RelativeLayout mRelativeAddPointRight = (RelativeLayout) itemView.findViewById(R.id.rl_add_point_right);
            final EditText mEditAddPointUp = (EditText) itemView.findViewById(R.id.edit_add_point_up);
            final EditText mEditAddPointDown = (EditText) itemView.findViewById(R.id.edit_add_point_down);
            final EditText mEditAddPointUnit = (EditText) itemView.findViewById(R.id.edit_add_point_unit);
            // Tag "input" marks inspection rows for addPostParmas; ledger rows with an info
            // overwrite it with the info's type below.
            mEditAddPointName.setTag("input");
            if (flag == 1) {
                mEditTexts3.add(mEditAddPointName);
                mEditTexts4.add(mEditAddPointUnit);
                mEditTexts5.add(mEditAddPointUp);
                mEditTexts6.add(mEditAddPointDown);
                if (addressInfo != null) {
                    mEditAddPointName.setText(addressInfo.getName());
                    mEditAddPointUnit.setText(addressInfo.getUnit());
                    mEditAddPointUp.setText(addressInfo.getUpstream());
                    mEditAddPointDown.setText(addressInfo.getDown());
                } else {
                    // Loaded rows already got their flag in setUpdateData, so only new rows seed
                    // false here.
                    mRecodeMap.put(position, false);
                }
                mEditAddPointContent.setVisibility(View.GONE);
                mLinearAddPointRight.setVisibility(View.VISIBLE);
                // The name field is as wide as the screen minus 280dp and 44dp tall. On a
                // 1080px-wide screen where dip2px scales by 3, that is 1080 − 840 = 240px.
                mEditAddPointName.setLayoutParams(new RelativeLayout.LayoutParams(ScreenUtil.getCurrentScreenWidth(this) - ScreenUtil.dip2px(this, 280), ScreenUtil.dip2px(this, 44)));
            } else {
                mEditTexts1.add(mEditAddPointName);

                // A "select" ledger row gets a fixed, read-only name and a select field that
                // carries the info as its tag, so addPostParmas can read its options. Other rows
                // get an editable name and a free-text value field.
                if (addressInfo != null && "select".equals(addressInfo.getType())) {
                    mEditAddPointName.setText(addressInfo.getName());
                    mEditAddPointName.setVisibility(View.VISIBLE);
                    mEditAddPointSelect.setVisibility(View.VISIBLE);
                    mRelativeAddPointRight.setVisibility(View.GONE);
                    mEditAddPointSelect.setTag(addressInfo);
                    mEditTexts2.add(mEditAddPointSelect);
                    mEditAddPointName.setEnabled(false);
                } else {
                    mEditAddPointName.setEnabled(true);
                    mEditAddPointSelect.setVisibility(View.GONE);
                    mRelativeAddPointRight.setVisibility(View.VISIBLE);
                    mEditAddPointContent.setTag(addressInfo);
                    mEditTexts2.add(mEditAddPointContent);
                }
                if (addressInfo != null) {
                    mEditAddPointName.setTag(addressInfo.getType());
                    // An empty value leaves the select field's text as it is.
                    if (!"".equals(addressInfo.getValue())) {
                        mEditAddPointSelect.setText(addressInfo.getValue());
                    }
                    mEditAddPointName.setText(addressInfo.getName());
                    mEditAddPointContent.setText(addressInfo.getValue());
                }
            }
                // The listener is attached on every row, but the select field is only made visible
                // here for "select" ledger rows, and those always have an info whose options the
                // listener reads.
                mEditAddPointSelect.setOnClickListener(new PointOnClickListener(mEditAddPointSelect, addressInfo));

            mImageAddPointDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (flag == 1) {
                        // The index is taken before removal so that removeRowKeys can shift the
                        // per-row keys after the lists have shrunk.
                        int index = mEditTexts3.indexOf(mEditAddPointName);
                        mEditTexts3.remove(mEditAddPointName);
                        mEditTexts4.remove(mEditAddPointUnit);
                        mEditTexts5.remove(mEditAddPointUp);
                        mEditTexts6.remove(mEditAddPointDown);
                        removeRowKeys(index);
                    } else {
                        // Only one of the two value fields was added to mEditTexts2, so removing
                        // the other one changes nothing.
                        mEditTexts1.remove(mEditAddPointName);
                        mEditTexts2.remove(mEditAddPointContent);
                        mEditTexts2.remove(mEditAddPointSelect);
                    }
                    mParentView.removeView(itemView);
                }
            });
            mParentView.addView(itemView);
        }

        /**
         * Inflates one on-off row. Its name goes into mEditTexts3 tagged "on-off", and null
         * placeholders go into the other three lists so indices stay aligned. The checkbox state
         * is stored in mIsTrue under the row's current index as "1" or "0". Only a value of "1" in the info
         * counts as checked.
         */
        private void addAlarmStatusView(final LinearLayout mParentView, final int position, AddressInfo addressInfo) {
            final View itemView = LayoutInflater.from(this).inflate(R.layout.item_add_alarm_status, null);

            final EditText mEditAddPointName = (EditText) itemView.findViewById(R.id.edit_add_point_name);
            final TextView mStateTv = (TextView) itemView.findViewById(R.id.tv_state);
            final CheckBox mCheckBox = (CheckBox) itemView.findViewById(R.id.icon_check);;
            IconFontTextView mImageAddPointDelete = (IconFontTextView) itemView.findViewById(R.id.image_add_point_delete);

            mEditAddPointName.setTag("on-off");
            mEditTexts3.add(mEditAddPointName);
            mEditTexts4.add(null);
            mEditTexts5.add(null);
            mEditTexts6.add(null);
            if (addressInfo != null) {
                mEditAddPointName.setText(addressInfo.getName());
                if ("1".equals(addressInfo.getValue())) {
                    mIsTrue.put(position, "1");
                    // The checkbox is set before its listener is attached below, so filling a
                    // loaded row does not fire the change handler.
                    mCheckBox.setChecked(true);
                    mStateTv.setText("是");
                }else {
                    mIsTrue.put(position, "0");
                    mCheckBox.setChecked(false);
                    mStateTv.setText("否");
                }
            } else {
                mIsTrue.put(position, "0");
                mRecodeMap.put(position,false);
            }

            mImageAddPointDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // keep the unit/up/down lists aligned with the name list
                    int index = mEditTexts3.indexOf(mEditAddPointName);
                    if (index >= 0) {
                        mEditTexts3.remove(index);
                        mEditTexts4.remove(index);
                        mEditTexts5.remove(index);
                        mEditTexts6.remove(index);
                    }
                     mParentView.removeView(itemView);
                    // Runs after the lists have shrunk, as removeRowKeys expects.
                    removeRowKeys(index);
                }
            });
            mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // The index is looked up on each change rather than captured, so the key
                        // stays correct after earlier rows are deleted.
                        mIsTrue.put(mEditTexts3.indexOf(mEditAddPointName), "1");
                        mStateTv.setText("是");
                    }else {
                        mIsTrue.put(mEditTexts3.indexOf(mEditAddPointName), "0");
                        mStateTv.setText("否");
                    }
                }
            });
            mParentView.addView(itemView);
        }

    /**
     * Drops the keys of the inspection row that was at index and moves later rows' keys down by
     * one, so both maps stay keyed by current row index. Call after the row left mEditTexts3.
     */
    private void removeRowKeys(int index) {
        if (index < 0) {
            return;
        }
        // last is the list size after removal, which equals the old highest key. For example, with
        // rows 0 to 3 and row 1 deleted, three rows remain and last is 3. Keys 1 and 2 take the
        // values of keys 2 and 3, and key 3 is removed. A missing key k + 1 copies null.
        int last = mEditTexts3.size();
        for (int k = index; k < last; k++) {
            mRecodeMap.put(k, mRecodeMap.get(k + 1));
            mIsTrue.put(k, mIsTrue.get(k + 1));
        }
        mRecodeMap.remove(last);
        mIsTrue.remove(last);
    }

    /**
     * Opens the option popup for one select field, showing that row's options and anchored to the
     * scroll view, and dims the window to 0.8 alpha.
     */
    class PointOnClickListener implements View.OnClickListener {
        EditText mEditAddPointSelect;
        AddressInfo mAddressInfo;

        public PointOnClickListener(EditText mEditAddPointSelect, AddressInfo mAddressInfo) {
            this.mEditAddPointSelect = mEditAddPointSelect;
            this.mAddressInfo = mAddressInfo;
        }

        @Override
        public void onClick(View v) {
            new SelectOptionPop(v.getContext(), AddPumpActivity.this.findViewById(R.id.scrollview), mEditAddPointSelect,mAddressInfo.getOption()).showPopup();
            CyvoMexUtil.setBackgroundAlpha(AddPumpActivity.this, 0.8f);
        }
    }

        /**
         * Sends the form as an update of record mId, using the beans that addPostParmas built, so
         * that method has to run first. A power or id that is not an integer makes parseInt throw;
         * the catch only prints the error and no request is sent.
         */
        public void loadUpdateDevice(String mId) {
            // Cleared before posting so the shared save callback treats the reply as a device
            // save.
            mTempletCode = false;
            try {
                BaseRawInfo baseRawInfo = new BaseRawInfo();
                baseRawInfo.addHeader();

                pumpPostInfo = new PumpPostInfo();
                pumpPostInfo.setEapId(Integer.parseInt(mId));
                pumpPostInfo.setEapName(mEditDevicePointName.getText().toString());
                pumpPostInfo.setEapImage(mImageUrl);
                pumpPostInfo.setEaptemId(edpTemplateId);
                pumpPostInfo.setEapBrand(mPumpBrandEt.getText().toString());
                pumpPostInfo.setEapModel(mEditPointNumber.getText().toString());
                pumpPostInfo.setPower(Integer.parseInt(mPumpPowerEt.getText().toString()));
                pumpPostInfo.setEaptId(mEaptId);
                pumpPostInfo.setEdmId(edmId);
                pumpPostInfo.setEdsId(edsId);
                pumpPostInfo.setDesigner(mEdpDesignerBeans);
                pumpPostInfo.setPatrol(mEdpParameterBeans);

                baseRawInfo.setRequest(pumpPostInfo);

               final RequestParams params = HttpUtil.setRequestParams(baseRawInfo);
                HttpUtil.postData(AddPumpActivity.this, "https://service.example/modifyEdAirPump?", mAddHttpInfo, params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    /**
     * Sends the same request as an update, but without an id and to the add endpoint. If building
     * the request throws, for example on non-numeric power, isClick is reset so the user can
     * submit again.
     */
    public void loadAddDevice() {
        mTempletCode = false;
        try {
            BaseRawInfo baseRawInfo = new BaseRawInfo();
            baseRawInfo.addHeader();

            pumpPostInfo = new PumpPostInfo();
            pumpPostInfo.setEapName(mEditDevicePointName.getText().toString());
            pumpPostInfo.setEapBrand(mPumpBrandEt.getText().toString());
            pumpPostInfo.setEapModel(mEditPointNumber.getText().toString());
            pumpPostInfo.setPower(Integer.parseInt(mPumpPowerEt.getText().toString()));
            pumpPostInfo.setEapImage(mImageUrl);
            pumpPostInfo.setEaptemId(edpTemplateId);
            pumpPostInfo.setEaptId(mEaptId);
            pumpPostInfo.setEdsId(edsId);
            pumpPostInfo.setEdmId(edmId);
            pumpPostInfo.setDesigner(mEdpDesignerBeans);
            pumpPostInfo.setPatrol(mEdpParameterBeans);

            baseRawInfo.setRequest(pumpPostInfo);

            final RequestParams paramsSuccessful = HttpUtil.setRequestParams(baseRawInfo);

            HttpUtil.postData(AddPumpActivity.this, "https://service.example/addEdAirPump?", mAddHttpInfo, paramsSuccessful);
        } catch (Exception e) {
            isClick = false;
            e.printStackTrace();
        }
    }

    /**
     * Posts the form as a template named mTempletName, with cover passed as isCover. mTempletCode
     * is set so the shared save callback only reports success and keeps the form open. The record
     * name, group and links are not part of this request.
     */
    public void loadAddTemplet(int cover) {
        mTempletCode = true;
        try {
            BaseRawInfo baseRawInfo = new BaseRawInfo();
            baseRawInfo.addHeader();

            PumpTempletInfo pumpTempletInfo = new PumpTempletInfo();
            pumpTempletInfo.setEaptemName(mTempletName);
            pumpTempletInfo.setEaptemImage(mImageUrl);
            pumpTempletInfo.setEaptemBrand(mPumpBrandEt.getText().toString());
            pumpTempletInfo.setPower(Integer.parseInt(mPumpPowerEt.getText().toString()));
            pumpTempletInfo.setEaptemModel(mEditPointNumber.getText().toString());
            pumpTempletInfo.setIsCover(cover);
            pumpTempletInfo.setDesigner(mEdpDesignerBeans);
            pumpTempletInfo.setPatrol(mEdpParameterBeans);

            baseRawInfo.setRequest(pumpTempletInfo);

            final RequestParams params = HttpUtil.setRequestParams(baseRawInfo);

            HttpUtil.postData(AddPumpActivity.this, "https://service.example/savaEdAirPumpTemplate?", mAddHttpInfo, params);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Gallery picks are cropped as PNG when the URI ends in ".png" and as JPEG otherwise, and
        // the same format is kept in type for the upload. A null intent means nothing was picked.
        if (requestCode == Constants.PHOTO_REQUEST_GALLERY) {
            if (data != null) {
                Uri uri = data.getData();
                if (uri.toString().endsWith(".png")) {
                    mUploadPop.crop2(uri, "PNG");
                    type = "PNG";
                } else {
                    mUploadPop.crop2(uri, "JPEG");
                    type="JPEG";
                }
            }
        } else if (requestCode == Constants.PHOTO_REQUEST_CAMERA && resultCode == RESULT_OK) {
            // The camera photo is read from temp_photo.jpg in the external storage root and
            // cropped as JPEG. This happens only with RESULT_OK and when storage is present.
            if (ImageUploadPop.hasSdcard()) {
                File tempFile = new File(Environment.getExternalStorageDirectory(),
                        "temp_photo.jpg");
                Uri uri = Uri.fromFile(tempFile);
                type="JPEG";
                mUploadPop.crop2(uri,"JPEG");
            } else {
                Toast.makeText(this, "未找到存储卡，无法存储照片！", Toast.LENGTH_SHORT)
                        .show();
            }
        } else if (requestCode == Constants.PHOTO_REQUEST_CUT) {
            try {
                // The cropped bitmap arrives in the "data" extra and is compressed with limit 1000
                // before upload. A cancelled crop with a null intent throws inside the try and is
                // only logged.
                bitmap = (Bitmap) data.getParcelableExtra("data");
                Bitmap newbitmap = CyvoMexUtil.compressByQuality(bitmap, 1000);
                postUploadfile(newbitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Request code 11 serves several pickers, told apart by result code: 105 is a template,
        // 101 a subitem, 104 a meter and 102 an image URL.
        if (requestCode == 11) {
            if (resultCode == 105){
                PumpTempletInfo pumpTempletInfo = (PumpTempletInfo) data.getSerializableExtra(Constants.RESULT_INTENT);
                if(pumpTempletInfo!=null) {
                    // All row lists and beans are emptied before the template detail request. On
                    // success, setUpdateData clears the views and rebuilds the rows from the
                    // template, so the lists then hold only the new rows.
                    mEditTexts1.clear();
                    mEditTexts2.clear();
                    mEditTexts3.clear();
                    mEditTexts4.clear();
                    mEditTexts5.clear();
                    mEditTexts6.clear();
                    mEdpParameterBeans.clear();
                    mEdpDesignerBeans.clear();

                    edpTemplateId = pumpTempletInfo.get_id();
                    loadTempletDetail(edpTemplateId);
                }
            } else if (resultCode == 101) {
               mSubitemInfo = (SelectInfo) data.getSerializableExtra("result");
                mEditRelevanceSubitem.setText(mSubitemInfo.getEdsName());
                mImageSubitemRelease.setVisibility(View.VISIBLE);
                edsId = mSubitemInfo.getEdsId();
                edsName = mSubitemInfo.getEdsName();
            }else if(resultCode == 104){
                mSubitemInfo = (SelectInfo) data.getSerializableExtra("result");
                mEditRelevanceMeter.setText(mSubitemInfo.getEdmName());
                mImageMeterRelease.setVisibility(View.VISIBLE);
                edmId = mSubitemInfo.getEdmId();
                edmName = mSubitemInfo.getEdmName();
            } else if (resultCode == 102) {
                mImageUrl = (String) data.getSerializableExtra(Constants.RESULT_INTENT);
                setKeyPointImage();
            }
        }

        if(requestCode == Constants.CHOOSE_PUMP_GROUP_REQUESTCODE){
            if (resultCode == Constants.PUMP_GROUP_RESULTCODE &&  data != null) {
                PumpGroupInfo pumpGroupInfo = (PumpGroupInfo) data.getSerializableExtra(Constants.NAME_INTENT);
                mPumpGroupTv.setText(pumpGroupInfo.getEaptName());
                // The returned group's getEapId is what the form stores as mEaptId and sends with
                // the save.
                mEaptId = pumpGroupInfo.getEapId();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Fetches a template by id. Setting mTempletCode makes the details callback apply the reply
     * through resetDetailInfo.
     */
    private void loadTempletDetail(String info) {
        mTempletCode = true;
        String url = "https://service.example/getedAirPumpTemplateDetails?_id=" + info;
        try {
            HttpUtil.getData(AddPumpActivity.this, url, mDetailsHttpInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showUploadPop() {
        // The popup is created once, anchored to relative_parent, and then reused. The window is
        // dimmed only when the popup actually opens.
        if (mUploadPop == null) {
            mUploadPop = new ImageUploadPop(this, findViewById(R.id.relative_parent), 0);
        }
        if (!mUploadPop.isShowing()) {
            mUploadPop.showDevicePopup();
            CyvoMexUtil.setBackgroundAlpha(this, 0.8f);
        }
    }

    public void showBigImagePop(String s) {
        // Created once and reused. Each opening shows image s at position 0, placed at the bottom
        // of relative_parent with a 50dp offset.
        if (mBigPicPoppuwindow == null) {
            mBigPicPoppuwindow = new BigPicPoppuwindow(this);
        }
        if (!mBigPicPoppuwindow.isShowing()) {
            mBigPicPoppuwindow.setCurrPosition(0);
            mBigPicPoppuwindow.initImageView(null, s, 3);
            mBigPicPoppuwindow.showAtLocation((View) findViewById(R.id.relative_parent), Gravity.BOTTOM, 0, ScreenUtil.dip2px(this, 50));
        }
    }

    public void setKeyPointImage() {
        // Shows the delete button and loads mImageUrl at 80dp, with icon_keypoint_photo as the
        // placeholder.
        mImageUploadDelete.setVisibility(View.VISIBLE);
        CyvoMexUtil.loadImage(mImageUrl, ScreenUtil.dip2px(this, 80),
                R.mipmap.icon_keypoint_photo, mImageUploadKey);
    }

    private void showLoadingDialog() {
        // Creates a new dialog on each call. The user cannot cancel it, and the upload callback
        // dismisses it.
        mLoadingDialog = new LoadingDialog(this, getResources().getString(R.string.image_load_ing));
        mLoadingDialog.setCancelable(false);
        mLoadingDialog.show();
    }

    public void postUploadfile(Bitmap bitmap) {
        // type must already hold the format chosen in onActivityResult, because it is sent with
        // the bitmap.
        showLoadingDialog();
        HttpMethods.getInstance().uploadfile( mUploadHttpInfo,bitmap,type);
    }

    public void loadData() {
        // mTempletCode is cleared first so the reply fills the form as a record. The record id
        // comes from ID_INTENT and is 0 when absent.
        mTempletCode = false;
        String url = "https://service.example/getAirPumpDetails?eapId=" + getIntent().getIntExtra(Constants.ID_INTENT, 0);
        try {
            HttpUtil.getData(AddPumpActivity.this, url, mDetailsHttpInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
