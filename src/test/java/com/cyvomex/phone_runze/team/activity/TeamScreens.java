package com.cyvomex.phone_runze.team.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;
import com.cyvomex.phone_runze.common.constants.Constants;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.PlatformServer;

/** Test support for the team screens: the stand-in signed in, and the screens opened as their callers open them. */
final class TeamScreens {
    private TeamScreens() {
    }

    static PlatformServer start() throws Exception {
        PlatformServer server = StandIn.start();
        StandIn.signIn(server);
        Constants.mIsneedRefresh = false;
        return server;
    }

    /** The service grid's entry 2 (ManageServeAdapter): a plain start of the team screen. */
    static TeamManageActivity openTeam() {
        return Robolectric.buildActivity(TeamManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeamManageActivity.class)).setup().get();
    }

    /** The team screen's first department (运维部), opened from its row once the rows are shown. */
    static SubTeamActivity openFirstDepartment() throws InterruptedException {
        final TeamManageActivity team = openTeam();
        assertTrue(waitFor(() -> rows(team, R.id.linear_my_team) == 2));
        ((ViewGroup) team.findViewById(R.id.linear_my_team)).getChildAt(0).performClick();
        return next(team, SubTeamActivity.class);
    }

    /** The screen the given one started last, opened with the intent it built. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !cls.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + cls.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Hands a screen's result back to the one that started it for a result. */
    static void returnResult(Activity from, Activity to) {
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    static int rows(Activity screen, int id) {
        return ((ViewGroup) screen.findViewById(id)).getChildCount();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** A tap on the screen's done button, after the app's guard against double taps has lapsed. */
    static void tapDone(Activity screen, int id) throws InterruptedException {
        Thread.sleep(550);
        screen.findViewById(id).performClick();
    }

    static boolean waitFor(java.util.function.BooleanSupplier c) throws InterruptedException {
        return StandIn.waitFor(c);
    }
}
