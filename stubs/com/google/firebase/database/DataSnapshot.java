// Stand-in for the Firebase client (see README): an immutable copy of one node of the tree.
package com.google.firebase.database;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class DataSnapshot {
    private final JsonElement value;

    DataSnapshot(JsonElement value) {
        this.value = value;
    }

    /** The children in key order. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value != null && value.isJsonObject()) {
            for (String key : new TreeSet<>(value.getAsJsonObject().keySet())) {
                children.add(new DataSnapshot(value.getAsJsonObject().get(key)));
            }
        }
        return children;
    }

    /** The node mapped to the class, or null when the node is absent. */
    public <T> T getValue(Class<T> valueType) {
        // Maps with Gson straight onto fields, unlike Firebase, which maps through public getters,
        // setters and fields.
        return value == null ? null : DatabaseReference.GSON.fromJson(value, valueType);
    }
}
