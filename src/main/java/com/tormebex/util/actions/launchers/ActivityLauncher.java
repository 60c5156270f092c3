/*
 * Opens an in-app Activity, named by a class or a class name, with the URL as the intent data.
 * Both launch variants build the intent through createIntent, which resolves the class name at
 * launch time. The Context variant falls back to a generic ACTION_VIEW intent for the URL when the
 * class cannot be loaded. The Activity variant starts the screen for a result and only logs that
 * failure.
 */
package com.tormebex.util.actions.launchers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.tormebex.util.StringUtils;
import com.tormebex.util.actions.launchers.exceptions.InvalidActionException;

public class ActivityLauncher implements Launcher {
  private static final String TAG = "d";
  /**
   * Fully qualified class name, looked up by Class.forName on every launch.
   */
  private final String target;

  public ActivityLauncher(String value) {
    target = value;
  }

  public ActivityLauncher(Class<? extends Activity> activityClass) {
    target = activityClass.getName();
  }

  @Override
  public final void launch(Context context, String url) {
    try {
      // A null or empty url becomes an empty string, so Uri.parse in createIntent always gets a
      // non-null value.
      Intent intent = createIntent(context, StringUtils.isEmpty(url) ? "" : url);
      context.startActivity(intent);
    } catch (InvalidActionException e) {
      Log.e(TAG, "Failure launching web in app action", e);
      Intent intent = new Intent(Intent.ACTION_VIEW);
      // Uses the original url, not the empty-string substitute used in the try block.
      intent.setData(Uri.parse(url));
      context.startActivity(intent);
    }
  }

  @Override
  public final void launch(Activity activity, String url) {
    try {
      Intent intent = createIntent(activity, StringUtils.isEmpty(url) ? "" : url);
      // Request code 20 is the value that onActivityResult receives back for this launch.
      activity.startActivityForResult(intent, 20);
    } catch (InvalidActionException e) {
      Log.e(TAG, "Failure launching web in app action", e);
    }
  }

  private Intent createIntent(Context context, String url) throws InvalidActionException {
    try {
      Intent intent = new Intent(context, Class.forName(target));
      // Clears any intent flags, so the activity starts with default launch behaviour.
      intent.setFlags(0);
      intent.setData(Uri.parse(url));
      // Limits intent resolution to this application's own package.
      intent.setPackage(context.getPackageName());
      return intent;
    } catch (ClassNotFoundException e) {
      throw new InvalidActionException("Could not launch activity", e);
    }
  }
}
