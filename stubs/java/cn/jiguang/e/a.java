// Stand-in for a push core helper (used only by PushService); does nothing.
package cn.jiguang.e;

import android.content.Context;

public class a {
    public static void p(Context context) {
    }
}
