/*
 * Checks how AppLogger.setup points the logger locators. Naming LoggingComponent.PUSH points the
 * push module's LoggerLocator at AppLogger, while unnamed.AppLogger.logger ends up as AppLogger in
 * both setup tests. The first test feeds Airship a push whose style is not JSON and reads the one
 * warning logged under the "Crittercism" tag. The last test checks that the handled-exception
 * logger reached through Logs.getLogger logs under "Crashlytics". Reports are read back from
 * Robolectric's ShadowLog.
 */
package com.tormebex.logger.app

import android.os.Bundle
import android.util.Log
import com.tormebex.logger.components.LoggingComponent
import com.tormebex.logging.Logs
import com.tormebex.nsdk.push.airship.AirshipPushManager
import com.tormebex.nsdk.push.airship.PushStart
import com.tormebex.nsdk.push.logging.LoggerLocator
import com.tormebex.nsdk.push.logging.NoOpLogger
import com.tormebex.nsdk.push.settings.repository.provider.NotificationSettingsRepositoryProvider
import com.urbanairship.UAirship
import com.urbanairship.json.JsonException
import com.urbanairship.push.PushMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import who.whbase.configureCommonThirdPartyDependencies

@RunWith(RobolectricTestRunner::class)
class AppLoggerTest {

    /**
     * Only WARN entries count as reports, so other output under the same tag does not break the
     * single() checks.
     */
    private fun reports(tag: String) = ShadowLog.getLogsForTag(tag).filter { it.type == Log.WARN }

    @Test
    fun setupPointsTheLoggersAtAppLoggerWhichReportsPushErrorsAsHandledExceptions() {
        val app = RuntimeEnvironment.getApplication()
        // Resets the push singletons and initialises Airship for this test's Application before
        // any logger is set.
        PushStart.run(app)
        // Starting from NoOpLogger means the assertSame below proves that setup replaced it in
        // this test.
        LoggerLocator.logger = NoOpLogger
        AppLogger.setup(LoggingComponent.PUSH, LoggingComponent.WEB)
        assertSame(AppLogger, LoggerLocator.logger)
        assertSame(AppLogger, unnamed.AppLogger.logger)

        // Sets the session's account to 12345, which then appears both as the user in the report
        // and as the push user id.
        configureCommonThirdPartyDependencies("12345")
        NotificationSettingsRepositoryProvider.notificationSettingsRepository(app).setNotificationEnabled(true)
        // The alert makes the push displayable, and the malformed style is expected to come back
        // as exactly one Crittercism warning carrying a JsonException.
        UAirship.shared().pushManager.deliverPush(PushMessage(Bundle().apply {
            putString(PushMessage.EXTRA_ALERT, "Bono")
            putString(PushMessage.EXTRA_STYLE, "{not json")
        }))

        // Crash reporting was set up by the app's start with its app id; the session's account names the user.
        val report = reports("Crittercism").single()
        assertTrue(report.throwable is JsonException)
        assertTrue(report.msg.contains("app ${app.getString(who.whcasinospain.R.string.crittercism_app_id)}, user 12345"))
        assertEquals("12345", AirshipPushManager.instance.getUserId())
    }

    @Test
    fun withoutThePushComponentPushKeepsItsOwnLogger() {
        // Without PUSH in the list, the push locator keeps what it held, here NoOpLogger.
        LoggerLocator.logger = NoOpLogger
        AppLogger.setup(LoggingComponent.WEB)
        assertSame(NoOpLogger, LoggerLocator.logger)
        assertSame(AppLogger, unnamed.AppLogger.logger)
    }

    @Test
    fun theStartsHandledExceptionLoggerReportsToCrashlyticsWithTagAndMessage() {
        Logs.getLogger().logHandledException("Login", "Error tracking login start", IllegalStateException("boom"))

        val report = reports("Crashlytics").single()
        assertTrue(report.msg.contains("Login=Error tracking login start"))
        assertEquals("boom", report.throwable.message)
    }
}
