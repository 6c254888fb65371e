/*
 * Shows a no-title confirmation dialog asking whether to delete an employee, using a
 * release-association layout. onCreate wires views, then listeners, then the empty data step; the
 * cancel button only dismisses, while the confirm button calls loadDeleteStaff on the owning
 * StaffDetailsActivity and then dismisses.
 */
package com.cyvomex.phone_runze.team.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.team.activity.StaffDetailsActivity;

public class DeleteStaffDialog extends Dialog {

    private Context context;
    private TextView mNewVersionNameTv, mLaterUpdateTv, mNowUpdateTv;

    public DeleteStaffDialog(Context context) {
        super(context, R.style.NoTitleDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_release_assoc_layout);

        // Views must be looked up before initListener attaches click handlers to them, or the
        // listeners would be set on null fields.
        initView();

        initListener();

        initData();
    }

    public void initView() {
        mNewVersionNameTv = (TextView) findViewById(R.id.new_version_name_tv);
        mLaterUpdateTv = (TextView) findViewById(R.id.later_update_tv);
        mNowUpdateTv = (TextView) findViewById(R.id.now_update_tv);

        mNewVersionNameTv.setText("确定删除该员工？");
    }

    public void initListener() {
        mLaterUpdateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The confirm action casts the constructor's context, so this dialog must be created with
        // a StaffDetailsActivity or the click throws ClassCastException.
        mNowUpdateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((StaffDetailsActivity) context).loadDeleteStaff();
                dismiss();
            }
        });
    }

    public void initData() {
    }

}
