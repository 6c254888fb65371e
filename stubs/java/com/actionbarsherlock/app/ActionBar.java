// Stand-in for ActionBarSherlock's ActionBar: hands each call on to the platform's android.app.ActionBar.
package com.actionbarsherlock.app;

import android.view.View;

public class ActionBar {

    private final android.app.ActionBar mActionBar;

    /** The wrapper of the activity's platform action bar, or null when it has none. */
    static ActionBar wrap(android.app.ActionBar actionBar) {
        return actionBar == null ? null : new ActionBar(actionBar);
    }

    private ActionBar(android.app.ActionBar actionBar) {
        mActionBar = actionBar;
    }

    public void setDisplayShowTitleEnabled(boolean showTitle) {
        mActionBar.setDisplayShowTitleEnabled(showTitle);
    }

    public void setDisplayShowHomeEnabled(boolean showHome) {
        mActionBar.setDisplayShowHomeEnabled(showHome);
    }

    public void setDisplayShowCustomEnabled(boolean showCustom) {
        mActionBar.setDisplayShowCustomEnabled(showCustom);
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        mActionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void setHomeButtonEnabled(boolean enabled) {
        mActionBar.setHomeButtonEnabled(enabled);
    }

    public void setCustomView(View view) {
        mActionBar.setCustomView(view);
    }

    public void setTitle(CharSequence title) {
        mActionBar.setTitle(title);
    }
}
