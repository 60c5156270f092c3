// Stand-in for the com.ca mobile analytics agent's CaMDOWebView (WebView base and load wrappers); not the vendor's code.
package com.ca.android.app;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import java.util.Map;

public class CaMDOWebView extends WebView {

    public CaMDOWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the client, as WebView.setWebViewClient does. Declared here without the platform's
     * nullness annotation, as the app's WebView subclass overrides it with a nullable client.
     */
    @Override
    public void setWebViewClient(@Nullable WebViewClient client) {
        super.setWebViewClient(client);
    }

    /** Loads the URL, as WebView.loadUrl(String) does. */
    public static void loadUrl(WebView webView, String url) {
        webView.loadUrl(url);
    }

    /** Loads the URL with the extra headers, as WebView.loadUrl(String, Map) does. */
    public static void loadUrl(WebView webView, String url, Map<String, String> headers) {
        webView.loadUrl(url, headers);
    }
}
