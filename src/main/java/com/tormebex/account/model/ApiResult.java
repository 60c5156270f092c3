/*
 * Immutable result of an API operation: a message, details and an integer status, built through a
 * mutable Builder whose setters chain.
 */
package com.tormebex.account.model;

public final class ApiResult {

    public final String message;
    public final String details;
    public final int status;

    private ApiResult(Builder builder) {
        this.message = builder.message;
        this.details = builder.details;
        this.status = builder.status;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getDetails() {
        return this.details;
    }

    /**
     * Only status 0 counts as success; any other value, including negative ones, is a failure.
     */
    public final boolean isSuccess() {
        return this.status == 0;
    }

    public final int getStatus() {
        return this.status;
    }

    public static final class Builder {
        public String message;
        public String details;
        public int status;

        /**
         * Status starts at 1, so a result built without setStatus reports isSuccess() as false;
         * Builder.create().setStatus(0).build() is needed for a success.
         */
        public Builder() {
            this.status = 1;
        }

        public static Builder create() {
            return new Builder();
        }

        public final Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public final Builder setDetails(String details) {
            this.details = details;
            return this;
        }

        public final Builder setStatus(int status) {
            this.status = status;
            return this;
        }

        public final ApiResult build() {
            return new ApiResult(this);
        }
    }
}
