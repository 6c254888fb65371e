package com.beltato.core.basecontent.receiver;

/**
 * 类说明：广播接收者基类
 */
public abstract class BroadcastReceiver extends android.content.BroadcastReceiver {
}
