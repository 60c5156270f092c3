// Stand-in for the Urban Airship SDK (not served on Maven Central), written from the app's calls:
// an in-app message in the older push format, read from a push's in-app payload:
// {"display": {"alert", "position"}, "actions": {"on_click", "button_group", "button_actions"}, "extra"}.
package com.urbanairship.iam;

import com.urbanairship.json.JsonException;
import com.urbanairship.json.JsonMap;
import com.urbanairship.json.JsonValue;
import com.urbanairship.push.PushMessage;

import java.util.Collections;
import java.util.Map;

public class LegacyInAppMessage {
    private final String id;
    private final String alert;
    private final String placement;
    private final String buttonGroupId;
    private final Map<String, JsonValue> clickActionValues;
    private final JsonMap buttonActions;
    private final JsonMap extras;

    /**
     * Reads only the alert, position, actions and extras; the SDK's legacy message also reads
     * fields such as the display duration, expiry and colors.
     */
    private LegacyInAppMessage(String id, JsonMap payload) {
        JsonMap display = payload.opt("display").optMap();
        JsonMap actions = payload.opt("actions").optMap();
        this.id = id;
        alert = display.opt("alert").getString();
        placement = display.opt("position").getString("bottom");
        buttonGroupId = actions.opt("button_group").getString();
        clickActionValues = actions.opt("on_click").optMap().getMap();
        buttonActions = actions.opt("button_actions").optMap();
        extras = payload.opt("extra").optMap();
    }

    /** The message the push carries (its id is the push's send id), or null when it carries none. */
    public static LegacyInAppMessage fromPush(PushMessage pushMessage) throws JsonException {
        String payload = pushMessage.getExtra(PushMessage.EXTRA_IN_APP_MESSAGE);
        if (payload == null) {
            return null;
        }
        String id = pushMessage.getSendId() != null ? pushMessage.getSendId()
                : Integer.toHexString(payload.hashCode());
        return new LegacyInAppMessage(id, JsonValue.parseString(payload).optMap());
    }

    public String getId() {
        return id;
    }

    public String getAlert() {
        return alert;
    }

    /** "top" or "bottom". */
    public String getPlacement() {
        return placement;
    }

    /** The notification action button group naming the buttons, or null. */
    public String getButtonGroupId() {
        return buttonGroupId;
    }

    public Map<String, JsonValue> getClickActionValues() {
        return clickActionValues;
    }

    /** The actions of the button with the id; empty when it has none. */
    public Map<String, JsonValue> getButtonActionValues(String buttonId) {
        JsonValue actions = buttonActions.get(buttonId);
        return actions == null ? Collections.<String, JsonValue>emptyMap() : actions.optMap().getMap();
    }

    public JsonMap getExtras() {
        return extras;
    }
}
