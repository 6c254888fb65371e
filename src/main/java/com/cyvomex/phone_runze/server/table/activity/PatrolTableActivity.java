/*
 * Shows the current patrol parameter tables as expandable rows inside a scroll view. loadData
 * requests the tables. The callback from initData stores the parsed list and reports success or
 * failure. invalidateViews then rebuilds one inflated row per table, with only the first row
 * expanded. Tapping a row makes MyOnClickListener toggle its device section, and the table view is
 * loaded each time the section opens. A settings icon appears only when the control flag is
 * nonzero. The add button opens the add screen, and a result code of 2 from a child screen
 * triggers a reload.
 */
package com.cyvomex.phone_runze.server.table.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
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
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.common.utils.TipUtil;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.server.table.model.PatrolTableInfo;
import com.cyvomex.phone_runze.server.table.view.PatrolTableView;

import java.util.List;

public class PatrolTableActivity extends BaseLoadStateActivity {
    LinearLayout mActionbarReturnLinear;
    TextView mActionbarTitleTv;
    IconFontTextView mActionbarSettingIcon;
    LinearLayout mPatrolTableLinear;
    LinearLayout mAddTableLinear;

    /**
     * Intent flags read in initActionBar, both 0 when absent. isContrl decides whether the
     * settings icon shows and is passed on to the settings screen.
     */
    private int isContrl,isModify;
    /**
     * Replaced as a whole on each reply with code 0, and read by invalidateViews.
     */
    private List<PatrolTableInfo> mPatrolTableInfos;
    private HttpInfo mTableHttpInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patrol_table);
        loadData();
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.scrollview);
    }

    @Override
    public void invalidateViews() {
        // Removes the old rows first so that a reload does not append to the previous ones. The
        // index is passed to addItemView so that only row 0 starts open.
        mPatrolTableLinear.removeAllViews();
        for(int i = 0;i<mPatrolTableInfos.size();i++) {
            addItemView(mPatrolTableInfos.get(i),i);
        }

    }

    @Override
    public void initActionBar() {
        isContrl = getIntent().getIntExtra(Constants.ISCONTRL_INTENT,0);
        isModify = getIntent().getIntExtra(Constants.ISMODIFY_INTENT,0);
        ButterKnife.bind(this);
        mActionbarReturnLinear.setVisibility(View.VISIBLE);
        mActionbarTitleTv.setText("巡检参数表");
        mActionbarSettingIcon.setDrawabelValue(getString(R.string.icon_setting));
        if(isContrl == 0) {
            mActionbarSettingIcon.setVisibility(View.GONE);
        } else {
            mActionbarSettingIcon.setVisibility(View.VISIBLE);
        }
        mActionbarReturnLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mActionbarSettingIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is read from the intent at click time and passed to the settings screen
                // together with isContrl.
                int id = getIntent().getIntExtra(Constants.ID_INTENT,0);
                TipUtil.toPowerSettingActivity(view.getContext(),id, isContrl);
            }
        });
    }
    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        mTableHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                CodeWrapper wrapper = HttpUtil.dataSwitchList(responseInfo.result,PatrolTableInfo.class);
                // Code 0 counts as success even for an empty list, so this screen never reports an
                // empty state. An empty list simply leaves no rows.
                if (wrapper.getCode() == 0) {
                    mPatrolTableInfos = (List) wrapper.getData();
                    onLoadSuccess();
                } else {
                    onLoadFailed();
                    ToastUtil.showToast(PatrolTableActivity.this, wrapper.getResult().getMsg());
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                onLoadFailed();
            }
        });
    }

    @Override
    public void loadData() {
        onLoadStart();
        HttpUtil.getData(this, "https://service.example/getNowPatrolRelation?", mTableHttpInfo);
    }


    private void addItemView(PatrolTableInfo patrolTableInfo,int i) {
        // Each row is inflated without a parent and added to mPatrolTableLinear only after its
        // views are filled and its click listener is set.
        final View view = LayoutInflater.from(this).inflate(R.layout.item_patrol_table,null);
        RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.rl_item_table);
        ImageView iv_table = (ImageView) view.findViewById(R.id.iv_table);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_table_name);
        TextView tv_time = (TextView) view.findViewById(R.id.tv_table_time);
        final IconFontTextView icon_arrow = (IconFontTextView) view.findViewById(R.id.icon_table_arrow);
        final LinearLayout ll_show = (LinearLayout) view.findViewById(R.id.ll_show_devices);
        final PatrolTableView patrolTableView = (PatrolTableView) view.findViewById(R.id.view_patrol_table);
        tv_name.setText(patrolTableInfo.getName());
        tv_time.setText(patrolTableInfo.getDate());
        CyvoMexUtil.loadImage(patrolTableInfo.getImage(),R.mipmap.img_load_fail,iv_table);
        // Only the first row starts with its devices shown and its table loaded. The other rows
        // start collapsed and load when first opened.
        if(i == 0) {
            ll_show.setVisibility(View.VISIBLE);
            icon_arrow.setDrawabelValue(getString(R.string.icon_up_arrow));
            patrolTableView.loadData(patrolTableInfo);
        } else {
            ll_show.setVisibility(View.GONE);
            icon_arrow.setDrawabelValue(getString(R.string.icon_down_arrow));
        }
        layout.setOnClickListener(new MyOnClickListener(ll_show,icon_arrow,patrolTableView,patrolTableInfo));
        mPatrolTableLinear.addView(view);
    }

    /**
     * Holds one row's views and data, so every row toggles on its own. The visibility of the
     * device section is the only state it checks.
     */
    class MyOnClickListener implements View.OnClickListener{
        private  LinearLayout mShowDevicesLinear;
        private IconFontTextView mTableArrowIcon;
        private PatrolTableView mPatrolTableView;
        private PatrolTableInfo mPatrolTableInfo;

        public MyOnClickListener(LinearLayout mShowDevicesLinear, IconFontTextView mTableArrowIcon, PatrolTableView mPatrolTableView, PatrolTableInfo mPatrolTableInfo) {
            this.mShowDevicesLinear = mShowDevicesLinear;
            this.mTableArrowIcon = mTableArrowIcon;
            this.mPatrolTableView = mPatrolTableView;
            this.mPatrolTableInfo = mPatrolTableInfo;
        }

        @Override
        public void onClick(View v) {
            if (mShowDevicesLinear.getVisibility() == View.VISIBLE) {
                mShowDevicesLinear.setVisibility(View.GONE);
                mTableArrowIcon.setDrawabelValue(getString(R.string.icon_down_arrow));
            } else {
                mShowDevicesLinear.setVisibility(View.VISIBLE);
                mTableArrowIcon.setDrawabelValue(getString(R.string.icon_up_arrow));
                // Reloads the table view each time the section opens, not only the first time.
                mPatrolTableView.loadData(mPatrolTableInfo);
            }
        }
    }

    @Override
    public void initListener() {
        mAddTableLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TipUtil.toAddTableActivity(PatrolTableActivity.this, Constants.ADD_TABLE_INTENT,"");
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode 2 reloads the tables, whatever the requestCode. Any other result leaves
        // the current rows as they are.
        if(resultCode == 2){
            loadData();
        }
    }

}
