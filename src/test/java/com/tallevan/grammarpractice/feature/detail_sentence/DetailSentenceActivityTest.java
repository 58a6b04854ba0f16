/*
 * Robolectric tests of the sentence detail screen, run against the test API server. They cover how
 * the sentence's HTML text is shown and how sub-sentences load from the API and then from the
 * database. They also check the high-score progress on each row, what a row tap or the start
 * button passes to the quiz screen and stores in settings, the toolbar menu, and the error view
 * with retry. ARTICLES shows no sub-list and no video item.
 */
package com.tallevan.grammarpractice.feature.detail_sentence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.devzone.fillprogresslayout.FillProgressLayout;
import com.tallevan.grammarpractice.feature.questions.QuestionsActivity;
import com.tallevan.grammarpratice.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import app.data.local.DataProvider;
import app.data.local.Sentence;
import app.data.local.SubSentenceEntity;
import testsupport.ApiServer;
import testsupport.Screen;

@RunWith(RobolectricTestRunner.class)
public class DetailSentenceActivityTest {

    private static final Sentence PRESENT = new Sentence(22, "Simple Present", "<p>We use the <b>simple present</b> for habits.</p>",
            "simple-present-intro", "<p>Form: subject + <b>verb</b>.</p>", 0, R.drawable.ic_view_list, false);
    private static final Sentence ARTICLES = new Sentence(30, "Articles", "<p>Use <b>a</b>/<b>an</b>.</p>", "",
            "<p>Use <b>an</b> before a vowel sound.</p>", 0, R.drawable.ic_view_grid, false);
    /**
     * These are the names the server returns for sentence 22, in row order; the rows carry
     * sub-sentence ids 101 and 102, as the tests below show.
     */
    private static final List<String> SUBS = Arrays.asList("Positive Sentences", "Negatives and Questions");

    @Before
    public void setUp() {
        ApiServer.start();
        Screen.freshInstall();
    }

