// Stand-in for the Urban Airship SDK (not served on Maven Central), written from the app's calls:
// what an action runs with: its value and metadata (e.g. the rich push message id).
package com.urbanairship.actions;

import android.os.Bundle;

import com.urbanairship.json.JsonValue;

public class ActionArguments {
    public static final String RICH_PUSH_ID_METADATA = "com.urbanairship.RICH_PUSH_ID_METADATA";
    public static final String PUSH_MESSAGE_METADATA = "com.urbanairship.PUSH_MESSAGE";

    private final JsonValue value;
    private final Bundle metadata;

    public ActionArguments(JsonValue value, Bundle metadata) {
        this.value = value == null ? JsonValue.NULL : value;
        this.metadata = metadata == null ? new Bundle() : new Bundle(metadata);
    }

    public JsonValue getValue() {
        return value;
    }

    public Bundle getMetadata() {
        return metadata;
    }

    @Override
    public String toString() {
        return "ActionArguments{value=" + value + ", metadata=" + metadata + "}";
    }
}
