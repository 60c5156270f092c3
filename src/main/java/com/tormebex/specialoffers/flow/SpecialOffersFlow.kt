/*
 * Decides whether the special offers navigation step runs or is skipped, and returns an empty
 * result when it is stopped. Three function parameters supply the push check, the screen check and
 * the launch. The internal no-argument constructor wires these to preferences, the notification
 * settings repository and the activity's start.
 */
package com.tormebex.specialoffers.flow

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tormebex.navigator.NavigationFlow
import com.tormebex.navigator.flowstart.FlowStartBundle
import com.tormebex.nsdk.push.settings.repository.provider.NotificationSettingsRepositoryProvider
import com.tormebex.preferences.PreferencesProvider
import com.tormebex.specialoffers.view.SpecialOffersActivity

class SpecialOffersFlow(
    isPushMessagesEnabled: () -> Boolean,
    shouldSpecialOffersScreenBeShown: (AppCompatActivity) -> Boolean,
    showSpecialOffers: (AppCompatActivity) -> Unit
) : NavigationFlow {

    override val view: Class<out AppCompatActivity> = SpecialOffersActivity::class.java

    override var result: Bundle = Bundle.EMPTY

    /**
     * Must be set by the navigator before start runs and the checks fail, or reading it throws.
     */
    override lateinit var skip: (NavigationFlow) -> Unit

    /**
     * The && short-circuits, so the screen check is never called while push messages are disabled.
     */
    override var start: (FlowStartBundle) -> Unit = {

        if (isPushMessagesEnabled() && shouldSpecialOffersScreenBeShown(it.rootActivity))
            showSpecialOffers(it.rootActivity)
        else
            skip(this)
    }

    override var stop: () -> Bundle = { result }

    internal constructor() : this 
    (
        PreferencesProvider.preferences::isPushMessagesEnabled,
        {
            // Shown only while the notification setting has not been chosen yet
            NotificationSettingsRepositoryProvider.notificationSettingsRepository(it).isNotificationEnabled() == null
    
        },
        SpecialOffersActivity.Companion::start
    )
}
