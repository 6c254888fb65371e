/*
 * Exercises the device detail screen for device 5001 against the signed-in server. It covers the
 * five tabs, remote control through a popup and a control-password dialog, the control and
 * parameter histories, the parameter chart, entering parameters by hand, and the waste page. open
 * builds the screen from the intent TipUtil.toDeviceDetailActivity queues, and page and tab read
 * fragments straight from the pager's adapter. Control tests check both the toast and the device
 * stored in the server's devices collection, which shows that a saved value reached the server.
 */
package com.cyvomex.phone_runze.server.point.activity;

import static com.cyvomex.phone_runze.index.view.summary.PandectViewTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;
import com.cyvomex.phone_runze.common.utils.TipUtil;
import com.cyvomex.phone_runze.index.view.device.DeviceView;
import com.cyvomex.phone_runze.index.view.manage.model.ServeInfo;
import com.cyvomex.phone_runze.server.condition.fragment.OperaConditionFragment;
import com.cyvomex.phone_runze.server.point.beens.ControlOperationInfo;
import com.cyvomex.phone_runze.server.point.chart.CustomLineChart;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.PlatformServer;

/** A device's detail tabs, remote control, histories, manual entry, chart and waste page. */
@RunWith(RobolectricTestRunner.class)
public class DeviceDetailActivityTest {
    /**
     * Pager positions of the five tabs, in the order the adapter lists them.
     */
    private static final int RUNNING = 0, PARAMETERS = 1, MONITORING = 2, ACCOUNT = 3, CONTROL = 4;

