package el.whatsdeleted.recover.deleted.messages.viewdeletedmessage.service;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import data.MessageLoader;

/**
 * Keeps a copy of each chat message as its notification arrives: the text is stored under the
 * sender followed by the source tag ("whatsmsg" or "fbmsg"), and "update" is broadcast.
 */
public class NotificationListner extends NotificationListenerService {

    /**
     * Whether the user has given this listener notification access: a substring match on this
     * app's flattened component name in the secure setting, which is null when no listener is on.
     */
    public static boolean isEnabled(Context context) {
        ComponentName componentName = new ComponentName(context, NotificationListner.class);
        String flat = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        return flat != null && flat.contains(componentName.flattenToString());
    }

    @Override
    public void onNotificationPosted(StatusBarNotification notification) {
        String tag;
        if ("com.whatsapp".equals(notification.getPackageName())) {
            tag = "whatsmsg";
        } else if ("com.facebook.orca".equals(notification.getPackageName())) {
            tag = "fbmsg";
        } else {
            return;
        }
        Bundle extras = notification.getNotification().extras;
        CharSequence sender = extras.getCharSequence(Notification.EXTRA_TITLE);
        CharSequence text = extras.getCharSequence(Notification.EXTRA_TEXT);
        // Summary notifications carry no sender or text; the messages tab shows a sender's initial.
        if (TextUtils.isEmpty(sender) || text == null) {
            return;
        }
        new MessageLoader(this).addMessage(sender + tag, text.toString());
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("update"));
    }
}
