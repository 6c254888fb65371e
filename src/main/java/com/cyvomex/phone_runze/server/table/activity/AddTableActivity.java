/*
 * Form for creating or editing a patrol record table: a name, associated devices, a cycle with a
 * frequency counted in that cycle's unit, and operators. mFlag, read from the intent in
 * initActionBar, chooses the mode. In edit mode, loadData fetches the table's details and
 * invalidateViews copies them into the form and into the shared state (edpIds, edpNames,
 * mOperatorIds, model, frequency). The pickers feed that state back through onEventMainThread,
 * onActivityResult and the public showContent, setRate and releaseAssoc. The save button sends the
 * state through postTableData to the add or modify service, and a success reply closes the screen.
 */
package com.cyvomex.phone_runze.server.table.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.cyvomex.phone_runze.common.model.BaseRawInfo;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.model.EventBeen;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.common.utils.TipUtil;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.data.dialog.ReleaseAssocDialog;
import com.cyvomex.phone_runze.server.condition.dialog.FilterPeriodDialog;
import com.cyvomex.phone_runze.server.table.dialog.FilterFrequencyDialog;
import com.cyvomex.phone_runze.server.table.model.PostTableInfo;
import com.cyvomex.phone_runze.server.table.model.TableDetailInfo;
import com.cyvomex.phone_runze.team.model.StaffInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddTableActivity extends BaseLoadStateActivity {

    LinearLayout mActionbarReturnLinear;
    TextView mActionbarTitleTv;
    TextView mActionbarRightTv;
    EditText mTableNameEt;
    TextView mAssociateDevicesTv;
    IconFontTextView mReleaseAssocIcon;
    RelativeLayout mChoosePeriodRl;
    TextView mPeriodTv;
    RelativeLayout mChooseFrequencyRl;
    TextView mFrequencyTv;
    RelativeLayout mChooseOperatorRl;
    TextView mOperatorTv;

    /**
     * Set only by loadData from the intent. It is sent as edpptId when an existing table is
     * modified.
     */
    private String mTableId;
    /**
     * Equal to ADD_TABLE_INTENT means create. Every other value takes the modify branch in the
     * title and in postTableData, but only EDIT_TABLE_INTENT triggers loadData.
     */
    private String mFlag;
    private String mPeriod = "每日";
    /**
     * The cycle also picks the frequency unit shown: 1 hours (小时), 2 days (天), 3 months (月).
     */
    private int model = 1;//定期类型：1--每日,2--每月,3--每年
    /**
     * Counted in the unit of model. showContent resets it to 1, and setRate overwrites it.
     */
    private int frequency = 1;//定期频率
    private List<Integer> mOperatorIds = new ArrayList<>();
    /**
     * edpNames and edpIds are parallel lists. The ids are kept as strings and only parsed to
     * integers when saving.
     */
    private ArrayList<String> edpNames = new ArrayList<>();
    private ArrayList<String> edpIds = new ArrayList<>();
    private TableDetailInfo mTableDetailInfo;

    /**
     * Both HttpInfo objects are created in initData and must exist before loadData or
     * postTableData hands them to HttpUtil.
     */
    private HttpInfo mTableDetailHttpInfo;
    private HttpInfo mPostHttpInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_table);
        // Registration is paired with the unregister in onDestroy. onEventMainThread only receives
        // events while the activity is registered.
        EventBus.getDefault().register(this);
        if (Constants.EDIT_TABLE_INTENT.equals(mFlag)) {
            loadData();
        }
    }

    /**
     * Reacts only to the chooser's close message. The event's data must be a List of StaffInfo,
     * and a null list leaves the operators as they were.
     */
    @Subscribe
    public void onEventMainThread(EventBeen eventBeen) {
        if (eventBeen.getMsg().equals("CLOSE_ChooseMemberActivity_EVENT")) {
            List<StaffInfo> staffInfos = (List<StaffInfo>) eventBeen.getData();
            if (staffInfos != null) {
                String names = "";
                mOperatorIds.clear();
                // Builds a comma-joined list of nicknames with a trailing comma, and replaces the
                // ids with the same staff. For example, staff A and B give the label "A,B," and
                // two ids.
                for (int i = 0; i < staffInfos.size(); i++) {
                    names += staffInfos.get(i).getSuNike() + ",";
                    mOperatorIds.add(staffInfos.get(i).getSuId());
                }
                mOperatorTv.setText(names);
            }
        }
    }

    @Override
    public View getContentView() {
        // Gives BaseLoadStateActivity the form's root layout.
        return findViewById(R.id.ll_add_table);
    }

    /**
     * Reads mTableDetailInfo, which the detail callback sets just before it calls onLoadSuccess.
     */
    @Override
    public void invalidateViews() {
        mTableNameEt.setText(mTableDetailInfo.getName());
        mAssociateDevicesTv.setText(mTableDetailInfo.getEdpNameList());
        mOperatorTv.setText(mTableDetailInfo.getSuNikeList());
        model = mTableDetailInfo.getCycle();
        frequency = mTableDetailInfo.getFrequency();
        // The cycle picks both labels. For example, cycle 2 with frequency 5 shows 每月 and "5天".
        // Any other cycle value leaves both labels unchanged.
        if (model == 1) {
            mPeriodTv.setText("每日");
            mFrequencyTv.setText(frequency + "小时");
        } else if (model == 2) {
            mPeriodTv.setText("每月");
            mFrequencyTv.setText(frequency + "天");
        } else if (model == 3) {
            mPeriodTv.setText("每年");
            mFrequencyTv.setText(frequency + "月");
        }

        // The ids are stored as strings so they match the lists the device picker returns in
        // onActivityResult.
        for (int i = 0; i < mTableDetailInfo.getEdpIdList().size(); i++) {
            edpIds.add(String.valueOf(mTableDetailInfo.getEdpIdList().get(i)));
        }
        // String.split drops trailing empty strings, so a name list such as "A,B," yields just A
        // and B.
        String[] split = mTableDetailInfo.getEdpNameList().split(",");
        for (int i = 0; i < split.length; i++) {
            edpNames.add(split[i]);
        }
        mOperatorIds.addAll(mTableDetailInfo.getSuIdList());
    }

    @Override
    public void initActionBar() {
        // The view fields stay null until this bind, so initView, initListener and invalidateViews
        // depend on this method having run first.
        ButterKnife.bind(this);
        mFlag = getIntent().getStringExtra(Constants.FLAG_INTENT);
        mActionbarReturnLinear.setVisibility(View.VISIBLE);
        mActionbarRightTv.setVisibility(View.VISIBLE);
        mActionbarRightTv.setText("保存");
        if (Constants.ADD_TABLE_INTENT.equals(mFlag)) {
            mActionbarTitleTv.setText("新建巡检记录表");
        } else {
            mActionbarTitleTv.setText("修改巡检记录表");
        }
        mActionbarReturnLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mActionbarRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                postTableData();
            }
        });
    }

    /**
     * 提交数据
     */
    private void postTableData() {
        // Validation checks the text on screen, not the lists behind it. The first empty value, in
        // the order name, then devices, then operators, shows a toast and stops the save.
        String tableName = mTableNameEt.getText().toString().trim();
        String deviceName = mAssociateDevicesTv.getText().toString().trim();
        String operatorName = mOperatorTv.getText().toString().trim();
        if ("".equals(tableName)) {
            ToastUtil.showToast(this, "请先填写名称");
            return;
        } else if ("".equals(deviceName)) {
            ToastUtil.showToast(this, "请先关联设备");
            return;
        } else if ("".equals(operatorName)) {
            ToastUtil.showToast(this, "请先选择操作人");
            return;
        }
        // The string ids from the picker are converted back to integers for the request body.
        List<Integer> edpIdIntegerList = new ArrayList<>();
        for (int i = 0; i < edpIds.size(); i++) {
            edpIdIntegerList.add(Integer.parseInt(edpIds.get(i)));
        }
        // Any exception while building or sending the request is only printed; the user gets no
        // message.
        try {
            BaseRawInfo baseRawInfo = new BaseRawInfo();
            baseRawInfo.addHeader();
            PostTableInfo postTableInfo = new PostTableInfo();
            postTableInfo.setName(tableName);
            postTableInfo.setEdpIdList(edpIdIntegerList);
            postTableInfo.setSuIdList(mOperatorIds);
            postTableInfo.setFrequency(frequency);
            postTableInfo.setCycle(model);
            String httpUrl;
            // Create posts to the add service. Any other mode posts to the modify service and also
            // sends mTableId.
            if (Constants.ADD_TABLE_INTENT.equals(mFlag)) {
                httpUrl = "https://service.example/addPatrolRelation?";
            } else {
                postTableInfo.setEdpptId(mTableId);
                httpUrl = "https://service.example/modifyPatrolRelation?";
            }
            baseRawInfo.setRequest(postTableInfo);
            // The reply is handled by the mPostHttpInfo callback built in initData.
            HttpUtil.postData(this, httpUrl, mPostHttpInfo, HttpUtil.setRequestParams(baseRawInfo));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        // These defaults match the field values model 1 and frequency 1, so a new table starts at
        // daily, 1 hour.
        mPeriodTv.setText(mPeriod);
        mFrequencyTv.setText("1小时");
    }

    @Override
    public void initData() {
        // On code 0 the callback shows a success toast for the current mode, sets result 2 for the
        // caller and finishes. Any other code shows the server's message and keeps the form open.
        mPostHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                CodeWrapper<String> codeWrapper = HttpUtil.dataSwitch(responseInfo.result, String.class);
                if (codeWrapper.getCode() == 0) {
                    if (Constants.ADD_TABLE_INTENT.equals(mFlag)) {
                        ToastUtil.showToast(AddTableActivity.this, "添加成功");
                    } else {
                        ToastUtil.showToast(AddTableActivity.this, "修改成功");
                    }
                    setResult(2);
                    finish();
                } else {
                    ToastUtil.showToast(AddTableActivity.this, codeWrapper.getResult().getMsg());
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast(AddTableActivity.this, "保存失败");
            }
        });

        // A zero code with non-null data calls onLoadSuccess. A non-zero code or a network failure
        // calls onLoadFailed. A zero code with null data calls neither.
        mTableDetailHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                CodeWrapper<TableDetailInfo> tableCodeWrapper = HttpUtil.dataSwitch(responseInfo.result, TableDetailInfo.class);
                if (tableCodeWrapper.getCode() == 0) {
                    mTableDetailInfo = tableCodeWrapper.getData();
                    if (mTableDetailInfo != null) {
                        onLoadSuccess();
                    }
                } else {
                    onLoadFailed();
                    ToastUtil.showToast(AddTableActivity.this, tableCodeWrapper.getResult().getMsg());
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
        mChoosePeriodRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new FilterPeriodDialog(AddTableActivity.this).show();
            }
        });

        mChooseFrequencyRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The frequency dialog receives the current model.
                new FilterFrequencyDialog(AddTableActivity.this, model).show();
            }
        });

        mChooseOperatorRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ids already chosen are passed to the chooser.
                TipUtil.toChooseHeaderActivity(AddTableActivity.this, 1, null, mOperatorIds);
            }
        });

        mAssociateDevicesTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current names and ids go to the device picker in multi-select mode;
                // onActivityResult reads its reply.
                TipUtil.toClassifySelectActivity(AddTableActivity.this, edpNames, edpIds, Constants.POINT_MULTI_INTENT);
            }
        });

        //解除关联按钮
        mReleaseAssocIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog carries TABLE_RELATED_DEVICE, and releaseAssoc acts only on that same
                // code.
                new ReleaseAssocDialog(AddTableActivity.this, Constants.TABLE_RELATED_DEVICE, false).show();
            }
        });
    }

    /**
     * 显示选择的周期
     *
     * @param period
     * @param mod
     */
    public void showContent(String period, int mod) {
        // The label and frequency both reset to 1 in the new unit.
        mPeriod = period;
        // For example, a table at 6 hours that is switched to mod 3 ends up with frequency 1 and
        // the label "1月".
        model = mod;
        frequency = 1;
        if (model == 1) {
            mFrequencyTv.setText("1小时");
        } else if (model == 2) {
            mFrequencyTv.setText("1天");
        } else if (model == 3) {
            mFrequencyTv.setText("1月");
        }
        // mPeriod keeps the chosen label, but saving sends only model and frequency.
        mPeriodTv.setText(period);
    }

    @Override
    public void loadData() {
        // Only edit mode fetches anything. The table id from the intent is appended to the query,
        // and onLoadStart runs before the request goes out.
        if (Constants.EDIT_TABLE_INTENT.equals(mFlag)) {
            mTableId = getIntent().getStringExtra(Constants.ID_INTENT);
            onLoadStart();
            try {
                HttpUtil.getData(this, "https://service.example/getEdpPatrolTablesDetails?edpptId=" + mTableId, mTableDetailHttpInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 选择频率
     *
     * @param code
     * @param content
     */
    public void setRate(int code, String content) {
        // code is not used. The label is set before parsing, so content must be an integer string
        // or Integer.valueOf throws after the label has already changed. For example, model 2 with
        // "3" gives "3天" and frequency 3.
        if (model == 1) {
            mFrequencyTv.setText(content + "小时");
        } else if (model == 2) {
            mFrequencyTv.setText(content + "天");
        } else if (model == 3) {
            mFrequencyTv.setText(content + "月");
        }
        frequency = Integer.valueOf(content);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 关联设备返回
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result code 120 is handled; other results are ignored.
        if (requestCode != 1 || resultCode != 120) return;
        // The returned lists replace both lists outright rather than adding to them. The label is
        // rebuilt with a trailing comma, so X and Y show as "X,Y,".
        edpIds = data.getStringArrayListExtra("relationIdList");
        edpNames = data.getStringArrayListExtra("relationNameList");
        StringBuilder stringBuilder = new StringBuilder();
        for (String deviceName : edpNames) {
            stringBuilder.append(deviceName).append(",");
        }
        mAssociateDevicesTv.setText(stringBuilder.toString());
        mReleaseAssocIcon.setVisibility(View.VISIBLE);
    }

    public void releaseAssoc(int code) {
        // Clearing the label as well as both lists means a later save stops at the device check
        // until devices are chosen again.
        if (code != Constants.TABLE_RELATED_DEVICE) return;
        mAssociateDevicesTv.setText("");
        mReleaseAssocIcon.setVisibility(View.GONE);
        edpIds.clear();
        edpNames.clear();
    }
}
