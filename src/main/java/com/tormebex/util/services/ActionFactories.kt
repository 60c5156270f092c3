/*
 * Top-level factories for navigation converters. The two home factories differ only in base URL,
 * the reload one appending /reload to the main scheme, and both produce MAIN_WEB_VIEW actions
 * validated through StringHolderFactory. The external factory returns a new
 * ExternalNavigationFactory on each call.
 */
package com.tormebex.util.services

import com.tormebex.util.converter.Converter
import com.tormebex.util.exposed.ExposedActionConverter
import com.tormebex.util.exposed.ExternalNavigationFactory
import com.tormebex.util.model.ActionType
import com.tormebex.util.model.ExposedAction
import com.tormebex.util.model.navigation.NavigationTarget

fun openInHomeActionFactory(): Converter<NavigationTarget, ExposedAction> {
  return ExposedActionConverter(StringHolderFactory.getStringHolder(), SCHEME_MAIN, ActionType.MAIN_WEB_VIEW)
}

fun openInHomeWithReloadActionFactory(): Converter<NavigationTarget, ExposedAction> {
  return ExposedActionConverter(StringHolderFactory.getStringHolder(), SCHEME_MAIN_RELOAD, ActionType.MAIN_WEB_VIEW)
}

fun externalWithConfirmationActionFactory(): ExternalNavigationFactory {
  return ExternalNavigationFactory()
}

private const val SCHEME_MAIN = "whNative://main"
private const val SCHEME_MAIN_RELOAD = "$SCHEME_MAIN/reload"
