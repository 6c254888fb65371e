/*
 * Opens the menu chooser popup on DataManageActivity and taps one chosen menu, which moves it to
 * the unchosen grid. It then confirms and checks two things: the tab pager shrinks from nine pages
 * to eight, and the server's menu list records the change. shown() reads a menu's shown flag from
 * the server by its id.
 */
package com.cyvomex.phone_runze.data.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;
import com.cyvomex.phone_runze.data.activity.DataManageActivity;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class CustomMenuPopTest {
    private PlatformServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.signIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("runze.baseUrl");
    }

    /**
     * Throws an AssertionError when no stored menu has the id, so a missing menu fails the test
     * rather than reading as hidden.
     */
    private boolean shown(int id) {
        for (JsonElement e : server.items("menus")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject().get("shown").getAsBoolean();
        }
        throw new AssertionError("no menu " + id);
    }

    @Test
    public void aTabMovedOutOfTheChosenMenusIsSavedAndLeavesTheTabs() throws Exception {
        DataManageActivity dm = Robolectric.buildActivity(DataManageActivity.class).setup().get();
        ViewPager pager = (ViewPager) dm.findViewById(R.id.viewpager_data_manage_sub);
        // Nine pages mean the user's menus have loaded and the tabs have been built.
        assertTrue(StandIn.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 9));
        pager.setCurrentItem(8);   // the last tab's page is held when the tabs are rebuilt

        dm.findViewById(R.id.iv_data_manager_chooseMenu).performClick();
        // The popup is not part of the activity's view tree. The application's shadow records the
        // latest PopupWindow, and its content view holds both grids.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        GridView chosen = (GridView) popup.findViewById(R.id.gv_selected_menu);
        GridView others = (GridView) popup.findViewById(R.id.gv_unSelected_menu);
        assertTrue(StandIn.waitFor(() -> chosen.getAdapter() != null && chosen.getAdapter().getCount() == 9));
        // Position 6 of the chosen grid is 收费项目. The later check assertFalse(shown(6)) ties this
        // item to stored id 6.
        View item = chosen.getAdapter().getView(6, null, chosen);
        assertEquals("收费项目", ((TextView) item.findViewById(R.id.tv_menu_name)).getText().toString());

        // Tapping a chosen menu's name moves it at once, before anything is saved: the 9 chosen
        // menus become 8, and the unchosen grid gets its 1 item.
        item.findViewById(R.id.tv_menu_name).performClick();
        assertEquals(8, chosen.getAdapter().getCount());
        assertEquals(1, others.getAdapter().getCount());
        popup.findViewById(R.id.actionbar_right_text).performClick();
        // The pager drops to 8 pages only after the confirm has gone through.
        assertTrue(StandIn.waitFor(() -> pager.getAdapter().getCount() == 8));
        assertEquals("自定义菜单成功", ShadowToast.getTextOfLatestToast());
        assertFalse(shown(6));
        // Menu 7 stays shown, so only the moved menu changed.
        assertTrue(shown(7));
    }
}
