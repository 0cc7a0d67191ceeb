/*
 * Application subclass whose static helpers each load one native ad, from Facebook Audience
 * Network or AdMob. On success the ad is swapped into the given frame through showAd. The unit ids
 * are read from LauncherActivity.adConfig when a helper is called, so that config must be set
 * first. A Facebook failure is only logged and an AdMob failure is not handled, so on failure the
 * frame keeps its old content.
 */
package el.whatsdeleted.recover.deleted.messages.viewdeletedmessage.adclass;

import android.app.Activity;
import android.app.Application;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

/**
 * The application. Its two helpers fill a frame with a native ad, for the unit ids in
 * LauncherActivity.adConfig, once one loads.
 */
public class AdsApplication extends Application {

    public static void loadFacebookNative(final Activity activity, final FrameLayout frame) {
        // The ad is final so the listener can render this same object once it has loaded. No view
        // is built before onAdLoaded.
        final NativeAd nativeAd = new NativeAd(activity, LauncherActivity.adConfig.getFbNative());
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d("nativead", "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                showAd(frame, NativeAdView.render(activity, nativeAd));
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        nativeAd.loadAd();
    }

    public static void loadAdMobNative(Activity activity, final FrameLayout frame) {
        final AdLoader loader = new AdLoader(activity, LauncherActivity.adConfig.getAdMobNative());
        loader.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                // The loader is final so this callback can take its view after the load is
                // reported.
                showAd(frame, loader.getAdView());
            }
        });
        loader.loadAd(new AdRequest.Builder().build());
    }

    private static void showAd(FrameLayout frame, View adView) {
        // Clearing first keeps one ad in the frame, so a later successful load replaces the ad
        // rather than stacking another.
        frame.removeAllViews();
        frame.addView(adView);
    }
}
