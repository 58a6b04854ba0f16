/*
 * Base activity for screens with an ordinary toolbar. It creates the presenter before the platform
 * onCreate, sets the toolbar as the action bar with an up arrow, and adds an optional banner ad.
 * For screens with a non-zero season id, it counts visits through SeasonState. When the count
 * passes its threshold, SeasonRestartListener stores an InterstitialAd in exitDialog, and a later
 * back press shows that ad instead of leaving. onDestroy releases the presenter's view and
 * subscriptions.
 */
package app.decoration;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.ads.BannerAd;
import app.ads.InterstitialAd;
import app.ads.SeasonState;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseToolbarActivity<P extends BasePresenter<?>> extends AppCompatActivity {
    public P presenter;
    public SeasonState seasonState;
    /**
     * This stays null until a SeasonState threshold is reached in this activity; onBackPressed
     * reads it.
     */
    public InterstitialAd exitDialog;

    public boolean isExitDialogEnabled() {
        return true;
    }

    public int getSeasonId() {
        return 0;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item == null) {
            Intrinsics.checkParameterIsNotNull(item, "item");
            throw null;
        }
        if (item.getItemId() == android.R.id.home) {
            // The up arrow takes the same path as the back button, including the interstitial
            // check.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setContentView(int layoutResID) {
        getDelegate().setContentView(layoutResID);
        setSupportActionBar(getToolbar());
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setupViews();
        if (getAdContainer() != null) {
            new BannerAd(this, adListener);
        }
        if (getSeasonId() != 0) {
            // A SeasonState is built on every setContentView call, and each construction adds one
            // to the stored count for this season.
            seasonState = new SeasonState(getSeasonId(), new SeasonRestartListener(this));
        }
    }

    public abstract void setupViews();

    public abstract Toolbar getToolbar();

    @Override
    public void onDestroy() {
        super.onDestroy();
        P p = presenter;
        if (p == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        p.view = null;
        p.disposables.clear();
    }

    @Override
    public void onBackPressed() {
        if (getSeasonId() != 0 && isExitDialogEnabled()) {
            if (exitDialog != null) {
                if (exitDialog.loaded) {
                    // With a loaded interstitial, the back press is consumed. The ad is shown, the
                    // close listener resets the season count at once, and super.onBackPressed is
                    // skipped, so the activity stays open.
                    exitDialog.interstitial.show();
                    exitDialog.listener.onClosed();
                    return;
                }
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The presenter is assigned before super.onCreate, so it exists when subclass code sets
        // content and calls setupViews.
        presenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    public abstract P createPresenter();

    public final P getPresenter() {
        P p = presenter;
        if (p == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        return p;
    }

    // ADS
    public final BannerAd.BannerListener adListener
            = new BannerAd.BannerListener() {
        @Override
        public void onFirstAdLoaded(com.google.android.gms.ads.AdView ads) {
            if (ads == null) {
                Intrinsics.checkParameterIsNotNull(ads, "ads");
                throw null;
            }
            ViewGroup adContainer = getAdContainer();
            if (adContainer != null) {
                adContainer.addView(ads);
            }
        }

        @Override
        public void onAdReloaded(com.google.android.gms.ads.AdView ads) {
            if (ads == null) {
                Intrinsics.checkParameterIsNotNull(ads, "ads");
                throw null;
            }
            ViewGroup adContainer = getAdContainer();
            if (adContainer != null) {
                adContainer.removeView(ads);
            }
            adContainer = getAdContainer();
            if (adContainer != null) {
                adContainer.addView(ads);
            }
        }
    };

    public ViewGroup getAdContainer() {
        return null;
    }
}
