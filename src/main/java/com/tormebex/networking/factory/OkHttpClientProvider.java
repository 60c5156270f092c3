/*
 * Supplies one OkHttpClient shared across callers, building a default client on first use.
 */
package com.tormebex.networking.factory;

import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.OkHttpClient;

public class OkHttpClientProvider {

  private static final Logger logger = Logger.getLogger(OkHttpClientProvider.class.getName());

  private static OkHttpClient client;

  private OkHttpClientProvider() { }

  /**
   * Synchronized so concurrent first calls create a single client. The severe log is written only
   * when that default client is built.
   */
  public static synchronized OkHttpClient getClient() {
    if(client == null) {
      logger.log(Level.SEVERE, "OkHttpClient was not specified, using default one");

      client = new OkHttpClient.Builder().build();
    }

    return client;
  }
}
