/*
 * Formats byte counts as short, locale-aware size strings through Android's
 * Formatter.formatShortFileSize and the given context.
 */
package com.tormebex.nsdk.ota.forceupdate.screen.progress.format

import android.content.Context
import android.text.format.Formatter

internal class FileSizeFormatter(private val context: Context): SizeFormatter {

    override fun format(size: Long) : String {
        return Formatter.formatShortFileSize(context, size)
    }
}
