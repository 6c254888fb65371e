/*
 * Screen for creating or editing one equipment record: name, brand, model, group, picture, ledger
 * rows, patrol parameter rows and optional subitem and meter links. The STATE_INTENT extra picks
 * create or update mode, and update mode fetches the record so setUpdateData can rebuild the
 * dynamic rows from the reply. Rows are tracked in parallel EditText lists plus two maps keyed by
 * row index; addPostParmas turns these into the AddressInfo lists that loadAddDevice,
 * loadUpdateDevice or loadAddTemplet post. The boolean mTempletCode is set just before each
 * request and tells the shared response callbacks whether a reply is a template or an equipment
 * record. Picture upload, pickers and the group screen report back through onActivityResult.
 */
package com.cyvomex.phone_runze.server.puncher.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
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
import com.cyvomex.phone_runze.server.puncher.model.EquipmentGroupInfo;
import com.cyvomex.phone_runze.server.puncher.model.EquipmentPostInfo;
import com.cyvomex.phone_runze.server.puncher.model.EquipmentTempletInfo;
import com.cyvomex.phone_runze.setting.dialog.LoadingDialog;
import com.cyvomex.phone_runze.setting.popup.ImageUploadPop;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 设备新建、修改
public class AddEquipmentActivity extends BaseActionbarActivity {

    @Bind(R.id.edit_device_point_name)
    EditText mEditDevicePointName;
    @Bind(R.id.et_pump_brand)
    EditText mPumpBrandEt;
    @Bind(R.id.edit_device_point_number)
    EditText mEditPointNumber;
    // 泵组
    @Bind(R.id.ll_pump_group)
    LinearLayout mPumpGroupLinear;
    @Bind(R.id.tv_pump_group)
    TextView mPumpGroupTv;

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

    // 是否提交历史
    @Bind(R.id.text_is_add_history)
    TextView mTextIsAddHistory;
    // 关联子项、仪表
    @Bind(R.id.edit_relevance_subitem)
    TextView mEditRelevanceSubitem;
    @Bind(R.id.image_subitem_release_association)
    IconFontTextView mImageSubitemRelease;
    @Bind(R.id.edit_relevance_meter)
    TextView mEditRelevanceMeter;
    @Bind(R.id.image_meter_release_association)
    IconFontTextView mImageMeterRelease;

    // 还原默认
    @Bind(R.id.text_restore_default)
    TextView mTextRestoreDefault;
    // 获取、保存模版
    @Bind(R.id.relative_get_templet)
    RelativeLayout mGetTempletRl;
    @Bind(R.id.relative_save_templet)
    RelativeLayout mSaveTempletRl;

    @Bind(R.id.ll_power_item)
    LinearLayout mPowerItemLinear;

    @Bind(R.id.tv_divider)
    TextView mDividerTv;

    /**
     * These action bar views are found by id in initActionBar rather than bound by ButterKnife.
     * initView writes to mActionBarTitleTv, so initActionBar has to run before initView.
     */
    private TextView mActionBarTitleTv;
    private TextView mActionBarRightTv;

    /**
     * All three are created once in initData. mDetailsHttpInfo receives both equipment detail and
     * template detail replies. mAddHttpInfo receives add, update and template save replies.
     * mUploadHttpInfo receives picture upload replies.
     */
    private HttpInfo mDetailsHttpInfo;
    private HttpInfo mAddHttpInfo;
    private HttpInfo mUploadHttpInfo;
    /**
     * The request body last built by loadAddDevice or loadUpdateDevice; each call replaces it.
     */
    private EquipmentPostInfo pumpPostInfo;
    /**
     * The record last loaded from the server or rebuilt from a template. Its epeId goes into the
     * update request, and its picture is what restore default puts back.
     */
    private EquipmentPostInfo mEquipmentDetailInfo;

    private BigPicPoppuwindow mBigPicPoppuwindow;
    private ImageUploadPop mUploadPop;
    private LoadingDialog mLoadingDialog;

    // 来自上一页面的跳转参数
    private String mStateIntent = "";
    // true:抓取模版 false：设备详情
    private boolean mTempletCode = false;

    /**
     * An empty string means no picture. The picture click handler relies on this to choose between
     * opening the upload popup and showing a preview.
     */
    private String mImageUrl = ""; // 图片地址
    private String mTempletName = ""; // 模板名称
    /**
     * Template id sent with add and update requests and handed to the template picker.
     * setUpdateData only overwrites it with a non-empty value; onActivityResult sets it when a
     * template is chosen.
     */
    private String edpTemplateId = "";
    /**
     * Non-empty only after a record or template that had a picture went through setUpdateData. The
     * restore default handler checks it before restoring anything.
     */
    private String mEdpTemplateImage = ""; // 当前模板图片

    /**
     * Sent as epetId. It comes from the loaded record or from the group picker result, and
     * resetDetailInfo sets it back to 0 when a template is applied.
     */
    private int mEaptId; // 设备组id
    /**
     * edsId and edmId hold 0 when no link exists; releaseAssoc resets them to 0 and their names to
     * "".
     */
    private int edsId = 0; // 子项id
    private String edsName = "";
    private int edmId = 0; // 仪表id
    /**
     * Picture format chosen in onActivityResult, either "PNG" or "JPEG", and passed to the upload
     * call. It must be set before the crop result reaches postUploadfile.
     */
    private String type = "";
    private String edmName = "";

    /**
     * Guards only the add request. The save handler sets it before loadAddDevice, and both add
     * callbacks clear it.
     */
    private boolean isClick = false; // 是否正在提交
    // 历史路线信息
    private DevicePointInfo mHistroyLines;
    /**
     * Holds the last subitem or meter selection result; releaseAssoc clears only the half matching
     * the link being removed.
     */
    private SelectInfo mSubitemInfo = new SelectInfo();

