package com.tormebex.geolocation.foregroundcheck

/**
 * Runs the given block only when at least [intervalInMillis] have passed since the last run.
 */
class ThrottledRunner(
    private val intervalInMillis: Long,
    private val getCurrentTimeInMillis: () -> Long = System::currentTimeMillis,
    private var lastCheckTimeInMillis: Long = 0
) : ((() -> Unit) -> Unit) {

    override fun invoke(block: () -> Unit) {
        val currentTime = getCurrentTimeInMillis()
        // With the default last time of 0, the first call runs whenever the clock reads at least
        // the interval.
        if (currentTime - lastCheckTimeInMillis >= intervalInMillis) {
            block()
            // Set only after the block returns, so a block that throws is retried on the next
            // call.
            lastCheckTimeInMillis = currentTime
        }
    }

}
