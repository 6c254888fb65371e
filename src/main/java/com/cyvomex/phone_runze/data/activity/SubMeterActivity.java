/*
 * Shows the meters under the `DataManageInfo` passed in the "children" extra through a
 * `MeterDataView`, and opens `AddMeterActivity` to add one. ButterKnife fills the return-button
 * field in `initActionBar`, which must happen before the field is used. A result with request code
 * 1 and result code 104 either tells the view to add or hands it the updated `MeterDetailsInfo`.
 * Leaving by the action-bar arrow or the back key decrements the shared `Constants.levelNum`
 * before finishing.
 */
package com.cyvomex.phone_runze.data.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beltato.core.basecontent.base.BaseActionbarActivity;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.data.model.DataManageInfo;
import com.cyvomex.phone_runze.data.model.MeterDetailsInfo;
import com.cyvomex.phone_runze.data.view.MeterDataView;

/**
 * 电器设置
 */
public class SubMeterActivity extends BaseActionbarActivity {

    /**
     * Package-private so the generated `SubMeterActivity$$ViewBinder` can assign it. It stays null
     * until `ButterKnife.bind` runs.
     */
    LinearLayout mActionBarReturnLinear;
    private IconFontTextView mActionBarMoreIv;

    private MeterDataView mViewSubMeter;

    private DataManageInfo mDataManageInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_meter);
    }

    @Override
    public void initActionBar() {
        // The binding has to come first, because `mActionBarReturnLinear` is used a few lines
        // below.
        ButterKnife.bind(this);
        TextView mActionBarTitleTv = (TextView) findViewById(R.id.actionbar_title_iv);
        mActionBarMoreIv = (IconFontTextView) findViewById(R.id.actionbar_setting_iv);
        mActionBarTitleTv.setText("系统设置");
        mActionBarReturnLinear.setVisibility(View.VISIBLE);
        mActionBarMoreIv.setDrawabelValue(getString(R.string.icon_setting_add));
        mActionBarMoreIv.setVisibility(View.VISIBLE);
        mActionBarReturnLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each exit path decrements the shared level counter once before finishing.
                Constants.levelNum--;
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key repeats the arrow's steps, so the counter drops on either exit. The method
        // returns false for every key code.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Constants.levelNum--;
            finish();
        }
        return false;
    }

    @Override
    public void initView() {
        mViewSubMeter = (MeterDataView) findViewById(R.id.view_sub_meter);
    }

    @Override
    public void initData() {
        // The same object is forwarded to `AddMeterActivity` under the same "children" key.
        mDataManageInfo = (DataManageInfo) this.getIntent().getSerializableExtra("children");
        mViewSubMeter.loadData(mDataManageInfo, false);
    }

    @Override
    public void initListener() {
        mActionBarMoreIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到添加电表页面
                Intent intent = new Intent(SubMeterActivity.this, AddMeterActivity.class);
                // The state extra marks this as an add. `onActivityResult` reads the state back
                // from the result to choose between add and update.
                intent.putExtra(Constants.STATE_INTENT, Constants.ADD_METER_INTENT);
                intent.putExtra("children", mDataManageInfo);
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and result code 104 must match; any other result is ignored.
        if (requestCode == 1 && resultCode == 104) {
            //判断是添加还是修改
            if (Constants.ADD_METER_INTENT.equals(data.getSerializableExtra(Constants.STATE_INTENT))) {
                mViewSubMeter.add();
            } else {
                //更新后刷新视图
                MeterDetailsInfo meterDetailsInfo = (MeterDetailsInfo) data.getSerializableExtra(Constants.ADD_METER_INTENT);
                mViewSubMeter.update(meterDetailsInfo);
            }
        }
    }
}
