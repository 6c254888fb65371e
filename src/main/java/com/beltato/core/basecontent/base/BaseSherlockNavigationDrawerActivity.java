/*
 * Activity base that can wrap the content view in a navigation drawer. When mShowDrawLayout is
 * true, setContentView places the subclass layout and the view from createDrawerView into a drawer
 * container layout found by resource name. Unless mShowBackIcon is set, it also attaches an action
 * bar toggle and a listener that forwards drawer events to it and swaps the action bar title. The
 * same request and Handler managers as the other base activities are torn down in onDestroy.
 */
package com.beltato.core.basecontent.base;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.handmark.pulltorefresh.library.ResourceUtil;
import com.beltato.core.basecontent.helper.AppManager;
import com.beltato.core.basecontent.helper.BaseHelper;
import com.beltato.core.basecontent.helper.HandlerManager;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.beltato.core.basecontent.helper.HttpManager;
import com.sherlock.navigationdrawer.compat.SherlockActionBarDrawerToggle;

public abstract class BaseSherlockNavigationDrawerActivity extends
		SherlockActivity implements BaseHelper {
	private AppManager mAppManager;
	private HttpManager mHttpHandlerManager;
	private HandlerManager mHandlerManager;
	/**
	 * Both flags are read only inside setContentView, so subclasses must set them before calling
	 * it; with mShowDrawLayout false the content view is used as is.
	 */
	protected boolean mShowDrawLayout = false;
	protected boolean mShowBackIcon = false;
	private SherlockActionBarDrawerToggle mDrawerToggle;
	private DrawerLayout mDrawerLayout;
	private ActionBarHelper mActionBarHelper;

	public BaseSherlockNavigationDrawerActivity() {
		super();
		init();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The helper must exist before any drawer event arrives, since the listener calls it
		// without a null check; building it also enables the home button.
		mActionBarHelper = createActionBarHelper();
		
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(createContainerView(view));
	}

	@Override
	public void setContentView(int layoutResId) {
		// The id is boxed to an Integer so createContainerView can tell it apart from a View
		// argument.
		super.setContentView(createContainerView(Integer.valueOf(layoutResId)));
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(createContainerView(view), params);
	}

	/**
	 * Returns the view handed to the framework: the inflated or given child alone, or a wrapper
	 * holding the child in the content frame and the drawer view in the navigation frame.
	 */
	private View createContainerView(Object childView) {

		View childrenView = null;
		if (childView instanceof Integer) {
			childrenView = LayoutInflater.from(this).inflate((Integer) childView,
					null);
		} else {
			childrenView = (View) childView;
		}
		if (!mShowDrawLayout) {
			return childrenView;
		}
		// The layout and ids are resolved by name through ResourceUtil; a name missing from the
		// app's R class yields 0.
		View wrapperView = LayoutInflater.from(this).inflate(
				ResourceUtil
						.getIdByName(this, "layout",
								"common_container_with_nav_drawer"), null);
		FrameLayout vPanelContainer = (FrameLayout) wrapperView
				.findViewById(ResourceUtil.getIdByName(this, "id",
						"common_container_content"));
		FrameLayout vNaviContainer = (FrameLayout) wrapperView
				.findViewById(ResourceUtil.getIdByName(this, "id",
						"common_container_nav_drawer"));
		// A null drawer view leaves the navigation frame empty, but the drawer layout is still
		// built.
		View navDrawView = createDrawerView();
		if (navDrawView != null) {
			vNaviContainer.addView(navDrawView);
		}
		vPanelContainer.addView(childrenView);

		mDrawerLayout = (DrawerLayout) wrapperView.findViewById(ResourceUtil
				.getIdByName(this, "id", "common_container_drawer_layout"));

		// With mShowBackIcon set, no toggle or listener is installed, mDrawerToggle stays null,
		// and the home button falls through to onBackPressed.
		if (!mShowBackIcon) {
			mDrawerToggle = new SherlockActionBarDrawerToggle(this,
					mDrawerLayout, ResourceUtil.getIdByName(this, "drawable",
							"common__ic_ab_back_holo_dark"),ResourceUtil.getIdByName(this, "string", "drawer_open"),ResourceUtil.getIdByName(this, "string", "drawer_close"));
			mDrawerLayout.setDrawerListener(new NavigationDrawerListener());
			mDrawerToggle.syncState();
		}
		return wrapperView;
	}

	private class NavigationDrawerListener implements DrawerLayout.DrawerListener {
        @Override
        public void onDrawerOpened(View view) {
            if (mDrawerToggle != null) {
				mDrawerToggle.onDrawerOpened(view);
			}
            mActionBarHelper.onDrawerOpened();
        }

        @Override
        public void onDrawerClosed(View view) {
        	if (mDrawerToggle != null) {
				mDrawerToggle.onDrawerClosed(view);
			}
        	mActionBarHelper.onDrawerClosed();        	
			// Any tag attached to the drawer layout is cleared each time the drawer closes.
			if (mDrawerLayout.getTag() != null) {
				mDrawerLayout.setTag(null);
			}
        }

        @Override
        public void onDrawerStateChanged(int newState) {	
        	if (mDrawerToggle != null) {
				mDrawerToggle.onDrawerStateChanged(newState);
			}
        }

		@Override
		public void onDrawerSlide(View drawerView, float slideOffset) {
			if (mDrawerToggle != null) {
				mDrawerToggle.onDrawerSlide(drawerView, slideOffset);
			}
		}
    }

	protected abstract View createDrawerView();

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toggle gets first claim on a menu item; when it reports the item handled, processing
		// stops here.
		if (mDrawerToggle != null && mDrawerToggle.onOptionsItemSelected(item)) {
			return true;
		}

		// Without a toggle claiming it, home acts as back, and the item is still passed on to the
		// superclass.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * 创建view助手类
	 */
	private ActionBarHelper createActionBarHelper(){
		return new ActionBarHelper();
	}

	private class ActionBarHelper {
		/**
		 * Read when the helper is constructed in onCreate, so a null action bar turns every helper
		 * method into a no-op.
		 */
		private final ActionBar mActionBar = getSupportActionBar();

		private ActionBarHelper(){
			init();
		}

		public void init() {
			if (mActionBar == null)
				return;			
			mActionBar.setDisplayHomeAsUpEnabled(true);
			mActionBar.setHomeButtonEnabled(true);
		}

		public void onDrawerClosed() {
			if (mActionBar == null)
				return;
			mActionBar.setTitle(getTitle());
		}

		public void onDrawerOpened() {
			if (mActionBar == null)
				return;
			// While the drawer is open the title shows the application label; closing restores the
			// activity title.
			mActionBar.setTitle(getApplication().getApplicationInfo().loadLabel(
					getPackageManager()));
		}
	}

	@Override
	protected void onDestroy() {
		// Cleanup mirrors the other base activities: requests, Handler messages, then AppManager.
		super.onDestroy();
		closeHttp();
		removeCallbacksAndMessages();
		mAppManager.finishActivity(this);
	}
	/**
	 * 网络请求处理类
	 */
	@Override
	public void addHttp(HttpInfo handler) {
		mHttpHandlerManager.addHttpHandler(handler);
	}

	@Override
	public void removeHttp(HttpInfo handler) {
		mHttpHandlerManager.removeHandler(handler);
	}

	@Override
	public void closeHttp() {
		mHttpHandlerManager.close();
	}
	@Override
	public void init() {
		mHttpHandlerManager = new HttpManager();
		mHandlerManager = new HandlerManager();
		mAppManager = AppManager.getAppManager();
	}
	/**
	 * handler处理
	 */
	@Override
	public void addHandler(Handler handler) {
		mHandlerManager.addHandler(handler);
	}

	@Override
	public void removeHandler(Handler handler) {
		mHandlerManager.removeHandler(handler);
	}

	@Override
	public void removeCallbacksAndMessages() {
		mHandlerManager.removeCallbacksAndMessages();
	}
}
