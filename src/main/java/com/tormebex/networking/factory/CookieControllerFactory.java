/*
 * Builds a CookieController backed by the process-wide WebView CookieManager.
 */
package com.tormebex.networking.factory;

import android.webkit.CookieManager;

import com.tormebex.networking.cookies.CookieController;
import com.tormebex.networking.cookies.WebViewCookieController;

public final class CookieControllerFactory {

  public static CookieController createCookieController() {
    // Each call creates a new wrapper around the same manager.
    return new WebViewCookieController(CookieManager.getInstance());
  }
}
