package el.whatsdeleted.recover.deleted.messages.viewdeletedmessage.adclass;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.gallery.FileListAdapter;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import el.whatsdeleted.recover.deleted.messages.viewdeletedmessage.R;
import el.whatsdeleted.recover.deleted.messages.viewdeletedmessage.activity.MainActivity;
import el.whatsdeleted.recover.deleted.messages.viewdeletedmessage.activity.PermissionActivity;
import el.whatsdeleted.recover.deleted.messages.viewdeletedmessage.service.NotificationListner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Home screen. Buttons record a permissionAction before asking for storage permissions, so the one
 * shared permission callback knows which flow to continue.
 */
public class StartActivity extends AppCompatActivity {

    private ProgressDialog progressDialog;
    /**
     * 1 means start, 2 means my creation (no action in the callback), and any other value,
     * including the default 0, shares the image.
     */
    private int permissionAction;
    /**
     * Set before loadFbInterstitial. The Facebook listener starts it after the ad is dismissed or
     * fails to load.
     */
    private Intent nextIntent;

    private com.facebook.ads.InterstitialAd fbInterstitial;

    private InterstitialAd adMobInterstitial;

    /**
     * Returns false when there is no active network.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    private void loadAdMobInterstitial(Context context) {
        adMobInterstitial = new InterstitialAd(context);
        adMobInterstitial.setAdUnitId(LauncherActivity.adConfig.getAdMobInter());
        adMobInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                requestAdMobInterstitial();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);

            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdOpened() {
            }
        });
    }

    private void shareImage() {
        // Writes the launcher icon as a PNG into the external cache. Any I/O failure is rethrown
        // unchecked to the click handler.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_foreground);

        File file = new File(getExternalCacheDir() + "/image.png");

        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, FileListAdapter.contentUri(this, file.getPath()));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The store link is built from the runtime package name, so it follows the installed
        // application id.
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" +getPackageName());
        startActivity(Intent.createChooser(intent, "Share Image using"));
    }

    private void requestAdMobInterstitial() {
        if (adMobInterstitial != null && !adMobInterstitial.isLoaded()) {
            adMobInterstitial.loadAd(new AdRequest.Builder().build());
        }
    }

    private void loadFbInterstitial() {
        fbInterstitial = new com.facebook.ads.InterstitialAd(this, LauncherActivity.adConfig.getFbInter());
        com.facebook.ads.InterstitialAdListener interstitialAdListener = new com.facebook.ads.InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e("hello", "Interstitial ad displayed.");
            }

            // After dismissal, the dialog closes and nextIntent starts. This screen is not
            // finished, so back from MainActivity returns here.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                if (progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                startActivity(nextIntent);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e("hello", "Interstitial ad failed to load: " + adError.getErrorMessage());

                // A load error takes the same path as dismissal, so the user still reaches
                // nextIntent when no ad is shown.
                if (progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                startActivity(nextIntent);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d("hello", "Interstitial ad is loaded and ready to be displayed!");
                // Show the ad
                if (progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                fbInterstitial.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d("hello", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d("hello", "Interstitial ad impression logged!");
            }
        };
        fbInterstitial.setAdListener(interstitialAdListener);
        fbInterstitial.loadAd();
    }

    private void showAdMobInterstitialIfReady() {
        if (adMobInterstitial != null && adMobInterstitial.isLoaded()) {
            adMobInterstitial.show();
        }
    }

    public void requestStoragePermissions() {
        // Acts only when every requested permission is granted. A denial does nothing.
        Dexter.withActivity(this).withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new MultiplePermissionsListener() {
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                // Continuing right away means the system dialog is shown again without any custom
                // explanation.
                permissionToken.continuePermissionRequest();
            }

            public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    if (permissionAction==1){
                        // Notification listener access is required before MainActivity. Without
                        // it, PermissionActivity opens and this screen finishes.
                        if (isNotificationListenerEnabled()){
                            progressDialog.show();
                            nextIntent = new Intent(StartActivity.this, MainActivity.class);
                            loadFbInterstitial();
                        } else {
                            startActivity(new Intent(StartActivity.this, PermissionActivity.class));
                            StartActivity.this.finish();
                        }
                    }else if (permissionAction==2){
                    }else {
                        shareImage();
                    }
                }
            }
        }).check();
    }

    public boolean isNotificationListenerEnabled() {
        return NotificationListner.isEnabled(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 101 combined with RESULT_OK closes this screen.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            finish();
        }
    }


    @Override
    public void onBackPressed() {
        // Back opens the exit confirmation instead of leaving. This activity stays underneath, so
        // cancel there returns here.
        startActivity(new Intent(this, FinishActivity.class));
        showAdMobInterstitialIfReady();
    }




    public void onClickMoreapp(View view) {

        String str;
        int duration;
        // If no activity can handle the link, execution falls through to the Google Play toast.
        // When offline, the no-connection toast is shown instead.
        if (isNetworkAvailable(StartActivity.this)){
            Uri uri = Uri.parse(LauncherActivity.adConfig.getMoreapp());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            duration = Toast.LENGTH_LONG;
            str = "You don't have Google Play installed";
            try {
                startActivity(intent);
                return;
            }catch (ActivityNotFoundException e) {
            }
        }else {
            str = "No Internet Connection..";
            duration = Toast.LENGTH_SHORT;
        }
        Toast.makeText(this, str, duration).show();
    }

    public void onClickMyCreation(View view) {
        this.permissionAction = 2;
        // Below API 23 nothing happens for this button. From API 23 on, the callback branch for
        // action 2 is empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            requestStoragePermissions();
        }

    }

    public void onClickPolicy(View view) {
        startActivity(new Intent(this, PolicyActivity.class));
    }

    public void onClickRate(View view) {

        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
        Intent googleMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(googleMarket);
        } catch (ActivityNotFoundException e) {
            String errorMsg = "You don't have Google Play installed";
            Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
        }

    }

    public void onClickShare(View view) {

        permissionAction = 3;
        // Below Marshmallow, storage permissions are granted at install time, so the action runs
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.requestStoragePermissions();
        } else {
            shareImage();
        }
    }

    public void onClickStart(View view) {
        permissionAction=1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.requestStoragePermissions();
        } else {
            if (isNotificationListenerEnabled()){
                progressDialog.show();
                nextIntent = new Intent(this, MainActivity.class);
                loadFbInterstitial();
            } else {
                startActivity(new Intent(this, PermissionActivity.class));
                this.finish();
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_start);

        // Created before any button can show it, because the ad listener calls isShowing on it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Ads Loading Please Wait....");

        // Load is called first, so requestAdMobInterstitial finds a non-null object.
        loadAdMobInterstitial(this);
        requestAdMobInterstitial();

        FrameLayout nativetop = findViewById(R.id.fb_native);
        AdsApplication.loadFacebookNative(StartActivity.this,nativetop);
    }

}
