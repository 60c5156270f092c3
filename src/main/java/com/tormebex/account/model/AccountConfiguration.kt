/*
 * Bundles the login, server, link, balance, menu, authentication and API-tag settings into one
 * immutable value, built through a nested builder. Callers get a builder from
 * accountConfiguration(), which starts with a default for every field. Each with-method replaces
 * one field and returns the same builder, so calls can be chained in any order. Calling build()
 * then copies the builder's current values into a new AccountConfiguration.
 */
package com.tormebex.account.model

import com.tormebex.account.model.account.AccountEntryList as AccountMenu
import com.tormebex.account.model.configuration.BalanceConfiguration
import com.tormebex.account.model.configuration.LinksConfiguration
import com.tormebex.account.model.messagebus.MessageBusConfiguration
import com.tormebex.account.model.whapi.WhapiConfiguration
import java.util.Collections

/**
 * Class which stores all the configurations needed for the libraries.
 */
data class AccountConfiguration(
    /**
     * Specifies the list of preferences the user can select during the login phase.
     */
    val loginPreferences: List<Int>,
    /**
     * Preferences that depend on the keystore.
     */
    val keystoreDependantPreferences: List<Int>,
    /**
     * Config related to WHAPI server
     */
    val whapiConfiguration: WhapiConfiguration,
    /**
     * Config related to MessageBus
     */
    val messageBusConfiguration: MessageBusConfiguration,
    /**
     * Config related to links.
     */
    val linksConfiguration: LinksConfiguration,
    /**
     * Config related to the balance.
     */
    val balanceConfiguration: BalanceConfiguration,
    /**
     * Account Menu List with navigation data.
     */
    val accountMenu: AccountMenu,
    /**
     * Session authentication Type Used
     */
    val authenticationType: AuthenticationType,
    /**
     * Stores information about apiTag that is associated with every API call.
     */
    val accountActions: AccountActions,
    /**
     * Information about when to logout user from PIN.
     */
    val pinLogoutInMinutes: Long
) {
    /**
     * Because the constructor is private, a builder can only be obtained through the companion's
     * accountConfiguration() factory.
     */
    class AccountConfigurationBuilder private constructor() {
        /**
         * Both preference lists start as the shared immutable empty list, so a configuration built
         * without setting them has no login or keystore-dependent preferences.
         */
        private var loginPreferences: List<Int> = Collections.emptyList()
        private var keystoreDependantPreferences: List<Int> = Collections.emptyList()
        /**
         * Each nested configuration defaults to what its own builder produces with nothing set,
         * and these are built as soon as this builder is created.
         */
        private var whapiConfiguration: WhapiConfiguration = WhapiConfiguration.Builder.whapiConfiguration().build()
        private var messageBusConfiguration: MessageBusConfiguration = MessageBusConfiguration.Builder.messageBusConfiguration().build()
        private var linksConfiguration: LinksConfiguration = LinksConfiguration.Builder.linksConfiguration().build()
        private var balanceConfiguration: BalanceConfiguration = BalanceConfiguration.Builder.balanceConfiguration().build()
        private var accountMenu: AccountMenu = AccountMenu.Builder.create().build()
        /**
         * WHAPI is the authentication type used unless withAuthenticationType picks MESSAGEBUS.
         */
        private var authenticationType: AuthenticationType = AuthenticationType.WHAPI
        private var accountActions: AccountActions = AccountActions.AccountActionsBuilder.accountActions().build()
        /**
         * The PIN logout interval defaults to 30 minutes.
         */
        private var pinLogoutInMinutes: Long = 30L

        /**
         * The list reference is kept as given, with no copy made here, so the built configuration
         * holds that same list object.
         */
        fun withLoginPreferences(loginPreferences: List<Int>): AccountConfigurationBuilder {
            this.loginPreferences = loginPreferences
            return this
        }
        fun withKeystoreDependantPreferences(keystoreDependantPreferences: List<Int>): AccountConfigurationBuilder {
            this.keystoreDependantPreferences = keystoreDependantPreferences
            return this
        }
        fun withWhapiConfiguration(whapiConfiguration: WhapiConfiguration): AccountConfigurationBuilder {
            this.whapiConfiguration = whapiConfiguration
            return this
        }
        fun withMessageBusConfiguration(messageBusConfiguration: MessageBusConfiguration): AccountConfigurationBuilder {
            this.messageBusConfiguration = messageBusConfiguration
            return this
        }
        fun withLinksConfiguration(linksConfiguration: LinksConfiguration): AccountConfigurationBuilder {
            this.linksConfiguration = linksConfiguration
            return this
        }
        fun withBalanceConfiguration(balanceConfiguration: BalanceConfiguration): AccountConfigurationBuilder {
            this.balanceConfiguration = balanceConfiguration
            return this
        }
        fun withAccountMenu(accountMenu: AccountMenu): AccountConfigurationBuilder {
            this.accountMenu = accountMenu
            return this
        }

        /**
         * A later call overwrites an earlier one, so only the last value set before build()
         * counts.
         */
        fun withAuthenticationType(authenticationType: AuthenticationType): AccountConfigurationBuilder {
            this.authenticationType = authenticationType
            return this
        }

        fun withAccountActions(accountActions: AccountActions): AccountConfigurationBuilder {
            this.accountActions = accountActions
            return this
        }

        /**
         * The value is stored as given, with no range check here, so build() carries whatever
         * number is passed, including zero or negative values.
         */
        fun withPinLogoutInMinutes(pinLogoutInMinutes: Long): AccountConfigurationBuilder {
            this.pinLogoutInMinutes = pinLogoutInMinutes
            return this
        }

        /**
         * The arguments follow the data class's constructor order. The builder stays usable
         * afterwards, and a later build() after more with-calls yields a new configuration without
         * changing one built earlier.
         */
        fun build() = AccountConfiguration(
                loginPreferences,
                keystoreDependantPreferences,
                whapiConfiguration,
                messageBusConfiguration,
                linksConfiguration,
                balanceConfiguration,
                accountMenu,
                authenticationType,
                accountActions,
                pinLogoutInMinutes
        )
        companion object {
            @JvmStatic
            fun accountConfiguration() = AccountConfigurationBuilder()
        }
    }
    companion object
}
