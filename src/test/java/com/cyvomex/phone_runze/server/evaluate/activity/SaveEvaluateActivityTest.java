/*
 * Answers the evaluation questionnaire against the signed-in server and checks the result screen.
 * setUp opens the questionnaire and waits for its list, which holds the three questions plus a
 * last row that carries the commit button. answer and commit act on rows inflated from that list's
 * adapter. The size of the server's evaluations collection shows whether a submission was posted.
 */
package com.cyvomex.phone_runze.server.evaluate.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;
import com.cyvomex.phone_runze.index.MainScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class SaveEvaluateActivityTest {
    private PlatformServer server;
    /**
     * Built in setUp for each test, after the question list has loaded.
     */
    private SaveEvaluateActivity screen;
    private ListView questions;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.signIn(server);
        // as the service grid's id 6 opens it
        Activity grid = Robolectric.buildActivity(Activity.class).setup().get();
        grid.startActivity(new Intent(grid, SaveEvaluateActivity.class));
        screen = Robolectric.buildActivity(SaveEvaluateActivity.class, shadowOf(grid).getNextStartedActivity()).setup().get();
        questions = (ListView) screen.findViewById(R.id.lv_evaluate_questions);
        // Four adapter rows against a total of 3: the fourth row is the one commit clicks.
        assertTrue(StandIn.waitFor(() -> questions.getAdapter() != null && questions.getAdapter().getCount() == 4));
        assertEquals("/3", ((TextView) screen.findViewById(R.id.tv_total_num)).getText().toString());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("runze.baseUrl");
    }

    private void answer(int question, int option) {
        // Option 1 clicks rl_option1, and any other value clicks rl_option2.
        questions.getAdapter().getView(question, null, questions)
                .findViewById(option == 1 ? R.id.rl_option1 : R.id.rl_option2).performClick();
    }

    private void commit() {
        ListAdapter rows = questions.getAdapter();
        // The commit button sits in the last row, at position getCount() - 1, which is position 3
        // with four rows.
        rows.getView(rows.getCount() - 1, null, questions).findViewById(R.id.tv_evaluate_commit).performClick();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void answersArePostedAndTheServersResultShown() throws Exception {
        TextView first = (TextView) questions.getAdapter().getView(0, null, questions).findViewById(R.id.tv_evaluate_question);
        assertEquals("1.空调是否按室外温度调节供水温度?", first.getText().toString());
        answer(0, 1);
        answer(1, 1);
        answer(2, 2);
        commit();
        // A successful post finishes the questionnaire and starts the result screen.
        assertTrue(StandIn.waitFor(() -> screen.isFinishing()));
        // The server already holds one evaluation, as the incomplete-answers test shows, so a
        // single post brings the count to two.
        assertEquals(2, server.items("evaluations").size());

        EvaluateResultActivity result = Robolectric.buildActivity(EvaluateResultActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        // The result loads after start, so the score text is polled until it arrives.
        assertTrue(StandIn.waitFor(() -> "70".equals(text(result, R.id.tv_the_score))));
        assertEquals("60", text(result, R.id.tv_last_score));
        assertEquals("/100", text(result, R.id.tv_total_score));
        assertEquals("30", text(result, R.id.tv_energy_saving_potential));
        // the score texts show whole on the screen, clear of the arc
        Rect arc = new Rect(), score = new Rect();
        result.findViewById(R.id.instrument_evaluate_result).getGlobalVisibleRect(arc);
        for (int id : new int[] {R.id.tv_the_score, R.id.tv_last_score, R.id.tv_total_score, R.id.tv_energy_saving_potential}) {
            View v = result.findViewById(id);
            // getGlobalVisibleRect returns false for a hidden view. A visible height equal to the
            // full height means the text is not clipped, and no overlap with the gauge's rectangle
            // keeps each text off the arc.
            assertTrue(v.getGlobalVisibleRect(score) && score.height() == v.getHeight() && !Rect.intersects(arc, score));
        }
        ListView advice = (ListView) result.findViewById(R.id.lv_evaluation_result_advice);
        assertEquals(1, advice.getAdapter().getCount());
    }

    @Test
    public void everyQuestionMustBeAnswered() throws Exception {
        commit();
        // With nothing answered, submitting is refused with a prompt.
        assertEquals("请先答题", ShadowToast.getTextOfLatestToast());
        answer(0, 1);
        answer(1, 2);
        commit();
        // With two of three questions answered, one is left, and the toast counts it.
        assertEquals("您还有1道题没有选择", ShadowToast.getTextOfLatestToast());
        // The count is still the one existing evaluation, so the incomplete answers were not
        // posted.
        assertEquals(1, server.items("evaluations").size());
    }

    @Test
    public void aFailedRequestShowsTheRetryState() throws Exception {
        // Stopping the server first makes both pages' requests fail.
        server.stop();
        // Both pages are built without an intent, and each must show the common load-failed text.
        for (Activity page : new Activity[] {Robolectric.buildActivity(SaveEvaluateActivity.class).setup().get(),
                Robolectric.buildActivity(EvaluateResultActivity.class).setup().get()}) {
            String failed = page.getString(R.string.common_load_failed);
            assertTrue(StandIn.waitFor(() -> MainScreen.shows(page.getWindow().getDecorView(), failed)));
        }
    }
}
