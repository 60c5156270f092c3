/*
 * Login screen that collects username, password and a remember-me choice, hands them to a view
 * model and renders what the presenters report back. onViewCreated builds the presenter, view
 * model and navigators, finds the views and wires every listener before it runs the view model's
 * set-up, so the fields must be in place before any LoginView callback arrives. A login starts
 * from the button or the keyboard's done action. The button's displayed child 1 marks a request in
 * flight. Success closes through the LoginCompleteListener and may then dispatch a saved next
 * action. Text filled in by the view model is kept out of autofill on API 26 and later.
 */
package com.tormebex.account.loginerror;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.ca.android.app.CaMDOView;
import com.google.android.material.textfield.TextInputLayout;
import com.tormebex.account.R;
import com.tormebex.account.tracking.AgeVerificationField;
import com.tormebex.account.tracking.AutoLoginField;
import com.tormebex.account.tracking.JoinNowField;
import com.tormebex.account.tracking.LoginTracker;
import com.tormebex.account.tracking.PasswordField;
import com.tormebex.account.tracking.RetrieveLoginField;
import com.tormebex.account.tracking.UsernameField;
import com.tormebex.account.di.AccountAnalyticsProvider;
import com.tormebex.account.di.AccountConfigurationHolder;
import com.tormebex.account.model.ApiResult;
import com.tormebex.account.model.ErrorDetails;
import com.tormebex.account.model.configuration.LinksConfiguration;
import com.tormebex.account.model.whapi.ErrorData;
import com.tormebex.account.model.whapi.WhapiConfiguration;
import com.tormebex.account.mvp.contract.AccountRecoveryView;
import com.tormebex.account.mvp.contract.AgeVerificationView;
import com.tormebex.account.mvp.contract.LoginView;
import com.tormebex.account.mvp.view.AccountRecoveryPresenter;
import com.tormebex.account.mvp.view.AgeVerificationPresenter;
import com.tormebex.account.mvp.view.LoginFormPresenter;
import com.tormebex.account.pinlogin.setuprequest.PinSetupRequestDialogFragment;
import com.tormebex.account.uicommon.widgets.ProgressButton;
import com.tormebex.account.uicommon.widgets.TextWatcherAdapter;
import com.tormebex.account.viewmodel.LoginViewBinder;
import com.tormebex.account.viewmodel.LoginViewModel;
import com.tormebex.account.viewmodel.LoginViewModelCreator;
import com.tormebex.util.NullableText;
import com.tormebex.util.actions.launchers.ExposedActionLauncher;
import com.tormebex.util.actions.launchers.Launcher;
import com.tormebex.util.event.EventObserver;
import com.tormebex.util.model.ExposedAction;
import com.tormebex.util.services.ApplicationHolder;
import com.tormebex.util.services.DispatcherHolder;
import com.tormebex.util.services.LauncherFactory;

import kotlin.Unit;

