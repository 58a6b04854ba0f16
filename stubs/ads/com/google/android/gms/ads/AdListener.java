// Stand-in for the ad SDK (com.google.android.gms.ads): no network, only the members the app calls.
package com.google.android.gms.ads;

/**
 * Receives the ad events. The stand-in reports a load as loaded and a shown interstitial as
 * closed, both on the main thread.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
