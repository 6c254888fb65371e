/*
 * Shows the children of an energy item in one of two modes, chosen by the `STATE_INTENT` extra.
 * `SUBENT_INTENT` shows `SubentryDataView` with a `SubentDataInfo` parent, and `CLASSIFY_INTENT`
 * shows `ClassifyDataView` with a `ClassifyDataInfo` parent. The add button opens
 * `AddSubentClassActivity` with a matching add state and the parent. Its result (105 for
 * subentries, 106 for classes) makes the visible view either add an entry or take an updated
 * object. With any other or missing state, neither view is loaded and the add intent carries no
 * state or parent.
 */
package com.cyvomex.phone_runze.data.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltato.core.basecontent.base.BaseActionbarActivity;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.data.model.ClassifyDataInfo;
import com.cyvomex.phone_runze.data.model.SubentDataInfo;
import com.cyvomex.phone_runze.data.view.ClassifyDataView;
import com.cyvomex.phone_runze.data.view.SubentryDataView;

/**
 * 系统结构和能耗分类类型
 */
public class SubSystemStructActivity extends BaseActionbarActivity {
    private IconFontTextView mActionBarMoreIv;

    private SubentryDataView mViewSubSubentry;
    private ClassifyDataView mViewSubClassify;

    /**
     * Request code shared by the add button and `onActivityResult`.
     */
    private static final int REQUSET = 1;
    /**
     * Stored so the add button can send the state and parent that match the mode chosen here.
     */
    private String mStateStr;
    private SubentDataInfo mParentDataInfo;
    private ClassifyDataInfo mParentClassInfo;




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_struct_classify);
    }


    @Override
    public void initActionBar() {
        LinearLayout mActionBarReturnLinear = (LinearLayout) findViewById(R.id.actionbar_left_return);
        mActionBarReturnLinear.setVisibility(View.VISIBLE);
        TextView mActionBarTitleTv = (TextView) findViewById(R.id.actionbar_title_iv);
        mActionBarMoreIv = (IconFontTextView) findViewById(R.id.actionbar_setting_iv);
        mActionBarTitleTv.setText("系统设置");
        mActionBarMoreIv.setVisibility(View.VISIBLE);
        mActionBarMoreIv.setDrawabelValue(getString(R.string.icon_setting_add));

        mActionBarReturnLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        mViewSubSubentry = (SubentryDataView) findViewById(R.id.view_sub_subentry);
        mViewSubClassify = (ClassifyDataView) findViewById(R.id.view_sub_classify);
    }

    @Override
    public void initData() {
        mStateStr = getIntent().getStringExtra(Constants.STATE_INTENT);
        // Each branch shows one view and hides the other. If neither matches, visibility stays as
        // laid out and nothing loads.
        if (mStateStr != null && mStateStr.equals(Constants.SUBENT_INTENT)) {
            //跳转到子分项
            mParentDataInfo = (SubentDataInfo) this.getIntent().getSerializableExtra(Constants.PROJECT_INFO);
            mViewSubSubentry.setVisibility(View.VISIBLE);
            mViewSubClassify.setVisibility(View.GONE);
            mViewSubSubentry.loadData(mParentDataInfo);
        } else if (mStateStr != null && mStateStr.equals(Constants.CLASSIFY_INTENT)) {
            //跳转到子分类
            mParentClassInfo = (ClassifyDataInfo) this.getIntent().getSerializableExtra(Constants.PROJECT_INFO);
            mViewSubClassify.setVisibility(View.VISIBLE);
            mViewSubSubentry.setVisibility(View.GONE);
            mViewSubClassify.loadData(mParentClassInfo);

        }
    }

    @Override
    public void initListener() {
        mActionBarMoreIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到增加能耗类型页面
                Intent intent = new Intent(SubSystemStructActivity.this, AddSubentClassActivity.class);
                if (mStateStr != null && mStateStr.equals(Constants.SUBENT_INTENT)) {
                    intent.putExtra(Constants.STATE_INTENT, Constants.ADD_SUBENTRY_INTENT);
                    // The subentry parent goes under `PARENT_INFO`, while the class parent below
                    // uses `CLASS_PARENT_INFO`.
                    intent.putExtra(Constants.PARENT_INFO, mParentDataInfo);
                } else if (mStateStr != null && mStateStr.equals(Constants.CLASSIFY_INTENT)) {
                    intent.putExtra(Constants.STATE_INTENT, Constants.ADD_CLASS_INTENT);
                    intent.putExtra(Constants.CLASS_PARENT_INFO, mParentClassInfo);
                }
                startActivityForResult(intent, REQUSET);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUSET) {
            // Result code 105 comes back for subentries and 106 for classes; other codes are
            // ignored.
            if (resultCode == 105) {
                //判断是添加还是修改
                if (Constants.ADD_SUBENTRY_INTENT.equals(data.getSerializableExtra(Constants.STATE_INTENT))) {
                    mViewSubSubentry.add();
                } else {
                    //更新后刷新视图
                    SubentDataInfo meterDetailsInfo = (SubentDataInfo) data.getSerializableExtra(Constants.ADD_METER_INTENT);
                    mViewSubSubentry.update(meterDetailsInfo);
                }
            } else if (resultCode == 106) {
                // Same add-or-update choice as for subentries, with `ADD_CLASS_INTENT` as the add
                // marker and `ClassifyDataInfo` as the edited type.
                if (Constants.ADD_CLASS_INTENT.equals(data.getSerializableExtra(Constants.STATE_INTENT))) {
                    mViewSubClassify.add();
                } else {
                    //更新后刷新视图
                    ClassifyDataInfo meterDetailsInfo = (ClassifyDataInfo) data.getSerializableExtra(Constants.ADD_METER_INTENT);
                    mViewSubClassify.update(meterDetailsInfo);
                }
            }

        }
    }

}
