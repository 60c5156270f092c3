// Stand-in for the Urban Airship SDK (not served on Maven Central), written from the app's calls:
// what a banner shows: heading, body, buttons, placement and the actions run on a tap.
package com.urbanairship.iam.banner;

import com.urbanairship.iam.ButtonInfo;
import com.urbanairship.iam.DisplayContent;
import com.urbanairship.iam.TextInfo;
import com.urbanairship.json.JsonValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Lacks the duration, colors, border radius and button layout that the SDK's banner content has.
 */
public class BannerDisplayContent implements DisplayContent {
    public static final String PLACEMENT_TOP = "top";
    public static final String PLACEMENT_BOTTOM = "bottom";

    private final TextInfo heading;
    private final TextInfo body;
    private final List<ButtonInfo> buttons;
    private final String placement;
    private final Map<String, JsonValue> actions;

    private BannerDisplayContent(Builder builder) {
        heading = builder.heading;
        body = builder.body;
        buttons = Collections.unmodifiableList(new ArrayList<>(builder.buttons));
        placement = builder.placement;
        actions = Collections.unmodifiableMap(new LinkedHashMap<>(builder.actions));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /** The heading, or null. */
    public TextInfo getHeading() {
        return heading;
    }

    /** The body, or null. */
    public TextInfo getBody() {
        return body;
    }

    public List<ButtonInfo> getButtons() {
        return buttons;
    }

    public String getPlacement() {
        return placement;
    }

    public Map<String, JsonValue> getActions() {
        return actions;
    }

    public static class Builder {
        private TextInfo heading;
        private TextInfo body;
        private final List<ButtonInfo> buttons = new ArrayList<>();
        private String placement = PLACEMENT_BOTTOM;
        private final Map<String, JsonValue> actions = new LinkedHashMap<>();

        private Builder() {
        }

        public Builder setHeading(TextInfo heading) {
            this.heading = heading;
            return this;
        }

        public Builder setBody(TextInfo body) {
            this.body = body;
            return this;
        }

        public Builder setButtons(List<ButtonInfo> buttons) {
            this.buttons.clear();
            if (buttons != null) {
                this.buttons.addAll(buttons);
            }
            return this;
        }

        /** "top" or "bottom"; null keeps bottom. */
        public Builder setPlacement(String placement) {
            this.placement = placement == null ? PLACEMENT_BOTTOM : placement;
            return this;
        }

        public Builder setActions(Map<String, JsonValue> actions) {
            this.actions.clear();
            if (actions != null) {
                this.actions.putAll(actions);
            }
            return this;
        }

        /** Fails with neither heading nor body. */
        public BannerDisplayContent build() {
            // Checks only for a heading or body; the SDK's banner also refuses more than two
            // buttons.
            if (heading == null && body == null) {
                throw new IllegalArgumentException("A banner needs a heading or a body");
            }
            return new BannerDisplayContent(this);
        }
    }
}
