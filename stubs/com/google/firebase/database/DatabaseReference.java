// Stand-in for the Firebase client (see README): a path into FirebaseDatabase's in-memory tree.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.Map;

public class DatabaseReference {
    static final Gson GSON = new Gson();
    private final FirebaseDatabase database;
    private final String[] path;

    DatabaseReference(FirebaseDatabase database, String[] path) {
        this.database = database;
        this.path = path;
    }

    /**
     * Does no splitting at "/", unlike Firebase, where child accepts a slash-separated path.
     */
    public DatabaseReference child(String pathString) {
        String[] childPath = Arrays.copyOf(path, path.length + 1);
        childPath[path.length] = pathString;
        return new DatabaseReference(database, childPath);
    }

    /**
     * Writes at once and returns nothing, unlike Firebase, whose setValue returns a Task.
     */
    public void setValue(Object value) {
        database.set(path, value == null ? null : GSON.toJsonTree(value));
    }

    /** Writes only the given keys below this node; a null value removes its key. */
    public void updateChildren(Map<String, Object> update) {
        // Each key is a separate write with its own deliveries, unlike Firebase's single atomic
        // update.
        for (Map.Entry<String, Object> entry : update.entrySet()) {
            child(entry.getKey()).setValue(entry.getValue());
        }
    }

    /** The listener gets this node's value now and after every write at, above or below it. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        synchronized (database) {
            database.listenedRefs.add(this);
            database.listeners.add(listener);
        }
        deliver(listener);
        return listener;
    }

    /** Stops the listener's deliveries, including any not yet run. */
    public void removeEventListener(ValueEventListener listener) {
        synchronized (database) {
            int index = database.listeners.indexOf(listener);
            if (index >= 0) {
                database.listenedRefs.remove(index);
                database.listeners.remove(index);
            }
        }
    }

    boolean overlaps(String[] written) {
        int common = Math.min(path.length, written.length);
        return Arrays.equals(Arrays.copyOf(path, common), Arrays.copyOf(written, common));
    }

    /** Like the real client, delivers on the main thread after the current call returns. */
    void deliver(final ValueEventListener listener) {
        final DataSnapshot snapshot = new DataSnapshot(database.get(path));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (database.listeners.contains(listener)) {
                    listener.onDataChange(snapshot);
                }
            }
        });
    }
}
