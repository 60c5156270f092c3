/*
 * Implements the inbox intent contract by delegating to InboxActivity.getIntent and passing the
 * optional message id through unchanged.
 */
package com.tormebex.inbox2

import android.content.Context
import android.content.Intent
import com.tormebex.nsdk.push.airship.inbox.master.view.InboxActivity

class InboxActivityIntentFactory : InboxIntentFactory {
    override fun getIntent(context: Context, messageId: String?): Intent {
        return InboxActivity.getIntent(context, messageId)
    }

}
