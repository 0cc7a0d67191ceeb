/*
 * Tests the main screen's file tabs: photos at index 1, videos at index 2 and statuses at index 3,
 * next to messages at index 0. Before each test, three small files, a.jpg, b.mp4 and c.png, are
 * written to the recovered folder, and with an s prefix to the status folder. The photo and video
 * tabs each expect one row, and the status tab expects two, so the png files are never counted.
 * The tests cover thumbnail taps, the save and share buttons, permission requests, that destroyed
 * tabs ignore reload broadcasts, and the permission screen's path to the main screen.
 */
package el.whatsdeleted.recover.deleted.messages.viewdeletedmessage;

import static el.whatsdeleted.recover.deleted.messages.viewdeletedmessage.HomeScreensTest.enableListener;
import static el.whatsdeleted.recover.deleted.messages.viewdeletedmessage.HomeScreensTest.forgetFileProviderFolders;
import static el.whatsdeleted.recover.deleted.messages.viewdeletedmessage.HomeScreensTest.sharedBytes;
import static el.whatsdeleted.recover.deleted.messages.viewdeletedmessage.HomeScreensTest.idle;
import static el.whatsdeleted.recover.deleted.messages.viewdeletedmessage.MessagesTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import el.whatsdeleted.recover.deleted.messages.viewdeletedmessage.activity.MainActivity;
import el.whatsdeleted.recover.deleted.messages.viewdeletedmessage.activity.PermissionActivity;

@RunWith(RobolectricTestRunner.class)
public class MediaTabsTest {
    private static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * The folder the photo and video tabs list and open files from.
     */
    private final File recovered = new File(Environment.getExternalStorageDirectory(), "Whats deleted Msg");
    /**
     * A hidden folder whose files the status tab lists and its save button copies.
     */
    private final File statuses = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");

    private static void write(File file) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The content is JPEG whatever the extension; the tests compare only lengths, so that
            // is enough.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    @Before
    public void makeFiles() throws Exception {
        // Clearing the cache makes shared Uris resolve into this test's storage folders.
        forgetFileProviderFolders();
        for (String name : new String[]{"a.jpg", "b.mp4", "c.png"}) {
            write(new File(recovered, name));
            write(new File(statuses, "s" + name));
        }
    }

    private static MainActivity openMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    private static View tab(MainActivity main, int position) {
        // The tab index is the fragment's position in the fragment manager's list.
        Fragment fragment = main.getSupportFragmentManager().getFragments().get(position);
        return fragment.getView();
    }

    private static RecyclerView.ViewHolder firstRow(View tab) {
        RecyclerView list = tab.findViewById(R.id.recycler);
        // Every caller expects exactly one row; the adapter size is checked before waiting for the
        // row's view holder.
        assertEquals(1, list.getAdapter().getItemCount());
        // The holder exists only after layout has run on the main looper, which waitFor keeps
        // draining.
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        return list.findViewHolderForAdapterPosition(0);
    }

    private static Intent tapThumbnail(MainActivity main, View tab) {
        firstRow(tab).itemView.findViewById(R.id.image).performClick();
        // Returns the intent the thumbnail click started and consumes it.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void photoAndVideoTabsShowTheirFiles() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        MainActivity main = openMain();
        ImageView thumbnail = firstRow(tab(main, 1)).itemView.findViewById(R.id.image);
        // Glide decodes the file off the main thread and then sets it.
        waitFor(() -> thumbnail.getDrawable() != null);
        // The play icon is hidden for a photo and shown for a video.
        assertEquals(View.GONE, firstRow(tab(main, 1)).itemView.findViewById(R.id.playicon).getVisibility());
        Intent photo = tapThumbnail(main, tab(main, 1));
        // The photo opens through a content Uri that ends in its file name and is typed image/jpg,
        // and the reader gets the whole file.
        assertEquals("a.jpg", photo.getData().getLastPathSegment());
        assertEquals(new File(recovered, "a.jpg").length(), sharedBytes(photo, photo.getData()).length);
        assertEquals("image/jpg", photo.getType());

        assertEquals(View.VISIBLE, firstRow(tab(main, 2)).itemView.findViewById(R.id.playicon).getVisibility());
        Intent video = tapThumbnail(main, tab(main, 2));
        assertEquals(new File(recovered, "b.mp4").length(), sharedBytes(video, video.getData()).length);
        assertEquals("video/mp4", video.getType());
    }

