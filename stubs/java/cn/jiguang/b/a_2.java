// Stand-in for a push core state holder (used only by PushService).
package cn.jiguang.b;

public class a_2 {
    public static int c_2;
}
