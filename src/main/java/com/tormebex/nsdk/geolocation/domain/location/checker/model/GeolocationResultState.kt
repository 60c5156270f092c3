/*
 * Outcome categories a geolocation check can report alongside its response.
 */
package com.tormebex.nsdk.geolocation.domain.location.checker.model

enum class GeolocationResultState {
    ALLOWED,
    BANNED,
    USER_ATTENTION_REQUIRED,
    TIMEOUT
}