    private PlatformServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.signIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
        // Clears the JVM-wide base URL property so it does not carry into the next test.
        System.clearProperty("runze.baseUrl");
    }

    /** Opens the device as an alarm row or the Device tab does (TipUtil.toDeviceDetailActivity). */
    private DeviceDetailActivity open() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        TipUtil.toDeviceDetailActivity(caller, "5001", "1#冷水机组");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        DeviceDetailActivity activity = Robolectric.buildActivity(DeviceDetailActivity.class, intent).setup().get();
        // Waits until the control tab, the last page, has a view. mViewPager is read directly
        // because the test is in the activity's package.
        assertTrue(StandIn.waitFor(() -> activity.mViewPager.getAdapter() != null
                && page(activity, CONTROL).getView() != null));
        return activity;
    }

    private static Fragment page(DeviceDetailActivity activity, int i) {
        // Returns the tab's fragment from getItem on the pager's adapter; tab then reads its view,
        // which is null until the fragment's view exists.
        return ((android.support.v4.app.FragmentPagerAdapter) activity.mViewPager.getAdapter()).getItem(i);
    }

    private static View tab(DeviceDetailActivity activity, int i) {
        return page(activity, i).getView();
    }

    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @Test
    public void showsTheNameplateInItsTabs() throws Exception {
        DeviceDetailActivity activity = open();
        ViewPager pager = activity.mViewPager;
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals("运行状况", pager.getAdapter().getPageTitle(RUNNING));
        assertTrue(page(activity, RUNNING) instanceof OperaConditionFragment);
        assertEquals("1#冷水机组", activity.mActionBarTitleTv.getText().toString());
        View parameters = tab(activity, PARAMETERS);
        assertTrue(StandIn.waitFor(() -> shows(parameters, "出水温度") && shows(parameters, "7.2")));
        assertEquals("运行", ((TextView) parameters.findViewById(R.id.tv_param_is_access)).getText().toString());
        assertTrue(shows(tab(activity, ACCOUNT), "LSBLG-1200"));
        assertTrue(shows(tab(activity, CONTROL), "出水温度设定"));
    }

    private View controlRow(DeviceDetailActivity activity, int i) {
        // Control rows are children of ll_start_stop_control in order: row 0 is the temperature
        // setting and row 1 is the valve switch.
        LinearLayout rows = (LinearLayout) tab(activity, CONTROL).findViewById(R.id.ll_start_stop_control);
        return rows.getChildAt(i);
    }

    /** Sets the temperature in TempSettingPop and confirms it with the given control password. */
    /** The popup a control row opens when tapped. */
    private View controlPop(DeviceDetailActivity activity, int i) {
        controlRow(activity, i).findViewById(R.id.rl_romote_control).performClick();
        // Tapping the row's control area shows a PopupWindow, and Robolectric records it on the
        // application's shadow, where the latest one is read.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private void setTemperature(DeviceDetailActivity activity, String value, String password) {
        View pop = controlPop(activity, 0);
        ((EditText) pop.findViewById(R.id.et_current_temp)).setText(value);
        // Confirming the popup opens the control-password dialog, and that dialog's confirm is the
        // step that carries the password.
        pop.findViewById(R.id.tv_confirm).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_control_pwd)).setText(password);
        dialog.findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void aTemperatureSetWithTheControlPasswordIsKeptByTheDevice() throws Exception {
        DeviceDetailActivity activity = open();
        // 888888 is the password the server accepts. The wrong-password and out-of-range tests
        // follow the same path with other input.
        setTemperature(activity, "9", "888888");
        assertTrue(StandIn.waitFor(() -> "操作保存成功！".equals(ShadowToast.getTextOfLatestToast())));
        // The row first shows the typed 9. The reopened screen below shows 9.0, the value as the
        // server stores it, as a double.
        assertTrue(shows(controlRow(activity, 0), "9"));
        JsonObject control = server.items("devices").get(0).getAsJsonObject()
                .getAsJsonArray("control").get(0).getAsJsonObject();
        // The server's first device keeps the new value in its first control entry.
        assertEquals(9.0, control.get("value").getAsDouble(), 0);

        // A second open reads the control back from the server instead of from this screen.
        DeviceDetailActivity again = open();
        assertTrue(shows(controlRow(again, 0), "9.0"));
    }

    @Test
    public void aValveSwitchChoiceIsPostedAndKeptByTheDevice() throws Exception {
        DeviceDetailActivity activity = open();
        View pop = controlPop(activity, 1);
        ListView options = (ListView) pop.findViewById(R.id.lv_valve_switch);
        // The valve popup lists two choices. Position 1 is the off choice, which the server stores
        // as 0.
        assertEquals(2, options.getAdapter().getCount());
        assertTrue(shows(options.getAdapter().getView(1, null, options), "关"));
        options.performItemClick(null, 1, 1);
        pop.findViewById(R.id.tv_confirm).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_control_pwd)).setText("888888");
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertTrue(StandIn.waitFor(() -> "操作保存成功！".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(shows(controlRow(activity, 1), "关"));
        JsonObject valve = server.items("devices").get(0).getAsJsonObject()
                .getAsJsonArray("control").get(1).getAsJsonObject();
        assertEquals(0.0, valve.get("value").getAsDouble(), 0);
    }

    @Test
    public void aWrongControlPasswordIsRefusedWithTheServersMessage() throws Exception {
        DeviceDetailActivity activity = open();
        // An empty password is refused with a prompt and the dialog stays open, so the next lines
        // type into that same dialog.
        setTemperature(activity, "9", "");
        assertEquals("请先输入密码", ShadowToast.getTextOfLatestToast());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_control_pwd)).setText("123456");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(StandIn.waitFor(() -> "控制密码错误".equals(ShadowToast.getTextOfLatestToast())));
        // The refused command leaves the stored temperature at its starting 7.
        assertEquals(7.0, server.items("devices").get(0).getAsJsonObject()
                .getAsJsonArray("control").get(0).getAsJsonObject().get("value").getAsDouble(), 0);
    }

    @Test
    public void plusOnAClearedTemperatureLeavesTheFieldEmpty() throws Exception {
        DeviceDetailActivity activity = open();
        View pop = controlPop(activity, 0);
        EditText value = (EditText) pop.findViewById(R.id.et_current_temp);
        value.setText("");
        // Pressing plus on an empty field must not fill in a number; the field stays blank.
        pop.findViewById(R.id.icon_add).performClick();
        assertEquals("", value.getText().toString());
    }

    @Test
    public void aTemperatureOutsideTheRangeIsRefused() throws Exception {
        DeviceDetailActivity activity = open();
        // 20 is above the row's upper limit, so the change is refused with the limit message.
        setTemperature(activity, "20", "888888");
        assertTrue(StandIn.waitFor(() -> "温度不能大于上限!".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void theControlTabShowsTheControlHistoryWithANewCommand() throws Exception {
        DeviceDetailActivity activity = open();
        setTemperature(activity, "9", "888888");
        assertTrue(StandIn.waitFor(() -> "操作保存成功！".equals(ShadowToast.getTextOfLatestToast())));
        tab(activity, CONTROL).findViewById(R.id.ll_view_history).performClick();
        OperationHistoryActivity history = next(activity, OperationHistoryActivity.class);
        View root = history.getWindow().getDecorView();
        // The history shows the server's earlier entry first, and the new command comes after it.
        assertTrue(StandIn.waitFor(() -> shows(root, "设定值 7.5℃ 改为 7.0℃")));
        // the new entry is the third row, below the screen's fold: read it from the list's adapter
        ListView rows = ((PullToRefreshListView) history.findViewById(R.id.ptr_history_operation)).getRefreshableView();
        // The last adapter item is the command just sent, with the row's name and the value as
        // stored.
        ControlOperationInfo last = (ControlOperationInfo) rows.getAdapter().getItem(rows.getAdapter().getCount() - 1);
        assertEquals("出水温度设定", last.getName());
        assertEquals("9.0", last.getContent());
    }

    @Test
    public void aRecordedParameterOpensItsHistoryChart() throws Exception {
        DeviceDetailActivity activity = open();
        // The nameplate grid's first item is a recorded parameter. Its chart title joins the
        // device name and the parameter name.
        GridView grid = (GridView) tab(activity, PARAMETERS).findViewById(R.id.gv_nameplate_info);
        grid.performItemClick(null, 0, 0);
        CrossScreenActivity chart = next(activity, CrossScreenActivity.class);
        assertTrue(shows(chart.getWindow().getDecorView(), "1#冷水机组-出水温度历史曲线表"));
        CustomLineChart lines = (CustomLineChart) chart.findViewById(R.id.chart1);
        // The chart is filled after loading, so the wait expects three points.
        assertTrue(StandIn.waitFor(() -> lines.getData() != null && lines.getData().getYValCount() == 3));
    }

    /** Picks a day of December 2026 in the history's date dialog (the action bar's calendar). */
    private static void pickDate(HistoryActivity history, int day) {
        // The action bar's calendar icon opens a DatePickerDialog.
        history.findViewById(R.id.actionbar_setting_iv).performClick();
        android.app.DatePickerDialog dialog = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 11 is the twelfth month.
        dialog.getDatePicker().updateDate(2026, 11, day);
        // The positive button applies the picked day, and the history reloads for it.
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void theParameterTabShowsEntriesByDateAndOneRecord() throws Exception {
        DeviceDetailActivity activity = open();
        tab(activity, PARAMETERS).findViewById(R.id.ll_view_history).performClick();
        HistoryActivity history = next(activity, HistoryActivity.class);
        View root = history.getWindow().getDecorView();
        // The history first opens on the day of the server's entries, listing the first record.
        assertTrue(StandIn.waitFor(() -> shows(root, "2026-12-16") && shows(root, "运行参数1")));
        // a day with no entries shows the empty state; the entries' day shows them again
        View list = history.findViewById(R.id.ptr_history_input);
        pickDate(history, 15);
        // A day without entries hides the list, so GONE marks the empty state.
        assertTrue(StandIn.waitFor(() -> list.getVisibility() == View.GONE));
        pickDate(history, 16);
        assertTrue(StandIn.waitFor(() -> list.getVisibility() == View.VISIBLE && shows(list, "运行参数2")));
        // rl_param_history_sub is a record row, and its detail shows the stored values with units.
        history.findViewById(R.id.rl_param_history_sub).performClick();
        HistoryDetailActivity detail = next(history, HistoryDetailActivity.class);
        View record = detail.getWindow().getDecorView();
        assertTrue(StandIn.waitFor(() -> shows(record, "冷凝压力") && shows(record, "1.35MPa")));
    }

    @Test
    public void manualEntryNeedsTheRightToChangeDevices() throws Exception {
        DeviceDetailActivity activity = open();
        tab(activity, ACCOUNT).findViewById(R.id.ll_manual_input).performClick();
        // Without the right, manual entry on the account tab only shows a toast and starts
        // nothing, so no intent is queued.
        assertEquals("您的权限不足，无法操作", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void parametersEnteredByHandAreSaved() throws Exception {
        DeviceDetailActivity activity = open();
        // Grants the right through a DeviceView. The account tab sees the grant without using this
        // instance, so the grant outlives it and is taken back in finally so other tests start
        // without it.
        new DeviceView(activity).setAuthority(new ServeInfo(100, 1, 1));
        try {
            tab(activity, ACCOUNT).findViewById(R.id.ll_manual_input).performClick();
            ManualInputActivity input = next(activity, ManualInputActivity.class);
            LinearLayout rows = (LinearLayout) input.findViewById(R.id.ll_operating_param);
            // Four inputs, one per recorded parameter.
            assertEquals(4, rows.getChildCount());
            assertTrue(shows(rows, "出水温度(℃)"));
            input.findViewById(R.id.actionbar_right_text).performClick();
            // Saving with empty fields is refused, naming the first empty field.
            assertEquals("出水温度不能为空！", ShadowToast.getTextOfLatestToast());
            // Values are in row order. The fourth, 1.30, is awaited later in the record with its
            // unit.
            String[] values = {"7.1", "12.0", "180", "1.30"};
            for (int i = 0; i < values.length; i++) {
                ((EditText) rows.getChildAt(i).findViewById(R.id.et_this_time_input)).setText(values[i]);
            }
            input.findViewById(R.id.actionbar_right_text).performClick();
            assertTrue(StandIn.waitFor(() -> "添加成功!".equals(ShadowToast.getTextOfLatestToast())));
            assertTrue(input.isFinishing());
            // Index 2 because the server's two earlier entries come first, making the new log the
            // third.
            JsonObject saved = server.items("parameterLogs").get(2).getAsJsonObject();
            assertEquals("1#冷水机组", saved.get("edpName").getAsString());
            assertEquals("5001", saved.get("edpId").getAsString());

            tab(activity, PARAMETERS).findViewById(R.id.ll_view_history).performClick();
            HistoryActivity history = next(activity, HistoryActivity.class);
            // The new entry carries the current day, formatted in the default time zone the way
            // the history lists its days.
            String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
            assertTrue(StandIn.waitFor(() -> shows(history.getWindow().getDecorView(), today)));
            history.findViewById(R.id.rl_param_history_sub).performClick();
            HistoryDetailActivity record = next(history, HistoryDetailActivity.class);
            assertTrue(StandIn.waitFor(() -> shows(record.getWindow().getDecorView(), "1.30MPa")));
        } finally {
            new DeviceView(activity).setAuthority(new ServeInfo(100, 0, 0));
        }
    }

    @Test
    public void theWasteLinkShowsTheDevicesWaste() throws Exception {
        DeviceDetailActivity activity = open();
        // The parameter tab's save link opens the device's waste page.
        tab(activity, PARAMETERS).findViewById(R.id.tv_param_is_save).performClick();
        WasteActivity waste = next(activity, WasteActivity.class);
        View root = waste.getWindow().getDecorView();
        // All three texts are awaited together, so the check passes only once the page has loaded.
        assertTrue(StandIn.waitFor(() -> shows(root, "日浪费电量") && shows(root, "126.5")
                && shows(root, "按负荷分时启停")));
    }
}
