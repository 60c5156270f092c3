/*
 * A settings row that lists login preferences as radio buttons and leaves the decisions to
 * PreferencesPresenter. The constructor inflates the row and calls initialise(). Each attach to a
 * window re-checks the stored preference. The presenter then calls checkPreference(index,
 * preference), which checks a button and hooks up the change listener. A user's choice is read
 * from the button's tag and sent to selectPreference. The presenter may answer by asking this view
 * for a dialog or for pin setup. Both dialog kinds get this view as their listener, so a change
 * they report comes back through onPreferenceChangedTo to the presenter.
 */
package com.tormebex.account.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.tormebex.account.R;
import com.tormebex.account.converters.LoginPreferenceStore;
import com.tormebex.account.cryptography.injection.CryptographerCheckerFactory;
import com.tormebex.account.di.AccountConfigurationHolder;
import com.tormebex.account.loginerror.LoginPreferenceConfirmationDialog;
import com.tormebex.account.loginerror.LoginPreferenceDialog;
import com.tormebex.account.loginerror.PreferenceChangeListener;
import com.tormebex.account.mvp.contract.PreferencesView;
import com.tormebex.account.mvp.view.PreferencesPresenter;
import com.tormebex.account.pinlogin.activities.PinSetupActivity;
import com.tormebex.util.actions.launchers.Launcher;
import com.tormebex.util.services.ApplicationHolder;
import com.tormebex.util.services.LauncherFactory;

import java.util.List;

public final class LoginPreferenceView extends RelativeLayout
        implements RadioGroup.OnCheckedChangeListener,
                PreferenceChangeListener, PreferencesView
{
    /**
     * This tag key stores each radio button's preference value, which onCheckedChanged reads back.
     */
    private static final int preferenceTagKey = R.id.account_tags_loginPreference;
    /**
     * This context is kept so initializePreferences can build radio buttons.
     */
    private Context context;
    private RadioGroup optionsGroup;
    private TextView currentPreferenceText;
    /**
     * The presenter is built in a field initialiser, so it exists before the constructor body
     * calls initialise(). This view is passed in as the presenter's callback target.
     */
    private final PreferencesPresenter presenter = new PreferencesPresenter(
        this,
        LoginPreferenceStore.getStore(),
        CryptographerCheckerFactory.cryptographerChecker(),
        AccountConfigurationHolder.accountConfiguration()
    );

    private final Launcher pinSetupLauncher = LauncherFactory.forActivity(PinSetupActivity.class);

    public LoginPreferenceView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_account_menu_login_preference, this, true);
        // This resolves the theme's selectableItemBackground to give the row touch feedback. If
        // the attribute is missing, getResourceId returns 0, which clears the background.
        TypedArray typedArray = context.obtainStyledAttributes(new int[]{R.attr.selectableItemBackground});
        setBackgroundResource(typedArray.getResourceId(0, 0));
        typedArray.recycle();

        currentPreferenceText = findViewById(R.id.accountEntry_currentLoginPreference);
        optionsGroup = findViewById(R.id.accountEntry_options);

        // The view lookups run first, so any callback into this view during initialise() finds
        // optionsGroup and currentPreferenceText already set.
        presenter.initialise();
    }

    @Override
    protected final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // This re-syncs the checked option with the stored preference each time the view is
        // attached.
        presenter.checkPreference(presenter.getPreference());
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // The tag holds the value set in initializePreferences, and the checked id only locates
        // the button. The unboxing cast fails if a checked child has no such tag.
        final int preference = (int) group.findViewById(checkedId).getTag(preferenceTagKey);
        presenter.selectPreference(preference);
    }

    @Override
    public final void showConfirmationDialog(int titleRes, int bodyId, int preference) {
        LoginPreferenceDialog dialog = LoginPreferenceDialog.newInstance(titleRes, bodyId, preference);
        dialog.listener = this;
        // The host context must be a FragmentActivity, or this cast throws.
        dialog.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "LPCD");
    }

    @Override
    public final void showReEnterCredentialsDialog(int preference) {
        // The middle arguments are passed to the dialog unchanged: 3 here, 1 for username and 2
        // for password.
        showLoginPreferenceDialog(R.string.account_dialog_title_credentials, 3, preference);
    }

    @Override
    public final void showReEnterUsernameDialog() {
        // Preference 1 is always passed here, whatever the caller is handling. It is the value
        // labelled account_rememberUsername.
        showLoginPreferenceDialog(R.string.account_dialog_title_username, 1, 1);
    }

    @Override
    public final void showReEnterPasswordDialog(int preference) {
        showLoginPreferenceDialog(R.string.account_dialog_title_password, 2, preference);
    }

    @Override
    public final void onPreferenceChangedTo(int preference) {
        // Callbacks from either dialog arrive here, and the presenter decides which option to
        // check.
        presenter.checkPreference(preference);
    }

    @Override
    public final void hidePreferences(List<Integer> preferencesToHide) {
        // The values are child positions in optionsGroup, so they must follow the order in which
        // buttons were added.
        for (int index : preferencesToHide) {
            optionsGroup.getChildAt(index).setVisibility(GONE);
        }
    }

    @Override
    public final void showPinSetupFlow() {
        // Pin setup is launched with a fixed deep-link string.
        pinSetupLauncher.launch(getContext(), "whNative://pin/setup");
    }

    @Override
    public final void initializePreferences(List<Integer> preferencesAvailable) {
        // One radio button is appended per value in list order, after any children already in the
        // group. Its value is stored as a tag rather than as a view id.
        for (int i = 0; i < preferencesAvailable.size(); i++) {
            final int preferenceValue = preferencesAvailable.get(i);
            final RadioButton radioButton = new RadioButton(context);
            radioButton.setText(getPreferenceLabel(preferenceValue));
            radioButton.setTag(preferenceTagKey, preferenceValue);
            optionsGroup.addView(radioButton);
        }
    }

    @Override
    public final void checkPreference(int index, int preference) {
        currentPreferenceText.setText(getPreferenceLabel(preference));
        ((RadioButton) optionsGroup.getChildAt(index)).setChecked(true);
        // On the first call the listener is not attached yet, so the check above does not reach
        // selectPreference. On later calls a check that changes state does reach it.
        optionsGroup.setOnCheckedChangeListener(this);
    }

    /**
     * Maps preference values 0 to 3 to their labels; for example, 3 gives account_pin_login. Any
     * other value leaves resource at 0, which names no string.
     */
    private static String getPreferenceLabel(int preference) {
        int resource = 0;
        switch (preference) {
            case 2:
                resource = R.string.account_dontSaveCredentials;
                break;
            case 1:
                resource = R.string.account_rememberUsername;
                break;
            case 3:
                resource = R.string.account_pin_login;
                break;
            case 0:
                resource = R.string.account_autoDashLogin;
                break;
        }

        return ApplicationHolder.application.getString(resource);
    }

    private void showLoginPreferenceDialog(int titleRes, int bodyId, int preference) {
        // This follows the same flow as showConfirmationDialog but uses the confirmation dialog
        // type and its preferenceListener field. Both dialog kinds use the fragment tag "LPCD".
        LoginPreferenceConfirmationDialog dialog = LoginPreferenceConfirmationDialog.newInstance(titleRes, bodyId, preference);
        dialog.preferenceListener = this;
        dialog.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "LPCD");
    }
}
