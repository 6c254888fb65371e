/*
 * Follows three rows of the Manage tab into the screens they start. Before every test,
 * ManageCenterPath starts the server with the other tabs' loads answered, signs in and opens the
 * loaded tab. ManageCenterPath.click performs a row's click, takes the recorded intent and builds
 * the target activity from it. Each test then inspects that screen: the project web page's URL,
 * the project list's rows, or the about screen's version.
 */
package com.cyvomex.phone_runze.index.view.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;
import com.cyvomex.phone_runze.attestat.activity.ProjectInfoActivity;
import com.cyvomex.phone_runze.index.activity.CyvoMexMainActivity;
import com.cyvomex.phone_runze.server.projectlist.activity.ProjectManageActivity;
import com.cyvomex.phone_runze.setting.activity.AboutUsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class NewManageCenterViewTest {
    private PlatformServer server;
    private CyvoMexMainActivity main;

    @Before
    public void setUp() throws Exception {
        // An empty edit keeps the seed as it is.
        server = ManageCenterPath.start(seed -> { });
        // open waits for the company name text to fill before returning the main screen.
        main = ManageCenterPath.open();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("runze.baseUrl");
    }

    @Test
    public void projectInfoRowOpensTheWebProjectList() {
        assertEquals("Zhang Wei", ((TextView) main.findViewById(R.id.tv_company_name)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_project_info).getVisibility());
        ProjectManageActivity web = ManageCenterPath.click(main, R.id.ll_project_info, ProjectManageActivity.class);
        WebView page = (WebView) web.findViewById(R.id.act_video_webview);
        // The WebView's shadow records the last URL passed to loadUrl; only the path at its end is
        // compared.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/admin/m/app/project/list"));
    }

    @Test
    public void myProjectsRowListsTheUsersProjects() throws Exception {
        ProjectInfoActivity projects = ManageCenterPath.click(main, R.id.ll_my_project, ProjectInfoActivity.class);
        final RecyclerView list = (RecyclerView) projects.findViewById(R.id.rv_project_info);
        // The adapter is set when the asynchronous load returns, hence the null check before
        // counting its two projects.
        assertTrue(StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        // A RecyclerView creates no row views until it is measured and laid out, so it gets an
        // explicit 480 by 1600 size before the first row is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        View first = list.getChildAt(0);
        assertEquals("Riverside Office Tower", ((TextView) first.findViewById(R.id.tv_project_name)).getText().toString());
        assertEquals("24", ((TextView) first.findViewById(R.id.tv_device_num)).getText().toString());
        assertEquals("上线时间：2018-03-15", ((TextView) first.findViewById(R.id.tv_onling_time)).getText().toString());
    }

    @Test
    public void aboutUsShowsTheAppVersion() {
        AboutUsActivity about = ManageCenterPath.click(main, R.id.ll_about_us, AboutUsActivity.class);
        assertEquals("1", ((TextView) about.findViewById(R.id.about_version_name_tv)).getText().toString());
    }
}
