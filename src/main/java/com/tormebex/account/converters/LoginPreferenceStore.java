/*
 * Holds one process-wide integer preference in the app's default shared preferences, under the key
 * "klp" with -1 as its default. It is built when the class is initialised, so
 * ApplicationHolder.application must be set before first use.
 */
package com.tormebex.account.converters;

import android.preference.PreferenceManager;

import com.tormebex.storage.IntPreference;
import com.tormebex.storage.preferences.SharedPreferencesStore;
import com.tormebex.util.services.ApplicationHolder;

public final class LoginPreferenceStore {
    private static final IntPreference<Integer> store = new SharedPreferencesStore<>(PreferenceManager.getDefaultSharedPreferences(ApplicationHolder.application), "klp", -1);

    public static IntPreference<Integer> getStore() {
        return store;
    }
}
