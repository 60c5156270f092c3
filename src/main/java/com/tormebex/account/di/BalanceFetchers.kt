@file:JvmName("BalanceFetchers")

package com.tormebex.account.di

import com.tormebex.account.balance.BalanceFetcher
import com.tormebex.account.currency.CurrencyBalanceFormatter
import com.tormebex.util.NoOpFactory
import com.tormebex.util.timing.Scheduler

/**
 * The balance of the signed-in account over WHAPI: fetched with the stored ticket, formatted in its
 * currency, kept in the shared balance store (cleared with the account) and in the account store.
 * No refresh is scheduled.
 */
fun balanceFetcher(): BalanceFetcher = BalanceFetcher(
    ApiProvider.getApi(), LoginCredentialsRepositories.loginCredentialsRepository(), CurrencyBalanceFormatter(),
    LoginStoreProvider.getStore(), SessionServiceProvider.getSessionService(), NoOpFactory.noOpOf(Scheduler::class.java)
)
