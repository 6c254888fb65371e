/*
 * Uses Robolectric to check that LoadstateView hides its content view while loading, shows it and
 * calls invalidateViews once on success, and hides it again on failure. StateView fills each
 * abstract hook with a bare view and counts invalidateViews calls. The main looper is idled after
 * each state call so that posted work finishes before each assertion.
 */
package com.cyvomex.lib.load;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoadstateViewTest {

    static class StateView extends LoadstateView {
        int invalidated;

        StateView(Context context) {
            super(context);
        }

        @Override public void initView() {}
        @Override public void initData() {}
        @Override public void initListener() {}
        @Override public View getContentView() { return new View(getContext()); }
        @Override public View getLoadingView() { return new View(getContext()); }
        @Override public View getLoadFailedView() { return new View(getContext()); }
        @Override public View getEmptyView() { return new View(getContext()); }
        @Override public void invalidateViews() { invalidated++; }
    }

    @Test
    public void showsOneStateAtATimeAndRefreshesContentOnSuccess() {
        StateView v = new StateView(RuntimeEnvironment.getApplication());
        // The test reads the base class's mContentView field and follows its visibility through
        // the three states.
        View content = v.mContentView;

        v.onLoadStart();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, content.getVisibility());

        v.onLoadSuccess();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, content.getVisibility());
        // One success should give exactly one refresh.
        assertEquals(1, v.invalidated);

        v.onLoadFailed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, content.getVisibility());
    }
}
