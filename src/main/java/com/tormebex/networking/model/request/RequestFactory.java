/*
 * Builds an HttpRequest that carries only the given key as its URL; method, body and tag stay null
 * and the headers stay empty.
 */
package com.tormebex.networking.model.request;

import com.tormebex.networking.model.HttpRequest;

public final class RequestFactory {
  public static HttpRequest create(String cacheUrlKey) {
    HttpRequest.Builder builder = new HttpRequest.Builder();
    builder.url = cacheUrlKey;
    return builder.build();
  }
}
