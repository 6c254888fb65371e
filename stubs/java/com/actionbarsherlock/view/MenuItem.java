// Stand-in for ActionBarSherlock's MenuItem: the selected options item.
package com.actionbarsherlock.view;

public interface MenuItem {

    int getItemId();
}
