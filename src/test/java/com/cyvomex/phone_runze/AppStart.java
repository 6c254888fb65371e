/*
 * Walks the app's screens. It starts the launcher activity under Robolectric with a local server
 * running, then follows each activity that screen starts, up to 12 in all. Each screen has its
 * visible texts printed and, once laid out, a PNG saved. When a screen starts nothing by itself,
 * act pages through a ViewPager or fills in and submits the login form. The server's address goes
 * into runze.baseUrl before any activity starts, and the server is stopped even when a screen
 * fails.
 */
package com.cyvomex.phone_runze;

import static com.cyvomex.phone_runze.index.MainScreen.find;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.time.Duration;

import standin.PlatformServer;

/**
 * The start, not a test (surefire's default run leaves it out): launches the manifest's launcher
 * activity under Robolectric with the platform stand-in running, follows the screens it opens,
 * prints what each shows and saves a PNG of each into target/screens/.
 * Run: mvn test -Dtest=AppStart -Dstart.user=NAME -Dstart.password=PWD (both optional).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * Running screen count, used in the printed headings and PNG file names.
     */
    private int mShot;

    @Test
    public void start() throws Exception {
        // The server is seeded from its default seed path, and its address is published before any
        // activity can read it.
        PlatformServer server = new PlatformServer(0, Paths.get(PlatformServer.DEFAULT_SEED)).start();
        System.setProperty("runze.baseUrl", server.baseUrl());
        new File("target/screens").mkdirs();
        Context app = RuntimeEnvironment.getApplication();
        // Resolves the manifest's launcher activity; if this is null, the loop never runs.
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        try {
            for (int i = 0; i < 12 && next != null; i++) {
                // asSubclass throws if the started component is not an Activity, which ends the
                // walk through the catch below.
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                Activity a;
                try {
                    // setup() drives the activity through create, start, resume and visible, so it
                    // is drawn before settling.
                    a = Robolectric.buildActivity(cls, next).setup().get();
                    settle(Duration.ofMillis(500));
                    show(a);
                } catch (Throwable t) {
                    System.out.println("== " + cls.getSimpleName() + " failed:");
                    t.printStackTrace(System.out);
                    break;
                }
                // Activities the screen starts by itself are taken first; a slower start gets 3
                // more seconds, and only then does act try user input, followed by 2 seconds.
                next = shadowOf(a).getNextStartedActivity();
                if (next == null) {
                    settle(Duration.ofSeconds(3));
                    next = shadowOf(a).getNextStartedActivity();
                }
                // If act returns false, or its click starts nothing, next stays null and the loop
                // ends.
                if (next == null && act(a)) {
                    settle(Duration.ofSeconds(2));
                    next = shadowOf(a).getNextStartedActivity();
                }
            }
        } finally {
            server.stop();
        }
    }

    /** What a user does on a screen that leads on: pages through a guide, logs in. */
    private boolean act(Activity a) throws Exception {
        // A pager with more than one page is flipped to each later page and shown; e.g. with 3
        // pages, pages 1 and 2 are shown after page 0.
        ViewPager pager = find(a.getWindow().getDecorView(), ViewPager.class);
        if (pager != null && pager.getAdapter() != null && pager.getAdapter().getCount() > 1) {
            for (int p = 1; p < pager.getAdapter().getCount(); p++) {
                pager.setCurrentItem(p, false);
                settle(Duration.ofMillis(300));
                show(a);
            }
        }
        // A visible tv_login is clicked and its result returned, so the form below is filled only
        // on screens without it.
        View login = byName(a, "tv_login");
        if (login != null && login.isShown()) return login.performClick();
        View account = byName(a, "activity_login_user_et");
        // Account and password come from start.user and start.password, with built-in defaults
        // when unset.
        if (account instanceof EditText) {
            ((EditText) account).setText(System.getProperty("start.user", "13800000001"));
            ((EditText) byName(a, "activity_login_pwd_et")).setText(System.getProperty("start.password", "runze123"));
            return byName(a, "activity_login_click_tv").performClick();
        }
        return false;
    }

    private View byName(Activity a, String idName) {
        // getIdentifier gives 0 for an unknown name, which maps to null instead of a lookup.
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        return id == 0 ? null : a.findViewById(id);
    }

    /** Runs the main looper for the given time, letting background requests answer meanwhile. */
    private static void settle(Duration d) throws InterruptedException {
        // Each step sleeps 20 ms of real time and then runs 100 ms of looper time; e.g. 500 ms
        // takes 5 steps, about 100 ms of wall time.
        for (long t = 0; t < d.toMillis(); t += 100) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private void show(Activity a) throws Exception {
        String name = a.getClass().getSimpleName();
        StringBuilder texts = new StringBuilder();
        collect(a.getWindow().getDecorView(), texts);
        System.out.println("== screen " + (++mShot) + ": " + name + "\n" + texts);
        View v = a.getWindow().getDecorView();
        // A decor view with zero width was never laid out, so only the text is printed and no PNG
        // is saved.
        if (v.getWidth() == 0) return;
        // Measuring and laying out at the current size with EXACTLY specs makes draw render the
        // present layout.
        v.measure(View.MeasureSpec.makeMeasureSpec(v.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(v.getHeight(), View.MeasureSpec.EXACTLY));
        v.layout(0, 0, v.getWidth(), v.getHeight());
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        // Names use a zero-padded counter; e.g. screen 3 gives 03- followed by the activity's
        // simple name and .png.
        try (FileOutputStream o = new FileOutputStream(String.format("target/screens/%02d-%s.png", mShot, name))) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }

    private static void collect(View v, StringBuilder out) {
        // isShown is false when the view or any ancestor is not visible, so hidden subtrees are
        // skipped whole.
        if (!v.isShown()) return;
        // Only non-empty texts are printed, each on its own indented line.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append("  ").append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
