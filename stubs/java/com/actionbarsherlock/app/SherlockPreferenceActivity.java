// Stand-in for ActionBarSherlock's SherlockPreferenceActivity: the platform PreferenceActivity.
package com.actionbarsherlock.app;

import android.preference.PreferenceActivity;

public class SherlockPreferenceActivity extends PreferenceActivity {
}
