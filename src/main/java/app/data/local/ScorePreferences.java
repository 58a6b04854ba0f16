/*
 * Stores per-sentence high scores in the app's default shared preferences, keyed by
 * hiScoreKeyPrefix plus the sentence id. The constructor reads the application context, so App
 * must already have one when an instance is made.
 */
package app.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.tallevan.grammarpractice.feature.App;
import kotlin.jvm.internal.Intrinsics;

public final class ScorePreferences {

    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;

    public final Context context;

    public final String newUserKey;
    public final String hiScoreKeyPrefix;

    public ScorePreferences() {
        Context context = App.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "App.context()");
        this.context = context;

        this.prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        this.editor = prefs.edit();
        this.newUserKey = "new_user";
        this.hiScoreKeyPrefix = "hi_score_";

    }


    /**
     * An id that was never saved reads as 0; sentenceId 3 reads the key "hi_score_3".
     */
    public final int getHighScore(int sentenceId) {
        return prefs.getInt(hiScoreKeyPrefix + sentenceId, 0);
    }

    public final void setHighScore(int sentenceId, int value) {
        // apply() writes asynchronously, and the same editor is reused for every call.
        editor.putInt(hiScoreKeyPrefix + sentenceId, value).apply();
    }


}
