/*
 * Screen for creating or editing one area record. The intent's "state" extra picks the mode: "add"
 * starts a blank form, and any other value fetches the record's details and copies them into the
 * form. Tapping the classify, subitem or type field opens ClassifySelectActivity with a type tag,
 * and onActivityResult stores the returned SelectInfo according to result code 100, 101 or 102.
 * The right action-bar text validates the form, then posts a MeterRequestInfo built from the text
 * fields and the three SelectInfo holders. Both network replies arrive through the HttpInfo
 * callbacks built in initData, and a successful save closes the screen.
 */
package com.cyvomex.phone_runze.data.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.base.BaseActionbarActivity;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.beltato.core.utils.ScreenUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.model.BaseRawInfo;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.data.model.DataManageInfo;
import com.cyvomex.phone_runze.data.model.MeterDetailsInfo;
import com.cyvomex.phone_runze.data.model.MeterRequestInfo;
import com.cyvomex.phone_runze.data.model.SelectInfo;

public class AddClassifyActivity extends BaseActionbarActivity {

    private TextView mActionBarTitleTv;
    private TextView mActionBarRightTv;
    private TextView mTextHigherLevel;
    private EditText  mEditMeterNumber;
    private TextView mEditMeterType;
    private EditText mEditMeterName;
    private TextView mEditRelevanceClassify;
    private TextView mEditRelevanceSubitem;
    /**
     * Mode flag read from the intent in initView; only the exact value "add" selects add mode, and
     * every other value is treated as edit mode.
     */
    private String state = "";
    /**
     * The classify, subitem and type holders start empty. setData fills them from loaded details,
     * and onActivityResult replaces them with picker results; their ids are sent as strings on
     * save.
     */
    private SelectInfo mClassifyInfo = new SelectInfo();
    private SelectInfo mSubitemInfo = new SelectInfo();
    private SelectInfo mTypeInfo =  new SelectInfo();
    /**
     * One request code is shared by all three pickers, so onActivityResult tells them apart by
     * result code, not request code.
     */
    private static final int REQUSET = 1;

