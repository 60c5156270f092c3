/*
 * Receives the new login preference value; LoginPreferenceDialog forwards the presenter's result
 * to it.
 */
package com.tormebex.account.loginerror;

public interface PreferenceChangeListener {
    void onPreferenceChangedTo(int showKlp);
}
