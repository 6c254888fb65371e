// Stand-in for ActionBarSherlock's SherlockActivity: a platform Activity whose action bar and options menu it bridges.
package com.actionbarsherlock.app;

import android.app.Activity;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

public class SherlockActivity extends Activity {

    public ActionBar getSupportActionBar() {
        return ActionBar.wrap(getActionBar());
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        // Passes on an empty menu; unlike ActionBarSherlock, no items reach the platform menu.
        return onCreateOptionsMenu(new Menu() {
        });
    }

    @Override
    public boolean onOptionsItemSelected(final android.view.MenuItem item) {
        return onOptionsItemSelected(new MenuItem() {
            @Override
            public int getItemId() {
                return item.getItemId();
            }
        });
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }
}
