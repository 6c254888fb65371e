// Stand-in for the push core's JCoreInterface (used only by PushService); no core here.
package cn.jiguang.api;

import android.content.Context;

public class JCoreInterface {
    public static boolean init(Context context, boolean b) {
        return false;
    }
}
