/*
 * Drives the login preferences screen from the stored int preference and the two lists in
 * AccountConfiguration. initialise shows every configured preference. When AvailabilityChecker
 * reports the feature unavailable, it also hides the keystore-dependent preferences by their
 * positions in the list. selectPreference compares the requested value with the stored one and
 * chooses a confirmation dialog, a credential re-entry dialog, PIN setup, or an immediate store.
 * Only the direct path to 0 writes the store in this class.
 */
package com.tormebex.account.mvp.view;

import com.tormebex.account.R;
import com.tormebex.account.cryptography.AvailabilityChecker;
import com.tormebex.account.model.AccountConfiguration;
import com.tormebex.account.mvp.contract.PreferencesView;
import com.tormebex.storage.IntPreference;

import java.util.ArrayList;
import java.util.List;

public final class PreferencesPresenter {

    private final PreferencesView view;

    private final AvailabilityChecker availabilityChecker;

    private final List<Integer> loginPreferences;

    private final IntPreference<Integer> preference;

    private final List<Integer> keystoreDependantPreferences;

    public PreferencesPresenter(
            PreferencesView view,
            IntPreference<Integer> preference,
            AvailabilityChecker availabilityChecker,
            AccountConfiguration configuration) {

        this.view = view;
        this.preference = preference;
        this.availabilityChecker = availabilityChecker;

        loginPreferences = configuration.getLoginPreferences();
        keystoreDependantPreferences = configuration.getKeystoreDependantPreferences();
    }

    public final void initialise() {
        view.initializePreferences(loginPreferences);

        if (!availabilityChecker.isAvailable()) {
            // find the indices of the keystore dependant preferences in the loginPreference list
            List<Integer> keystorePreferenceIndices = new ArrayList<>();
            for (Integer keystorePreference : keystoreDependantPreferences) {
                // indexOf gives -1 for a keystore-dependent preference that is missing from
                // loginPreferences, and that -1 is passed to hidePreferences unchanged.
                int index = loginPreferences.indexOf(keystorePreference);
                keystorePreferenceIndices.add(index);
            }
            view.hidePreferences(keystorePreferenceIndices);
        }
    }

    public final int getPreference() {
        return preference.retrieveOrDefault();
    }

    public final void selectPreference(int value) {
        int currentPreferenceValue = getPreference();

        // Nothing has changed, exit early
        if (value == currentPreferenceValue) {
            return;
        }

        // With the current value on the left: any value to 2 asks to confirm erasing login
        // details. 2 to 1 asks for the username again; any other value to 1 confirms erasing the
        // password. 1 to 0 asks for the password, 2 to 0 asks for full credentials, and otherwise
        // 0 is stored and checked at once. For 3, a current 2 asks for credentials, 1 asks for the
        // password, and otherwise PIN setup starts. For example, stored 2 and value 0 calls
        // showReEnterCredentialsDialog(0) and stores nothing. Values outside 0 to 3 do nothing.
        switch (value) {
            case 2:
                showConfirmation(R.string.account_dialog_title_eraseLoginDetails,
                        R.string.account_dialog_details_eraseLoginDetails,
                        value);
                break;
            case 1:
                if (currentPreferenceValue == 2) {
                    view.showReEnterUsernameDialog();
                } else {
                    showConfirmation(R.string.account_dialog_title_erasePassword,
                            R.string.account_dialog_details_erasePassword,
                            value);
                }
                break;
            case 0:
                if (currentPreferenceValue == 1) {
                    view.showReEnterPasswordDialog(value);
                } else if (currentPreferenceValue == 2) {
                    view.showReEnterCredentialsDialog(value);
                } else {
                    preference.store(value);
                    checkPreference(value);
                }
                break;
            case 3:
                if (currentPreferenceValue == 2) {
                    view.showReEnterCredentialsDialog(value);
                } else if (currentPreferenceValue == 1) {
                    view.showReEnterPasswordDialog(value);
                } else {
                    view.showPinSetupFlow();
                }
                break;
        }
    }

    public final void checkPreference(int value) {
        // Turns a preference value into its position in loginPreferences; a value that is not in
        // the list gives index -1.
        view.checkPreference(loginPreferences.indexOf(value), value);
    }

    private void showConfirmation(int title, int details, int value) {
        view.showConfirmationDialog(title, details, value);
    }
}
