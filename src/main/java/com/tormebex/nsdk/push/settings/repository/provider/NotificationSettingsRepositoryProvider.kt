/*
 * Hands out one process-wide repository, built on first request over the cached persistence and
 * reused afterwards.
 */
package com.tormebex.nsdk.push.settings.repository.provider

import android.content.Context
import com.tormebex.nsdk.push.settings.repository.NotificationSettingsRepository
import com.tormebex.nsdk.push.settings.repository.PersistentNotificationSettingsRepository
import com.tormebex.nsdk.push.settings.repository.persistence.provider.PersistenceProvider
import kotlin.jvm.JvmStatic

internal object NotificationSettingsRepositoryProvider {

    private lateinit var persistentNotificationSettingsRepository: PersistentNotificationSettingsRepository

    @JvmStatic
    fun notificationSettingsRepository(context: Context): NotificationSettingsRepository {
        // One shared instance matters because observers live in the repository's own list; a
        // second instance would not notify observers registered on the first.
        if (!::persistentNotificationSettingsRepository.isInitialized) {
            persistentNotificationSettingsRepository = PersistentNotificationSettingsRepository(PersistenceProvider.persistence(context))
        }
        return persistentNotificationSettingsRepository
    }
}
