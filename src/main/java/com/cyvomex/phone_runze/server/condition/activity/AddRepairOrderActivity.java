/*
 * Form screen that posts a new fault record, with the action bar's right text working as the save
 * button. Saving trims and checks the name and content fields, wraps them in a request together
 * with an int id read from the launching intent, and posts that request. The response callback is
 * built in initData and kept in mPostHttpInfo, and every save hands it to postData, so initData
 * has to have run before a save is sent. A zero response code shows a toast, sets result code 2
 * and closes the screen, and any other code shows the server's message.
 */
package com.cyvomex.phone_runze.server.condition.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.server.condition.inf.LoadInterface;
import com.cyvomex.phone_runze.server.condition.model.PostFaultInfo;

public class AddRepairOrderActivity extends BaseLoadStateActivity implements LoadInterface {
    LinearLayout mActionbarReturnLinear;
    TextView mActionbarTitleTv;
    TextView mActionbarRightTextTv;
    EditText mRepairOrderNameEt;
    TextView mFaultContentEt;
    /**
     * Response handler for the save post, created once in initData and reused for every save
     * attempt.
     */
    private HttpInfo mPostHttpInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_repair_order);
    }

    @Override
    public void initActionBar() {
        // Fills the view fields before they are used below, because until this call each of them
        // is still null.
        ButterKnife.bind(this);
        mActionbarReturnLinear.setVisibility(LinearLayout.VISIBLE);
        mActionbarRightTextTv.setVisibility(TextView.VISIBLE);
        mActionbarRightTextTv.setText("保存");
        mActionbarTitleTv.setText("新建故障");

        mActionbarReturnLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddRepairOrderActivity.this.finish();
            }
        });

        mActionbarRightTextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveRepairOrder();
            }
        });

    }

    private void saveRepairOrder() {
        // Both values are trimmed, so input made only of spaces counts as empty and is turned away
        // with a toast before any request is built.
        String name = mRepairOrderNameEt.getText().toString().trim();
        String content = mFaultContentEt.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast(this,"请输入故障名称");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast(this,"请输入故障内容");
            return;
        }
        // A missing extra makes the id 0, and that 0 is sent with the fault.
        int edpId = getIntent().getIntExtra(Constants.ID_INTENT, 0);
        try {
            BaseRawInfo baseRawInfo = new BaseRawInfo();
            baseRawInfo.addHeader();
            PostFaultInfo postFaultInfo = new PostFaultInfo();
            postFaultInfo.setName(name);
            postFaultInfo.setErrorType(2);
            postFaultInfo.setEdpId(edpId);
            postFaultInfo.setContent(content);
            baseRawInfo.setRequest(postFaultInfo);
            // An exception while building or posting the request is only printed, so the user sees
            // no message in that case.
            RequestParams params = HttpUtil.setRequestParams(baseRawInfo);
            HttpUtil.postData(AddRepairOrderActivity.this, "https://service.platform.example/saveEdpFault?",  mPostHttpInfo, params);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void initData() {
        mPostHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Parses the raw response into a wrapper, and a code of 0 is the only one treated
                // as success.
                CodeWrapper<String> wrapper = HttpUtil.dataSwitch(responseInfo.result, String.class);
                if (wrapper.getCode() == 0){
                    ToastUtil.showToast(AddRepairOrderActivity.this,"保存成功");
                    // Result code 2 is what the launching screen receives once the save succeeds,
                    // and finish delivers it.
                    AddRepairOrderActivity.this.setResult(2);
                    AddRepairOrderActivity.this.finish();
                } else {
                    ToastUtil.showToast(AddRepairOrderActivity.this,wrapper.getResult().getMsg());
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A network failure only shows a toast and leaves the form filled in, so the user
                // can tap save again.
                ToastUtil.showToast(AddRepairOrderActivity.this,"保存失败");
            }
        });
    }

    @Override
    public View getContentView() {
        // Gives the base class no content view for its load states, because this screen never
        // loads a list.
        return null;
    }

    /**
     * The remaining lifecycle and LoadInterface hooks stay empty because this screen only posts
     * and never fetches data.
     */
    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void invalidateViews() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadData(String page, String size, String search, String startTime, String endTime) {

    }


}
