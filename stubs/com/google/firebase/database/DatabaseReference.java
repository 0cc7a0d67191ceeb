/*
 * Stand-in for the realtime database SDK's reference (a small working replacement, not the SDK):
 * a path into the database of FirebaseDatabase, whose listeners get the node there on the main looper.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import core.Path;
import store.tree.ChildKey;

public class DatabaseReference {
    private final Path path;

    DatabaseReference(Path path) {
        this.path = path;
    }

    /** The reference of a child, or of a deeper path written as "a/b". */
    public DatabaseReference child(String child) {
        Path childPath = path;
        for (String key : child.split("/")) {
            childPath = childPath.child(ChildKey.fromString(key));
        }
        return new DatabaseReference(childPath);
    }

    /** Adds a value listener: the database is read and the node at this path handed to it. */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                DataSnapshot snapshot;
                try {
                    snapshot = new DataSnapshot(FirebaseDatabase.getInstance().read().getChildAt(path));
                } catch (Exception e) {
                    listener.onCancelled(new DatabaseError(e.toString()));
                    return;
                }
                listener.onDataChange(snapshot);
            }
        });
        return listener;
    }
}
