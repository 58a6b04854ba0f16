/*
 * Counts, per season number, how many times a screen of that season is opened, keeps the count in
 * the default SharedPreferences, and calls the listener whenever a new count passes the season's
 * threshold. Each construction reads the stored count, adds one and passes it to updateCount,
 * which saves it and compares it with the stored threshold or a default for the season.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.tallevan.grammarpractice.feature.App;

import kotlin.jvm.internal.Intrinsics;

public final class SeasonState {
    public final int season;
    public final OnThresholdListener listener;
    public final Context context;
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;
    public final String seasonKey;
    public final String thresholdKey;

    public SeasonState(int season, OnThresholdListener listener) {
        if (listener == null) {
            Intrinsics.checkParameterIsNotNull(listener, "listener");
            throw null;
        }
        this.season = season;
        this.listener = listener;
        Context context = App.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "App.context()");
        this.context = context;
        prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        editor = prefs.edit();
        seasonKey = "screen_season_" + this.season;
        thresholdKey = "screen_threshold_" + this.season;
        // The first construction for a season finds no stored key, so the count becomes 1.
        int currentScreen = prefs.getInt(seasonKey, 0) + 1;
        updateCount(currentScreen);
    }

    public void updateCount(int currentScreen) {
        editor.putInt(seasonKey, currentScreen).apply();
        // Zero is the reset value: it is saved but never compared, so a reset never fires the
        // listener.
        if (currentScreen == 0) {
            return;
        }
        int requiredScreen;
        switch (season) {
            case 1:
                requiredScreen = 5;
                break;
            case 2:
                requiredScreen = 3;
                break;
            default:
                requiredScreen = 0;
        }
        // A threshold stored under thresholdKey overrides the default. For season 1 with nothing
        // stored, the sixth construction gives 6 > 5 and fires. Any season other than 1 or 2 fires
        // from the first count.
        int screenThreshold = prefs.getInt(thresholdKey, requiredScreen);
        if (currentScreen > screenThreshold) {
            listener.onThresholdReached();
        }
    }

    public interface OnThresholdListener {
        void onThresholdReached();
    }
}