    @Test
    public void photosTabShowsItsNoteWhenTheFolderCannotBeListed() throws IOException {
        // The folder is emptied and deleted, and a plain file is written at its path, so listing
        // it as a directory returns null and the tab falls back to its note.
        for (File file : recovered.listFiles()) {
            file.delete();
        }
        recovered.delete();
        write(recovered);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        View photos = tab(openMain(), 1);
        assertEquals(0, ((RecyclerView) photos.findViewById(R.id.recycler)).getAdapter().getItemCount());
        assertEquals("We will notify when a deleted photo found", ((TextView) photos.findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void closedTabsNoLongerReload() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        enableListener(true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        RecyclerView messages = tab(controller.get(), 0).findViewById(R.id.recycle);
        RecyclerView photos = tab(controller.get(), 1).findViewById(R.id.recycler);
        RecyclerView videos = tab(controller.get(), 2).findViewById(R.id.recycler);
        waitFor(() -> messages.getAdapter() != null);
        RecyclerView.Adapter<?>[] before = {messages.getAdapter(), photos.getAdapter(), videos.getAdapter()};
        // The activity is fully destroyed before the broadcasts, so any adapter swap afterwards
        // would come from a tab that outlived its screen.
        controller.pause().stop().destroy();

        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(new Intent("photos"));
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(new Intent("update"));
        idle();
        // A messages load runs on its own thread; this leaves it the time to post its result.
        Thread.sleep(300);
        idle();
        // assertSame checks identity, because a reload installs a new adapter rather than
        // refilling the old one.
        assertSame(before[0], messages.getAdapter());
        assertSame(before[1], photos.getAdapter());
        assertSame(before[2], videos.getAdapter());
    }

    @Test
    public void withoutStoragePermissionBothTabsAskThenFillOnceGranted() {
        MainActivity main = openMain();
        View photos = tab(main, 1);
        View videos = tab(main, 2);
        assertEquals(View.VISIBLE, photos.findViewById(R.id.allow).getVisibility());
        assertNull(((RecyclerView) videos.findViewById(R.id.recycler)).getAdapter());

        // Both allow buttons request only WRITE_EXTERNAL_STORAGE with request code 800; the second
        // click makes a new request rather than reusing the first.
        videos.findViewById(R.id.allow).performClick();
        idle();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[]{WRITE}, request.requestedPermissions);
        assertEquals(800, request.requestCode);
        photos.findViewById(R.id.allow).performClick();
        assertNotSame(request, shadowOf(main).getLastRequestedPermission());
        assertEquals(800, shadowOf(main).getLastRequestedPermission().requestCode);

        // Granting first makes the permission check pass when the callback runs, after which both
        // tabs fill with one row each.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        main.onRequestPermissionsResult(800, new String[]{WRITE}, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        assertEquals(1, ((RecyclerView) photos.findViewById(R.id.recycler)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) videos.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }

    @Test
    public void statusesTabSavesOnceAndShares() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        MainActivity main = openMain();
        RecyclerView list = tab(main, 3).findViewById(R.id.recycler);
        // The two rows are the status jpg and mp4; their order is not fixed, so the saved name is
        // checked against both.
        assertEquals(2, list.getAdapter().getItemCount());
        // Waiting for position 1 makes sure both rows are laid out.
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;

        row.findViewById(R.id.save).performClick();
        // The toast is awaited rather than checked at once, since saving finishes later.
        waitFor(() -> "Downloaded".equals(ShadowToast.getTextOfLatestToast()));
        File saved = new File(Environment.getExternalStorageDirectory(), "Status saver 2019");
        String[] names = saved.list();
        assertEquals(1, names.length);
        assertTrue(names[0].equals("sa.jpg") || names[0].equals("sb.mp4"));
        // The copy lands in the Status saver 2019 folder with the same name and length as its
        // source.
        assertEquals(new File(statuses, names[0]).length(), new File(saved, names[0]).length());
        row.findViewById(R.id.save).performClick();
        // A second save finds the file already present and copies nothing, so the folder still
        // holds one file.
        waitFor(() -> "Already downloaded".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, saved.list().length);

        row.findViewById(R.id.share).performClick();
        // The share button starts a chooser whose inner send intent carries the saved copy.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The type follows the extension: mp4 gives video/mp4, and anything else gives image/jpg.
        assertEquals(names[0].endsWith(".mp4") ? "video/mp4" : "image/jpg", share.getType());
        assertEquals(new File(saved, names[0]).length(), sharedBytes(share, share.getParcelableExtra(Intent.EXTRA_STREAM)).length);
    }

    @Test
    public void permissionScreenOpensSettingsThenMainOnceGranted() {
        enableListener(false);
        ActivityController<PermissionActivity> controller = Robolectric.buildActivity(PermissionActivity.class).setup();
        PermissionActivity screen = controller.get();
        // Tapping allow opens the system notification-listener settings.
        screen.findViewById(R.id.allow).performClick();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());

        enableListener(true);
        // Pausing and resuming makes the screen check access again; now that access is on, it
        // opens MainActivity and finishes.
        controller.pause().resume();
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
