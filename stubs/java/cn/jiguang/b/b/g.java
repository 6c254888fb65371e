// Stand-in for a push core counter (used only by PushService).
package cn.jiguang.b.b;

import java.util.concurrent.atomic.AtomicInteger;

public class g {
    public static final AtomicInteger a_3 = new AtomicInteger();
}
