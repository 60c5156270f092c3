// Stand-in for the Urban Airship SDK (not served on Maven Central), written from the app's calls:
// a text of an in-app message, with an optional drawable.
package com.urbanairship.iam;

/**
 * Holds only text and a drawable; the SDK's text also has color, size, alignment and styles.
 */
public class TextInfo {
    private final String text;
    private final int drawable;

    private TextInfo(Builder builder) {
        text = builder.text;
        drawable = builder.drawable;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getText() {
        return text;
    }

    /** The drawable resource, 0 when none. */
    public int getDrawable() {
        return drawable;
    }

    public static class Builder {
        private String text;
        private int drawable;

        private Builder() {
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setDrawable(int drawable) {
            this.drawable = drawable;
            return this;
        }

        /** Fails when there is neither text nor drawable. */
        public TextInfo build() {
            if (text == null && drawable == 0) {
                throw new IllegalArgumentException("Missing text or drawable");
            }
            return new TextInfo(this);
        }
    }
}
