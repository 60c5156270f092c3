/*
 * Dialog with cancel and logout buttons that reports the choice to its host, which must implement
 * LoginStateListener. The listener is taken from the context in onAttach and dropped in onDetach.
 * The cancel button calls the listener's onLoggedOut and the logout button its onLoggedIn.
 */
package com.tormebex.account.loginerror;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.tormebex.account.R;
import com.tormebex.account.listeners.LoginStateListener;

public class LogoutConfirmationDialog extends DialogFragment {

    public static final String TAG = "b";

    private LoginStateListener listener;

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // A host that does not implement the listener makes attach fail with a RuntimeException
        // naming the context.
        try {
            this.listener = (LoginStateListener) context;
        } catch (final ClassCastException e) {
            throw new RuntimeException(context.toString() + " must implement LogoutConfirmationListener", e);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflates through the fragment's own context rather than the inflater passed in.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_forget_me, container, false);

        view.findViewById(R.id.forget_me_button_cancel).setOnClickListener(this::onCancelClicked);
        view.findViewById(R.id.forget_me_button_logout).setOnClickListener(this::onLogoutClicked);

        return view;
    }

    private void onCancelClicked(final View view) {
        listener.onLoggedOut();
    }

    private void onLogoutClicked(final View view) {
        listener.onLoggedIn();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // dialog without a title bar
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the dialog holds no reference to the host after detaching.
        listener = null;
    }
}
