/*
 * Robolectric tests of the main screen: each test launches MainActivity, lets its background
 * loading finish through Screen.waitUntil, and checks the views against what it put in the stub
 * API, the database or the preferences. setUp restarts ApiServer, calls Screen.freshInstall and
 * then clears the preference store, so a test's first start sees no stored preferences. The
 * helpers share the common steps: start launches, loaded waits until all four sentence names are
 * on screen, pull runs the swipe-refresh listener and waits, opened and tap read the intent the
 * activity started, and sql and scores write rows through the app's own database.
 */
package com.tallevan.grammarpractice.feature.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.tallevan.grammarpractice.data.source.local.LocalDatabase;
import com.tallevan.grammarpractice.feature.App;
import com.tallevan.grammarpractice.feature.detail_sentence.DetailSentenceActivity;
import com.tallevan.grammarpractice.feature.questions.QuestionsActivity;
import com.tallevan.grammarpratice.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import app.data.local.DataProvider;
import app.data.local.Sentence;
import app.model.ModelHolder;
import testsupport.ApiServer;
import testsupport.Screen;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The names loaded waits for; after a fresh install the API must supply all four, and
     * firstStartDownloadsSavesAndListsSentences expects exactly four stored rows, beginning with
     * the first of these.
     */
    private static final List<String> SENTENCE_NAMES = Arrays.asList("Simple Present", "Simple Past", "Articles", "Prepositions of Place");

    @Before
    public void setUp() {
        ApiServer.start();
        Screen.freshInstall();
        // Emptying the preferences lets the first start of a test show the first-launch welcome
        // that greetingByHourAndWelcomeOnFirstStartOnly expects.
        DataProvider.INSTANCE.getPreferenceData().prefs.edit().clear().commit();
    }

    @Test
    public void launcherStartsWithToolbarGreetingAndList() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        MaterialToolbar toolbar = activity.findViewById(R.id.toolbar);
        assertNotNull(toolbar);
        TextView greeting = activity.findViewById(R.id.tv_days_greeting);
        // The word after "Good " depends on the hour the test runs at, so only the prefix is
        // checked here; the hour cases are in greetingByHourAndWelcomeOnFirstStartOnly.
        assertTrue(greeting.getText().toString().startsWith("Good "));
        RecyclerView list = activity.findViewById(R.id.recycle_view);
        assertNotNull(list.getAdapter());
    }

    @Test
    public void firstStartDownloadsSavesAndListsSentences() {
        loaded(start());
        // Reads the database directly, blocking until the query returns, to prove the downloaded
        // list was saved and not only shown.
        List<Sentence> stored = Screen.offMain(() -> DataProvider.INSTANCE.getSentencesData().getSentences().blockingGet());
        assertEquals(4, stored.size());
        assertEquals("Simple Present", stored.get(0).name);

        // Stopping the server before the second launch checks that the list still appears when the
        // API cannot answer.
        ApiServer.stop();
        loaded(start());
    }

    @Test
    public void greetingByHourAndWelcomeOnFirstStartOnly() {
        // The first start shows the first-launch welcome; a later start in the same test shows the
        // returning message.
        assertEquals("Hi, Glad to know you..", text(start(), R.id.tv_greeting));
        MainActivity activity = start();
        assertEquals("Great to see you again!", text(activity, R.id.tv_greeting));
        TimeZone zone = TimeZone.getDefault();
        // Minutes since midnight UTC, from 0 to 1439; at 10:00 UTC this is 600.
        int now = (int) (Instant.now().getEpochSecond() / 60 % 1440);
        // Each boundary hour is checked on both sides at half past: 4:30 is still evening, 5:30
        // morning, 11:30 morning, 12:30 afternoon, 16:30 afternoon and 17:30 evening.
        int[] hours = {4, 5, 11, 12, 16, 17};
        String[] greetings = {"Evening", "Morning", "Morning", "Afternoon", "Afternoon", "Evening"};
        for (int i = 0; i < hours.length; i++) {
            // a zone in which it is hours[i]:30 now
            TimeZone.setDefault(new SimpleTimeZone((Math.floorMod(hours[i] * 60 + 30 - now + 720, 1440) - 720) * 60_000, "t"));
            // The test relies on setAdapter refreshing tv_days_greeting, which is read right after
            // it under the new zone.
            activity.setAdapter(new ModelHolder());
            String greeting = text(activity, R.id.tv_days_greeting);
            // The default zone is restored before the assertion so that a failing case does not
            // leave the JVM-wide zone changed for later tests.
            TimeZone.setDefault(zone);
            assertEquals("Good " + greetings[i], greeting);
        }
    }

    @Test
    public void statsRowFollowsTheScoreRules() {
        // Fifteen level-1 rows at 80 and two level-2 rows at 40: the average is (15*80 + 2*40) /
        // 17 = 1280 / 17, shown as 75, and the level is Mover.
        scores(1, 15, 80);
        scores(2, 2, 40);
        MainActivity activity = loaded(start());
        assertEquals(Arrays.asList("Mover", "75"), Arrays.asList(text(activity, R.id.tv_level), text(activity, R.id.tv_average)));
        // Progress is 17 rows out of 68 in integer arithmetic: 1700 / 68 = 25.
        assertEquals(17 * 100 / 68, ((ArcProgress) activity.findViewById(R.id.arc_progress)).getProgress());

        // {starter count, score, mover count, score, flyer count, score, level}
        Object[][] cases = {
                {14, 70, 0, 0, 0, 0, "Starter"}, {15, 69, 0, 0, 0, 0, "Starter"}, {15, 70, 8, 70, 0, 0, "Mover"},
                {15, 70, 9, 70, 32, 79, "Flyer"}, {15, 70, 9, 70, 32, 80, "Expert"}};
        // The cases sit on either side of a limit: 14 against 15 level-1 rows, a level-1 score of
        // 69 against 70, and a level-3 score of 79 against 80.
        for (Object[] c : cases) {
            // Each case starts from an empty score table so rows from the previous case do not
            // count.
            sql("DELETE FROM high_score_list");
            for (int level = 1; level <= 3; level++) {
                // Level n takes its count from c[2n-2] and its score from c[2n-1], so level 1
                // reads c[0] and c[1] and level 3 reads c[4] and c[5]; a count of 0 inserts
                // nothing.
                scores(level, (int) c[2 * level - 2], (int) c[2 * level - 1]);
            }
            pull(activity);
            // The case itself is the failure message, naming which row broke.
            assertEquals(Arrays.toString(c), c[6], text(activity, R.id.tv_level));
        }
    }

    @Test
    public void nextSentenceRowOpensQuizAndForgetsIt() {
        // A stored next sentence with id -1 must not produce the next-sentence row, so
        // tv_sort_desc is absent from the layout.
        sql("INSERT INTO last_sentence_list (sentence_id, name, sub_sentence_id, desc) VALUES (-1, 'Gone', 0, 'x')");
        MainActivity activity = loaded(start());
        assertNull(activity.findViewById(R.id.tv_sort_desc));

        sql("UPDATE last_sentence_list SET sentence_id = 26, name = 'Simple Past', sub_sentence_id = 201");
        // A refresh reloads the entry, now pointing at sentence 26 and sub-sentence 201, so the
        // row appears.
        pull(activity);
        ((View) activity.findViewById(R.id.tv_sort_desc).getParent().getParent()).performClick();
        Sentence sentence = opened(activity, QuestionsActivity.class);
        // The quiz receives sentence 26 and sub-sentence 201, and opening it from this row sets
        // the stored settings id to -1.
        assertEquals(Arrays.asList(26, 201, -1), Arrays.asList(sentence.sentenceId, sentence.subSentenceId, DataProvider.settings.sentenceId));
    }

    @Test
    public void pullReloadsAndRetryLoadsOnceServerIsUp() {
        ApiServer.stop();
        MainActivity activity = start();
        // Nothing is found under this id until loading has failed and the error view is shown.
        Screen.waitUntil("the error view", () -> activity.findViewById(R.id.main_stub_load_data) != null);
        View retry = activity.findViewById(R.id.main_stub_load_data);
        ApiServer.start();
        // Clicking retry once the server is back must load the list and hide the error view.
        retry.performClick();
        loaded(activity);
        assertEquals(View.GONE, retry.getVisibility());

        // After the pull the average reflects the new row: a single score of 50 shows as 50.
        scores(1, 1, 50);
        pull(activity);
        assertEquals("50", text(activity, R.id.tv_average));
    }

    @Test
    public void toggleGridListAndRowTapOpensDetail() {
        // The preference high score for sentence 22, which the first row's progress fill is
        // expected to draw as 80.
        DataProvider.INSTANCE.getPreferenceData().setHighScore(22, 80);
        MainActivity activity = loaded(start());
        ImageView toggle = activity.findViewById(R.id.iv_view_list_grid);
        // The list is looked up from the toggle's grandparent so the rows come from the same
        // container as the toggle.
        RecyclerView rows = ((View) toggle.getParent().getParent()).findViewById(R.id.recycle_view);
        // Runs one second of main-looper tasks before the rows and their drawnProgress field are
        // read.
        idle(1000);
        View first = rows.getChildAt(0);
        assertNotNull(((ImageView) first.findViewById(R.id.iv_sentence_icon)).getDrawable());
        assertEquals(80f, (float) ReflectionHelpers.getField(first.findViewById(R.id.progress_layout), "drawnProgress"), 0f);
        // Tapping the first row opens the detail for 22 and stores 26, the sentence after it, as
        // the next one.
        assertEquals(Arrays.asList(22, 26), tap(activity, first));

        toggle.performClick();
        // List rows have no progress_layout, which tells that the switch from the grid has been
        // applied.
        Screen.waitUntil("list rows", () -> rows.getChildAt(0).findViewById(R.id.progress_layout) == null);
        // In list mode the toggle shows the grid icon.
        assertEquals(R.drawable.ic_view_grid, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        // Row 1 holds sentence 26 and stores 30 as next.
        assertEquals(Arrays.asList(26, 30), tap(activity, rows.getChildAt(1)));

        // The last row stores no next sentence, also when the list has shrunk and its holder is reused.
        sql("DELETE FROM sentence_list WHERE sentence_id = 31");
        pull(activity);
        // With sentence 31 deleted, row 2 (sentence 30) is the last, so -1 is stored.
        assertEquals(Arrays.asList(30, -1), tap(activity, rows.getChildAt(2)));
        toggle.performClick();
        Screen.waitUntil("grid rows", () -> rows.getChildAt(0).findViewById(R.id.progress_layout) != null);
        assertEquals(Arrays.asList(30, -1), tap(activity, rows.getChildAt(2)));
    }

    @Test
    public void menuShowsAboutSharesAndRates() {
        MainActivity activity = start();
        // The about dialog shows the version and the about text; its OK button closes it.
        shadowOf(activity).clickMenuItem(R.id.ac_about);
        idle(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Screen.texts(dialog.getWindow().getDecorView()).containsAll(Arrays.asList("Version 1.0", activity.getString(R.string.str_about))));
        dialog.findViewById(R.id.btn_ok).performClick();
        idle(0);
        assertFalse(dialog.isShowing());

        shadowOf(activity).clickMenuItem(R.id.ac_share);
        // Share goes through a chooser whose wrapped intent, in EXTRA_INTENT, carries the share
        // text.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(activity.getString(R.string.str_share_app), share.getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(activity).clickMenuItem(R.id.ac_rate);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        // Action and URL are compared as one string so a failure shows both.
        assertEquals(Intent.ACTION_VIEW + " https://play.google.com/store/apps/details?id=com.tallevan.grammarpratice", rate.getAction() + " " + rate.getDataString());
    }

    @Test
    public void collapsingBarPastThirtyFivePercent() {
        MainActivity activity = start();
        AppBarLayout bar = activity.findViewById(R.id.app_bar);
        // Collapses the bar at once, without animation, so the fully collapsed state is checked
        // first.
        bar.setExpanded(false, false);
        idle(0);
        assertEquals(Arrays.asList("Grammar Practice", 0f, ContextCompat.getColor(activity, R.color.colorPrimary)), bar(activity));
        // Calls the listener directly at 34% of the scroll range, below the 35% in the test name:
        // the title is cleared, the top view fades back to alpha 1 and the toolbar colour becomes
        // 0, fully transparent.
        activity.offsetListener.onOffsetChanged(bar, -bar.getTotalScrollRange() * 34 / 100);
        assertEquals(Arrays.asList("", 1f, 0), bar(activity));
    }

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static MainActivity loaded(MainActivity activity) {
        View list = activity.findViewById(R.id.recycle_view);
        // Waits for every name in SENTENCE_NAMES; other texts in the list do not matter.
        Screen.waitUntil("the sentence list", () -> Screen.texts(list).containsAll(SENTENCE_NAMES));
        return activity;
    }

    /** Pulls the list down (the app's refresh listener) and waits for the reload. */
    private static void pull(MainActivity activity) {
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe_refresh_layout);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        // Waits for the app to end the refresh, then idles so posted view updates run.
        Screen.waitUntil("the reload", () -> !swipe.isRefreshing());
        idle(1000);
    }

    /** Taps a row: ids of the sentence the detail screen gets and of the stored next one. */
    private static List<Integer> tap(MainActivity activity, View row) {
        row.performClick();
        // The next id is read straight after the click returns, so it must already be stored by
        // then.
        return Arrays.asList(opened(activity, DetailSentenceActivity.class).sentenceId, DataProvider.settings.sentenceId);
    }

    private static Sentence opened(MainActivity activity, Class<?> screen) {
        // Robolectric consumes each started intent from its queue, so successive calls check
        // successive launches in order.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The sentence the screen was given under the "extra_data" key.
        return intent.getParcelableExtra("extra_data");
    }

    /** The toolbar's title and colour, and the alpha the top view fades to. */
    private static List<Object> bar(MainActivity activity) {
        MaterialToolbar toolbar = activity.findViewById(R.id.toolbar);
        // The alpha target is read from the AlphaAnimation set on container_top through its
        // private mToAlpha field.
        float alpha = ReflectionHelpers.getField(activity.findViewById(R.id.container_top).getAnimation(), "mToAlpha");
        return Arrays.asList(toolbar.getTitle().toString(), alpha, ((ColorDrawable) toolbar.getBackground()).getColor());
    }

    private static void idle(long millis) {
        // Runs the main-looper tasks due within the given time, advancing the clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void scores(int level, int count, int score) {
        for (int i = 0; i < count; i++) {
            // One row per count, with id_sentence equal to the level and id_sub_sentence running
            // 0..count-1, so the rows differ by sub id.
            sql("INSERT INTO high_score_list (id_sentence, id_sub_sentence, name, score, level) VALUES (?, ?, 'n', ?, ?)", level, i, score, level);
        }
    }

    private static void sql(String sql, Object... args) {
        Screen.offMain(() -> {
            // The arguments bind to the ? placeholders in order.
            LocalDatabase.companion.getInstance().getOpenHelper().getWritableDatabase().execSQL(sql, args);
            return null;
        });
    }
}
