/*
 * User actions the error screen forwards to its view model.
 */
package com.tormebex.networkerror.screen.viewmodel.model

enum class UIEvent {
    RETRY_CLICKED
}
