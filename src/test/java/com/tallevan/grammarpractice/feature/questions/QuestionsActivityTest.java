/*
 * Robolectric tests of the quiz screen. Each test opens QuestionsActivity with the intent
 * QuestionsActivity.createIntent builds for a Sentence and waits until the first question text is
 * set. It then drives the screen by clicking option cards and the next and solution buttons,
 * pressing back, or passing lists and errors straight to a CheckAnswerObserver bound to the
 * activity's presenter. Results are read from the views and from the presenter's questions and
 * index. For the next-sentence rules they are read from DataProvider.settings and the stored
 * next-sentence row, which change in the background and are therefore polled with
 * Screen.waitUntil.
 */
package com.tallevan.grammarpractice.feature.questions;

import static org.junit.Assert.*;
import static app.data.local.DataProvider.settings;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import com.airbnb.lottie.*;
import com.devzone.fillprogresslayout.FillProgressLayout;
import com.google.android.material.button.MaterialButton;
import com.tallevan.grammarpractice.feature.result.ResultActivity;
import com.tallevan.grammarpratice.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.data.local.*;
import app.model.QuestionModel;
import app.questions.presenter.CheckAnswerObserver;
import testsupport.ApiServer;
import testsupport.Screen;

@RunWith(RobolectricTestRunner.class)
public class QuestionsActivityTest {

    /**
     * Sentence 22 with no sub-sentence; the API serves it three questions.
     */
    private static final Sentence PRESENT = sentence(22, "Simple Present", 0, false);
    /**
     * Card ids in option order: card i answers with option i of optionsOf, A to D.
     */
    private static final int[] OPTIONS = {R.id.option_view_1, R.id.option_view_2, R.id.option_view_3, R.id.option_view_4};

    @Before
    public void setUp() {
        ApiServer.start();
        Screen.freshInstall();
    }

    @Test
    public void loadsShuffledQuestionsBySentenceOrSubSentence() throws Exception {
        QuestionsActivity a = openLoaded(PRESENT);
        assertEquals("Simple Present", a.getSupportActionBar().getTitle());
        assertEquals("Question 1 of 3", text(a, R.id.tv_question_progress));
        // Lets the progress fill draw before its private drawnProgress field is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Field fill = FillProgressLayout.class.getDeclaredField("drawnProgress");
        fill.setAccessible(true);
        // Question 1 of 3 is expected to fill 33, not 33.33, within 0.01.
        assertEquals(33f, fill.getFloat(a.findViewById(R.id.progress_layout)), 0.01f);
        // The three questions in the order the first load showed them.
        List<String> given = Arrays.asList("Water ___ at 100 degrees Celsius.", "My parents ___ in a small town.", "Which sentence is correct?");
        assertTrue(texts(a).containsAll(given));
        // A reload reshuffles; if each of the 6 orders is equally likely, 30 loads that all repeat
        // this one have a chance of 1 in 6^30, and the loop ends as soon as the order differs.
        for (int i = 0; i < 30 && texts(a).equals(given); i++) { // shuffled: some load differs
            a.getPresenter().loadQuestions();
            // Waits for the main container to be visible again after the reload.
            Screen.waitUntil("a reload", () -> vis(a, R.id.container_main) == View.VISIBLE);
        }
        assertNotEquals(given, texts(a));

        // A non-zero sub-sentence id loads that sub-sentence's questions and titles the bar with
        // its name.
        QuestionsActivity sub = openLoaded(sentence(22, "Positive Sentences", 101, false));
        assertEquals("Positive Sentences", sub.getSupportActionBar().getTitle());
        assertTrue(texts(sub).contains("He ___ to school by bus."));

        // A reload starts at its first question, and an empty one shows the retry view.
        a.getPresenter().index = 2;
        // subList is a view of the presenter's own list, so it is copied before being handed back
        // as the new question list; index had been 2, yet the reload shows question 1 of 1.
        load(a, new ArrayList<>(a.getPresenter().questions.subList(0, 1)));
        assertEquals("Question 1 of 1", text(a, R.id.tv_question_progress));
        // An empty list swaps the question area for the retry view.
        load(a, new ArrayList<>());
        assertEquals(View.VISIBLE, vis(a, R.id.stub_load_data));
        assertEquals(View.INVISIBLE, vis(a, R.id.container_main));
    }

