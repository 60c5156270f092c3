package com.tormebex.nsdk.push.airship.inbox.ui

import android.content.Context

interface DateFormatter {

    /**
     * Turns an epoch-millisecond timestamp into display text for a row.
     */
    fun formatDate(context: Context?, date: Long): String
}
