/*
 * Account entry kinds, each with a JSON name for Gson and an int code that from maps back to the
 * constant.
 */
package com.tormebex.account.model.account;

import com.google.gson.annotations.SerializedName;

public enum AccountEntryType {
    @SerializedName("default") DEFAULT(0),
    @SerializedName("loginPreference") LOGIN_PREFERENCE(1);

    private final int type;

    AccountEntryType(int type) {
        this.type = type;
    }

    /**
     * Searches the constants one by one; an unknown code such as 2 throws IllegalArgumentException
     * instead of returning null.
     */
    public static AccountEntryType from(int type) {
        for (AccountEntryType accountEntryType : values()) {
            if (accountEntryType.type == type) {
                return accountEntryType;
            }
        }
        throw new IllegalArgumentException("View type not supported " + type);
    }
}
