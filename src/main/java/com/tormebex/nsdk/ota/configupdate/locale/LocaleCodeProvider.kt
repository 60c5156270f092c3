package com.tormebex.nsdk.ota.configupdate.locale

/**
 * Provides the current locale code.
 */
interface LocaleCodeProvider {
    /**
     * Returns the locale code used as part of the key for stored configurations.
     */
    fun getLocaleCode() : String
}
