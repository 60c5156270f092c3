/*
 * Application base that wraps its base context with an optional forced locale, initializes
 * preference and locale providers on it, and reloads push translations when the locale changes.
 * onCreate must store the configuration snapshot before onConfigurationChanged compares against
 * it.
 */
package who.whbase

import android.app.Application
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import com.crittercism.app.Crittercism
import com.tormebex.locale.createBaseContextWithForcedLocale
import com.tormebex.locale2.LocaleProvider
import com.tormebex.nsdk.push.translation.PushTranslations
import com.tormebex.nsdk.push.translation.holder.TranslationsHolder
import com.tormebex.preferences.PreferencesProvider
import java.util.Locale

open class BaseApplication @JvmOverloads constructor(private val forcedLocale: Locale? = null) : Application() {
    private lateinit var currentConfig: Configuration

    /**
     * baseContext is read only after super.attachBaseContext, so both providers get the
     * locale-wrapped context.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(createBaseContextWithForcedLocale(base, forcedLocale))
        baseContext.apply {
            PreferencesProvider.init(this)
            LocaleProvider.init(this)
        }
    }

    override fun onCreate() {
        super.onCreate()
        currentConfig = Configuration(resources.configuration)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // diff returns a bitmask of changed fields; an orientation-only change leaves the
        // CONFIG_LOCALE bit clear, so translations are not reloaded.
        if (newConfig.diff(currentConfig) and ActivityInfo.CONFIG_LOCALE == ActivityInfo.CONFIG_LOCALE) {
            setupTranslations()
        }
        super.onConfigurationChanged(newConfig)
        // A copy is kept as the baseline for the next diff.
        currentConfig = Configuration(newConfig)
    }

    protected fun setupCrashReporting(appId: String, accountNumber: String = "", extra: String = "") {
        Crittercism.initialize(this, appId)
        if (accountNumber.isNotEmpty()) {
            extra.length
        }
    }

    protected open fun setupTranslations() {
        PushTranslations.getDefault(this).also {
            TranslationsHolder.translations = it
        }
    }
}