    @Test
    public void answeringMarksRightAndWrongAndIgnoresFurtherTaps() {
        QuestionsActivity a = openLoaded(PRESENT);
        QuestionModel q = a.getPresenter().questions.get(0);
        // Wrong is option 0 unless that one is right, in which case it is option 1.
        int right = optionOf(q), wrong = right == 0 ? 1 : 0;
        a.findViewById(OPTIONS[wrong]).performClick();
        // The tapped card turns colorPrimary and its text becomes the question's selectedAnswer.
        assertEquals(a.getColor(R.color.colorPrimary), ((CardView) a.findViewById(OPTIONS[wrong])).getCardBackgroundColor().getDefaultColor());
        assertEquals(optionsOf(q).get(wrong), a.getPresenter().questions.get(0).selectedAnswer);
        // A wrong pick marks the tapped card incorrect and also marks the right card correct.
        assertMark(a, OPTIONS[wrong], R.raw.incorrect);
        assertMark(a, OPTIONS[right], R.raw.correct);
        assertEquals(View.VISIBLE, vis(a, R.id.btn_next));
        assertEquals(View.VISIBLE, vis(a, R.id.btn_view_solution));

        // A second tap on the same question changes nothing: the first answer stays selected.
        a.findViewById(OPTIONS[right]).performClick();
        assertEquals(optionsOf(q).get(wrong), a.getPresenter().questions.get(0).selectedAnswer);

        a.findViewById(R.id.btn_next).performClick();
        int secondRight = optionOf(a.getPresenter().questions.get(1));
        a.findViewById(OPTIONS[secondRight]).performClick();
        assertTrue(a.getPresenter().questions.get(1).isCorrect());
        assertMark(a, OPTIONS[secondRight], R.raw.correct);
    }

    @Test
    public void viewSolutionTogglesExplanationAndAnswers() {
        QuestionsActivity a = openLoaded(PRESENT);
        // An option is tapped first, since the solution button shows once the question is
        // answered.
        a.findViewById(OPTIONS[0]).performClick();
        MaterialButton solution = a.findViewById(R.id.btn_view_solution);

        // The first tap shows the explanation in place of the answers and switches the icon to
        // ic_visibility_off.
        solution.performClick();
        assertEquals(View.VISIBLE, vis(a, R.id.explanation_view));
        assertEquals(View.INVISIBLE, vis(a, R.id.container_answer));
        assertEquals("Explanation", text(a, R.id.tv_label_answer));
        assertEquals(R.drawable.ic_visibility_off, shadowOf(solution.getIcon()).getCreatedFromResId());

        // The second tap restores the answers, and the label goes back to the question's
        // instruction.
        solution.performClick();
        assertEquals(View.INVISIBLE, vis(a, R.id.explanation_view));
        assertEquals(View.VISIBLE, vis(a, R.id.container_answer));
        assertEquals(a.getPresenter().questions.get(0).instruction, text(a, R.id.tv_label_answer));
        assertEquals(R.drawable.ic_visibility, shadowOf(solution.getIcon()).getCreatedFromResId());
    }

    @Test
    public void nextMovesOnAndAfterLastOpensResultAndStoresNextSentence() {
        // Stores sentence 31 as next so the final check can see it replaced.
        storeNextSentence();
        // The sentence in settings, 26, is what should end up stored as the next one after the
        // quiz.
        DataProvider.INSTANCE.setSettings(sentence(26, "Simple Past", 0, false));
        QuestionsActivity a = openLoaded(PRESENT);
        TextView next = a.findViewById(R.id.btn_next);
        for (int i = 0; i < 3; i++) {
            assertEquals("Question " + (i + 1) + " of 3", text(a, R.id.tv_question_progress));
            // Question i is answered with its option i, so each recorded answer can be checked
            // below.
            a.findViewById(OPTIONS[i]).performClick();
            // The next button reads "Result" only on the third and last question.
            assertEquals(i == 2, "Result".equals(next.getText().toString()));
            next.performClick();
        }

        Intent result = shadowOf(a).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        // The result screen gets the quiz's sentence under "extra_data" and the answered questions
        // under "extra_data_list".
        assertEquals(PRESENT, result.getParcelableExtra("extra_data"));
        List<QuestionModel> answered = result.getParcelableArrayListExtra("extra_data_list");
        for (int i = 0; i < 3; i++) {
            assertEquals(optionsOf(answered.get(i)).get(i), answered.get(i).selectedAnswer);
        }
        assertTrue(a.isFinishing());
        // The store runs in the background, so the test polls until the row holds 26.
        Screen.waitUntil("next sentence stored", () -> storedNextId() == 26);
    }

