/*
 * Plain stand-in for the second ad SDK's interstitial ad: nothing is ever loaded or shown. Every
 * load answers "no fill" through the listener's onError, posted to the main looper.
 */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdListener.noFill(this, listener);
    }

    public boolean show() {
        return false;
    }
}
