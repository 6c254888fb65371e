// Stand-in for a push core logger (used only by PushService); logs nothing.
package cn.jiguang.e;

public class k {
    public k() {
    }

    public void a(String tag, String msg) {
    }
}
