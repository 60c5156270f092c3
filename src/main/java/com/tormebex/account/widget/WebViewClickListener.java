/*
 * A dialog click handler that opens its URL in the web view activity, found by class name through
 * LauncherFactory. The which argument is ignored, so any dialog button launches the URL.
 */
package com.tormebex.account.widget;

import android.content.Context;
import android.content.DialogInterface;

import com.tormebex.util.actions.launchers.Launcher;
import com.tormebex.util.services.LauncherFactory;

public final class WebViewClickListener implements DialogInterface.OnClickListener {

    private final Context context;

    private final String url;
    private final Launcher launcher;

    public WebViewClickListener(final Context context, final String url) {
        this.context = context;
        this.url = url;
        launcher = LauncherFactory.forClassName("com.tormebex.webview.activities.WebViewActivity");
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        launcher.launch(context, url);
    }
}
