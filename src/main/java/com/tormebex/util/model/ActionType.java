/*
 * Lists the kinds of action the app handles, and maps each constant to the exact string Gson reads
 * or writes for it in JSON.
 */
package com.tormebex.util.model;

import com.google.gson.annotations.SerializedName;

public enum ActionType {
    @SerializedName("native_navigation") NATIVE_NAVIGATION("native_navigation"),
    @SerializedName("feedback") FEEDBACK("feedback"),
    @SerializedName("radio") RADIO("radio"),
    @SerializedName("live_tv") LIVE_TV("live_tv"),
    @SerializedName("contact") CONTACT("contact"),
    @SerializedName("web_view_navigation") WEB_VIEW_NAVIGATION("web_view_navigation"),
    /**
     * Gson still reads this from its string despite the deprecation; without this constant, Gson
     * would read that name as null.
     */
    @SerializedName("full_screen_web_view_navigation") @Deprecated FULL_SCREEN_WEB_VIEW_NAVIGATION("full_screen_web_view_navigation"),
    @SerializedName("main_web_view") MAIN_WEB_VIEW("main_web_view"),
    @SerializedName("publish_message") PUBLISH_MESSAGE("publish_message"),
    @SerializedName("message_bus_callback") MESSAGE_BUS_CALLBACK("message_bus_callback"),
    /**
     * These two wire names are camelCase while the others are snake_case, so their SerializedName
     * strings must be kept exactly as written.
     */
    @SerializedName("externalNavigationWithConfirmation") EXTERNAL_NAVIGATION_WITH_CONFIRMATION("externalNavigationWithConfirmation"),
    @SerializedName("navigateExternal") EXTERNAL_NAVIGATION("navigateExternal"),
    @SerializedName("authorization_required") AUTHORIZATION_REQUIRED("authorization_required"),
    @SerializedName("authentication") AUTHENTICATION("authentication"),
    @SerializedName("user_registered") USER_REGISTERED("user_registered"),
    @SerializedName("start_login_flow") START_LOGIN_FLOW("start_login_flow"),
    @SerializedName("start_login_flow_if_required") START_LOGIN_FLOW_IF_REQUIRED("start_login_flow_if_required"),
    @SerializedName("native_view") NATIVE_VIEW("native_view");

    /**
     * Holds the same string as the annotation; Gson goes by the SerializedName annotation, not by
     * this field.
     */
    private final String text;

    private ActionType(String s) {
        this.text = s;
    }
}
