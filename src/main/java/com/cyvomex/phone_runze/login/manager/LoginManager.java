/*
 * Drives one login attempt and what follows it. loginStart keeps the calling activity and the
 * password, shows a loading dialog for LoginActivity callers, and userlogin posts a signed request
 * whose answer reaches the callback built by init(), so init() has to have run before the first
 * login. A zero result code stores the returned user, saves login state and session in
 * preferences, opens the main screen, then registers a JPush alias and tag set, retrying through a
 * handler on timeouts. Any other outcome goes through loginFail, which clears the dialog, shows a
 * message and may reopen the login screen.
 */
package com.cyvomex.phone_runze.login.manager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.cyjh.util.MD5Util;
import com.cyjh.util.SharepreferenceUtil;
import com.cyjh.util.ToastUtil;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.beltato.core.utils.debug.Log;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.model.BaseRawInfo;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.model.RequestInfo;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.index.activity.CyvoMexMainActivity;
import com.cyvomex.phone_runze.login.activity.LoginActivity;
import com.cyvomex.phone_runze.login.model.NewUserInfo;
import com.cyvomex.phone_runze.login.model.UserInfo;
import com.cyvomex.phone_runze.setting.dialog.LoadingDialog;

import java.util.HashSet;
import java.util.Set;

/**
 * 登录管理
 */

public class LoginManager {
	/**
	 * 单例
	 */

	private static LoginManager mLoginManager;

	// 容错请求信息
	private HttpInfo mHttpInfo;
	// 登录对话框
	private Dialog mLoginDialog;

	// 延迟重新设置别名的消息
	private static final int MSG_SET_ALIAS = 1001;

	/**
	 * Activity from the latest loginStart call; the response handlers, preference writes,
	 * navigation and JPush calls all use it, so a later login replaces it for everything.
	 */
	private Activity mActivity;
	/**
	 * Tags built after a successful login; the delayed JPush retry sends this same set again.
	 */
	private Set<String> mSets;

	// 登录成功后的用户信息
	NewUserInfo mLoginInfo;

	/**
	 * Plain password kept from loginStart so loginSuccess can store its MD5 once the server
	 * accepts the login.
	 */
	private String pwd;

	/**
	 * 获取实例方法
	 */
	public static LoginManager getInstance() {
		// Created on the first call and reused afterwards, so every field below is shared by all
		// callers.
		if (mLoginManager == null) {
			mLoginManager = new LoginManager();
		}
		return mLoginManager;
	}

	private LoginManager() {
	}

	/**
	 * 初始化
	 */
	public void init() {
		initHttpInfo();
	}

	public void destory() {
	}
	
	public NewUserInfo getmInfo(){
		return mLoginInfo;
	}

