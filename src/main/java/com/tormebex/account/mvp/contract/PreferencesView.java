/*
 * Screen contract for choosing a login preference: it shows and hides list entries by index, marks
 * the chosen entry, and opens the re-entry, confirmation and PIN setup dialogs.
 */
package com.tormebex.account.mvp.contract;

import java.util.List;

public interface PreferencesView {

    void initializePreferences(List<Integer> loginPreferences);

    void hidePreferences(List<Integer> indices);

    void checkPreference(int index, int preference);

    void showReEnterCredentialsDialog(int preference);

    void showReEnterPasswordDialog(int preference);

    void showReEnterUsernameDialog();

    void showConfirmationDialog(int title, int details, int preference);

    void showPinSetupFlow();
}
