/*
 * Lists chat conversations, one row per ChatItem, with the name, its first character as an
 * initial, and the last message. Stored names carry a trailing source tag, which is cut off before
 * display; for one tag this also swaps the avatar image. Tapping a row opens SmsActivity with the
 * name as the "name" extra and then calls MessagesFragment.showAd.
 */
package app.gallery;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ChatItem;
import app.recover.ui.MessagesFragment;

import el.whatsdeleted.recover.deleted.messages.viewdeletedmessage.R;
import el.whatsdeleted.recover.deleted.messages.viewdeletedmessage.activity.SmsActivity;

import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    /**
     * Held by reference; the click listener reads the ChatItem captured at bind time, not the
     * list.
     */
    List<ChatItem> chats;

    private class MessageViewHolder extends RecyclerView.ViewHolder {
        TextView lastMessage,name,initial;
        ConstraintLayout container;
        ImageView avatar;
        public MessageViewHolder(View view) {
            super(view);
            lastMessage = view.findViewById(R.id.last);
            name = view.findViewById(R.id.name);
            initial = view.findViewById(R.id.text);
            container = view.findViewById(R.id.main);
            avatar = view.findViewById(R.id.imageView);
        }
    }

    public MessageListAdapter(List<ChatItem> chats, Context context) {
        this.chats = chats;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return chats.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MessageViewHolder(LayoutInflater.from(this.context).inflate(R.layout.home, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MessageViewHolder messageHolder = (MessageViewHolder) holder;
       ChatItem chat = chats.get(position);
        String name = chat.getName();

        // Names end with a source tag; strip it, and show the Facebook icon for "fbmsg"
        if (name.endsWith("fbmsg")){
            messageHolder.avatar.setImageResource(R.drawable.facebook);
            // lastIndexOf cuts at the last occurrence of the tag, so "Teamfbmsg" becomes "Team". A
            // name with neither tag is shown unchanged.
            name = name.substring(0,name.lastIndexOf("fbmsg"));
        }else if (name.endsWith("whatsmsg")){
            name = name.substring(0,name.lastIndexOf("whatsmsg"));
        }
        messageHolder.name.setText(name);
        // This needs a non-empty stripped name: a stored name that is only a tag, such as "fbmsg",
        // becomes empty and substring(0,1) throws StringIndexOutOfBoundsException.
        messageHolder.initial.setText(name.substring(0,1));
        messageHolder.lastMessage.setText(chat.getLastMessage());

        messageHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra is the raw ChatItem name with its tag, not the stripped display text,
                // so the activity receives e.g. "Teamfbmsg".
                context.startActivity(new Intent(context, SmsActivity.class).putExtra("name",chat.getName()));
                MessagesFragment.showAd();
            }
        });
    }
}
