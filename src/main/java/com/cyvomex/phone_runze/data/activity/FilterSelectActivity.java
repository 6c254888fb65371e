/*
 * Shows a one-choice list whose source depends on the integer state extra. State 1 fills three
 * fixed entries locally, state 2 asks the server for energy types of the name extra, and any other
 * value, including a missing extra, fetches device types. Server replies arrive in the callback
 * built by initData, which replaces mSelectInfos and reports success, empty or failure to the
 * load-state base. The confirm text returns the adapter's selection with result code 103, or 104
 * for state 2. onCreate calls loadData, which uses mClassHttpInfo, so initData must already have
 * run by then.
 */
package com.cyvomex.phone_runze.data.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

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
import com.cyvomex.phone_runze.data.adapter.FilterAdapter;
import com.cyvomex.phone_runze.data.model.SelectInfo;

import java.util.ArrayList;
import java.util.List;

public class FilterSelectActivity extends BaseLoadStateActivity {
    private FilterAdapter mFilterAdapter;
    LinearLayout mActionBarReturnLinear;
    TextView mActionBarTitleTv;
    TextView mActionbarRightText;
    ListView mListClassifySelect;

    /**
     * Holds the rows to show; setData fills it in place, while a server reply replaces it with a
     * new list object.
     */
    private List<SelectInfo> mSelectInfos = new ArrayList<>();

    /**
     * Shared by both request paths, so either reply is parsed into SelectInfo rows by the same
     * callback; it is null until initData runs.
     */
    private HttpInfo mClassHttpInfo;


    /**
     * 在 activity 创建的时候 代用
     * 主要用来创建数据部分
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classify_select);
        loadData();
    }


    /**
     * 返回需要显示的那个视图
     */
    @Override
    public View getContentView() {
        return findViewById(R.id.list_classify_select);
    }


    /**
     * 启动更新界面数据
     */
    @Override
    public void invalidateViews() {
        // The adapter is made once, on first display; later calls pass mSelectInfos again because
        // a reply may have swapped in a list the adapter does not hold.
        if (mFilterAdapter == null) {
            mFilterAdapter = new FilterAdapter(this, mSelectInfos);
            mListClassifySelect.setAdapter(mFilterAdapter);
        } else {
            mFilterAdapter.notifyDataSetChanged(mSelectInfos);
        }
    }

    /**
     * actionbar
     */
    @Override
    public void initActionBar() {
        // Fills the four view fields; initView and initListener dereference them, so this call
        // must come before those two.
        ButterKnife.bind(this);
        mActionBarReturnLinear.setVisibility(View.VISIBLE);
        mActionbarRightText.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化 view
     *
     */
    @Override
    public void initView() {
        mActionBarTitleTv.setText("选择类型");
    }

    /**初始化数据源
     *
     */
    @Override
    public void initData()  {
        mClassHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    CodeWrapper listCodeWrapper = HttpUtil.dataSwitchList(responseInfo.result, SelectInfo.class);
                    if (listCodeWrapper.getCode() == 0) {
                        mSelectInfos = (List<SelectInfo>) listCodeWrapper.getData();
                        // A code of 0 with a data list of 0 entries is reported as empty rather
                        // than success.
                        if (mSelectInfos.size() != 0) {
                            onLoadSuccess();
                        } else {
                            onLoadEmpty();
                        }
                    } else {
                        onLoadFailed();
                    }
                } catch (Exception e) {
                    // Any exception while parsing the reply or casting its data ends here and is
                    // shown as a failed load.
                    onLoadFailed();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                onLoadFailed();
                ToastUtil.showToast(FilterSelectActivity.this, s);
            }
        });
    }

    /**
     * 初始化 事件
     */
    @Override
    public void initListener() {
        mActionBarReturnLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FilterSelectActivity.this.finish();
            }
        });
        mActionbarRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without an adapter no list was ever shown, so the tap is ignored and the screen
                // stays open.
                if (mFilterAdapter == null) {
                    return;
                }
                Intent intent=new Intent();
                intent.putExtra("result",mFilterAdapter.getSelectInfo());
                // A missing state extra reads as 0 and takes the 103 branch; only state 2, the
                // energy-type list, returns 104.
                if (getIntent().getIntExtra(Constants.STATE_INTENT,0)!=2){
                    FilterSelectActivity.this.setResult(103,intent);
                }else {
                    FilterSelectActivity.this.setResult(104,intent);
                }

                FilterSelectActivity.this.finish();
            }
        });
    }

    /**
     * 按状态初始化数据
     */
    @Override
    public void loadData() {
        // Loading is signalled before any branch, including the local one, which then reports
        // success at once from setData.
        onLoadStart();
        int state = getIntent().getIntExtra(Constants.STATE_INTENT, 0);
        if (state==1){
            setData();
        }else if (state==2){
            String code = getIntent().getStringExtra(Constants.NAME_INTENT);
            loadEnergyType(code);
        }else {
            loadFilterData();
        }
    }

    /**
     * Requests the device-type list; the reply is handled by the callback held in mClassHttpInfo.
     */
    public void loadFilterData(){
        // The meter types to filter by.
        HttpUtil.getData(FilterSelectActivity.this, "https://service.example/getedDeviceType?", mClassHttpInfo);
    }

    public void setData(){
        // Clearing first keeps repeated calls at exactly three rows, with ids 1, 2 and 3 (i plus
        // 1), each given the fixed name of its index.
        mSelectInfos.clear();
        for (int i=0;i<3;i++){
            SelectInfo selectInfo=new SelectInfo();
            selectInfo.setEdtId(i+1);
            if (i==0){
                selectInfo.setEdtName("单一计费");
            }else if (i==1){
                selectInfo.setEdtName("分时计费");
            }else if (i==2){
                selectInfo.setEdtName("阶梯计费");
            }

            mSelectInfos.add(selectInfo);
        }
        onLoadSuccess();
    }

    /**
     * The code is appended to the query as given; a null code becomes the text null through string
     * concatenation.
     */
    public void loadEnergyType(String code){
        // The energy types of the given code.
        HttpUtil.getData(FilterSelectActivity.this, "https://service.example/getEnergyType?code=" + code, mClassHttpInfo);
    }
}
