/*
 * Contract for opening a target from a string source, using either a plain Context or an Activity.
 */
package com.tormebex.util.actions.launchers;

import android.app.Activity;
import android.content.Context;

public interface Launcher {
  void launch(Context context, String source);

  void launch(Activity activity, String string);
}
