package com.tormebex.nsdk.push.airship.inbox.listing

import com.urbanairship.actions.ActionArguments

/**
 * Yields null when the metadata holds no message id.
 */
fun ActionArguments.getMessageId(): String? = metadata.getString("com.urbanairship.RICH_PUSH_ID_METADATA")
