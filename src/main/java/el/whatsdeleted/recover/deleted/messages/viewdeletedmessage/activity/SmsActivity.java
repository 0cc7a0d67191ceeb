/*
 * Reads one chat's stored messages from MessageLoader on the main thread and shows them in a
 * vertical list through MessageTextAdapter.
 */
package el.whatsdeleted.recover.deleted.messages.viewdeletedmessage.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.MessageTextAdapter;
import data.MessageLoader;
import el.whatsdeleted.recover.deleted.messages.viewdeletedmessage.R;

/**
 * Lists the messages of the chat named by the extra "name", oldest first.
 */
public class SmsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms);

        RecyclerView recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The extra must be the stored key, which is the sender with its source tag appended. A
        // missing extra passes null into the query.
        recyclerView.setAdapter(new MessageTextAdapter(
                new MessageLoader(this).getChatMessages(getIntent().getStringExtra("name")), this));
    }
}
