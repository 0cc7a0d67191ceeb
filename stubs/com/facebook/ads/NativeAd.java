/*
 * Plain stand-in for the second ad SDK's native ad: every load answers "no fill" through the
 * listener's onError, posted to the main looper.
 */
package com.facebook.ads;

import android.content.Context;

public class NativeAd implements Ad {
    private AdListener listener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdListener.noFill(this, listener);
    }
}
