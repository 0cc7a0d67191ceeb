/*
 * Gates the app on notification-listener access. The button opens the system listener settings,
 * and each onResume rechecks NotificationListner.isEnabled. Coming back from settings with access
 * on therefore opens MainActivity and finishes this screen.
 */
package el.whatsdeleted.recover.deleted.messages.viewdeletedmessage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import el.whatsdeleted.recover.deleted.messages.viewdeletedmessage.R;
import el.whatsdeleted.recover.deleted.messages.viewdeletedmessage.service.NotificationListner;

/**
 * Asks for notification access. Once the user comes back with it granted, MainActivity opens.
 */
public class PermissionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);

        findViewById(R.id.allow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, including the first, so a user who already granted access
        // goes straight through.
        if (NotificationListner.isEnabled(this)) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }
}
