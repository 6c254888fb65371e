/*
 * Drives the Archives tab of the main screen against a PlatformServer from StandIn. Each list test
 * signs in, opens one page of the tab by its title, waits for rows to appear, taps one and checks
 * the detail or result screen the main activity started. openPage sets mServer and mMain, and
 * detail and resultPage read the intents started on mMain, so openPage must run first. Rows are
 * matched by building each adapter item with getView and checking its text with MainScreen.holds.
 * tearDown stops whichever server the test started.
 */
package com.cyvomex.phone_runze.index.view.archives;

import static com.cyvomex.phone_runze.index.MainScreen.holds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SearchView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;
import com.cyvomex.phone_runze.archives.activity.ArchivesDetailActivity;
import com.cyvomex.phone_runze.index.activity.CyvoMexMainActivity;
import com.cyvomex.phone_runze.server.projectlist.activity.ProjectManageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.PlatformServer;

/** The Archives tab of the main screen: drawings, emergency and patrol reports, acceptance files. */
@RunWith(RobolectricTestRunner.class)
public class ArchivesViewTest {
    /**
     * Set by openPage or directly by a test, and still null if a test fails before either, which
     * tearDown checks.
     */
    private PlatformServer mServer;
    private CyvoMexMainActivity mMain;

    @After
    public void tearDown() {
        if (mServer != null) mServer.stop();
        // Cleared after every test so that a value left by this one does not reach the next.
        System.clearProperty("runze.baseUrl");
    }

