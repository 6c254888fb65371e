// Stand-in for the push core's service binder type (used only by PushService).
package cn.jiguang.android;

import android.os.Binder;

public class b extends Binder {
}
