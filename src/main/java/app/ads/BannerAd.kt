package app.ads

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.util.Log
import g.e.b.b.a.d
import g.e.b.b.a.e_2
import g.e.b.b.a.g_2

class BannerAd(private val context: Context, private val listener: BannerListener) :
        g.e.b.b.a.b() {

    interface BannerListener {
        fun onFirstAdLoaded(adView: g_2)
        fun onAdReloaded(adView: g_2)
    }

    private val adView: g_2
    private var loaded = false

    init {
        // The context must be an Activity; any other Context makes this cast throw.
        val display = (context as Activity).windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val widthPixels = outMetrics.widthPixels.toFloat()
        val density = outMetrics.density
        // Screen width in density-independent pixels, e.g. 1080 px / 2.625 = 411.
        val adWidth = (widthPixels / density).toInt()

        // Step 1 - Create an AdView and set the ad unit ID on it.
        adView = g_2(context)
        adView.adSize = e_2.a(context, adWidth)
        adView.adUnitId = "ca-app-pub-0000000000000000/0000000000"
        adView.adListener = this
        //Step 2 - Create a AdRequest to load an ad.
        val adRequest = d.a().a()
        //Step 3 - Load an ad into the AdView.
        adView.a(adRequest)
    }

    override fun d() {
        Log.i("ADS", "onAdLoaded: ")
        // The first call goes to onFirstAdLoaded and every later call to onAdReloaded; loaded
        // never returns to false.
        loaded = if (loaded) {
            listener.onAdReloaded(adView)
            true
        } else {
            listener.onFirstAdLoaded(adView)
            true
        }
    }

}
