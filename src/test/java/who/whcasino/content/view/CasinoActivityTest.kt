/*
 * Robolectric test of the auto-login cookie rule at casino launch. A first launch with no stored
 * login preference removes only cust_ssl_login from the site's cookies. After LoginPreferenceStore
 * stores 0, a later launch keeps a re-set cust_ssl_login alongside the others.
 */
package who.whcasino.content.view

import android.webkit.CookieManager
import casinopage.CasinoPage
import com.tormebex.account.converters.LoginPreferenceStore
import com.tormebex.url.UrlProviderHolder
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import who.whcasinospain.launchCasino

@RunWith(RobolectricTestRunner::class)
class CasinoActivityTest {

    @Before
    fun resetPage() = CasinoPage.resetPage()

    @Test
    fun aFirstStartWithoutAutoLoginDropsOnlyTheAutoLoginCookieAndAnAutoLoggedOneKeepsIt() {
        val cookies = CookieManager.getInstance()
        val site = UrlProviderHolder.urlProvider.baseUrl
        // All three cookies go on the provider's base URL, which is the same URL whose cookies are
        // read back.
        listOf("cust_ssl_login=abc", "session=1", "lang=es").forEach { cookies.setCookie(site, it) }

        launchCasino()
        assertEquals("session=1; lang=es", cookies.getCookie(site))

        LoginPreferenceStore.getStore().store(0)
        cookies.setCookie(site, "cust_ssl_login=abc")
        launchCasino()
        assertEquals("session=1; lang=es; cust_ssl_login=abc", cookies.getCookie(site))
    }
}
