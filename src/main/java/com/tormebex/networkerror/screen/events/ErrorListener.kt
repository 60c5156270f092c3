/*
 * Callback contract for being told about a single error state.
 */
package com.tormebex.networkerror.screen.events

import com.tormebex.networkerror.mvvm.model.ErrorState

interface ErrorListener {
    fun onError(error: ErrorState.Error)
}
