/*
 * publish drives everything. It first reconciles the stored version, then filters the event,
 * counts it and checks the thresholds. All state lives in one SharedPreferences file under
 * count_<event>, last_<event>, done and version. The dialog's callbacks write done, and
 * clearCounts touches only the count_ and last_ keys.
 */
package com.tormebex.ratemyapp

import android.content.Context
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatActivity
import com.tormebex.nsdk.ratemyapp.config.DefaultConfiguration
import com.tormebex.nsdk.ratemyapp.config.RateMyAppConfiguration
import com.tormebex.nsdk.ratemyapp.dialog.RateMyAppDialog

/**
 * Counts the published events against the configured thresholds (kept across launches) and, when
 * the strategy's conditions are met, shows the rate dialog on the activity set as callback.
 *
 * An event counts only when it is configured and at least minEventInterval ms after its last
 * counted one. Rating and "do not show again" end the asking until the configuration's version
 * changes with showAgainOnUpdates set; a negative answer or a dismissal starts the counts over.
 */
class RateMyAppSdkImpl(
    context: Context,
    private val configuration: () -> RateMyAppConfiguration = { DefaultConfiguration.defaultConfiguration },
    private val clock: () -> Long = System::currentTimeMillis
) : RateMyAppSdk {

    private val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    // Volatile, so a publish on another thread sees the latest activity that was set or removed.
    @Volatile
    private var callback: AppCompatActivity? = null

    override fun setOnConditionsMetCallback(callback: AppCompatActivity) {
        this.callback = callback
    }

    override fun removeOnConditionsMetCallback() {
        callback = null
    }

    // Synchronized, so two events cannot both read the same count and each write that count plus
    // one.
    @Synchronized
    override fun publish(event: String) {
        val config = configuration()
        startOverOnNewVersion(config)
        if (preferences.getBoolean(KEY_DONE, false) || event !in config.eventsToThresholds) {
            return
        }
        val now = clock()
        // Example: with minEventInterval 60000, last counted at 1000 and now 30000, the gap is
        // 29000 < 60000. The event is dropped and its time is not updated. An event that was never
        // counted always passes.
        if (preferences.contains(KEY_LAST + event) && now - preferences.getLong(KEY_LAST + event, 0L) < config.minEventInterval) {
            return
        }
        preferences.edit()
            .putInt(KEY_COUNT + event, preferences.getInt(KEY_COUNT + event, 0) + 1)
            .putLong(KEY_LAST + event, now)
            .apply()

        // When the conditions are met but no callback is set, the counts stay, so the next counted
        // event checks again and can show the dialog then.
        if (areConditionsMet(config)) {
            callback?.let { activity -> showDialog(activity, config) }
        }
    }

    private fun areConditionsMet(config: RateMyAppConfiguration): Boolean {
        val thresholds = config.eventsToThresholds.entries
        val isMet: (Map.Entry<String, Int>) -> Boolean = { preferences.getInt(KEY_COUNT + it.key, 0) >= it.value }
        return when (config.eventStrategy) {
            // Example: with thresholds a=3 and b=2 and counts a=3 and b=1, AND is false and OR is
            // true. AND over no thresholds is false, not the true that all() would give.
            RateMyAppConfiguration.EventStrategy.AND -> thresholds.isNotEmpty() && thresholds.all(isMet)
            RateMyAppConfiguration.EventStrategy.OR -> thresholds.any(isMet)
        }
    }

    private fun startOverOnNewVersion(config: RateMyAppConfiguration) {
        // With no stored version, the current one is the default, so a first run never starts
        // over.
        val storedVersion = preferences.getInt(KEY_VERSION, config.versionCode)
        if (storedVersion != config.versionCode && config.showAgainOnUpdates) {
            clearCounts()
            preferences.edit().putBoolean(KEY_DONE, false).apply()
        }
        // Written even when showAgainOnUpdates is false, so turning it on later does not reset for
        // an update that was already seen.
        preferences.edit().putInt(KEY_VERSION, config.versionCode).apply()
    }

    private fun clearCounts() {
        val editor = preferences.edit()
        preferences.all.keys
            .filter { it.startsWith(KEY_COUNT) || it.startsWith(KEY_LAST) }
            .forEach { editor.remove(it) }
        editor.apply()
    }

    private fun showDialog(activity: AppCompatActivity, config: RateMyAppConfiguration) {
        // Counts start over now, so the dialog is not asked for again while it is showing.
        clearCounts()
        // runOnUiThread runs at once when already on the UI thread and otherwise posts. The counts
        // were already cleared on the calling thread.
        activity.runOnUiThread {
            // A finishing activity gets no dialog, but its counts are already cleared.
            if (!activity.isFinishing) {
                RateMyAppDialog.show(
                    activity,
                    config.analytics,
                    onRated = ::stopAsking,
                    onDoNotShowAgain = ::stopAsking
                )
            }
        }
    }

    private fun stopAsking() {
        preferences.edit().putBoolean(KEY_DONE, true).apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "rate_my_app"
        const val KEY_COUNT = "count_"
        const val KEY_LAST = "last_"
        const val KEY_DONE = "done"
        const val KEY_VERSION = "version"
    }
}
