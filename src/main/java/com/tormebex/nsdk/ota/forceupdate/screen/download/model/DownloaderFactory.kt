/*
 * Picks how the update is fetched from config.isGooglePlay, and holds both ways. One leaves the
 * update to the store app. The other drives the DownloadManager and turns its row into published
 * states through DownloadProgressReporter. On that path, download first publishes DownloadingState
 * with the new id, then each poll result on the handler's looper, which is the main one by
 * default.
 */
package com.tormebex.nsdk.ota.forceupdate.screen.download.model

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.tormebex.nsdk.ota.forceupdate.config.ForceUpdateConfig
import com.tormebex.nsdk.ota.forceupdate.state.core.ForceUpdateState
import com.tormebex.nsdk.ota.forceupdate.state.core.StatePublisher
import com.tormebex.nsdk.ota.forceupdate.store.RemoteConfigStore

internal object DownloaderFactory {

    /**
     * An app published on Google Play is updated from its store page; any other downloads the
     * remote version's package with the DownloadManager.
     */
    fun create(
        context: Context,
        config: ForceUpdateConfig,
        downloadManager: DownloadManager,
        wrapper: DownloadManagerWrapper,
        reporter: DownloadProgressReporter,
        remoteConfigStore: RemoteConfigStore,
        statePublisher: StatePublisher
    ): Downloader = if (config.isGooglePlay) {
        // The store path publishes no states: progress and completion stay with the store app.
        StoreDownloader(context)
    } else {
        DownloadManagerDownloader(downloadManager, wrapper, reporter, remoteConfigStore, statePublisher)
    }
}

/**
 * Enqueues the download, publishes DownloadingState and then the reporter's state every
 * [POLL_INTERVAL_MS] until the download has completed or failed.
 */
internal class DownloadManagerDownloader(
    private val downloadManager: DownloadManager,
    private val wrapper: DownloadManagerWrapper,
    private val reporter: DownloadProgressReporter,
    private val remoteConfigStore: RemoteConfigStore,
    private val statePublisher: StatePublisher,
    private val handler: Handler = Handler(Looper.getMainLooper())
) : Downloader {

    override fun download() {
        // The URL is read from the remote config at each call, so every download uses the URL that
        // is current at that moment.
        val downloadId = downloadManager.enqueue(wrapper.createRequest(remoteConfigStore.remoteConfig.downloadUrl))
        statePublisher.publish(ForceUpdateState.DownloadingState(downloadId))
        // The first report comes POLL_INTERVAL_MS after the enqueue, not at once.
        poll(downloadId)
    }

    private fun poll(downloadId: Long) {
        // Each tick schedules at most one next tick, so one download has at most one pending poll.
        // At 500 ms, a 30-second download publishes about 60 progress states.
        handler.postDelayed({
            val state = reporter.report(downloadManager, downloadId)
            statePublisher.publish(state)
            if (state is ForceUpdateState.DownloadProgressState) {
                poll(downloadId)
            }
        }, POLL_INTERVAL_MS)
    }

    private companion object {
        const val POLL_INTERVAL_MS = 500L
    }
}

/**
 * Opens the app's store page.
 */
internal class StoreDownloader(private val context: Context) : Downloader {

    override fun download() {
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
