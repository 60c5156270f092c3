/*
 * Message keys for PIN input; the setup presenter switches on them and logs their names to
 * analytics.
 */
package com.tormebex.pin.presentation.model

enum class PinInputMessage {
    PIN_ENTER,
    PIN_RE_ENTER,
    PIN_INCORRECT_TRY_AGAIN,
    PIN_INCORRECT_MANUAL_LOGIN,
    PIN_LOGGING_IN,
    PIN_SETTLED,
    PIN_NO_MATCH,
    PIN_SETUP_FAILURE,
    PIN_SUCCESS
}
