/*
 * Shows a yes/no confirmation dialog whose Yes button reports one of two confirmations to a
 * listener. The factory methods store an operation code in the arguments, onCreate reads it back,
 * and the Yes handler in onCreateDialog dispatches on it. onAttach picks the listener from the
 * host context or the target fragment, falling back to NoOpFactory.noOpOf, and onDetach swaps in
 * that fallback again.
 */
package com.tormebex.pin.presentation.fragments

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.tormebex.pin.R
import com.tormebex.util.NoOpFactory

class LoginChangeDialogFragment : DialogFragment() {

    companion object {

        private const val ARGUMENT_OPERATION_TYPE = "operationType"
        private const val OPERATION_TYPE_LOGIN_TYPE_MANUAL_CHANGE = 0
        private const val OPERATION_TYPE_LOGIN_TYPE_RECOVERY_CHANGE = 1

        /**
         * The code goes into the arguments bundle rather than a constructor, so it survives the
         * framework recreating the fragment.
         */
        private fun newInstance(operationType: Int): LoginChangeDialogFragment {
            val dialogFragment = LoginChangeDialogFragment()
            val bundle = Bundle()
            bundle.putInt(ARGUMENT_OPERATION_TYPE, operationType)
            dialogFragment.arguments = bundle
            return dialogFragment
        }

        @JvmStatic
        fun manualLoginQuestionDialog(): LoginChangeDialogFragment {
            return newInstance(OPERATION_TYPE_LOGIN_TYPE_MANUAL_CHANGE)
        }

        @JvmStatic
        fun accountRecoveryQuestionDialog(): LoginChangeDialogFragment {
            return newInstance(OPERATION_TYPE_LOGIN_TYPE_RECOVERY_CHANGE)
        }
    }

    private var operationType = 0
    private lateinit var loginChangeListener: LoginChangeListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing key both yield the manual change, so a fragment built
        // with the bare constructor acts as a manual-login dialog.
        operationType =
            arguments?.getInt(ARGUMENT_OPERATION_TYPE, OPERATION_TYPE_LOGIN_TYPE_MANUAL_CHANGE)
                ?: OPERATION_TYPE_LOGIN_TYPE_MANUAL_CHANGE
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val alertDialogBuilder = AlertDialog.Builder(requireContext())
        alertDialogBuilder.setMessage(R.string.pin_message_this_will_change_your_login_method)
        alertDialogBuilder.setPositiveButton(R.string.pin_yes) { _, _ ->
            when (operationType) {
                OPERATION_TYPE_LOGIN_TYPE_MANUAL_CHANGE -> loginChangeListener.onManualLoginConfirmed()
                OPERATION_TYPE_LOGIN_TYPE_RECOVERY_CHANGE -> loginChangeListener.onAccountRecoveryConfirmed()
            }
        }

        // A null listener means No only dismisses the dialog.
        alertDialogBuilder.setNegativeButton(R.string.pin_no_thanks, null)
        return alertDialogBuilder.create()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The context is checked before the target fragment, so if both implement the listener,
        // the context wins.
        val contextIsFragmentHostParent = this.context
        val fragmentHost = this.targetFragment

        loginChangeListener =
            if (contextIsFragmentHostParent is LoginChangeListener) {
                contextIsFragmentHostParent
            } else if (fragmentHost is LoginChangeListener) {
                fragmentHost
            } else {
                Log.w(
                        "${javaClass.simpleName}",
                        "The view using this fragment does not implement the ${LoginChangeListener::class.java}"
                )
                // Assigning a fallback keeps the lateinit field initialized, so the Yes handler
                // never hits an uninitialized property.
                NoOpFactory.noOpOf(LoginChangeListener::class.java)
            }
    }

    override fun onDetach() {
        super.onDetach()
        // This drops the reference to the old host once the fragment is detached.
        loginChangeListener = NoOpFactory.noOpOf(LoginChangeListener::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface LoginChangeListener {
        fun onManualLoginConfirmed()
        fun onAccountRecoveryConfirmed()
    }
}
