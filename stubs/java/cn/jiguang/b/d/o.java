// Stand-in for the push core's binder (used only by PushService).
package cn.jiguang.b.d;

import android.content.Context;

public class o extends cn.jiguang.android.b {
    public o(Context context) {
    }
}
