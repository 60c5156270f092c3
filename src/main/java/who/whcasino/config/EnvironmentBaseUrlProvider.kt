/*
 * Chooses the base URL from the environment saved in preferences: the preproduction hosts, a
 * bundled mock page, or production for anything else.
 */
package who.whcasino.config

import com.tormebex.preferences.AppPreferences
import com.tormebex.preferences.Environment
import com.tormebex.url.UrlProvider

class EnvironmentBaseUrlProvider(private val preferences: AppPreferences) : UrlProvider {

    /**
     * The getter reads preferences on every access, so a changed environment applies on the next
     * read.
     */
    override val baseUrl: String get() {
        return when (preferences.environment) {
            Environment.PP1 -> "https://casino-pp1.example"
            Environment.PP2 -> "https://casino-pp2.example"
            Environment.PP3 -> "https://casino-pp3.example"
            // Loads a local HTML mock from the app's assets instead of a remote host.
            Environment.MOCK_LOCAL -> "file:///android_asset/messageBusMock/index_merged.html"
            else -> PRODUCTION
        }
    }

    private companion object {
        const val PRODUCTION = "https://casino.example"
    }
}
