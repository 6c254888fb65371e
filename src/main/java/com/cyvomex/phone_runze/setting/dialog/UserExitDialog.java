/*
 * Asks the user to confirm sign-out. Cancel only closes the dialog. OK calls
 * SettingActivity.signOut and leaves the dialog showing, so closing it is left to the sign-out
 * reply.
 */
package com.cyvomex.phone_runze.setting.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.setting.activity.SettingActivity;

/**
 * 退出登录确认: OK asks the settings screen to sign out; the sign-out reply dismisses this dialog.
 */
public class UserExitDialog extends Dialog {

    private SettingActivity mSettingActivity;
    private TextView mCancelTv;
    private TextView mOkTv;

    /**
     * The constructor takes a SettingActivity, not any Context, because OK needs its signOut
     * method.
     */
    public UserExitDialog(SettingActivity settingActivity) {
        super(settingActivity, R.style.NoTitleDialog);
        this.mSettingActivity = settingActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_exit_layout);
        mCancelTv = (TextView) findViewById(R.id.tv_exit_cancel);
        mOkTv = (TextView) findViewById(R.id.tv_exit_ok);
        mCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog without touching the session.
                dismiss();
            }
        });
        mOkTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TipUtil.userExit dismisses this dialog once the server accepted the sign-out.
                mSettingActivity.signOut();
            }
        });
    }
}
