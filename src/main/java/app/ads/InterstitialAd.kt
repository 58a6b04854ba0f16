package app.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import g.e.b.b.a.d
import g.e.b.b.a.j_2

class InterstitialAd(
        private val context: Context,
        private val finishOnBack: Boolean,
        private val listener: CloseListener
) {

    interface CloseListener {
        fun onClosed()
    }

    private val adListener = object : g.e.b.b.a.b() {
        override fun a() {
            // When finishOnBack is true the context must be an Activity, or this cast throws.
            if (finishOnBack)
                (context as Activity).finish()
        }

        override fun d() {
            loaded = true
            if (!finishOnBack) {
                interstitial.a()
                listener.onClosed()
            }
            Log.i("Interstitial", "isLoaded $loaded, backPressBehavior $finishOnBack")
        }
    }

    private val interstitial = j_2(context)
    private var loaded = false

    /**
     * Kept after the property declarations: Kotlin runs initializers in order, so interstitial and
     * adListener are assigned before these calls.
     */
    init {
        interstitial.a("ca-app-pub-0000000000000000/0000000001")
        interstitial.a(adListener)
        interstitial.a(d.a().a())
    }
}
