package com.cyvomex.phone_runze.server.condition.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;
import com.cyvomex.phone_runze.server.condition.fragment.OperaConditionFragmentTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.PlatformServer;

/** J76: editing a maintenance strategy from its row. */
@RunWith(RobolectricTestRunner.class)
public class AddMaintainStrategyActivityTest {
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
    public void editsAMaintenanceStrategy() throws Exception {
        View tab = OperaConditionFragmentTest.open("5001");
        tab.findViewById(R.id.icon_maintain_setting).performClick();
        MaintainStrategyActivity strategies = Robolectric.buildActivity(MaintainStrategyActivity.class,
                shadowOf((Activity) tab.getContext()).getNextStartedActivity()).setup().get();
        assertTrue(StandIn.waitFor(() -> BootStrategyActivityTest.rows(strategies, R.id.ptr_boot_strategy) == 2));
        BootStrategyActivityTest.row(strategies, R.id.ptr_boot_strategy, 0).findViewById(R.id.tv_modify_strategy).performClick();
        Intent intent = shadowOf(strategies).getNextStartedActivity();
        AddMaintainStrategyActivity activity = Robolectric.buildActivity(AddMaintainStrategyActivity.class, intent).setup().get();
        EditText name = (EditText) activity.findViewById(R.id.et_strategy_name);
        assertEquals("冷机月度保养", name.getText().toString());
        name.setText("");
        activity.findViewById(R.id.actionbar_right_text).performClick();
        assertEquals("名称不能为空", ShadowToast.getTextOfLatestToast());
        name.setText("冷机季度保养");
        activity.findViewById(R.id.actionbar_right_text).performClick();
        assertTrue(StandIn.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("冷机季度保养", server.items("maintainStrategies").get(0).getAsJsonObject().get("name").getAsString());
    }
}
