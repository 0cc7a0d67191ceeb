/*
 * Stand-in for the ad SDK's ad listener: every callback does nothing unless overridden.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class b_2 {
    public static final int ERROR_CODE_NO_FILL = 3;

    /** The ad was closed. */
    public void a() {
    }

    /** The load failed with an error code. */
    public void a(int errorCode) {
    }

    public void c() {
    }

    /** The ad loaded. */
    public void d() {
    }

    public void e() {
    }

    /** Posts the "no fill" failure to the listener on the main looper. */
    static void noFill(final b_2 listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.a(ERROR_CODE_NO_FILL);
                }
            }
        });
    }
}