    // 保存所有的输入框控件
    private List<EditText> mEditTexts1 = new ArrayList<EditText>(); // 台账信息
    /**
     * mEditTexts1 and mEditTexts2 each get exactly one entry per ledger row, in row order.
     * mEditTexts1 holds the name field; mEditTexts2 holds the value field, which is either the
     * select field or the free-text field. addPostParmas pairs the two lists by index.
     */
    private List<EditText> mEditTexts2 = new ArrayList<EditText>(); // 台账信息
    /**
     * mEditTexts3 to mEditTexts6 run in parallel, one entry per patrol row: name, unit, upper
     * limit, lower limit. Alarm rows put null into the last three so every index stays aligned. A
     * row's index in mEditTexts3 is the key it uses in mIsTrue and mRecodeMap.
     */
    private List<EditText> mEditTexts3 = new ArrayList<EditText>(); // 巡检参数
    private List<EditText> mEditTexts4 = new ArrayList<EditText>(); // 巡检单位
    private List<EditText> mEditTexts5 = new ArrayList<EditText>(); // 巡检上限
    private List<EditText> mEditTexts6 = new ArrayList<EditText>(); // 巡检下限
    /**
     * Keyed by the row's current index; deleting a row moves later rows' keys down. Values are
     * "1" or "0".
     */
    private Map<Integer, String> mIsTrue = new HashMap<>(); // 报警状态列表 true or false
    /**
     * Keyed by current row index like mIsTrue. addPostParmas reads each patrol row's value under
     * its index.
     */
    private Map<Integer,Boolean> mRecodeMap = new HashMap<>(); // 是否录入历史
    /**
     * Both lists are cleared and rebuilt from the rows by addPostParmas just before a request.
     * These same list objects are then set into the request body.
     */
    private List<AddressInfo> mEdpParameterBeans = new ArrayList<>(); // 巡检参数、是否录入历史参数key
    private List<AddressInfo> mEdpDesignerBeans = new ArrayList<>(); // 台账信息key


