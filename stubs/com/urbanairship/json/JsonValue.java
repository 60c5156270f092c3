// Stand-in for the Urban Airship SDK (not served on Maven Central), written from the app's calls:
// an immutable JSON value (null, string, number, boolean, map or list), parsed with org.json.
package com.urbanairship.json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JsonValue {
    public static final JsonValue NULL = new JsonValue(null);

    private final Object value;

    private JsonValue(Object value) {
        this.value = value;
    }

    /** Parses a JSON text; a null or empty text gives NULL. */
    public static JsonValue parseString(String json) throws JsonException {
        if (json == null || json.trim().isEmpty()) {
            return NULL;
        }
        try {
            return fromOrgJson(new JSONTokener(json).nextValue());
        } catch (JSONException e) {
            throw new JsonException("Unable to parse string", e);
        }
    }

    /** Wraps a String, Number, Boolean, JsonValue, JsonMap, Map or List (values wrapped in turn). */
    public static JsonValue wrap(Object object) {
        if (object == null) {
            return NULL;
        }
        if (object instanceof JsonValue) {
            return (JsonValue) object;
        }
        if (object instanceof String || object instanceof Number || object instanceof Boolean
                || object instanceof JsonMap) {
            return new JsonValue(object);
        }
        if (object instanceof Map) {
            Map<String, JsonValue> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) object).entrySet()) {
                map.put(String.valueOf(entry.getKey()), wrap(entry.getValue()));
            }
            return new JsonValue(new JsonMap(map));
        }
        if (object instanceof List) {
            List<JsonValue> list = new ArrayList<>();
            for (Object item : (List<?>) object) {
                list.add(wrap(item));
            }
            return new JsonValue(Collections.unmodifiableList(list));
        }
        // Any other type becomes its toString text here, whereas the SDK's wrap throws
        // JsonException for an object it cannot wrap.
        return new JsonValue(object.toString());
    }

    private static JsonValue fromOrgJson(Object object) throws JSONException {
        if (object == null || object == JSONObject.NULL) {
            return NULL;
        }
        if (object instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) object;
            Map<String, JsonValue> map = new LinkedHashMap<>();
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, fromOrgJson(jsonObject.get(key)));
            }
            return new JsonValue(new JsonMap(map));
        }
        if (object instanceof JSONArray) {
            JSONArray array = (JSONArray) object;
            List<JsonValue> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(fromOrgJson(array.get(i)));
            }
            return new JsonValue(Collections.unmodifiableList(list));
        }
        return new JsonValue(object);
    }

    public boolean isNull() {
        return value == null;
    }

    /** The string, or null when the value is not a string. */
    public String getString() {
        return value instanceof String ? (String) value : null;
    }

    /** The string, or the given default when the value is not a string. */
    public String getString(String defaultValue) {
        String string = getString();
        return string == null ? defaultValue : string;
    }

    /** The map, or null when the value is not a map. */
    public JsonMap getMap() {
        return value instanceof JsonMap ? (JsonMap) value : null;
    }

    /** The map, or an empty map when the value is not a map. */
    public JsonMap optMap() {
        JsonMap map = getMap();
        return map == null ? new JsonMap(null) : map;
    }

    /** The list's items, or an empty list when the value is not a list. */
    @SuppressWarnings("unchecked")
    List<JsonValue> optItems() {
        return value instanceof List ? (List<JsonValue>) value : Collections.<JsonValue>emptyList();
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof JsonValue)) {
            return false;
        }
        Object otherValue = ((JsonValue) other).value;
        return value == null ? otherValue == null : value.equals(otherValue);
    }

    @Override
    public int hashCode() {
        return value == null ? 0 : value.hashCode();
    }

    /** The value as JSON text. */
    @Override
    public String toString() {
        if (value == null) {
            return "null";
        }
        if (value instanceof String) {
            return JSONObject.quote((String) value);
        }
        if (value instanceof List) {
            StringBuilder builder = new StringBuilder("[");
            for (JsonValue item : optItems()) {
                if (builder.length() > 1) {
                    builder.append(',');
                }
                builder.append(item);
            }
            return builder.append(']').toString();
        }
        return value.toString();
    }
}
