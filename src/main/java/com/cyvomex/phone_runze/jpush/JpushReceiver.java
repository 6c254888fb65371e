/*
 * Handles JPush broadcasts by branching on the intent action. For each incoming intent,
 * printBundle first builds log text from the extras. It also copies _id, messageType and edlId out
 * of the JSON extra field into instance fields. Custom messages are passed on to the main screen
 * while it is in the foreground. An opened notification starts a screen chosen by messageType,
 * using the fields printBundle has just set. All other actions are only logged.
 */
package com.cyvomex.phone_runze.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.utils.TipUtil;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.index.activity.CyvoMexMainActivity;
import com.cyvomex.phone_runze.message.activity.FaultAlarmActivity;
import com.cyvomex.phone_runze.message.activity.LogDetailsActivity;
import com.cyvomex.phone_runze.message.activity.MsgHitchDetailActivity;
import com.cyvomex.phone_runze.server.projectlist.activity.ProjectManageActivity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class JpushReceiver extends BroadcastReceiver {
	private static final String TAG = "JPush";
	/**
	 * Set by printBundle from the push's extra JSON. These start as "", so an opened notification
	 * with no messageType key falls through every branch without starting any screen.
	 */
	private String _id = "";
	private String edlId = "";;
	private String messageType = "";

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		// This call must come before the action checks. Besides building the log text, it fills
		// _id, messageType and edlId, which the notification-opened branch reads.
		String extrasText = printBundle(bundle);
		Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction()
				+ ", extras: " + extrasText);
		Log.d(TAG, "Registration Id : "
				+ bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID));

		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			// 接收注册的ID
			Log.d(TAG,
					"[MyReceiver] 接收Registration Id : "
							+ bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID));
		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent
				.getAction())) {
			Log.d(TAG,
					"[MyReceiver] 接收到推送下来的自定义消息: "
							+ bundle.getString(JPushInterface.EXTRA_MESSAGE));
			processCustomMessage(context, bundle);
		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent
				.getAction())) {
			Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
			Log.d(TAG,
					"[MyReceiver] 接收到推送下来的通知的ID: "
							+ bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID));

		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent
				.getAction())) {
			Log.d(TAG, "[MyReceiver] 用户点击打开了通知");

			// messageType picks the target: "3" opens fault alarms, "4" and "5" open a web list
			// page, "1" opens log details, "6" or "7" opens fault detail, "2" does nothing, and
			// any other non-empty value opens the energy log screen.
			if ("3".equals(messageType)) {
				Intent intent1 = new Intent(context,
						FaultAlarmActivity.class);
				// A receiver's Context is not an Activity, so NEW_TASK is required to start one.
				// CLEAR_TOP removes activities above an existing instance of the target in that
				// task.
				intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(intent1);
			} else if ("4".equals(messageType)) {//告警
				Intent intent1 = new Intent(context,
						ProjectManageActivity.class);
				intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent1.putExtra(Constants.WEB_URL_INTENT,
						"http://web.vendor.example/admin/m/site/alarm/list");
				context.startActivity(intent1);
			} else if ("2".equals(messageType)) {//公告，不做跳转
			} else if ("1".equals(messageType)) {//项目日志
				Intent intent1 = new Intent(context,
						LogDetailsActivity.class);
				intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent1.putExtra(Constants.ID_INTENT, _id);
				context.startActivity(intent1);
			}else if ("5".equals(messageType)) {//巡检
				Intent intent1 = new Intent(context,
						ProjectManageActivity.class);
				intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent1.putExtra(Constants.WEB_URL_INTENT,
						"http://web.vendor.example/admin/m/site/inspection/list");
				context.startActivity(intent1);
			} else if ("6".equals(messageType) || "7".equals(messageType)) {//边缘设备故障、网关故障
				Intent intent1 = new Intent(context,
						MsgHitchDetailActivity.class);
				intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// Cases "6" and "7" differ only in the messageType passed as the flag extra; edlId
				// travels as the code extra.
				intent1.putExtra(Constants.ID_INTENT, _id);
				intent1.putExtra(Constants.CODE_INTENT, edlId);
				intent1.putExtra(Constants.FLAG_INTENT, messageType);
				context.startActivity(intent1);
			} else if (!CyvoMexUtil.isEmpty(messageType)) {//能耗日志
				// Reached for any non-empty messageType not matched above. It must be a decimal
				// integer, e.g. "8" becomes 8, because Integer.valueOf throws
				// NumberFormatException otherwise.
				TipUtil.toEnergyLogActivity1(context, Integer.valueOf(messageType), "站内消息");
			}

		} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent
				.getAction())) {
			Log.d(TAG,
					"[MyReceiver] 用户收到到RICH PUSH CALLBACK: "
							+ bundle.getString(JPushInterface.EXTRA_EXTRA));

		} else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent
				.getAction())) {
			// Defaults to false when the extra is absent.
			boolean connected = intent.getBooleanExtra(
					JPushInterface.EXTRA_CONNECTION_CHANGE, false);
			Log.w(TAG, "[MyReceiver]" + intent.getAction()
					+ " connected state change to " + connected);
		} else {
			Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
		}
	}

	// 打印所有的 intent extra 数据，并从附加字段中取出 _id、messageType、edlId
	private String printBundle(Bundle bundle) {
		// Each extra is read with the getter matching its type. The notification id is an int and
		// the connection flag is a boolean; every other key is read as a string.
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
				sb.append("\nkey:" + key + ", value:"
						+ bundle.getInt(key));
			} else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
				sb.append("\nkey:" + key + ", value:"
						+ bundle.getBoolean(key));
			} else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
				// An empty extra string is skipped before any JSON parsing and adds nothing to the
				// log text.
				if (bundle.getString(JPushInterface.EXTRA_EXTRA).isEmpty()) {
					Log.i(TAG, "This message has no Extra data");
					continue;
				}
				JSONObject json = null;
				try {
					json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));

					Iterator<String> it =  json.keys();

					// Only the three known keys are copied into fields. Every key, known or not,
					// is appended to the log text as "[key - value]".
					while (it.hasNext()) {
						String myKey = it.next().toString();
						if(myKey.equals("_id")){
							_id = json.optString(myKey);
						} else if(myKey.equals("messageType")){
							messageType = json.optString(myKey);
						} else if (myKey.equals("edlId")){
							edlId = json.optString(myKey);
						}
						sb.append("\nkey:" + key + ", value: [" +
								myKey + " - " + json.optString(myKey) + "]");
					}
				} catch (JSONException e) {
					// Only the JSONObject constructor can throw here, so a malformed extra updates
					// no field and adds nothing to the log text.
					Log.e(TAG, "Get message extra JSON error!");
				}

			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}

	// 主界面在前台时，将自定义消息广播给主界面
	private void processCustomMessage(Context context, Bundle bundle) {
		// isForeground is a static flag on the main activity; when it is false the custom message
		// is dropped.
		if (CyvoMexMainActivity.isForeground) {
			String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
			String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
			// The broadcast always carries "message". "extras" is added only when the extra string
			// parses to a JSON object with at least one key, so "{}" or malformed text is left out
			// while the broadcast is still sent.
			Intent msgIntent = new Intent("com.cyvomex.phone.MESSAGE_RECEIVED_ACTION");
			msgIntent.putExtra("message", message);
			if (!CyvoMexUtil.isEmpty(extras)) {
				try {
					JSONObject extraJson = new JSONObject(extras);
					if (extraJson.length() > 0) {
						msgIntent.putExtra("extras", extras);
					}
				} catch (JSONException e) {

				}

			}
			context.sendBroadcast(msgIntent);
		}
	}
}
