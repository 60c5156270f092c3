/*
 * Runs onTimeout after a delay, 60,000 ms by default, unless cancelled first.
 */
package com.tormebex.web.messagebus

interface TimeoutScheduler {

    var onTimeout: (() -> Unit)?

    fun schedule(timeout: Long = 60 * 1000)

    fun cancel()
}