public class LoginFragment extends Fragment implements
        View.OnClickListener,
        View.OnFocusChangeListener,
        AccountRecoveryView,
        AgeVerificationView,
        LoginView {

    /**
     * These three are read when the fragment object is constructed, including when the system
     * re-creates it through the empty constructor, so the holders must already be set up then.
     */
    private final LinksConfiguration linksConfiguration = AccountConfigurationHolder.accountConfiguration().getLinksConfiguration();
    /**
     * All three web pages, age rules, account recovery and registration, open through this
     * launcher.
     */
    private final Launcher webViewLauncher = LauncherFactory.forClassName("com.tormebex.webview.activities.WebViewActivity");
    private final ExposedActionLauncher actionDispatcher = DispatcherHolder.getDispatcher();

    private LoginViewModel viewModel;

    private LoginFormPresenter presenter;
    private EditText usernameField;
    private EditText passwordField;
    private TextInputLayout usernameLayout;
    private TextInputLayout passwordLayout;
    private CheckBox rememberCheckBox;
    private ProgressButton loginButton;

    private AgeVerificationPresenter navigator;
    private AccountRecoveryPresenter recoveryNavigator;
    private LoginCompleteListener loginListener;

    private final LoginTracker analytics = AccountAnalyticsProvider.accountAnalytics();

    private final TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public final boolean onEditorAction(final TextView widget, final int action, final KeyEvent event) {
            // Done is ignored while the button shows child 1, the progress state, so no second
            // login starts during a running one; other actions return false and keep their default
            // handling.
            if (action == EditorInfo.IME_ACTION_DONE && !(loginButton.getDisplayedChild() == 1)) {
                attemptLogin();
                return true;
            }
            return false;
        }
    };

    private final View.OnClickListener loginClickListener = this::onLoginClicked;

    private final View.OnClickListener ageVerificationClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(final View v) {
            analytics.trackLoginInteraction(new AgeVerificationField());
            // Goes through the age-verification presenter's view rather than opening the page
            // directly.
            navigator.view.showAgeVerificationPage();
        }
    };

    private final View.OnClickListener recoveryClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(final View v) {
            analytics.trackLoginInteraction(new RetrieveLoginField());
            // Goes through the recovery presenter's view rather than opening the page directly.
            recoveryNavigator.view.showAccountRecoveryPage();
        }
    };

    private TextWatcher passwordWatcher = new TextWatcherAdapter() {
        @Override
        public final void afterTextChanged(final Editable s) {
            // Only an empty field re-enables the toggle, which fillPassword disabled, so a
            // filled-in password cannot be revealed until the user clears it.
            if(s.length() == 0) {
                enablePasswordVisibilityToggle();
            }
        }
    };

    public LoginFragment() {
    }

    /**
     * invalidCredentials feeds viewModel.setUp on a fresh creation; nextAction is stored as
     * Serializable and dispatched by showLoggedIn.
     */
    public static LoginFragment newInstance(final boolean invalidCredentials, final ExposedAction nextAction) {
        final Bundle args = new Bundle();
        args.putBoolean("invalidCredentials", invalidCredentials);
        args.putSerializable("nextAction", nextAction);
        final LoginFragment loginFragment = new LoginFragment();
        loginFragment.setArguments(args);
        return loginFragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter must exist before the binder below receives it.
        presenter = new LoginFormPresenter(this);

        final EventObserver<String> usernameObserver = new EventObserver<>(this::fillUsername);
        final EventObserver<String> passwordObserver = new EventObserver<>(this::fillPassword);

        // The binder hands the view model the two observers that fill the fields and
        // setRememberVisible, which shows or hides the remember checkbox.
        viewModel = new LoginViewModelCreator("login page").create(new LoginViewBinder.FragmentLoginBinder(this, presenter, usernameObserver, passwordObserver, this::setRememberVisible));

        navigator = new AgeVerificationPresenter(this);
        recoveryNavigator = new AccountRecoveryPresenter(this);

        usernameField = view.findViewById(R.id.login_username);
        passwordField = view.findViewById(R.id.login_password);

        usernameLayout = view.findViewById(R.id.login_usernameHint);
        passwordLayout = view.findViewById(R.id.login_passwordHint);

        rememberCheckBox = view.findViewById(R.id.login_auto);
        usernameField.setOnFocusChangeListener(this);
        usernameField.setOnClickListener(this);
        passwordField.setOnFocusChangeListener(this);
        passwordField.setOnClickListener(this);
        passwordField.setOnEditorActionListener(editorActionListener);
        passwordField.addTextChangedListener(passwordWatcher);//re-enables the visibility toggle once the password is cleared
        // The checkbox's clicks land in onClick below, which tracks them.
        CaMDOView.setOnClickListener(rememberCheckBox, this);

        loginButton = view.findViewById(R.id.login_button);
        loginButton.setOnClickListener(loginClickListener);

        view.findViewById(R.id.retrieve_login_button).setOnClickListener(recoveryClickListener);

        view.findViewById(R.id.age_verification_button).setOnClickListener(ageVerificationClickListener);

        view.findViewById(R.id.join_now_button).setOnClickListener(this::onJoinNowClicked);

        // Set-up runs only without saved state, so a restored fragment skips it; without arguments
        // the no-argument setUp is used.
        if (savedInstanceState == null) {
            if (getArguments() == null) {
                viewModel.setUp();
            } else {
                boolean keepSession = getArguments().getBoolean("invalidCredentials", false);
                viewModel.setUp(keepSession);
                if (keepSession) {
                    // The flag is removed after use, so a later set-up from these same arguments
                    // reads false.
                    getArguments().remove("invalidCredentials");
                }
            }
        }
    }

    private void onLoginClicked(final View view) {
        attemptLogin();
    }

    private void onJoinNowClicked(final View view) {
        analytics.trackLoginInteraction(new JoinNowField());
        presenter.onRegistrationRequest();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host activity implementing LoginCompleteListener handles completion itself; any other
        // host is simply finished.
        if (getActivity() instanceof LoginCompleteListener) {
            loginListener = (LoginCompleteListener) getActivity();
        } else {
            loginListener = new ActivityLoginCloser(getActivity());
        }
    }

    private void attemptLogin() {
        // Message carries the username and details the password, each null when empty. Status is 0
        // only when the checkbox is both visible and checked; for example a checked but hidden
        // checkbox gives 1.
        viewModel.doLogin(new ApiResult.Builder()
                .setMessage(NullableText.nullIfEmpty(usernameField.getText()))
                .setDetails(NullableText.nullIfEmpty(passwordField.getText()))
                .setStatus(rememberCheckBox.getVisibility() == View.VISIBLE && rememberCheckBox.isChecked() ? 0 : 1)
                .build());
    }

    @Override
    public void showLoggedIn() {
        // Order: success toast and keyboard first, then the listener, which may finish the
        // activity, then the next action, dispatched with the current activity.
        onLoginSuccess();
        loginListener.onLoginComplete();
        if (getArguments() != null) {
            ExposedAction nextAction = (ExposedAction) getArguments().getSerializable("nextAction");
            if (nextAction != null) {
                actionDispatcher.dispatch(nextAction, getActivity());
            }
        }
    }

    @Override
    public void showFailure(ErrorDetails error) {
        // The button leaves the progress state before any error is shown.
        loginButton.setDisplayedChild(0);
        WhapiConfiguration whapiConfiguration = AccountConfigurationHolder.accountConfiguration().getWhapiConfiguration();
        // A null error or a code without a configured entry falls back to the generic toast; a
        // known code shows its configured dialog.
        ErrorData errorData = error != null ? whapiConfiguration.getLoginErrors().get(error.getCode()) : null;
        if (errorData == null) {
            Toast.makeText(ApplicationHolder.application, R.string.account_failureLoggingIn, Toast.LENGTH_LONG).show();
        } else {
            LoginErrorDialog.loginErrorDialog(errorData).show(getFragmentManager(), "loginErrorDialogFragment");
        }
    }

    @Override
    public void showAgeVerificationPage() {
        String ageVerificationRules = linksConfiguration.getAgeVerificationRules();
        webViewLauncher.launch(getActivity(), ageVerificationRules);
    }

    @Override
    public void showInvalidUsername() {
        usernameLayout.setError(getString(R.string.account_usernameInvalid));
    }

    @Override
    public void showInvalidPassword() {
        passwordLayout.setError(getString(R.string.account_passwordInvalid));
    }

    @Override
    public void showValidUsername() {
        usernameLayout.setError(null);
    }

    @Override
    public void showValidPassword() {
        passwordLayout.setError(null);
    }

    @Override
    public void showProgress() {
        // Child 1 is the progress state that the editor action listener checks; child 0 is the
        // normal button.
        loginButton.setDisplayedChild(1);
    }

    @Override
    public void hideProgress() {
        loginButton.setDisplayedChild(0);
    }

    @Override
    public void showAccountRecoveryPage() {
        webViewLauncher.launch(getActivity(), linksConfiguration.getAccountRecovery());
    }

    @Override
    public void showRegistrationPage() {
        webViewLauncher.launch(getActivity(), linksConfiguration.getRegister());
    }

    @Override
    public void showPinSetupRequest() {
        // Shows the same success toast and hides the keyboard but, unlike showLoggedIn, neither
        // calls the listener nor dispatches the next action.
        onLoginSuccess();
        new PinSetupRequestDialogFragment().show(getFragmentManager(), "tagPinSetup");
    }

    @Override
    public void onFocusChange(View view, boolean inFocus) {
        // Validation runs only when a field loses focus; empty text is passed as null.
        if (!inFocus && view.getId() == usernameField.getId()) {
            viewModel.validateUsername(NullableText.nullIfEmpty(usernameField.getText()));
        } else if (!inFocus && view.getId() == passwordField.getId()) {
            viewModel.validatePassword(NullableText.nullIfEmpty(passwordField.getText()));
        }
    }

    @Override
    public void onClick(View v) {
        // Tracks taps on the username field, the password field and the remember checkbox; focus
        // changes go to onFocusChange.
        int id = v.getId();
        if (id == usernameField.getId()) {
            analytics.trackLoginInteraction(new UsernameField());
        }
        if (id == passwordField.getId()) {
            analytics.trackLoginInteraction(new PasswordField());
        }
        if (id == rememberCheckBox.getId()) {
            analytics.trackLoginInteraction(new AutoLoginField());
        }
    }

    private void setRememberVisible(final boolean visible) {
        rememberCheckBox.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns Unit because EventObserver takes a Kotlin function.
     */
    private Unit fillUsername(final String username) {
        fillField(username, usernameLayout, usernameField);
        return Unit.INSTANCE;
    }

    private Unit fillPassword(final String password) {
        // Disabled before the text is set; setting empty text makes the watcher see length 0 and
        // re-enable the toggle straight away, while non-empty text keeps it off.
        disablePasswordVisibilityToggle();
        fillField(password, passwordLayout, passwordField);
        return Unit.INSTANCE;
    }

    private void disablePasswordVisibilityToggle() {
        passwordLayout.setPasswordVisibilityToggleEnabled(false);
    }

    private void enablePasswordVisibilityToggle() {
        passwordLayout.setPasswordVisibilityToggleEnabled(true);
    }

    private void onLoginSuccess() {
        hideKeyboard(usernameLayout);
        loginButton.setDisplayedChild(0);
        Toast.makeText(ApplicationHolder.application, R.string.account_loggedIn, Toast.LENGTH_LONG).show();
    }

    private void hideKeyboard(final View view) {
        final InputMethodManager inputManager = ContextCompat.getSystemService(requireContext(), InputMethodManager.class);
        if (inputManager != null) {
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private static void fillField(final String input, final TextInputLayout layout, final EditText field) {
        // Hint animation is off while the text is set, so the label moves without animating, and
        // is turned back on afterwards.
        layout.setHintAnimationEnabled(false);
        field.setText(input);
        // On API 26 and later the filled field is excluded from autofill, and its insertion menu
        // loses the autofill item.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            field.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
            field.setCustomInsertionActionModeCallback(new NoAutofillCallback());
        }
        layout.setHintAnimationEnabled(true);
    }

    /**
     * Keeps the insertion menu but removes the autofill item each time it is prepared; returning
     * false from onActionItemClicked leaves the remaining items to their default handling.
     */
    static final class NoAutofillCallback implements ActionMode.Callback {
        @Override public final boolean onCreateActionMode(final ActionMode mode, final Menu menu) {
            return true;
        }

        @Override public final boolean onPrepareActionMode(final ActionMode mode, final Menu menu) {
            menu.removeItem(android.R.id.autofill);
            return true;
        }

        @Override public final boolean onActionItemClicked(final ActionMode mode, final MenuItem item) {
            return false;
        }

        @Override public final void onDestroyActionMode(final ActionMode mode) {}
    }
}
