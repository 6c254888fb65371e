/*
 * Shows a single-choice list of user types fetched by the getUserType request and hands the chosen
 * one back to its caller. initData builds the response callback, loadData sends the request, and
 * the success path moves the parsed ProjectInfo list into mProjectInfos before onLoadSuccess.
 * invalidateViews then preselects the entry whose name matches the "name" extra. Taps move the
 * single selection, and the confirm action returns mCurSecletInfo with result code 106.
 */
package com.cyvomex.phone_runze.team.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateActivity;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.earnings.model.ProjectInfo;
import com.cyvomex.phone_runze.team.adapter.PowerSelectAdapter;

import java.util.List;

public class PowerSelectActivity extends BaseLoadStateActivity {
    private TextView mActionBarTitleTv;
    private TextView mActionBarRightTv;
    private HttpInfo mClassHttpInfo;
    private List<ProjectInfo> mProjectInfos;
    private ListView mListClassifySelect;
    private PowerSelectAdapter mPowerSelectAdapter;
    /**
     * Set only by a list tap, so it stays null if the user confirms without tapping, even when an
     * entry was preselected from the name extra.
     */
    private ProjectInfo mCurSecletInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classify_select);
        // Sends through mClassHttpInfo, so initData must already have built it by this point.
        loadData();
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.list_classify_select);
    }

    @Override
    public void invalidateViews() {
        // Marks only the entries whose name equals the caller's "name" extra; with no extra, name
        // is null and nothing starts selected. It reads mProjectInfos, which only the success
        // callback fills.
        String name = getIntent().getStringExtra("name");
        for (int i = 0; i < mProjectInfos.size(); i++) {
            if (mProjectInfos.get(i).getName().equals(name)) {
                mProjectInfos.get(i).setSelected(true);
            } else {
                mProjectInfos.get(i).setSelected(false);
            }

        }
        // The adapter is built once, and later calls refresh it through its own
        // notifyDataSetChanged(list) overload.
        if (null == mPowerSelectAdapter) {
            mPowerSelectAdapter = new PowerSelectAdapter(this, mProjectInfos);
            mListClassifySelect.setAdapter(mPowerSelectAdapter);
        } else {
            mPowerSelectAdapter.notifyDataSetChanged(mProjectInfos);
        }
    }

    @Override
    public void initActionBar() {
        LinearLayout leftLayout = (LinearLayout) findViewById(R.id.actionbar_left_return);
        mActionBarTitleTv = (TextView) findViewById(R.id.actionbar_title_iv);
        mActionBarRightTv = (TextView) findViewById(R.id.actionbar_right_text);
        mActionBarRightTv.setVisibility(View.VISIBLE);
        mActionBarRightTv.setText("确定");
        leftLayout.setVisibility(View.VISIBLE);
        leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mActionBarRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent classifyIntent = new Intent();
                // Result code 106 is what StaffDetailsActivity.onActivityResult checks for; the
                // extra is null when nothing was tapped, which the caller treats as no change.
                classifyIntent.putExtra("result", mCurSecletInfo);
                setResult(106, classifyIntent);
                finish();
            }
        });
    }

    @Override
    public void initView() {
        mListClassifySelect = (ListView) findViewById(R.id.list_classify_select);
        mActionBarTitleTv.setText("选择权限");
    }

    @Override
    public void initData() {
        mClassHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                try {
                    // Parses the body as a list of ProjectInfo. Code 0 with one or more items
                    // counts as loaded, code 0 with none counts as empty, and any other code or a
                    // parse exception counts as failed.
                    CodeWrapper projectListInfo = HttpUtil.dataSwitchList(arg0.result, ProjectInfo.class);
                    if (projectListInfo.getCode() == 0) {
                        mProjectInfos = (List<ProjectInfo>) projectListInfo.getData();
                        if (mProjectInfos.size() != 0) {
                            onLoadSuccess();
                        } else {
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
            public void onFailure(HttpException arg0, String arg1) {
                // Network failures also show the library's error text as a toast.
                onLoadFailed();
                ToastUtil.showToast(PowerSelectActivity.this, arg1);
            }
        });
    }

    @Override
    public void initListener() {
        mListClassifySelect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Keeps a single choice: a tap at position 2 in four rows leaves only index 2
                // selected and clears the other three.
                for (int i = 0; i < mProjectInfos.size(); i++) {
                    if (i == position) {
                        mProjectInfos.get(i).setSelected(true);
                    } else{
                        mProjectInfos.get(i).setSelected(false);
                    }
                }
                mCurSecletInfo = mProjectInfos.get(position);
                mPowerSelectAdapter.notifyDataSetChanged(mProjectInfos);

            }

        });
    }

    @Override
    public void loadData() {
        try {
            // Exceptions thrown while sending are only logged; the load state is not changed here.
            HttpUtil.getData(this, "https://api.example/getUserType?", mClassHttpInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
