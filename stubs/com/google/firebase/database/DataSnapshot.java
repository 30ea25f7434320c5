// Working replacement for Firebase Realtime Database (not served): one node of the JSON file.
package com.google.firebase.database;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /** The children in Firebase's key order: 32-bit integer keys first, by value, then the rest. */
    public Iterable<DataSnapshot> getChildren() {
        TreeMap<String, Object> children = new TreeMap<>(DataSnapshot::compareKeys);
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                children.put(key, object.opt(key));
            }
        } else if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            for (int i = 0; i < array.length(); i++) {
                children.put(String.valueOf(i), array.opt(i));
            }
        }
        List<DataSnapshot> snapshots = new ArrayList<>();
        for (Object child : children.values()) {
            snapshots.add(new DataSnapshot(child));
        }
        return snapshots;
    }

    /** A new T with each key of this node set on T's field of that name; keys with no field are skipped. */
    public <T> T getValue(Class<T> valueType) {
        // A node that is not a JSON object, such as a string or number, gives null in this stub,
        // unlike Firebase, where getValue(String.class) on a string node returns the string.
        if (!(value instanceof JSONObject)) {
            return null;
        }
        JSONObject object = (JSONObject) value;
        try {
            T result = valueType.getDeclaredConstructor().newInstance();
            for (Field field : valueType.getDeclaredFields()) {
                Object item = object.opt(field.getName());
                if (item instanceof Number && field.getType() == Long.class) {
                    item = ((Number) item).longValue();
                }
                if (item != null && item != JSONObject.NULL) {
                    field.setAccessible(true);
                    field.set(result, item);
                }
            }
            return result;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Can't make " + valueType.getName(), e);
        }
    }

    private static int compareKeys(String a, String b) {
        Integer x = asInt(a);
        Integer y = asInt(b);
        if (x != null && y != null) {
            return x.compareTo(y);
        }
        if (x != null || y != null) {
            return x != null ? -1 : 1;
        }
        return a.compareTo(b);
    }

    private static Integer asInt(String key) {
        try {
            return Integer.valueOf(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
