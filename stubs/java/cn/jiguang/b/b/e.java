// Stand-in for the push core's connection manager (used only by PushService); does nothing.
package cn.jiguang.b.b;

import android.content.Context;

public class e {
    private static final e sInstance = new e();

    public static e a() {
        return sInstance;
    }

    public void a(Context context) {
    }

    public void c() {
    }
}