    @Test
    public void backAsksBeforeLeaving() {
        QuestionsActivity a = openLoaded(PRESENT);
        // Back opens a confirmation dialog instead of leaving.
        a.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The negative button only closes the dialog and keeps the quiz open.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertFalse(a.isFinishing());

        a.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(a.isFinishing());
    }

    @Test
    public void nextSentenceRowWorksOutNextSubSentenceOrSentence() {
        Sentence positive = sentence(22, "Positive Sentences", 101, false);
        // With no sub-sentences stored, the next sub-sentence after 101 comes from the API: 102,
        // "Negatives and Questions".
        fromNextSentenceRow(positive);
        Screen.waitUntil("API sub-sentence", () -> settings.subSentenceId == 102);
        assertEquals("Negatives and Questions", settings.name);
        // Stores sub-sentences 101 and 102, with 102 under a different name; the next run takes
        // the stored name, so stored rows come before the API.
        Screen.offMain(() -> new InsertSubSentencesCallable((SubSentenceDaoImpl) DataProvider.INSTANCE.getSubSentenceData().dao, Arrays.asList(
                new SubSentenceEntity(101, 22, "Positive Sentences", ""), new SubSentenceEntity(102, 22, "Stored negatives", ""))).call());
        fromNextSentenceRow(positive);
        Screen.waitUntil("stored sub-sentence", () -> "Stored negatives".equals(settings.name));
        assertEquals(102, settings.subSentenceId);

        // Stores sentences 22, 26, 30 and 31 in that order.
        Screen.offMain(() -> new SentenceInsertCallable((SentenceDaoImpl) DataProvider.INSTANCE.getSentencesData().dao, Arrays.asList(
                PRESENT, sentence(26, "Simple Past", 0, false), sentence(30, "Articles", 0, false), sentence(31, "Places", 0, false))).call());
        // After sub-sentence 102, the last one stored for 22, the next sentence is 26.
        fromNextSentenceRow(sentence(22, "Negatives and Questions", 102, false));
        Screen.waitUntil("sentence after last sub", () -> settings.sentenceId == 26);

        // An unknown sub-sentence also moves on to sentence 26.
        fromNextSentenceRow(sentence(22, "Not stored", 109, false));
        Screen.waitUntil("sentence after an unknown sub", () -> settings.sentenceId == 26);

        // For the last stored sentence or one not stored, the stored next row is deleted and
        // settings keeps id -1.
        for (Sentence lastOrUnknown : Arrays.asList(sentence(31, "Places", 0, false), sentence(99, "Not stored", 0, false))) {
            // A row is stored each round so its deletion can be seen.
            storeNextSentence();
            fromNextSentenceRow(lastOrUnknown);
            Screen.waitUntil("next sentence deleted", () -> storedNextId() == 0);
            assertEquals(-1, settings.sentenceId);
        }
    }

    @Test
    public void apiFailureShowsRetryThatLoadsQuestions() {
        ApiServer.stop();
        QuestionsActivity a = open(PRESENT);
        // The retry view is found once loading has failed.
        Screen.waitUntil("the retry view", () -> a.findViewById(R.id.stub_load_data) != null);
        View retry = a.findViewById(R.id.stub_load_data);
        // A retry while the server is still down shows the retry view again.
        retry.performClick();
        Screen.waitUntil("the retry view again", () -> retry.getVisibility() == View.VISIBLE);
        ApiServer.start();
        retry.performClick();
        Screen.waitUntil("the first question", () -> !text(a, R.id.tv_question).isEmpty());
        assertEquals(View.GONE, retry.getVisibility());
        assertEquals(View.VISIBLE, vis(a, R.id.container_main));

        // An error passed to the observer, here on the test thread, brings back the retry view at
        // once and hides the questions.
        new CheckAnswerObserver(a.getPresenter()).onError(new SocketTimeoutException());
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals(View.INVISIBLE, vis(a, R.id.container_main));
    }

