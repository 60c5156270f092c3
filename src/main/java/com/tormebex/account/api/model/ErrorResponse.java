/*
 * Gson model of an error body whose errors array maps to ApiError entries.
 */
package com.tormebex.account.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ErrorResponse {

    @SerializedName("errors")
    private List<ApiError> errors;

    private ErrorResponse() {
    }

    /**
     * Returns the list as Gson filled it, which is null when the errors field is absent.
     */
    public final List<ApiError> getErrors() {
        return errors;
    }
}
