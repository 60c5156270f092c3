/*
 * Gson model of a login ticket response that exposes the location and ticket strings read from the
 * JSON fields of the same names.
 */
package com.tormebex.account.api.model;

import com.google.gson.annotations.SerializedName;

public final class LoginTicket {

    @SerializedName("location")
    private String location;

    @SerializedName("ticket")
    private String ticket;

    private LoginTicket() {}

    public String getLocation() {
        return location;
    }

    public String getTicket() {
        return ticket;
    }
}
