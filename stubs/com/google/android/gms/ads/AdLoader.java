/*
 * Plain stand-in for the ad SDK's native ad loader: every load answers "no fill" through the
 * listener's failure callback, posted to the main looper, so no ad view is ever given.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdLoader {
    private AdListener listener;

    public AdLoader(Context context, String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        AdListener.noFill(listener);
    }

    /** The loaded ad's view; none is ever loaded here. */
    public View getAdView() {
        return null;
    }
}
