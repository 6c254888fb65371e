/*
 * Runs an Android service that is both bound and started, and each lifecycle callback does its
 * work only if JCoreInterface.init succeeds. onCreate makes its setup calls and builds the binder
 * only after that check passes, so onBind returns null when it failed. onStartCommand repeats the
 * check and passes each intent's action and extras to m.a().a. onDestroy calls c() on the same
 * cn.jiguang.b.b.e.a() singleton that onCreate passed this service to. Every log message comes
 * from the static strings table, which the class initializer fills before any callback runs.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import cn.jiguang.api.JCoreInterface;
import cn.jiguang.b.a_2;
import cn.jiguang.b.b.g;
import cn.jiguang.b.d.m;
import cn.jiguang.b.d.o;
import cn.jiguang.e.k;
import cn.jiguang.e.l;

public class PushService extends Service {
    /**
     * Stays null until onCreate passes the init check; onBind returns it as is, null included.
     */
    private cn.jiguang.android.b binder = null;

    /**
     * Id of the thread that ran onCreate, recorded only after the init check succeeds.
     */
    private long ownerThreadId;

    public PushService() {
    }


    @Override
    public IBinder onBind(Intent intent) {
        cn.jiguang.c.d.c(strings[5], strings[6]);
        cn.jiguang.b.b.b.a(this);
        return binder;
    }

    @Override
    public void onCreate() {
        cn.jiguang.c.d.e(strings[5], strings[4]);
        cn.jiguang.c.d.a(strings[5], (strings[3] + Thread.currentThread().getId()));
        k log = new k();
        boolean isCoreValid = JCoreInterface.init(this, false);
        // On failure the method returns before the binder is built, before any setup call and
        // before super.onCreate() runs.
        if (!isCoreValid) {
            cn.jiguang.c.d.h(strings[5], strings[1]);
            return;
        }
        cn.jiguang.b.b.b.a(this);
        ownerThreadId = Thread.currentThread().getId();
        binder = new o(this);
        cn.jiguang.e.a.p(getApplicationContext());
        cn.jiguang.b.b.e.a().a((Context) this);
        cn.jiguang.b.b.e.a().a(this);
        try {
            l.a(getApplicationContext(), 0L);
        } catch (OutOfMemoryError e) {
            cn.jiguang.c.d.g(strings[5], strings[0]);
        }
        log.a(strings[5], strings[2]);
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cn.jiguang.c.d.c(strings[5], (strings[8] + android.os.Process.myPid()));
        cn.jiguang.b.b.e manager = cn.jiguang.b.b.e.a();
        getApplicationContext();
        manager.c();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = null;
        Bundle extra = null;
        cn.jiguang.c.d.d(strings[5], (strings[11] + intent + strings[14] + a_2.c_2 + strings[10] + g.a_3.get()));
        k log = new k();
        cn.jiguang.b.b.b.a(this);
        // Checked again because a failed check in onCreate leaves the service alive without a
        // binder; even on failure START_STICKY is returned, so the system may recreate the service
        // later.
        boolean isCoreValid = JCoreInterface.init(this, false);
        if (!isCoreValid) {
            cn.jiguang.c.d.h(strings[5], strings[9]);
            return Service.START_STICKY;
        }
        // The system can pass a null intent when it restarts a START_STICKY service, and action
        // and extras then stay null.
        if (intent != null) {
            action = intent.getAction();
            extra = intent.getExtras();
        }
        if (extra != null) {
            cn.jiguang.c.d.a(strings[5], (strings[12] + extra.toString()));
        }
        // Both are required: an intent with an action but no extras, or with extras but no action,
        // is logged but never dispatched.
        if (action != null && extra != null) {
            m.a().a(this, action, extra);
        }
        log.a(strings[5], strings[13]);
        return START_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        cn.jiguang.c.d.i(strings[5], strings[7]);
        return super.onUnbind(intent);
    }

    private static final String[] strings;

    // Decodes the obfuscated string table with a repeating five-value XOR key.
    static {
        // Fifteen slots, indices 0 to 14, which covers the highest index read by the callbacks
        // above.
        String[] decoded = new String[15];
        String encoded = "";
        // stage starts at -1, so the default case fills slot 0 first. After that, stage k fills
        // slot k+1, and stage 13 fills slot 14 and leaves the loop.
        int stage = -1;
        int slot = 0;
        outer: while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos = 0;
            int needsDecode;
            // needsDecode starts set only for strings of at most one character. Longer ones reach
            // the bounds check below first, and it sets the flag while positions remain.
            if (length <= 1) {
                needsDecode = 1;
            } else {
                needsDecode = 0;
            }
            while (true) {
                if (needsDecode != 0) {
                    int cursor = pos;
                    while (true) {
                        char ch = chars[pos];
                        int keyIndex = cursor % 5;
                        // The key is chosen by position mod 5: positions 0 to 4 use 90, 64, 72, 60
                        // and 92. For example, position 7 gives 7 % 5 = 2 and is XORed with 72.
                        chars[pos] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 92 : 60 : 72 : 64 : 90));
                        cursor++;
                        // For a non-empty array this breaks after one character, so each pass
                        // changes exactly one position and cursor moves pos on by one.
                        if (length != 0) {
                            break;
                        }
                        pos = length;
                    }
                    pos = cursor;
                    needsDecode = 0;
                    continue;
                }
                // Once every position has been processed, the result is stored in the current
                // slot, and the switch picks the next stage and slot.
                if (length <= pos) {
                    // intern() makes equal entries share one String instance.
                    String value = new String(chars).intern();
                    switch (stage) {
                        case 0:
                            decoded[slot] = value;
                            encoded = "";
                            stage = 1;
                            slot = 2;
                            continue outer;
                        case 1:
                            decoded[slot] = value;
                            encoded = "";
                            stage = 2;
                            slot = 3;
                            continue outer;
                        case 2:
                            decoded[slot] = value;
                            encoded = "";
                            stage = 3;
                            slot = 4;
                            continue outer;
                        case 3:
                            decoded[slot] = value;
                            encoded = "";
                            stage = 4;
                            slot = 5;
                            continue outer;
                        case 4:
                            decoded[slot] = value;
                            encoded = "";
                            stage = 5;
                            slot = 6;
                            continue outer;
                        case 5:
                            decoded[slot] = value;
                            encoded = "";
                            stage = 6;
                            slot = 7;
                            continue outer;
                        case 6:
                            decoded[slot] = value;
                            encoded = "";
                            stage = 7;
                            slot = 8;
                            continue outer;
                        case 7:
                            decoded[slot] = value;
                            encoded = "";
                            stage = 8;
                            slot = 9;
                            continue outer;
                        case 8:
                            decoded[slot] = value;
                            encoded = "";
                            stage = 9;
                            slot = 10;
                            continue outer;
                        case 9:
                            decoded[slot] = value;
                            encoded = "";
                            stage = 10;
                            slot = 11;
                            continue outer;
                        case 10:
                            decoded[slot] = value;
                            encoded = "";
                            stage = 11;
                            slot = 12;
                            continue outer;
                        case 11:
                            decoded[slot] = value;
                            encoded = "";
                            stage = 12;
                            slot = 13;
                            continue outer;
                        case 12:
                            decoded[slot] = value;
                            slot = 14;
                            encoded = "";
                            stage = 13;
                            continue outer;
                        case 13:
                            decoded[slot] = value;
                            // The only assignment of the final field, made once slot 14 has been
                            // filled.
                            strings = decoded;
                            break outer;
                        default:
                            decoded[slot] = value;
                            encoded = "";
                            stage = 0;
                            slot = 1;
                            continue outer;
                    }
                }
                needsDecode = 1;
            }
        }
    }
}
