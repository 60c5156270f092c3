/*
 * Configures the shared geolocation checker once, with a blacklist of Italy and the United States
 * plus fixed numeric, text and flag arguments.
 */
package who.whcasino.config.geolocation

import com.tormebex.geolocation.domain.ActivityGeolocationChecker
import com.tormebex.preferences.AppPreferences

object GeolocationConfig {
    fun setupGeolocation(preferences: AppPreferences) {
        ActivityGeolocationChecker.setupGeolocationWithBlacklist(
            listOf("IT", "US"),
            240,
            30L,
            "",
            "",
            false,
            false
        )
    }
}
