// Stand-in for the Urban Airship SDK (not served on Maven Central), written from the app's calls:
// a WebView that shows a rich push message's body.
package com.urbanairship.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.urbanairship.richpush.RichPushMessage;

public class UAWebView extends WebView {
    private RichPushMessage currentMessage;

    public UAWebView(Context context) {
        super(context);
    }

    public UAWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UAWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Loads the message's body URL; the message is kept for actions the page runs. */
    public void loadRichPushMessage(RichPushMessage message) {
        if (message == null) {
            return;
        }
        currentMessage = message;
        getSettings().setJavaScriptEnabled(true);
        // The SDK's view sends the rich push user's credentials with this load; here none are
        // sent.
        loadUrl(message.getMessageBodyUrl());
    }

    /** The message last loaded, or null. */
    public RichPushMessage getCurrentMessage() {
        return currentMessage;
    }
}
