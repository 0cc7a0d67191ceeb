/*
 * Binds a list of plain strings, one per row, into the single TextView of the message row layout.
 * Rows have no click handling.
 */
package app.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import el.whatsdeleted.recover.deleted.messages.viewdeletedmessage.R;

import java.util.ArrayList;

public class MessageTextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    /**
     * Kept by reference, so rebound rows show the list's current contents.
     */
    ArrayList<String> texts;

    private class TextViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public TextViewHolder(View view) {
            super(view);

            this.textView = view.findViewById(R.id.text);
        }
    }

    public MessageTextAdapter(ArrayList<String> texts, Context context) {
        this.texts = texts;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return texts.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new TextViewHolder(LayoutInflater.from(this.context).inflate(R.layout.msg_rec, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextViewHolder fileHolder = (TextViewHolder) holder;
// Each row shows its string unchanged; a null entry leaves the TextView showing empty text.
fileHolder.textView.setText(texts.get(position));

    }
}
