/*
 * Rereads the stored API enable flag whenever that preference changes, then calls SDK.onSDKEnabled
 * only for exactly "TRUE" and SDK.onSDKDisabled otherwise.
 */
package com.ca.mobiledevops;

import android.content.SharedPreferences;

final class SdkEnabledListener implements SharedPreferences.OnSharedPreferenceChangeListener {
	@Override
	public final void onSharedPreferenceChanged(final SharedPreferences sharedPreferences,
			final String key) {

		if (null == key) {
			return;
		}

		if (key.equals(Constants.PREF_IS_SDK_ENABLED_BY_API)) {
			SDK.sdkEnabledByApi = Prefs.getPreferences().getString(
					Constants.PREF_IS_SDK_ENABLED_BY_API, null);

			// A missing stored value leaves SDK state untouched instead of disabling it.
			if (null == SDK.sdkEnabledByApi) {
				return;
			}
			if (SDK.sdkEnabledByApi.equals("TRUE")) {
				SDK.onSDKEnabled();
			} else {
				SDK.onSDKDisabled();
			}

		}

	}
}
