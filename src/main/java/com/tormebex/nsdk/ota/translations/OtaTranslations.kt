/*
 * Holds a set of display strings (header, titles, descriptions, button labels and error messages)
 * as one immutable value. The companion builds it from Android string resources in one of two
 * ways. default(context) uses the context's current locale. default(context, locale) first derives
 * a context whose configuration carries the requested locale. Both paths end in loadTranslations,
 * which fills every field from its resource.
 */
package com.tormebex.nsdk.ota.translations

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import com.tormebex.nsdk.ota.R.string as Strings
import java.util.Locale

/**
 * Every field defaults to an empty string, so callers can build a partial instance directly or use
 * the data-class copy() to override single strings on a loaded one.
 */
data class OtaTranslations(
    val header: String = "",
    val titleDownload: String = "",
    val titleProgress: String = "",
    val titleInstall: String = "",
    val titleSettings: String = "",
    val titleError: String = "",
    val descriptionDownloadRequired: String = "",
    val descriptionDownloadAvailable: String = "",
    val descriptionProgress: String = "",
    val descriptionInstall: String = "",
    val descriptionSettings: String = "",
    val buttonDownloadNow: String = "",
    val buttonLater: String = "",
    val buttonInstallNow: String = "",
    val buttonSettings: String = "",
    val buttonRetry: String = "",
    val errorHttpCode: String = "",
    val errorFileAlreadyExists: String = "",
    val errorCanNotResume: String = "",
    val errorDeviceNotFound: String = "",
    val errorInsufficientSpace: String = "",
    val errorTooManyRedirects: String = "",
    val errorHttpDataError: String = "",
    val errorUnhandledHttpCode: String = "",
    val errorFileError: String = "",
    val errorUnknown: String = "",
    val errorGeneric: String = ""
) {

    companion object {
        /**
         * An instance with all fields empty, shared inside the module instead of allocating new
         * blank instances.
         */
        internal val EMPTY = OtaTranslations()

        /**
         * Resolves the strings with whatever locale the context's configuration already has; no
         * locale override is applied.
         */
        @JvmStatic
        fun default(context: Context): OtaTranslations {
            return context.loadTranslations()
        }

        @JvmStatic
        fun default(context: Context, locale: Locale): OtaTranslations {
            val resources = context.resources
            // Works on a copy so the configuration behind the caller's resources is not altered by
            // the locale change.
            val configuration = Configuration(resources.configuration)

            // LocaleList and setLocales are only available from API 24 (N); older versions take a
            // single locale through setLocale. For example, passing Locale.FRENCH yields a list
            // holding only French, so any string without a French value resolves from the default
            // resources.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                configuration.setLocales(LocaleList(locale))
            } else {
                configuration.setLocale(locale)
            }

            // createConfigurationContext returns a new context bound to the modified
            // configuration, leaving the original context's resources unchanged.
            return context.createConfigurationContext(configuration)
                .loadTranslations()
        }

        /**
         * Each string is read with getString and no format arguments, so any placeholders in a
         * resource stay unexpanded in the stored text.
         */
        private fun Context.loadTranslations(): OtaTranslations {
            val resources = this.resources

             // Named arguments pin each resource ID to its field, so reordering the constructor
             // parameters cannot silently swap strings.
             return OtaTranslations(
                 header = resources.getString(Strings.ota_header),
                 titleDownload = resources.getString(Strings.ota_title_download),
                 titleProgress = resources.getString(Strings.ota_title_progress),
                 titleInstall = resources.getString(Strings.ota_title_install),
                 titleSettings = resources.getString(Strings.ota_title_settings),
                 titleError = resources.getString(Strings.ota_title_error),
                 descriptionDownloadRequired = resources.getString(Strings.ota_description_download_required),
                 descriptionDownloadAvailable = resources.getString(Strings.ota_description_download_available),
                 descriptionProgress = resources.getString(Strings.ota_description_progress),
                 descriptionInstall = resources.getString(Strings.ota_description_install),
                 descriptionSettings = resources.getString(Strings.ota_description_settings),
                 buttonDownloadNow = resources.getString(Strings.ota_button_download),
                 buttonLater = resources.getString(Strings.ota_button_later),
                 buttonInstallNow = resources.getString(Strings.ota_button_install),
                 buttonSettings = resources.getString(Strings.ota_button_settings),
                 buttonRetry = resources.getString(Strings.ota_button_retry),
                 errorHttpCode = resources.getString(Strings.ota_error_http_code),
                 errorFileAlreadyExists = resources.getString(Strings.ota_error_file_already_exists),
                 errorCanNotResume = resources.getString(Strings.ota_error_can_not_resume),
                 errorDeviceNotFound = resources.getString(Strings.ota_error_device_not_found),
                 errorInsufficientSpace = resources.getString(Strings.ota_error_insufficient_space),
                 errorTooManyRedirects = resources.getString(Strings.ota_error_too_many_redirects),
                 errorHttpDataError = resources.getString(Strings.ota_error_http_data_error),
                 errorUnhandledHttpCode = resources.getString(Strings.ota_error_unhandled_http_code),
                 errorFileError = resources.getString(Strings.ota_error_file_error),
                 errorUnknown = resources.getString(Strings.ota_error_unknown),
                 errorGeneric = resources.getString(Strings.ota_error_generic),
             )

         }
    }

}
