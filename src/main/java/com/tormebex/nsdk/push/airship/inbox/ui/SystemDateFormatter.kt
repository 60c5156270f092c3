package com.tormebex.nsdk.push.airship.inbox.ui

import android.content.Context
import android.text.format.DateUtils

object SystemDateFormatter : DateFormatter {

    /**
     * Shows day and abbreviated month with no year, in the system locale.
     */
    override fun formatDate(context: Context?, date: Long): String =
        DateUtils.formatDateTime(
            context,
            date,
            DateUtils.FORMAT_SHOW_DATE or
                    DateUtils.FORMAT_NO_YEAR or
                    DateUtils.FORMAT_ABBREV_MONTH
        )
}
