/*
 * Shows a login form whose user name and password are checked for emptiness, saved to the
 * "config_file" shared preferences and then passed to LoginManager to start the login. onCreate
 * binds the views, then attaches listeners, then restores saved values. The two text watchers show
 * each field's clear button and switch the login button background to the selected drawable only
 * while both fields hold text. The register and quick-experience links open the same
 * CreateNewCompanyActivity and differ only in the Constants.LONGIN_INTENT extra, 0 or 1.
 */
package com.cyvomex.phone_runze.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyjh.util.SharepreferenceUtil;
import com.cyjh.util.ToastUtil;
import com.cyvomex.lib.base.BaseActionbarActivity;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.login.manager.LoginManager;

public class LoginActivity extends BaseActionbarActivity {

    /** 用户名 **/
    private EditText mLoginUserEt;
    /** 密码 **/
    private EditText mLoginPwdEt;
    /** 登录 **/
    private TextView mLoginTv;
    /** 记住密码勾选 **/
    private CheckBox mLoginRemeberCb;
    /** 用户注册 **/
    private TextView mUserRegisterTv;
    /** 快速体验 **/
    private TextView mTextFastExperience;

    /** 清除用户名按钮 **/
    private ImageView mLoginUserDel;
    /** 清除密码按钮 **/
    private ImageView mLoginPwdDel;
    /** 忘记密码 **/
    private TextView mTextForgetPwd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_layout);
        CyvoMexUtil.setStateBar4Relative(this, findViewById(R.id.tv_actionbar_fill));
        initView();
        initListener();
        initData();
        // Must run after initListener: the setText calls in restoreAccount fire the text watchers,
        // so restored text also shows the clear buttons and, when both fields are filled, the
        // selected login background.
        restoreAccount();
    }

    @Override
    public void initView() {
        mLoginUserEt = (EditText) findViewById(R.id.activity_login_user_et);
        mLoginPwdEt = (EditText) findViewById(R.id.activity_login_pwd_et);
        mLoginTv = (TextView) findViewById(R.id.activity_login_click_tv);
        mLoginRemeberCb = (CheckBox) findViewById(R.id.login_remeber_pwd_cb);
        mUserRegisterTv = (TextView) findViewById(R.id.user_register_tv);
        mTextFastExperience = (TextView) findViewById(R.id.fast_experience_tv);

        mLoginUserDel = (ImageView) findViewById(R.id.activity_login_user_del);
        mLoginPwdDel = (ImageView) findViewById(R.id.activity_login_pwd_del);
        mTextForgetPwd = (TextView) findViewById(R.id.text_forget_pwd);
    }

    @Override
    public void initListener() {
        mLoginTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both values are trimmed, so whitespace-only input such as "   " becomes "" and
                // counts as empty.
                String name = mLoginUserEt.getText().toString().trim();
                String pwd = mLoginPwdEt.getText().toString().trim();

                if (!"".equals(name) && !"".equals(pwd)) {
                    // rememberAccount reads and checks the fields again itself before saving and
                    // starting the login.
                    rememberAccount();
                } else {
                    ToastUtil.showToast(LoginActivity.this, getResources().getString(R.string.input_no_null));
                }
            }
        });

        mUserRegisterTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LoginActivity.this, CreateNewCompanyActivity.class);
                // 0 marks the user-registration entry; the quick-experience link below sends 1 to
                // the same activity.
                intent.putExtra(Constants.LONGIN_INTENT, 0);
                startActivity(intent);
            }
        });

        mTextFastExperience.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LoginActivity.this, CreateNewCompanyActivity.class);
                intent.putExtra(Constants.LONGIN_INTENT, 1);
                startActivity(intent);
            }
        });

        mLoginUserEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This test uses the untrimmed text, so a single space still shows the clear
                // button, while the other field's check below is trimmed.
                if (editable.toString().equals("")) {
                    mLoginUserDel.setVisibility(View.GONE);
                    // Either field becoming empty resets the button to the normal background.
                    mLoginTv.setBackgroundResource(R.drawable.round_login_bg_normal);
                } else {
                    mLoginUserDel.setVisibility(View.VISIBLE);
                    // With user "a" and password "  " the trimmed password is "", so the
                    // background is left as it was rather than set to selected.
                    if (!"".equals(mLoginPwdEt.getText().toString().trim())) {
                        mLoginTv.setBackgroundResource(R.drawable.round_login_bg_selected);
                    }
                }
            }
        });

        mLoginUserDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires the watcher above, which hides this button and resets
                // the login background.
                mLoginUserEt.setText("");
            }
        });

        mLoginPwdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Mirrors the user-name watcher, with the roles of the two fields swapped.
                if (editable.toString().equals("")) {
                    mLoginPwdDel.setVisibility(View.GONE);
                    mLoginTv.setBackgroundResource(R.drawable.round_login_bg_normal);
                } else {
                    mLoginPwdDel.setVisibility(View.VISIBLE);
                    if (!"".equals(mLoginUserEt.getText().toString().trim())) {
                        mLoginTv.setBackgroundResource(R.drawable.round_login_bg_selected);
                    }
                }
            }
        });

        mLoginPwdDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLoginPwdEt.setText("");
            }
        });

        mTextForgetPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoginActivity.this, ForgetPwdActivity.class));
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * 恢复已保存的用户名密码
     */
    private void restoreAccount() {
        // The user name is always restored; it falls back to "" when nothing has been saved yet.
        mLoginUserEt.setText(SharepreferenceUtil.getSharePreString(this, "config_file", "user_name", ""));

        boolean isRemember = SharepreferenceUtil.getSharePreBoolean(this, "config_file", "remeber_is_select", false);
        // The password is written on every login attempt but only put back into the field when the
        // saved checkbox flag is true.
        if (isRemember) {
            // 设置记住密码CheckBox为选中状态
            mLoginRemeberCb.setChecked(true);
            mLoginPwdEt.setText(SharepreferenceUtil.getSharePreString(this, "config_file", "user_password", ""));
        }
    }

    private void rememberAccount() {
        String name = mLoginUserEt.getText().toString().trim();
        String pwd = mLoginPwdEt.getText().toString().trim();
        if (!"".equals(name) && !"".equals(pwd)) {
            // 记住密码
            SharepreferenceUtil.putSharePreBoolean(this, "config_file", "remeber_is_select", mLoginRemeberCb.isChecked());
            SharepreferenceUtil.putSharePreStr(this, "config_file", "user_password", pwd);
            SharepreferenceUtil.putSharePreStr(this, "config_file", "user_name", name);
            LoginManager.getInstance().loginStart(LoginActivity.this, name, pwd);
        } else {
            // Shows the same empty-input toast as the click handler.
            ToastUtil.showToast(LoginActivity.this, getResources().getString(R.string.input_no_null));
        }
    }

    /**
     * Labels the action bar with a cancel text and a login title; tapping cancel finishes this
     * activity.
     */
    @Override
    public void initActionBar() {
        TextView mBackTv = (TextView) findViewById(R.id.actionbar_left_title_text);
        TextView mTitleName = (TextView) findViewById(R.id.actionbar_title_iv);

        mBackTv.setText("取消");
        mTitleName.setText("登录");

        mBackTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginActivity.this.finish();
            }
        });
    }
}
