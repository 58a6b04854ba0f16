/*
 * Robolectric tests of the result screen. open builds the intent the quiz sends, with answered
 * questions under "extra_data_list" and a Sentence under "extra_data", and launches
 * ResultActivity. The tests then check the score, counts, hint, recap cards and next-sentence
 * card, together with the high-score rows and preference values the screen writes, which are saved
 * in the background and polled with Screen.waitUntil. setUp starts the API, calls freshInstall and
 * clears the preferences, so no test sees a high score stored by another.
 */
package com.tallevan.grammarpractice.feature.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallevan.grammarpractice.feature.questions.QuestionsActivity;
import com.tallevan.grammarpratice.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.data.local.DataProvider;
import app.data.local.HighScoreEntity;
import app.data.local.NextSentencesDaoImpl;
import app.data.local.NextSentencesEntity;
import app.data.local.Sentence;
import app.model.QuestionModel;
import app.model.ResultModel;
import testsupport.ApiServer;
import testsupport.Screen;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

    @Before
    public void setUp() {
        ApiServer.start();
        Screen.freshInstall();
        DataProvider.INSTANCE.getPreferenceData().editor.clear().commit();
    }

    private static QuestionModel question(int n, boolean right) {
        // Each question offers go, goes, went and gone, with goes correct; a right answer selects
        // goes and a wrong one went, and its "Why n" text shows under Explanation on the recap
        // card.
        return new QuestionModel("Question " + n, "", "Why " + n, "go", "goes", "went", "gone", "goes", right ? "goes" : "went");
    }

    /** Opens the result screen as the quiz does, with the given answers right or wrong. */
    private static ResultActivity open(int sentenceId, int subSentenceId, boolean... answers) {
        ArrayList<QuestionModel> questions = new ArrayList<>();
        // Question n follows answers[n-1], so answers of true, false, true score 2 of 3.
        for (int i = 0; i < answers.length; i++) {
            questions.add(question(i + 1, answers[i]));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class);
        intent.putParcelableArrayListExtra("extra_data_list", questions);
        intent.putExtra("extra_data", new Sentence(sentenceId, "Sentence " + sentenceId, "", "", "", subSentenceId, 0, false));
        return Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
    }

    private static String text(ResultActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static HighScoreEntity stored(int sentenceId, int subSentenceId) {
        // Reads the stored row for a sentence and sub-sentence pair, blocking until the query
        // returns; the tests treat null as no row.
        return Screen.offMain(() -> DataProvider.INSTANCE.getHighScoresData().getHighScore(sentenceId, subSentenceId).blockingGet());
    }

    private static int icon(View card) {
        // The icon inside the card's correct-answer row, identified by the drawable resource it
        // was created from.
        ImageView icon = card.findViewById(R.id.option_correct).findViewById(R.id.icon);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsScoreCountsHintAndRecapCards() throws Exception {
        ResultActivity activity = open(26, 0, true, false, true);
        // Two right out of three gives 2 * 100 / 3 = 66 in whole numbers, shown as "66%".
        Screen.waitUntil("the score", () -> text(activity, R.id.tv_score).equals("66%"));

        assertEquals("Correct: 2", text(activity, R.id.tv_correct_count));
        assertEquals("Incorrect: 1", text(activity, R.id.tv_incorrect_count));
        // 66 falls in the 51 to 69 band, hence the fair hint.
        assertEquals(activity.getString(R.string.fair_suggestion), text(activity, R.id.tv_hint));
        // Runs a second of main-looper time so the fill can draw before drawnProgress is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Field fill = activity.findViewById(R.id.progress_layout).getClass().getDeclaredField("drawnProgress");
        fill.setAccessible(true);
        assertEquals(66f, fill.getFloat(activity.findViewById(R.id.progress_layout)), 0.01f);

        RecyclerView list = activity.findViewById(R.id.recycle_view);
        assertEquals(RecyclerView.HORIZONTAL, ((LinearLayoutManager) list.getLayoutManager()).getOrientation());
        // Waits until at least two cards are laid out.
        Screen.waitUntil("two cards", () -> list.getChildCount() >= 2);
        View right = list.getChildAt(0);
        View wrong = list.getChildAt(1);
        assertTrue("a recap card is drawn with a width", right.getWidth() > 0);
        // The right card shows, in order, its position, the question, the correct answer and the
        // explanation.
        assertEquals(List.of("Question 1 of 3", "Question 1", "Correct answer", "goes", "Explanation", "Why 1"), Screen.texts(right).subList(0, 6));
        // The wrong card shows both the user's went and the correct goes.
        assertTrue(Screen.texts(wrong).containsAll(List.of("Question 2 of 3", "Question 2", "went", "goes", "Why 2")));
        assertEquals(View.GONE, right.findViewById(R.id.option_user_incorrect).getVisibility());
        // The correct-answer row shows ic_user_correct when the user was right and
        // ic_correct_answer when not.
        assertEquals(R.drawable.ic_user_correct, icon(right));
        assertEquals(R.drawable.ic_correct_answer, icon(wrong));
        // No next-sentence row is stored, so the card stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.container_next_sentence).getVisibility());
    }

    @Test
    public void scoreHintFollowsTheBands() {
        ResultActivity activity = open(5, 0, true);
        // Each band is tested at both edges: up to 50 is poor, 51 to 69 fair, 70 to 79 good, 80 to
        // 89 very good and 90 expert.
        int[][] bands = {{0, R.string.poor_suggestion}, {50, R.string.poor_suggestion}, {51, R.string.fair_suggestion},
                {69, R.string.fair_suggestion}, {70, R.string.good_suggestion}, {79, R.string.good_suggestion},
                {80, R.string.very_good_suggestion}, {89, R.string.very_good_suggestion}, {90, R.string.expert_suggestion}};
        for (int[] band : bands) {
            // showScore is called directly, so only the score decides the hint.
            activity.showScore(new ResultModel(band[0], 0, 0));
            assertEquals("score " + band[0], activity.getString(band[1]), text(activity, R.id.tv_hint));
        }
    }

    @Test
    public void firstScoreIsStoredHigherRaisesItLowerKeepsIt() {
        open(22, 0, true, false, true);
        // The first score for a pair inserts a row and announces it as new.
        Screen.waitUntil("the new row", () -> stored(22, 0) != null);
        assertEquals("NEW SCORE", ShadowToast.getTextOfLatestToast());
        // idxId is copied from the stored row, so only the other fields are compared: 22, 0, the
        // sentence name, 66 and level 1.
        assertEquals(new HighScoreEntity(stored(22, 0).idxId, 22, 0, "Sentence 22", 66, 1), stored(22, 0));
        assertEquals(66, DataProvider.INSTANCE.getPreferenceData().getHighScore(22));

        // A higher score updates the same row and the preference, with a HIGH SCORE toast; the
        // level stays 1.
        open(22, 0, true, true, true);
        Screen.waitUntil("the raised row", () -> stored(22, 0).score == 100);
        assertEquals("HIGH SCORE", ShadowToast.getTextOfLatestToast());
        assertEquals(1, stored(22, 0).level);
        assertEquals(100, DataProvider.INSTANCE.getPreferenceData().getHighScore(22));

        // A lower score shows no toast and leaves both the row and the preference at 100.
        int toasts = ShadowToast.shownToastCount();
        ResultActivity lower = open(22, 0, true, false, false);
        Screen.waitUntil("the lower score", () -> text(lower, R.id.tv_score).equals("33%"));
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals(100, stored(22, 0).score);
        assertEquals(100, DataProvider.INSTANCE.getPreferenceData().getHighScore(22));

        // A zero score writes no row at all.
        ResultActivity none = open(23, 0, false, false);
        Screen.waitUntil("a zero score", () -> text(none, R.id.tv_score).equals("0%"));
        assertEquals("Incorrect: 2", text(none, R.id.tv_incorrect_count));
        // Waiting for the recap gives the screen time to finish before the row is checked to be
        // absent.
        Screen.waitUntil("its recap", () -> ((RecyclerView) none.findViewById(R.id.recycle_view)).getChildCount() > 0);
        assertNull(stored(23, 0));
    }

    @Test
    public void levelGroupAndKeyFollowTheSentence() {
        // Sentences 30 and 26 are level 1, 31 is level 2 and 42 is level 3.
        open(30, 0, true);
        open(31, 0, true);
        open(42, 0, true);
        open(26, 201, true);
        Screen.waitUntil("four rows", () -> stored(30, 0) != null && stored(31, 0) != null && stored(42, 0) != null && stored(26, 201) != null);
        assertEquals(1, stored(30, 0).level);
        assertEquals(2, stored(31, 0).level);
        assertEquals(3, stored(42, 0).level);
        assertEquals(1, stored(26, 201).level);
        // With a sub-sentence the preference is kept under the sub-sentence id, 201, and the
        // sentence id 26 stays at 0.
        assertEquals(100, DataProvider.INSTANCE.getPreferenceData().getHighScore(201));
        assertEquals(0, DataProvider.INSTANCE.getPreferenceData().getHighScore(26));
    }

    @Test
    public void nextSentenceCardOpensItsQuiz() {
        NextSentencesDaoImpl dao = (NextSentencesDaoImpl) DataProvider.INSTANCE.getNextSentencesData().dao;
        Screen.offMain(() -> {
            // Inserts straight through the DAO's insertion adapter, with HTML in the description.
            dao.insertionAdapter.insert(new NextSentencesEntity(0, 26, "Simple Past", 201, "<b>Past</b> forms"));
            return null;
        });
        ResultActivity activity = open(40, 0, true);
        View card = activity.findViewById(R.id.container_next_sentence);
        Screen.waitUntil("the next sentence card", () -> card.getVisibility() == View.VISIBLE);
        assertEquals("Simple Past", text(activity, R.id.tv_name));
        // The description's markup is rendered, leaving the plain text "Past forms".
        assertEquals("Past forms", text(activity, R.id.tv_sort_desc));

        // Tapping the card opens the quiz for sentence 26, sub-sentence 201, and finishes the
        // result screen.
        card.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuestionsActivity.class.getName(), started.getComponent().getClassName());
        Sentence sentence = started.getParcelableExtra("extra_data");
        assertEquals(26, sentence.sentenceId);
        assertEquals(201, sentence.subSentenceId);
        assertEquals("Simple Past", sentence.name);
        assertTrue(activity.isFinishing());
    }
}
