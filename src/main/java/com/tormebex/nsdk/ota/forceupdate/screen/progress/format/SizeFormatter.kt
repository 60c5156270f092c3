/*
 * Turns a byte count into display text for the progress screen.
 */
package com.tormebex.nsdk.ota.forceupdate.screen.progress.format

internal interface SizeFormatter {
    fun format(size: Long) : String
}
