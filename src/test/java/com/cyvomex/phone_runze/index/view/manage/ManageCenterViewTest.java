/*
 * Checks the Manage tab's service grid and the add-service screen against a server from
 * startWithOtherTabsQuiet. Setup signs in, opens the main screen and waits until the grid lists a
 * cell named 数据管理. The helpers rebuild every cell from the adapter to read names or find a cell,
 * and mine reads the server's services collection to confirm a change reached it. Tests open
 * services, add one through AddServerActivity, and remove one with the delete button a long press
 * reveals, including on a cell the grid rebuilt after scrolling.
 */
package com.cyvomex.phone_runze.index.view.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;
import com.cyvomex.phone_runze.data.activity.DataManageActivity;
import com.cyvomex.phone_runze.index.activity.CyvoMexMainActivity;
import com.cyvomex.phone_runze.index.view.device.DeviceView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.server.table.activity.PatrolTableActivity;

import standin.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class ManageCenterViewTest {
    private PlatformServer server;
    private CyvoMexMainActivity main;
    private GridView grid;

    @Before
    public void setUp() throws Exception {
        // The server must be started this way before the main screen is built, since the other
        // tabs request data as soon as it exists.
        server = startWithOtherTabsQuiet();
        StandIn.signIn(server);
        main = Robolectric.buildActivity(CyvoMexMainActivity.class).setup().get();
        grid = (GridView) main.findViewById(R.id.grid_cyvomex_serve);
        assertTrue(StandIn.waitFor(() -> grid.getAdapter() != null && names().contains("数据管理")));
    }

    /**
     * The main screen's other tabs load at once; those whose paths no seed file answers yet get an
     * empty answer here, so that their areas' replies do not disturb this one.
     */
    static PlatformServer startWithOtherTabsQuiet() throws Exception {
        // Collects every route path named in any seed file of the default seed directory, so only
        // paths no file answers get the empty reply below.
        Set<String> known = new HashSet<>();
        // try-with-resources closes the directory stream that Files.list opens.
        try (Stream<Path> files = Files.list(Paths.get(PlatformServer.DEFAULT_SEED))) {
            // The cast turns the stream's iterator method into an Iterable so that a for-each loop
            // can walk it.
            for (Path file : (Iterable<Path>) files::iterator) {
                known.addAll(JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8))
                        .getAsJsonObject().getAsJsonObject("routes").keySet());
            }
        }
        return StandIn.start(seed -> {
            JsonObject routes = seed.getAsJsonObject("routes");
            // Seeds without the /newsReloadManageCore route are left as they are.
            if (!routes.has("/newsReloadManageCore")) return;
            for (String path : new String[]{"/getProjectDrawings", "/getEmergencyReport", "/getInspectionReport",
                    "/getMaintenanceFile", "/getMessageType", "/getDeviceCompanyInfo", "/getOperationStatistics", "/getPersonInfo"}) {
                // /getOperationStatistics and /getPersonInfo answer with an empty object as data,
                // and the other paths with an empty array.
                boolean object = path.equals("/getOperationStatistics") || path.equals("/getPersonInfo");
                // Paths a seed file already answers keep that answer.
                if (!known.contains(path)) {
                    routes.add(path, JsonParser.parseString("{\"op\": \"static\", \"data\": " + (object ? "{}" : "[]") + ", \"open\": true}"));
                }
            }
        });
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("runze.baseUrl");
    }

    private List<View> cells() {
        List<View> cells = new ArrayList<>();
        ListAdapter adapter = grid.getAdapter();
        // Each cell is built fresh with a null convertView, so these are not the grid's on-screen
        // children. Clicks on them reach whatever listeners getView sets.
        for (int i = 0; i < adapter.getCount(); i++) cells.add(adapter.getView(i, null, grid));
        return cells;
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (View cell : cells()) names.add(((TextView) cell.findViewById(R.id.text_serve_text)).getText().toString());
        return names;
    }

    private View cell(String name) {
        for (View cell : cells()) {
            if (name.equals(((TextView) cell.findViewById(R.id.text_serve_text)).getText().toString())) return cell;
        }
        throw new AssertionError("no cell " + name);
    }

    private boolean mine(int id) {
        // Looks up the service by id in the server's services items. An unknown id is an assertion
        // failure rather than false.
        for (JsonElement e : server.items("services")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject().get("mine").getAsBoolean();
        }
        throw new AssertionError("no service " + id);
    }

    @Test
    public void theManageTabShowsMyServicesOpensThemAndHandsTheDeviceRightToTheMainScreen() {
        List<String> names = names();
        assertEquals("数据管理", names.get(0));
        assertTrue(names.contains("能耗分析") && names.contains("更多服务") && !names.contains("设备"));
        // The cell count must be a whole number of rows of four.
        assertEquals(0, names.size() % 4);
        // Loading the grid also sets the device modify flag that DeviceView exposes, which must
        // read 1 here.
        assertEquals(1, DeviceView.getIsModify());

        cell("数据管理").findViewById(R.id.ll_manage_service).performClick();
        assertEquals(DataManageActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // service 14 opens the patrol tables with its rights
        cell("巡检参数表").findViewById(R.id.ll_manage_service).performClick();
        Intent tables = shadowOf(main).getNextStartedActivity();
        assertEquals(PatrolTableActivity.class.getName(), tables.getComponent().getClassName());
        // getIntExtra returns 0 when the extra is missing, so 1 shows that the rights were passed.
        assertEquals(1, tables.getIntExtra(Constants.ISCONTRL_INTENT, 0));
    }

    @Test
    public void aServiceAddedInMyAppsJoinsTheGrid() throws Exception {
        cell("更多服务").findViewById(R.id.ll_manage_service).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AddServerActivity.class.getName(), next.getComponent().getClassName());

        // setup takes the add screen through create, start and resume.
        ActivityController<AddServerActivity> controller = Robolectric.buildActivity(AddServerActivity.class, next).setup();
        AddServerActivity add = controller.get();
        ListView list = (ListView) add.findViewById(R.id.list_add_server);
        // Three services are offered before any is added, and the count drops to two once the
        // first is added.
        assertTrue(StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3));
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("节能评估", ((TextView) row.findViewById(R.id.text_add_serve_name)).getText().toString());

        row.findViewById(R.id.text_add_serve_button).performClick();
        assertTrue(StandIn.waitFor(() -> list.getAdapter().getCount() == 2));
        assertEquals("添加成功!", ShadowToast.getTextOfLatestToast());
        // The server must now record service 6 as mine.
        assertTrue(mine(6));

        // Returning from the add screen must refresh the grid, which the wait checks by name.
        add.findViewById(R.id.actionbar_left_return).performClick();
        assertTrue(StandIn.waitFor(() -> names().contains("节能评估")));
    }

    @Test
    public void aLongPressedServiceIsRemovedWithItsDeleteButton() throws Exception {
        removedWithItsDeleteButton(cell("团队管理"), "团队管理", 2);
    }

    /** Scrolled to its end and back, the grid rebuilds its first cell: that cell's own delete button must work. */
    @Test
    public void aFirstCellRebuiltByScrollingIsRemovedWithItsOwnDeleteButton() throws Exception {
        // Selecting the last cell and waiting for a first visible position above 0 shows that the
        // first cell has left the screen. Selecting 0 again then makes the grid build it anew.
        int last = grid.getCount() - 1;
        grid.setSelection(last);
        assertTrue(StandIn.waitFor(() -> grid.getLastVisiblePosition() == last && grid.getFirstVisiblePosition() > 0));
        grid.setSelection(0);
        assertTrue(StandIn.waitFor(() -> grid.getFirstVisiblePosition() == 0));
        // Uses the grid's own child view rather than an adapter-built copy, since the delete
        // button on the rebuilt cell is what must work.
        View cell = grid.getChildAt(0);
        assertEquals("数据管理", ((TextView) cell.findViewById(R.id.text_serve_text)).getText().toString());
        removedWithItsDeleteButton(cell, "数据管理", 1);
    }

    /** Long-presses the cell and taps its own delete button: the service leaves the grid and is no longer mine. */
    private void removedWithItsDeleteButton(View cell, String name, int id) throws Exception {
        // The delete view is taken from the same cell that is long-pressed, so the visibility
        // check proves that cell's own button appeared.
        View delete = cell.findViewById(R.id.image_serve_item_delect);
        cell.findViewById(R.id.ll_manage_service).performLongClick();
        assertEquals(View.VISIBLE, delete.getVisibility());

        delete.performClick();
        // The removal reply arrives asynchronously, so the names are polled until this one is
        // gone. The toast and the server's mine flag for id are checked after that.
        assertTrue(StandIn.waitFor(() -> !names().contains(name)));
        assertEquals("删除成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(!mine(id));
    }
}
