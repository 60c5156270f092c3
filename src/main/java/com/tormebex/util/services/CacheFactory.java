/*
 * Returns a new UriUtils instance, typed as UriUtils2, on each call.
 */
package com.tormebex.util.services;

import com.tormebex.util.uri.UriUtils;
import com.tormebex.util.uri.UriUtils2;

public final class CacheFactory {
  public static UriUtils2 getCache() {
    return new UriUtils();
  }
}
