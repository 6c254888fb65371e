/*
 * Drives the current-alarm and alarm-history screens in Robolectric against a PlatformServer that
 * setUp starts and signs in before each test. tearDown stops it and clears the runze.baseUrl
 * system property. list() reaches the ListView inside either screen's pull-to-refresh widget, and
 * texts() joins one view's text from every data row, so all rows can be checked in one string. The
 * first test checks the current alarms and that a row opens its device's detail. The second
 * follows the action bar to the history, checks who handled the record, and checks that its row
 * loads a result page for that alarm id.
 */
package com.cyvomex.phone_runze.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.server.condition.fragment.OperaConditionFragmentTest;
import com.cyvomex.phone_runze.server.point.activity.DeviceDetailActivity;
import com.cyvomex.phone_runze.server.projectlist.activity.ProjectManageActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.PlatformServer;

/** Current fault alarms, alarm history and its handling result page. */
@RunWith(RobolectricTestRunner.class)
public class FaultAlarmActivityTest {
    private PlatformServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = StandIn.start();
        StandIn.signIn(mServer);
    }

    @After
    public void tearDown() {
        mServer.stop();
        System.clearProperty("runze.baseUrl");
    }

    private static ListView list(Activity a) {
        return ((PullToRefreshListView) a.findViewById(R.id.ptrl_alarm_process)).getRefreshableView();
    }

    /** The rows' texts of one view id, header row left out. */
    private static String texts(ListView list, int id) {
        StringBuilder sb = new StringBuilder();
        // Starts at 1 because position 0 is the header row, which the adapter count includes. Each
        // text is followed by ';', so two rows give "a;b;" and a header-only list gives an empty
        // string.
        for (int i = 1; i < list.getAdapter().getCount(); i++) {
            sb.append(((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText()).append(';');
        }
        return sb.toString();
    }

    @Test
    public void currentAlarmsLeadToTheDevice() throws Exception {
        // as TipUtil.toFaultAlarmActivity (Message tab row of type 3) builds it
        FaultAlarmActivity a = Robolectric.buildActivity(FaultAlarmActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FaultAlarmActivity.class)).setup().get();
        // The count of three is the header plus the two alarms whose names and contents are
        // checked next.
        assertTrue(StandIn.waitFor(() -> list(a).getAdapter() != null && list(a).getAdapter().getCount() == 3));
        assertEquals("一号循环泵;总进线电表;", texts(list(a), R.id.tv_alarm_name));
        assertEquals("电机温度过高;通讯中断;", texts(list(a), R.id.tv_alarm_content));

        // Position 2 is the second alarm, because 0 is the header; that row leads to device 3002.
        list(a).performItemClick(null, 2, 0);
        // Robolectric records started activities rather than running them, so the intent is read
        // back from the shadow.
        Intent device = shadowOf(a).getNextStartedActivity();
        assertEquals(DeviceDetailActivity.class.getName(), device.getComponent().getClassName());
        assertEquals("3002", device.getStringExtra(Constants.ID_INTENT));
        // Opens that device's condition tab to confirm it counts one running alarm.
        assertEquals("1", OperaConditionFragmentTest.text(OperaConditionFragmentTest.open("3002"), R.id.tv_running_alarm_times));
    }

    @Test
    public void historyShowsWhoHandledItAndOpensTheResultPage() throws Exception {
        FaultAlarmActivity a = Robolectric.buildActivity(FaultAlarmActivity.class).setup().get();
        // The right action-bar text starts the history screen, which is then built from the
        // recorded intent.
        a.findViewById(R.id.actionbar_right_text).performClick();
        HistroyAlarmActivity h = Robolectric.buildActivity(HistroyAlarmActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("历史告警", ((TextView) h.findViewById(R.id.actionbar_title_iv)).getText().toString());
        // A count of two is the header plus a single record, so each joined text below holds one
        // entry.
        assertTrue(StandIn.waitFor(() -> list(h).getAdapter() != null && list(h).getAdapter().getCount() == 2));
        assertEquals("出口压力过低;", texts(list(h), R.id.tv_alarm_content));
        assertEquals("Zhang Wei;", texts(list(h), R.id.tv_alarm_do_people));

        // Position 1 is that only record; the screen it starts carries the record's alarm id 401
        // in the URL its WebView loads.
        list(h).performItemClick(null, 1, 0);
        ProjectManageActivity web = Robolectric.buildActivity(ProjectManageActivity.class,
                shadowOf(h).getNextStartedActivity()).setup().get();
        assertEquals("http://web.alarm-portal.example/admin/m/site/alarm/result?alarm_ids=401",
                shadowOf((WebView) web.findViewById(R.id.act_video_webview)).getLastLoadedUrl());
    }
}
