/*
 * Shows a two-column grid of .jpg files from a "Whats deleted Msg" folder on external storage,
 * gated on storage permission from API 23 on. onCreate stores the host activity as context,
 * onCreateView inflates the layout, and onActivityCreated registers a local receiver for the
 * "photos" action, then either shows the grid or shows a button that requests
 * WRITE_EXTERNAL_STORAGE. showPhotos rebuilds the adapter from a fresh listing on each call,
 * whether at startup or on a "photos" broadcast. The receiver is unregistered in onDestroyView.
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

public class PhotosFragment extends Fragment {

    private Button allowButton;
    private Context context;
    private TextView infoText;
    private View rootView;
    /**
     * Each "photos" broadcast re-lists the folder and replaces the grid's adapter.
     */
    BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showPhotos();
        }
    };

    /**
     * Context.checkSelfPermission exists only from API 23, and every caller checks the version
     * first.
     */
    private boolean hasStoragePermission() {
        return context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Below API 23 permissions are granted at install, so the folder is scanned unconditionally.
     * On API 23 and above it is scanned only with the permission; without it the result is an
     * empty list. The folder is created when absent before listing. The method also changes
     * allowButton and infoText, so it can run only after onActivityCreated has assigned them.
     */
    private List<String> loadPhotoPaths() {
        List<String> filePaths = new ArrayList<>();
        int i = 0;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            File directory = new File(Environment.getExternalStorageDirectory(), "Whats deleted Msg");
            if (!directory.exists()) {
                directory.mkdirs();
            }
            String[] photoFileNames = directory.list(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    return name.endsWith(".jpg");
                }
            });
            // Paths are built as folder + "/" + name, e.g. ".../Whats deleted Msg/a.jpg".
            // list() gives null when the folder cannot be read, e.g. if mkdirs failed.
            while (photoFileNames != null && i < photoFileNames.length) {
                filePaths.add(directory.getPath() + "/" + photoFileNames[i]);
                i++;
            }

        } else if (hasStoragePermission()) {
            File directory = new File(Environment.getExternalStorageDirectory(), "Whats deleted Msg");
            if (!directory.exists()) {
                directory.mkdirs();
            }
            String[] photoFileNames = directory.list(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    return name.endsWith(".jpg");
                }
            });
            while (photoFileNames != null && i < photoFileNames.length) {
                filePaths.add(directory.getPath() + "/" + photoFileNames[i]);
                i++;
            }
        }
        Log.d("sizerfilelf", filePaths.size() + "");

        // With at least one file, both prompt views are hidden. With none, the button is hidden
        // and the text becomes a notice, but the text's visibility is left as it was.
        if (filePaths.size() > 0) {
            infoText.setVisibility(View.GONE);
            allowButton.setVisibility(View.GONE);
        } else {
            allowButton.setVisibility(View.GONE);
            infoText.setText("We will notify when a deleted photo found");
        }
        return filePaths;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.photos, container, false);

        return rootView;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LocalBroadcastManager.getInstance(context).registerReceiver(updateReceiver,
                new IntentFilter("photos"));

        allowButton = rootView.findViewById(R.id.allow);
        infoText = rootView.findViewById(R.id.text);
        // Below API 23 no runtime check applies, so the grid is shown at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || hasStoragePermission()) {
            showPhotos();
        } else {
            // The click listener is set only in this branch, so when permission is already held
            // the button has no action.
            allowButton.setVisibility(View.VISIBLE);
            infoText.setVisibility(View.VISIBLE);
            allowButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    requestStoragePermission();
                }
            });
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
     * Request code 800 goes through the activity's requestPermissions, so the result reaches the
     * activity's callback, not this fragment. The grid refreshes only when showPhotos runs again,
     * for example on a "photos" broadcast.
     */
    public void requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getActivity().requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 800);
        }
    }

    public void showPhotos() {
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler);
        // Two columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.setAdapter(new FileListAdapter(loadPhotoPaths(), context));
    }

}
