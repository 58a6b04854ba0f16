/*
 * Threshold handler that builds an InterstitialAd for the activity, passing whether the exit
 * dialog is enabled and a ResetSeasonListener, and stores it as exitDialog.
 */
package app.decoration;

import app.ads.InterstitialAd;
import app.ads.SeasonState;

public final class SeasonRestartListener implements SeasonState.OnThresholdListener {
    public final BaseToolbarActivity<?> activity;

    @Override
    public void onThresholdReached() {
        activity.exitDialog = new InterstitialAd(activity, activity.isExitDialogEnabled(), new ResetSeasonListener(activity));
    }

    public SeasonRestartListener(BaseToolbarActivity<?> activity) {
        this.activity = activity;
    }
}
