/*
 * Shows media files, given as path strings, in a RecyclerView as Glide thumbnails, and opens a
 * tapped file in another app. Each bound row loads its file into the thumbnail and shows the play
 * badge only for paths ending in ".mp4". It also sets a click listener that builds an ACTION_VIEW
 * intent over a content Uri from contentUri and grants the receiving app read access.
 * SavedMediaAdapter also uses the static contentUri helper, so both adapters share the provider
 * authority it builds.
 */
package app.gallery;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import el.whatsdeleted.recover.deleted.messages.viewdeletedmessage.R;

import java.io.File;
import java.util.List;

import com.bumptech.glide.Glide;

public class FileListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    /**
     * The list is kept by reference, not copied, and is read again at bind and click time, so any
     * change to it must be followed by a RecyclerView notify call.
     */
    List<String> files;

    private class FileViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail,playIcon;

        public FileViewHolder(View view) {
            super(view);

            this.thumbnail = view.findViewById(R.id.image);
            this.playIcon = view.findViewById(R.id.playicon);
        }
    }

    /** A content Uri for the file at path that other apps may read; the provider's folders are in res/xml/file_paths.xml. */
    public static Uri contentUri(Context context, String path) {
        // The authority is the package name plus ".provider", e.g. package a.b gives a.b.provider.
        // It must match the provider declared for the app, or getUriForFile throws
        // IllegalArgumentException, as it also does for a path outside the provider's folders.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(path));
    }

    public FileListAdapter(List<String> files, Context context) {
        this.files = files;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new FileViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FileViewHolder fileHolder = (FileViewHolder) holder;
        Glide.with(context).load(new File(files.get(position))).into(fileHolder.thumbnail);
Log.d("adaptfile",files.get(position));

        // The suffix test is case-sensitive, so a path ending in ".MP4" gets no play badge and is
        // treated as an image.
        if (files.get(position).endsWith(".mp4")){
            fileHolder.playIcon.setVisibility(View.VISIBLE);
        }else {
            fileHolder.playIcon.setVisibility(View.GONE);
        }
        fileHolder.thumbnail.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                try {

                        // The position is looked up again at click time through getAdapterPosition
                        // rather than using the bound position, so the listener follows its item
                        // after rows move.
                        if (files.get(holder.getAdapterPosition()).endsWith(".mp4")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setDataAndType(contentUri(context, files.get(holder.getAdapterPosition())), "video/mp4");
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            context.startActivity(intent);
                        }else{
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setDataAndType(contentUri(context, files.get(holder.getAdapterPosition())), "image/jpg");
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            context.startActivity(intent);
                        }


                } catch (Exception e) {
                    // Any exception from building the Uri or starting the activity, such as no
                    // installed app handling the intent, ends in this single toast.
                    Toast.makeText(context, "No app found to open this file", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
