/*
 * Loads an anchored adaptive banner as wide as the screen and reports loads to a BannerListener,
 * keeping the first fill apart from later ones. The constructor configures the AdView with this
 * object as its AdListener and starts loading, so onAdLoaded can fire later, more than once for
 * the same view.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.util.Log
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

class BannerAd(private val context: Context, private val listener: BannerListener) :
        com.google.android.gms.ads.AdListener() {

    interface BannerListener {
        fun onFirstAdLoaded(adView: AdView)
        fun onAdReloaded(adView: AdView)
    }

    private val adView: AdView
    private var loaded = false

    init {
        // The cast needs an Activity context; any other Context throws ClassCastException here.
        val display = (context as Activity).windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val widthPixels = outMetrics.widthPixels.toFloat()
        val density = outMetrics.density
        // Converts pixels to density-independent width, e.g. 1080 px at density 2.625 gives 411.4,
        // truncated to 411.
        val adWidth = (widthPixels / density).toInt()

        // Step 1 - Create an AdView and set the ad unit ID on it.
        adView = AdView(context)
        adView.adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
        adView.adUnitId = "ca-app-pub-0000000000000000/0000000000"
        adView.adListener = this
        //Step 2 - Create a AdRequest to load an ad.
        val adRequest = AdRequest.Builder().build()
        //Step 3 - Load an ad into the AdView.
        adView.loadAd(adRequest)
    }

    override fun onAdLoaded() {
        Log.i("ADS", "onAdLoaded: ")
        // Every load leaves loaded true, so only the first call reaches onFirstAdLoaded and later
        // loads of the same view go to onAdReloaded.
        loaded = if (loaded) {
            listener.onAdReloaded(adView)
            true
        } else {
            listener.onFirstAdLoaded(adView)
            true
        }
    }

}
