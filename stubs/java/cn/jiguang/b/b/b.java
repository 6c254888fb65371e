// Stand-in for a push core helper (used only by PushService); does nothing.
package cn.jiguang.b.b;

import android.content.Context;

public class b {
    public static void a(Context context) {
    }
}
