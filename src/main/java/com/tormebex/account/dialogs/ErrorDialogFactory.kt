package com.tormebex.account.dialogs

import android.content.Context
import android.content.res.Resources
import androidx.appcompat.app.AlertDialog
import com.tormebex.account.R
import com.tormebex.account.model.whapi.ErrorData
import com.tormebex.account.widget.WebViewClickListener
import com.tormebex.util.ResourceResolver
import com.tormebex.util.converter.Converter

/**
 * Class creating error dialogs for errors raised by the service.
 */
class ErrorDialogFactory(
        private val context: Context
) : Converter<ErrorData, AlertDialog> {
    /**
     * Creates a dialog which displays the error title and message, with an OK button and an optional more info button.
     */
    override fun create(data: ErrorData): AlertDialog =
            AlertDialog.Builder(context).run {
                // Title and message may be either resource names or literal text; both are
                // resolved the same way.
                setTitle(resolveMessage(data.title))
                setMessage(resolveMessage(data.message))
                // A null listener means the OK button only dismisses the dialog.
                setPositiveButton(android.R.string.ok, null)

                // The more info button is added only when the action is present and non-empty;
                // otherwise the dialog has just OK.
                data.moreInfoAction?.takeUnless(String::isNullOrEmpty)?.also { moreInfoAction ->
                    setNegativeButton(
                            R.string.account_moreInfo,
                            WebViewClickListener(context, moreInfoAction)
                    )
                }
                // Builds the dialog without showing it; the caller decides when to show it.
                create()
            }

    /**
     * Resolves given string to the text of the string resource it names, or returns the string unchanged.
     */
    private fun AlertDialog.Builder.resolveMessage(message: String): String =
            ResourceResolver.resolveStringId(
                    context, message
            ).takeUnless { i -> i == Resources.ID_NULL }?.run(context::getString) ?: message
}
