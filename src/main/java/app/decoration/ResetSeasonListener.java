/*
 * Close handler for the season interstitial. It lowers the season's stored threshold, to 4 for
 * season 1, 2 for season 2 and 0 otherwise, and resets the visit count to 0.
 */
package app.decoration;

import app.ads.InterstitialAd;
import app.ads.SeasonState;
import kotlin.jvm.internal.Intrinsics;

public final class ResetSeasonListener implements InterstitialAd.CloseListener {
    public final BaseToolbarActivity<?> activity;

    @Override
    public void onClosed() {
        SeasonState seasonState = activity.seasonState;
        if (seasonState != null) {
            seasonState.editor.putInt(seasonState.thresholdKey, (seasonState.season == 1) ? 4 : (seasonState.season == 2) ? 2 : 0)
                    .apply();
            // Zero is saved without a threshold check. With a threshold of 4, season 1 fires again
            // on its fifth later visit.
            seasonState.updateCount(0);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("seasonState");
            throw null;
        }
    }

    public ResetSeasonListener(BaseToolbarActivity<?> activity) {
        this.activity = activity;
    }
}
