// Stand-in for the Firebase client (see README): the Realtime Database as one in-memory JSON tree
// per process, with Gson turning objects into the tree and back.
package com.google.firebase.database;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    private JsonObject root = new JsonObject();
    final List<DatabaseReference> listenedRefs = new ArrayList<>();
    final List<ValueEventListener> listeners = new ArrayList<>();

    /**
     * Needs no FirebaseApp, unlike Firebase, which throws IllegalStateException when no default
     * app is initialized.
     */
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new String[0]);
    }

    /** The value at the path, or null when there is none. */
    synchronized JsonElement get(String[] path) {
        JsonElement node = root;
        for (String key : path) {
            if (!node.isJsonObject()) {
                return null;
            }
            node = node.getAsJsonObject().get(key);
            if (node == null) {
                return null;
            }
        }
        return node.deepCopy();
    }

    /** Writes the value at the path (null removes it), then tells every listener at, above or below it. */
    void set(String[] path, JsonElement value) {
        synchronized (this) {
            if (path.length == 0) {
                root = value != null && value.isJsonObject() ? value.getAsJsonObject() : new JsonObject();
            } else {
                JsonObject parent = root;
                for (int i = 0; i < path.length - 1; i++) {
                    JsonElement child = parent.get(path[i]);
                    if (child == null || !child.isJsonObject()) {
                        if (value == null) {
                            return;
                        }
                        child = new JsonObject();
                        parent.add(path[i], child);
                    }
                    parent = child.getAsJsonObject();
                }
                if (value == null) {
                    // Emptied parent objects stay in the tree, unlike Firebase, which stores no
                    // empty nodes, so a read there gives {} instead of null.
                    parent.remove(path[path.length - 1]);
                } else {
                    parent.add(path[path.length - 1], value);
                }
            }
        }
        for (int i = 0; i < listeners.size(); i++) {
            if (listenedRefs.get(i).overlaps(path)) {
                listenedRefs.get(i).deliver(listeners.get(i));
            }
        }
    }
}
