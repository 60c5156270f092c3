/*
 * Wraps the account entries read from the accountentries JSON array, or an empty list made through
 * the Builder.
 */
package com.tormebex.account.model.account;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class AccountEntryList {

    @SerializedName("accountentries")
    public List<AccountEntry> entries;

    private AccountEntryList() {}

    private AccountEntryList(Builder builder) {
        // The list is shared, not copied: the built object and the Builder hold the same instance.
        this.entries = builder.entries;
    }


    public final static class Builder {
        /**
         * Starts empty, so a built object has no entries rather than null, unlike a deserialized
         * one whose JSON lacks accountentries.
         */
        List<AccountEntry> entries = new ArrayList<>();

        public Builder() {
        }

        public static Builder create() {
            return new Builder();
        }

        public final AccountEntryList build() {
            return new AccountEntryList(this);
        }
    }
}
