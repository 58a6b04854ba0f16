/*
 * Loads one interstitial ad on construction and acts in one of two modes set by finishOnBack.
 * Without it, the ad is shown as soon as it loads and the listener is called right after show;
 * with it, loading only sets loaded, and closing the ad finishes the host Activity.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdListener

class InterstitialAd(
        private val context: Context,
        private val finishOnBack: Boolean,
        @JvmField val listener: CloseListener
) {

    interface CloseListener {
        fun onClosed()
    }

    private val adListener = object : AdListener() {
        override fun onAdClosed() {
            if (finishOnBack)
                (context as Activity).finish()
        }

        override fun onAdLoaded() {
            loaded = true
            if (!finishOnBack) {
                interstitial.show()
                listener.onClosed()
            }
            Log.i("Interstitial", "isLoaded $loaded, backPressBehavior $finishOnBack")
        }
    }

    @JvmField val interstitial = com.google.android.gms.ads.InterstitialAd(context)
    @JvmField var loaded = false

    /**
     * Property initializers run in declaration order before this block, so interstitial and
     * adListener already exist when loading starts.
     */
    init {
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000001")
        interstitial.setAdListener(adListener)
        interstitial.loadAd(AdRequest.Builder().build())
    }
}
