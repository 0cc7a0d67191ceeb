package el.whatsdeleted.recover.deleted.messages.viewdeletedmessage.adclass;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import el.whatsdeleted.recover.deleted.messages.viewdeletedmessage.R;
import model.AdConfig;

/**
 * Splash screen. It reads the cached ad settings and then refreshes them from the database "user"
 * node. It moves on to StartActivity 2 seconds after one of the ad callbacks, 2 seconds after the
 * database gives no "user" data, or 2 seconds after start when offline.
 */
public class LauncherActivity extends Activity {

    private DatabaseReference databaseReference;
    private FirebaseDatabase database;
    private InterstitialAd interstitialAd;

    /**
     * Static so that PolicyActivity and StartActivity read the same settings. It is replaced
     * wholesale when a snapshot arrives, so an object fetched earlier keeps the old values.
     */
    public static AdConfig adConfig = new AdConfig();


    private void loadInterstitialAd(Context context) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(adConfig.getAdMobInter());
        interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);

                // StartActivity opens after a fixed 2000 ms delay, and the error code is not
                // inspected.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(LauncherActivity.this,StartActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }, 2000);

            }
            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                // Same 2000 ms path as above, but showInterstitialAd runs after StartActivity is
                // started and before this screen finishes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(LauncherActivity.this,StartActivity.class);
                        startActivity(intent);
                        showInterstitialAd();
                        finish();
                    }
                }, 2000);

            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });
    }

    private void loadConfigFromFirebase() {
        database = FirebaseDatabase.getInstance();
        databaseReference = database.getReference();
        FirebaseAnalytics.getInstance(this);
        databaseReference.child("user").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // With no "user" data, the cached config stays in place, no ad object is created
                // and openStartWithoutAd moves on.
                if (dataSnapshot.exists()) {
                    // Save right away so that readAdConfig on the next launch starts from these
                    // values.
                    adConfig = dataSnapshot.getValue(AdConfig.class);
                    saveAdConfig(adConfig);
                    MobileAds.initialize(LauncherActivity.this, adConfig.getAdMobAppID());
                    // loadInterstitialAd reads the ad unit id from adConfig, so adConfig must be
                    // reassigned before this call.
                    loadInterstitialAd(LauncherActivity.this);
                    requestInterstitialAd();
                } else {
                    openStartWithoutAd();
                }
            }

            // On a database error the cached config from readAdConfig remains in use.
            @Override
            public void onCancelled(DatabaseError error) {
                openStartWithoutAd();
            }
        });
    }

    /**
     * Online, no ad callback comes when the database has no "user" data or can't be read, so
     * StartActivity opens after the same 2000 ms. Offline, the timer in onCreate does it.
     */
    private void openStartWithoutAd() {
        if (StartActivity.isNetworkAvailable(this)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(LauncherActivity.this,StartActivity.class);
                    startActivity(intent);
                    finish();
                }
            }, 2000);
        }
    }

    private void requestInterstitialAd() {
        // interstitialAd is created only inside the snapshot callback, so it is null until data
        // arrives.
        if (interstitialAd != null) {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    private void showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }





    /**
     * Missing keys default to "" for strings and 0 for the two flags. On first launch every field
     * stays at these defaults until a snapshot is saved.
     */
    public AdConfig readAdConfig() {
        AdConfig adModel = new AdConfig();
        SharedPreferences prefs = getSharedPreferences(
                "admodel", MODE_PRIVATE);
        adModel.setAdMobAppID(prefs.getString("adMobAppID", ""));
        adModel.setAdMobInter(prefs.getString("adMobInter", ""));
        adModel.setAdMobBanner(prefs.getString("adMobBanner", ""));
        adModel.setAdMobNative(prefs.getString("adMobNative", ""));
        adModel.setFbInter(prefs.getString("fbInter", ""));
        adModel.setFbBanner(prefs.getString("fbBanner", ""));
        adModel.setFbNative(prefs.getString("fbNative", ""));
        adModel.setFbNativeBanner(prefs.getString("fbNativeBanner", ""));
        adModel.setPrivacy(prefs.getString("privacy", ""));
        adModel.setMoreapp(prefs.getString("moreapp", ""));
        adModel.setIsfbEnable(prefs.getInt("isfbEnable", 0));
        adModel.setIsAdmobEnable(prefs.getInt("isAdmobEnable", 0));
        return adModel;
    }

    /**
     * commit() writes synchronously, so the values are stored before the snapshot callback goes on
     * to use them. The lint suppression covers choosing commit over apply().
     */
    @SuppressLint("ApplySharedPref")
    public void saveAdConfig(AdConfig adModel) {
        SharedPreferences.Editor editor = getSharedPreferences("admodel", MODE_PRIVATE).edit();
        editor.putString("adMobAppID", adModel.getAdMobAppID());
        editor.putString("adMobInter", adModel.getAdMobInter());
        editor.putString("adMobBanner", adModel.getAdMobBanner());
        editor.putString("adMobNative", adModel.getAdMobNative());
        editor.putString("fbInter", adModel.getFbInter());
        editor.putString("fbBanner", adModel.getFbBanner());
        editor.putString("fbNative", adModel.getFbNative());
        editor.putString("fbNativeBanner", adModel.getFbNativeBanner());
        editor.putString("privacy", adModel.getPrivacy());
        editor.putString("moreapp", adModel.getMoreapp());
        editor.putInt("isfbEnable", adModel.getIsfbEnable());
        editor.putInt("isAdmobEnable", adModel.getIsAdmobEnable());
        editor.commit();
    }


    /**
     * Left empty so that back cannot leave the splash screen before navigation happens.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_launcher);


        // The cached values go in first, so adConfig is filled before the asynchronous fetch
        // returns.
        adConfig = readAdConfig();

        loadConfigFromFirebase();


        // Only the offline case has its own timer. When online, leaving this screen depends on the
        // ad callbacks above, or on openStartWithoutAd.
        if (!StartActivity.isNetworkAvailable(this)){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(LauncherActivity.this,StartActivity.class);
                    startActivity(intent);
                    finish();
                }
            }, 2000);
        }
    }

}
