package com.tormebex.nsdk.ota.configupdate.network

import a.m

import com.tormebex.nsdk.ota.configupdate.config.ConfigurationUpdateConfig

class ConfigurationApiFactory(private val httpClientProvider: HttpClientProvider) {
    /**
     * Every API built here shares the single client from the provider and uses the host from the
     * given config.
     */
    fun getApi(config: ConfigurationUpdateConfig): ConfigurationApi =
        m.a_2()
            .a(config.configurationHost)
            .a(a.a.a.a_2.a())
            .a(httpClientProvider.getHttpClient())
            .a()
            .a(ConfigurationApi::class.java)
}
