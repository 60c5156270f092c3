/*
 * Runs push delivery through the Airship push manager as PushStart sets it up. The app's
 * NotificationBuilder turns a PushMessage into a notification, and the opt-in stored in the
 * notification settings repository gates delivery. Tapping a notification goes through the
 * manifest's UrbanAirshipPushReceiver, which launches the app and queues a tracking hit with the
 * Adobe SDK. deliverPush returns the posted notification's id, or -1 when nothing is shown, and
 * the tests look notifications up by that id through the NotificationManager shadow.
 */
package com.tormebex.nsdk.push.airship

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.graphics.drawable.Icon
import android.os.Bundle
import android.os.Looper
import com.adobe.mobile.Config
import com.sun.net.httpserver.HttpServer
import com.tormebex.nsdk.push.R
import com.tormebex.nsdk.push.airship.notification.NotificationBuilder
import com.tormebex.nsdk.push.airship.receiver.UrbanAirshipPushReceiver
import com.tormebex.nsdk.push.settings.repository.provider.NotificationSettingsRepositoryProvider
import com.urbanairship.UAirship
import com.urbanairship.push.PushMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.annotation.GraphicsMode
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import javax.imageio.ImageIO

// Bitmaps decoded as on a device: a resource that is no image decodes to none.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Runs before pushManager is read, so the fields below see the Airship instance built for this
     * test's Application.
     */
    init { PushStart.run(app) }
    private val pushManager = UAirship.shared().pushManager
    private val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Every pair becomes a string extra, and keys that are not passed stay absent from the bundle.
     */
    private fun push(vararg extras: Pair<String, String>) =
        PushMessage(Bundle().apply { extras.forEach { (key, value) -> putString(key, value) } })

    private fun optIn(enabled: Boolean) =
        NotificationSettingsRepositoryProvider.notificationSettingsRepository(app).setNotificationEnabled(enabled)

    @Test
    fun startUpHandsPushToTheAppsFactoryAndFollowsTheOptIn() {
        assertTrue(pushManager.notificationFactory is NotificationBuilder)
        // Opt-in is off until the repository enables it, and the repository change reaches Airship
        // without any further call.
        assertFalse(pushManager.userNotificationsEnabled)

        optIn(true)
        assertTrue(pushManager.userNotificationsEnabled)

        AirshipPushManager.instance.setUserId("12345")
        // setUserId on the app's manager becomes Airship's named user id.
        assertEquals("12345", UAirship.shared().namedUser.id)
    }

    @Test
    fun aDeliveredPushIsABigTextNotificationOnTheSpecialOffersChannel() {
        optIn(true)
        // With both an alert and a title, the alert is carried as big text and the title as the
        // notification title.
        val id = pushManager.deliverPush(push(PushMessage.EXTRA_ALERT to "Bono de 10 €", PushMessage.EXTRA_TITLE to "Oferta"))

        val notification = shadowOf(notifications).getNotification(id)
        assertEquals("channel_special_offers", notification.channelId)
        assertEquals(NotificationManager.IMPORTANCE_HIGH, notifications.getNotificationChannel("channel_special_offers").importance)
        assertEquals("Oferta", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Bono de 10 €", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString())
        assertEquals(R.drawable.push_notification, notification.smallIcon.resId)
        // The large icon is push_notification_large decoded into a bitmap (a drawable that decodes to none leaves it out).
        assertEquals(Icon.TYPE_BITMAP, notification.getLargeIcon()?.type)
    }

    @Test
    fun noNotificationWithoutOptInOrAlert() {
        optIn(false)
        // Both deliveries return -1: the first has no opt-in, the second has no alert text.
        assertEquals(-1, pushManager.deliverPush(push(PushMessage.EXTRA_ALERT to "Bono")))
        optIn(true)
        assertEquals(-1, pushManager.deliverPush(push(PushMessage.EXTRA_TITLE to "Sin texto")))
        assertTrue(shadowOf(notifications).allNotifications.isEmpty())
    }

    @Test
    fun aBigPictureStyleShowsTheFetchedImageInTheBigLayout() {
        // A 64 by 32 PNG built in memory serves as the offered image.
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        // Port 0 lets the system choose a free loopback port, which is read back through
        // server.address.port.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // Only /offer.png has a handler, so the /none.png request below gets no image.
        server.createContext("/offer.png") { it.sendResponseHeaders(200, png.size.toLong()); it.responseBody.use { body -> body.write(png) } }
        server.start()
        try {
            optIn(true)
            val url = "http://127.0.0.1:${server.address.port}/offer.png"
            val id = pushManager.deliverPush(push(PushMessage.EXTRA_ALERT to "Mira", PushMessage.EXTRA_TITLE to "Oferta",
                PushMessage.EXTRA_STYLE to """{"type":"big_picture","big_picture":"$url"}"""))
            val bigView = shadowOf(notifications).getNotification(id).bigContentView
            assertEquals(R.layout.push_notification_big, bigView.layoutId)

            // A style whose image can't be had still gives the plain notification.
            val plain = pushManager.deliverPush(push(PushMessage.EXTRA_ALERT to "Mira",
                PushMessage.EXTRA_STYLE to """{"type":"big_picture","big_picture":"http://127.0.0.1:${server.address.port}/none.png"}"""))
            assertNull(shadowOf(notifications).getNotification(plain).bigContentView)
        } finally {
            // stop(0) shuts the server down at once, even when an assertion has failed.
            server.stop(0)
        }
    }

    @Test
    fun openingTheNotificationTracksItAndLaunchesTheApp() {
        optIn(true)
        val id = pushManager.deliverPush(push(PushMessage.EXTRA_ALERT to "Bono", PushMessage.EXTRA_TITLE to "Oferta",
            PushMessage.EXTRA_SEND_ID to "send-1"))

        // The tap's broadcast goes to the manifest's receiver (the host builds it before the app's onCreate),
        // whose tracker queues the hit with the Adobe SDK.
        val tap = shadowOf(shadowOf(notifications).getNotification(id).contentIntent).savedIntent
        // Exactly one receiver in the manifest matches the tap's intent.
        assertEquals(UrbanAirshipPushReceiver::class.java.name, app.packageManager.queryBroadcastReceivers(tap, 0).single().activityInfo.name)
        // Debug logging makes the Adobe SDK write its Request Queued lines to the log, which is
        // where the hit is checked.
        Config.setDebugLogging(true)
        app.sendBroadcast(tap)
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(app).nextStartedActivity
        assertEquals(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component, started.component)
        // The hit is checked by polling the log every 20 ms for up to 10 seconds, instead of
        // reading it once.
        val deadline = System.currentTimeMillis() + 10_000
        fun queued() = ShadowLog.getLogsForTag("ADBMobile").map { it.msg }.firstOrNull { "Request Queued" in it && "action=Push%20message%20app%20launch" in it }
        while (queued() == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        // The name joins title and alert with a URL-encoded pipe, so Oferta and Bono give
        // Oferta%7CBono.
        assertTrue(queued()!!.contains("pushmessagename=Oferta%7CBono"))
        assertTrue(queued()!!.contains("pushmessageid=send-1"))
    }
}
