/*
 * Plain stand-in for the second ad SDK's native ad view: a loaded ad rendered as an empty view
 * (none is ever loaded here).
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAdView {
    public static View render(Context context, NativeAd nativeAd) {
        return new View(context);
    }
}
