/*
 * Stand-in for the realtime database SDK's reference (a small working replacement, not the SDK):
 * a path into the database of g_2, whose listeners get the node there on the main looper.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import core.Path;
import store.tree.ChildKey;

public class d_2 {
    private final Path path;

    d_2(Path path) {
        this.path = path;
    }

    /** The reference of a child, or of a deeper path written as "a/b". */
    public d_2 a(String child) {
        Path childPath = path;
        for (String key : child.split("/")) {
            childPath = childPath.child(ChildKey.fromString(key));
        }
        return new d_2(childPath);
    }

    /** Adds a value listener: the database is read and the node at this path handed to it. */
    public p_2 a(final p_2 listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                a_2 snapshot;
                try {
                    snapshot = new a_2(g_2.c().read().getChildAt(path));
                } catch (Exception e) {
                    listener.a(new b_2(e.toString()));
                    return;
                }
                listener.a(snapshot);
            }
        });
        return listener;
    }
}
