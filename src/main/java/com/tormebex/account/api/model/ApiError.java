/*
 * Gson model for one error entry, holding only its code string.
 */
package com.tormebex.account.api.model;

import com.google.gson.annotations.SerializedName;

public final class ApiError {

    @SerializedName("code")
    private String code;

    private ApiError() {
    }

    public String getCode() {
        return code;
    }
}
