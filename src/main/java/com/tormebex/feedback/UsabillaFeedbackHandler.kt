/*
 * A deep-link handler that accepts only hierarchical URIs with host openFeedback and no path or
 * query, then runs a fixed JavaScript call through the supplied executor.
 */
package com.tormebex.feedback

import android.net.Uri

class UsabillaFeedbackHandler(private val jsExecutor: (String) -> Unit) : (Uri) -> Boolean {

    private companion object;

    override fun invoke(uri: Uri): Boolean {

        // For example, host openFeedback with path /x returns false and runs nothing.
        if (!uri.isHierarchical || uri.host != "openFeedback" ||
                !uri.path.isNullOrEmpty() || !uri.queryParameterNames.isEmpty()
        ) {
            return false
        }

        jsExecutor("window.usabilla_live('click');")

        return true
    }
}
