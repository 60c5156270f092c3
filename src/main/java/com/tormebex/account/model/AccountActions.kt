package com.tormebex.account.model

/**
 * Stores the API tags for account actions.
 */
data class AccountActions (
        /**
         * API Tag for Fetch Balance API
         */
        val fetchBalance: String,
        /**
         * API Tag for Update Balance APIs
         */
        val updateBalance: String,
        /**
         * API Tag for First Deposit API
         */
        val firstDeposit: String
) {

    /**
     * Every tag defaults to an empty string, so an unset tag is built as "" rather than failing.
     */
    class AccountActionsBuilder private constructor() {
        private var fetchBalance: String = ""
        private var updateBalance: String = ""
        private var firstDeposit: String = ""

        fun withFetchBalance(fetchBalance: String): AccountActionsBuilder {
            this.fetchBalance = fetchBalance
            return this
        }
        fun withUpdateBalance(updateBalance: String): AccountActionsBuilder {
            this.updateBalance = updateBalance
            return this
        }
        fun withFirstDeposit(firstDeposit: String): AccountActionsBuilder {
            this.firstDeposit = firstDeposit
            return this
        }

        /**
         * Nothing is validated; build can be called repeatedly, and each call makes a new
         * immutable snapshot of the current fields.
         */
        fun build() = AccountActions(
                fetchBalance,
                updateBalance,
                firstDeposit
        )

        companion object {
            @JvmStatic
            fun accountActions() = AccountActionsBuilder()
        }
    }
}
