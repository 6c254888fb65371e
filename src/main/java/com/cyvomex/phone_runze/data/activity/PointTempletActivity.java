/*
 * Loads device point templates from the server as soon as the activity is created and shows them
 * in a list through PointTempletAdapter. It returns the adapter's chosen DevicePointInfo with
 * result code 105 under the result extra key. The callback made in initData parses the reply into
 * mSelectInfos and reports success, empty or failure to the load-state base. loadData, called from
 * onCreate, sends the request through mClassHttpInfo, and invalidateViews uses the list found in
 * initView, so both init methods must have run before those calls.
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
import com.cyvomex.phone_runze.data.adapter.PointTempletAdapter;
import com.cyvomex.phone_runze.data.model.DevicePointInfo;

import java.util.ArrayList;
import java.util.List;

public class PointTempletActivity extends BaseLoadStateActivity {
    private PointTempletAdapter mTypeAdapter;
    LinearLayout mActionBarReturnLinear;
    TextView mActionBarTitleTv;
    TextView mActionbarRightText;
    private ListView mListClassifySelect;

    /**
     * Replaced as a whole by each successful reply rather than filled in place.
     */
    private List<DevicePointInfo> mSelectInfos = new ArrayList<>();

    /**
     * loadData hands this to HttpUtil.getData, so initData must have created it before onCreate
     * reaches loadData.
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
     * 返回需要显示的那个试图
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
        // Built once; later calls hand over mSelectInfos again because the reply callback assigns
        // a new list that the first adapter never saw.
        if (mTypeAdapter == null) {
            mTypeAdapter = new PointTempletAdapter(this, mSelectInfos);
            mListClassifySelect.setAdapter(mTypeAdapter);
        } else {
            mTypeAdapter.notifyDataSetChanged(mSelectInfos);
        }
    }

    /**
     * actionbar
     */
    @Override
    public void initActionBar() {
        // Binds only the three action bar fields; the list is looked up separately in initView.
        ButterKnife.bind(this);
        mActionBarReturnLinear.setVisibility(View.VISIBLE);
        mActionbarRightText.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化 view
     */
    @Override
    public void initView() {
        mListClassifySelect = (ListView) findViewById(R.id.list_classify_select);
        mActionBarTitleTv.setText("选择模板");
    }

    /**
     * 初始化数据源
     */
    @Override
    public void initData() {
        mClassHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    CodeWrapper listCodeWrapper = HttpUtil.dataSwitchList(responseInfo.result, DevicePointInfo.class);
                    // Code 0 with rows is success, code 0 with none is empty, and any other code
                    // is a failure.
                    if (listCodeWrapper.getCode() == 0) {
                        mSelectInfos = (List<DevicePointInfo>) listCodeWrapper.getData();
                        if (mSelectInfos.size() != 0) {
                            onLoadSuccess();
                        } else {
                            onLoadEmpty();
                        }
                    } else {
                        onLoadFailed();
                    }
                } catch (Exception e) {
                    // A parse or cast error, such as a malformed body, is shown as a failed load.
                    onLoadFailed();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                onLoadFailed();
                ToastUtil.showToast(PointTempletActivity.this, s);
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
                PointTempletActivity.this.finish();
            }
        });
        mActionbarRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no adapter there is nothing to choose from, so the tap does nothing and the
                // screen stays open.
                if (mTypeAdapter == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra(Constants.RESULT_INTENT, mTypeAdapter.getmDevicePointInfo());
                PointTempletActivity.this.setResult(105, intent);
                PointTempletActivity.this.finish();
            }
        });
    }

    @Override
    public void loadData() {
        // The state is set to loading before the request goes out; the callback later moves it to
        // success, empty or failed.
        onLoadStart();
        // The device templates a key-equipment point is made from.
        HttpUtil.getData(this, "https://service.example/getDevicePoint?", mClassHttpInfo);
    }
}
