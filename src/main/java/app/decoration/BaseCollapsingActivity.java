/*
 * Base activity for screens with a collapsing app bar. It creates the presenter before the
 * platform onCreate, wires the toolbar, app bar listener and optional banner ad when the layout is
 * set, and releases the presenter on destroy. Subclasses opt into each piece by overriding hook
 * methods that return null or an empty title by default. The offset listener switches the toolbar
 * between a transparent, untitled expanded look and a titled, primary-coloured collapsed look.
 */
package app.decoration;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.tallevan.grammarpratice.R;

import app.ads.BannerAd;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseCollapsingActivity<P extends BasePresenter<?>> extends AppCompatActivity {

    public P presenter;
    /**
     * Both flags start true, matching a bar that opens expanded with a transparent toolbar. They
     * stop the fade and colour changes from repeating on every scroll frame.
     */
    public boolean transparentToolbar = true;
    public boolean expanded = true;

    public final P getPresenter() {
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        return presenter;
    }

    // APP BAR LAYOUT OFFSET LISTENER

    public final AppBarLayout.OnOffsetChangedListener offsetListener =
            new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                    if (appBarLayout == null) {
                        Intrinsics.checkParameterIsNotNull(appBarLayout, "appBarLayout");
                        throw null;
                    }
                    int totalScrollRange = appBarLayout.getTotalScrollRange();
                    // This is the fraction of the app bar scrolled away: 0 when fully expanded, 1
                    // when fully collapsed. With a range of 200 and an offset of -70 it is 0.35,
                    // the collapse point. With a range of 0 and an offset of 0 the division gives
                    // NaN, which fails the comparison below and takes the expanded branch.
                    float percentage = (float) Math.abs(offset) / (float) totalScrollRange;
                    Log.i("percentage", String.valueOf(percentage));
                    if (percentage >= 0.35f) {
                        if (expanded) {
                            Toolbar toolbar = getToolbar();
                            if (toolbar != null) {
                                toolbar.setTitle(getTitleText());
                            }
                            View fadingView = getFadingView();
                            if (fadingView != null) {
                                // setFillAfter keeps the view at alpha 0 after the 200 ms fade
                                // instead of letting it snap back to visible.
                                AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
                                alphaAnimation.setDuration(200);
                                alphaAnimation.setFillAfter(true);
                                fadingView.startAnimation(alphaAnimation);
                            }
                            // The flag is set only after the animation, so later offsets past 0.35
                            // skip this block until the bar expands again.
                            expanded = false;
                            if (transparentToolbar) {
                                toolbar = getToolbar();
                                if (toolbar != null) {
                                    toolbar.setBackgroundColor(ContextCompat.getColor(BaseCollapsingActivity.this, R.color.colorPrimary));
                                }
                                transparentToolbar = false;
                            }
                        }
                    } else if (!expanded) {
                        // The reverse switch runs only when the bar drops below 0.35 after having
                        // collapsed. It clears the title, fades the view back in and restores the
                        // transparent background.
                        Toolbar toolbar = getToolbar();
                        if (toolbar != null) {
                            toolbar.setTitle("");
                        }
                        View fadingView = getFadingView();
                        if (fadingView != null) {
                            AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
                            alphaAnimation.setDuration(200);
                            alphaAnimation.setFillAfter(true);
                            fadingView.startAnimation(alphaAnimation);
                        }
                        expanded = true;
                        if (!transparentToolbar) {
                            toolbar = getToolbar();
                            if (toolbar != null) {
                                toolbar.setBackgroundColor(ContextCompat.getColor(BaseCollapsingActivity.this, android.R.color.transparent));
                            }
                            transparentToolbar = true;
                        }
                    }
                }
            };

    public AppBarLayout getAppBarLayout() {
        return null;
    }

    public String getTitleText() {
        return "";
    }

    public View getFadingView() {
        return null;
    }

    public Toolbar getToolbar() {
        return null;
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflating first lets the overriding hooks below look up views from this layout.
        getDelegate().setContentView(layoutResID);
        if (getToolbar() != null) {
            setSupportActionBar(getToolbar());
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The title is cleared so the expanded state shows none; the offset listener sets it
            // once the bar collapses.
            actionBar.setTitle("");
        }
        AppBarLayout appBarLayout = getAppBarLayout();
        if (appBarLayout != null) {
            appBarLayout.addOnOffsetChangedListener(offsetListener);
        }
        setupViews();
        if (getAdContainer() != null) {
            // A banner is requested only when a subclass supplies a container, and adListener
            // places the loaded ad view there.
            new BannerAd(this, adListener);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This throws if onCreate never assigned a presenter. Clearing the view drops the
        // presenter's reference to this activity, and clearing the disposables stops pending
        // subscriptions.
        P p = presenter;
        if (p == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        p.view = null;
        p.disposables.clear();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The presenter is assigned before super.onCreate, so it exists when subclass code sets
        // the content view and runs setupViews.
        presenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    public abstract void setupViews();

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
            // The reloaded view is removed and added back to the same container. removeView
            // ignores a view that is not a child, so this also works when the view was never
            // added.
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

    public abstract P createPresenter();
}
