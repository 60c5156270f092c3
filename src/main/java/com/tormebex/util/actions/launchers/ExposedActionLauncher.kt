package com.tormebex.util.actions.launchers

import android.content.Context
import com.tormebex.util.model.ExposedAction

/**
 * Dispatches an [ExposedAction].
 */
interface ExposedActionLauncher {

  /**
   * Dispatches [action].
   */
  fun dispatch(action: ExposedAction)

  /**
   * Dispatches [action] using the given [context].
   */
  fun dispatch(action: ExposedAction, context: Context)

}
