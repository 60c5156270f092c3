/*
 * Confirmation dialog for changing the login preference. Title, body and the requested preference
 * come from int arguments set by newInstance. onCreate builds a presenter from the stored
 * preference, the requested one, the store and a switcher, with this dialog as its view. OK
 * confirms through the presenter, while Cancel or cancelling the dialog cancels. A result the
 * presenter reports back goes on to the listener.
 */
package com.tormebex.account.loginerror;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.tormebex.account.converters.LoginPreferenceStore;
import com.tormebex.account.di.LoginPreferenceSwitchers;
import com.tormebex.account.mvp.contract.PinSetupView;
import com.tormebex.account.mvp.view.LoginPreferencePresenter;
import com.tormebex.util.NoOpFactory;

public final class LoginPreferenceDialog extends DialogFragment implements DialogInterface.OnClickListener, PinSetupView {
    /**
     * Starts as a no-op, so the presenter's result can be forwarded even if setListener is never
     * called.
     */
    public PreferenceChangeListener listener = NoOpFactory.noOpOf(PreferenceChangeListener.class);
    private LoginPreferencePresenter presenter;

    public static LoginPreferenceDialog newInstance(int title, int message, int loginPreference) {
        final LoginPreferenceDialog loginPreferenceDialog = new LoginPreferenceDialog();
        final Bundle arguments = new Bundle();
        arguments.putInt("extraDialogTitle", title);
        arguments.putInt("extraDialogBody", message);
        arguments.putInt("extraLoginPreference", loginPreference);
        loginPreferenceDialog.setArguments(arguments);
        return loginPreferenceDialog;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the stored preference once, at creation, as the current value.
        presenter = new LoginPreferencePresenter(LoginPreferenceStore.getStore().retrieveOrDefault(), getIntArg("extraLoginPreference"), LoginPreferenceStore.getStore(), LoginPreferenceSwitchers.loginPreferenceSwitcher(), this);

    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(getIntArg("extraDialogTitle"))
                .setMessage(getIntArg("extraDialogBody"))
                .setPositiveButton(android.R.string.ok, this)
                .setNegativeButton(android.R.string.cancel, this)
                .create();
        dialog.setCancelable(false);
        // A touch outside the dialog does not close it.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * With no arguments, or no value under the key, the result is 0.
     */
    private int getIntArg(final String extra) {
        final Bundle arguments = getArguments();
        if (arguments != null) {
            return arguments.getInt(extra);
        } else {
            return 0;
        }
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancelling without a button, for example with back, is handled like the Cancel button.
        presenter.cancel();
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Releases the presenter once the dialog is dismissed; onCreate builds a fresh one.
        presenter = null;
    }

    @Override
    public final void onPinSetupResult(int pref) {
        listener.onPreferenceChangedTo(pref);
    }

    public final void setListener(PreferenceChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Any button other than positive counts as cancel.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            presenter.confirm(null);
        } else {
            presenter.cancel();
        }
    }

    /**
     * Nothing to do here; only onPinSetupResult is forwarded to the listener.
     */
    @Override
    public final void onPinSetupComplete() {

    }
}
