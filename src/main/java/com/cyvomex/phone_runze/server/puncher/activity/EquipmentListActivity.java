/*
 * Loads the production equipment list from the server, flattens the grouped response into one list
 * of devices and shows it in a ListView. initData builds the load callback, loadData enters the
 * loading state and sends the GET, and invalidateViews builds or refreshes the adapter from
 * mEquipments. Tapping a row opens the device detail with that device's id and name. The right
 * action bar text opens AddEquipmentActivity for a result, and a save there triggers a reload.
 */
package com.cyvomex.phone_runze.server.puncher.activity;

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
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateActivity;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.common.utils.TipUtil;
import com.cyvomex.phone_runze.server.puncher.adapter.EquipmentAdapter;
import com.cyvomex.phone_runze.server.puncher.model.EquipmentInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 生产设备列表: every device of every group, a row opens the device detail, the right text adds one.
 */
public class EquipmentListActivity extends BaseLoadStateActivity {

    private LinearLayout mActionbarReturnLinear;
    private TextView mActionbarTitleTv;
    private TextView mActionbarRightTv;
    private ListView mEquipmentLv;
    private EquipmentAdapter mEquipmentAdapter;
    /**
     * Replaced by a new list on each successful load and then passed to the adapter; row clicks
     * index into it, so it must hold the rows the adapter shows.
     */
    private List<EquipmentInfo.ChildDataBean> mEquipments = new ArrayList<>();
    private HttpInfo mListHttpInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipment_list);
        // loadData needs mListHttpInfo from initData to be in place before this call.
        loadData();
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.lv_equipment);
    }

    @Override
    public void invalidateViews() {
        if (mEquipmentAdapter == null) {
            mEquipmentAdapter = new EquipmentAdapter(this, mEquipments);
            mEquipmentLv.setAdapter(mEquipmentAdapter);
        } else {
            // The adapter is handed the current list because each load replaces mEquipments with a
            // new instance.
            mEquipmentAdapter.notifyDataSetChanged(mEquipments);
        }
    }

    @Override
    public void initActionBar() {
        mActionbarReturnLinear = (LinearLayout) findViewById(R.id.actionbar_left_return);
        mActionbarTitleTv = (TextView) findViewById(R.id.actionbar_title_iv);
        mActionbarRightTv = (TextView) findViewById(R.id.actionbar_right_text);
        mActionbarReturnLinear.setVisibility(View.VISIBLE);
        mActionbarTitleTv.setText("生产设备");
        mActionbarRightTv.setVisibility(View.VISIBLE);
        // The title reads "Production equipment" and the right text reads "Add". Their click
        // listeners are set in initListener, which needs these views found first.
        mActionbarRightTv.setText("添加");
    }

    @Override
    public void initView() {
        mEquipmentLv = (ListView) findViewById(R.id.lv_equipment);
    }

    @Override
    public void initData() {
        mListHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    CodeWrapper<List<EquipmentInfo>> codeWrapper = HttpUtil.dataSwitchList(responseInfo.result, EquipmentInfo.class);
                    if (codeWrapper.getCode() == 0) {
                        // The server groups the devices; the list shows them one after another.
                        List<EquipmentInfo.ChildDataBean> equipments = new ArrayList<>();
                        // For example, groups holding two devices, no child list and one device
                        // give three rows, in that order.
                        for (EquipmentInfo group : codeWrapper.getData()) {
                            if (group.getChildData() != null) {
                                equipments.addAll(group.getChildData());
                            }
                        }
                        // Only a fully built list is assigned, so a failure partway through leaves
                        // the previous rows in place.
                        mEquipments = equipments;
                        if (mEquipments.size() == 0) {
                            onLoadEmpty();
                        } else {
                            onLoadSuccess();
                        }
                    } else {
                        // A non-zero code shows the failed state and shows the server's message.
                        onLoadFailed();
                        ToastUtil.showToast(EquipmentListActivity.this, codeWrapper.getResult().getMsg());
                    }
                } catch (Exception e) {
                    // Any exception while parsing or walking the data, including a null data list,
                    // ends as a failed load.
                    onLoadFailed();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A network failure shows the failed state with no toast.
                onLoadFailed();
            }
        });
    }

    @Override
    public void initListener() {
        mActionbarReturnLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mActionbarRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EquipmentListActivity.this, AddEquipmentActivity.class);
                // Request code 1 is matched in onActivityResult; the extra carries
                // ADD_DEVICE_POINT_INTENT under STATE_INTENT.
                intent.putExtra(Constants.STATE_INTENT, Constants.ADD_DEVICE_POINT_INTENT);
                startActivityForResult(intent, 1);
            }
        });
        mEquipmentLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Takes the device at the clicked position from mEquipments and opens its detail
                // by id and name.
                EquipmentInfo.ChildDataBean info = mEquipments.get(position);
                TipUtil.toEquipmentDetailActivity(EquipmentListActivity.this, info.getEpeId(), info.getEpeName());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // AddEquipmentActivity answers 107 after a save.
        if (requestCode == 1 && resultCode == 107) {
            // Other request codes or result codes, such as a back press from the add screen, leave
            // the list unchanged.
            loadData();
        }
    }

    @Override
    public void loadData() {
        // Enters the loading state first; mListHttpInfo later moves it to success, empty or
        // failed.
        onLoadStart();
        HttpUtil.getData(this, "https://service.example/getProductionEquipment?", mListHttpInfo);
    }
}
