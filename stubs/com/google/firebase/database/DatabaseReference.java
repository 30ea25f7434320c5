// Working replacement for Firebase Realtime Database (not served): a path into the JSON file that
// the system property firebase.database.file names.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;

public class DatabaseReference {

    private final String path;
    private final Set<ValueEventListener> listeners = new HashSet<>();

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(path + "/" + pathString);
    }

    /** Nothing to keep: the file is on this machine. */
    public void keepSynced(boolean keepSynced) {
    }

    /**
     * Delivers the node at this path on the main looper, after this call has returned, unless the
     * listener has been removed by then.
     */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        listeners.add(listener);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!listeners.contains(listener)) {
                    return;
                }
                Object node;
                try {
                    node = read();
                } catch (IOException | JSONException e) {
                    listener.onCancelled(new DatabaseError("Can't read the database: " + e));
                    return;
                }
                listener.onDataChange(new DataSnapshot(node));
            }
        });
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        listeners.remove(listener);
    }

    private Object read() throws IOException, JSONException {
        String file = System.getProperty("firebase.database.file");
        if (file == null) {
            throw new IOException("firebase.database.file is not set");
        }
        Object node = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), "UTF-8"));
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                node = node instanceof JSONObject ? ((JSONObject) node).opt(key) : null;
            }
        }
        return node;
    }
}