    /** Signs in, opens the main screen, taps its Archives tab, then the page titled title, and returns that page (a view of class page). */
    private ViewGroup openPage(String title, Class<?> page) throws Exception {
        mServer = StandIn.start();
        StandIn.signIn(mServer);
        mMain = Robolectric.buildActivity(CyvoMexMainActivity.class).setup().get();
        // Switches the main screen to the Archives tab. The first child of the tab strip is the
        // row of title views searched below.
        mMain.findViewById(R.id.ll_overview_archives).performClick();
        LinearLayout tabs = (LinearLayout) ((ViewGroup) mMain.findViewById(R.id.tabs_archives)).getChildAt(0);
        ViewPager pager = (ViewPager) mMain.findViewById(R.id.viewpager_archives);
        // Clicks each title whose text equals title. If none matches, the pager stays where it was
        // and the title assert below fails.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (title.equals(((TextView) tabs.getChildAt(i)).getText().toString())) tabs.getChildAt(i).performClick();
        }
        assertEquals(title, pager.getAdapter().getPageTitle(pager.getCurrentItem()));
        // Only pages the ViewPager has attached as children are searched. If no attached child is
        // of class page, the method returns null.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (page.isInstance(pager.getChildAt(i))) return (ViewGroup) pager.getChildAt(i);
        }
        return null;
    }

    /** The position of the row of list that shows text, once the list holds it (-1 if it never does). */
    private static int row(AbsListView list, String text) throws Exception {
        // A one-element array lets the lambda store the position it finds, because locals captured
        // by a lambda must be effectively final.
        int[] found = {-1};
        // The condition both searches and records, so the value returned comes from the last check
        // made, or stays -1 if none matched.
        StandIn.waitFor(() -> (found[0] = find(list, text)) >= 0);
        return found[0];
    }

    private static int find(AbsListView list, String text) {
        try {
            // getAdapter is read on every pass, so a null adapter ends the scan with -1 rather
            // than throwing.
            for (int p = 0; list.getAdapter() != null && p < list.getAdapter().getCount(); p++) {
                if (holds(list.getAdapter().getView(p, null, list), text)) return p;
            }
        } catch (IndexOutOfBoundsException reloading) {
            // a reload clears the view's list before its adapter hears of it
        }
        return -1;
    }

    private static void tap(AbsListView list, String text) throws Exception {
        int p = row(list, text);
        assertTrue(text, p >= 0);
        // Passes a freshly built row view with its position and item id, so the row need not be on
        // screen for the list's item-click listener to receive the click.
        list.performItemClick(list.getAdapter().getView(p, null, list), p, list.getAdapter().getItemId(p));
    }

    private static AbsListView list(ViewGroup page, int id) {
        // Expects the container with the given id to hold the list as its child at index 1.
        return (AbsListView) ((ViewGroup) page.findViewById(id)).getChildAt(1);
    }

    /** Touches v at fromY, moves to toY and lets go: a pull down when toY is well below fromY, a tap when they are equal. */
    private static void touch(View v, float fromY, float toY) {
        // All three events share down time t, and the move and up events come 50 ms and 100 ms
        // later. x is the view's horizontal centre.
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, toY, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, toY, 0));
    }

    /** Opens the detail the main screen started and waits for it to show its remark. */
    private ArchivesDetailActivity detail(String remark) throws Exception {
        // getNextStartedActivity removes the intent it returns, so each started screen can be
        // taken only once.
        Intent next = shadowOf(mMain).getNextStartedActivity();
        assertEquals(ArchivesDetailActivity.class.getName(), next.getComponent().getClassName());
        ArchivesDetailActivity detail = Robolectric.buildActivity(ArchivesDetailActivity.class, next).setup().get();
        TextView notes = (TextView) detail.findViewById(R.id.tv_file_notes);
        // Waiting for the remark means the detail screen's own reply has arrived before its other
        // fields are checked.
        assertTrue(StandIn.waitFor(() -> remark.equals(notes.getText().toString())));
        return detail;
    }

    /** The URL the result page (a WebView) was asked to load; nothing is fetched. */
    private String resultPage() {
        Intent next = shadowOf(mMain).getNextStartedActivity();
        assertEquals(ProjectManageActivity.class.getName(), next.getComponent().getClassName());
        Activity web = Robolectric.buildActivity(ProjectManageActivity.class, next).setup().get();
        // Robolectric's WebView shadow records the URL passed to load, so the address is compared
        // without any network fetch.
        return shadowOf((WebView) web.findViewById(R.id.act_video_webview)).getLastLoadedUrl();
    }

    @Test
    public void drawingsShowByProjectAndOpenTheirDetail() throws Exception {
        // Both project names must appear as rows before a drawing under one of them is tapped.
        ViewGroup page = openPage("项目图纸", DrawingView.class);
        AbsListView list = list(page, R.id.recycler_maintain);
        assertTrue(row(list, "Riverside Plaza") >= 0);
        assertTrue(row(list, "North Campus") >= 0);
        tap(list, "Chiller piping");
        ArchivesDetailActivity detail = detail("Chiller loop, as built");
        assertEquals("Wang Jun", ((TextView) detail.findViewById(R.id.tv_linkman)).getText().toString());
        assertEquals("13900000011", ((TextView) detail.findViewById(R.id.tv_contact_number)).getText().toString());
        assertEquals("上传时间：2026-11-05 14:10", ((TextView) detail.findViewById(R.id.tv_upload_time)).getText().toString());
    }

    @Test
    public void acceptanceFilesShowByProjectAndOpenTheirDetail() throws Exception {
        // The acceptance page is a MaintainView and keeps its list under the same
        // recycler_maintain container as the drawings page.
        ViewGroup page = openPage("验收报告", MaintainView.class);
        AbsListView list = list(page, R.id.recycler_maintain);
        tap(list, "Pump acceptance report");
        ArchivesDetailActivity detail = detail("Accepted without remarks");
        assertEquals("Liu Fang", ((TextView) detail.findViewById(R.id.tv_linkman)).getText().toString());
    }

    @Test
    public void emergencyReportRowOpensItsResultPage() throws Exception {
        ViewGroup page = openPage("应急报告", EmergencyView.class);
        // Both report pages keep their list under recycler_drawings.
        AbsListView list = list(page, R.id.recycler_drawings);
        tap(list, "North Campus");
        assertEquals("http://web.app.example/admin/m/app/alarm/result?url_id=502", resultPage());
    }

    @Test
    public void patrolReportRowOpensItsResultPage() throws Exception {
        ViewGroup page = openPage("巡检报告", PatrolView.class);
        AbsListView list = list(page, R.id.recycler_drawings);
        tap(list, "Riverside Plaza");
        assertEquals("http://web.platform.example/admin/m/site/inspection/deal?url_id=601", resultPage());
    }

    @Test
    public void aRowTappedWhileThePatrolReportsReloadDoesNotCrashAndTheRowsComeBack() throws Exception {
        ViewGroup page = openPage("巡检报告", PatrolView.class);
        AbsListView list = list(page, R.id.recycler_drawings);
        assertTrue(row(list, "Riverside Plaza") >= 0);
        // The child index is the position minus the first visible position, so this picks the view
        // for adapter position 1 whichever row is at the top. With first visible 0 it is child 1,
        // and with first visible 1 it is child 0.
        View first = list.getChildAt(1 - list.getFirstVisiblePosition());
        float y = (first.getTop() + first.getBottom()) / 2f;
        // Dragging the container from y 10 to 400 pulls down to start a reload. The tap on the
        // row's centre that follows lands while the list is being refilled.
        touch(page.findViewById(R.id.recycler_drawings), 10, 400);
        touch(list, y, y); // before the reply arrives
        // Passing means the tap during the reload threw nothing and the refilled list again holds
        // the project's row.
        assertTrue(row(list, "Riverside Plaza") >= 0);
    }

    @Test
    public void searchShowsOnlyTheNamedProject() throws Exception {
        ViewGroup page = openPage("项目图纸", DrawingView.class);
        AbsListView list = list(page, R.id.recycler_maintain);
        assertTrue(row(list, "Riverside Plaza") >= 0);
        ((SearchView) page.findViewById(R.id.searchView)).setQuery("North Campus", true);
        // setQuery with submit true, on the line above, runs the search. The test then waits for
        // the Riverside rows to vanish and for a row reading Boiler wiring to appear.
        assertTrue(StandIn.waitFor(() -> find(list, "Riverside Plaza") < 0));
        assertTrue(row(list, "Boiler wiring") >= 0);
    }

    @Test
    public void withoutASessionTheListsShowTheServersMessage() throws Exception {
        mServer = StandIn.start();
        // A bare Activity hosts an ArchivesView built directly, with no StandIn.signIn call, so
        // the lists load without a session.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ArchivesView archives = new ArchivesView(host);
        host.setContentView(archives);
        archives.loadData();
        assertTrue(StandIn.waitFor(() -> "登录已失效，请重新登录".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        // Any visibility other than VISIBLE passes, so both GONE and INVISIBLE are accepted.
        assertTrue(StandIn.waitFor(() -> archives.findViewById(R.id.recycler_maintain).getVisibility() != View.VISIBLE));
    }
}
