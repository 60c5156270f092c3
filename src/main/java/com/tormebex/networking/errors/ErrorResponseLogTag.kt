/*
 * Log tag used by ErrorResponseConverter: that class's simple name.
 */
package com.tormebex.networking.errors

internal val TAG: String = ErrorResponseConverter::class.java.simpleName
