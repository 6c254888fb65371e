/*
 * Runs the splash screen under Robolectric and checks where it sends the user once its delay has
 * passed. With default preferences it opens the guide, and the login link on the guide's last page
 * starts login. When the preferences record an earlier sign-in but no current session, it goes
 * straight to login.
 */
package com.cyvomex.phone_runze.index.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.login.activity.GuideActivity;
import com.cyvomex.phone_runze.login.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Builds the splash and advances the main looper by 1900 ms, then asserts that nothing has
     * started yet. It then advances 200 ms more and returns the started intent, so the hand-off
     * must fall after 1900 ms and no later than 2100 ms of looper time.
     */
    private static Intent afterSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstLaunchShowsTheGuideWhoseLastPageLeadsToLogin() {
        Intent next = afterSplash();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.viewpager_guide);
        // Moves to the last page, index count - 1, before clicking the login link that the test
        // expects there.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        guide.findViewById(R.id.tv_login).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aUserWhoSignedOutGoesToLogin() {
        // commit writes both flags to the "config_file" preferences before the splash is built,
        // and the splash must then route to login.
        RuntimeEnvironment.getApplication().getSharedPreferences("config_file", Context.MODE_PRIVATE).edit()
                .putBoolean("user_has_login", true).putBoolean("user_is_login", false).commit();
        assertEquals(LoginActivity.class.getName(), afterSplash().getComponent().getClassName());
    }
}
