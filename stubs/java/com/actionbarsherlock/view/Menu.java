// Stand-in for ActionBarSherlock's Menu: the options menu handed to onCreateOptionsMenu (no member is called).
package com.actionbarsherlock.view;

public interface Menu {
}
