package com.tormebex.nsdk.push.airship.inbox.listing

import com.urbanairship.actions.b

/**
 * Yields null when the metadata holds no message id.
 */
fun b.getMessageId(): String? = a().getString("com.urbanairship.RICH_PUSH_ID_METADATA")
