// Stand-in for the Urban Airship SDK (not served on Maven Central), written from the app's calls:
// actions by name (a name may have aliases); runs them by name.
package com.urbanairship.actions;

import android.os.Bundle;

import com.urbanairship.json.JsonValue;

import java.util.HashMap;
import java.util.Map;

public class ActionRegistry {
    private final Map<String, Action> actions = new HashMap<>();

    /** Registers the default open-URL, deep-link and share actions. */
    public ActionRegistry() {
        registerAction(new OpenExternalUrlAction(), "open_external_url_action", "^u");
        registerAction(new DeepLinkAction(), "deep_link_action", "^d");
        registerAction(new ShareAction(), "share_action", "^s");
    }

    /** Registers the action under each name, replacing what those names held. */
    public void registerAction(Action action, String... names) {
        if (action == null || names == null || names.length == 0) {
            throw new IllegalArgumentException("An action and at least one name are required");
        }
        synchronized (actions) {
            for (String name : names) {
                actions.put(name, action);
            }
        }
    }

    public Action getAction(String name) {
        synchronized (actions) {
            return actions.get(name);
        }
    }

    public ActionResult runAction(String name, ActionArguments arguments) {
        Action action = getAction(name);
        return action == null ? ActionResult.newResult(ActionResult.Status.ACTION_NOT_FOUND) : action.run(arguments);
    }

    /** Runs each named action with its value and the shared metadata. */
    public void runActions(Map<String, JsonValue> actionValues, Bundle metadata) {
        if (actionValues == null) {
            return;
        }
        for (Map.Entry<String, JsonValue> entry : actionValues.entrySet()) {
            runAction(entry.getKey(), new ActionArguments(entry.getValue(), metadata));
        }
    }
}
