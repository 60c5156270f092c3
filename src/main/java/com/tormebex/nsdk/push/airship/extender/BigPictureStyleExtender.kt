/*
 * Adds an expanded custom layout with a downloaded image to a push notification when the message
 * carries a style payload. extend parses the payload as JSON, builds a URL from its big_picture
 * field and fetches a scaled bitmap on a separate thread with a ten-second limit. Only after the
 * fetch does it check that the payload type is big_picture before installing the RemoteViewFactory
 * layout. Any failure along the way is logged and the builder is returned unchanged, so the
 * notification still shows without the image.
 */
package com.tormebex.nsdk.push.airship.extender

import android.content.Context
import android.graphics.Bitmap
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager
import androidx.core.app.NotificationCompat
import com.urbanairship.UAirship
import com.urbanairship.json.JsonException
import com.urbanairship.json.JsonMap
import com.urbanairship.json.JsonValue
import com.urbanairship.push.PushMessage
import com.urbanairship.util.BitmapUtils
import com.tormebex.nsdk.push.airship.remoteview.RemoteViewFactory
import com.tormebex.nsdk.push.logging.LoggerLocator
import java.net.MalformedURLException
import java.net.URL
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Extends the push notification builder with a big picture style that fetches and displays an image.
 * @param context The application's Context.
 * @param message The PushMessage that is being extended.
 */
class BigPictureStyleExtender(private val context: Context,
                              private val message: PushMessage) : NotificationCompat.Extender {
    override fun extend(builder: NotificationCompat.Builder): NotificationCompat.Builder {
        // Without a style payload or an alert there is nothing to decorate, so the builder passes
        // through untouched.
        val extras = message.stylePayload ?: return builder
        if (message.alert == null) {
            return builder
        }

        val notificationStyle: JsonMap

        try {
            notificationStyle = JsonValue.parseString(extras).optMap()
        } catch (e: JsonException) {
            LoggerLocator.logger.e("EXTENDER", "Failed to parse notification style payload", e)
            return builder
        }

        val bigPictureStyleUrl: URL

        try {
            // A value the URL constructor rejects ends the extension here, with the builder
            // unchanged.
            bigPictureStyleUrl = URL(notificationStyle.opt("big_picture").getString(""))
        } catch (e: MalformedURLException) {
            LoggerLocator.logger.e("EXTENDER", "Malformed big picture URL", e)
            return builder
        }

        val fetchedImage = fetchBitmap(bigPictureStyleUrl) ?: return builder

        val style: String = notificationStyle.opt("type").getString("")

        if ("big_picture" == style) {
            builder.setCustomBigContentView(RemoteViewFactory(context, fetchedImage).convert(message))
        }
        return builder
    }

    private fun fetchBitmap(bigPictureUrl: URL): Bitmap? {
        LoggerLocator.logger.i("EXTENDER", "Fetching notification image at: $bigPictureUrl")
        val displayMetrics = DisplayMetrics()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(displayMetrics)

        // The width cap is three quarters of the longer screen side: a 1080x2400 display gives
        // 2400 * 0.75 = 1800 px.
        val maxWidth = (Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels) * 0.75).toInt()
        var maxHeight = 240 // 240dp
        // Converts the 240dp height cap to pixels; at density 2.625 that is 630 px.
        maxHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, maxHeight.toFloat(), displayMetrics).toInt()

        val fetchedImageFuture = Executors.newSingleThreadExecutor().submit(BitmapFetchTask(bigPictureUrl, maxWidth, maxHeight))

        try {
            // A null bitmap from the fetch fails the cast and is caught by the general handler
            // below, so it also yields null.
            return fetchedImageFuture.get(10, TimeUnit.SECONDS) as Bitmap
        } catch (e: TimeoutException) {
            // Cancelling with interrupt lets the worker thread stop the download instead of
            // running on after the timeout.
            fetchedImageFuture.cancel(true)
            LoggerLocator.logger.e("EXTENDER", "Big picture took longer than 10 seconds to fetch")
        } catch (e: Exception) {
            LoggerLocator.logger.e("EXTENDER", "Failed to create big picture style, unable to fetch image at: $bigPictureUrl", e)
        }

        return null
    }

    private class BitmapFetchTask(private val url: URL, private val width: Int, private val height: Int) : Callable<Bitmap?> {
        override fun call(): Bitmap? {
            return BitmapUtils.fetchScaledBitmap(UAirship.getApplicationContext(), url, width, height)
        }
    }
}
