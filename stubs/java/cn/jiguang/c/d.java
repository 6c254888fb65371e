// Stand-in for the push core's logger (used only by PushService); logs nothing.
package cn.jiguang.c;

public class d {
    public static void a(String tag, String msg) {
    }

    public static void c(String tag, String msg) {
    }

    public static void d(String tag, String msg) {
    }

    public static void e(String tag, String msg) {
    }

    public static void g(String tag, String msg) {
    }

    public static void h(String tag, String msg) {
    }

    public static void i(String tag, String msg) {
    }
}
