/*
 * Shows the PIN setup prompt as an alert dialog that the user cannot cancel. Its buttons and
 * cancel listener call PinSetupRequestPresenter. The presenter calls back into this fragment,
 * through PinLoginRouter, to start the setup activity or to finish the host activity. The
 * presenter and the launcher are created when the fragment is constructed.
 */
package com.tormebex.account.pinlogin.setuprequest

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.tormebex.account.di.LoginPreferenceSwitchers.loginPreferenceSwitcher
import com.tormebex.account.pinlogin.activities.PinSetupActivity
import com.tormebex.account.pinlogin.callbacks.PinLoginRouter
import com.tormebex.account.pinlogin.mvp.presenter.PinSetupRequestPresenter
import com.tormebex.pin.R
import com.tormebex.pin.storage.providers.PinSetupRequestRepositoryProvider
import com.tormebex.util.actions.launchers.Launcher
import com.tormebex.util.services.LauncherFactory.forActivity

class PinSetupRequestDialogFragment : DialogFragment(), PinLoginRouter {

    private val pinSetupLauncher: Launcher = forActivity(PinSetupActivity::class.java)

    /**
     * Built during field initialisation, before the fragment is attached. This works because the
     * presenter only stores its arguments; the context is read later, in goToPinSetup.
     */
    private val presenter = PinSetupRequestPresenter(
        this,
        PinSetupRequestRepositoryProvider.pinSetupRequestRepository(),
        loginPreferenceSwitcher()
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Stops the back button from dismissing the dialog, so the user has to answer with one of
        // the buttons.
        isCancelable = false
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val alertBuilder = AlertDialog.Builder(requireContext())
        alertBuilder.setTitle(R.string.pin_setup_request_title)
        alertBuilder.setMessage(R.string.pin_setup_request_message)
        alertBuilder.setPositiveButton(R.string.pin_yes) { _, _ ->
            presenter.startPinSetupFlow()
        }

        // Declining is permanent, because doNotShowAgain clears the stored setup-request flag.
        alertBuilder.setNegativeButton(R.string.pin_no_thanks) { _, _ ->
            presenter.doNotShowAgain()
        }
        val dialog = alertBuilder.create()
        // Touching outside the dialog cannot dismiss it either.
        dialog.setCanceledOnTouchOutside(false)
        // A cancel still switches the preference to username and closes, but it leaves the
        // setup-request flag as it is.
        dialog.setOnCancelListener {
            presenter.cancelPinSetupRequest()
        }
        return dialog
    }

    override fun goToPinSetup() {
        // When the fragment is detached the context is null and the launch is skipped without
        // notice; the presenter still calls close afterwards.
        pinSetupLauncher.launch(context ?: return, null)
    }

    override fun close() {
        // Finishes the whole host activity, not just the dialog; this does nothing when the
        // fragment is detached.
        activity?.finish()
    }
}
