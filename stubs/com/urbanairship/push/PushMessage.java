// Stand-in for the Urban Airship SDK (not served on Maven Central), written from the app's calls:
// a received push, read from the push bundle.
package com.urbanairship.push;

import android.os.Bundle;

import com.urbanairship.json.JsonException;
import com.urbanairship.json.JsonValue;

import java.util.Collections;
import java.util.Map;

public class PushMessage {
    public static final String EXTRA_ALERT = "com.urbanairship.push.ALERT";
    public static final String EXTRA_TITLE = "com.urbanairship.title";
    public static final String EXTRA_SEND_ID = "com.urbanairship.push.PUSH_ID";
    public static final String EXTRA_ACTIONS = "com.urbanairship.actions";
    public static final String EXTRA_STYLE = "com.urbanairship.style";
    public static final String EXTRA_IN_APP_MESSAGE = "com.urbanairship.in_app";

    private final Bundle pushBundle;

    public PushMessage(Bundle pushBundle) {
        this.pushBundle = pushBundle == null ? new Bundle() : new Bundle(pushBundle);
    }

    public Bundle getPushBundle() {
        return new Bundle(pushBundle);
    }

    public boolean containsKey(String key) {
        return pushBundle.containsKey(key);
    }

    public String getExtra(String key) {
        return pushBundle.getString(key);
    }

    public String getAlert() {
        return pushBundle.getString(EXTRA_ALERT);
    }

    public String getTitle() {
        return pushBundle.getString(EXTRA_TITLE);
    }

    public String getSendId() {
        return pushBundle.getString(EXTRA_SEND_ID);
    }

    /** The style payload (JSON text), or null. */
    public String getStylePayload() {
        return pushBundle.getString(EXTRA_STYLE);
    }

    /** The actions to run on open, by action name; empty when none or unparsable. */
    public Map<String, JsonValue> getActions() {
        try {
            return JsonValue.parseString(pushBundle.getString(EXTRA_ACTIONS)).optMap().getMap();
        } catch (JsonException e) {
            return Collections.emptyMap();
        }
    }

    @Override
    public String toString() {
        return "PushMessage{sendId=" + getSendId() + ", alert=" + getAlert() + "}";
    }
}
