/*
 * Lets the user enter a value for each parameter of one nameplate and saves them as a log entry.
 * initData turns the NameplateInfo extra into AddressInfo rows, inflates one row per parameter
 * into mOperatingParamLinear and builds the save callback. Tapping the action-bar save text runs
 * saveData, which checks that every row is filled and posts the values. mViewList and mitemBgList
 * are keyed by the same positions as mPatrolList, so index i in each refers to one parameter. A
 * successful save posts an EventBus event and closes the screen.
 */
package com.cyvomex.phone_runze.server.point.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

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
import com.cyvomex.phone_runze.common.model.EventBeen;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.login.model.AddressInfo;
import com.cyvomex.phone_runze.server.point.beens.NameplateInfo;
import com.cyvomex.phone_runze.server.point.beens.ParamSaveInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ManualInputActivity extends BaseLoadStateActivity {
    LinearLayout mOperatingParamLinear;

    /**
     * The nameplate read from the intent; saveData copies its name and model into the saved
     * record.
     */
    private NameplateInfo mNameplateInfo;
    private HttpInfo mSaveParamHttpInfo;
    private List<AddressInfo> mPatrolList;

    private Map<Integer,View> mViewList;//参数的view
    /**
     * Position of the row whose input has focus; notifyData highlights only that row.
     */
    private int mCurPosition = 0;
    /**
     * Maps each position to the input area whose background changes with focus; it is filled for
     * every row, on-off rows included.
     */
    private Map<Integer,RelativeLayout> mitemBgList;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual_input);

    }

    @Override
    public View getContentView() {
        return findViewById(R.id.ll_manual_input);
    }

    /**
     * Nothing to refresh: the rows are built once in initData and loadData starts no request.
     */
    @Override
    public void invalidateViews() {
    }

    @Override
    public void initActionBar() {
        final LinearLayout leftReturnLayout;
        leftReturnLayout = (LinearLayout) findViewById(R.id.actionbar_left_return);
        TextView title = (TextView) findViewById(R.id.actionbar_title_iv);
        title.setText("手动录入");
        leftReturnLayout.setVisibility(View.VISIBLE);
        TextView tvSave = (TextView) findViewById(R.id.actionbar_right_text);
        tvSave.setVisibility(View.VISIBLE);
        tvSave.setText("保存");

        leftReturnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveData();
            }
        });
    }

    /**
     * Reads each row by position and stops at the first empty value with a toast naming the
     * parameter; it sends only when all rows are filled.
     */
    private void saveData() {
        ParamSaveInfo mDetailInfo = new ParamSaveInfo();

        ArrayList<AddressInfo> mInfoList = new ArrayList<>();
        // mViewList keys run from 0 to n-1 as addChildView adds them, so they match mPatrolList
        // indices.
        for (int i = 0; i < mViewList.size() ; i++) {
            String name=mPatrolList.get(i).getName();
            String value;
            // Input rows hold an EditText and on-off rows the yes/no TextView; both give their
            // trimmed text.
            if (mViewList.get(i) instanceof EditText){
                EditText view=(EditText) mViewList.get(i);
                value=view.getText().toString().trim();
            }else{
                TextView view=(TextView) mViewList.get(i);
                value=view.getText().toString().trim();
            }
            if ("".equals(value)||value==null){
                ToastUtil.showToast(this,name+"不能为空！");
                return;
            }

            // The value is written into the AddressInfo inside mPatrolList itself, so rows checked
            // before a later empty row keep their new values.
            AddressInfo addressInfo=mPatrolList.get(i);
            addressInfo.setValue(value);
            mInfoList.add(addressInfo);
        }
        mDetailInfo.setEdpName(mNameplateInfo.getName());
        mDetailInfo.setEdpImage("");
        // The entered values are sent in the patrol field of ParamSaveInfo.
        mDetailInfo.setPatrol(mInfoList);
        mDetailInfo.setEdpModel(mNameplateInfo.getModel());
        try {
            // The record is wrapped in BaseRawInfo, with the header added before the request, and
            // then converted to RequestParams for the POST.
            BaseRawInfo<ParamSaveInfo> baseHttpInfo = new BaseRawInfo<>();
            baseHttpInfo.addHeader();
            baseHttpInfo.setRequest(mDetailInfo);
            RequestParams params = HttpUtil.setRequestParams(baseHttpInfo);
            HttpUtil.postData(this, "https://service.example/saveEdPointParameterLog?",
                    mSaveParamHttpInfo, params);
        } catch (Exception e) {
            // Exceptions are only printed; the user sees no toast in that case.
            e.printStackTrace();
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {
        // ButterKnife binds mOperatingParamLinear here, and the list and maps are created here, so
        // initView must run before initData uses them.
        ButterKnife.bind(this);
        mPatrolList = new ArrayList<>();
        mViewList=new HashMap<>();
        mitemBgList=new HashMap<>();
    }

    @Override
    public void initData() {
        // mViewList is cleared before addChildView refills it, so positions start again at 0.
        setParamList();
        mViewList.clear();
        for (int i = 0; i < mPatrolList.size(); i++) {
            addChildView(i);
        }
        mSaveParamHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                CodeWrapper<String> codeWrapper = HttpUtil.dataSwitchList(result,String.class);
                // Code 0 shows a success toast, posts the point_equipment_event event for other
                // screens and closes; any other code shows the server's message.
                if (codeWrapper.getCode() == 0) {
                    ToastUtil.showToast(ManualInputActivity.this,"添加成功!");
                    EventBus.getDefault().post(new EventBeen<String>("point_equipment_event"));
                    finish();
                } else {
                    ToastUtil.showToast(ManualInputActivity.this,codeWrapper.getResult().getMsg());
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast(ManualInputActivity.this,"网络连接出错");
            }
        });
    }

    /**
     * 添加参数View并设置其监听事件
     * @param position 参数下标
     */
    private void addChildView(final int position){
        View mOperatingParamView = LayoutInflater.from(this).inflate(R.layout.item_operating_param,null);
        TextView mTvParamName=(TextView)mOperatingParamView.findViewById(R.id.tv_param_name);
        final EditText mParamInput=(EditText)mOperatingParamView.findViewById(R.id.et_this_time_input);
        RelativeLayout mLLinput=(RelativeLayout)mOperatingParamView.findViewById(R.id.ll_input);
        LinearLayout mLlCheck=(LinearLayout)mOperatingParamView.findViewById(R.id.ll_check);
        final TextView mTvCheck=(TextView)mOperatingParamView.findViewById(R.id.tv_this_time_check);
        CheckBox mIconCheck=(CheckBox)mOperatingParamView.findViewById(R.id.icon_check);
        AddressInfo addressDetail=mPatrolList.get(position);
        // Unit suffix: parameter "Voltage" with unit "V" shows "Voltage(V)"; an empty or null unit
        // adds nothing.
        String units="".equals(addressDetail.getUnit())||addressDetail.getUnit()==null?"":"("+addressDetail.getUnit()+")";
        mTvParamName.setText(addressDetail.getName()+units);

        // On-off rows show the check area and store its TextView as the value view, while other
        // types show the EditText. setParamList types every row as input, so rows built from it
        // take the EditText branch.
        if(addressDetail.getType().equals("on-off")){
            mLlCheck.setVisibility(View.VISIBLE);
            mLLinput.setVisibility(View.GONE);
            mViewList.put(position,mTvCheck);
        }else{
            mLlCheck.setVisibility(View.GONE);
            mLLinput.setVisibility(View.VISIBLE);
            mViewList.put(position,mParamInput);
        }
        // The input area is stored for every row, whichever branch ran, so notifyData can look up
        // each background by position.
        mitemBgList.put(position,mLLinput);

        // The checkbox writes yes or no into the TextView that saveData later reads.
        mIconCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    mTvCheck.setText("是");
                }else{
                    mTvCheck.setText("否");
                }
            }
        });
        // Only gaining focus acts; a row loses its highlight when another row's input gains focus.
        mParamInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(b){
                    mCurPosition=position;
                    notifyData();
                }
            }
        });
        mOperatingParamLinear.addView(mOperatingParamView);
    }

    /**
     * 编辑框获得焦点的时候更新背景
     */
    private void notifyData(){
        // Walks every row: the focused one loses its right-hand icon and gets the highlight
        // background, and every other row gets the icon back and no background.
        for (int i = 0; i < mPatrolList.size(); i++) {
            RelativeLayout mRlayout=mitemBgList.get(i);
            View mView=mViewList.get(i);
            if (mCurPosition==i){
                if (mView instanceof EditText){
                    EditText ev=(EditText) mView;
                    ev.setCompoundDrawables(null,null,null,null);
                }
                mRlayout.setBackgroundResource(R.drawable.bg_copy_meter_item);
            }else{
                if (mView instanceof EditText){
                    EditText ev=(EditText) mView;
                    Drawable read_icon = getResources().getDrawable(R.mipmap.icon_manual_input);
                    // setCompoundDrawables draws nothing without bounds, so the icon is first
                    // sized to its minimum width and height.
                    read_icon.setBounds(0, 0, read_icon.getMinimumWidth(), read_icon.getMinimumHeight());
                    ev.setCompoundDrawables(null, null,read_icon, null);
                }
                // Resource id 0 removes the background.
                mRlayout.setBackgroundResource(0);
            }
        }
    }


    /**
     * The rows are the parameters of the device that NameplateFragment passes under CODE_INTENT,
     * each an input row.
     */
    private void setParamList() {
        // The extra is read on each call and its rows are appended to mPatrolList, which is not
        // cleared here.
        mNameplateInfo = (NameplateInfo) getIntent().getSerializableExtra(Constants.CODE_INTENT);
        for (NameplateInfo.ParameterBean parameter : mNameplateInfo.getParameter()) {
            AddressInfo addressInfo = new AddressInfo(parameter.getName(), "");
            addressInfo.setUnit(parameter.getUnit());
            addressInfo.setType("input");
            mPatrolList.add(addressInfo);
        }
    }

    @Override
    public void initListener() {

    }
}
