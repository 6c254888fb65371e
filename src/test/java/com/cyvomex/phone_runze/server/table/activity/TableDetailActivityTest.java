/*
 * Checks the patrol history and record-entry screens against the server that StandIn starts, with
 * a user signed in. openRecord walks from the table list through the first table's history into
 * its single record. It waits until the record grid holds at least two et_content inputs. The
 * tests fill those inputs and save to the server's "patrolInputs" items, or test refusal of an
 * empty record, an empty history year and a reused cell holder. The cell-holder test builds a
 * DetailAdapter by hand, with no server involved.
 */
package com.cyvomex.phone_runze.server.table.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.index.MainScreen;
import com.cyvomex.phone_runze.server.table.adapter.DetailAdapter;
import com.cyvomex.phone_runze.server.table.model.ContentCellInfo;
import com.cyvomex.phone_runze.server.table.model.LeftTitleInfo;
import com.cyvomex.phone_runze.server.table.model.TopTitleInfo;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class TableDetailActivityTest {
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
     * Walks the tree depth-first and keeps every EditText with id et_content, in layout order. It
     * keeps descending past a match, so the list order follows the grid's cells.
     */
    static void inputs(View v, List<EditText> found) {
        if (v instanceof EditText && v.getId() == R.id.et_content) found.add((EditText) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) inputs(((ViewGroup) v).getChildAt(i), found);
        }
    }

    /** The list, its first table's "history" link, the period's records, the first record's table. */
    private TableDetailActivity openRecord() throws Exception {
        // Unlike the list opened in the other table test class, no ISMODIFY extra is passed here.
        Intent intent = new Intent().putExtra(Constants.ID_INTENT, 14).putExtra(Constants.ISCONTRL_INTENT, 1);
        PatrolTableActivity list = Robolectric.buildActivity(PatrolTableActivity.class, intent).setup().get();
        final LinearLayout rows = (LinearLayout) list.findViewById(R.id.ll_patrol_table);
        assertTrue(StandIn.waitFor(() -> rows.getChildCount() == 2));
        rows.getChildAt(0).findViewById(R.id.tv_table_history).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        HistoryRecordActivity history = Robolectric.buildActivity(HistoryRecordActivity.class, next).setup().get();
        final ListView records = (ListView) history.findViewById(R.id.lv_history_record);
        // The history must list exactly one record before row 0 is clicked.
        assertTrue(StandIn.waitFor(() -> records.getAdapter() != null && records.getAdapter().getCount() == 1));
        assertEquals("配电房日巡检", ((android.widget.TextView) history.findViewById(R.id.actionbar_title_iv)).getText().toString());
        // The view for row 0 is built from the adapter, because performItemClick passes it to the
        // click listener.
        records.performItemClick(records.getAdapter().getView(0, null, records), 0, 0);
        Intent detail = shadowOf(history).getNextStartedActivity();
        TableDetailActivity table = Robolectric.buildActivity(TableDetailActivity.class, detail).setup().get();
        final List<EditText> cells = new ArrayList<>();
        // The list is cleared on every poll, so repeated polls do not pile up duplicates. The
        // cells collected on the last poll are not reused: the fill test gathers them again.
        assertTrue(StandIn.waitFor(() -> {
            cells.clear();
            inputs(table.findViewById(R.id.ep_table_detail), cells);
            return cells.size() >= 2;
        }));
        return table;
    }

    /** The second table (monthly) has no records; another year picked then must not crash. */
    @Test
    public void emptyHistoryTakesAnotherYear() throws Exception {
        // Flag 2 and id "302" open the history of the second table, "水泵房月巡检", directly.
        Intent intent = new Intent().putExtra(Constants.FLAG_INTENT, 2).putExtra(Constants.ID_INTENT, "302")
                .putExtra(Constants.NAME_INTENT, "水泵房月巡检");
        HistoryRecordActivity history = Robolectric.buildActivity(HistoryRecordActivity.class, intent).setup().get();
        final String empty = history.getString(R.string.common_load_empty);
        assertTrue(StandIn.waitFor(() -> MainScreen.shows(history.getWindow().getDecorView(), empty)));
        // Another year is taken as the current year minus one, for example 2024 becomes 2023.
        String lastYear = String.valueOf(CyvoMexUtil.getCurrentYear() - 1);
        history.loadData(lastYear);
        // The date label must show the requested year followed by "年", even when no records exist.
        assertEquals(lastYear + "年", ((TextView) history.findViewById(R.id.tv_date)).getText().toString());
    }

    @Test
    public void fillsInARecordAndSavesIt() throws Exception {
        TableDetailActivity table = openRecord();
        List<EditText> cells = new ArrayList<>();
        inputs(table.findViewById(R.id.ep_table_detail), cells);
        for (EditText cell : cells) {
            // Focusable cells are typed into. Non-focusable cells hinted "请选择" are answered
            // through their sheet, and any other cell is left alone.
            if (cell.isFocusable()) {
                cell.setText("65");
            } else if ("请选择".equals(String.valueOf(cell.getHint()))) {
                // a yes/no cell: its sheet writes the answer
                cell.performClick();
                PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                // Choosing yes is saved as "1", as the second patrol entry below shows.
                sheet.getContentView().findViewById(R.id.tv_patrol_yes).performClick();
            }
        }
        table.findViewById(R.id.actionbar_right_text).performClick();
        // The latest toast is the failure message, so a refused save shows its reason.
        assertTrue(ShadowToast.getTextOfLatestToast(), StandIn.waitFor(() -> server.items("patrolInputs").size() == 1));
        JsonArray patrol = server.items("patrolInputs").get(0).getAsJsonObject().getAsJsonArray("patrol");
        assertEquals("65", patrol.get(0).getAsJsonObject().get("value").getAsString());
        assertEquals("1", patrol.get(1).getAsJsonObject().get("value").getAsString());
        // The success toast is awaited separately, because the stored record can appear before the
        // toast does.
        assertTrue(StandIn.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** A cell holder scrolled onto another, still empty cell: typing there must not write into the first. */
    @Test
    public void reusedCellWritesOnlyItsOwnValue() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The two input cells differ only in value: "65" and "".
        ContentCellInfo first = new ContentCellInfo("65", "input", 1), second = new ContentCellInfo("", "input", 1);
        DetailAdapter adapter = new DetailAdapter(host, 3, 1, "");
        // Three row titles are given, the third null. The third row is given a single "/" cell
        // with an empty type and 0.
        adapter.setAllData(Arrays.asList(new LeftTitleInfo("油温", "℃"), new LeftTitleInfo("水温", "℃"), null),
                Arrays.asList(new TopTitleInfo("8:00", true)),
                Arrays.asList(Arrays.asList(first), Arrays.asList(second), Arrays.asList(new ContentCellInfo("/", "", 0))));
        // One holder is bound to cell (0,0) and then to (1,0), as a RecyclerView reuses a holder
        // when scrolling.
        RecyclerView.ViewHolder holder = adapter.onCreateCellViewHolder(new LinearLayout(host), 0);
        adapter.onBindCellViewHolder(holder, 0, 0);
        adapter.onBindCellViewHolder(holder, 1, 0);
        EditText cell = (EditText) holder.itemView.findViewById(R.id.et_content);
        // After rebinding, the holder shows the second cell's empty value, not the first cell's
        // "65".
        assertEquals("", cell.getText().toString());
        cell.setText("70");
        // Typing "70" after the rebind must change only the second cell; the first keeps "65".
        assertEquals("65", first.getValue());
        assertEquals("70", second.getValue());
    }

    @Test
    public void unfilledRecordIsRefused() throws Exception {
        TableDetailActivity table = openRecord();
        // the save ignores a click within 500 ms of the one before (CyvoMexUtil.isFastDoubleClick),
        // which may be the previous test's
        Thread.sleep(600);
        table.findViewById(R.id.actionbar_right_text).performClick();
        // The refusal comes before any server call, so the toast is read at once and nothing is
        // stored.
        assertEquals("存在未录入的数据", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.items("patrolInputs").size());
    }
}
