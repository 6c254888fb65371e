package com.cyvomex.phone_runze.call.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;
import com.cyvomex.phone_runze.index.activity.CyvoMexMainActivity;
import com.cyvomex.phone_runze.index.view.mine.ManageCenterPath;
import com.cyvomex.phone_runze.index.view.summary.PandectView;
import com.cyvomex.phone_runze.index.view.summary.PandectViewTest;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.PlatformServer;

/** The call-back request: the list the service grid's id 4 opens, a new request from it, and the overview's call link row. */
@RunWith(RobolectricTestRunner.class)
public class CallLinkActivityTest {
    private PlatformServer mServer;

    @After
    public void tearDown() {
        if (mServer != null) mServer.stop();
        System.clearProperty("runze.baseUrl");
    }

    /**
     * Gives false while the list has no adapter yet, so it can be polled inside waitFor before the
     * load answers; each row is built with getView(i, null, list), which covers rows that are not
     * on screen.
     */
    private static boolean listShows(ListView list, String text) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (PandectViewTest.shows(list.getAdapter().getView(i, null, list), text)) return true;
        }
        return false;
    }

    @Test
    public void requestSubmittedFromTheListShowsInIt() throws Exception {
        mServer = ManageCenterPath.start(seed -> { });
        // as the service grid's id 4 opens it
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CallLinkListActivity list = Robolectric.buildActivity(CallLinkListActivity.class,
                new Intent(host, CallLinkListActivity.class)).setup().get();
        ListView rows = (ListView) list.findViewById(R.id.lv_call_link);
        // The seeded request holds both the contact and the industry text.
        assertTrue(StandIn.waitFor(() -> listShows(rows, "王工") && listShows(rows, "商业综合体")));

        list.findViewById(R.id.actionbar_right_text).performClick();
        // The list starts the request for a result; its intent is kept so the same request can be
        // answered later.
        Intent next = shadowOf(list).getNextStartedActivityForResult().intent;
        CallLinkActivity request = Robolectric.buildActivity(CallLinkActivity.class, next).setup().get();
        request.findViewById(R.id.text_call_link_type).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView types = (ListView) pop.getContentView().findViewById(R.id.list_common_popup);
        // The popup's entries come from a request, so the count is polled until all four have
        // arrived.
        assertTrue(StandIn.waitFor(() -> types.getAdapter() != null && types.getAdapter().getCount() == 4));
        // Picks position 0, the first of the four entries.
        types.performItemClick(types.getAdapter().getView(0, null, types), 0, 0);
        ((CheckBox) request.findViewById(R.id.check_access_elect)).setChecked(true);
        ((CheckBox) request.findViewById(R.id.check_access_water)).setChecked(true);
        ((EditText) request.findViewById(R.id.edit_contacts)).setText("赵敏");
        ((EditText) request.findViewById(R.id.edit_tel)).setText("13900000022");
        ((EditText) request.findViewById(R.id.edit_demand)).setText("水电表接入");
        request.findViewById(R.id.actionbar_right_text).performClick();
        // A successful submit finishes the request screen, which is polled here.
        assertTrue(StandIn.waitFor(request::isFinishing));
        assertEquals("提交成功!", ShadowToast.getTextOfLatestToast());
        // The seed holds one request at index 0, so the new one is read from index 1.
        JsonObject saved = mServer.items("callLinks").get(1).getAsJsonObject();
        assertEquals("赵敏", saved.get("ecContacts").getAsString());
        assertEquals("1", saved.get("edTradeType").getAsString());

        // Returns RESULT_OK with no data, as the finished request would, which makes the list
        // reload.
        shadowOf(list).receiveResult(next, Activity.RESULT_OK, null);
        assertTrue(StandIn.waitFor(() -> listShows(rows, "赵敏") && listShows(rows, "工业制造") && listShows(rows, "13900000022")));
    }

    @Test
    public void overviewCallLinkRowOpensTheRequestWhichChecksItsFields() throws Exception {
        mServer = ManageCenterPath.start(seed -> { });
        CyvoMexMainActivity main = Robolectric.buildActivity(CyvoMexMainActivity.class).setup().get();
        // PandectViewTest.open brings up the overview on the main screen so its call link row can
        // be tapped.
        PandectView overview = PandectViewTest.open(main);
        overview.findViewById(R.id.text_call_link).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CallLinkActivity.class.getName(), next.getComponent().getClassName());
        CallLinkActivity request = Robolectric.buildActivity(CallLinkActivity.class, next).setup().get();
        request.findViewById(R.id.actionbar_right_text).performClick();
        // With nothing chosen the first check is the industry.
        assertEquals("请选择行业", ShadowToast.getTextOfLatestToast());
        // Sets the industry code directly, skipping the picker, so the next submit reaches the
        // access type check.
        request.setmIndustryCode("2");
        request.findViewById(R.id.actionbar_right_text).performClick();
        assertEquals("请选择接入类型", ShadowToast.getTextOfLatestToast());
        // Neither refused submit stored anything; only the seeded request remains.
        assertEquals(1, mServer.items("callLinks").size());
    }
}
