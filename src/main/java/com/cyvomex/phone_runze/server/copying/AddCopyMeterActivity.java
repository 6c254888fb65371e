/*
 * Lets the user enter this period's meter readings for one device type and save them to the
 * server. onCreate reads the reading date, and loadData reads the device, type and sid extras and
 * requests the meter list. The detail callback stores that list and reports empty, success or
 * failure through the load-state base class, and invalidateViews builds one row per meter. When a
 * row's edit box loses focus, its typed value is cached through InsertDataInfoDao, keyed by meter
 * id and the slash-formatted date. Saving rereads that cache and checks each value against the
 * previous and next readings; it posts the list only when no row fails and the cached list is at
 * least as long as the loaded one.
 */
package com.cyvomex.phone_runze.server.copying;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.cyvomex.phone_runze.common.dao.InsertDataInfoDao;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateActivity;
import com.cyvomex.phone_runze.common.model.BaseRawInfo;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.data.model.SelectInfo;
import com.cyvomex.phone_runze.server.copying.dialog.PointOutDialog;
import com.cyvomex.phone_runze.server.copying.model.AddCopyMeterInfo;
import com.cyvomex.phone_runze.server.copying.model.CopyingInitInfo;
import com.cyvomex.phone_runze.server.copying.model.InsertDataInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddCopyMeterActivity extends BaseLoadStateActivity{
    /**
     * Package-private rather than private, so the generated ViewBinder can assign it during
     * ButterKnife.bind.
     */
    LinearLayout mActionBarReturnLinear;//返回键
    private LinearLayout mListCopyMeter;//编辑框列表
    private TextView mTextCopyUnit,mTextLastUnit;//本次单位和上次单位
    private TextView mActionBarTitleTv;//标题
    private TextView mActionbarSubTitleTv;//副标题
    private TextView mActionbarRightText;//右上角保存键
    private String mThisCopyingDate;//本次抄表日期
    /**
     * Reading date as yyyy/MM/dd; every local cache query, insert and delete in this class uses it
     * as the date key.
     */
    private String mThisTime;
    private SelectInfo mSelectInfo;//上一页传来的设备信息
    /**
     * Maps each meter id (edmId) to its row's edit box; invalidateViews rebuilds it, and the save
     * checks use it to recolour failing rows.
     */
    private Map<String, EditText> mListEditTexts = new HashMap<>();//编辑框集合
    private HttpInfo mDetailHttpInfo,mInsertHttpInfo;//获取编辑框数据，插入数据
    private List<AddCopyMeterInfo> mAddCopyMeterInfos;//编辑框数据
    /**
     * mType "1" selects the EdsId DAO calls and "2" the EsId calls; isMeter "1" passes an empty
     * sid and mode 1, any other value passes mSid and mode 2.
     */
    private String mType,isMeter;
    /**
     * Holds "0" only until loadData replaces it with the intent extra.
     */
    private String mSid="0";
    private List<String> mProblemIds = new ArrayList<>();//显示问题的id集合(上次抄表大于本次)
    private List<String> mProblemIds2 = new ArrayList<>();//显示问题的id集合(本次抄表大于下次)
    /**
     * Both lists are filled in row order, so an index here equals the position passed to
     * setSelectStyle.
     */
    private List<IconFontTextView> mIconList = new ArrayList<>();
    private List<LinearLayout> mCopyRangeList = new ArrayList<>();
    /**
     * Maps meter id to the row's error label; each save attempt blanks the labels before the
     * checks run.
     */
    private Map<String,TextView> mErrorTvMap = new HashMap<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_copy_meter);
        // The extra must have at least eight characters in yyyyMMdd form; for example "yyyyMMdd"
        // becomes "yyyy/MM/dd" in mThisTime, and the raw form is kept for the request.
        mThisCopyingDate = getIntent().getStringExtra(Constants.CODE_INTENT);
        mThisTime = mThisCopyingDate.substring(0,4) + "/" + mThisCopyingDate.substring(4,6)
                + "/" + mThisCopyingDate.substring(6,8);
        // Runs after both date fields are set, because the request URL and setNameAndUnit read
        // them.
        loadData();
    }

    @Override
    public void initActionBar() {
        mActionBarTitleTv = (TextView) findViewById(R.id.actionbar_title_iv);//标题
        mActionbarSubTitleTv = (TextView) findViewById(R.id.tv_actionbar_subtitle);//副标题
        mActionbarSubTitleTv.setVisibility(View.VISIBLE);//副标题可见
        mActionbarRightText = (TextView) findViewById(R.id.actionbar_right_text);//右上角保存键
        mActionbarRightText.setVisibility(View.VISIBLE);
        // ButterKnife.bind must run before the next line, because only the generated binder
        // assigns mActionBarReturnLinear.
        ButterKnife.bind(this);//绑定返回键
        mActionBarReturnLinear.setVisibility(View.VISIBLE);
        mActionBarReturnLinear.setOnClickListener(new View.OnClickListener() {//返回键监听
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        mListCopyMeter = (LinearLayout) findViewById(R.id.list_copy_meter);//编辑框列表
        mTextLastUnit = (TextView) findViewById(R.id.text_copy_meter_last_unit);//上次抄表单位
        mTextCopyUnit = (TextView) findViewById(R.id.text_copy_meter_unit);//本次抄表单位
    }

    @Override
    public void initData() {
        mDetailHttpInfo = new HttpInfo(new RequestCallBack<String>() {//获取数据
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    CodeWrapper<CopyingInitInfo> wrapper = HttpUtil.dataSwitch(responseInfo.result,CopyingInitInfo.class);
                    // Code 0 means success; any other code shows the load-failed state along with
                    // the server's message.
                    if(wrapper.getCode() == 0) {
                        CopyingInitInfo copyingInitInfo = wrapper.getData();
                        mAddCopyMeterInfos = copyingInitInfo.getMeterDatas();
                        // A null or empty meter list shows the empty state; otherwise
                        // onLoadSuccess continues the load.
                        if (mAddCopyMeterInfos == null || mAddCopyMeterInfos.size() == 0) {
                            onLoadEmpty();
                        } else {
                            onLoadSuccess();
                        }
                    }else if(wrapper.getCode() != 0){
                        onLoadFailed();
                        ToastUtil.showToast(AddCopyMeterActivity.this,wrapper.getResult().getMsg());
                    }
                } catch (Exception e) {
                    // Any parse or access error in the response also ends in the failed state.
                    onLoadFailed();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                onLoadFailed();
            }
        });

        mInsertHttpInfo = new HttpInfo(new RequestCallBack<String>() {//插入数据
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    // The save response is parsed only for its code; its data is not used.
                    CodeWrapper<String> wrapper = HttpUtil.dataSwitchList(responseInfo.result,String.class);
                    if(wrapper.getCode() == 0) {
                        ToastUtil.showToast(AddCopyMeterActivity.this,"保存成功");
                        // After a successful save, the cached rows for this device type, date and
                        // sid are deleted, using the same mType/isMeter branching that reads them.
                        // The screen then closes.
                        if("1".equals(mType)) {
                            if ("1".equals(isMeter)) {
                                InsertDataInfoDao.getInstance().deleteByEdsId(mSelectInfo.getEdtId() + "",
                                        mThisTime, "", 1);
                            } else {
                                InsertDataInfoDao.getInstance().deleteByEdsId(mSelectInfo.getEdtId() + "",
                                        mThisTime, mSid, 2);
                            }
                        }else if("2".equals(mType)){
                            if ("1".equals(isMeter)) {
                                InsertDataInfoDao.getInstance().deleteByEsId(mSelectInfo.getEdtId() + "",
                                        mThisTime, "", 1);
                            } else {
                                InsertDataInfoDao.getInstance().deleteByEsId(mSelectInfo.getEdtId() + "",
                                        mThisTime, mSid, 2);
                            }
                        }
                        finish();
                    }else if(wrapper.getCode() != 0){
                        ToastUtil.showToast(AddCopyMeterActivity.this,wrapper.getResult().getMsg());
                    }
                } catch (Exception e) {
                    // A parse failure only shows a toast, so the screen stays open and the cache
                    // is kept.
                    ToastUtil.showToast(AddCopyMeterActivity.this,"保存失败");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                onLoadFailed();
            }
        });
    }

    @Override
    public void initListener() {
        mActionbarRightText.setOnClickListener(new View.OnClickListener() {//保存键监听
            @Override
            public void onClick(View v) {
                // Each attempt starts clean. The problem lists are emptied, every box is unfocused
                // and recoloured, and the error labels are blanked. Clearing focus can fire the
                // edited row's focus listener, which writes its current text to the cache before
                // the query below reads it.
                mProblemIds.clear();
                mProblemIds2.clear();
                for (String edmId : mListEditTexts.keySet()) {//恢复原样
                    EditText editText = mListEditTexts.get(edmId);
                    editText.clearFocus();
                    editText.setTextColor(ContextCompat.getColor(AddCopyMeterActivity.this,
                            R.color.icon_return_text_color));
                }
                for (String str : mErrorTvMap.keySet()) {
                    mErrorTvMap.get(str).setText("");
                }
                List<AddCopyMeterInfo> addCopyMeterInfos = new ArrayList<>();
                // Reads the locally cached rows, not the edit boxes. If mType is neither "1" nor
                // "2", the list stays empty and the user is told to add data.
                if("1".equals(mType)) {
                    if ("1".equals(isMeter)) {
                        addCopyMeterInfos = InsertDataInfoDao.getInstance().queryByEdsId(mSelectInfo.getEdtId() + "",
                                mThisTime, "", 1);
                    } else {
                        addCopyMeterInfos = InsertDataInfoDao.getInstance().queryByEdsId(mSelectInfo.getEdtId() + "",
                                mThisTime, mSid, 2);
                    }
                }else if("2".equals(mType)){
                    if ("1".equals(isMeter)) {
                        addCopyMeterInfos = InsertDataInfoDao.getInstance().queryByEsId(mSelectInfo.getEdtId() + "",
                                mThisTime, "", 1);
                    } else {
                        addCopyMeterInfos = InsertDataInfoDao.getInstance().queryByEsId(mSelectInfo.getEdtId() + "",
                                mThisTime, mSid, 2);
                    }
                }
                if (addCopyMeterInfos == null || addCopyMeterInfos.size() == 0) {
                    ToastUtil.showToast(AddCopyMeterActivity.this,"请先添加数据!");
                } else {
                    try {
                    // For example, last "120" and value "100" gives 120 > 100, so the row goes
                    // into mProblemIds; next "90" and value "100" gives 90 < 100, so it goes into
                    // mProblemIds2. A null or empty last or next value skips that check.
                    for (int i = 0; i < addCopyMeterInfos.size(); i++) {
                        if (addCopyMeterInfos.get(i).getLastValue() != null
                                && !"".equals(addCopyMeterInfos.get(i).getLastValue())) {
                            if (Integer.valueOf(addCopyMeterInfos.get(i).getLastValue()) > Integer.valueOf
                                    (addCopyMeterInfos.get(i).getValue())) {
                                mProblemIds.add(addCopyMeterInfos.get(i).getEdmId());
                            }
                        }
                        if (addCopyMeterInfos.get(i).getNextValue() != null
                                && !"".equals(addCopyMeterInfos.get(i).getNextValue())) {
                            if (Integer.valueOf(addCopyMeterInfos.get(i).getNextValue()) < Integer.valueOf
                                    (addCopyMeterInfos.get(i).getValue())) {
                                mProblemIds2.add(addCopyMeterInfos.get(i).getEdmId());
                            }
                        }
                    }
                    } catch (NumberFormatException e) {
                        // Any non-integer text, including an empty value compared against a
                        // present last or next reading, stops the whole check before any row is
                        // marked.
                        ToastUtil.showToast(AddCopyMeterActivity.this,"请输入正确的抄表数值!");
                        return;
                    }
                    // Rows below their previous reading are marked red with a message. If no row
                    // exceeds its next reading, the method returns here; otherwise it falls
                    // through and marks those rows too. In both cases nothing is saved.
                    if (mProblemIds.size() > 0) {
                        for (int j = 0; j < mProblemIds.size(); j++) {
                            // Looks up the row's edit box and error label by the cached meter id.
                            mListEditTexts.get(mProblemIds.get(j)).setTextColor(ContextCompat.getColor(
                                    AddCopyMeterActivity.this, R.color.error_status_color));
                            mErrorTvMap.get(mProblemIds.get(j)).setText("本次抄表不能小于上次抄表！");
                        }
                        if (mProblemIds2.size() == 0) {
                            return;
                        }
                    }
                    if (mProblemIds2.size() > 0) {
                        for (int j = 0; j < mProblemIds2.size(); j++) {
                            mListEditTexts.get(mProblemIds2.get(j)).setTextColor(ContextCompat.getColor(
                                    AddCopyMeterActivity.this, R.color.error_status_color));
                            mErrorTvMap.get(mProblemIds2.get(j)).setText("本次抄表不能大于下次抄表！");
                        }
                    } else {
                        // Saves only when the cache holds at least as many rows as were loaded;
                        // for example, with 3 meters loaded and 2 cached, the PointOutDialog is
                        // shown instead.
                        if(mAddCopyMeterInfos != null && addCopyMeterInfos.size() >= mAddCopyMeterInfos.size()){
                            loadInsertData();
                        }else{
                            new PointOutDialog(AddCopyMeterActivity.this, 1, null).show();
                        }
                    }
                }
            }
        });
    }

    /**
     * Switches the device type in place. It updates the labels and title and blanks every current
     * edit box, but sends no new request.
     */
    public void loadTypeData(SelectInfo selectInfo){//设备类型筛选，加载数据
        mSelectInfo = selectInfo;
        setNameAndUnit();
        mActionBarTitleTv.setText(selectInfo.getEdtName());
        clearEditText();
    }

    @Override
    public void loadData() {
        // Enters the loading state before the extras are read and the request is sent.
        onLoadStart();
        try {
            // If an extra is missing or a cast fails, the exception is only printed and no request
            // is sent, so the loading state is not ended here.
            mSelectInfo = (SelectInfo) getIntent().getSerializableExtra(Constants.EDTID_INTENT);
            mSid = getIntent().getStringExtra(Constants.ID_INTENT);//获取sid
            mType = getIntent().getStringExtra(Constants.FLAG_INTENT);
            isMeter = getIntent().getStringExtra(Constants.NAME_INTENT);
            getIntent().getIntExtra(Constants.EDM_ID_INTENT,0);
            setNameAndUnit();
            mActionBarTitleTv.setText(mSelectInfo.getEdtName());
            // Sends edtId, the raw yyyyMMdd date, type, isMeter and sid; the reply goes to the
            // mDetailHttpInfo callback.
            HttpUtil.getData(this, "https://service.meter-app.example/getCopyingInitData?edtId=" + mSelectInfo.getEdtId()
                    + "&date=" + mThisCopyingDate + "&type=" + mType + "&isMeter=" + isMeter + "&sid=" + mSid, mDetailHttpInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setNameAndUnit(){
        mActionbarSubTitleTv.setText(mThisTime);
        // edtId 1 selects the kwh labels, 2 the t labels, and every other id the m³ labels.
        if(mSelectInfo.getEdtId() == 1) {
            mTextCopyUnit.setText("本次用电/");
            mTextLastUnit.setText("上次用电(kwh)");
        }else if(mSelectInfo.getEdtId() == 2){
            mTextCopyUnit.setText("本次用水/");
            mTextLastUnit.setText("上次用水(t)");
        }else {
            mTextCopyUnit.setText("本次用气/");
            mTextLastUnit.setText("上次用气(m³)");
        }
    }

    public void loadInsertData(){
        // Turns yyyy/MM/dd back into yyyyMMdd by removing the slashes.
        String date = mThisTime.replace("/","");
        List<AddCopyMeterInfo> addCopyMeterInfos = new ArrayList<>();
        // Uses the same branching as the save listener, so the posted rows are the ones that just
        // passed the checks.
        if("1".equals(mType)) {
            if ("1".equals(isMeter)) {
                addCopyMeterInfos = InsertDataInfoDao.getInstance().queryByEdsId(mSelectInfo.getEdtId() + "",
                        mThisTime, "", 1);
            } else {
                addCopyMeterInfos = InsertDataInfoDao.getInstance().queryByEdsId(mSelectInfo.getEdtId() + "",
                        mThisTime, mSid, 2);
            }
        }else if("2".equals(mType)){
            if ("1".equals(isMeter)) {
                addCopyMeterInfos = InsertDataInfoDao.getInstance().queryByEsId(mSelectInfo.getEdtId() + "",
                        mThisTime, "", 1);
            } else {
                addCopyMeterInfos = InsertDataInfoDao.getInstance().queryByEsId(mSelectInfo.getEdtId() + "",
                        mThisTime, mSid, 2);
            }
        }
        try {
            // Wraps the date and the cached rows in a BaseRawInfo with its header, converts it to
            // request parameters and posts it; the reply goes to mInsertHttpInfo. If building
            // fails, the exception is only printed and nothing is posted.
            BaseRawInfo<InsertDataInfo> baseRawInfo = new BaseRawInfo<>();
            baseRawInfo.addHeader();
            InsertDataInfo insertDataInfo = new InsertDataInfo();
            insertDataInfo.setDate(date);
            insertDataInfo.setDeviceData(addCopyMeterInfos);
            baseRawInfo.setRequest(insertDataInfo);
            RequestParams requestParams = HttpUtil.setRequestParams(baseRawInfo);
            HttpUtil.postData(this, "https://service.meter-app.example/saveExcerptionData?", mInsertHttpInfo, requestParams);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public View getContentView() {
        // Gives the load-state base class the scroll view that holds the meter rows.
        return findViewById(R.id.scroll_copy_meter);
    }

    @Override
    public void invalidateViews() {
        // Rebuilds every row from mAddCopyMeterInfos. The collections are cleared first, so
        // indices in the icon and range lists match row positions again.
        setNameAndUnit();
        mListCopyMeter.removeAllViews();//把编辑框列表清空
        mListEditTexts.clear();//把编辑框数据清空
        mIconList.clear();
        mCopyRangeList.clear();
        for (int i = 0; i < mAddCopyMeterInfos.size(); i++) {
            addItemView(i,mAddCopyMeterInfos.get(i));
        }
        // The scroll is posted, so it runs after the newly added rows have been laid out.
        scrollToTop();
    }
    private void scrollToTop(){
        findViewById(R.id.scroll_copy_meter).post(new Runnable() {
            @Override
            public void run() {
                ((ScrollView)findViewById(R.id.scroll_copy_meter)).fullScroll(ScrollView.FOCUS_UP);
            }
        });
    }
    private void addItemView(final int position, final AddCopyMeterInfo addCopyMeterInfo) {
        // Inflates one row per meter and registers its views in all four collections.
        View view = LayoutInflater.from(this).inflate(R.layout.item_add_copy_meter, null);
        RelativeLayout copyMeterLayout = (RelativeLayout) view.findViewById(R.id.rl_copy_meter);
        final LinearLayout copyRangeLayout = (LinearLayout) view.findViewById(R.id.ll_copy_meter);
        TextView lastTimeUseTv = (TextView) view.findViewById(R.id.text_last_time_use);//上次用电
        final EditText mEditDegreesNumber = (EditText) view.findViewById(R.id.edit_degrees_number);//编辑框
        TextView meterNameTv = (TextView) view.findViewById(R.id.text_meter_name);//表名
        IconFontTextView editIcon = (IconFontTextView) view.findViewById(R.id.icon_edit);
        TextView errorTv = (TextView) view.findViewById(R.id.tv_show_error);
        mListEditTexts.put(addCopyMeterInfo.getEdmId(), mEditDegreesNumber);//把编辑框加入编辑框集合
        mIconList.add(editIcon);
        mCopyRangeList.add(copyRangeLayout);
        mErrorTvMap.put(addCopyMeterInfo.getEdmId(),errorTv);
        meterNameTv.setText(addCopyMeterInfo.getEdmName());//存入表的名字
        String str ;
        // A null or empty previous reading shows a placeholder instead.
        if (addCopyMeterInfo.getLastValue() == null || "".equals(addCopyMeterInfo.getLastValue())){
            str = "无";
        }else{
            str = addCopyMeterInfo.getLastValue();
        }
        lastTimeUseTv.setText(str);//存入上次用电
        // If the server sent no current value, the box is filled from the cache for this date by
        // matching meter id. When several cached rows match, the last one wins; with no match the
        // box is blank.
        if(addCopyMeterInfo.getValue() == null || "".equals(addCopyMeterInfo.getValue())){
            List<AddCopyMeterInfo> addCopyMeterInfos = InsertDataInfoDao.getInstance().queryByDate(mThisTime);
            str = "";
            if (addCopyMeterInfos != null && addCopyMeterInfos.size() != 0){
                for (int j = 0; j < addCopyMeterInfos.size(); j++) {
                    if (addCopyMeterInfos.get(j).getEdmId().equals(addCopyMeterInfo.getEdmId())) {
                        str = addCopyMeterInfos.get(j).getValue();//获取到数据
                    }
                }
            }
        }else {
            // If the server already has a value, the cached entry for this meter and date is
            // replaced by the server row, stamped with the date, so a save includes it even if it
            // is never edited.
            str = addCopyMeterInfo.getValue();
            InsertDataInfoDao.getInstance().deleteByEdmIdAndDate(addCopyMeterInfo.getEdmId(),mThisTime);
            addCopyMeterInfo.setInputDate(mThisTime);
            InsertDataInfoDao.getInstance().insertOrUpdate(addCopyMeterInfo);
        }
        mEditDegreesNumber.setText(str);//存入编辑框之中
        // The listener holds this row's data object and position, so a blur writes the typed text
        // back into the same object that mAddCopyMeterInfos holds.
        mEditDegreesNumber.setOnFocusChangeListener(new MyOnFocusChangeListener(addCopyMeterInfo,position));
        mEditDegreesNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Any edit restores the normal text colour, undoing the red set by a failed save
                // check.
                mEditDegreesNumber.setTextColor(ContextCompat.getColor(AddCopyMeterActivity.this,
                        R.color.icon_return_text_color));
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Tapping anywhere on the row focuses its box and highlights the row, even before the box
        // reports focus.
        copyMeterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditDegreesNumber.requestFocus();
                setSelectStyle(position);
            }
        });
        mListCopyMeter.addView(view);
    }
    /**
     * 更新选中的抄表点的样式
     */
    private void setSelectStyle(int position) {
        // The selected row hides its edit icon, and every other row shows its icon.
        for (int j = 0; j < mIconList.size(); j++) {
            if (j == position) {
                mIconList.get(j).setVisibility(View.GONE);
            } else {
                mIconList.get(j).setVisibility(View.VISIBLE);
            }
        }
        // The selected row gets the highlighted background and a blue "|  " divider; the other
        // rows lose the background and show "/".
        for (int j = 0; j < mCopyRangeList.size(); j++) {
            TextView textView = (TextView) mCopyRangeList.get(j).findViewById(R.id.tv_divider);
            if (j == position) {
                mCopyRangeList.get(j).setBackgroundResource(R.drawable.bg_copy_meter_item);
                textView.setText("|  ");
                textView.setTextColor(ContextCompat.getColor(this, R.color.blue_point_text_color));
            } else {
                mCopyRangeList.get(j).setBackgroundResource(0);
                textView.setText("/");
                textView.setTextColor(ContextCompat.getColor(this, R.color.icon_return_text_color));
            }
        }
    }
    public void clearEditText(){
        // Only the boxes are blanked. A blank box is not written when it loses focus, so the
        // cached values for this date are kept.
        for (String edmId : mListEditTexts.keySet()) {
            mListEditTexts.get(edmId).setText("");
        }
    }

    /**
     * 给EditText设置焦点变化监听
     */
    class MyOnFocusChangeListener implements View.OnFocusChangeListener {

        /**
         * This is the same instance that sits in mAddCopyMeterInfos, so setValue below also
         * changes the loaded list.
         */
        private AddCopyMeterInfo mAddCopyMeterInfo;
        private int mPosition;
        public MyOnFocusChangeListener( AddCopyMeterInfo addCopyMeterInfo,int position){
            this.mAddCopyMeterInfo = addCopyMeterInfo;
            this.mPosition = position;
        }
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Gaining focus highlights the row, just as a tap on the row does.
            if (hasFocus) {
                setSelectStyle(mPosition);
            } else {
                EditText editText = (EditText) v;
                // Losing focus with non-empty text replaces the cached row for this meter and date
                // with the typed value. Empty text leaves the cache unchanged.
                if(editText.getText() != null && !editText.getText().toString().equals("")) {
                    InsertDataInfoDao.getInstance().deleteByEdmIdAndDate(mAddCopyMeterInfo.getEdmId(), mThisTime);
                    mAddCopyMeterInfo.setValue(editText.getText().toString()); //封装数据
                    mAddCopyMeterInfo.setInputDate(mThisTime);
                    InsertDataInfoDao.getInstance().insertOrUpdate(mAddCopyMeterInfo);
                }
            }
        }
    }
}
