/*
 * Turns an IntentSpec into an Intent. Both variants share createIntent for the action, data URI,
 * target class and flags, and the extended variant then adds each string pair as an extra. Class
 * names are resolved against the package name given at construction.
 */
package com.tormebex.util.converter

import android.content.Intent
import android.net.Uri
import com.tormebex.util.model.IntentSpec

class ActionIntentConverter(private val packageName: String) : Converter<IntentSpec, Intent> {

  override fun create(intentSpec: IntentSpec): Intent {
    when (intentSpec) {
      is IntentSpec.Simple -> {
        return createIntent(intentSpec.action, intentSpec.dataUri, intentSpec.className, intentSpec.flags)
      }
      is IntentSpec.ExtendedIntentSpec -> {
        return createIntent(intentSpec.action, intentSpec.dataUri, intentSpec.className, intentSpec.flags).apply {
          intentSpec.stringValues.forEach { stringValue ->
            putExtra(stringValue.first, stringValue.second)
          }
        }
      }
    }
  }

  private fun createIntent(action: String?, dataUri: String?, className: String?, flags: Int): Intent {
    return Intent(action).apply {
      dataUri?.let { data = Uri.parse(it) }
      className?.let { setClassName(packageName, it) }
      // A zero value leaves the Intent's flags untouched; any other value replaces them rather
      // than adding to them.
      if (flags != 0) {
        this.flags = flags
      }
    }
  }
}
