/*
 * Gson model of one account entry: its type, destination, icon URL and title.
 */
package com.tormebex.account.model.account;

import com.google.gson.annotations.SerializedName;

public final class AccountEntry {

    @SerializedName("type")
    private AccountEntryType type;

    @SerializedName("destination")
    public String destination;

    @SerializedName("iconurl")
    public String iconUrl;

    @SerializedName("title")
    public String title;

    private AccountEntry() {
        // empty
    }

    /**
     * Returns DEFAULT when the type was absent or left null by Gson, so callers never get null.
     */
    public final AccountEntryType getType() {
        return type != null ? type : AccountEntryType.DEFAULT;
    }
}
