// Stand-in for the Urban Airship SDK (not served on Maven Central), written from the app's calls:
// a button of an in-app message: id, label and the actions it runs.
package com.urbanairship.iam;

import com.urbanairship.json.JsonValue;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Carries only an id, a label and actions, unlike the SDK's button, which also has a behavior,
 * style, colors and border radius.
 */
public class ButtonInfo {
    private final String id;
    private final TextInfo label;
    private final Map<String, JsonValue> actions;

    private ButtonInfo(Builder builder) {
        id = builder.id;
        label = builder.label;
        actions = Collections.unmodifiableMap(new LinkedHashMap<>(builder.actions));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getId() {
        return id;
    }

    public TextInfo getLabel() {
        return label;
    }

    public Map<String, JsonValue> getActions() {
        return actions;
    }

    public static class Builder {
        private String id;
        private TextInfo label;
        private final Map<String, JsonValue> actions = new LinkedHashMap<>();

        private Builder() {
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setLabel(TextInfo label) {
            this.label = label;
            return this;
        }

        public Builder setActions(Map<String, JsonValue> actions) {
            this.actions.clear();
            if (actions != null) {
                this.actions.putAll(actions);
            }
            return this;
        }

        /** Fails without an id or label. */
        public ButtonInfo build() {
            if (id == null || id.isEmpty() || label == null) {
                throw new IllegalArgumentException("A button needs an id and a label");
            }
            return new ButtonInfo(this);
        }
    }
}
