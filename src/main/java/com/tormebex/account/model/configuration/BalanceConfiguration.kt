/*
 * Immutable configuration holding a delay in minutes, built through a Builder whose only entry
 * point is the static balanceConfiguration() factory.
 */
package com.tormebex.account.model.configuration

import kotlin.jvm.JvmStatic

data class BalanceConfiguration internal constructor(
    val scheduleBalanceAfterGivenMinutes: Long = 30
) {
    class Builder private constructor() {
        /**
         * Starts at 30, like the constructor default, so build() without the setter gives 30; no
         * range check runs, so zero or negative values pass through.
         */
        private var scheduleBalanceAfterGivenMinutes = 30L

        fun withScheduleBalanceAfterGivenMinutes(scheduleBalanceAfterGivenMinutes: Long): Builder =
            apply {
                this.scheduleBalanceAfterGivenMinutes = scheduleBalanceAfterGivenMinutes
            }

        fun build(): BalanceConfiguration =
            BalanceConfiguration(scheduleBalanceAfterGivenMinutes)

        companion object {
            @JvmStatic
            fun balanceConfiguration(): Builder = Builder()
        }
    }
}
