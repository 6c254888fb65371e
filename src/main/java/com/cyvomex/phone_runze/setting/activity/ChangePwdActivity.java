/*
 * Lets the user change the login password. Three input fields are checked locally, then the old
 * and new passwords are hashed and posted to the server while a loading dialog blocks the screen.
 * onCreate wires the views, the back button, the submit listener and the shared HttpInfo callback,
 * in that order. On a success code the callback saves the hash of the new password, which becomes
 * the value the next local check compares against.
 */
package com.cyvomex.phone_runze.setting.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.cyjh.util.MD5Util;
import com.cyjh.util.SharepreferenceUtil;
import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.manage.ActivityManager;
import com.cyvomex.phone_runze.common.model.BaseRawInfo;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.model.UpdatePwdInfo;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.setting.dialog.LoadingDialog;

/**
 * 修改密码界面
 * 
 * 
 */
public class ChangePwdActivity extends SherlockFragmentActivity{

	/**
	 * 修改密码确认按钮
	 */
	private TextView mChangePasswordBtn;

	/**
	 * 旧密码输入框
	 */
	private EditText mOldPwdEt;

	/**
	 * 新密码输入框
	 */
	private EditText mNewPwdEt;

	/**
	 * 确认密码输入框
	 */
	private EditText mConfirmPwdEt;

	/**
	 * 加载对话框
	 */
	private LoadingDialog mChangePwdDialog;

	/**
	 * HTTP信息类
	 */
	private HttpInfo mChangePwdHttpInfo;

	/*
	 * 后退按钮
	 */
	LinearLayout mActionBarReturnLinear;

	/**
	 * 初始化布局
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_pwd_layout);
		ActivityManager.getInstance().addActivity(this);
		// initView must run before initListener because the listener is attached to the button
		// that initView looks up. initData only has to run before the first click, since each
		// request passes the HttpInfo it creates.
		initView();
		initTitleBar();
		initListener();
		initData();
	}

	/**
	 * 初始化控件
	 */
	public void initView() {
		mOldPwdEt = (EditText) findViewById(R.id.old_pwd_et);
		mNewPwdEt = (EditText) findViewById(R.id.new_pwd_et);
		mConfirmPwdEt = (EditText) findViewById(R.id.confirm_pwd_et);
		mChangePasswordBtn = (TextView) findViewById(R.id.change_password_btn);
	}

