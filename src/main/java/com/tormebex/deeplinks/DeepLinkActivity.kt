/*
 * Receives a deep link, forwards its URI to the activity the router picks, then closes itself.
 */
package com.tormebex.deeplinks

import android.content.Intent
import android.os.Bundle
import com.ca.android.app.CaMDOActivity

class DeepLinkActivity : CaMDOActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the intent has no data, nothing is started.
        intent?.data?.let { deeplinkUri ->
            val intent = Intent(applicationContext, DeepLinkRouter.getInstance().handlingActivity)
            intent.data = deeplinkUri
            startActivity(intent)
        }
        // Runs in both cases, so this activity never stays open.
        finish()
    }
}
