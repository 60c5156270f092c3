/*
 * Full-screen dialog that confirms a change of login preference by having the user re-enter
 * credentials. newInstance stores a message resource, a dialog type and the target preference as
 * arguments. onCreateView then shows either a username-only form with a continue button or a
 * username and password form with a login button, and onViewCreated builds the
 * LoginPreferencePresenter, the view model and the credentials validator. Continue confirms with
 * the entered username. A successful login arrives through showLoggedIn, which confirms, dismisses
 * and tells the listener. The cancel button and back cancel the presenter and finish the host
 * activity unless the login status bus holds LOGGED_IN.
 */
package com.tormebex.account.loginerror;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.ca.android.app.CaMDOView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tormebex.account.LoginStatus;
import com.tormebex.account.converters.LoginPreferenceStore;
import com.tormebex.account.di.AccountConfigurationHolder;
import com.tormebex.account.di.LoginCredentialsRepositories;
import com.tormebex.account.di.LoginPreferenceSwitchers;
import com.tormebex.account.di.LoginStatusProvider;
import com.tormebex.account.dialogs.ErrorDialogFactory;
import com.tormebex.account.model.ApiResult;
import com.tormebex.account.model.ErrorDetails;
import com.tormebex.account.model.whapi.ErrorData;
import com.tormebex.account.model.whapi.WhapiConfiguration;
import com.tormebex.account.mvp.contract.LoginView;
import com.tormebex.account.mvp.contract.PinSetupView;
import com.tormebex.account.mvp.view.LoginFormPresenter;
import com.tormebex.account.mvp.view.LoginPreferencePresenter;
import com.tormebex.account.pinlogin.activities.PinSetupActivity;
import com.tormebex.account.uicommon.widgets.ProgressButton;
import com.tormebex.account.validation.CredentialsValidator;
import com.tormebex.account.validation.CredentialsValidatorFactory;
import com.tormebex.account.viewmodel.LoginViewBinder;
import com.tormebex.account.viewmodel.LoginViewModel;
import com.tormebex.account.viewmodel.LoginViewModelCreator;
import com.tormebex.util.NoOpFactory;
import com.tormebex.util.NullableText;
import com.tormebex.util.StringUtils;
import com.tormebex.util.actions.launchers.Launcher;
import com.tormebex.util.services.LauncherFactory;

public final class LoginPreferenceConfirmationDialog extends DialogFragment implements PinSetupView, LoginView {

