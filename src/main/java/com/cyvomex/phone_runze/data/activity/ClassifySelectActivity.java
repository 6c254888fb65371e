/*
 * Runs a picker screen whose list, title, result code and layout all depend on the type string
 * passed in the intent. For types backed by the server, loadData passes a URL and mClassHttpInfo
 * to HttpUtil.getData. The callback on mClassHttpInfo stores the parsed SelectInfo rows and
 * reports success, empty or failure to the load-state base class. invalidateViews then sets flag
 * and attaches an adapter over those rows. Frequency, charging-period and charging-unit types skip
 * the request and list fixed values from Constants. The confirm button reads the adapter's
 * selection according to flag, packs it into an intent with a matching result code and finishes.
 * Meter pickers can also show a search box that filters rows by name into a second list, whose
 * checks override the main list's. State is shared through fields, so initActionBar must run
 * before initView, which writes the title view, and both initView and initData must run before
 * loadData, which reads type and mClassHttpInfo.
 */
package com.cyvomex.phone_runze.data.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateActivity;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.data.adapter.ClassifyAdapter;
import com.cyvomex.phone_runze.data.adapter.FrequencyAdapter;
import com.cyvomex.phone_runze.data.model.SelectInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ClassifySelectActivity extends BaseLoadStateActivity {
    /** intent标识 */
    private String type;
    /**
     * Value of the dataType extra. "lease" makes the sub-item picker return id and name lists, and
     * makes the meter picker show the search box.
     */
    private String mDataType;
    /**
     * Set only by loadData(String, int), together with the new flag.
     */
    private String children;
    /**
     * Sub-item names and ids come from the nameList and idList extras in invalidateViews. For
     * lease data, confirm rebuilds them from the checks and the back button returns them.
     */
    private List<String> mSubItemNameList;
    private List<String> mSubItemIdList;
    /**
     * Meter ids and names, read in initView from the same idList and nameList extras. Confirm for
     * flags 4 and 8 clears and refills them, so the caller must pass both lists for those pickers.
     */
    private List<String> mMeterIdList;
    private List<String> mMeterNameList;
    /**
     * Rows from the last response that had code 0; null until then. Adapters and the confirm
     * handler index it by row position.
     */
    private List<SelectInfo> mSelectInfos;
    private ListView mListClassifySelect;
    /**
     * Action bar title and right-hand confirm text. They are found in initActionBar and used later
     * by initView and initListener.
     */
    private TextView mActionBarTitleTv;
    private TextView mActionBarRightTv;
    private ClassifyAdapter mClassifyAdapter;
    /**
     * Adapter over mSearchResultInfos. It is created only when the search box is shown, with flag
     * 4 for lease meters and flag 7 for key meters.
     */
    private ClassifyAdapter mSearchResultAdapter;
    private FrequencyAdapter mFrequencyAdapter;
    /**
     * A separate list filled from Constants.frequencyList, so removing its last entry for the
     * frequency pickers leaves the shared constant untouched. Charging units use
     * Constants.chargingUnitList directly instead.
     */
    private List<String> mFrequencyList = new ArrayList<String>();
    /** 请求网络 */
    private HttpInfo mClassHttpInfo;
    /** 重点搜索 */
    private EditText mSearchEt;
    /**
     * Rows of mSelectInfos whose Edm name contains the search text, rebuilt on each text change.
     * It holds the same SelectInfo objects, not copies.
     */
    private List<SelectInfo> mSearchResultInfos;
    private ListView mListSearchResult;

    /** 返回标识 0：分类 1：分项 2: 选择类型 3 ： 选择重点设备 4： 选择仪表 5: 选择关联租户 6: 选择关联网关 7： 选择重点仪表 8：选择重点设备-仪表 9: 选择频率  10. 选择频率
     *  11. 选择收费周期  12. 选择收费单位*/
    private int flag = -1;
    /** 层级 */
    private int level = 1;

    /**
     * setContentView comes first so the views exist. loadData then either starts the request or,
     * for fixed lists, reports success at once.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classify_select);
        loadData();
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.list_classify_select);
    }

    @Override
    public void invalidateViews() {
        // The caller's current selection name, defaulted to empty so each adapter gets a non-null
        // string.
        String mName = getIntent().getStringExtra(Constants.SELECT_NAME_INTENT);
        if(mName == null){
            mName = "";
        }
        // type must be non-null here. Each branch pairs a type with a flag and an adapter, and
        // that flag later decides what confirm returns. For example, "meter" sets flag 4, whose
        // confirm returns code 104 with id and name lists.
        if (type.equals("classify")) {
            flag = 0;
            mClassifyAdapter = new ClassifyAdapter(this, mSelectInfos,flag,mName);
            mListClassifySelect.setAdapter(mClassifyAdapter);
        } else if (type.equals("subitem")) {
            flag = 1;
            mSubItemIdList = getIntent().getStringArrayListExtra("idList");
            mSubItemNameList = getIntent().getStringArrayListExtra("nameList");
            mClassifyAdapter = new ClassifyAdapter(this, mSelectInfos,flag,mName,mDataType,mSubItemNameList);
            mListClassifySelect.setAdapter(mClassifyAdapter);
        } else if (type.equals("type")) {
            flag = 2;
            mClassifyAdapter = new ClassifyAdapter(this, mSelectInfos,flag,mName);
            mListClassifySelect.setAdapter(mClassifyAdapter);
        } else if (type.equals(Constants.DEVICE_POINT_INTENT)) {
            flag = 3;
            mClassifyAdapter = new ClassifyAdapter(this, mSelectInfos,flag,mName);
            mListClassifySelect.setAdapter(mClassifyAdapter);
        } else if (type.equals("meter")) {
            flag = 4;
            mClassifyAdapter = new ClassifyAdapter(this, mSelectInfos, flag, mName, mDataType,mMeterNameList);
            mListClassifySelect.setAdapter(mClassifyAdapter);
        } else if (type.equals(Constants.RELEVANCE_LEASE_INTENT)) {
            flag = 5;
            mClassifyAdapter = new ClassifyAdapter(this, mSelectInfos, flag, mName);
            mListClassifySelect.setAdapter(mClassifyAdapter);
        } else if (type.equals(Constants.RELEVANCE_GATEWAY_INTENT)) {
            flag = 6;
            mClassifyAdapter = new ClassifyAdapter(this, mSelectInfos, flag, mName);
            mListClassifySelect.setAdapter(mClassifyAdapter);
        }else if(Constants.RENT_ACCOUNT_INTENT.equals(type)){ //选择四表对账频率时用到
            flag = 9;
            mFrequencyAdapter = new FrequencyAdapter(this,mFrequencyList,mName);
            mListClassifySelect.setAdapter(mFrequencyAdapter);
        }else if(Constants.UTILITY_INTENT.equals(type)){
            flag = 10;
            mFrequencyAdapter = new FrequencyAdapter(this,mFrequencyList,mName);
            mListClassifySelect.setAdapter(mFrequencyAdapter);
        }else if(Constants.CHARGING_PERIOD_INTENT.equals(type)){
            flag = 11;
            mFrequencyAdapter = new FrequencyAdapter(this,mFrequencyList,mName);
            mListClassifySelect.setAdapter(mFrequencyAdapter);
        }else if(Constants.CHARGING_UNIT_INTENT.equals(type)){
            flag = 12;
            // Charging units come from Constants.chargingUnitList rather than the local copy, and
            // confirm reads the same list, so positions line up.
            mFrequencyAdapter = new FrequencyAdapter(this,Constants.chargingUnitList,mName);
            mListClassifySelect.setAdapter(mFrequencyAdapter);
        } else if (Constants.POINT_METER_INTENT.equals(type)) {
            flag = 7;
            mClassifyAdapter = new ClassifyAdapter(this, mSelectInfos, flag, mName);
            mListClassifySelect.setAdapter(mClassifyAdapter);
        }else if (Constants.POINT_MULTI_INTENT.equals(type)) {
            flag = 8;
            mClassifyAdapter = new ClassifyAdapter(this, mSelectInfos, flag, mName,mDataType,mMeterNameList);
            mListClassifySelect.setAdapter(mClassifyAdapter);
        }
    }

    @Override
    public void initActionBar() {
        LinearLayout mLeftReturn = (LinearLayout) findViewById(R.id.actionbar_left_return);
        mActionBarTitleTv = (TextView) findViewById(R.id.actionbar_title_iv);
        mActionBarRightTv = (TextView) findViewById(R.id.actionbar_right_text);
        mActionBarRightTv.setVisibility(View.VISIBLE);
        mActionBarRightTv.setText("确定");
        mLeftReturn.setVisibility(View.VISIBLE);
        mLeftReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For a lease sub-item picker or a meter picker, leaving by back still hands the
                // current id and name lists to the caller. It uses the same result codes as
                // confirm, 101 and 104.
                if(type.equals("subitem") && "lease".equals(mDataType)){
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra("relationIdList",(ArrayList<String>)mSubItemIdList);
                    intent.putStringArrayListExtra("relationNameList",(ArrayList<String>)mSubItemNameList);
                    setResult(101, intent);
                }else if(type.equals("meter")){
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra("relationIdList",(ArrayList<String>)mMeterIdList);
                    intent.putStringArrayListExtra("relationNameList",(ArrayList<String>)mMeterNameList);
                    setResult(104, intent);
                }
                // Above the first level, back steps up one level and reloads instead of closing.
                // level only rises through loadData(String, int).
                if(level != 1){
                    level--;
                    loadData();
                }else{
                    finish();
                }
            }
        });
    }

    @Override
    public void initView() {
        mListClassifySelect = (ListView) findViewById(R.id.list_classify_select);
        // The fixed frequencies are copied before the type-specific trimming below.
        mFrequencyList.addAll(Constants.frequencyList);
        // type is required here, since every later branch calls equals on it.
        type = getIntent().getStringExtra(Constants.STATE_INTENT);
        mDataType = getIntent().getStringExtra("dataType");
        mMeterIdList = getIntent().getStringArrayListExtra("idList");
        mMeterNameList = getIntent().getStringArrayListExtra("nameList");
        if (type.equals("classify")) {
            mActionBarTitleTv.setText("选择区域");
        } else if (type.equals("subitem")) {
            mActionBarTitleTv.setText("选择分项");
        } else if (type.equals("type")) {
            mActionBarTitleTv.setText("选择类型");
        } else if (type.equals(Constants.DEVICE_POINT_INTENT)) {
            mActionBarTitleTv.setText("选择重点设备");
        } else if (type.equals("meter") || type.equals(Constants.POINT_METER_INTENT)) {
            mActionBarTitleTv.setText("选择仪表");
            // The search box appears only for lease meters and key meters. For any other type
            // mSearchEt stays null, and initListener then skips the text watcher.
            if("lease".equals(mDataType) || type.equals(Constants.POINT_METER_INTENT))
            {
                LinearLayout mSearchLayout = (LinearLayout) findViewById(R.id.ll_search);
                mSearchLayout.setVisibility(View.VISIBLE);
                mSearchEt = (EditText) findViewById(R.id.edit_search);
                mListSearchResult = (ListView) findViewById(R.id.list_search_result);
                String mName = getIntent().getStringExtra(Constants.SELECT_NAME_INTENT);
                mSearchResultInfos = new ArrayList<>();
                // Lease meters get a flag-4 adapter holding the chosen names, and key meters get a
                // flag-7 one, matching how confirm reads each.
                if(!type.equals(Constants.POINT_METER_INTENT)){
                    mSearchResultAdapter = new ClassifyAdapter(this, mSearchResultInfos,4,mName,mDataType,mMeterNameList);
                }else{
                    mSearchResultAdapter = new ClassifyAdapter(this, mSearchResultInfos,7,mName);
                }
                mListSearchResult.setAdapter(mSearchResultAdapter);
            }
        } else if (type.equals(Constants.RELEVANCE_LEASE_INTENT)) {
            mActionBarTitleTv.setText("选择租户");
        } else if (type.equals(Constants.RELEVANCE_GATEWAY_INTENT)) {
            mActionBarTitleTv.setText("选择网关");
        } else if(Constants.RENT_ACCOUNT_INTENT.equals(type) || Constants.UTILITY_INTENT.equals(type)){
            //选择四表对账频率
            mActionBarTitleTv.setText("选择频率");
            // Both frequency pickers drop the last fixed frequency, and an empty list is left as
            // it is. The copy was filled on the line above, so the constant keeps every entry.
            if (mFrequencyList != null && mFrequencyList.size() > 0) {
                mFrequencyList.remove(mFrequencyList.size() - 1);
            }

        }else if(type.equals(Constants.CHARGING_PERIOD_INTENT)){
            //选择收费周期
            mActionBarTitleTv.setText("选择收费周期");
        }
        else if(type.equals(Constants.CHARGING_UNIT_INTENT)){
            //选择收费单位
            mActionBarTitleTv.setText("选择收费单位");
        } else if(type.equals(Constants.POINT_MULTI_INTENT)){
            mActionBarTitleTv.setText("选择重点设备");
        }
    }

    @Override
    public void initData() {
        // A response with a non-zero code ends in onLoadFailed. Any exception here, such as a
        // null wrapper or data list, ends in onLoadFailed.
        mClassHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    // Converts the response text with SelectInfo as the element type. The cast
                    // below assumes the wrapper's data is a list.
                    CodeWrapper wrapper = HttpUtil.dataSwitchList(responseInfo.result,SelectInfo.class);
                    if (wrapper.getCode() == 0) {
                        mSelectInfos = (List<SelectInfo>) wrapper.getData();
                        // A code-0 response with no rows is reported as empty rather than as
                        // loaded.
                        if(mSelectInfos.size() != 0){
                            onLoadSuccess();
                        }else{
                            onLoadEmpty();
                        }

                    } else {
                        onLoadFailed();
                    }
                } catch (Exception e) {
                    onLoadFailed();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String msg) {
                onLoadFailed();
                // The failure message from the HTTP layer is also shown as a toast.
                ToastUtil.showToast(ClassifySelectActivity.this, msg);
            }
        });
    }

    @Override
    public void initListener() {
        mActionBarRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // A search list counts once it is shown and its last pick is one of its rows.
                boolean searching = mListSearchResult != null && mListSearchResult.getVisibility() == View.VISIBLE
                        && mSearchResultAdapter.getPosition() < mSearchResultInfos.size();
                // Short-circuiting keeps the search adapter untouched when no search list exists.
                // Only flags 4 and 7 read their single result from the chosen adapter and rows;
                // the other flags use the main list. For example, with three matches shown and row
                // 2 picked, 2 < 3, so the result is mSearchResultInfos.get(2).
                ClassifyAdapter selectAdapter = searching ? mSearchResultAdapter : mClassifyAdapter;
                List<SelectInfo> selectInfos = searching ? mSearchResultInfos : mSelectInfos;
                // Each flag returns its picked row under "result" with its own result code. Flags
                // 0, 2, 3, 5 and 6 add nothing more.
                if (flag == 0) {
                    intent.putExtra("result",(Serializable) mSelectInfos.get(mClassifyAdapter.getPosition()));
                    setResult(100, intent);
                } else if (flag == 1) {
                    intent.putExtra("result",(Serializable) mSelectInfos.get(mClassifyAdapter.getPosition()));
                    if("lease".equals(mDataType)){
                        mSubItemIdList.clear();
                        mSubItemNameList.clear();
                        // The lists are rebuilt from the adapter's checked map, reading keys 0 to
                        // size-1 against the row at that index. List.remove drops the first equal
                        // entry, so an unchecked row also removes an earlier checked row with the
                        // same id or name.
                        HashMap<Integer, Boolean> map = mClassifyAdapter.getmIsCheckedMap();
                        for (int i = 0; i < map.size(); i++) {
                            SelectInfo info = mSelectInfos.get(i);
                            if (map.get(i)) {
                                mSubItemIdList.add(info.getEdsId()+"");
                                mSubItemNameList.add(info.getEdsName());
                            } else {
                                mSubItemIdList.remove(info.getEdsId()+"");
                                mSubItemNameList.remove(info.getEdsName());
                            }
                        }
                        intent.putStringArrayListExtra("relationIdList",(ArrayList<String>)mSubItemIdList);
                        intent.putStringArrayListExtra("relationNameList",(ArrayList<String>)mSubItemNameList);
                    }
                    setResult(101, intent);
                } else if (flag == 2) {
                    intent.putExtra("result",(Serializable) mSelectInfos.get(mClassifyAdapter.getPosition()));
                    setResult(102, intent);
                } else if (flag == 3) {
                    intent.putExtra("result",(Serializable) mSelectInfos.get(mClassifyAdapter.getPosition()));
                    setResult(103, intent);
                } else if (flag == 4){
                    intent.putExtra("result",(Serializable) selectInfos.get(selectAdapter.getPosition()));
                    mMeterIdList.clear();
                    mMeterNameList.clear();
                    // Same rebuild as the lease sub-item branch, keyed on the meter's Edm id and
                    // name. Rows of a shown search list then take the state they have there.
                    HashMap<Integer, Boolean> map = mClassifyAdapter.getmIsCheckedMap();
                    for (int i = 0; i < map.size(); i++) {
                        SelectInfo info = mSelectInfos.get(i);
                        if (map.get(i)) {
                            mMeterIdList.add(info.getEdmId()+"");
                            mMeterNameList.add(info.getEdmName());
                        } else {
                            mMeterIdList.remove(info.getEdmId()+"");
                            mMeterNameList.remove(info.getEdmName());
                        }
                    }
                    // Without a visible search list, the empty map skips the loop. Each search row
                    // is first removed, then added back only if it is checked there. For example,
                    // meter A is checked in the main list but unchecked in the search list: the
                    // first loop adds it and this loop removes it, so it is not returned.
                    HashMap<Integer, Boolean> searchMap = searching ? mSearchResultAdapter.getmIsCheckedMap() : new HashMap<Integer, Boolean>();
                    for (int i = 0; i < searchMap.size() && i < mSearchResultInfos.size(); i++) {
                        SelectInfo info = mSearchResultInfos.get(i);
                        mMeterIdList.remove(info.getEdmId()+"");
                        mMeterNameList.remove(info.getEdmName());
                        if (searchMap.get(i)) {
                            mMeterIdList.add(info.getEdmId()+"");
                            mMeterNameList.add(info.getEdmName());
                        }
                    }
                    intent.putStringArrayListExtra("relationIdList",(ArrayList<String>)mMeterIdList);
                    intent.putStringArrayListExtra("relationNameList",(ArrayList<String>)mMeterNameList);
                    setResult(104, intent);
                } else if(flag == 5) {
                    intent.putExtra("result",(Serializable) mSelectInfos.get(mClassifyAdapter.getPosition()));
                    setResult(Constants.RELEVANCE_LEASE_RESULTCODE, intent);
                } else if(flag == 6) {
                    intent.putExtra("result",(Serializable) mSelectInfos.get(mClassifyAdapter.getPosition()));
                    setResult(Constants.RELEVANCE_GATEWAY_RESULTCODE, intent);
                } else if(flag == 7){ //选择重点仪表
                    intent.putExtra("result",(Serializable) selectInfos.get(selectAdapter.getPosition()));
                    setResult(104, intent);
                } else if(flag == 8){ //选择重点设备-仪表
                    intent.putExtra("result",(Serializable) mSelectInfos.get(mClassifyAdapter.getPosition()));
                    mMeterIdList.clear();
                    mMeterNameList.clear();
                    // Same rebuild for the key equipment picker, keyed on the Edp id and name and
                    // returned with code 120.
                    HashMap<Integer, Boolean> map = mClassifyAdapter.getmIsCheckedMap();
                    for (int i = 0; i < map.size(); i++) {
                        SelectInfo info = mSelectInfos.get(i);
                        if (map.get(i)) {
                            mMeterIdList.add(info.getEdpId()+"");
                            mMeterNameList.add(info.getEdpName());
                        } else {
                            mMeterIdList.remove(info.getEdpId()+"");
                            mMeterNameList.remove(info.getEdpName());
                        }
                    }
                    intent.putStringArrayListExtra("relationIdList",(ArrayList<String>)mMeterIdList);
                    intent.putStringArrayListExtra("relationNameList",(ArrayList<String>)mMeterNameList);
                    setResult(120, intent);
                } else if(flag == 9) {
                    // Frequency pickers return the chosen text and its index as "id". For flags 9
                    // and 10 the index is into the trimmed copy, so it never points at the dropped
                    // last entry.
                    intent.putExtra("result",mFrequencyList.get(mFrequencyAdapter.getmPosition()));
                    intent.putExtra("id",mFrequencyAdapter.getmPosition());
                    setResult(Constants.CHOOSE_RENT_ACCOUNT_RESULTCODE,intent);
                } else if(flag == 10) {
                    intent.putExtra("result",mFrequencyList.get(mFrequencyAdapter.getmPosition()));
                    intent.putExtra("id",mFrequencyAdapter.getmPosition());
                    setResult(Constants.CHOOSE_UTILITY_RESULTCODE,intent);
                }else if(flag == 11) {
                    intent.putExtra("result",mFrequencyList.get(mFrequencyAdapter.getmPosition()));
                    intent.putExtra("id",mFrequencyAdapter.getmPosition());
                    setResult(Constants.CHOOSE_CHARGE_CYCLE,intent);
                }else if(flag == 12) {
                    intent.putExtra("result",Constants.chargingUnitList.get(mFrequencyAdapter.getmPosition()));
                    intent.putExtra("id",mFrequencyAdapter.getmPosition());
                    setResult(Constants.CHOOSE_CHARGE_UNIT,intent);
                }


                // Every path ends the screen, including a flag with no matching branch, which sets
                // no result in this handler.
                finish();
            }
        });
        // Only pickers that showed the search box in initView go past this point.
        if(mSearchEt == null){
            return;
        }
        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String mEquipmentname = charSequence.toString();
                // An empty query shows the main list again, and any text swaps in the search list.
                if("".equals(mEquipmentname)){
                    mListSearchResult.setVisibility(View.INVISIBLE);
                    mListClassifySelect.setVisibility(View.VISIBLE);
                }else{
                    mListSearchResult.setVisibility(View.VISIBLE);
                    mListClassifySelect.setVisibility(View.INVISIBLE);
                }
                mSearchResultInfos.clear();
                // Rows change places, so checks kept by position start again from the name list.
                mSearchResultAdapter.getmIsCheckedMap().clear();
                // Matching is a case-sensitive substring test on the Edm name. The loop is skipped
                // when no rows have loaded yet.
                for(int j = 0; mSelectInfos != null && j<mSelectInfos.size(); j++){
                    if(mSelectInfos.get(j).getEdmName().contains(mEquipmentname)){
                        mSearchResultInfos.add(mSelectInfos.get(j));
                    }
                }
                if(mSearchResultAdapter != null){
                    mSearchResultAdapter.notifyDataSetChanged();
                }else if(mClassifyAdapter != null) {
                    mClassifyAdapter.notifyDataSetChanged(mSearchResultInfos);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void loadData() {
        // At level 2 the second-level load runs in place of a request.
        if(level == 2){
            loadSecondData();
            return;
        }
        // Fixed lists need no request, so success is reported at once, with no loading state shown
        // first.
        if(Constants.RENT_ACCOUNT_INTENT.equals(type) || Constants.UTILITY_INTENT.equals(type)
                || Constants.CHARGING_PERIOD_INTENT.equals(type) || Constants.CHARGING_UNIT_INTENT.equals(type)){
            onLoadSuccess();
            return;
        }
        onLoadStart();
        // Each picker lists what its type names: areas, sub-items, meter types, key equipment,
        // meters, tenants or gateways.
        String url = "";
        if (type.equals("classify")) {
            url = "https://service.example/getEdStructure?";
        } else if (type.equals("subitem")) {
            url = "https://service.example/getEdDeviceSystem?";
        } else if (type.equals("type")) {
            url = "https://service.example/getedDeviceType?";
        } else if (type.equals(Constants.DEVICE_POINT_INTENT) || type.equals(Constants.POINT_MULTI_INTENT)) {
            url = "https://service.example/getRelationDevicePoint?";
        } else if (type.equals("meter") || type.equals(Constants.POINT_METER_INTENT)) {
            url = "https://service.example/getDeviceMeter?";
        } else if (type.equals(Constants.RELEVANCE_LEASE_INTENT)) {
            url = "https://service.example/getDeviceLease?";
        } else if (type.equals(Constants.RELEVANCE_GATEWAY_INTENT)) {
            url = "https://service.example/getEdDeviceGateway?";
        }
        // The response arrives in the callback built in initData, so initData must have run before
        // this call.
        HttpUtil.getData(this, url, mClassHttpInfo);
    }

    /**
     * Steps one level down. It stores the child key and the new flag, raises level, and shows the
     * loading state without sending a request.
     */
    public void loadData(String children,int flag){
        level++;
        this.children = children;
        this.flag = flag;
        onLoadStart();
    }

    /**
     * Shows the loading state for level 2 without sending a request.
     */
    public void loadSecondData(){
        onLoadStart();

    }
}
