/*
 * Lists status media by scanning a fixed folder and hands the paths to SavedMediaAdapter in a
 * two-column grid. It keeps no fields. Context and view are read through requireContext and
 * requireView, which throw if the fragment is detached or has no view.
 */
package app.recover.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.SavedMediaAdapter;
import el.whatsdeleted.recover.deleted.messages.viewdeletedmessage.R;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows a grid of .jpg and .mp4 files from the statuses folder under external storage. The list is
 * built once, when onActivityCreated runs, and no broadcast refreshes it.
 */
public class StatusFragment extends Fragment {
    /**
     * Reached only on API 23 and above, where the runtime permission check exists.
     */
    private boolean hasStoragePermission() {
        return requireContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Unlike the photos listing, this never creates the folder and changes no views. On API 23 and
     * above without the permission it returns an empty list, and this fragment offers no way to
     * request the permission.
     */
    private List<String> loadStatusPaths() {
        List<String> filePaths = new ArrayList<>();
        int i = 0;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            File directory = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
            String[] fileNames = directory.list(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    return name.endsWith(".jpg") || name.endsWith(".mp4");
                }
            });
            // Paths are built as folder + "/" + name.
            // The statuses folder may not exist, in which case list() gives null
            while (fileNames != null && i < fileNames.length) {
                filePaths.add(directory.getPath() + "/" + fileNames[i]);
                i++;
            }
        } else if (hasStoragePermission()) {
            File directory = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
            String[] fileNames = directory.list(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    return name.endsWith(".jpg") || name.endsWith(".mp4");
                }
            });
            while (fileNames != null && i < fileNames.length) {
                filePaths.add(directory.getPath() + "/" + fileNames[i]);
                i++;
            }
        }
        Log.d("sizerfilelf", filePaths.size() + "");
        return filePaths;
    }

    private void showStatuses() {
        // requireView succeeds here because onActivityCreated runs after onCreateView has returned
        // the inflated layout.
        RecyclerView recyclerView = requireView().findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        recyclerView.setAdapter(new SavedMediaAdapter(loadStatusPaths(), getActivity()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.saver, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showStatuses();
    }

}
