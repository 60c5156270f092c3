package com.tormebex.nsdk.ota.configupdate.network

import a.b.f
import a.b.s
import a.b.x
import a.b_2

import com.google.gson.k
import com.tormebex.nsdk.ota.configupdate.network.dto.ConfigurationDto

interface ConfigurationApi {

    /**
     * The {app}, {version} and {locale} placeholders match the names in the parameter annotations
     * below.
     */
    @f(a = "{app}/android/{version}/{locale}/config.json")
    fun getConfig(
        @s(a = "app") app: String,
        @s(a = "version") version: String,
        @s(a = "locale") locale: String
    ): b_2<ConfigurationDto>

    /**
     * Takes a full URL per call rather than a path relative to the configured host.
     */
    @f
    fun getComponentConfig(@x url: String): b_2<k>

    companion object
}
