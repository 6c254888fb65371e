/*
 * Tests one category's message list and the notice detail it opens. Each test runs after setUp
 * starts a PlatformServer and signs in with StandIn.signIn. open builds EnergyLogActivity from the
 * category type and title extras, list reaches the ListView inside the PullToRefreshListView, and
 * pull sends a synthetic drag.
 */
package com.cyvomex.phone_runze.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.PlatformServer;

/** A category's messages, a notice's detail. */
@RunWith(RobolectricTestRunner.class)
public class EnergyLogActivityTest {
    private PlatformServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = StandIn.start();
        // Signs in on this test's server before any activity is built.
        StandIn.signIn(mServer);
    }

    @After
    public void tearDown() {
        mServer.stop();
        System.clearProperty("runze.baseUrl");
    }

    /** As the Message tab row (TipUtil.toEnergyLogActivity) and the push route build it. */
    private static EnergyLogActivity open(int type, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnergyLogActivity.class);
        intent.putExtra(Constants.ENERGY_TYPE_INTENT, type);
        intent.putExtra(Constants.NAME_INTENT, name);
        return Robolectric.buildActivity(EnergyLogActivity.class, intent).setup().visible().get();
    }

    private static ListView list(EnergyLogActivity a) {
        // Rows live in the wrapped list the pull-to-refresh view exposes, not in the wrapper
        // itself.
        return ((PullToRefreshListView) a.findViewById(R.id.lv_msg_type)).getRefreshableView();
    }

    @Test
    public void showsTheCategorysMessagesAndOpensANotice() throws Exception {
        EnergyLogActivity a = open(2, "公告");
        // Category 2 holds two messages on the server, so the count pins its data.
        assertTrue(StandIn.waitFor(() -> list(a).getAdapter() != null && list(a).getAdapter().getCount() == 2));
        assertEquals("公告", ((TextView) a.findViewById(R.id.actionbar_title_iv)).getText().toString());
        // Row 1 is the second message. Building it from the adapter gives its views and click
        // listener without scrolling.
        View row = list(a).getAdapter().getView(1, null, list(a));
        assertEquals("停电检修通知", ((TextView) row.findViewById(R.id.tv_message_title)).getText().toString());

        row.findViewById(R.id.ll_message_item).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        // Built from the started intent, so the title and body travel as that intent's extras.
        NoticeDetailsActivity notice = Robolectric.buildActivity(NoticeDetailsActivity.class, next).setup().get();
        assertEquals("停电检修通知", ((TextView) notice.findViewById(R.id.actionbar_title_iv)).getText().toString());
        assertEquals("12月20日 08:00-12:00 配电房检修，期间暂停供电。",
                ((TextView) notice.findViewById(R.id.text_notice_details)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    public void pullingUpPastTheLastPageSaysThereIsNoMore() throws Exception {
        EnergyLogActivity a = open(1, "项目日志");
        assertTrue(StandIn.waitFor(() -> list(a).getAdapter() != null && list(a).getAdapter().getCount() == 3));
        // A negative dy moves the finger 400 pixels upward from the middle of the list.
        pull(a.findViewById(R.id.lv_msg_type), -400);
        assertTrue(StandIn.waitFor(() -> "暂无更多数据".equals(ShadowToast.getTextOfLatestToast())));
        // The count is unchanged, so the extra request added no rows.
        assertEquals(3, list(a).getAdapter().getCount());
    }

    private static void pull(View v, float dy) {
        long t = SystemClock.uptimeMillis();
        // The drag starts from the centre of the view.
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Moves half the distance first, then the full distance, so the drag passes through a
        // middle point before the finger lifts.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y + dy / 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y + dy, 0));
    }
}
