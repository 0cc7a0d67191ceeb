/*
 * Lists the .mp4 files in a fixed folder on external storage and shows them in a two-column grid.
 * onCreate caches the Context, onCreateView inflates the layout, and onActivityCreated registers a
 * local "photos" receiver and binds the allow button and message text. It then either loads the
 * list or, when storage permission is missing on API 23 and above, shows a button that sends a
 * local "main" broadcast. loadVideos needs the view and both widgets, because loadVideoPaths
 * changes their visibility while it builds the list. onDestroyView unregisters the receiver that
 * onActivityCreated registered.
 */
package app.recover.ui;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.FileListAdapter;
import el.whatsdeleted.recover.deleted.messages.viewdeletedmessage.R;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;

public class DeletedVideosFragment extends Fragment {

    private View rootView;
    private Button allowButton;
    private TextView messageText;
    // Reloads the list when a "photos" broadcast arrives.
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadVideos();
        }
    };
    /**
     * Set from getContext() in onCreate. Every other method reads it, so it must be set before the
     * view is created.
     */
    public Context context;

    /**
     * Checks only WRITE_EXTERNAL_STORAGE. Context.checkSelfPermission exists from API 23 on, so
     * callers test the SDK level first and let the || or else-if skip this call on older devices.
     */
    private boolean hasStoragePermission() {
        return context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns full paths such as the folder path plus "/a.mp4"; a folder holding a.mp4 and b.jpg
     * gives one entry. Below API 23 the folder is always scanned, and from API 23 on only with
     * permission; otherwise the list stays empty. The method also updates the two widgets as a
     * side effect.
     */
    private List<String> loadVideoPaths() {
        File directory;
        String[] videoFileNames;
        List<String> videoPaths = new ArrayList<>();

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            directory = new File(Environment.getExternalStorageDirectory(), "Whats deleted Msg");

            // The result of mkdirs is ignored. list() returns null if the folder still cannot be
            // read as a directory, which is why it is checked below.
            if (!directory.exists()) {
                directory.mkdirs();
            }
            videoFileNames = directory.list(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String s) {
                    // endsWith is case-sensitive, so "clip.MP4" is left out.
                    return s.endsWith(".mp4");
                }
            });

            if (videoFileNames != null) {
                for (int i = 0; i < videoFileNames.length; i++) {
                    videoPaths.add(directory.getPath() + "/" + videoFileNames[i]);
                }
            }
        } else if (hasStoragePermission()) {
            directory = new File(Environment.getExternalStorageDirectory(), "Whats deleted Msg");
            if (!directory.exists()) {
                directory.mkdirs();
            }
            videoFileNames = directory.list(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String s) {
                    return s.endsWith(".mp4");
                }
            });
            if (videoFileNames != null) {
                for (int i = 0; i < videoFileNames.length; i++) {
                    videoPaths.add(directory.getPath() + "/" + videoFileNames[i]);
                }
            }
        }
        Log.d("sizerfilelf", "" + videoPaths.size());
        // An empty list hides only the button and replaces the text. messageText keeps the
        // visibility it already had, from the layout or from onActivityCreated.
        if (videoPaths.size() > 0) {
            messageText.setVisibility(View.GONE);
            allowButton.setVisibility(View.GONE);
        } else {
            allowButton.setVisibility(View.GONE);
            messageText.setText("We will notify when a deleted photo found");
        }
        return videoPaths;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.videos, viewGroup, false);
        return this.rootView;
    }

    /**
     * Creates a new layout manager and adapter on every call. rootView, allowButton and
     * messageText must already be bound.
     */
    public void loadVideos() {

        RecyclerView recyclerView = this.rootView.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(this.context, 2));
        recyclerView.setAdapter(new FileListAdapter(loadVideoPaths(), this.context));
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Registered before the widgets are looked up. Paired with the unregister call in
        // onDestroyView, so each view lifetime registers the receiver exactly once.
        LocalBroadcastManager.getInstance(this.context).registerReceiver(this.receiver, new IntentFilter("photos"));
        this.allowButton = this.rootView.findViewById(R.id.allow);
        this.messageText = this.rootView.findViewById(R.id.text);
        // The short-circuit keeps hasStoragePermission from running below API 23.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || hasStoragePermission()) {
            loadVideos();
            return;
        }

        // No list is loaded on this path until a "photos" broadcast arrives. The button sends a
        // broadcast and does not request the permission itself.
        this.allowButton.setVisibility(View.VISIBLE);
        this.messageText.setVisibility(View.VISIBLE);
        this.allowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LocalBroadcastManager.getInstance(DeletedVideosFragment.this.context).sendBroadcast(new Intent("main"));
            }

        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this, a later broadcast would call loadVideos against a destroyed view.
        LocalBroadcastManager.getInstance(this.context).unregisterReceiver(this.receiver);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // onCreate runs before onCreateView and onActivityCreated, so the Context is available to
        // both of them.
        this.context = getContext();
    }
}
