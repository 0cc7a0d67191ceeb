/*
 * Shows chat items loaded by MessageLoader once notification access is on, and otherwise a button
 * that opens the system notification-access settings. onCreate stores the host activity as
 * context, onCreateView inflates the layout and starts loading an interstitial ad, and
 * onActivityCreated registers a local receiver for the "update" action, then either shows the
 * prompt or loads the list. Loading runs on a background thread and posts every view change back
 * to the main looper. The receiver registered in onActivityCreated is unregistered in
 * onDestroyView, so a recreated view registers it again.
 */
package app.recover.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import app.gallery.MessageListAdapter;
import app.model.ChatItem;
import data.MessageLoader;
import el.whatsdeleted.recover.deleted.messages.viewdeletedmessage.R;
import el.whatsdeleted.recover.deleted.messages.viewdeletedmessage.adclass.LauncherActivity;
import el.whatsdeleted.recover.deleted.messages.viewdeletedmessage.service.NotificationListner;

import java.util.List;

public class MessagesFragment extends Fragment {
    /**
     * Static, so showAd can be called without a fragment instance; each onCreateView replaces it
     * with a new ad bound to that view's activity.
     */
    public static InterstitialAd interstitialAd;
    public Button allowButton;
    public Context context;
    public TextView infoText;
    public View rootView;
    /**
     * Active only between onActivityCreated and onDestroyView; each "update" broadcast starts a
     * fresh loadMessages thread.
     */
    BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            loadMessages();
        }
    };

    /**
     * Reads the ad unit id from LauncherActivity.adConfig, so that config has to be set before
     * this fragment's view is created.
     */
    private void initAds(Context context) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(LauncherActivity.adConfig.getAdMobInter());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Requesting a new ad as soon as the shown one is dismissed keeps one ready for
                // the next showAd call.
                requestAd();

            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);

            }

        });
    }

    private boolean isNotificationListenerEnabled() {
        return NotificationListner.isEnabled(context);
    }

    /**
     * Skips the request while an ad is already loaded, so repeated calls keep a ready ad instead
     * of starting another load.
     */
    private void requestAd() {
        if (interstitialAd != null && !interstitialAd.isLoaded()) {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Does nothing until an ad has finished loading; an early call shows nothing and does not
     * wait.
     */
    public static void showAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.messages, container, false);

        initAds(getActivity());
        requestAd();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The context field is assigned only in onCreate, and rootView only in onCreateView, so
        // both must have run before this.
        LocalBroadcastManager.getInstance(context).registerReceiver(updateReceiver,
                new IntentFilter("update"));

        allowButton = rootView.findViewById(R.id.allow);
        infoText = rootView.findViewById(R.id.text);
        allowButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Returning from settings does not reload here; the list appears only after an
                // "update" broadcast or when the view is created again.
                startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
            }
        });

        // Without notification access there is nothing to load, so the spinner is hidden and the
        // prompt is shown in its place.
        if (!isNotificationListenerEnabled()) {
            rootView.findViewById(R.id.loading).setVisibility(View.GONE);
            allowButton.setVisibility(View.VISIBLE);
            infoText.setVisibility(View.VISIBLE);
        } else {
            loadMessages();
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalBroadcastManager.getInstance(context).unregisterReceiver(updateReceiver);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    /**
     * Calls MessageLoader.getMessages off the main thread, then posts two runnables to the main
     * looper in order: one sets the empty view's visibility, the other hides the prompt, binds the
     * items to the recycler and hides the spinner. Because posts run in order, the empty state is
     * settled before the adapter is set.
     */
    public void loadMessages() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                MessageLoader loader = new MessageLoader(context);
                List<ChatItem> messages = loader.getMessages();
                // An empty result still reaches the binding post below, so the recycler gets a
                // zero-item adapter and the empty view is left visible.
                if (messages.size() == 0) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            rootView.findViewById(R.id.empty).setVisibility(View.VISIBLE);
                        }
                    });

                } else {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Hides an empty view left visible by an earlier load that found
                                // nothing.
                                rootView.findViewById(R.id.empty).setVisibility(View.GONE);
                            } catch (Exception e) {

                            }
                        }
                    });
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        allowButton.setVisibility(View.GONE);
                        infoText.setVisibility(View.GONE);
                        RecyclerView recyclerView = rootView.findViewById(R.id.recycle);
                        recyclerView.setLayoutManager(new LinearLayoutManager(context));
                        recyclerView.setAdapter(new MessageListAdapter(messages, context));
                        rootView.findViewById(R.id.loading).setVisibility(View.GONE);
                    }
                });

            }
        });
        thread.start();
    }
}