	/**
	 * 初始化http容错通讯类
	 */
	private void initHttpInfo() {
		mHttpInfo = new HttpInfo(new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> resposeInfo) {
				CodeWrapper codeWrapper;
				try {
					// The raw response is parsed into a result code plus a NewUserInfo payload;
					// any exception from parsing or from the steps after it lands in the catch
					// below and shows the network error text.
					codeWrapper = HttpUtil.dataSwitch(resposeInfo.result, NewUserInfo.class);
					if (codeWrapper.getCode() == 0) {// 请求成功
						// 需要跳转页面的
						mLoginInfo = (NewUserInfo) codeWrapper.getData();
						loginSuccess(mLoginInfo.getSessionId());

						// Tags look like org_id=5, id=12, is_test=1, plus one company_id entry per
						// company id; the HashSet keeps a repeated company id only once.
						mSets = new HashSet<>();
						mSets.add("org_id="+mLoginInfo.getOrg_id());
						mSets.add("id="+mLoginInfo.getId());
						mSets.add("is_test="+1);
						for(int i=0;i<mLoginInfo.getCompany_ids().size();i++){
							mSets.add("company_id="+mLoginInfo.getCompany_ids().get(i));
						}

						// Resetting the counter gives each successful login its own three delayed
						// JPush retries.
						count = 0;
						JPushInterface.setAliasAndTags(mActivity,"runzeApp",mSets,mTagsCallback);


					} else if (codeWrapper.getCode() != 0) {
						// Non-zero codes show the server's message; loginFail swaps an empty one
						// for a default text.
						loginFail(codeWrapper.getResult().getMsg());
					}
				} catch (Exception e) {
					loginFail(mActivity.getString(R.string.net_work_error_info));
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				loginFail(mActivity.getString(R.string.net_work_error_info));
			}
		});
	}

	/**
	 * 点击登录成功,数据存储并跳转页面
	 */
	public void loginSuccess(String sessionId) {
		//是否登录
		SharepreferenceUtil.putSharePreBoolean(mActivity, "config_file", "user_is_login", true);
		// 保存密码的MD5
		SharepreferenceUtil.putSharePreStr(mActivity, "config_file", "user_login_pwd", MD5Util.MD5(pwd));
		// 缓存sessionID
		SharepreferenceUtil.putSharePreStr(mActivity, "config_file", "session_id",sessionId);
		// Preferences are written before the main screen starts, and the current activity is
		// finished so the back button does not return to it.
		Intent intent = new Intent(mActivity, CyvoMexMainActivity.class);
		mActivity.startActivity(intent);
		mActivity.finish();
		dismissLoginDialog();
		SharepreferenceUtil.putSharePreBoolean(mActivity,"config_file","user_has_login",true);
	}


	/**
	 * 显示登陆中对话框
	 */
	public void showLoginDialog(Context context) {
		// 显示对话框
		mLoginDialog = new LoadingDialog(context, context.getResources().getString(R.string.user_login_ing));
		// Not cancelable, so the dialog stays until a response path calls dismissLoginDialog.
		mLoginDialog.setCancelable(false);
		mLoginDialog.show();
	}

	/**
	 * 隐藏登陆中对话框
	 */
	private void dismissLoginDialog() {
		// The dialog is only created by showLoginDialog, so it can still be null here.
		if (mLoginDialog != null) {
			mLoginDialog.dismiss();
		}
	}

	/**
	 * 开始登录，显示对话框
	 */
	public void loginStart(Context context, String account, String pwd) {
		// The context must be an Activity; any other context throws ClassCastException at this
		// cast.
		mActivity = (Activity)context;
		this.pwd = pwd;
		// Only LoginActivity callers get the loading dialog; other callers log in without one.
		if(mActivity instanceof LoginActivity){
			showLoginDialog(context);
		}
		
		userlogin(context, account, pwd);
	}

	//登陆
	public void userlogin(Context context,String userName,String pwd){
		try {
			BaseRawInfo<RequestInfo> addSign = new BaseRawInfo<RequestInfo>();
			// addSign添加headers
			addSign.addHeader();
			RequestInfo requestInfo = new RequestInfo();
			requestInfo.setName(userName);
			// The server receives the MD5 of the password with a fixed prefix, which differs from
			// the unprefixed MD5 that loginSuccess stores.
			requestInfo.setPwd(MD5Util.MD5("shareted-" + pwd));
			addSign.setRequest(requestInfo);
			// addSign转换为json并post
			RequestParams params = HttpUtil.setRequestParams(addSign);
			// The post is asynchronous; its result arrives in the mHttpInfo callbacks set up by
			// init().
			HttpUtil.postData(context, "https://api.vendor.example/login", mHttpInfo,params);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 登录失败界面回复到初始状态
	 */
	public void loginFail(String msg) {
		// 没有错误信息时使用默认提示
		if ("".equals(msg)) {
			// Only an empty string is replaced; a null message goes to the toast as it is.
			msg = "账号或者密码出错";
		}
		dismissLoginDialog();
		ToastUtil.showToast(mActivity, msg);
		// When the attempt was not started from LoginActivity, the login screen is opened so the
		// user can sign in by hand.
		if(!(mActivity instanceof LoginActivity)){

			Intent intent = new Intent(mActivity, LoginActivity.class);
			mActivity.startActivity(intent);// 启动LoginActivity
		}

	}

	public void registerSuccess(Context context, UserInfo userInfo, String account) {
	}


	/**
	 * Counts JPush timeout retries; reset to 0 on each successful login.
	 */
	private int count = 0;

	/**
	 * JPush设置别名和标签的回调，超时时延迟重试
	 */
	private final TagAliasCallback mTagsCallback = new TagAliasCallback() {

		@Override
		public void gotResult(int code, String alias, Set<String> tags) {
			switch (code) {
				case 0:
					Log.i("GifHeaderParser","极光登录成功");
					break;
				// Code 6002 is handled as a timeout and retried after 60 * 1000 = 60000 ms while
				// count is below 3, so one login makes at most four JPush attempts; other non-zero
				// codes are ignored.
				case 6002:
					Log.i("GifHeaderParser", "Failed to set alias and tags due to timeout. Try again after 60s.");
					if (count < 3) {
						mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 60 * 1000);
						count++;
					}
					break;

				default:
					break;
			}
		}

	};

	/**
	 * 重新设置别名的handler
	 */
	private final Handler mHandler = new Handler() {
		// With no Looper argument this handler binds to the Looper of the thread that first
		// creates LoginManager, and the delayed retries run there.
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case MSG_SET_ALIAS:
					Log.d("GifHeaderParser", "Set alias in handler.");
					// The alias placed in the message is not read; the fixed alias and the current
					// mSets are sent again.
					JPushInterface.setAliasAndTags(mActivity,"runzeApp", mSets, mTagsCallback);
					break;

				default:
					Log.i("GifHeaderParser", "Unhandled msg - " + msg.what);
			}
		}

	};

}