    private HttpInfo mDetailHttpInfo;
    private HttpInfo mAddHttpInfo;
    /**
     * Set only after the detail request succeeds, so non-null means edit data has loaded. Pickers
     * pass its names as "name", and onActivityResult keeps those names in sync.
     */
    private MeterDetailsInfo mMeterDetailsInfo;
    private DataManageInfo mDataManageInfo;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_meter);
    }
    /**
     * Parent record from the "children" extra; null means the new record sits at the top level.
     */
    private DataManageInfo mTopDataManageInfo;
    @Override
    public void initActionBar() {

        ImageView icon = (ImageView) findViewById(R.id.actionbar_menu_iv);
        mActionBarTitleTv = (TextView) findViewById(R.id.actionbar_title_iv);
        ImageView settings = (ImageView) findViewById(R.id.actionbar_setting_iv);
        mActionBarRightTv = (TextView) findViewById(R.id.actionbar_right_text);
        mActionBarRightTv.setVisibility(View.VISIBLE);
        mActionBarRightTv.setText("保存");
         icon.setImageResource(R.mipmap.icon_monitor_back);

        settings.setVisibility(View.INVISIBLE);
        // Sizes a 50dp-high margin param, then overrides it to 40x30dp aligned right and
        // vertically centred, for the settings icon that stays invisible.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(AddClassifyActivity.this,50));
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(params);
        param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        param.addRule(RelativeLayout.CENTER_VERTICAL);
        param.width = ScreenUtil.dip2px(AddClassifyActivity.this, 40);
        param.height = ScreenUtil.dip2px(AddClassifyActivity.this, 30);
        settings.setLayoutParams(param);

        icon.setVisibility(View.VISIBLE);
        settings.setVisibility(View.INVISIBLE);

        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        mTextHigherLevel = (TextView) findViewById(R.id.text_higher_level);
        mEditMeterNumber = (EditText) findViewById(R.id.edit_meter_number);
        mEditMeterType = (TextView) findViewById(R.id.edit_meter_type);
        mEditMeterName= (EditText) findViewById(R.id.edit_meter_name);
        mEditRelevanceClassify = (TextView)findViewById(R.id.edit_relevance_classify);
        mEditRelevanceSubitem = (TextView) findViewById(R.id.edit_relevance_subitem);
        // The callbacks must exist before loadData below hands mDetailHttpInfo to the request.
        initData();
        state  = getIntent().getStringExtra("state");
        mTopDataManageInfo = (DataManageInfo) getIntent().getSerializableExtra("children");

        if (mTopDataManageInfo != null) {
            mTextHigherLevel.setText(mTopDataManageInfo.getEdmName());
        } else {
            mTextHigherLevel.setText("已是最高级");
        }

        // Writes to mActionBarTitleTv, so initActionBar must already have run.
        if (state.equals("add")) {
            mActionBarTitleTv.setText("新建区域");
        } else {
            mActionBarTitleTv.setText("修改区域");
             // Edit mode expects an "info" extra. Its edmId drives the detail request and is
             // reused as the id when saving.
             mDataManageInfo = (DataManageInfo) getIntent().getSerializableExtra("info");
            loadData(mDataManageInfo.getEdmId());

        }
    }

    @Override
    public void initData() {
        // Only reply code 0 fills the form. Other codes are ignored without a message, and parse
        // errors are only printed.
        mDetailHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    CodeWrapper<MeterDetailsInfo> items =  HttpUtil.dataSwitch(responseInfo.result, MeterDetailsInfo.class);
                    if (items.getCode() == 0) {
                        MeterDetailsInfo meterDetailsInfo = items.getData();
                        setData(meterDetailsInfo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {

                ToastUtil.showToast(AddClassifyActivity.this, s);
            }
        });

        // One save callback serves both add and update. Code 0 shows a toast chosen by state and
        // closes the screen; any other code shows the server's message from getResult().
        mAddHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    // The payload is parsed as a String list, but only the code and result message
                    // are read.
                    CodeWrapper<String> data = HttpUtil.dataSwitchList(responseInfo.result, String.class);
                    if (data.getCode() == 0) {
                        if (state.equals("add")){
                            ToastUtil.showToast(AddClassifyActivity.this, "添加成功!");
                        }else{
                            ToastUtil.showToast(AddClassifyActivity.this, "修改成功!");
                        }
                        finish();
                    } else {
                        ToastUtil.showToast(AddClassifyActivity.this, data.getResult().getMsg());
                    }
                } catch (Exception e) {
                    ToastUtil.showToast(AddClassifyActivity.this, "数据错误！");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {

                ToastUtil.showToast(AddClassifyActivity.this,"网络错误！");
            }
        });
    }

   /**
    * Copies names into the visible fields and ids into the holders. A save made without reopening
    * a picker therefore resends the links already stored on the record.
    */
   private  void setData(MeterDetailsInfo meterDetailsInfo ) {
       mMeterDetailsInfo = meterDetailsInfo;
       mEditMeterNumber.setText(meterDetailsInfo.getEdmNo());
       mEditMeterType.setText(meterDetailsInfo.getEdtName());
       mEditMeterName.setText(meterDetailsInfo.getEdmName());
       mEditRelevanceClassify.setText(meterDetailsInfo.getEsName());
       mEditRelevanceSubitem.setText(meterDetailsInfo.getEdsName());
       mSubitemInfo.setEdsId(meterDetailsInfo.getEdsId());
       mSubitemInfo.setEdsName(meterDetailsInfo.getEdsName());
       mClassifyInfo.setEsId(meterDetailsInfo.getEsId());
       mClassifyInfo.setEsPid(meterDetailsInfo.getEsPid());
       mTypeInfo.setEdtId(meterDetailsInfo.getEdtId());
   }

    @Override
    public void initListener() {
        mActionBarRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // filter only shows a toast for the first empty field; the check below is what
                // actually stops the save. Example: name empty and number filled gives the name
                // toast, then returns at the next line without posting.
                filter();
                if ("".equals(mEditMeterName.getText().toString()) || "".equals(mEditMeterNumber.getText().toString())
                        || "".equals(mEditMeterType.getText().toString())) {
                    return;
                }
                if (state.equals("add")) {
                    loadAddMeter();
                } else {
                    // The edmId from the "info" extra is turned into the string id for the update
                    // request.
                    loadUpdateMeter(mDataManageInfo.getEdmId()+"");
                }
            }
        });
        mEditRelevanceClassify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(AddClassifyActivity.this, ClassifySelectActivity.class);
                // The "type" extra tells the picker which list to show. Classify, subitem and type
                // picks come back as result codes 100, 101 and 102.
                intent.putExtra("type", "classify");
                if (mMeterDetailsInfo != null) {
                    intent.putExtra("name",mMeterDetailsInfo.getEsName());
                }

                startActivityForResult(intent, REQUSET);
            }
        });
        mEditRelevanceSubitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(AddClassifyActivity.this, ClassifySelectActivity.class);
               // The current name is passed only once details have loaded; in add mode the picker
               // gets no "name" extra.
               if (mMeterDetailsInfo != null) {
                   intent.putExtra("name",mMeterDetailsInfo.getEdsName());
               }

                intent.putExtra("type", "subitem");
                startActivityForResult(intent, REQUSET);
            }
        });
        mEditMeterType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(AddClassifyActivity.this, ClassifySelectActivity.class);

                if (mMeterDetailsInfo != null) {
                    intent.putExtra("name",mMeterDetailsInfo.getEdtName());
                }
                intent.putExtra("type", "type");
                startActivityForResult(intent, REQUSET);
            }
        });
    }

    public void loadData(int id) {


        try {
            // GET request with the record id appended as a query value. An exception while
            // starting the request is printed, and the form stays empty.
            HttpUtil.getData(this,"https://api.example/detailsDeviceMeter?edmId="+id,mDetailHttpInfo);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same request as loadAddMeter but sets EdmId and leaves level, parent id and item
     * unset.
     */
    public void loadUpdateMeter(String id) {

       try {
           // addHeader fills the envelope's header before the body is attached and the object is
           // turned into RequestParams.
           BaseRawInfo<MeterRequestInfo> value = new BaseRawInfo<>();
           value.addHeader();
           MeterRequestInfo request = new MeterRequestInfo();
           request.setEdmId(id);
           request.setEdmName(mEditMeterName.getText().toString());
           request.setEdmNo(mEditMeterNumber.getText().toString());
           request.setEdsId(mSubitemInfo.getEdsId()+"");
           request.setEdsName(mSubitemInfo.getEdsName());
           request.setEsId(mClassifyInfo.getEsId()+"");
           request.setEsPid(mClassifyInfo.getEsPid()+"");
           request.setEdtId(mTypeInfo.getEdtId()+"");
           value.setRequest(request);
           RequestParams params =  HttpUtil.setRequestParams(value);
           HttpUtil.postData(this,"https://api.example/addDeviceMeter?",mAddHttpInfo,params);

       }catch (Exception e) {
           e.printStackTrace();
       }

    }

    /**
     * Checks name, then number, then type, returning after the first toast, so at most one message
     * appears per tap.
     */
    public void filter() {
        if ("".equals(mEditMeterName.getText().toString())) {
            ToastUtil.showToast(AddClassifyActivity.this, "别名不能为空！");
            return;
        }
        if ("".equals(mEditMeterNumber.getText().toString())) {
            ToastUtil.showToast(AddClassifyActivity.this, "编号不能为空！");
            return;
        }
        if ("".equals(mEditMeterType.getText().toString())) {
            ToastUtil.showToast(AddClassifyActivity.this, "类型不能为空！");
        }
    }

    public void loadAddMeter() {
        try {
            BaseRawInfo<MeterRequestInfo> value = new BaseRawInfo<>();
            value.addHeader();
            MeterRequestInfo request = new MeterRequestInfo();
            request.setEdmName(mEditMeterName.getText().toString());
            request.setEdmNo(mEditMeterNumber.getText().toString());
            request.setEdsId(mSubitemInfo.getEdsId() + "");
            request.setEdsName(mSubitemInfo.getEdsName());
            request.setEsId(mClassifyInfo.getEsId() + "");
            request.setEsPid(mClassifyInfo.getEsPid() + "");
            request.setEdtId(mTypeInfo.getEdtId()+"");
            // Level is one above the parent's: a parent at level 2 gives "3". The parent's id and
            // item are copied too. With no parent, these three fields stay unset.
            if (mTopDataManageInfo != null) {
                request.setEdmLevel((mTopDataManageInfo.getEdmLevel()+1) +"");
                request.setEdmParentId(mTopDataManageInfo.getEdmId() + "");
                request.setEdmItem(mTopDataManageInfo.getEdmItem());
            }


            value.setRequest(request);
            RequestParams params =  HttpUtil.setRequestParams(value);
            HttpUtil.postData(this,"https://api.example/addDeviceMeter?",mAddHttpInfo,params);

        } catch ( Exception e ) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUSET) {
            if (resultCode == 100) {
                mClassifyInfo = (SelectInfo)data.getSerializableExtra("result");
                // The classify field shows getEsBuilding, and the same text is written back as
                // esName so a reopened picker receives the new name.
                mEditRelevanceClassify.setText(mClassifyInfo.getEsBuilding());
                if (mMeterDetailsInfo != null) {
                    mMeterDetailsInfo.setEsName(mClassifyInfo.getEsBuilding());
                }
            } else if (resultCode == 101) {
                // The whole holder is replaced by the returned one, so its edsId and edsName both
                // come from the picker.
                mSubitemInfo = (SelectInfo)data.getSerializableExtra("result");
                mEditRelevanceSubitem.setText(mSubitemInfo.getEdsName());
                if (mMeterDetailsInfo != null) {
                    mMeterDetailsInfo.setEdsName(mSubitemInfo.getEdsName());
                }


            } else if ( resultCode == 102) {
                // The type holder is replaced, and its name fills the type field that the save
                // check requires to be non-empty.
                mTypeInfo = (SelectInfo)data.getSerializableExtra("result");
                mEditMeterType.setText(mTypeInfo.getEdtName());
                if (mMeterDetailsInfo != null) {
                    mMeterDetailsInfo.setEdtName(mTypeInfo.getEdtName());
                }
            }
        }
    }

}