	/**
	 * 初始化数据
	 */
	public void initData() {
		// One HttpInfo is created per activity and reused for every submit, so each response
		// reaches this callback, which dismisses the dialog opened for that submit.
		mChangePwdHttpInfo = new HttpInfo(new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {
					// The body is parsed into a CodeWrapper: code 0 means success, and any other
					// code shows the server's message. A parse failure, or a null data or result
					// part, throws into the catch and shows the generic network error.
					CodeWrapper events = HttpUtil.dataSwitchList(
							responseInfo.result, String.class);
					Log.i("FFF", "" + events.getData().toString());
					if (events.getCode() == 0) {
						ToastUtil.showToast(ChangePwdActivity.this, "密码修改成功！");
						// Saves the plain MD5 of the confirmed password, which equals the new one
						// after checksPassword, under config_file/user_login_pwd. That is the
						// value checksPassword compares the old password against on the next
						// change.
						SharepreferenceUtil.putSharePreStr(ChangePwdActivity.this, "config_file", "user_login_pwd", MD5Util.MD5(mConfirmPwdEt.getText().toString().trim()));
						ChangePwdActivity.this.finish();
					} else if (events.getCode() != 0){	
						ToastUtil.showToast(ChangePwdActivity.this, events.getResult().getMsg());
					}
				} catch (Exception e) {
					e.printStackTrace();
					ToastUtil.showToast(ChangePwdActivity.this, getString(R.string.net_work_error));
				}
				// Runs after the success branch, the error branch and the catch, so the
				// non-cancelable dialog is closed after any parsed or unparsed response.
				mChangePwdDialog.dismiss();
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				ToastUtil.showToast(ChangePwdActivity.this, getString(R.string.net_work_error));
				mChangePwdDialog.dismiss();
			}
		});
	}

	/**
	 * 初始化点击事件
	 */
	public void initListener() {
		mChangePasswordBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (checksPassword()) {
					loadChangePwdData();
				}
			}
		});
	}

	/**
	 * 检测输入框内容
	 * 
	 * @return 返回true代表检测通过，返回false代表检测未通过
	 */
	private boolean checksPassword() {
		String shareStr = SharepreferenceUtil.getSharePreString(this,
				"config_file", "user_login_pwd", "");
		String oldPassword = mOldPwdEt.getText().toString().trim();
		// Each field must be 5 to 17 characters after trimming. The checks run old length, new
		// length, confirm length, equality, then the old-password hash, and the first failure
		// shows its own toast and returns false. For example, an old password "abcd" (4
		// characters) stops at the old-length message even if the other fields are also wrong.
		if (oldPassword.length() >= 5 && oldPassword.length() <= 17) {
			String newPassword = mNewPwdEt.getText().toString().trim();
			if (newPassword.length() >= 5 && newPassword.length() <= 17) {
				String confirmPassword = mConfirmPwdEt.getText().toString()
						.trim();
				if (confirmPassword.length() >= 5
						&& confirmPassword.length() <= 17) {
					if (!confirmPassword.equals(newPassword)) {
						ToastUtil.showToast(ChangePwdActivity.this, "两次输入的密码不一致");
						return false;
					}
					// The old password is checked locally against the unprefixed MD5 saved on this
					// device, before any request is sent.
					if(shareStr.equals(MD5Util.MD5(oldPassword))) {
						return true;
					} else {
						ToastUtil.showToast(ChangePwdActivity.this,
								getString(R.string.old_password_error_str));
						return false;
					}
				} else {
					ToastUtil.showToast(ChangePwdActivity.this,
							getString(R.string.confirm_password_length_str));
					return false;
				}
			} else {
				ToastUtil.showToast(ChangePwdActivity.this,
						getString(R.string.new_password_length_str));
				return false;
			}
		} else {
			ToastUtil.showToast(ChangePwdActivity.this,
					getString(R.string.old_password_length_str));
			return false;
		}
	}

	/**
	 * 显示Dialog
	 */
	private void showSubmitDialog() {
		mChangePwdDialog = new LoadingDialog(ChangePwdActivity.this,
				ChangePwdActivity.this.getResources().getString(
						R.string.is_submiting_str));
		// Because the dialog is not cancelable, the back key cannot close it and allow a second
		// submit while a request is running; only the HTTP callback closes it.
		mChangePwdDialog.setCancelable(false);
		mChangePwdDialog.show();
	}

	/**
	 * 执行网络数据修改密码操作
	 */
	public void loadChangePwdData() {
		// The dialog is created before the request is built, so the mChangePwdDialog field the
		// callback dismisses already refers to this submit's dialog.
		showSubmitDialog();
		try {
			BaseRawInfo<UpdatePwdInfo> info = new BaseRawInfo<UpdatePwdInfo>();
			info.addHeader();
			
			// Both passwords are sent as the MD5 of a fixed prefix plus the trimmed text. That
			// differs from the unprefixed hash kept locally, so the two hashes cannot be swapped
			// for one another.
			UpdatePwdInfo data = new UpdatePwdInfo();
			/**
			 * 旧密码加密操作
			 */
			data.setOldPwd(MD5Util.MD5("shareted-" + mOldPwdEt.getText().toString().trim()));
			/**
			 * 新密码加密操作
			 */
			data.setNewPwd(MD5Util.MD5("shareted-" + mNewPwdEt.getText().toString().trim()));
			
			info.setRequest(data);
			
			RequestParams params = HttpUtil.setRequestParams(info);
			// The current session id from Constants is appended as a query parameter, which ties
			// the request to the logged-in session.
			HttpUtil.postData(this, "https://api.service.example/modifyPwd?sessionId="
					+ Constants.getSessionId(), mChangePwdHttpInfo, params);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 初始化标题栏
	 */
	public void initTitleBar() {
		TextView actionBarTitleTv = (TextView) findViewById(R.id.actionbar_title_iv);
		actionBarTitleTv.setText(getString(R.string.change_pwd_str));

		// bind fills mActionBarReturnLinear through ChangePwdActivity$$ViewBinder. It needs the
		// layout set in onCreate, and the field is used right after this call.
		ButterKnife.bind(this);
		mActionBarReturnLinear.setVisibility(View.VISIBLE);
		mActionBarReturnLinear.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				ChangePwdActivity.this.finish();
			}
		});
	}
}
