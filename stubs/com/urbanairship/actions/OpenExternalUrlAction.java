// Stand-in for the Urban Airship SDK (not served on Maven Central), written from the app's calls:
// opens the URL given as the value in a browser (ACTION_VIEW).
package com.urbanairship.actions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.urbanairship.UAirship;

public class OpenExternalUrlAction extends Action {

    /** Accepts a string value that parses as a URI with a scheme. */
    @Override
    public boolean acceptsArguments(ActionArguments arguments) {
        if (!super.acceptsArguments(arguments)) {
            return false;
        }
        String value = arguments.getValue().getString();
        return value != null && Uri.parse(value).getScheme() != null;
    }

    @Override
    public ActionResult perform(ActionArguments arguments) {
        Context context = UAirship.getApplicationContext();
        context.startActivity(createIntent(context, Uri.parse(arguments.getValue().getString())));
        return ActionResult.newEmptyResult();
    }

    Intent createIntent(Context context, Uri uri) {
        return new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
