/*
 * Stand-in for the realtime database SDK's database (a small working replacement, not the SDK).
 * The whole database is read from the JSON file named by the system property "database.file"
 * into store.tree nodes; with no file set the database is empty.
 */
package com.google.firebase.database;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import core.Path;
import store.tree.EmptyNode;
import store.tree.NodeFactory;
import store.tree.TreeNode;

public class FirebaseDatabase {
    public static final String FILE_PROPERTY = "database.file";

    private static final FirebaseDatabase instance = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    /** The root reference. */
    public DatabaseReference getReference() {
        return new DatabaseReference(Path.root());
    }

    TreeNode read() throws IOException, JSONException {
        String file = System.getProperty(FILE_PROPERTY);
        if (file == null) {
            return EmptyNode.empty();
        }
        String json = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
        return NodeFactory.fromValue(plain(new JSONObject(json)));
    }

    /** Turns parsed JSON into the plain maps and values that NodeFactory takes; arrays are keyed by index. */
    private static Object plain(Object json) throws JSONException {
        Map<String, Object> map = new HashMap<>();
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, plain(object.get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            for (int i = 0; i < array.length(); i++) {
                map.put(String.valueOf(i), plain(array.get(i)));
            }
            return map;
        }
        return json == JSONObject.NULL ? null : json;
    }
}
