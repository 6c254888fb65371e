package com.cyvomex.phone_runze.index.view.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;
import com.cyvomex.phone_runze.index.activity.CyvoMexMainActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.function.Consumer;

import org.robolectric.Robolectric;

import standin.PlatformServer;

/** Test support: the main screen with its Manage tab open and loaded, and the screens its rows start. */
public final class ManageCenterPath {
    private ManageCenterPath() {
    }

    /** Paths the main screen's other tabs load, answered with empty lists where no seed serves them yet. */
    private static final String[] OTHER_TABS = {"/getOperationStatistics get", "/getProjectDrawings list", "/getEmergencyReport list",
            "/getInspectionReport list", "/getMaintenanceFile list", "/getMessageType list", "/getDeviceCompanyInfo list"};

    /** The stand-in on the real seed (as edit changes it), the other tabs' loads answered, the first user signed in. */
    public static PlatformServer start(Consumer<JsonObject> edit) throws IOException {
        PlatformServer server = StandIn.start(seed -> {
            JsonObject routes = seed.getAsJsonObject("routes");
            if (routes.has("/version")) {
                for (String pathAndOp : OTHER_TABS) {
                    String[] p = pathAndOp.split(" ");
                    if (!routes.has(p[0])) {
                        routes.add(p[0], JsonParser.parseString("{\"op\": \"" + p[1] + "\", \"collection\": \"none\", \"open\": true}"));
                    }
                }
            }
            edit.accept(seed);
        });
        StandIn.signIn(server);
        return server;
    }

    /** The main screen (the user signed in) on its Manage tab, once the person's info has loaded. */
    public static CyvoMexMainActivity open() throws InterruptedException {
        final CyvoMexMainActivity main = Robolectric.buildActivity(CyvoMexMainActivity.class).setup().get();
        main.findViewById(R.id.ll_overview_mine).performClick();
        StandIn.waitFor(() -> ((TextView) main.findViewById(R.id.tv_company_name)).getText().length() > 0);
        return main;
    }

    /** Clicks a row of the Manage tab (or of any screen) and builds the activity it starts. */
    public static <T extends Activity> T click(Activity from, int rowId, Class<T> cls) {
        View row = from.findViewById(rowId);
        row.performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(cls, next).setup().get();
    }
}
