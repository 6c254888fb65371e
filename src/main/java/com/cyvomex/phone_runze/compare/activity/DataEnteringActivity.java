/*
 * Lets the user pick a project and a year, loads that year's history rows from the server into an
 * editable list, and saves the rows that were changed. Picking a project goes through
 * ClassifySelectActivity and onActivityResult, and picking a year goes through TimeSelectDialog
 * and loadData(String). Both paths end in loadData(int, String), whose response callback fills
 * mDataEnterInfos and drives the load state. The save button compares each row with the adapter's
 * edited text by row index and posts the rows that differ. A successful save closes the screen.
 */
package com.cyvomex.phone_runze.compare.activity;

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
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateActivity;
import com.cyvomex.phone_runze.common.model.BaseRawInfo;
import com.cyvomex.phone_runze.common.constants.HttpConstants;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.compare.adapter.HistroyEnterAdapter;
import com.cyvomex.phone_runze.compare.dialog.TimeSelectDialog;
import com.cyvomex.phone_runze.compare.inf.LoadInterface;
import com.cyvomex.phone_runze.compare.model.DataBean;
import com.cyvomex.phone_runze.compare.model.DataEnterInfo;
import com.cyvomex.phone_runze.data.activity.ClassifySelectActivity;
import com.cyvomex.phone_runze.data.model.SelectInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史录入界面
 */
