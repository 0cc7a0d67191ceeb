/*
 * Plain stand-in for the ad SDK's interstitial ad: nothing is ever loaded or shown. Every load
 * answers "no fill" through the listener's failure callback, posted to the main looper.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class j_2 {
    private b_2 listener;

    public j_2(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
    }

    /** Sets the listener. */
    public void a(b_2 listener) {
        this.listener = listener;
    }

    /** Loads an ad. */
    public void a(d_2 request) {
        b_2.noFill(listener);
    }

    /** Whether an ad is loaded. */
    public boolean b() {
        return false;
    }

    /** Shows the loaded ad. */
    public void c() {
    }
}
