package com.tormebex.networking.cookies;

/**
 * Interface used to control any cookies operation
 */
public interface CookieController {

  /**
   * Removes cookies with no expiry, leaving persistent ones.
   */
  void clearSessionCookies();

  void flush();

}
