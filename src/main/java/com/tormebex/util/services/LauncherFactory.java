/*
 * Creates ActivityLauncher instances from a class or a class name. A class name is checked only
 * when a launch resolves it.
 */
package com.tormebex.util.services;

import android.app.Activity;

import com.tormebex.util.actions.launchers.ActivityLauncher;
import com.tormebex.util.actions.launchers.Launcher;

public final class LauncherFactory {
  public static Launcher forActivity(Class<? extends Activity> target) {
    return new ActivityLauncher(target);
  }

  public static Launcher forClassName(String className) {
    return new ActivityLauncher(className);
  }
}
