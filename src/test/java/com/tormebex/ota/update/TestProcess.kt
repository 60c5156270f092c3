/*
 * Shared helpers for the OTA tests. They reset the config update's process-wide lazy objects,
 * drain the main looper until a condition holds, and build and serve the config.json that the app
 * asks for. startOtaServer must run before the app reads the host setting, and
 * newConfigUpdateProcess must run before any test that expects fresh fetches. serveConfig serves
 * at configPath, which uses the same locale lookup as the app, so the served path matches the one
 * the app requests.
 */
package com.tormebex.ota.update

import android.os.Looper
import com.tormebex.locale.filter.SupportedLocaleFilter
import com.tormebex.locale2.LocaleProvider
import com.tormebex.nsdk.ota.configupdate.ConfigUpdateFacade
import com.tormebex.nsdk.ota.configupdate.network.ConfigurationApiFactory
import com.tormebex.nsdk.ota.configupdate.network.HttpClientProvider
import com.tormebex.nsdk.ota.configupdate.network.injector.ConfigurationApiInjector
import com.tormebex.nsdk.ota.configupdate.update.ConfigurationUpdater
import com.tormebex.nsdk.ota.configupdate.update.injector.ConfigurationCacheInjector
import com.tormebex.nsdk.ota.configupdate.update.injector.ConfigurationCheckerInjector
import com.tormebex.nsdk.ota.configupdate.update.injector.ConfigurationDownloaderInjector
import com.tormebex.nsdk.ota.configupdate.update.injector.ConfigurationUpdateInjector
import com.tormebex.nsdk.ota.configupdate.update.injector.UpdateStrategyInjector
import org.robolectric.Shadows.shadowOf
import otaserver.OtaServer

/**
 * The configuration update builds its API (bound to the host) and its updater (with its cache) once
 * a process, on first use; a test class's tests share one process, so this puts both back to "not built yet", each
 * with what its injector builds, as a new process would have them.
 */
internal fun newConfigUpdateProcess() {
    rebuildOnNextUse(ConfigurationApiInjector, "configurationApiLazy") {
        ConfigurationApiFactory(HttpClientProvider).getApi(ConfigUpdateFacade.configurationUpdateConfig)
    }
    // `$delegate` is the backing field Kotlin generates for a `by lazy` property, which is why
    // this name differs in form from the API's field.
    rebuildOnNextUse(ConfigurationUpdateInjector, "configurationUpdate\$delegate") {
        ConfigurationUpdater(
            ConfigUpdateFacade.configurationUpdateConfig,
            UpdateStrategyInjector.updateStrategy(),
            ConfigurationCacheInjector.configurationCache(),
            ConfigurationCheckerInjector.configurationChecker(),
            ConfigurationDownloaderInjector.configurationDownloader()
        )
    }
}

/**
 * The holder's field is read with get(null), so it must be static. The lazy must have
 * `initializer` and `_value` fields: resetting `_value` to the UNINITIALIZED_VALUE marker makes
 * the next read run the initializer again, and the initializer is set anew because the lazy drops
 * it after first use.
 */
private fun rebuildOnNextUse(holder: Any, field: String, initializer: () -> Any) {
    val lazy = holder.javaClass.getDeclaredField(field).apply { isAccessible = true }.get(null)
    lazy.javaClass.getDeclaredField("initializer").apply { isAccessible = true }.set(lazy, initializer)
    lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }
        .set(lazy, Class.forName("kotlin.UNINITIALIZED_VALUE").getField("INSTANCE").get(null))
}

/** Runs the main looper until [condition] holds: the app's HTTP answers arrive on it. */
internal fun awaitMain(condition: () -> Boolean) {
    // Ten seconds from now, measured by wall clock and not by looper time.
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "Timed out waiting on the main looper" }
        // The pause lets background HTTP threads post their answers before the looper is drained
        // again.
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** Where the app asks for its configuration: its alias, version and user locale (es-es when forced). */
internal val configPath
    get() = "/whcasinospain/android/1.0/${LocaleProvider.localeExtractor.getUserLocaleSymbol(SupportedLocaleFilter)}/config.json"

/** Starts the stand-in server and points the app's setting at it; the app's start reads it. */
internal fun startOtaServer() = OtaServer().also { System.setProperty("ota_config_host", it.url) }

internal fun OtaServer.stop() {
    // Clears the property before closing, so later test classes do not see the URL of a closed
    // server.
    System.clearProperty("ota_config_host")
    close()
}

/** Serves config.json listing [components] (name to version), each at /name.json. */
internal fun OtaServer.serveConfig(vararg components: Pair<String, String>, extra: String = "") =
    serve(configPath, components.joinToString(",", "{$extra\"entities\":[", "]}") { (name, version) ->
        """{"name":"$name","version":"$version","url":"$url$name.json"}"""
    })
