package com.tormebex.nsdk.ota.forceupdate

import android.content.Context
import android.content.Intent
import com.tormebex.nsdk.ota.forceupdate.checker.ForceUpdateChecker
import com.tormebex.nsdk.ota.forceupdate.config.downloader.JsonRemoteConfigDownloader
import com.tormebex.nsdk.ota.forceupdate.config.injector.ForceUpdateConfigInjector
import com.tormebex.nsdk.ota.forceupdate.network.ApiFactory
import com.tormebex.nsdk.ota.forceupdate.state.view.ForceUpdateActivity
import com.tormebex.nsdk.ota.forceupdate.store.GlobalRemoteConfigStore

/**
 * An utility object that checks if a new config is available online, by checking the version of the
 * config is newer than the one the app is currently having.
 */
object ForceUpdater {

    /**
     * Checks if a new config is available by checking the version of the config is newer than the
     * one the app is currently having.
     *
     * @param listener the listener notified with the result of the check.
     */
    fun checkIsNewVersionAvailable(listener: UpdateCheckListener) = with(
        ForceUpdateConfigInjector.forceUpdateConfig) {
        // A new checker and downloader are built on every call, using the host from whatever
        // config is injected at that moment; the result is delivered through the listener rather
        // than returned.
        ForceUpdateChecker(
            JsonRemoteConfigDownloader(ApiFactory.getApi(configHost)),
            GlobalRemoteConfigStore
        ).check(this, listener)
    }

    /**
     * Gives you back the intent required to open the library's own
     * [ForceUpdateActivity].
     *
     * @param context Android's context used to create the intent.
     *
     * @return the intent.
     */
    fun getIntent(context: Context): Intent =
        ForceUpdateActivity
            .getIntent(context)
}
