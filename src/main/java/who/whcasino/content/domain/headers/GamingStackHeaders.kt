/*
 * Supplies web request headers: the HEADER_WRAPPED entry every time, plus X-GAMING-STACK-USE with
 * the stored stack key when the flag is on and the chosen stack isn't the default.
 */
package who.whcasino.content.domain.headers

import com.tormebex.preferences.AppPreferences
import com.tormebex.web.view.headers.HeadersProvider

class GamingStackHeaders(
    private val preferences: AppPreferences,
    private val gamingStackEnabled: Boolean = false,
) : HeadersProvider {

    /**
     * A getter, so the map is rebuilt on each read and reflects the current preferences.
     */
    override val headers: Map<String, String>
        get() = mutableMapOf(HeadersProvider.HEADER_WRAPPED).apply {
            if (gamingStackEnabled && !preferences.stack.isDefault) {
                put("X-GAMING-STACK-USE", preferences.stack.key)
            }
        }

}
