/*
 * Opens SetLeaseActivity on a signed-in server and checks the rent and utility settlement
 * frequencies it loads. It then changes the rent frequency through ClassifySelectActivity and
 * saves. The picker's result is passed back by hand with receiveResult, and the saved value is
 * read from the server's leaseBends items.
 */
package com.cyvomex.phone_runze.data.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class SetLeaseActivityTest {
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

    @Test
    public void theRentSettlementFrequencyIsShownChangedAndSaved() throws Exception {
        SetLeaseActivity set = Robolectric.buildActivity(SetLeaseActivity.class).setup().get();
        TextView rent = (TextView) set.findViewById(R.id.tv_rent_account_day);
        // The rent frequency arrives from the server after setup, so it is waited for. The utility
        // frequency is read once that has loaded.
        assertTrue(StandIn.waitFor(() -> "每月".equals(rent.getText().toString())));
        assertEquals("每季度", ((TextView) set.findViewById(R.id.tv_utility_day)).getText().toString());

        set.findViewById(R.id.ll_rent_account_day).performClick();
        Intent pick = shadowOf(set).getNextStartedActivity();
        ClassifySelectActivity frequencies = Robolectric.buildActivity(ClassifySelectActivity.class, pick).setup().get();
        ListView list = (ListView) frequencies.findViewById(R.id.list_classify_select);
        // Row 3 of the frequency list is 每年.
        list.getAdapter().getView(3, null, list).findViewById(R.id.relative_item_select).performClick();
        frequencies.findViewById(R.id.actionbar_right_text).performClick();
        // The picker's result code and data go back to set with the original intent, so its result
        // handler updates the rent field.
        shadowOf(set).receiveResult(pick, shadowOf(frequencies).getResultCode(), shadowOf(frequencies).getResultIntent());
        assertEquals("每年", rent.getText().toString());

        set.findViewById(R.id.actionbar_right_text).performClick();
        // The wait ends once the screen has called finish after saving.
        assertTrue(StandIn.waitFor(set::isFinishing));
        assertEquals("租赁结算频率已设置！", ShadowToast.getTextOfLatestToast());
        // Example: picking row 3 (每年) stores scRentBend 3 on the first leaseBends item, so the
        // stored code equals the list index.
        assertEquals(3, server.items("leaseBends").get(0).getAsJsonObject().get("scRentBend").getAsInt());
    }
}
