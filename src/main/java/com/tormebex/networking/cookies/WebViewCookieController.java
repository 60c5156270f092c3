/*
 * Passes cookie operations to an Android WebView CookieManager supplied at construction.
 */
package com.tormebex.networking.cookies;

import android.webkit.CookieManager;

public final class WebViewCookieController implements CookieController {

  private final CookieManager cookieManager;

  public WebViewCookieController(CookieManager cookieManager) {
    this.cookieManager = cookieManager;
  }

  @Override
  public void clearSessionCookies() {
    // A null callback means removal runs without reporting when it completes.
    cookieManager.removeSessionCookies(null);
  }

  @Override
  public void flush() {
    cookieManager.flush();
  }
}