public class DataEnteringActivity extends BaseLoadStateActivity implements LoadInterface {
    /**
     * Zero means no project has been chosen, and onActivityResult only reloads once this is
     * non-zero.
     */
    private int mTypeId = 0;
    /**
     * Empty until a year is chosen. postData converts it with Integer.valueOf, so it must hold
     * digits when a save is sent.
     */
    private String year = "";
    private String mTypeName = "";
    private HttpInfo mHttpInfo;
    private HistroyEnterAdapter mHistroyEnterAdapter;
    private HttpInfo mAddHttpInfo;
    ListView mListHistroyEnter;
    TextView mActionbarRightText;
    TextView mActionBarTitleTv;
    TextView mTextProjectReset;
    TextView mTextTimeReset;
    TextView mLineHistroyEnter;
    LinearLayout mActionBarReturnLinear;
    /**
     * Null until the first successful load, which the save button checks first. Each reload
     * replaces the whole list.
     */
    private List<DataBean> mDataEnterInfos;
    /**
     * Rows sent by the last save that has not been confirmed. They are sent again on the next save.
     */
    private List<DataBean> mPendingDatas = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_entering);
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.list_histroy_enter);
    }

    @Override
    public void invalidateViews() {
        // The adapter is created only on the first successful load. Later loads hand it the new
        // list instead of making a second adapter.
        if (mHistroyEnterAdapter == null) {
            mHistroyEnterAdapter = new HistroyEnterAdapter(this, mDataEnterInfos);
            mListHistroyEnter.setAdapter(mHistroyEnterAdapter);
        } else {
            mHistroyEnterAdapter.notifyDataSetChanged(mDataEnterInfos);
        }
    }

    @Override
    public void initActionBar() {
        // Fills the view fields from the layout. initListener and loadData use those fields, so
        // this bind must run before them.
        ButterKnife.bind(this);
        mActionbarRightText.setText("保存");
        mActionBarTitleTv.setText("历史录入");
        mActionbarRightText.setVisibility(View.VISIBLE);
        mActionbarRightText.setVisibility(View.VISIBLE);
        mActionBarReturnLinear.setVisibility(View.VISIBLE);
        mActionBarReturnLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        mHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    // A response code other than 0 counts as an empty result, while an exception
                    // while parsing counts as a failed load.
                    CodeWrapper codeWrapper = HttpUtil.dataSwitchList(responseInfo.result, DataBean.class);
                    if (codeWrapper.getCode() == 0) {
                        mDataEnterInfos = (List<DataBean>) codeWrapper.getData();
                        onLoadSuccess();
                    } else {
                        onLoadEmpty();
                    }
                } catch (Exception e) {
                    onLoadFailed();
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                onLoadFailed();
            }
        });
        mAddHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    // The save reply is read only for its code. On success the screen closes; on
                    // any failure mPendingDatas is kept so those rows are sent again on the next
                    // save.
                    CodeWrapper codeWrapper = HttpUtil.dataSwitchList(responseInfo.result, String.class);
                    if (codeWrapper.getCode() == 0) {
                        ToastUtil.showToast(DataEnteringActivity.this, "提交成功！");
                        finish();
                    } else {
                        ToastUtil.showToast(DataEnteringActivity.this, "提交失败！");
                    }
                } catch (Exception e) {
                    ToastUtil.showToast(DataEnteringActivity.this, "提交失败！");
                    e.printStackTrace();

                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast(DataEnteringActivity.this, "提交失败！");
            }
        });
    }

    @Override
    public void initListener() {
        mTextProjectReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DataEnteringActivity.this, ClassifySelectActivity.class);
                intent.putExtra(Constants.SELECT_NAME_INTENT, mTypeName);
                intent.putExtra(Constants.STATE_INTENT, "type");
                // Request code 1 is the one onActivityResult checks for.
                startActivityForResult(intent, 1);
            }
        });
        mTextTimeReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A year can only be picked after a project, because loadData(String) reloads at
                // once with the current mTypeId.
                if (!"".equals(mTypeName)) {
                    showTimeDialog(1);
                } else {
                    ToastUtil.showToast(DataEnteringActivity.this, "请选择项目");
                }
            }
        });
        mActionbarRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // nothing loaded yet, nothing to save
                if (mDataEnterInfos == null) {
                    return;
                }
                // Only rows whose edited text differs from the loaded value, or that were in the
                // last unconfirmed save, are sent. The
                // adapter's map is read by row index, and each bean is updated in place before it
                // is added.
                List<DataBean> datas = new ArrayList<>();
                for (int i = 0; i <mDataEnterInfos.size(); i++) {
                    if(mHistroyEnterAdapter!=null){
                        // Example: loaded values are "10" and "20" and the second row is edited to
                        // "25", so only row 1 is sent. If that save fails and save is pressed
                        // again with no edits, row 1 now matches its text but is still sent,
                        // because it is in mPendingDatas.
                        if (!mDataEnterInfos.get(i).getVal().equals(mHistroyEnterAdapter.getmMapContent().get(i))
                                || mPendingDatas.contains(mDataEnterInfos.get(i))) {
                            mDataEnterInfos.get(i).setVal(mHistroyEnterAdapter.getmMapContent().get(i));
                            datas.add(mDataEnterInfos.get(i));
                        }
                    }
                }
                // When nothing changed, no request is made and mPendingDatas keeps its earlier
                // rows.
                if (datas.size() != 0) {
                    mPendingDatas = datas;
                    postData(datas);
                }
            }
        });
    }

    public void showTimeDialog(int dialogType) {
        // The activity itself is handed to the dialog as a LoadInterface. Its loadData(String)
        // overload is the one that takes a year.
        TimeSelectDialog timeSelectDialog = new TimeSelectDialog(DataEnteringActivity.this, R.style.NoTitleDialog, DataEnteringActivity.this, dialogType);
        timeSelectDialog.show();
        // A year chosen earlier is preset in the dialog, with month and day left empty.
        if(!"".equals(year)){
            timeSelectDialog.setSelectDate(year,"","");
        }

    }

    public void loadData(int mTypeId, String year) {
        mListHistroyEnter.setVisibility(View.VISIBLE);
        mLineHistroyEnter.setVisibility(View.VISIBLE);
        // Edits are keyed by row index, so old edits are cleared before rows for another project
        // or year arrive.
        if (mHistroyEnterAdapter != null) {
            mHistroyEnterAdapter.getmMapContent().clear();
        }
        onLoadStart();
        // Builds a GET query such as edtId=5&year= followed by the chosen year. The reply reaches
        // the mHttpInfo callback made in initData.
        HttpUtil.getData(this, HttpConstants.API_GETHISTORY_INPUT + "edtId=" + mTypeId + "&year=" + year, mHttpInfo);
    }

    /**
     * This overload does nothing; loading starts only from loadData(int, String).
     */
    @Override
    public void loadData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a result of 102 from the picker started with request code 1 is used. Any other
        // result leaves the selection as it was.
        if (requestCode == 1 && resultCode == 102) {
            SelectInfo selectInfo = (SelectInfo) data.getSerializableExtra("result");
            if (selectInfo != null) {
                mTypeId = selectInfo.getEdtId();
                mTypeName = selectInfo.getEdtName();
                mTextProjectReset.setText(selectInfo.getEdtName());
                // If a year is already set, the list reloads at once for the new project;
                // otherwise loading waits until a year is picked.
                if (!"".equals(year)&&mTypeId!=0) {
                    loadData(mTypeId,year);
                }
            }
        }
    }

    public void postData(List<DataBean>  datas) {

        try {
            BaseRawInfo baseRawInfo = new BaseRawInfo();
            baseRawInfo.addHeader();
            DataEnterInfo dataEnterInfo = new DataEnterInfo();
            dataEnterInfo.setData(datas);
            dataEnterInfo.setEdtId(mTypeId);
            // If year is not a whole number, Integer.valueOf throws, the catch below prints the
            // stack trace and nothing is posted. mPendingDatas already holds these rows at that
            // point.
            dataEnterInfo.setYear(Integer.valueOf(year));
            baseRawInfo.setRequest(dataEnterInfo);
            RequestParams requestParams = HttpUtil.setRequestParams(baseRawInfo);
            HttpUtil.postData(this, "https://service.example/saveHistoryInput?", mAddHttpInfo, requestParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The remaining LoadInterface overloads are not used by this screen and do nothing.
     */
    @Override
    public void loadData(int mFirstLine, int mSecondLine, int mThirdLine) {

    }

    @Override
    public void loadData(String date1, String date2) {

    }

    @Override
    public void loadData(String startTimer, String endTime, String dataType) {

    }

    @Override
    public void loadData(String year) {
        // Stores the year first so that postData and a later project change use it, then shows it
        // with a 年 suffix and reloads.
        this.year = year;
        mTextTimeReset.setText(year + "年");
        loadData(mTypeId, year);
    }

}
