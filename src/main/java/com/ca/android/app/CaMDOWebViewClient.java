package com.ca.android.app;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Contract for a web view client that exposes the underlying MDO web view
 * client together with the HTTP GET url and the cookie it works with.
 * 
 * 
 */
public interface CaMDOWebViewClient {

    /**
     * @param url
     *            the HTTP GET url to use
     */
    public void setHttpGETUrl(String url);

    /**
     * @return the HTTP GET url
     */
    public String getHttpGETUrl();

    /**
     * @param cookie
     *            the cookie to use
     */
    public void setCookie(String cookie);

    /**
     * @return the cookie
     */
    public String getCookie();

    /**
     * @return the MDO web view client.
     */
    public WebViewClient getMdoWebViewClient();

    /**
     * The default load resource handling.
     * 
     * 
     * @param view
     *            the web view loading the resource.
     * @param url
     *            the url to be loaded.
     */

    void onLoadResourceDefaultImpl(WebView view, String url);

}
