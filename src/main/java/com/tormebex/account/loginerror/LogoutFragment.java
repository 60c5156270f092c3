/*
 * Goodbye dialog that shows the user's first name in its title. The name comes from the arguments
 * on first creation and from saved state after that; onSaveInstanceState writes it back under a
 * separate key.
 */
package com.tormebex.account.loginerror;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.tormebex.account.R;

public class LogoutFragment extends DialogFragment {

    public static final String TAG = "h";
    private static final String EXTRA_USER_NAME = "user_name_extra";
    private static final String EXTRA_ARGUMENT_USER_NAME = "user_first_name";

    public LogoutFragment() {
        // required empty constructor
    }

    public static LogoutFragment newInstance(final String firstName) {
        final LogoutFragment logoutFragment = new LogoutFragment();
        final Bundle args = new Bundle();
        args.putString(EXTRA_ARGUMENT_USER_NAME, firstName);
        logoutFragment.setArguments(args);
        return logoutFragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_logout, container, false);

        final TextView title = view.findViewById(R.id.logout_title);

        // Saved state takes precedence over the arguments; the arguments branch has no null check,
        // so a first creation needs the arguments that newInstance sets.
        if (savedInstanceState != null) {
            userName = savedInstanceState.getString(EXTRA_USER_NAME);
        } else {
            userName = getArguments().getString(EXTRA_ARGUMENT_USER_NAME);
        }

        // The name is the single format argument of the goodbye string.
        title.setText(getString(R.string.account_logout_goodbye, userName));

        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // dialog without a title bar
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    /**
     * Set in onCreateView and written out in onSaveInstanceState.
     */
    private String userName;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stored before calling super.
        outState.putString(EXTRA_USER_NAME, userName);
        super.onSaveInstanceState(outState);
    }
}
