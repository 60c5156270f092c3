package com.tormebex.nsdk.push.airship.inbox.listing

import com.urbanairship.g.d

/**
 * Each reader yields null when g() is null or the key is absent.
 */
fun d.getLine1(): String? = g()?.getString("com.urbanairship.listing.field1")
fun d.getLine2(): String? = g()?.getString("com.urbanairship.listing.field2")
fun d.getTemplate(): String? = g()?.getString("com.urbanairship.listing.template")
