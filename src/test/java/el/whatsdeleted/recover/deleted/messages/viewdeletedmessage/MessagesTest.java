/*
 * Tests how notifications become stored chats, and how the messages tab and the chat screen show
 * them. Notifications are passed directly to a listener service built once per test instance. Four
 * posts from three packages give two chats, because the unrelated package is dropped and the two
 * posts from one sender share a chat. The waitFor helper, also used by the media tab tests, polls
 * a condition every 10 ms for up to 500 tries and drains the main looper between tries.
 */
package el.whatsdeleted.recover.deleted.messages.viewdeletedmessage;

import static el.whatsdeleted.recover.deleted.messages.viewdeletedmessage.HomeScreensTest.enableListener;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import app.model.ChatItem;
import app.recover.ui.MessagesFragment;
import data.MessageLoader;
import el.whatsdeleted.recover.deleted.messages.viewdeletedmessage.activity.MainActivity;
import el.whatsdeleted.recover.deleted.messages.viewdeletedmessage.activity.SmsActivity;
import el.whatsdeleted.recover.deleted.messages.viewdeletedmessage.service.NotificationListner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    private final NotificationListner listener = Robolectric.buildService(NotificationListner.class).create().get();

    private void post(String packageName, String sender, String text) {
        Notification notification = new Notification();
        // The title extra carries the sender name and the text extra carries the message.
        notification.extras.putCharSequence("android.title", sender);
        notification.extras.putCharSequence("android.text", text);
        // The listener is called directly, so no notification manager is involved.
        listener.onNotificationPosted(new StatusBarNotification(packageName, packageName, 1, null, 0, 0, 0,
                notification, Process.myUserHandle(), System.currentTimeMillis()));
    }

    private void postChats() {
        post("com.whatsapp", "Ann", "hi");
        post("com.other.app", "Eve", "spam");
        post("com.facebook.orca", "Bob", "yo");
        post("com.whatsapp", "Ann", "how are you");
    }

    static void waitFor(BooleanSupplier condition) {
        // The condition is checked before each wait, so a condition that is already true returns
        // without sleeping; after 500 failed tries, about five seconds, the test fails.
        for (int i = 0; !condition.getAsBoolean(); i++) {
            if (i == 500) {
                fail("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // Idling after each sleep lets results posted from background threads reach the UI.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static MessagesFragment messagesTab(MainActivity main) {
        return (MessagesFragment) main.getSupportFragmentManager().getFragments().get(0);
    }

    private static View row(RecyclerView list, int position) {
        // Rows are built by calling the adapter directly, so they can be read without waiting for
        // layout.
        RecyclerView.ViewHolder holder = list.getAdapter().onCreateViewHolder(list, 0);
        list.getAdapter().onBindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listenerStoresChatMessagesUnderTheirTaggedSender() {
        postChats();
        List<ChatItem> chats = new MessageLoader(RuntimeEnvironment.getApplication()).getMessages();
        assertEquals(2, chats.size());
        // Stored names are the sender plus a tag for the source app, whatsmsg or fbmsg; Ann comes
        // first because her last message is the newest.
        assertEquals("Annwhatsmsg", chats.get(0).getName());
        assertEquals("how are you", chats.get(0).getLastMessage());
        assertEquals("Bobfbmsg", chats.get(1).getName());
    }

    @Test
    public void messagesTabListsChatsAndReloadsOnUpdate() {
        enableListener(true);
        postChats();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = messagesTab(main).rootView.findViewById(R.id.recycle);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        View ann = row(list, 0);
        assertEquals("Ann", text(ann, R.id.name));
        // The row shows the name without its tag, and the avatar text is the name's first letter.
        assertEquals("A", text(ann, R.id.text));
        assertEquals("how are you", text(ann, R.id.last));
        View bob = row(list, 1);
        assertEquals("Bob", text(bob, R.id.name));
        // Bob's row shows the drawable for his tagged source.
        assertEquals(R.drawable.facebook, shadowOf(((ImageView) bob.findViewById(R.id.imageView)).getDrawable()).getCreatedFromResId());

        bob.findViewById(R.id.main).performClick();
        // Clicking a row starts an activity with the full tagged name as its name extra.
        assertEquals("Bobfbmsg", shadowOf(main).getNextStartedActivity().getStringExtra("name"));

        RecyclerView.Adapter<?> before = list.getAdapter();
        post("com.facebook.orca", "Cy", "new");
        // A new notification makes the tab install a fresh adapter, which now lists Cy first as
        // the newest chat.
        waitFor(() -> list.getAdapter() != before);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Cy", text(row(list, 0), R.id.name));
    }

    @Test
    public void chatScreenListsOnlyThatSendersMessages() {
        postChats();
        SmsActivity chat = Robolectric.buildActivity(SmsActivity.class,
                new Intent().putExtra("name", "Annwhatsmsg")).setup().get();
        RecyclerView list = chat.findViewById(R.id.recycler);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("hi", ((TextView) row(list, 0)).getText().toString());
        assertEquals("how are you", ((TextView) row(list, 1)).getText().toString());
    }

    @Test
    public void messagesTabAsksForAccessOrShowsEmpty() {
        enableListener(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = messagesTab(main).rootView;
        // Without access, the tab shows its note and an allow button, and the button opens
        // listener settings.
        assertEquals(View.VISIBLE, root.findViewById(R.id.text).getVisibility());
        root.findViewById(R.id.allow).performClick();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());

        enableListener(true);
        // With access on but no stored chat, a fresh main screen shows its empty view once loading
        // ends.
        View empty = messagesTab(Robolectric.buildActivity(MainActivity.class).setup().get()).rootView.findViewById(R.id.empty);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
    }
}