    /**
     * Last cropped picture taken from the crop result. postUploadfile receives a compressed copy
     * of it, not this bitmap itself.
     */
    private Bitmap bitmap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_pump);
    }

    /**
     * Makes the right text read "保存" and makes the left area close the screen without saving. The
     * save click listener is attached later, in initListener.
     */
    @Override
    public void initActionBar() {
        LinearLayout actionbarLeft =
                (LinearLayout) findViewById(R.id.actionbar_left_return);
        mActionBarTitleTv = (TextView) findViewById(R.id.actionbar_title_iv);
        mActionBarRightTv = (TextView) findViewById(R.id.actionbar_right_text);
        mActionBarRightTv.setVisibility(View.VISIBLE);
        mActionBarRightTv.setText("保存");
        actionbarLeft.setVisibility(View.VISIBLE);
        actionbarLeft.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * ButterKnife.bind runs first because every later step touches bound fields. initData then
     * creates the callbacks before loadData can send a request. If STATE_INTENT matches neither
     * constant, the title is left unchanged and nothing is loaded. The power item row and its
     * divider are always hidden.
     */
    @Override
    public void initView() {
        ButterKnife.bind(this);

        initData();
        // getStringExtra returns null when the extra is absent; the equals calls below assume the
        // extra is present.
        mStateIntent = getIntent().getStringExtra(Constants.STATE_INTENT);
        if (mStateIntent.equals(Constants.ADD_DEVICE_POINT_INTENT)) {
            mActionBarTitleTv.setText("新建设备");
        } else if (mStateIntent.equals(Constants.UPDATE_DEVICE_POINT_INTENT)) {
            mActionBarTitleTv.setText("修改设备");
            loadData();
        }
        mPowerItemLinear.setVisibility(View.GONE);
        mDividerTv.setVisibility(View.GONE);
    }

    /**
     * Fills the header fields and rebuilds both dynamic sections from one EquipmentPostInfo,
     * whether it is a loaded record or a template turned into a record. Row indexes must start at
     * 0, so the EditText lists are expected to be empty beforehand. Example: patrol [A input, B
     * on-off] gives row 0 through addItemView and row 1 through addAlarmStatusView with position
     * 1, so mIsTrue gets key 1 and mRecodeMap gets keys 0 and 1.
     */
    public void setUpdateData(EquipmentPostInfo mDetailsInfo) {
        // The restore default button is shown only when the record carries a picture, and that
        // picture also becomes mEdpTemplateImage.
        if (mDetailsInfo != null && mDetailsInfo.getEpeImage() != null && !"".equals(mDetailsInfo.getEpeImage())) {
            mEdpTemplateImage = mDetailsInfo.getEpeImage();
            // 展示还原初始化按钮
            mTextRestoreDefault.setVisibility(View.VISIBLE);
        } else {
            mTextRestoreDefault.setVisibility(View.GONE);
        }
        if (mDetailsInfo.getEpetemId() != null && !"".equals(mDetailsInfo.getEpetemId())) {
            edpTemplateId = mDetailsInfo.getEpetemId();
        }

        mEditDevicePointName.setText(mDetailsInfo.getEpeName());
        mEditPointNumber.setText(mDetailsInfo.getEpeModel());
        mPumpBrandEt.setText(mDetailsInfo.getEpeBrand());
        // A missing or empty group name is shown as "其他".
        if (mDetailsInfo.getEpetName() != null && !"".equals(mDetailsInfo.getEpetName())) {
            mPumpGroupTv.setText(mDetailsInfo.getEpetName());
        } else {
            mPumpGroupTv.setText("其他");
        }
        if (mDetailsInfo.getEpeImage() != null && !"".equals(mDetailsInfo.getEpeImage())) {
            mImageUrl = mDetailsInfo.getEpeImage();
            // 显示删除按钮
            mImageUploadDelete.setVisibility(View.VISIBLE);
            CyvoMexUtil.loadImage(mDetailsInfo.getEpeImage(), ScreenUtil.dip2px(this, 80),
                    R.mipmap.icon_keypoint_photo, mImageUploadKey);
        }

        // 清空所有子item
        mLinearAddPlateInfo.removeAllViews();
        mLinearAddRunParameter.removeAllViews();
        // mRecodeMap is seeded here, before the rows are built, because addItemView writes no map
        // entry for a patrol row that arrives with data.
        if (mDetailsInfo.getPatrol() != null) {
            // 清空数据
            mEdpParameterBeans.clear();
            // 给点检参数赋值
            this.mEdpParameterBeans.addAll(mDetailsInfo.getPatrol());
            // 初始化是否录入历史
            List<AddressInfo> addressInfos = mDetailsInfo.getPatrol();
            for (int i = 0; i < addressInfos.size(); i++){
                mRecodeMap.put(i,addressInfos.get(i).isRecord());
            }
        }
        if (mDetailsInfo.getDesigner() != null) {
            // 给台账信息赋值
            this.mEdpDesignerBeans.addAll(mDetailsInfo.getDesigner());
        }

        // 如果有子项，赋值
        if (mDetailsInfo.getEdsId() != 0 && !"".equals(mDetailsInfo.getEdsName())) {
            mEditRelevanceSubitem.setText(mDetailsInfo.getEdsName());
            edsId = mDetailsInfo.getEdsId();
            edsName = mDetailsInfo.getEdsName();
            mImageSubitemRelease.setVisibility(View.VISIBLE);
        } else {
            mImageSubitemRelease.setVisibility(View.GONE);
        }
        // 如果有仪表，赋值
        if (mDetailsInfo.getEdmId() != 0 && !"".equals(mDetailsInfo.getEdmName())) {
            mEditRelevanceMeter.setText(mDetailsInfo.getEdmName());
            edmId = mDetailsInfo.getEdmId();
            edmName = mDetailsInfo.getEdmName();
            mImageMeterRelease.setVisibility(View.VISIBLE);
        } else {
            mImageMeterRelease.setVisibility(View.GONE);
        }


        // Position i is passed for ledger rows too, but addItemView only uses position for patrol
        // rows.
        if (mDetailsInfo.getDesigner() != null) {
            for (int i = 0; i < mDetailsInfo.getDesigner().size(); i++) {
                addItemView(mLinearAddPlateInfo, 0, mDetailsInfo.getDesigner().get(i), i);
            }
        }
        if (mDetailsInfo.getPatrol() != null) {
            for (int i = 0; i < mDetailsInfo.getPatrol().size(); i++) {
                // Items of type "on-off" become alarm rows with a checkbox; any other type becomes
                // a full patrol row with unit and limit fields.
                if (mDetailsInfo.getPatrol().get(i).getType().equals("on-off")) {
                    addAlarmStatusView(mLinearAddRunParameter, i, mDetailsInfo.getPatrol().get(i));
                } else {
                    addItemView(mLinearAddRunParameter, 1, mDetailsInfo.getPatrol().get(i), i);
                }
            }
        }
    }

    @Override
    public void initData() {
        // Branches on mTempletCode as it stands when the reply arrives; loadData and
        // loadTempletDetail each set it just before sending.
        mDetailsHttpInfo = new HttpInfo(new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    String result = responseInfo.result;
                    if (mTempletCode) {
                        CodeWrapper<EquipmentTempletInfo> wrapper = HttpUtil.dataSwitch(result,
                                EquipmentTempletInfo.class);
                        // A template reply with code 0 is converted by resetDetailInfo; any other
                        // code shows the server's message.
                        if (wrapper.getCode() == 0) {
                            EquipmentTempletInfo data = wrapper.getData();
                            resetDetailInfo(data);
                        } else {
                            ToastUtil.showToast(AddEquipmentActivity.this, wrapper.getResult().getMsg());
                        }
                    } else {
                        CodeWrapper<EquipmentPostInfo> wrapper = HttpUtil.dataSwitch(result,
                                EquipmentPostInfo.class);
                        if (wrapper.getCode() == 0) {
                            // The record and its group id are stored before setUpdateData, so save
                            // and the group picker see them.
                            mEquipmentDetailInfo = wrapper.getData();
                            mEaptId = mEquipmentDetailInfo.getEpetId();
                            setUpdateData(mEquipmentDetailInfo);
                        } else {
                            ToastUtil.showToast(AddEquipmentActivity.this, wrapper.getResult().getMsg());
                        }
                    }
                } catch (Exception e) {
                    ToastUtil.showToast(AddEquipmentActivity.this, "网络访问出错！");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast(AddEquipmentActivity.this, "网络访问出错！");
            }
        });
        // 添加设备点 返回数据
        mAddHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Cleared before anything else, so a later save can proceed whatever this reply
                // contains.
                isClick = false;
                try {
                    CodeWrapper<String> wrapper = HttpUtil.dataSwitchList(responseInfo.result,
                            String.class);
                    if (wrapper.getCode() == 0) {
                        // 如果不是保存模板
                        if (!mTempletCode) {
                            Intent intent = new Intent();
                            if (mStateIntent.equals(Constants.ADD_DEVICE_POINT_INTENT)) {
                                ToastUtil.showToast(AddEquipmentActivity.this, "添加成功!");
                            } else {
                                ToastUtil.showToast(AddEquipmentActivity.this, "修改成功!");
                            }
                            setResult(107, intent);
                            finish();
                        } else {
                            ToastUtil.showToast(AddEquipmentActivity.this,
                                    "模板保存成功!");
                        }
                    } else if (wrapper.getCode() == -3) {
                        new PointOutDialog(AddEquipmentActivity.this, 0, null).show();
                    } else {
                        ToastUtil.showToast(AddEquipmentActivity.this, wrapper.getResult().getMsg());
                    }
                } catch (Exception e) {
                    ToastUtil.showToast(AddEquipmentActivity.this, "网络访问出错！");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String msg) {
                isClick = false;
                ToastUtil.showToast(AddEquipmentActivity.this, "网络访问出错！");
            }
        });
        // 上传返回数据
        mUploadHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    CodeWrapper<String> wrapper = HttpUtil.dataSwitchList(responseInfo.result,
                            String.class);
                    if (wrapper.getCode() == 0) {
                        // On success the server returns the picture URL, which becomes mImageUrl
                        // and is shown at once.
                        mImageUrl = wrapper.getData();
                        setKeyPointImage();
                    } else {
                        ToastUtil.showToast(AddEquipmentActivity.this,
                                Global.getApplication().getString(R.string.image_load_fail));
                    }
                } catch (Exception e) {
                    ToastUtil.showToast(AddEquipmentActivity.this,
                            Global.getApplication().getString(R.string.image_load_fail));
                    e.printStackTrace();
                }
                // Sits outside the try block, so the loading dialog closes after both a success
                // and a parse failure.
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(HttpException e, String msg) {
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
                ToastUtil.showToast(AddEquipmentActivity.this,
                        Global.getApplication().getString(R.string.image_load_fail));
            }
        });
    }

    /**
     * 抓模板，重置信息
     *
     * @param data
     */
    private void resetDetailInfo(EquipmentTempletInfo data) {
        // Builds a fresh EquipmentPostInfo from a template and displays it. In update mode the
        // current record's epeId is kept, so a later save still updates that same record; in add
        // mode no epeId is set. The group is reset to "其他" with id 0, both in the new object and
        // in mEaptId.
        int epeId = 0;
        // epeId is read only outside add mode, where mEquipmentDetailInfo has already been loaded.
        if (!mStateIntent.equals(Constants.ADD_DEVICE_POINT_INTENT)) {
            epeId = mEquipmentDetailInfo.getEpeId();
        }
        mEquipmentDetailInfo = new EquipmentPostInfo();
        if (epeId != 0) {
            mEquipmentDetailInfo.setEpeId(epeId);
        }
        mEquipmentDetailInfo.setEpetemId(data.get_id());
        mEquipmentDetailInfo.setEpeBrand(data.getEpetemBrand());
        mEquipmentDetailInfo.setEpeModel(data.getEpetemModel());
        mEquipmentDetailInfo.setEpeImage(data.getEpetemImage());
        mEquipmentDetailInfo.setCreater(data.getCreater());
        mEquipmentDetailInfo.setDesigner(data.getDesigner());
        mEquipmentDetailInfo.setPatrol(data.getPatrol());
        mEquipmentDetailInfo.setEpetName("其他");
        mEquipmentDetailInfo.setEpetId(0);
        mEaptId = 0;
        setUpdateData(mEquipmentDetailInfo);
        // Forced visible after setUpdateData, which hides the button when the template has no
        // picture.
        mTextRestoreDefault.setVisibility(View.VISIBLE);
    }

    /**
     * 显示上传图片
     */
    public void setKeyPointImage() {
        // Shows the delete button and loads mImageUrl into the picture view at 80dp, with the
        // keypoint icon as placeholder.
        mImageUploadDelete.setVisibility(View.VISIBLE);
        CyvoMexUtil.loadImage(mImageUrl, ScreenUtil.dip2px(this, 80),
                R.mipmap.icon_keypoint_photo, mImageUploadKey);
    }

    @Override
    public void initListener() {
        // Passes the current mEaptId to the group screen. onActivityResult reads a chosen group
        // under request 12 with result 5.
        mPumpGroupLinear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                TipUtil.toEquipmentGroupActivity(AddEquipmentActivity.this, mEaptId);
            }
        });
        mImageUploadDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the URL back to empty makes the next picture tap open the upload popup
                // again.
                mImageUrl = "";
                mImageUploadKey.setImageResource(R.mipmap.icon_keypoint_photo);
                mImageUploadDelete.setVisibility(View.GONE);
            }
        });
        // 保存设备
        mActionBarRightTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Name, brand and model are checked in that order, and only the first empty one is
                // reported. The row checks and addPostParmas follow; addPostParmas must run before
                // sending because both requests read the bean lists.
                if ("".equals(mEditDevicePointName.getText().toString())) {
                    ToastUtil.showToast(AddEquipmentActivity.this, "名称不能为空！");
                } else if ("".equals(mPumpBrandEt.getText().toString())) {
                    ToastUtil.showToast(AddEquipmentActivity.this, "品牌不能为空！");
                } else if ("".equals(mEditPointNumber.getText().toString())) {
                    ToastUtil.showToast(AddEquipmentActivity.this, "型号不能为空！");
                } else {
                    if (!addFilterRules()) {
                        return;
                    } else {
                        // 赋值操作
                        addPostParmas();
                    }
                    // In add mode a second tap while a request is pending only shows a toast.
                    // Update mode sends the loaded record's epeId as a string.
                    if (mStateIntent.equals(Constants.ADD_DEVICE_POINT_INTENT)) {
                        if (isClick) {
                            ToastUtil.showToast(AddEquipmentActivity.this, "正在提交中，请稍等...");
                            return;
                        }
                        isClick = true;
                        loadAddDevice();
                    } else {
                        loadUpdateDevice(mEquipmentDetailInfo.getEpeId() + "");
                    }
                }
            }
        });
        // 台账信息添加
        mTextAddPlateInfo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ledger rows ignore the position argument, so any value works here.
                addItemView(mLinearAddPlateInfo, 0, null, mEditTexts3.size());
            }
        });
        // 报警状态添加
        mTextAddAlarmStatus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // mEditTexts3.size() is the index the new row will get once appended. For example,
                // with two patrol rows the new alarm row is keyed 2.
                addAlarmStatusView(mLinearAddRunParameter, mEditTexts3.size(), null);
            }
        });
        // 巡检参数添加
        mButtonAddRunParameter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                addItemView(mLinearAddRunParameter, 1, null, mEditTexts3.size());
            }
        });
        // 上传图片
        mImageUploadKey.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty URL means there is no picture yet, so the tap starts an upload;
                // otherwise the current picture is shown large.
                if ("".equals(mImageUrl)) {
                    showUploadPop();
                } else {
                    showBigImagePop(mImageUrl);
                }
            }
        });
        // 关联子项
        mEditRelevanceSubitem.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both link pickers use request code 11. onActivityResult tells them apart by
                // result code: 101 for a subitem and 104 for a meter. The current name is passed
                // along with the request.
                Intent intent = new Intent(AddEquipmentActivity.this, ClassifySelectActivity.class);
                intent.putExtra(Constants.SELECT_NAME_INTENT, edsName);
                intent.putExtra(Constants.STATE_INTENT, "subitem");
                startActivityForResult(intent, 11);
            }
        });
        // 关联仪表
        mEditRelevanceMeter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddEquipmentActivity.this, ClassifySelectActivity.class);
                intent.putExtra(Constants.SELECT_NAME_INTENT, edmName);
                intent.putExtra(Constants.STATE_INTENT, Constants.POINT_METER_INTENT);
                startActivityForResult(intent, 11);
            }
        });
        // 解除子项关联
        mImageSubitemRelease.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The constant handed to the dialog is the same value releaseAssoc compares
                // against.
                new ReleaseAssocDialog(AddEquipmentActivity.this, Constants.EQUIPMENT_RELATED_ITEMS, false)
                        .show();
            }
        });
        // 解除仪表关联
        mImageMeterRelease.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new ReleaseAssocDialog(AddEquipmentActivity.this, Constants.EQUIPMENT_RELATED_METER, false)
                        .show();
            }
        });
        mTextRestoreDefault.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picture is restored from mEquipmentDetailInfo, but only when
                // mEdpTemplateImage is non-empty.
                if (mEdpTemplateImage != null && !"".equals(mEdpTemplateImage)) {
                    mImageUrl = mEquipmentDetailInfo.getEpeImage();
                    mImageUploadDelete.setVisibility(View.VISIBLE);
                    CyvoMexUtil.loadImage(mEquipmentDetailInfo.getEpeImage(), ScreenUtil.dip2px(AddEquipmentActivity.this,
                            80), R.mipmap.icon_keypoint_photo, mImageUploadKey);
                } else {
                    ToastUtil.showToast(AddEquipmentActivity.this, "未找到默认图片");
                }
            }
        });

        // 提交历史路线
        mTextIsAddHistory.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs at least one patrol row, then runs the same field checks as save, but
                // without addPostParmas. A fresh DevicePointInfo is handed to the selection
                // screen.
                if (mEditTexts3 == null || mEditTexts3.size() == 0) {
                    ToastUtil.showToast(AddEquipmentActivity.this, "请先添加巡检参数!");
                    return;
                }
                if ("".equals(mEditDevicePointName.getText().toString())) {
                    ToastUtil.showToast(AddEquipmentActivity.this, "名称不能为空！");
                } else if ("".equals(mPumpBrandEt.getText().toString())) {
                    ToastUtil.showToast(AddEquipmentActivity.this, "品牌不能为空！");
                } else if ("".equals(mEditPointNumber.getText().toString())) {
                    ToastUtil.showToast(AddEquipmentActivity.this, "型号不能为空！");
                } else {
                    if (!addFilterRules()) {
                        return;
                    } else {
                        mHistroyLines = new DevicePointInfo();
                        // 选择是否有历史路线
                        TipUtil.toMultiSelectActivity(AddEquipmentActivity.this, mHistroyLines);
                    }
                }
            }
        });
        // 获取模板按钮
        mGetTempletRl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current template id goes to the template picker.
                TipUtil.toEquipmentTempletActivity(AddEquipmentActivity.this, edpTemplateId);
            }
        });
        // 保存模板按钮
        mSaveTempletRl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the lists from the current rows without addFilterRules. The template name
                // comes back through setTempletName, which sends the request.
                addPostParmas();
                new EditTempletDialog(AddEquipmentActivity.this).show();
            }
        });
    }

    /**
     * 解除子项或仪表关联
     *
     * @param state
     */
    public void releaseAssoc(int state) {
        // Clears either the subitem link or the meter link: id, name, shown text, selection and
        // release icon. Any other state value changes nothing.
        if (state == Constants.EQUIPMENT_RELATED_ITEMS) {
            edsId = 0;
            edsName = "";
            mEditRelevanceSubitem.setText("");
            mSubitemInfo.setEdsId(0);
            mSubitemInfo.setEdsName("");
            mImageSubitemRelease.setVisibility(View.GONE);
        } else if (state == Constants.EQUIPMENT_RELATED_METER) {
            edmId = 0;
            edmName = "";
            mEditRelevanceMeter.setText("");
            mSubitemInfo.setEdmId(0);
            mSubitemInfo.setEdmName("");
            mImageMeterRelease.setVisibility(View.GONE);
        }
    }

    /**
     * 设置模板名称
     */
    public void setTempletName(String mTempletName) {
        // Stores the name and immediately posts the template with isCover 0. The bean lists used
        // are the ones addPostParmas built when the save template dialog was opened.
        this.mTempletName = mTempletName;
        loadAddTemplet(0);
    }

    /**
     * 校验用户输入数据
     */
    private boolean addFilterRules() {
        // Returns false at the first empty field, checking ledger names, then ledger values, then
        // patrol names; alarm rows count as patrol names. Units and limits are never checked, and
        // empty lists pass.
        for (EditText editText : mEditTexts1) {
            if (editText.getText().toString().equals("")) {
                ToastUtil.showToast(AddEquipmentActivity.this, "台账信息不能为空!");
                return false;
            }
        }
        for (EditText editText : mEditTexts2) {
            if (editText.getText().toString().equals("")) {
                ToastUtil.showToast(AddEquipmentActivity.this, "台账信息不能为空!");
                return false;
            }
        }
        for (EditText editText : mEditTexts3) {
            if (editText.getText().toString().equals("")) {
                ToastUtil.showToast(AddEquipmentActivity.this, "巡检参数不能为空!");
                return false;
            }
        }
        return true;
    }

    /**
     * 赋值操作
     */
    private void addPostParmas() {
        // Ledger beans are created from the names first, then the value loop fills bean i from
        // mEditTexts2 entry i; this relies on both lists having one entry per row. Example: two
        // ledger rows, the first a select row, give beans [select with option and value, input
        // with value].
        mEdpDesignerBeans.clear();
        mEdpParameterBeans.clear();
        // 台账信息
        for (EditText editText : mEditTexts1) {
            AddressInfo addressInfo = new AddressInfo();
            addressInfo.setName(editText.getText().toString());
            mEdpDesignerBeans.add(addressInfo);
        }
        for (int i = 0; i < mEditTexts2.size(); i++) {
            // Only a value field tagged with an AddressInfo of type "select" copies its type and
            // option. New rows, whose tag is null, and free-text rows become "input".
            if ((mEditTexts2.get(i)).getTag() != null && ((AddressInfo) mEditTexts2.get(i).getTag()).getType().equals("select")) {
                mEdpDesignerBeans.get(i).setOption(((AddressInfo) mEditTexts2.get(i).getTag()).getOption());
                mEdpDesignerBeans.get(i).setType(((AddressInfo) mEditTexts2.get(i).getTag()).getType());
            } else {
                mEdpDesignerBeans.get(i).setType("input");
            }
            // 赋文本值
            mEdpDesignerBeans.get(i).setValue(mEditTexts2.get(i).getText().toString());
        }

        // Rows with no map entry get record = false.
        // 巡检参数
        for (int i = 0; i < mEditTexts3.size(); i++) {
            AddressInfo addressInfo = new AddressInfo();
            // Example: the rows were 0 A, 1 B, 2 C, and B was deleted. removeRowKeys has moved C's
            // flag to key 1, so C, now at index 1, still reads its own value.
            Boolean record = mRecodeMap.get(i);
            addressInfo.setRecord(record != null && record);
            // addItemView tags full patrol rows "input" and addAlarmStatusView tags alarm rows
            // "on-off", so this branch separates the two kinds.
            if (mEditTexts3.get(i).getTag().equals("input")) {
                addressInfo.setName((mEditTexts3.get(i)).getText().toString());
                if (mEditTexts4.get(i) == null) {
                    addressInfo.setUnit("");
                } else {
                    addressInfo.setUnit((mEditTexts4.get(i)).getText().toString());
                }
                if (mEditTexts5.get(i) == null) {
                    addressInfo.setUpstream("");
                } else {
                    addressInfo.setUpstream((mEditTexts5.get(i)).getText().toString());
                }
                if (mEditTexts6.get(i) == null) {
                    addressInfo.setDown("");
                } else {
                    addressInfo.setDown((mEditTexts6.get(i)).getText().toString());
                }
                addressInfo.setType("input");
            } else {
                addressInfo.setName((mEditTexts3.get(i)).getText().toString());
                addressInfo.setType("on-off");
                // Alarm value is the "1" or "0" stored in mIsTrue under the same row index.
                addressInfo.setValue(mIsTrue.get(i));
                addressInfo.setUpstream("");
                addressInfo.setDown("");
                addressInfo.setUnit("");
            }
            mEdpParameterBeans.add(addressInfo);
        }

    }

    /**
     * 动态添加台账信息、巡检参数
     *
     * @param mParentView
     * @param flag
     */
    private void addItemView(final LinearLayout mParentView, final int flag, AddressInfo addressInfo, int position) {
        // Inflates one row: flag 1 makes a patrol row, any other flag makes a ledger row. The row
        // registers its fields in the lists, fills them from addressInfo when given, and hooks up
        // its own delete button. A ledger row of type "select" shows a disabled name and a
        // tap-to-choose value; any other ledger row has an editable name and a free-text value.
        final View itemView = LayoutInflater.from(this).inflate(R.layout.item_add_point_layout, null);

        final EditText mEditAddPointName = (EditText) itemView.findViewById(R.id.edit_add_point_name);
        final EditText mEditAddPointContent = (EditText) itemView.findViewById(R.id.edit_add_point_content);
        final IconFontTextView deleteView = (IconFontTextView) itemView.findViewById(R.id.image_add_point_delete);
        final LinearLayout rightLayout = (LinearLayout) itemView.findViewById(R.id.linear_add_point_right);
        final EditText editAddPointSelect = (EditText) itemView.findViewById(R.id.edit_add_point_select);
        final RelativeLayout mContentLayout = (RelativeLayout) itemView.findViewById(R.id.rl_add_point_right);

        final EditText mEditAddPointUp = (EditText) itemView.findViewById(R.id.edit_add_point_up);
        final EditText mEditAddPointDown = (EditText) itemView.findViewById(R.id.edit_add_point_down);
        final EditText mEditAddPointUnit = (EditText) itemView.findViewById(R.id.edit_add_point_unit);

        // Default tag. Ledger rows with data overwrite it with their type; for patrol rows this
        // tag is what addPostParmas branches on.
        mEditAddPointName.setTag("input");
        if (flag == 1) {
            // 保存巡检参数
            mEditTexts3.add(mEditAddPointName);
            mEditTexts4.add(mEditAddPointUnit);
            mEditTexts5.add(mEditAddPointUp);
            mEditTexts6.add(mEditAddPointDown);
            // A patrol row with data writes no mRecodeMap entry, because setUpdateData has already
            // seeded one.
            if (addressInfo != null) {
                mEditAddPointName.setText(addressInfo.getName());
                mEditAddPointUnit.setText(addressInfo.getUnit());
                mEditAddPointUp.setText(addressInfo.getUpstream());
                mEditAddPointDown.setText(addressInfo.getDown());
            }else {
                // 默认不录入历史参数
                mRecodeMap.put(position,false);
            }
            mEditAddPointContent.setVisibility(View.GONE);
            rightLayout.setVisibility(View.VISIBLE);
            // Name width is the screen width minus 280dp, at 44dp high, leaving room for the unit
            // and limit fields.
            mEditAddPointName.setLayoutParams(new RelativeLayout.LayoutParams(ScreenUtil.getCurrentScreenWidth(this) - ScreenUtil.dip2px(this, 280), ScreenUtil.dip2px(this, 44)));
        } else {
            // 保存台账信息
            mEditTexts1.add(mEditAddPointName);
            // For a select row the value field is the select field, tagged with its AddressInfo so
            // addPostParmas can copy the option list.
            if (addressInfo != null && "select".equals(addressInfo.getType())) {
                mEditAddPointName.setText(addressInfo.getName());
                mEditAddPointName.setVisibility(View.VISIBLE);
                editAddPointSelect.setVisibility(View.VISIBLE);
                mContentLayout.setVisibility(View.GONE);
                editAddPointSelect.setTag(addressInfo);
                mEditTexts2.add(editAddPointSelect);
                mEditAddPointName.setEnabled(false);
            } else {
                mEditAddPointName.setEnabled(true);
                editAddPointSelect.setVisibility(View.GONE);
                mContentLayout.setVisibility(View.VISIBLE);
                // For a free-text row the content field's tag is addressInfo, which is null for a
                // row added by hand.
                mEditAddPointContent.setTag(addressInfo);
                mEditTexts2.add(mEditAddPointContent);
            }

            if (addressInfo != null) {
                mEditAddPointName.setTag(addressInfo.getType());
                // Select text is set only for a non-empty value.
                if (!"".equals(addressInfo.getValue())) {
                    editAddPointSelect.setText(addressInfo.getValue());
                }
                mEditAddPointName.setText(addressInfo.getName());
                mEditAddPointContent.setText(addressInfo.getValue());
            }
        }

        // Attached to every row, but the select field is visible only on select ledger rows, whose
        // addressInfo holds the options.
        editAddPointSelect.setOnClickListener(new PointOnClickListener(editAddPointSelect, addressInfo));

        deleteView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flag == 1) {
                    // The index is taken before removal, so removeRowKeys can shift the keys of
                    // the rows after it.
                    int index = mEditTexts3.indexOf(mEditAddPointName);
                    mEditTexts3.remove(mEditAddPointName);
                    mEditTexts4.remove(mEditAddPointUnit);
                    mEditTexts5.remove(mEditAddPointUp);
                    mEditTexts6.remove(mEditAddPointDown);
                    //移除是否录入历史
                    removeRowKeys(index);
                } else {
                    mEditTexts1.remove(mEditAddPointName);
                    // Both possible value fields are removed, but only the one this row added is
                    // in the list, so mEditTexts2 loses exactly one entry.
                    mEditTexts2.remove(mEditAddPointContent);
                    mEditTexts2.remove(editAddPointSelect);
                }
                mParentView.removeView(itemView);
            }
        });
        mParentView.addView(itemView);
    }

    /**
     * 动态添加报警状态
     *
     * @param mParentView
     * @param position
     */
    private void addAlarmStatusView(final LinearLayout mParentView, final int position, AddressInfo addressInfo) {
        // Inflates an alarm row: a name plus a checkbox that sets "1" or "0". Nulls take the unit
        // and limit slots so the patrol lists stay aligned. position must equal the index the row
        // gets in mEditTexts3.
        final View itemView = LayoutInflater.from(this).inflate(R.layout.item_add_alarm_status, null);

        final EditText mEditAddPointName = (EditText) itemView.findViewById(R.id.edit_add_point_name);
        final TextView mStateTv = (TextView) itemView.findViewById(R.id.tv_state);
        final CheckBox checkBox = (CheckBox) itemView.findViewById(R.id.icon_check);
        final IconFontTextView deleteView = (IconFontTextView) itemView.findViewById(R.id.image_add_point_delete);

        mEditAddPointName.setTag("on-off");
        mEditTexts3.add(mEditAddPointName);
        mEditTexts4.add(null);
        mEditTexts5.add(null);
        mEditTexts6.add(null);
        // The checkbox is set before its listener is attached, so filling in loaded data fires no
        // listener. Rows with data leave mRecodeMap to setUpdateData; new rows get "0" and false
        // under position.
        if (addressInfo != null) {
            mEditAddPointName.setText(addressInfo.getName());
            if ("1".equals(addressInfo.getValue())) {
                mIsTrue.put(position, "1");
                checkBox.setChecked(true);
                mStateTv.setText("是");
            } else {
                mIsTrue.put(position, "0");
                checkBox.setChecked(false);
                mStateTv.setText("否");
            }
        } else {
            mIsTrue.put(position, "0");
            mRecodeMap.put(position,false);
        }

        deleteView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 同步移除单位、上限、下限的占位，保持下标一致
                int index = mEditTexts3.indexOf(mEditAddPointName);
                // An index of -1 means the row is no longer in the list, so the lists are left
                // alone.
                if (index >= 0) {
                    mEditTexts3.remove(index);
                    mEditTexts4.remove(index);
                    mEditTexts5.remove(index);
                    mEditTexts6.remove(index);
                }
                mParentView.removeView(itemView);
                //移除是否录入历史
                removeRowKeys(index);
            }
        });

        // Writes under the row's current index, which shifts when an earlier row is deleted.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Looks up the row's current index instead of the captured position, so the key
                // stays right after earlier rows are deleted.
                if (isChecked) {
                    mIsTrue.put(mEditTexts3.indexOf(mEditAddPointName), "1");
                    mStateTv.setText("是");
                } else {
                    mIsTrue.put(mEditTexts3.indexOf(mEditAddPointName), "0");
                    mStateTv.setText("否");
                }
            }
        });
        mParentView.addView(itemView);
    }

    /**
     * Drops the keys of the patrol row that was at index and moves later rows' keys down by one,
     * so both maps stay keyed by current row index. Call after the row left mEditTexts3.
     */
    private void removeRowKeys(int index) {
        // Example: three rows, row 1 deleted. mEditTexts3 now holds 2 entries, so last is 2; key 1
        // takes key 2's values, then key 2 is removed. A missing later key copies null, which
        // addPostParmas reads as record false. A negative index changes nothing.
        if (index < 0) {
            return;
        }
        // last is the count after removal, which equals the highest index before removal.
        int last = mEditTexts3.size();
        for (int k = index; k < last; k++) {
            mRecodeMap.put(k, mRecodeMap.get(k + 1));
            mIsTrue.put(k, mIsTrue.get(k + 1));
        }
        mRecodeMap.remove(last);
        mIsTrue.remove(last);
    }

    /**
     * 编辑设备点
     *
     * @param id
     */
    public void loadUpdateDevice(String id) {
        // Clears mTempletCode so a successful reply closes the screen. The id string is parsed
        // back to an int. Any exception while building or sending is only printed, so no request
        // goes out and nothing is shown to the user.
        mTempletCode = false;
        try {
            BaseRawInfo<EquipmentPostInfo> info = new BaseRawInfo<>();
            info.addHeader();
            pumpPostInfo = new EquipmentPostInfo();
            pumpPostInfo.setEpeId(Integer.parseInt(id));
            pumpPostInfo.setEpetemId(edpTemplateId);
            pumpPostInfo.setEpeName(mEditDevicePointName.getText().toString());
            pumpPostInfo.setEpeImage(mImageUrl);
            pumpPostInfo.setEpeBrand(mPumpBrandEt.getText().toString());
            pumpPostInfo.setEpeModel(mEditPointNumber.getText().toString());
            pumpPostInfo.setEpetId(mEaptId);
            pumpPostInfo.setEdmId(edmId);
            pumpPostInfo.setEdsId(edsId);
            // These are the lists addPostParmas just rebuilt from the rows.
            pumpPostInfo.setDesigner(mEdpDesignerBeans);
            pumpPostInfo.setPatrol(mEdpParameterBeans);
            info.setRequest(pumpPostInfo);
            RequestParams params = HttpUtil.setRequestParams(info);
            HttpUtil.postData(this, "https://service.example/modifyEdProductionEquipment?", mAddHttpInfo, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加设备
     */
    public void loadAddDevice() {
        // Same body as the update request, but with no epeId and with type "punch". The caller
        // sets isClick before this runs.
        mTempletCode = false;
        try {
            BaseRawInfo<EquipmentPostInfo> info = new BaseRawInfo<>();
            info.addHeader();
            pumpPostInfo = new EquipmentPostInfo();
            pumpPostInfo.setEpeName(mEditDevicePointName.getText().toString());
            pumpPostInfo.setEpeImage(mImageUrl);
            pumpPostInfo.setEpeBrand(mPumpBrandEt.getText().toString());
            pumpPostInfo.setEpeModel(mEditPointNumber.getText().toString());
            pumpPostInfo.setEpetemId(edpTemplateId);
            pumpPostInfo.setEpetId(mEaptId);
            pumpPostInfo.setEdsId(edsId);
            pumpPostInfo.setEdmId(edmId);
            pumpPostInfo.setType("punch");
            pumpPostInfo.setDesigner(mEdpDesignerBeans);
            pumpPostInfo.setPatrol(mEdpParameterBeans);
            info.setRequest(pumpPostInfo);
            RequestParams params = HttpUtil.setRequestParams(info);
            HttpUtil.postData(this, "https://service.example/addEdProductionEquipment?", mAddHttpInfo, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加样板
     *
     * @param isCover 0 不覆盖
     */
    public void loadAddTemplet(int isCover) {
        // Sets mTempletCode, so a successful reply only shows a toast and the screen stays open.
        // Only template fields are sent: name, picture, brand, model and both lists, without
        // equipment name, group or links.
        mTempletCode = true;
        try {
            BaseRawInfo<EquipmentTempletInfo> info = new BaseRawInfo<>();
            info.addHeader();
            EquipmentTempletInfo data = new EquipmentTempletInfo();
            data.setEpetemName(mTempletName);
            data.setEpetemImage(mImageUrl);
            data.setEpetemBrand(mPumpBrandEt.getText().toString());
            data.setEpetemModel(mEditPointNumber.getText().toString());
            data.setIsCover(isCover);
            data.setDesigner(mEdpDesignerBeans);
            data.setPatrol(mEdpParameterBeans);
            info.setRequest(data);
            RequestParams params = HttpUtil.setRequestParams(info);
            HttpUtil.postData(this, "https://service.example/savaEdProductionEquipmentTemplate?", mAddHttpInfo,
                    params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A gallery pick is cropped as PNG when the URI string ends in ".png" and as JPEG
        // otherwise; the same choice is stored in type for the upload.
        if (requestCode == Constants.PHOTO_REQUEST_GALLERY) {
            if (data != null) {
                Uri uri = data.getData();
                if (uri.toString().endsWith(".png")) {
                    mUploadPop.crop2(uri, "PNG");
                    type = "PNG";
                } else {
                    mUploadPop.crop2(uri, "JPEG");
                    type = "JPEG";
                }
            }
        } else if (requestCode == Constants.PHOTO_REQUEST_CAMERA && resultCode == RESULT_OK) {
            // Only a RESULT_OK camera result is handled; it reads the fixed temp_photo.jpg file in
            // external storage.
            if (ImageUploadPop.hasSdcard()) {
                File iconFile = new File(Environment.getExternalStorageDirectory(),
                        "temp_photo.jpg");
                Uri uri = Uri.fromFile(iconFile);
                type = "JPEG";
                mUploadPop.crop2(uri, "JPEG");
            } else {
                Toast.makeText(AddEquipmentActivity.this, "未找到存储卡，无法存储照片！", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == Constants.PHOTO_REQUEST_CUT) {
            try {
                // The cropped bitmap comes from the "data" extra and is compressed before upload;
                // exceptions are only printed.
                bitmap = data.getParcelableExtra("data");
                Bitmap comp = CyvoMexUtil.compressByQuality(bitmap, 1000);
                postUploadfile(comp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A separate if rather than else-if, so requests 11 and 12 are checked after the picture
        // branches as well.
        if (requestCode == 11) {
            if (resultCode == 105) {
                // Result 105 carries a chosen template. All row lists are cleared so the rebuilt
                // rows start at index 0. The rows themselves are rebuilt when the template detail
                // reply reaches resetDetailInfo and then setUpdateData, which removes the old
                // views.
                EquipmentTempletInfo info = (EquipmentTempletInfo) data.getSerializableExtra(Constants.RESULT_INTENT);
                if (info != null) {
                    // 清理已有数据
                    mEditTexts1.clear();
                    mEditTexts2.clear();
                    mEditTexts3.clear();
                    mEditTexts4.clear();
                    mEditTexts5.clear();
                    mEditTexts6.clear();
                    mEdpParameterBeans.clear();
                    mEdpDesignerBeans.clear();
                    edpTemplateId = info.get_id();
                    // 加载模板复制数据到当前页面
                    loadTempletDetail(edpTemplateId);
                }
            } else if (resultCode == 101) {
                // Result 101 is a subitem selection and result 104 a meter selection; each fills
                // its field, id, name and release icon.
                mSubitemInfo = (SelectInfo) data.getSerializableExtra("result");
                mEditRelevanceSubitem.setText(mSubitemInfo.getEdsName());
                mImageSubitemRelease.setVisibility(View.VISIBLE);
                edsId = mSubitemInfo.getEdsId();
                edsName = mSubitemInfo.getEdsName();
            } else if (resultCode == 104) {
                mSubitemInfo = (SelectInfo) data.getSerializableExtra("result");
                mEditRelevanceMeter.setText(mSubitemInfo.getEdmName());
                mImageMeterRelease.setVisibility(View.VISIBLE);
                edmId = mSubitemInfo.getEdmId();
                edmName = mSubitemInfo.getEdmName();
            } else if (resultCode == 102) {
                // Result 102 carries a picture URL directly, so no upload is needed.
                mImageUrl = (String) data.getSerializableExtra(Constants.RESULT_INTENT);
                setKeyPointImage();
            }
        }
        if (requestCode == 12 && resultCode == 5) {
            if (data != null) {
                // The group's id is read from getEpeId of the returned info.
                EquipmentGroupInfo info = (EquipmentGroupInfo) data.getSerializableExtra(Constants.NAME_INTENT);
                mPumpGroupTv.setText(info.getEpetName());
                mEaptId = info.getEpeId();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 根据模板抓取数据
     *
     * @param templetId
     */
    private void loadTempletDetail(String templetId) {
        // Sets mTempletCode first, so mDetailsHttpInfo parses the reply as EquipmentTempletInfo.
        mTempletCode = true;
        String url = "https://service.example/getEdProductionEquipmentTemplateDetails?_id=" + templetId;
        try {
            HttpUtil.getData(this, url, mDetailsHttpInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示上传照片对话框
     */
    public void showUploadPop() {
        // Created once and reused, anchored to relative_parent. Opening it dims the window to 0.8
        // alpha.
        if (mUploadPop == null) {
            mUploadPop = new ImageUploadPop(this, findViewById(R.id.relative_parent), 0);
        }
        if (!mUploadPop.isShowing()) {
            mUploadPop.showDevicePopup();
            CyvoMexUtil.setBackgroundAlpha(AddEquipmentActivity.this, 0.8f);
        }
    }

    /**
     * 显示大图
     */
    public void showBigImagePop(String mImageUrl) {
        // Created once and reused. The picture opens at position 0 and is shown at the bottom,
        // raised 50dp.
        if (mBigPicPoppuwindow == null) {
            mBigPicPoppuwindow = new BigPicPoppuwindow(this);
        }
        if (!mBigPicPoppuwindow.isShowing()) {
            mBigPicPoppuwindow.setCurrPosition(0);
            mBigPicPoppuwindow.initImageView(null, mImageUrl, 3);
            mBigPicPoppuwindow.showAtLocation((View) findViewById(R.id.relative_parent), Gravity.BOTTOM,
                    0, ScreenUtil.dip2px(this, 50));
        }
    }

    /**
     * 显示上传中加载框
     */
    private void showLoadingDialog() {
        // A new dialog each time, and not cancelable, so only the upload callbacks close it.
        mLoadingDialog = new LoadingDialog(this, getResources().getString(R.string.image_load_ing));
        mLoadingDialog.setCancelable(false);
        mLoadingDialog.show();
    }

    public void postUploadfile(Bitmap bitmap) {
        // Uploads using the format stored in type by onActivityResult; the reply lands in
        // mUploadHttpInfo.
        showLoadingDialog();
        HttpMethods.getInstance().uploadfile(mUploadHttpInfo, bitmap, type);
    }

    /**
     * 修改状态下，加载设备详情
     */
    public void loadData() {
        // The record id comes from ID_INTENT and defaults to 0 when the extra is missing.
        mTempletCode = false;
        String url = "https://service.example/getProductionEquipmentDetails?epeId="
                + getIntent().getIntExtra(Constants.ID_INTENT, 0);
        try {
            HttpUtil.getData(this, url, mDetailsHttpInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the option popup for one select ledger row; it holds that row's select field and
     * AddressInfo.
     */
    class PointOnClickListener implements OnClickListener {

        EditText mEditAddPointSelect;
        AddressInfo addressInfo;

        public PointOnClickListener(EditText mEditAddPointSelect, AddressInfo addressInfo) {
            this.mEditAddPointSelect = mEditAddPointSelect;
            this.addressInfo = addressInfo;
        }

        @Override
        public void onClick(View v) {
            // Anchored to the scroll view and given the field and the row's option list.
            SelectOptionPop selectPlanPerform = new SelectOptionPop(v.getContext(), findViewById(R.id.scrollview),
                    mEditAddPointSelect, addressInfo.getOption());
            selectPlanPerform.showPopup();
            CyvoMexUtil.setBackgroundAlpha(AddEquipmentActivity.this, 0.8f);
        }
    }
}
