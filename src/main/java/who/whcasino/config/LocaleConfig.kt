/*
 * Fixes the default locale to Spanish for Spain.
 */
package who.whcasino.config

import java.util.Locale

object LocaleConfig {
    val defaultLocale: Locale? = Locale("es", "ES")
}
