// Stand-in for the Urban Airship SDK (not served on Maven Central), written from the app's calls:
// opens the deep link given as the value inside the app (ACTION_VIEW limited to the app's package).
package com.urbanairship.actions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class DeepLinkAction extends OpenExternalUrlAction {

    @Override
    Intent createIntent(Context context, Uri uri) {
        return super.createIntent(context, uri).setPackage(context.getPackageName());
    }
}
