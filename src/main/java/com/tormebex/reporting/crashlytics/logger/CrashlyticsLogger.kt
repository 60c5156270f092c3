/*
 * Forwards handled exceptions to Crashlytics. The two-argument and three-argument overloads first
 * add context, either a log line or a tag-keyed string value. All three then report the throwable
 * through the single-argument form.
 */
package com.tormebex.reporting.crashlytics.logger

import com.tormebex.logging.composite.Logger2

class CrashlyticsLogger : Logger2 {
    fun logHandledException(throwable: Throwable?) {
        com.crashlytics.android.Crashlytics.logException(throwable)
    }

    fun logHandledException(message: String?, throwable: Throwable?) {
        com.crashlytics.android.Crashlytics.log(message)
        logHandledException(throwable)
    }

    override fun logHandledException(tag: String?, message: String?, throwable: Throwable?) {
        // Stores the message as a custom key named by the tag, so a later call with the same tag
        // replaces it.
        com.crashlytics.android.Crashlytics.setString(tag, message)
        logHandledException(throwable)
    }
}
