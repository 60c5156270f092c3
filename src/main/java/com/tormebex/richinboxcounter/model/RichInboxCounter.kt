package com.tormebex.richinboxcounter.model

/**
 * The rich inbox counts sent to the page.
 */
data class RichInboxCounter(val unread: Int, val total: Int)
