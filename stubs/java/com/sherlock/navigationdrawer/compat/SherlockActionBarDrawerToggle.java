// Stand-in for SherlockActionBarDrawerToggle: the action bar's Home opens and closes the drawer.
package com.sherlock.navigationdrawer.compat;

import android.app.Activity;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.actionbarsherlock.view.MenuItem;

public class SherlockActionBarDrawerToggle implements DrawerLayout.DrawerListener {

    private final Activity mActivity;
    private final DrawerLayout mDrawerLayout;
    private final int mDrawerImageRes;
    private final int mOpenDescRes;
    private final int mCloseDescRes;

    public SherlockActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout,
                                         int drawerImageRes, int openDrawerContentDescRes,
                                         int closeDrawerContentDescRes) {
        mActivity = activity;
        mDrawerLayout = drawerLayout;
        mDrawerImageRes = drawerImageRes;
        mOpenDescRes = openDrawerContentDescRes;
        mCloseDescRes = closeDrawerContentDescRes;
    }

    /** Shows the drawer image as Home indicator, described by the drawer's state. */
    public void syncState() {
        android.app.ActionBar actionBar = mActivity.getActionBar();
        if (actionBar == null) {
            return;
        }
        if (mDrawerImageRes != 0) {
            actionBar.setHomeAsUpIndicator(mDrawerImageRes);
        }
        updateDescription(mDrawerLayout.isDrawerOpen(GravityCompat.START));
    }

    private void updateDescription(boolean open) {
        android.app.ActionBar actionBar = mActivity.getActionBar();
        int res = open ? mCloseDescRes : mOpenDescRes;
        if (actionBar != null && res != 0) {
            actionBar.setHomeActionContentDescription(res);
        }
    }

    /**
     * Empty here, so the Home indicator does not follow the drag; the toggle this imitates shifts
     * its drawer image by slideOffset.
     */
    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        updateDescription(true);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        updateDescription(false);
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    /** Home toggles the drawer and counts as handled; other items are left to the caller. */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item != null && item.getItemId() == android.R.id.home) {
            if (mDrawerLayout.isDrawerVisible(GravityCompat.START)) {
                mDrawerLayout.closeDrawer(GravityCompat.START);
            } else {
                mDrawerLayout.openDrawer(GravityCompat.START);
            }
            return true;
        }
        return false;
    }
}
