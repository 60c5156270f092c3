/*
 * Checks where the page's product request leads. request delivers the header's product event
 * through CasinoPage, runs the looper and returns the activity the app started: the installed
 * sibling app, its store page or the product's site. The installed packages are set through the
 * package manager's shadow before launchCasino, and the page is reset before each test.
 */
package com.tormebex.productnavigation

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import casinopage.CasinoPage
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import who.whcasinospain.idle
import who.whcasinospain.launchCasino

/** The page's product menu: a sibling app, its store page or the product's site. */
@RunWith(RobolectricTestRunner::class)
class ProductNavigationHandlerTest {

    private val app = RuntimeEnvironment.getApplication()
    private val packages = shadowOf(app.packageManager)

    @Before
    fun resetPage() = CasinoPage.resetPage()

    private fun request(id: String): Intent {
        CasinoPage.deliver("wh.common.event.ui.header.product.requested", """{"id":"$id","link":{"url":"https://$id.operator.example/"}}""")
        idle()
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun aProductRequestOpensTheInstalledSiblingApp() {
        val sports = ComponentName("com.tormebex.sports.android", "com.tormebex.sports.android.Main")
        packages.addActivityIfNotPresent(sports)
        // The launcher intent filter makes the added activity the package's launchable entry
        // point.
        packages.addIntentFilterForActivity(sports, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        launchCasino()

        assertEquals(sports, request("sports").component)
    }

    @Test
    fun withoutTheAppItsStorePageOpensAndWithoutTheStoreOrAnAppTheSite() {
        // With the store's package installed, the store page becomes an option.
        packages.installPackage(PackageInfo().apply { packageName = "com.android.vending" })
        launchCasino()

        // Bingo's store page names its package id.
        assertEquals("market://details?id=com.tormebex.bingo.android", request("bingo").dataString)
        // Scratchcards has no app to offer in the store, so its site opens even though the store
        // is installed.
        assertEquals("https://scratchcards.operator.example/", request("scratchcards").dataString)
        packages.removePackage("com.android.vending")
        // Once the store is removed, bingo falls back to its site.
        assertEquals("https://bingo.operator.example/", request("bingo").dataString)
    }
}
