/*
 * Holds four optional link strings for deposit, register, age verification rules and account
 * recovery, assembled through a Builder reached only via linksConfiguration(). Each with-setter
 * stores its argument and returns the same Builder, so calls chain in any order and a later call
 * for one field overwrites an earlier one; build() then copies all four into the data class.
 */
package com.tormebex.account.model.configuration

import kotlin.jvm.JvmStatic

data class LinksConfiguration internal constructor(
    val deposit: String?,
    val register: String?,
    val ageVerificationRules: String?,
    val accountRecovery: String?
) {

    class Builder private constructor() {
        /**
         * All four start null, so build() leaves any link that was never set as null, and passing
         * null to a setter clears it again.
         */
        private var deposit: String? = null
        private var register: String? = null
        private var ageVerificationRules: String? = null
        private var accountRecovery: String? = null

        fun withDeposit(deposit: String?): Builder = apply {
            this.deposit = deposit
        }

        fun withRegister(register: String?): Builder = apply {
            this.register = register
        }

        fun withAgeVerificationRules(ageVerificationRules: String?): Builder = apply {
            this.ageVerificationRules = ageVerificationRules
        }

        fun withAccountRecovery(accountRecovery: String?): Builder = apply {
            this.accountRecovery = accountRecovery
        }

        fun build(): LinksConfiguration = LinksConfiguration(
            deposit,
            register,
            ageVerificationRules,
            accountRecovery
        )

        companion object {
            @JvmStatic
            fun linksConfiguration(): Builder = Builder()
        }
    }
}
