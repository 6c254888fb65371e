// Stand-in for the push core's action dispatcher (used only by PushService); does nothing.
package cn.jiguang.b.d;

import android.content.Context;
import android.os.Bundle;

public class m {
    private static final m sInstance = new m();

    public static m a() {
        return sInstance;
    }

    public void a(Context context, String action, Bundle extras) {
    }
}
