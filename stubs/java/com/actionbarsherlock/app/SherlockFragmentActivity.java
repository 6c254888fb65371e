// Stand-in for ActionBarSherlock's SherlockFragmentActivity: a support FragmentActivity with the platform action bar.
package com.actionbarsherlock.app;

import android.support.v4.app.FragmentActivity;

public class SherlockFragmentActivity extends FragmentActivity {

    public ActionBar getSupportActionBar() {
        return ActionBar.wrap(getActionBar());
    }
}
