/*
 * Process-wide static slot for the Application. setApplication must run before dependents such as
 * Permissions and PreferencesHolder read it.
 */
package com.tormebex.util.services;

import android.app.Application;
import android.content.Context;

public final class ApplicationHolder {
  public static Application application;

  public static void setApplication(Application application) {
    ApplicationHolder.application = application;
  }

  public static Context getApplication() {
    return application;
  }
}
