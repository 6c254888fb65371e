/*
 * Collects a contact string and feedback text, checks that neither is blank, and posts them with
 * the OS name and app version while a non-cancelable loading dialog is shown. onCreate sets up the
 * views, the back button, the submit listener and then the shared HttpInfo callback. The callback
 * dismisses the dialog that showSubmitDialog creates just before each request. A zero response
 * code closes the screen; any other code shows the server's message and keeps the input for
 * another try.
 */
package com.cyvomex.phone_runze.setting.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.actionbarsherlock.app.SherlockFragmentActivity;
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
import com.cyvomex.phone_runze.common.model.FeedBackInfo;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.setting.dialog.LoadingDialog;

/**
 * 意见反馈界面
 * 
 * 
 */
public class FeedBackActivity extends SherlockFragmentActivity{
	/**
	 * 电话，QQ输入框
	 */
	private EditText mFeedBackPhoneEt;

	/**
	 * 反馈内容输入框
	 */
	private EditText mFeedBackContentEt;

	/**
	 * 意见反馈提交按钮
	 */
	private TextView mFeedbackSubimitBtn;

	/**
	 * 提交对话框
	 */
	private LoadingDialog mFeedBackDialog;

	/**
	 * HTTP信息类
	 */
	private HttpInfo mFeedBackHttpInfo;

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
		setContentView(R.layout.activity_feed_back_layout);
		ActivityManager.getInstance().addActivity(this);
		// initListener uses the button that initView finds. initData must have run before any
		// click, because loadChangeFedBackData passes mFeedBackHttpInfo to the request.
		initView();
		initTitleBar();
		initListener();
		initData();
	}

	/**
	 * 初始化控件
	 */
	public void initView() {
		mFeedBackPhoneEt = (EditText) findViewById(R.id.feedback_phone_et);
		mFeedBackContentEt = (EditText) findViewById(R.id.feedback_content_et);
		mFeedbackSubimitBtn = (TextView) findViewById(R.id.feedback_submit_btn);
	}

	/**
	 * 初始化数据
	 */
	public void initData() {
		mFeedBackHttpInfo = new HttpInfo(new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {
					// Code 0 means the feedback was accepted, and any other code shows the
					// server's message. An unparseable body, or a missing result part, falls into
					// the catch and shows the generic network-error toast.
					CodeWrapper events = HttpUtil.dataSwitchList(
							responseInfo.result, String.class);
					if (events.getCode() == 0) {
						ToastUtil.showToast(FeedBackActivity.this, "意见提交成功！");
						FeedBackActivity.this.finish();
					} else if (events.getCode() != 0) {
						ToastUtil.showToast(FeedBackActivity.this, events
								.getResult().getMsg());
					}
				} catch (Exception e) {
					e.printStackTrace();
					ToastUtil.showToast(FeedBackActivity.this,
							getString(R.string.net_work_error));
				}
				// Runs after both branches and the catch, so the dialog closes whether the
				// response was accepted, rejected or unparseable. The screen stays open on
				// rejection, so the typed text is kept.
				mFeedBackDialog.dismiss();
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				ToastUtil.showToast(FeedBackActivity.this,
						getString(R.string.net_work_error));
				mFeedBackDialog.dismiss();
			}
		});
	}

	/**
	 * 初始化点击事件
	 */
	public void initListener() {
		mFeedbackSubimitBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (checkContent()) {
					loadChangeFedBackData();
				}
			}
		});
	}

	/**
	 * 检测输入框内容
	 * 
	 * @return True或者False，检测通过返回True,否则返回False
	 */
	private boolean checkContent() {
		// The blank checks use trimmed text, so input made only of spaces counts as empty. The
		// contact field is checked first, and only one toast is shown per click.
		if ("".equals(mFeedBackPhoneEt.getText().toString().trim())) {
			ToastUtil.showToast(FeedBackActivity.this,"请输入联系方式");
			return false;
		} else if ("".equals(mFeedBackContentEt.getText().toString()
				.trim())) {
			ToastUtil.showToast(FeedBackActivity.this,"请输入反馈内容！");
			return false;
		}
		return true;
	}

	/**
	 * 显示Dialog
	 */
	private void showSubmitDialog() {
		mFeedBackDialog = new LoadingDialog(FeedBackActivity.this,
				FeedBackActivity.this.getResources().getString(
						R.string.is_submiting_str));
		// The user cannot dismiss the dialog, which keeps a second submit from starting until the
		// callback closes it.
		mFeedBackDialog.setCancelable(false);
		mFeedBackDialog.show();
	}

	/**
	 * 执行网络数据执行修改反馈内容操作
	 */
	public void loadChangeFedBackData() {
		showSubmitDialog();
		try {
			String url = "https://api.service.example/feedBack?sessionId="+Constants.getSessionId();
			BaseRawInfo<FeedBackInfo> info = new BaseRawInfo<FeedBackInfo>();
			info.addHeader();
			FeedBackInfo data = new FeedBackInfo();
			// The untrimmed field text is sent, so leading or trailing spaces that passed
			// checkContent reach the server as typed.
			data.setContent(mFeedBackContentEt.getText().toString());
			data.setLink(mFeedBackPhoneEt.getText().toString());
			data.setOs("Android");
			// The version comes from CyvoMexUtil.getVersionName, the same value the about screen
			// displays.
			data.setVersion(CyvoMexUtil.getVersionName(FeedBackActivity.this));
			info.setRequest(data);
			RequestParams param = HttpUtil.setRequestParams(info);
			
			HttpUtil.postData(this, url,	mFeedBackHttpInfo, param);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 初始化标题栏
	 */
	public void initTitleBar() {
		TextView actionBarTitleTv = (TextView) findViewById(R.id.actionbar_title_iv);
		actionBarTitleTv.setText(getString(R.string.feedback_str));
		
		// bind fills mActionBarReturnLinear through FeedBackActivity$$ViewBinder. It relies on the
		// layout set in onCreate, and the field is used right after this call.
		ButterKnife.bind(this);
		mActionBarReturnLinear.setVisibility(View.VISIBLE);
		mActionBarReturnLinear.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				FeedBackActivity.this.finish();
			}
		});
	}
}
