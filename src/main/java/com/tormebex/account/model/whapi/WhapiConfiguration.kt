/*
 * Gathers the Whapi settings into one immutable data class: endpoints, the base, logout, auth
 * target and CAS URLs, network headers, login error mappings, API key and secret, and username and
 * password patterns. Callers get a Builder only through whapiConfiguration(), chain with-setters
 * that each overwrite one field and return the same Builder, then call build(), which hands every
 * field positionally to the internal constructor. Fields never set keep the Builder's defaults.
 */
package com.tormebex.account.model.whapi

import com.tormebex.account.currency.loginErrorsMap
import kotlin.jvm.JvmStatic

data class WhapiConfiguration internal constructor(
    val endpoints: WhapiEndpoints,
    val baseUrl: String?,
    val whapiNetworkConf: WhapiNetworkConf,
    val whapiLogoutUrl: String?,
    val authTargetUrl: String?,
    val casUrl: String?,
    val loginErrors: Map<String, ErrorData>,
    val apiKey: String?,
    val apiSecret: String?,
    val usernameRegex: String?,
    val passwordRegex: String?
) {

    class Builder private constructor() {
        /**
         * Default endpoints and network conf are built as soon as the Builder is created, so
         * build() always has non-null values for both.
         */
        private var endpoints: WhapiEndpoints = WhapiEndpoints.Builder.newBuilder().build()
        private var baseUrl: String? = ""
        private var whapiNetworkConf = WhapiNetworkConf.Builder.whapiNetworkConf().build()
        private var whapiLogoutUrl: String? = null
        private var authTargetUrl: String? = null
        private var casUrl: String? = null
        /**
         * loginErrorsMap() runs once per Builder; withLoginErrors replaces this whole map rather
         * than merging into it.
         */
        private var loginErrors: Map<String, ErrorData> = loginErrorsMap()
        private var apiKey: String? = null
        private var apiSecret: String? = null
        /**
         * Both patterns default to the same rule: 6 to 15 characters, each a word character,
         * digit, whitespace, underscore, dot, hyphen or @; passing null to a setter stores null
         * instead.
         */
        private var usernameRegex: String? = "^[\\w\\d\\s_\\.\\-@]{6,15}$"
        private var passwordRegex: String? = "^[\\w\\d\\s_\\.\\-@]{6,15}$"

        fun withEndpoints(endpoints: WhapiEndpoints): Builder = apply {
            this.endpoints = endpoints
        }

        fun withBaseUrl(baseUrl: String?): Builder = apply {
            this.baseUrl = baseUrl
        }

        fun withWhapiNetworkConf(whapiNetworkConf: WhapiNetworkConf): Builder = apply {
            this.whapiNetworkConf = whapiNetworkConf
        }

        fun withWhapiLogoutUrl(whapiLogoutUrl: String?): Builder = apply {
            this.whapiLogoutUrl = whapiLogoutUrl
        }

        fun withAuthTargetUrl(authTargetUrl: String?): Builder = apply {
            this.authTargetUrl = authTargetUrl
        }

        fun withCasUrl(casUrl: String?): Builder = apply {
            this.casUrl = casUrl
        }

        fun withLoginErrors(loginErrors: Map<String, ErrorData>): Builder = apply {
            this.loginErrors = loginErrors
        }

        fun withApiKey(apiKey: String?): Builder = apply {
            this.apiKey = apiKey
        }

        fun withApiSecret(apiSecret: String?): Builder = apply {
            this.apiSecret = apiSecret
        }

        fun withUsernameRegex(usernameRegex: String?): Builder = apply {
            this.usernameRegex = usernameRegex
        }

        fun withPasswordRegex(passwordRegex: String?): Builder = apply {
            this.passwordRegex = passwordRegex
        }

        /**
         * Arguments are positional, so their order must match the constructor's; several
         * neighbours share type String?, so a swap would still compile.
         */
        fun build(): WhapiConfiguration =
            WhapiConfiguration(
                endpoints,
                baseUrl,
                whapiNetworkConf,
                whapiLogoutUrl,
                authTargetUrl,
                casUrl,
                loginErrors,
                apiKey,
                apiSecret,
                usernameRegex,
                passwordRegex
            )

        companion object {
            @JvmStatic
            fun whapiConfiguration(): Builder = Builder()
        }
    }
}
