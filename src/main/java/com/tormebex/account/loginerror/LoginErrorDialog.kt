/*
 * Shows a login error dialog that cannot be cancelled, built from the ErrorData stored in its
 * arguments under "errorData", and reports dismissal to the host. onAttach picks the listener
 * first, onCreate resolves the error data, onCreateDialog renders it, onDismiss notifies the
 * listener and onDetach swaps in a no-op. As a result, a dismissal after detaching never reaches
 * the old host.
 */
package com.tormebex.account.loginerror

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.DialogFragment
import com.tormebex.account.dialogs.ErrorDialogFactory
import com.tormebex.account.model.whapi.ErrorData
import com.tormebex.util.NoOpFactory

/**
 * DialogFragment that displays login errors to the user. Clients must supply the message to
 * display by calling [loginErrorDialog], example:
 *
 * ```
 * LoginErrorDialog loginErrorDialog = LoginErrorDialog.loginErrorDialog(errorData);
 * ```
 */
class LoginErrorDialog : DialogFragment() {
    /**
     * Set in onCreate and read in onCreateDialog, which the fragment framework calls after
     * onCreate.
     */
    private lateinit var errorData: ErrorData
    private lateinit var loginErrorActionListener: LoginErrorActionListener

    interface LoginErrorActionListener {
        fun onErrorConfirmed()
        fun onErrorDismissed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        // The key must match the one written by loginErrorDialog. A stored value that is not
        // ErrorData makes this cast throw ClassCastException.
        var errorData = if (arguments != null) arguments.getSerializable("errorData") as ErrorData? else null
        // Falls back to a generic error when no error data was passed
        if (errorData == null) {
            val builder = ErrorData.Builder.newBuilder()
            builder.title("default_error_title")
            builder.message("default_error_body")
            errorData = builder.build()
        }
        // The non-null assertion cannot fail, because both branches above leave errorData
        // non-null.
        this.errorData = errorData!!
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context: Context = requireContext()
        val dialogFactory = ErrorDialogFactory(context)
        val dialog = dialogFactory.create(errorData)
        // Back presses and touches outside do not close the dialog.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        loginErrorActionListener.onErrorDismissed()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface gets a logged warning and a no-op listener,
        // so onDismiss never hits an uninitialised property.
        loginErrorActionListener = when (context) {
            is LoginErrorActionListener -> {
                context
            }

            else -> {
                Log.w(TAG, "The $context does not implement $LOGIN_ERROR_ACTION_LISTENER_CLASS")
                NoOpFactory.noOpOf(LoginErrorActionListener::class.java)
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        loginErrorActionListener = NoOpFactory.noOpOf(LoginErrorActionListener::class.java)
    }

    companion object {
        /**
         * Creates new Login error dialog.
         *
         * @param data information about the error
         * @return LoginErrorDialog object
         */
        @JvmStatic
        fun loginErrorDialog(data: ErrorData): LoginErrorDialog {
            val loginErrorDialog = LoginErrorDialog()
            val bundle = Bundle()
            // Stored under the same key that onCreate reads back.
            bundle.putSerializable("errorData", data)
            loginErrorDialog.arguments = bundle
            return loginErrorDialog
        }
    }
}
