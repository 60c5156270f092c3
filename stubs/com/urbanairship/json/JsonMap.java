// Stand-in for the Urban Airship SDK (not served on Maven Central), written from the app's calls:
// an immutable JSON object, keys in insertion order.
package com.urbanairship.json;

import org.json.JSONObject;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class JsonMap {
    private final Map<String, JsonValue> map;

    public JsonMap(Map<String, JsonValue> map) {
        this.map = map == null ? Collections.<String, JsonValue>emptyMap()
                : Collections.unmodifiableMap(new LinkedHashMap<>(map));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /** The value under the key, or null when the key is absent. */
    public JsonValue get(String key) {
        return map.get(key);
    }

    /** The value under the key, or JsonValue.NULL when the key is absent. */
    public JsonValue opt(String key) {
        JsonValue value = map.get(key);
        return value == null ? JsonValue.NULL : value;
    }

    public boolean containsKey(String key) {
        return map.containsKey(key);
    }

    public Map<String, JsonValue> getMap() {
        return map;
    }

    public boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof JsonMap && map.equals(((JsonMap) other).map);
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("{");
        for (Map.Entry<String, JsonValue> entry : map.entrySet()) {
            if (builder.length() > 1) {
                builder.append(',');
            }
            builder.append(JSONObject.quote(entry.getKey())).append(':').append(entry.getValue());
        }
        return builder.append('}').toString();
    }

    public static class Builder {
        private final Map<String, JsonValue> map = new LinkedHashMap<>();

        private Builder() {
        }

        /** Copies every entry of the given map; a null map adds nothing. */
        public Builder putAll(JsonMap other) {
            if (other != null) {
                map.putAll(other.map);
            }
            return this;
        }

        /** Puts a string; a null value removes the key. */
        public Builder put(String key, String value) {
            if (value == null) {
                map.remove(key);
            } else {
                map.put(key, JsonValue.wrap(value));
            }
            return this;
        }

        public Builder put(String key, JsonValue value) {
            if (value == null || value.isNull()) {
                map.remove(key);
            } else {
                map.put(key, value);
            }
            return this;
        }

        public JsonMap build() {
            return new JsonMap(map);
        }
    }
}
