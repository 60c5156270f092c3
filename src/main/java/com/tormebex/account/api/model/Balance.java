/*
 * Gson model of an account balance: a currency code and an amount read as a float.
 */
package com.tormebex.account.api.model;

import com.google.gson.annotations.SerializedName;

public final class Balance {

    @SerializedName("currencyCode")
    public String currencyCode;

    @SerializedName("balance")
    public float balance;

    private Balance() {}
}
