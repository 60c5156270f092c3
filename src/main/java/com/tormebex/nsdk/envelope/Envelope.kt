/*
 * Holds one message with its topic, headers and optional data; timestamp defaults to construction
 * time in epoch milliseconds.
 */
package com.tormebex.nsdk.envelope

/**
 * Envelope content holder class
 */
data class Envelope(
    val topic: String,
    val timestamp: Long = System.currentTimeMillis(),
    val headers: Map<String, String>,
    val data: String?
) {
    companion object
}
