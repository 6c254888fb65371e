package com.cyvomex.phone_runze.index;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;
import com.cyvomex.phone_runze.index.activity.CyvoMexMainActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import standin.PlatformServer;

/** Test support for the main screen's tabs: opens it signed in, as login does, and reads what it shows. */
public final class MainScreen {
    private MainScreen() {
    }

    /** Signs the first seeded user in and opens the main screen, its Message tab loaded. */
    public static ActivityController<CyvoMexMainActivity> open(PlatformServer server) throws Exception {
        StandIn.signIn(server);
        ActivityController<CyvoMexMainActivity> main = Robolectric.buildActivity(CyvoMexMainActivity.class).setup();
        final View root = main.get().getWindow().getDecorView();
        StandIn.waitFor(() -> shows(root, "故障报警"));
        return main;
    }

    /** The main screen's page of this class (tabs 0-4: NewMsgCenterView, DeviceView, DiagnosisView, ArchivesView, NewManageCenterView). */
    public static <T extends View> T tab(CyvoMexMainActivity main, Class<T> cls) {
        ViewGroup pager = (ViewGroup) main.findViewById(R.id.viewpager_main_show_rl);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (cls.isInstance(pager.getChildAt(i))) return cls.cast(pager.getChildAt(i));
        }
        return null;
    }

    /** Whether a shown TextView under v has exactly this text. */
    public static boolean shows(View v, String text) {
        if (!v.isShown()) return false;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Whether a TextView under v, shown or not (a list row not yet attached), has exactly this text. */
    public static boolean holds(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (holds(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The first view of this class under v, v included. */
    public static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), type);
            if (t != null) return t;
        }
        return null;
    }

    /** Adds a route to the seed file that holds the given path (for a test's own change at the stand-in). */
    public static void addRoute(JsonObject seed, String beside, String path, String route) {
        JsonObject routes = seed.getAsJsonObject("routes");
        if (routes.has(beside)) routes.add(path, JsonParser.parseString(route));
    }

    /** Serves /getPersonInfo from the signed-in user's own record (login.json's users[].person), whichever seed file names it. */

    /** Posts a JSON body to the stand-in, as a client other than the app would (e.g. another user's change). */
    public static String post(PlatformServer server, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
