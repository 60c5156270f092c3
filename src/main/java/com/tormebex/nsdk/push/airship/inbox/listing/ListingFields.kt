package com.tormebex.nsdk.push.airship.inbox.listing

import com.urbanairship.richpush.RichPushMessage

/**
 * Each reader yields null when g() is null or the key is absent.
 */
fun RichPushMessage.getLine1(): String? = extras?.getString("com.urbanairship.listing.field1")
fun RichPushMessage.getLine2(): String? = extras?.getString("com.urbanairship.listing.field2")
fun RichPushMessage.getTemplate(): String? = extras?.getString("com.urbanairship.listing.template")
