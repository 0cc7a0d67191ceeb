/*
 * Plain stand-in for the ad SDK's initialisation.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class l_2 {
    public static void a(Context context, String appId) {
    }
}
