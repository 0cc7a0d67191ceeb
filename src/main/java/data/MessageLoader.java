package data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.model.ChatItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored messages, one row each under the sender's name with its source tag. NotificationListner
 * writes them; the messages tab and SmsActivity read them. Each call closes the database after it.
 */
public class MessageLoader extends SQLiteOpenHelper {

    public MessageLoader(Context context) {
        super(context, "messages.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE messages (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL, message TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void addMessage(String name, String message) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("message", message);
        getWritableDatabase().insert("messages", null, values);
        close();
    }

    /**
     * One chat per sender with its newest message, the most recent chat first.
     */
    public List<ChatItem> getMessages() {
        List<ChatItem> chats = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT name, message FROM messages"
                + " WHERE id IN (SELECT MAX(id) FROM messages GROUP BY name) ORDER BY id DESC", null)) {
            while (cursor.moveToNext()) {
                chats.add(new ChatItem(cursor.getString(0), cursor.getString(1)));
            }
        }
        close();
        return chats;
    }

    /**
     * The messages of one chat, oldest first.
     */
    public ArrayList<String> getChatMessages(String name) {
        ArrayList<String> messages = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT message FROM messages WHERE name = ? ORDER BY id", new String[]{name})) {
            while (cursor.moveToNext()) {
                messages.add(cursor.getString(0));
            }
        }
        close();
        return messages;
    }
}