    private static Sentence sentence(int id, String name, int sub, boolean lastSub) {
        // Empty texts and a 0 for the unnamed int; only id, name, sub-sentence id and lastSub vary
        // between tests.
        return new Sentence(id, name, "", "", "", sub, 0, lastSub);
    }

    private static QuestionsActivity open(Sentence sentence) {
        return Robolectric.buildActivity(QuestionsActivity.class,
                QuestionsActivity.createIntent(RuntimeEnvironment.getApplication(), sentence)).setup().get();
    }

    private static QuestionsActivity openLoaded(Sentence sentence) {
        QuestionsActivity a = open(sentence);
        // A non-empty question text marks the first question as drawn.
        Screen.waitUntil("the first question", () -> !text(a, R.id.tv_question).isEmpty());
        return a;
    }

    // As the main screen's next-sentence row does: settings id -1, then the quiz opens.
    private static void fromNextSentenceRow(Sentence sentence) {
        DataProvider.INSTANCE.setSettings(new Sentence(-1, null, null, null, null, 0, 0, false, 254));
        open(sentence);
    }

    // As the API's answer reaches the quiz.
    private static void load(QuestionsActivity a, List<QuestionModel> questions) {
        // onNext delivers the list, then onComplete ends the stream, in that order.
        CheckAnswerObserver observer = new CheckAnswerObserver(a.getPresenter());
        observer.onNext(questions);
        observer.onComplete();
    }

    private static int vis(QuestionsActivity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    private static String text(QuestionsActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static List<String> texts(QuestionsActivity a) {
        // Question texts in the presenter's current order, which is how the shuffle is seen.
        return a.getPresenter().questions.stream().map(q -> q.text).collect(Collectors.toList());
    }

    private static List<String> optionsOf(QuestionModel q) {
        return Arrays.asList(q.optionA, q.optionB, q.optionC, q.optionD);
    }

    private static int optionOf(QuestionModel q) {
        // Index 0 to 3 of the correct answer among A to D; -1 if no option equals it, and the
        // first match if two options do.
        return optionsOf(q).indexOf(q.correctAnswer);
    }

    private static void assertMark(QuestionsActivity a, int option, int raw) {
        LottieAnimationView mark = a.findViewById(option).findViewById(R.id.iv_icon_correction);
        assertEquals(View.VISIBLE, mark.getVisibility());
        AtomicReference<LottieComposition> expected = new AtomicReference<>();
        // Loads the composition for the same raw resource so the mark can be compared with it.
        LottieCompositionFactory.fromRawRes(a, raw).addListener(expected::set);
        Screen.waitUntil("mark loaded", () -> mark.getComposition() != null && expected.get() != null);
        // assertSame passes only if the mark and this lookup hold one and the same composition
        // object.
        assertSame(expected.get(), mark.getComposition());
        // A frame past 0 shows the animation has started playing.
        Screen.waitUntil("mark played", () -> mark.getFrame() > 0);
    }

    private static void storeNextSentence() {
        NextSentencesDaoImpl dao = (NextSentencesDaoImpl) DataProvider.INSTANCE.getNextSentencesData().dao;
        // A next-sentence row for 31, which the tests expect to be replaced or deleted.
        Screen.offMain(() -> new InsertNextSentenceCallable(dao, new NextSentencesEntity(0, 31, "Prepositions of Place", 0, "", 1)).call());
    }

    private static int storedNextId() {
        NextSentencesEntity e = Screen.offMain(() -> DataProvider.INSTANCE.getNextSentencesData().getNextSentences().blockingGet());
        // A missing row reads as 0, which the deletion waits look for.
        return e == null ? 0 : e.sentencesId;
    }
}
