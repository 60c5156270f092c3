/*
 * Applies a login-preference change using a preference type and value fixed at construction.
 * confirm either stores the value directly (type 3), or maps the type to a LoginPreference object
 * and passes it to LoginPreferenceChanger. In both cases it then reports to PinSetupView. cancel
 * always stores the value and reports that value back.
 */
package com.tormebex.account.mvp.view;

import com.tormebex.account.loginpreference.LoginPreferenceChanger;
import com.tormebex.account.model.LoginPreference;
import com.tormebex.account.mvp.contract.PinSetupView;
import com.tormebex.storage.IntPreference;

public final class LoginPreferencePresenter {

    private final PinSetupView pinSetupView;

    private final LoginPreferenceChanger loginPreferenceChanger;

    private final int preferenceValue;

    private final int preferenceType;

    private final IntPreference<Integer> preferenceStore;

    public LoginPreferencePresenter(int preferenceValue,
                                    int preferenceType,
                                    IntPreference<Integer> preferenceStore,
                                    LoginPreferenceChanger loginPreferenceChanger,
                                    PinSetupView pinSetupView) {
        this.preferenceValue = preferenceValue;
        this.preferenceType = preferenceType;
        this.pinSetupView = pinSetupView;
        this.preferenceStore = preferenceStore;
        this.loginPreferenceChanger = loginPreferenceChanger;
    }

    /**
     * Type 3 returns early: the value goes straight into the store and the view receives
     * onPinSetupComplete. The username is unused on this path and LoginPreferenceChanger is never
     * called.
     */
    public final void confirm(String username) {
        if (preferenceType == 3) {
            preferenceStore.store(preferenceValue);
            pinSetupView.onPinSetupComplete();
            return;
        }
        LoginPreference loginPreference;
        // Type 0 keeps the username as remembered. Type 2 builds a session preference that ignores
        // the username. Any other type, including 1, wraps the username in
        // UsernameLoginPreference.
        if (preferenceType == 0) {
            loginPreference = new LoginPreference.RememberedUsernameLoginPreference(username);
        } else if (preferenceType == 2) {
            loginPreference = new LoginPreference.SessionLoginPreference();
        } else {
            loginPreference = new LoginPreference.UsernameLoginPreference(username);
        }
        loginPreferenceChanger.changeLoginPreferenceTo(loginPreference);
        pinSetupView.onPinSetupResult(preferenceType);
    }

    /**
     * Unlike confirm, this stores the value whatever the type and reports the value
     * itself.
     */
    public final void cancel() {
        preferenceStore.store(preferenceValue);
        pinSetupView.onPinSetupResult(preferenceValue);
    }
}