    /**
     * Keys for the arguments and the saved state: newInstance writes the first three and
     * onSaveInstanceState writes the last.
     */
    private static final String EXTRA_DIALOG_TITLE = "extraDialogTitle";
    private static final String EXTRA_DIALOG_TYPE = "extraDialogType";
    private static final String EXTRA_LOGIN_PREFERENCE = "extraLoginPreference";
    private static final String STATE_PREVIOUS_LOGIN_PREFERENCE = "statePreviousLoginPreference";
    /**
     * Set in the field initializer as a method reference, so it already exists when onCreateView
     * attaches it to the cancel button.
     */
    private final View.OnClickListener cancelClickListener = this::onCancelClicked;
    /**
     * Created in onViewCreated with the preference in force before the change and the target
     * preference taken from the arguments.
     */
    private LoginPreferencePresenter presenter;
    /**
     * The preference read when the dialog first opened. It is saved and restored, so a recreated
     * dialog passes the presenter that first value instead of reading the store again.
     */
    private int previousLoginPreference;
    private TextInputEditText usernameInput;
    private TextInputEditText passwordInput;
    private TextInputLayout usernameLayout;
    private TextInputLayout passwordLayout;
    private ProgressButton progressButton;
    private Button continueButton;
    /**
     * Set in onAttach to the host activity if it implements LoginCompleteListener, otherwise to an
     * ActivityLoginCloser wrapping that activity.
     */
    private LoginCompleteListener listener;
    /**
     * Built in onViewCreated from the view model; it checks the ApiResult assembled by the login
     * button.
     */
    private CredentialsValidator credentialsValidator;
    /**
     * Built in onViewCreated; the continue button and the username focus handler use it to check
     * the username.
     */
    private LoginViewModel viewModel;
    private final View.OnClickListener loginClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            // Packs the target preference as status, the username as message and the password as
            // details, with empty fields turned into null by nullIfEmpty. The ApiResult then goes
            // to the validator, which decides what happens next.
            final int loginPreference = getArguments().getInt(EXTRA_LOGIN_PREFERENCE);
            final ApiResult.Builder builder = new ApiResult.Builder();
            builder.status = loginPreference;
            builder.message = NullableText.nullIfEmpty(usernameInput.getText());
            builder.details = NullableText.nullIfEmpty(passwordInput.getText());
            final ApiResult apiResult = builder.build();
            credentialsValidator.validate(apiResult);
        }
    };
    private final View.OnClickListener continueClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            // Only a username that passes the view model's check confirms the change and closes
            // the dialog; otherwise the dialog stays open for another try.
            final String username = NullableText.nullIfEmpty(usernameInput.getText());
            if (viewModel.validateUsername(username)) {
                presenter.confirm(username);
                dismiss();
            }
        }
    };

    /**
     * Starts as the NoOpFactory.noOpOf object, so onPinSetupResult has a listener to call even
     * when setPreferenceListener is never used.
     */
    public PreferenceChangeListener preferenceListener = NoOpFactory.noOpOf(PreferenceChangeListener.class);

    /**
     * Opens PinSetupActivity when onPinSetupComplete reports completion.
     */
    private Launcher loginLauncher = LauncherFactory.forActivity(PinSetupActivity.class);

    public LoginPreferenceConfirmationDialog() {
    }

    /**
     * Mapping of the arguments: message becomes the text resource shown in the message view,
     * loginOption becomes the dialog type read in onCreateView, and errorNumber becomes the target
     * preference given to the presenter and to each ApiResult.
     */
    public static LoginPreferenceConfirmationDialog newInstance(int message,
            int loginOption,
            int errorNumber) {
        LoginPreferenceConfirmationDialog dialog = new LoginPreferenceConfirmationDialog();
        Bundle args = new Bundle();
        args.putInt(EXTRA_DIALOG_TITLE, message);
        args.putInt(EXTRA_DIALOG_TYPE,  loginOption);
        args.putInt(EXTRA_LOGIN_PREFERENCE, errorNumber);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts from the stored preference and lets saved state override it. Example: if the
        // dialog opened while the store held 2 and is later recreated, the saved 2 is used
        // whatever the store returns now.
        int currentMode = (Integer) LoginPreferenceStore.getStore().retrieveOrDefault();
        if (savedInstanceState != null) {
            currentMode = savedInstanceState.getInt(STATE_PREVIOUS_LOGIN_PREFERENCE, currentMode);
        }
        previousLoginPreference = currentMode;
        // The presenter gets the preference before the change, the target preference, the store it
        // updates, the switcher, and this dialog as its PinSetupView.
        presenter = new LoginPreferencePresenter(
                previousLoginPreference,
                getArguments().getInt(EXTRA_LOGIN_PREFERENCE),
                LoginPreferenceStore.getStore(),
                LoginPreferenceSwitchers.loginPreferenceSwitcher(),
                this);

        LoginFormPresenter formPresenter = new LoginFormPresenter(this);
        // The view model drives the form through a FragmentLoginBinder over this fragment and a
        // LoginFormPresenter. The credentials validator is then derived from it.
        viewModel = new LoginViewModelCreator("re-enter credentials")
                .create(new LoginViewBinder.FragmentLoginBinder(this, formPresenter));
        credentialsValidator = new CredentialsValidatorFactory(viewModel).getCredentialsValidator();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sized in onStart, once the dialog exists. The window is stretched to match its parent in
        // both directions and given the module background, which makes the dialog full screen.
        final Dialog dialog = getDialog();
        if (null != dialog) {
            if (dialog.getWindow() != null) {
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                dialog.getWindow().setBackgroundDrawableResource(
                        com.tormebex.account.R.drawable.accountModule_background);
            }
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        final View view = inflater.inflate(com.tormebex.account.R.layout.dialog_login_preference_confirmation, container);
        view.findViewById(com.tormebex.account.R.id.cancel_button)
                .setOnClickListener(cancelClickListener);
        // The login button is a ProgressButton: showProgress shows child 1, while hideProgress and
        // showFailure return it to child 0.
        progressButton = (ProgressButton) view.findViewById(com.tormebex.account.R.id.login_button);
        progressButton.setOnClickListener(loginClickListener);
        continueButton = (Button) view.findViewById(com.tormebex.account.R.id.continue_button);
        CaMDOView.setOnClickListener(continueButton, continueClickListener);
        usernameInput = (TextInputEditText) view.findViewById(com.tormebex.account.R.id.login_username);
        usernameLayout = (TextInputLayout) view.findViewById(com.tormebex.account.R.id.login_usernameHint);
        // Hooks username validation to focus changes, handled in onUsernameFocusChanged.
        usernameInput.setOnFocusChangeListener(this::onUsernameFocusChanged);
        passwordInput = (TextInputEditText) view.findViewById(com.tormebex.account.R.id.login_password);
        passwordLayout = (TextInputLayout) view.findViewById(com.tormebex.account.R.id.login_passwordHint);

        final TextView text = (TextView) view.findViewById(com.tormebex.account.R.id.message);
        text.setText(getArguments().getInt(EXTRA_DIALOG_TITLE));

        // Type 1 asks for the username only; type 2 pre-fills the stored username.
        if (getArguments().getInt(EXTRA_DIALOG_TYPE, 1) == 1) {
            passwordLayout.setVisibility(View.GONE);
            progressButton.setVisibility(View.GONE);
            continueButton.setVisibility(View.VISIBLE);
        } else if (getArguments().getInt(EXTRA_DIALOG_TYPE, 1) == 2) {
            final String username = LoginCredentialsRepositories.loginCredentialsRepository().getUsername();
            // Pre-fills only when a stored username exists, and then disables the username layout
            // so that only the password is entered.
            if (StringUtils.isNotEmpty(username)) {
                usernameLayout.setEnabled(false);
                usernameInput.setText(username);
            }
        }
        return view;
    }

    private void onUsernameFocusChanged(final View v, final boolean hasFocus) {
        // Validates only when focus leaves the field, so username errors appear after the user
        // moves on rather than while typing.
        if (!hasFocus) {
            viewModel.validateUsername(NullableText.nullIfEmpty(usernameInput.getText()));
        }
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // Back first runs the default handling, which cancels a cancelable dialog and so reaches
        // onCancel and presenter.cancel. It then finishes the host activity unless the user is
        // logged in.
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                super.onBackPressed();
                closeIfNotLoggedIn();
            }
        };
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        if (getActivity() instanceof LoginCompleteListener) {
            listener = (LoginCompleteListener) getActivity();
        } else {
            listener = new ActivityLoginCloser(getActivity());
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the first-read preference so onViewCreated can restore it after recreation.
        outState.putInt(STATE_PREVIOUS_LOGIN_PREFERENCE, previousLoginPreference);
    }

    @Override
    public void onCancel(final DialogInterface dialog) {
        super.onCancel(dialog);
        // Android calls this only when the dialog is cancelled, not on dismiss, which is why
        // onCancelClicked cancels the presenter itself.
        presenter.cancel();
    }

    @Override
    public void onPinSetupComplete() {
        // Starts PinSetupActivity with no extra data.
        loginLauncher.launch(getContext(), null);
    }

    @Override
    public void onPinSetupResult(final int preference) {
        // Forwards the preference from the PIN setup result to whichever listener is set.
        preferenceListener.onPreferenceChangedTo(preference);
    }

    public void setPreferenceListener(final PreferenceChangeListener preferenceListener) {
        this.preferenceListener = preferenceListener;
    }

    @Override
    public void showLoggedIn() {
        // Confirms with a null username, unlike the continue path that passes the entered one,
        // then dismisses and notifies the listener.
        presenter.confirm(null);
        dismiss();
        listener.onLoginComplete();
    }

    @Override
    public void showFailure(final ErrorDetails errorDetails) {
        // Puts the login button back to its idle child before any error is shown.
        progressButton.setDisplayedChild(0);
        final WhapiConfiguration whapiConfiguration = AccountConfigurationHolder.accountConfiguration()
                .getWhapiConfiguration();

        ErrorData errorData = null;

        if (errorDetails != null) {
            // Looks up the failure code in the configured login errors. Example: a code with an
            // entry shows that ErrorData in a dialog, while a code without one, or null
            // errorDetails, gets the generic toast.
            errorData = (ErrorData) whapiConfiguration.getLoginErrors().get(errorDetails.getCode());
        }

        if (errorData == null) {
            Toast.makeText(
                    getActivity(),
                    com.tormebex.account.R.string.account_failureLoggingIn,
                    Toast.LENGTH_LONG)
                    .show();
        } else {
            new ErrorDialogFactory(getContext()).create(errorData).show();
        }
    }

    @Override
    public void showInvalidUsername() {
        usernameLayout.setError(getString(com.tormebex.account.R.string.account_usernameInvalid));
    }

    @Override
    public void showInvalidPassword() {
        passwordLayout.setError(getString(com.tormebex.account.R.string.account_passwordInvalid));
    }

    @Override
    public void showValidUsername() {
        // Setting the error to null removes the message set by showInvalidUsername;
        // showValidPassword does the same for the password.
        usernameLayout.setError(null);
    }

    @Override
    public void showValidPassword() {
        passwordLayout.setError(null);
    }

    @Override
    public void showProgress() {
        progressButton.setDisplayedChild(1);
    }

    @Override
    public void hideProgress() {
        progressButton.setDisplayedChild(0);
    }

    @Override
    public void showRegistrationPage() {
    }

    @Override
    public void showPinSetupRequest() {
    }

    private void closeIfNotLoggedIn() {
        // Any value other than LOGGED_IN, including null, finishes the host activity.
        LoginStatus loginStatus = LoginStatusProvider.getLoginStatusBus().getValue();
        if (loginStatus != LoginStatus.LOGGED_IN) {
            getActivity().finish();
        }
    }

    private void onCancelClicked(final View v) {
        // dismiss does not trigger onCancel, so the presenter is cancelled here directly before
        // the dialog closes and the activity may finish.
        presenter.cancel();
        dismiss();
        closeIfNotLoggedIn();
    }
}
