/*
 * Reports whether a runtime permission is granted to the Application stored in ApplicationHolder,
 * which must be set before any call.
 */
package com.tormebex.util.permissions;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.tormebex.util.services.ApplicationHolder;

public final class Permissions {
  public static boolean isGranted(String permission) {
    return ContextCompat.checkSelfPermission(ApplicationHolder.application, permission)
        == PackageManager.PERMISSION_GRANTED;
  }
}
