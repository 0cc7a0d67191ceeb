/*
 * Hosts a four-tab pager and passes a storage-permission request between the tabs and the system
 * through local broadcasts. onCreate builds the tabs by position, with titles taken from TITLES,
 * and registers the "main" receiver. onDestroy unregisters it, so the relay works only while this
 * activity exists. The permission result comes back through onRequestPermissionsResult, which
 * answers a grant with a broadcast to the tabs.
 */
package el.whatsdeleted.recover.deleted.messages.viewdeletedmessage.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import app.recover.ui.DeletedVideosFragment;
import app.recover.ui.MessagesFragment;
import app.recover.ui.PhotosFragment;
import app.recover.ui.StatusFragment;
import el.whatsdeleted.recover.deleted.messages.viewdeletedmessage.R;

/**
 * Shows the messages, photos, videos and statuses tabs. A "main" broadcast asks for storage
 * permission with request code 800; when it is granted, "photos" reloads the media tabs.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * The order matches the positions in getItem. The length sets the tab count and the offscreen
     * limit, so a new tab needs an entry here and a case in the switch.
     */
    private static final String[] TITLES = {"Messages", "Photos", "Videos", "Status"};

    /**
     * Each "main" broadcast starts a new permission request. No existing grant is checked here.
     */
    private final BroadcastReceiver mainReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Request code 800 must match the check in onRequestPermissionsResult, or a grant
            // never leads to the "photos" broadcast.
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 800);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ViewPager pager = findViewById(R.id.pager);
        // All four tabs stay created, so each one hears the broadcasts.
        pager.setOffscreenPageLimit(TITLES.length - 1);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Positions above 2 fall to the default, and with a count of four only position 3
                // reaches it.
                switch (position) {
                    case 0:
                        return new MessagesFragment();
                    case 1:
                        return new PhotosFragment();
                    case 2:
                        return new DeletedVideosFragment();
                    default:
                        return new StatusFragment();
                }
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        // The receiver is registered on the process-wide LocalBroadcastManager, which is why
        // onDestroy must unregister this same instance.
        LocalBroadcastManager.getInstance(this).registerReceiver(mainReceiver, new IntentFilter("main"));
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mainReceiver);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is read because only one permission is asked for. An empty result
        // array, as when the request is interrupted, sends nothing.
        if (requestCode == 800 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("photos"));
        }
    }
}
