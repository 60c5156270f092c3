/*
 * Routes an exposed action to the launcher registered for its ActionType. A context is passed on
 * only when one is given. When no launcher is registered for the type, the action is logged as a
 * warning and dropped.
 */
package com.tormebex.util.actions.launchers;

import android.content.Context;
import android.util.Log;

import com.tormebex.util.model.ActionType;
import com.tormebex.util.model.ExposedAction;

import java.util.EnumMap;

public class DefaultDispatcher implements Dispatcher {
  private static final String TAG = "c";
  /**
   * An EnumMap keyed by action type, so it holds at most one launcher per type.
   */
  private EnumMap<ActionType, ExposedActionLauncher> dispatchers = new EnumMap<>(ActionType.class);

  @Override
  public void dispatch(ExposedAction exposedAction) {
    // A null context selects the context-free dispatch branch below.
    dispatch(exposedAction, null);
  }

  @Override
  public void dispatch(ExposedAction exposedAction, Context context) {
    ExposedActionLauncher dispatcher = dispatchers.get(exposedAction.type);

    if (dispatcher != null) {
      if (context == null) {
        dispatcher.dispatch(exposedAction);
      } else {
        dispatcher.dispatch(exposedAction, context);
      }
    } else {
      Log.w(TAG, "** There is no dispatcher for the action " + exposedAction.type);
    }
  }
}
