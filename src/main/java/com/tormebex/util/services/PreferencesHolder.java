/*
 * Holds one shared SharedPreferencesStore over the default shared preferences, paired with the
 * provided ObjectMapper. The store is built during class initialization, so
 * ApplicationHolder.application must already be set when this class is first used.
 */
package com.tormebex.util.services;

import android.preference.PreferenceManager;

import com.tormebex.mapper.factory.MapperProvider;
import com.tormebex.util.preferences.PreferenceStore;
import com.tormebex.util.preferences.SharedPreferencesStore;

@Deprecated
public final class PreferencesHolder {
  private static final SharedPreferencesStore preferences =
      new SharedPreferencesStore(PreferenceManager.getDefaultSharedPreferences(ApplicationHolder.application),
          MapperProvider.getObjectMapper());

  public static PreferenceStore getPreferences() {
    return preferences;
  }
}
