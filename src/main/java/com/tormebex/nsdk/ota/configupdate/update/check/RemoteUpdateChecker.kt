/*
 * Asks the server for the component list for this application name, version and locale, without
 * blocking. The result is reported as ComponentInfo entries through the given block.
 */
package com.tormebex.nsdk.ota.configupdate.update.check

import com.tormebex.nsdk.ota.configupdate.locale.LocaleCodeProvider
import com.tormebex.nsdk.ota.configupdate.config.ConfigurationUpdateConfig
import com.tormebex.nsdk.ota.configupdate.network.ConfigurationApi
import com.tormebex.nsdk.ota.configupdate.network.dto.ConfigurationDto
import com.tormebex.nsdk.ota.configupdate.update.model.ComponentInfo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Provides information about configuration versions and URLs from remote server
 */
internal class RemoteUpdateChecker(
    private val config: ConfigurationUpdateConfig,
    private val api: ConfigurationApi,
    private val localeProvider: LocaleCodeProvider
) : UpdateChecker {

    override fun checkConfiguration(block: (List<ComponentInfo>) -> Unit) {
        // Retrofit calls exactly one of the two callbacks, so block runs once per check.
        api.getConfig(config.applicationName, config.applicationVersion, localeProvider.getLocaleCode())
            .enqueue(object : Callback<ConfigurationDto> {
                override fun onResponse(call: Call<ConfigurationDto>, response: Response<ConfigurationDto>) {
                    // A non-successful response has a null body, so it falls back to a default
                    // DTO.
                    val configuration = response.body() ?: ConfigurationDto()
                    // Entries without a name are dropped; a missing version becomes 0.0.0, and a
                    // missing URL becomes an empty string.
                    block(configuration.entities.filter { it.name != null }
                        .map { ComponentInfo(it.name ?: "", it.version ?: "0.0.0", it.url ?: "") })
                }

                override fun onFailure(call: Call<ConfigurationDto>, t: Throwable) {
                    // Network errors reach the caller as an empty list, not as an exception.
                    block(emptyList())
                }
            })
    }
}
