/*
 * Provides an IntentSpec-to-Intent converter bound to the application's own package name, so
 * explicit class names resolve within this app.
 */
package com.tormebex.util.services

import android.content.Intent
import com.tormebex.util.converter.ActionIntentConverter
import com.tormebex.util.converter.Converter
import com.tormebex.util.model.IntentSpec
import com.tormebex.util.services.ApplicationHolder.getApplication as getApplicationContext

object IntentFactory {

  @JvmStatic
  fun intentFactory(): Converter<IntentSpec,Intent> {
    return ActionIntentConverter(getApplicationContext().packageName)
  }
}
