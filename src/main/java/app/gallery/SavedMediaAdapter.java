/*
 * Shows saved media files as thumbnails, each with actions to view, share or copy the file.
 * Binding a row loads the file with Glide, sets the play badge from the ".mp4" suffix, and wires
 * three listeners. View and share build intents over a content Uri from FileListAdapter.contentUri
 * with read permission granted, and save passes the row's File to saveFile. saveFile copies on a
 * new thread and posts its toasts and a local "download" broadcast back to the main looper,
 * because Toast needs a Looper thread.
 */
package app.gallery;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import el.whatsdeleted.recover.deleted.messages.viewdeletedmessage.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import com.bumptech.glide.Glide;

public class SavedMediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    List<String> paths;

    private class MediaViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail,playIcon,saveButton,shareButton;

        public MediaViewHolder(View view) {
            super(view);

            this.thumbnail = view.findViewById(R.id.image);
            this.playIcon = view.findViewById(R.id.playicon);
            saveButton = view.findViewById(R.id.save);
            shareButton = view.findViewById(R.id.share);
        }
    }

    public SavedMediaAdapter(List<String> paths, Context context) {
        this.paths = paths;
        this.context = context;
    }

    /**
     * Context.checkSelfPermission only exists from API 23, which is why saveFile calls this only
     * inside its SDK_INT >= M check.
     */
    private boolean hasStoragePermission(){
        return context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    // Copies the file into the "Status saver 2019" folder on a background thread
    public void saveFile(final File source) {
        // Below API 23, or without write permission, the method returns without copying and
        // without any message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (hasStoragePermission()){
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            FileInputStream fis = new FileInputStream(source);

                            // The folder sits directly under the external storage root. If mkdirs
                            // fails, opening the output stream below throws FileNotFoundException,
                            // which is only logged.
                            File folder = new File(Environment.getExternalStorageDirectory(), "Status saver 2019");
                            if (!folder.exists()){
                                folder.mkdirs();
                            }
                            // The copy keeps only the source file name, so saving a second file
                            // with the same name, even from another folder, reports "Already
                            // downloaded" and overwrites nothing.
                            File target = new File(Environment.getExternalStorageDirectory(),"Status saver 2019/" + source.getName());
                            if (target.exists()){
                                fis.close();
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(context, "Already downloaded", Toast.LENGTH_SHORT).show();
                                    }
                                });
                                return;
                            }
                            FileOutputStream fos = new FileOutputStream(target);
                            byte[] buffer = new byte[1024];
                            // Copies in 1024-byte chunks until read returns -1 at end of file. For
                            // example, a 2500-byte file takes reads of 1024, 1024 and 452 bytes.
                            while (true) {
                                int count = fis.read(buffer);
                                if (count <= 0) {
                                    break;
                                }
                                fos.write(buffer, 0, count);
                            }
                            fos.flush();
                            fos.close();
                            fis.close();
                            // The toast and the "download" broadcast are posted only after both
                            // streams are flushed and closed, so receivers of that broadcast see
                            // the complete file.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(context, "Downloaded", Toast.LENGTH_SHORT).show();
                                    LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("download"));
                                }
                            });
                        } catch (FileNotFoundException e) {
                            // Copy failures are only logged; the user sees no message.
                            e.printStackTrace();
                            Log.d("savelog", e.toString());
                        } catch (IOException e1) {
                            e1.printStackTrace();
                            Log.d("savelog", e1.toString());
                        }
                    }
                }).start();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MediaViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item1, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MediaViewHolder fileHolder = (MediaViewHolder) holder;
        // The File is fixed at bind time for the save listener. The view and share listeners
        // instead look up the path again through getAdapterPosition when clicked.
        final File file = new File(paths.get(position));
        Glide.with(context).load(file).into(fileHolder.thumbnail);
        Log.d("adaptfile",paths.get(position));

        if (paths.get(position).endsWith(".mp4")){
            fileHolder.playIcon.setVisibility(View.VISIBLE);
        }else {
            fileHolder.playIcon.setVisibility(View.GONE);
        }
        fileHolder.thumbnail.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                try {

                    // Uses the same routing as FileListAdapter: ".mp4" opens as video/mp4 and any
                    // other path as image/jpg.
                    if (paths.get(holder.getAdapterPosition()).endsWith(".mp4")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(FileListAdapter.contentUri(context, paths.get(holder.getAdapterPosition())), "video/mp4");
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        context.startActivity(intent);
                    }else{
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setDataAndType(FileListAdapter.contentUri(context, paths.get(holder.getAdapterPosition())), "image/jpg");
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            context.startActivity(intent);
                    }

                } catch (Exception e) {
                    Toast.makeText(context, "No app found to open this file", Toast.LENGTH_SHORT).show();
                }
            }
        });
        fileHolder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // Share sends the file itself, typed by its ".mp4" suffix as the thumbnail is.
                    String path = paths.get(holder.getAdapterPosition());
                    // ACTION_SEND carries the Uri in EXTRA_STREAM rather than as intent data, and
                    // createChooser shows the app picker on every share.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType(path.endsWith(".mp4") ? "video/mp4" : "image/jpg");
                    intent.putExtra(Intent.EXTRA_STREAM, FileListAdapter.contentUri(context, path));
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    context.startActivity(Intent.createChooser(intent, "Share using"));

                } catch (Exception e) {
                    // Any failure, including a path the provider cannot map, ends in this toast.
                    Toast.makeText(context, "No app found to share this file", Toast.LENGTH_SHORT).show();
                }
            }
        });
        fileHolder.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The copy runs asynchronously; this click returns before any bytes are written.
                saveFile(file);
            }
        });
    }
}
