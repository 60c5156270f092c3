/*
 * Implemented by DownloadManagerDownloader and StoreDownloader; DownloaderFactory picks which one
 * is used.
 */
package com.tormebex.nsdk.ota.forceupdate.screen.download.model

/**
 * Starts the download of the remote version; progress, completion and errors are published as
 * force-update states.
 */
internal interface Downloader {
    fun download()
}
