package com.cyvomex.phone_runze.compare.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;
import com.cyvomex.phone_runze.common.utils.TipUtil;
import com.cyvomex.phone_runze.common.widget.wheel.ArrayWheelAdapter;
import com.cyvomex.phone_runze.common.widget.wheel.WheelView;
import com.cyvomex.phone_runze.data.activity.ClassifySelectActivity;
import com.cyvomex.phone_runze.data.model.SelectInfo;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.PlatformServer;

/** A year's monthly figures of one energy item entered by hand (the overview's 历史 link). */
@RunWith(RobolectricTestRunner.class)
public class DataEnteringActivityTest {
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

    private static DataEnteringActivity open() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // TipUtil starts the screen from the caller; the shadow captures the intent with whatever
        // extras the helper sets.
        TipUtil.toDataEnteringActivity(caller);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(DataEnteringActivity.class, intent).setup().get();
    }

    @Test
    public void theChosenItemsYearIsShownAndAnEditedMonthIsSaved() throws Exception {
        DataEnteringActivity screen = open();
        screen.findViewById(R.id.text_project_reset).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(ClassifySelectActivity.class.getName(), pick.getComponent().getClassName());
        SelectInfo item = new SelectInfo();
        item.setEdtId(1);
        item.setEdtName("总用电");
        // The picker's answer is faked with result code 102 and a SelectInfo under "result"; its
        // id 1 comes back as the saved edtId.
        shadowOf(screen).receiveResult(pick, 102, new Intent().putExtra("result", item));
        screen.findViewById(R.id.text_time_reset).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // the wheel opens on this year; turn it to 2026, the year of the seed's rows
        WheelView years = (WheelView) ((ViewGroup) dialog.findViewById(R.id.relative_select_time)).getChildAt(0);
        // Finds 2026 wherever it sits on the wheel; with no match the wheel stays on the current
        // year and the label check below fails.
        for (int i = 0; i < years.getViewAdapter().getItemsCount(); i++) {
            if ("2026".equals(((ArrayWheelAdapter) years.getViewAdapter()).getItemText(i).toString())) years.setCurrentItem(i);
        }
        dialog.findViewById(R.id.image_comfirm_select_time).performClick();
        // The label shows the chosen year followed by 年.
        assertEquals("2026年", ((TextView) screen.findViewById(R.id.text_time_reset)).getText().toString());

        ListView rows = (ListView) screen.findViewById(R.id.list_histroy_enter);
        // The seed holds three rows for item 1 in 2026, and they arrive only after the request
        // answers.
        assertTrue(StandIn.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 3));
        for (int i = 0; i < 3; i++) rows.getAdapter().getView(i, null, rows);
        // Row 0 is January; editing its field changes the value the save sends, as the saved data
        // shows.
        EditText january = (EditText) rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_enter_value);
        assertEquals("10250", january.getText().toString());
        january.setText("10300");
        screen.findViewById(R.id.actionbar_right_text).performClick();
        assertTrue(StandIn.waitFor(() -> "提交成功！".equals(ShadowToast.getTextOfLatestToast())));
        JsonObject saved = server.items("savedHistoryInputs").get(0).getAsJsonObject();
        assertEquals(1, saved.get("edtId").getAsInt());
        assertEquals(2026, saved.get("year").getAsInt());
        // Only the edited month is sent, not all three rows.
        assertEquals(1, saved.getAsJsonArray("data").size());
        assertEquals("10300", saved.getAsJsonArray("data").get(0).getAsJsonObject().get("val").getAsString());
    }

    @Test
    public void aYearNeedsAnItemFirst() {
        DataEnteringActivity screen = open();
        screen.findViewById(R.id.text_time_reset).performClick();
        // Without an item the time label refuses with a toast instead of opening the wheel.
        assertEquals("请选择项目", ShadowToast.getTextOfLatestToast());
    }
}
