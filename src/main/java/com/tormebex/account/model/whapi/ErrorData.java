/*
 * Holds an error's title, message and more-info action, which Gson maps from the JSON keys
 * "title", "message" and "moreinfoaction". Instances come either from Gson, through the empty
 * private constructor, or from Builder. Builder's chained setters fill package-visible fields, and
 * build() copies those fields into a new ErrorData; outside code can only read the result through
 * the getters.
 */
package com.tormebex.account.model.whapi;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ErrorData implements Serializable {

    @SerializedName("title")
    private String title;

    @SerializedName("message")
    private String message;

    @SerializedName("moreinfoaction")
    private String moreInfoAction;

    /**
     * Copies the builder's current references, so later builder calls do not change an instance
     * that is already built.
     */
    private ErrorData(Builder data) {
        title = data.title;
        message = data.message;
        moreInfoAction = data.moreInfoAction;
    }

    /**
     * Kept empty for Gson, which fills the fields reflectively after creating the object.
     */
    private ErrorData() {
    }

    public final String getTitle() {
        return title;
    }

    public final String getMessage() {
        return message;
    }

    public final String getMoreInfoAction() {
        return moreInfoAction;
    }

    public static final class Builder {
        String title;
        String message;
        String moreInfoAction;

        public Builder() {
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public final Builder title(String val) {
            title = val;
            return this;
        }

        public final Builder message(String val) {
            message = val;
            return this;
        }

        public final Builder moreInfoAction(String val) {
            moreInfoAction = val;
            return this;
        }

        public final ErrorData build() {
            return new ErrorData(this);
        }

    }
}
