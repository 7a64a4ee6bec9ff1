// Stand-in for the ad service (not served here): it never fills an ad, so it never calls these back.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
