/*
 * Holds process-wide singletons for the force-update screens. init builds them from the
 * application context and the injected config, with one ForceUpdateStateStore shared by the
 * initial state publisher, downloader, postponer and navigator. Callers read them through non-null
 * getters, so init must run before any getter is used, and clear closes that window until the next
 * init.
 */
package com.tormebex.nsdk.ota.forceupdate.locator

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Context
import com.tormebex.nsdk.ota.forceupdate.config.injector.ForceUpdateConfigInjector
import com.tormebex.nsdk.ota.forceupdate.navigation.navigator.Navigator
import com.tormebex.nsdk.ota.forceupdate.navigation.navigator.NavigatorFactory
import com.tormebex.nsdk.ota.forceupdate.screen.download.model.Downloader
import com.tormebex.nsdk.ota.forceupdate.screen.download.model.DownloaderFactory
import com.tormebex.nsdk.ota.forceupdate.screen.download.model.DownloadManagerWrapper
import com.tormebex.nsdk.ota.forceupdate.screen.download.model.DownloadProgressReporter
import com.tormebex.nsdk.ota.forceupdate.screen.download.model.Postponer
import com.tormebex.nsdk.ota.forceupdate.screen.download.model.PostponerImpl
import com.tormebex.nsdk.ota.forceupdate.screen.install.installer.ApkInstaller
import com.tormebex.nsdk.ota.forceupdate.screen.install.installer.InstallPermission
import com.tormebex.nsdk.ota.forceupdate.screen.install.installer.InstallPermissionChecker
import com.tormebex.nsdk.ota.forceupdate.screen.install.installer.Installer
import com.tormebex.nsdk.ota.forceupdate.screen.progress.format.FileSizeFormatter
import com.tormebex.nsdk.ota.forceupdate.screen.progress.format.SizeFormatter
import com.tormebex.nsdk.ota.forceupdate.screen.settings.launcher.SettingsLauncher
import com.tormebex.nsdk.ota.forceupdate.screen.settings.launcher.SettingsLauncherImpl
import com.tormebex.nsdk.ota.forceupdate.state.core.DefaultInitialStatePublisher
import com.tormebex.nsdk.ota.forceupdate.state.core.ForceUpdateState
import com.tormebex.nsdk.ota.forceupdate.state.core.ForceUpdateStateObservable
import com.tormebex.nsdk.ota.forceupdate.state.core.ForceUpdateStateStore
import com.tormebex.nsdk.ota.forceupdate.state.core.InitialStatePublisher
import com.tormebex.nsdk.ota.forceupdate.store.GlobalRemoteConfigStore

/**
 * ForceUpdate Service Locator
 */
@SuppressLint("StaticFieldLeak")
internal object ForceUpdateServiceLocator {

    /**
     * Exposes the store that init also hands to the downloader, postponer and navigator, typed as
     * ForceUpdateStateObservable; like every getter here, it throws IllegalArgumentException while
     * its field is null, that is, before init or after clear.
     */
    val stateObservable: ForceUpdateStateObservable
        get() = requireNotNull(_stateHolder)

    val initialStatePublisher: InitialStatePublisher
        get() = requireNotNull(_initialStatePublisher)

    val downloader: Downloader
        get() = requireNotNull(_downloader)

    val postponer: Postponer
        get() = requireNotNull(_postponer)

    val sizeFormatter: SizeFormatter
        get() = requireNotNull(_sizeFormatter)

    val installer: Installer
        get() = requireNotNull(_installer)

    val permissionChecker: InstallPermission
        get() = requireNotNull(_permissionChecker)

    val settingsNavigator: SettingsLauncher
        get() = requireNotNull(_settingsNavigator)

    val finisher: Navigator
        get() = requireNotNull(_finisher)


    /**
     * Nullable backing fields are set by init; clear resets all of them except _appContext.
     */
    private var _sizeFormatter: SizeFormatter? = null
    private var _appContext: Context? = null
    private var _stateHolder: ForceUpdateStateStore? = null
    private var _initialStatePublisher: InitialStatePublisher? = null
    private var _downloader: Downloader? = null
    private var _postponer: Postponer? = null
    private var _installer: Installer? = null
    private var _permissionChecker: InstallPermission? = null
    private var _settingsNavigator: SettingsLauncher? = null
    private var _finisher: Navigator? = null

    /**
     * Each call builds every collaborator anew and replaces the earlier ones; stateListener
     * reaches only the initial state publisher and may be null.
     */
    fun init(
        context: Context,
        stateListener: ForceUpdateState? = null
    ) {
        // The collaborators built below receive the application context, not the given one;
        // requireNotNull throws if it is null.
        val appContext = requireNotNull(context.applicationContext)
        // A single store is created per init and passed to the publisher, downloader, postponer
        // and navigator, so they all work on the same state instance.
        val stateHolder = ForceUpdateStateStore()
        // The config is read once here and handed to the publisher, downloader and navigator.
        val config = ForceUpdateConfigInjector.forceUpdateConfig

        this._appContext = appContext
        this._stateHolder = stateHolder

        this._sizeFormatter = FileSizeFormatter(appContext)
        this._initialStatePublisher = DefaultInitialStatePublisher(
            config,
            stateHolder,
            stateListener
        )

        // The download service is looked up on the passed context; the cast to the non-null
        // DownloadManager type throws if the lookup returns null.
        this._downloader = DownloaderFactory.create(
            appContext,
            config,
            context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager,
            DownloadManagerWrapper(appContext),
            DownloadProgressReporter,
            GlobalRemoteConfigStore,
            stateHolder
        )

        this._postponer = PostponerImpl(stateHolder)

        this._installer = ApkInstaller(appContext)
        this._permissionChecker = InstallPermissionChecker(appContext)

        this._settingsNavigator = SettingsLauncherImpl(appContext)
        // The navigator exposed as finisher is built from the same config and store as the rest.
        this._finisher = NavigatorFactory.create(
            config,
            stateHolder
        )
    }

    /**
     * Getters throw from here on until init runs again, because every field they read is now null.
     */
    fun clear() {
        this._stateHolder = null
        this._sizeFormatter = null
        this._initialStatePublisher = null
        this._downloader = null
        this._postponer = null
        this._installer = null
        this._permissionChecker = null
        this._settingsNavigator = null
        this._finisher = null
    }
}