    private static DetailSentenceActivity open(Sentence sentence) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailSentenceActivity.class).putExtra("extra_data", sentence);
        return Robolectric.buildActivity(DetailSentenceActivity.class, intent).setup().get();
    }

    private static RecyclerView list(DetailSentenceActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recycle_view);
        // Waits until both names are shown, whether they came from the API or from the database.
        Screen.waitUntil("the sub-sentences", () -> Screen.texts(list).containsAll(SUBS));
        return list;
    }

    private static Sentence started(DetailSentenceActivity activity) {
        // The next started screen must be the quiz screen; its extra_data is the Sentence the quiz
        // runs on.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuestionsActivity.class.getName(), next.getComponent().getClassName());
        return next.getParcelableExtra("extra_data");
    }

    @Test
    public void showsSentenceAsPlainTextWithEmptyTitleAndNoSubList() {
        DetailSentenceActivity activity = open(ARTICLES);

        assertEquals("", String.valueOf(activity.getSupportActionBar().getTitle()));
        ImageView icon = activity.findViewById(R.id.iv_sentence_icon);
        assertEquals(R.drawable.ic_view_grid, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals("Articles", ((TextView) activity.findViewById(R.id.tv_sentence_name)).getText().toString());
        // trim drops the line breaks that the paragraph tags leave once the HTML is turned into
        // text.
        assertEquals("Use a/an.", ((TextView) activity.findViewById(R.id.tv_sort_desc)).getText().toString().trim());
        assertEquals("Use an before a vowel sound.", ((TextView) activity.findViewById(R.id.tv_about)).getText().toString().trim());
        assertEquals(View.GONE, activity.findViewById(R.id.container_root_subTopics).getVisibility());
    }

    @Test
    public void subSentencesComeFromApiAreSavedThenReadFromDatabase() {
        list(open(PRESENT));
        // Room refuses queries on the main thread, so the read runs off it; the wait covers the
        // save, which may finish after the list is shown.
        Screen.waitUntil("the saved sub-sentences", () -> Screen.offMain(() ->
                DataProvider.INSTANCE.getSubSentenceData().getSubSentences(22).blockingGet()).size() == 2);
        List<SubSentenceEntity> saved = Screen.offMain(() -> DataProvider.INSTANCE.getSubSentenceData().getSubSentences(22).blockingGet());
        // The saved row carries the parent sentence's id, 22.
        assertEquals(22, saved.get(0).sentenceId);

        // With the server down, the second open can get the rows only from the database. The
        // server restarts in finally so a failure here does not leave it stopped for later tests.
        ApiServer.stop();
        try {
            list(open(PRESENT));
        } finally {
            ApiServer.start();
        }
    }

    @Test
    public void rowShowsScoreAndTapOpensQuizStoringFollowingSubSentence() throws Exception {
        // Stores a score of 70 for sub-sentence 101, which the first row then draws as fill
        // progress 70.
        DataProvider.INSTANCE.getPreferenceData().setHighScore(101, 70);
        DetailSentenceActivity activity = open(PRESENT);
        RecyclerView list = list(activity);
        // Lets the progress fill run for a second so the drawn value reaches its target.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View row = list.getChildAt(0);
        assertEquals("Positive Sentences", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Subject + verb: I work, he works.", ((TextView) row.findViewById(R.id.tv_sort_desc)).getText().toString().trim());
        // The drawn progress is read by reflection from a private field of the library view.
        Field fill = FillProgressLayout.class.getDeclaredField("drawnProgress");
        fill.setAccessible(true);
        assertEquals(70f, fill.getFloat(row.findViewById(R.id.progress_layout)), 0.01f);

        row.performClick();

        Sentence quiz = started(activity);
        assertEquals(22, quiz.sentenceId);
        assertEquals(101, quiz.subSentenceId);
        assertEquals("Positive Sentences", quiz.name);
        // Tapping row 101 stores the following sub-sentence, 102, together with sentence 22, and
        // leaves the last mark unset.
        assertEquals(102, DataProvider.settings.subSentenceId);
        assertEquals(22, DataProvider.settings.sentenceId);
        assertFalse(DataProvider.settings.isReachLastSubSentence);
    }

    @Test
    public void tappingLastRowStoresLastMark() {
        RecyclerView list = list(open(PRESENT));

        // The second row is the last one, so settings get -1 as the sub-sentence and the last mark
        // is set.
        list.getChildAt(1).performClick();

        assertEquals(-1, DataProvider.settings.subSentenceId);
        assertTrue(DataProvider.settings.isReachLastSubSentence);
    }

    @Test
    public void startButtonOpensQuizForSentenceAndFinishes() {
        DetailSentenceActivity activity = open(ARTICLES);

        activity.findViewById(R.id.btn_start).performClick();

        // The Sentence passed on must equal ARTICLES itself, not a copy narrowed to one
        // sub-sentence as a row tap makes.
        assertEquals(ARTICLES, started(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void menuHidesVideoWithoutKeyAndSharesThroughChooser() {
        DetailSentenceActivity withVideo = open(PRESENT);
        // PRESENT has a video key, so its video item shows; ARTICLES has an empty key and hides
        // the item.
        assertTrue(menu(withVideo).findItem(R.id.ac_start_video).isVisible());
        DetailSentenceActivity activity = open(ARTICLES);
        assertFalse(menu(activity).findItem(R.id.ac_start_video).isVisible());

        shadowOf(activity).clickMenuItem(R.id.ac_share);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
    }

    private static Menu menu(DetailSentenceActivity activity) {
        // Idling the main looper lets the menu be inflated and its visibility set before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
    }

    @Test
    public void apiFailureShowsErrorViewAndRetryLoads() {
        ApiServer.stop();
        DetailSentenceActivity activity;
        try {
            activity = open(PRESENT);
            // The error view is found by its id only once the load has failed and shown it.
            Screen.waitUntil("the error view", () -> activity.findViewById(R.id.stub_load_data) != null);
        } finally {
            // The server is back before the retry, so the click can load the list.
            ApiServer.start();
        }
        View error = activity.findViewById(R.id.stub_load_data);
        assertEquals(View.VISIBLE, error.getVisibility());

        error.performClick();

        list(activity);
        // A successful retry hides the error view again.
        assertEquals(View.GONE, error.getVisibility());
    }
}
