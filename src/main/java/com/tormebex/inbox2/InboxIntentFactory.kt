/*
 * Declares how callers obtain an inbox Intent; the message id defaults to null.
 */
package com.tormebex.inbox2

import android.content.Context
import android.content.Intent

interface InboxIntentFactory {
    fun getIntent(context: Context, messageId: String? = null): Intent
}
