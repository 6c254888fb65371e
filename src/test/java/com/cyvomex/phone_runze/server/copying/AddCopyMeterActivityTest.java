/*
 * Tests the screen for entering a new meter reading form. setUp opens the forms screen and calls
 * its loadData the way the date dialog would. It then builds the entry screen from the started
 * Intent and waits until the screen's two meter rows exist. type fills in one row's reading. The
 * tests check saving with one meter left blank, refusing a reading below the last one, and
 * refusing a decimal reading.
 */
package com.cyvomex.phone_runze.server.copying;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;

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

@RunWith(RobolectricTestRunner.class)
public class AddCopyMeterActivityTest {
    private PlatformServer server;
    /**
     * Set in setUp; rows is the LinearLayout holding one child view per meter.
     */
    private AddCopyMeterActivity screen;
    private LinearLayout rows;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.signIn(server);
        CopyingMeterActivity forms = CopyingMeterActivityTest.open();
        // what the header's edit icon's DateSelectDialog calls back with: date, eds id, isMeter, edm id
        forms.loadData("20261201", "0", "1", "101");
        // loadData starts AddCopyMeterActivity, so its Intent is the next started one.
        Intent intent = shadowOf(forms).getNextStartedActivity();
        screen = Robolectric.buildActivity(AddCopyMeterActivity.class, intent).setup().get();
        rows = (LinearLayout) screen.findViewById(R.id.list_copy_meter);
        // The meter rows are filled after a server load, so setUp waits for both.
        assertTrue(StandIn.waitFor(() -> rows.getChildCount() == 2));
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("runze.baseUrl");
    }

    private EditText type(int row, String value) {
        EditText edit = (EditText) rows.getChildAt(row).findViewById(R.id.edit_degrees_number);
        // The field is focused, filled and then unfocused, as a user leaving the field would do,
        // so any code that acts when focus leaves runs.
        edit.requestFocus();
        edit.setText(value);
        edit.clearFocus();
        return edit;
    }

    @Test
    public void readingEnteredIsKeptAndSavedToTheServer() throws Exception {
        assertEquals("总进线电表", ((TextView) rows.getChildAt(0).findViewById(R.id.text_meter_name)).getText().toString());
        // The last reading is 1000, the floor for this meter's new reading.
        assertEquals("1000", ((TextView) rows.getChildAt(0).findViewById(R.id.text_last_time_use)).getText().toString());
        type(0, "1200");
        screen.findViewById(R.id.actionbar_right_text).performClick();
        // one of two meters read: PointOutDialog asks before saving
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("还有未抄表项,是否继续保存", ((TextView) ask.findViewById(R.id.new_version_name_tv)).getText().toString());
        // now_update_tv confirms saving even though a meter is still blank.
        ask.findViewById(R.id.now_update_tv).performClick();
        assertTrue(StandIn.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast())));
        JsonObject saved = server.items("excerptions").get(0).getAsJsonObject();
        assertEquals("20261201", saved.get("date").getAsString());
        // Only row 0 was typed; its value is stored as the string 1200 at deviceData index 0.
        assertEquals("1200", saved.getAsJsonArray("deviceData").get(0).getAsJsonObject().get("value").getAsString());
        // After the save, the entry screen has finished.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void readingBelowTheLastIsRefused() throws Exception {
        screen.findViewById(R.id.actionbar_right_text).performClick();
        // With no value typed at all, saving is refused with this toast before any value is
        // checked.
        assertEquals("请先添加数据!", ShadowToast.getTextOfLatestToast());
        // 900 is below row 0's last reading of 1000, so row 0 shows the error; row 1 is filled
        // too, so no meter is left blank.
        type(0, "900");
        type(1, "600");
        screen.findViewById(R.id.actionbar_right_text).performClick();
        assertEquals("本次抄表不能小于上次抄表！", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_show_error)).getText().toString());
        // The refused save stored no form.
        assertEquals(0, server.items("excerptions").size());
    }

    @Test
    public void decimalReadingIsRefusedWithAToast() throws Exception {
        // 1000.5 is above the last reading but is not a whole number, and it is refused by a
        // toast, not by a row error.
        type(0, "1000.5");
        screen.findViewById(R.id.actionbar_right_text).performClick();
        assertEquals("请输入正确的抄表数值!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.items("excerptions").size());
    }
}
