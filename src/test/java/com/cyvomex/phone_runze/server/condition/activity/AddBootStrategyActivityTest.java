package com.cyvomex.phone_runze.server.condition.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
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

/** J73: editing a boot strategy from its row. */
@RunWith(RobolectricTestRunner.class)
public class AddBootStrategyActivityTest {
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
    public void editsAStrategyAndRefusesAnEmptyName() throws Exception {
        View tab = OperaConditionFragmentTest.open("5001");
        tab.findViewById(R.id.rl_boot_strategy_setting).performClick();
        BootStrategyActivity strategies = Robolectric.buildActivity(BootStrategyActivity.class,
                shadowOf((Activity) tab.getContext()).getNextStartedActivity()).setup().get();
        assertTrue(StandIn.waitFor(() -> BootStrategyActivityTest.rows(strategies, R.id.ptr_boot_strategy) == 2));
        BootStrategyActivityTest.row(strategies, R.id.ptr_boot_strategy, 0).findViewById(R.id.tv_modify_strategy).performClick();
        Intent intent = shadowOf(strategies).getNextStartedActivity();
        AddBootStrategyActivity activity = Robolectric.buildActivity(AddBootStrategyActivity.class, intent).setup().get();
        assertEquals("修改策略", ((TextView) activity.findViewById(R.id.actionbar_title_iv)).getText().toString());
        assertEquals("张伟", ((TextView) activity.findViewById(R.id.tv_strategy_header)).getText().toString());
        EditText name = (EditText) activity.findViewById(R.id.et_strategy_name);
        assertEquals("工作日开机", name.getText().toString());

        name.setText(" ");
        activity.findViewById(R.id.actionbar_right_text).performClick();
        assertEquals("策略名称不能为空", ShadowToast.getTextOfLatestToast());

        name.setText("工作日早开机");
        activity.findViewById(R.id.actionbar_right_text).performClick();
        assertTrue(StandIn.waitFor(activity::isFinishing));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = server.items("bootStrategies").get(0).getAsJsonObject();
        assertEquals("工作日早开机", saved.get("name").getAsString());
    }
}
