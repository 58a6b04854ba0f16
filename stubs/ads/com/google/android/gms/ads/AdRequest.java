// Stand-in for the ad SDK (com.google.android.gms.ads): no network, only the members the app calls.
package com.google.android.gms.ads;

/**
 * A request for one ad. The stand-in's requests carry nothing.
 */
public final class AdRequest {

    AdRequest(Builder builder) {
    }

    public static final class Builder {

        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
