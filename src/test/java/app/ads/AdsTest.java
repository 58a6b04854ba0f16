/*
 * Robolectric tests of the ads on the detail and result screens, run against the test API server.
 * Visit counts live in default shared preferences under screen_season_1 for the detail screen and
 * screen_season_2 for the result screen. Stored thresholds live under screen_threshold_1 and
 * screen_threshold_2. The tests preset counts and open screens, then check that the interstitial
 * is armed or shown on the expected visit and that counts reset and thresholds are rewritten
 * afterwards.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.preference.PreferenceManager;

import com.google.android.gms.ads.AdView;
import com.tallevan.grammarpractice.feature.detail_sentence.DetailSentenceActivity;
import com.tallevan.grammarpractice.feature.result.ResultActivity;
import com.tallevan.grammarpratice.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import app.data.local.Sentence;
import app.model.QuestionModel;
import testsupport.ApiServer;
import testsupport.Screen;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private static final Sentence SENTENCE = new Sentence(22, "Simple Present", "desc", "", "about", 101, 0, false);

    /**
     * Each test starts from a fresh install with the server running, so preference counts start
     * from zero.
     */
    @Before
    public void setUp() {
        ApiServer.start();
        Screen.freshInstall();
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static DetailSentenceActivity openDetail() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailSentenceActivity.class).putExtra("extra_data", SENTENCE);
        return Robolectric.buildActivity(DetailSentenceActivity.class, intent).setup().get();
    }

    @Test
    public void detailScreenAddsBannerOnceLoaded() {
        DetailSentenceActivity activity = openDetail();
        ViewGroup container = activity.findViewById(R.id.ad_container);

        Screen.waitUntil("the banner", () -> container.getChildCount() == 1);
        assertTrue(container.getChildAt(0) instanceof AdView);
    }

    /**
     * The first visit counts 1 and arms nothing; setting the count to 5 makes the next open the
     * sixth visit.
     */
    @Test
    public void sixthDetailVisitArmsInterstitialThatBackShowsResetsAndFinishes() {
        assertNull(openDetail().exitDialog);
        assertEquals(1, prefs().getInt("screen_season_1", 0));
        prefs().edit().putInt("screen_season_1", 5).commit();

        DetailSentenceActivity activity = openDetail();
        Screen.waitUntil("the interstitial", () -> activity.exitDialog != null && activity.exitDialog.loaded);
        // With the ad loaded, back shows the interstitial instead of finishing, resets the count
        // to 0 and stores threshold 4.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        assertEquals(4, prefs().getInt("screen_threshold_1", 0));
        assertEquals(0, prefs().getInt("screen_season_1", -1));
        Screen.waitUntil("the screen to finish when the ad closes", activity::isFinishing);
    }

    @Test
    public void fourthResultVisitShowsInterstitialOnLoadAndResets() {
        // A stored count of 3 makes this open the fourth result visit, which shows the
        // interstitial as soon as it loads rather than waiting for back.
        prefs().edit().putInt("screen_season_2", 3).commit();
        ArrayList<QuestionModel> questions = new ArrayList<>();
        // The selected answer equals the correct one, so the result screen gets one correct
        // question.
        questions.add(new QuestionModel("q", "", "", "a", "b", "c", "d", "a", "a"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                .putParcelableArrayListExtra("extra_data_list", questions).putExtra("extra_data", SENTENCE);
        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();

        Screen.waitUntil("the interstitial", () -> activity.exitDialog != null && activity.exitDialog.loaded);
        // Runs the main-thread tasks queued by the load, so the show, the reset count and the new
        // threshold 2 are all in place before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, prefs().getInt("screen_threshold_2", 0));
        assertEquals(0, prefs().getInt("screen_season_2", -1));
        assertFalse(activity.isFinishing());
    }

    /**
     * Counts 4 and 2 step to 5 and 3 with no call, then to 6 and 4 with one call each. Once a
     * threshold of 4 is stored for the detail screen, its fifth visit already fires.
     */
    @Test
    public void thresholdIsPassedOnlyAfterStoredElseDefaultCount() {
        int[] fired = {0};
        SeasonState.OnThresholdListener listener = () -> fired[0]++;
        prefs().edit().putInt("screen_season_1", 4).putInt("screen_season_2", 2).commit();

        new SeasonState(1, listener);
        new SeasonState(2, listener);
        assertEquals("fifth detail and third result visit", 0, fired[0]);
        new SeasonState(1, listener);
        new SeasonState(2, listener);
        assertEquals("sixth detail and fourth result visit", 2, fired[0]);

        prefs().edit().putInt("screen_season_1", 4).putInt("screen_threshold_1", 4).commit();
        new SeasonState(1, listener);
        assertEquals("fifth visit over a stored 4", 3, fired[0]);
    }
}
