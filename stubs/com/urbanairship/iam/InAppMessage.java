// Stand-in for the Urban Airship SDK (not served on Maven Central), written from the app's calls:
// an in-app message: id, display type and content, actions and extras.
package com.urbanairship.iam;

import android.os.Parcel;
import android.os.Parcelable;

import com.urbanairship.iam.banner.BannerDisplayContent;
import com.urbanairship.json.JsonException;
import com.urbanairship.json.JsonMap;
import com.urbanairship.json.JsonValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class InAppMessage implements Parcelable {
    public static final String TYPE_BANNER = "banner";

    private final String id;
    private final String type;
    private final DisplayContent content;
    private final JsonMap extras;
    private final Map<String, JsonValue> actions;

    private InAppMessage(Builder builder) {
        id = builder.id;
        type = builder.type;
        content = builder.content;
        extras = builder.extras == null ? JsonMap.newBuilder().build() : builder.extras;
        actions = Collections.unmodifiableMap(new LinkedHashMap<>(builder.actions));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    @SuppressWarnings("unchecked")
    public <T extends DisplayContent> T getDisplayContent() {
        return (T) content;
    }

    public JsonMap getExtras() {
        return extras;
    }

    public Map<String, JsonValue> getActions() {
        return actions;
    }

    public static class Builder {
        private String id;
        private String type;
        private DisplayContent content;
        private JsonMap extras;
        private final Map<String, JsonValue> actions = new LinkedHashMap<>();

        private Builder() {
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        /**
         * Banner is the only content that can be set, so the type is always banner, unlike the
         * SDK's builder, which also takes modal, full-screen and other display contents.
         */
        public Builder setDisplayContent(BannerDisplayContent content) {
            this.type = TYPE_BANNER;
            this.content = content;
            return this;
        }

        public Builder setExtras(JsonMap extras) {
            this.extras = extras;
            return this;
        }

        public Builder setActions(Map<String, JsonValue> actions) {
            this.actions.clear();
            if (actions != null) {
                this.actions.putAll(actions);
            }
            return this;
        }

        /** Fails without an id or display content. */
        public InAppMessage build() {
            if (id == null || id.isEmpty() || content == null) {
                throw new IllegalArgumentException("An in-app message needs an id and display content");
            }
            return new InAppMessage(this);
        }
    }

    // Parcelling: the banner content is written field by field, maps as JSON text.

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the banner field by field and casts the content to a banner, unlike the SDK's
     * message, which parcels its JSON form.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(extras.toString());
        dest.writeString(JsonValue.wrap(actions).toString());
        BannerDisplayContent banner = (BannerDisplayContent) content;
        writeText(dest, banner.getHeading());
        writeText(dest, banner.getBody());
        dest.writeString(banner.getPlacement());
        dest.writeString(JsonValue.wrap(banner.getActions()).toString());
        dest.writeInt(banner.getButtons().size());
        for (ButtonInfo button : banner.getButtons()) {
            dest.writeString(button.getId());
            writeText(dest, button.getLabel());
            dest.writeString(JsonValue.wrap(button.getActions()).toString());
        }
    }

    private static void writeText(Parcel dest, TextInfo text) {
        dest.writeInt(text == null ? 0 : 1);
        if (text != null) {
            dest.writeString(text.getText());
            dest.writeInt(text.getDrawable());
        }
    }

    private static TextInfo readText(Parcel source) {
        if (source.readInt() == 0) {
            return null;
        }
        return TextInfo.newBuilder().setText(source.readString()).setDrawable(source.readInt()).build();
    }

    private static JsonValue readJson(Parcel source) {
        try {
            return JsonValue.parseString(source.readString());
        } catch (JsonException e) {
            return JsonValue.NULL;
        }
    }

    public static final Creator<InAppMessage> CREATOR = new Creator<InAppMessage>() {
        @Override
        public InAppMessage createFromParcel(Parcel source) {
            Builder builder = newBuilder()
                    .setId(source.readString())
                    .setExtras(readJson(source).optMap())
                    .setActions(readJson(source).optMap().getMap());
            BannerDisplayContent.Builder banner = BannerDisplayContent.newBuilder()
                    .setHeading(readText(source))
                    .setBody(readText(source))
                    .setPlacement(source.readString())
                    .setActions(readJson(source).optMap().getMap());
            int buttonCount = source.readInt();
            List<ButtonInfo> buttons = new ArrayList<>();
            for (int i = 0; i < buttonCount; i++) {
                buttons.add(ButtonInfo.newBuilder()
                        .setId(source.readString())
                        .setLabel(readText(source))
                        .setActions(readJson(source).optMap().getMap())
                        .build());
            }
            return builder.setDisplayContent(banner.setButtons(buttons).build()).build();
        }

        @Override
        public InAppMessage[] newArray(int size) {
            return new InAppMessage[size];
        }
    };
}
