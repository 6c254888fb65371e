/*
 * Tests picking a device's fault header from the staff chooser against a signed-in PlatformServer,
 * and provides the pick helper that the strategy forms use. The test opens the chooser from device
 * 5001's fault setting icon and waits for the staff rows. It checks that search narrows the list,
 * clears the search, ticks the second person and confirms. The server's faultHeaders must then
 * hold the device id and the person's id. The pick helper builds the chooser that a form started,
 * ticks rows by their shown name, and confirms only when the chooser shows its button.
 */
package com.cyvomex.phone_runze.server.condition.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;
import com.cyvomex.phone_runze.server.condition.fragment.OperaConditionFragmentTest;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.PlatformServer;

/** The person responsible for a device's faults, picked from the team and saved. */
@RunWith(RobolectricTestRunner.class)
public class ChooseHeaderActivityTest {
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
     * Picks the person named in the ChooseHeaderActivity that a strategy form started last, as a
     * user ticks the row (a multi-select chooser is then confirmed); the chooser closes.
     */
    static void pick(Activity form, String nick) throws Exception {
        ChooseHeaderActivity chooser = Robolectric.buildActivity(ChooseHeaderActivity.class,
                shadowOf(form).getNextStartedActivity()).setup().get();
        ViewGroup staff = (ViewGroup) chooser.findViewById(R.id.ll_staff);
        // Staff rows load after setup, so the helper waits until at least one exists.
        assertTrue(StandIn.waitFor(() -> staff.getChildCount() > 0));
        for (int i = 0; i < staff.getChildCount(); i++) {
            // Every row whose shown name matches is ticked, not just the first one.
            if (nick.equals(MaintananceActivityTest.text(staff.getChildAt(i), R.id.text_my_staff_name))) {
                staff.getChildAt(i).findViewById(R.id.cb_check_staff).performClick();
            }
        }
        View confirm = chooser.findViewById(R.id.actionbar_right_text);
        // When the confirm button is hidden, the tick alone has to close the chooser, and the
        // assert below checks that it did.
        if (confirm.getVisibility() == View.VISIBLE) confirm.performClick();
        assertTrue(chooser.isFinishing());
    }

    @Test
    public void picksAndSavesTheFaultHeader() throws Exception {
        View tab = OperaConditionFragmentTest.open("5001");
        tab.findViewById(R.id.icon_fault_setting).performClick();
        Intent intent = shadowOf((Activity) tab.getContext()).getNextStartedActivity();
        ChooseHeaderActivity activity = Robolectric.buildActivity(ChooseHeaderActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // The first checkbox appears only once the staff have loaded.
        assertTrue(StandIn.waitFor(() -> root.findViewById(R.id.cb_check_staff) != null));
        assertEquals("Zhang Wei", MaintananceActivityTest.text(root, R.id.text_my_staff_name));
        // the search box finds staff by the key; clearing it brings the list back
        TextView search = (TextView) activity.findViewById(R.id.edit_team_search);
        // Typing a key fills a separate container, ll_search_staff, with the matching staff.
        search.setText("Li");
        ViewGroup found = (ViewGroup) activity.findViewById(R.id.ll_search_staff);
        assertTrue(StandIn.waitFor(() -> found.getChildCount() == 1
                && "Li Na".equals(MaintananceActivityTest.text(found, R.id.text_my_staff_name))));
        search.setText("");
        CheckBox first = (CheckBox) root.findViewById(R.id.ll_staff).findViewById(R.id.cb_check_staff);
        // The first staff row is already ticked when the chooser opens.
        assertTrue(first.isChecked());
        View row = (View) first.getParent();
        while (((android.view.ViewGroup) row.getParent()).getChildCount() < 2) row = (View) row.getParent();
        View second = ((android.view.ViewGroup) row.getParent()).getChildAt(1);
        assertEquals("Li Na", MaintananceActivityTest.text(second, R.id.text_my_staff_name));
        second.findViewById(R.id.cb_check_staff).performClick();
        // Confirming posts the pick, and the toast confirms the save.
        activity.findViewById(R.id.actionbar_right_text).performClick();
        assertTrue(StandIn.waitFor(() -> "设置负责人成功".equals(ShadowToast.getTextOfLatestToast())));
        JsonObject saved = server.items("faultHeaders").get(0).getAsJsonObject();
        assertEquals("5001", saved.get("edpId").getAsString());
        // suId "2" is the picked person's id, the same value the maintenance form posts.
        assertEquals("2", saved.get("suId").getAsString());
    }
}
