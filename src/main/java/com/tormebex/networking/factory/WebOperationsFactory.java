/*
 * Creates WebOperations as a RequestPerformer combining the given base headers with
 * Retrofit-backed operations.
 */
package com.tormebex.networking.factory;

import com.tormebex.networking.WebOperations;
import com.tormebex.networking.request.RequestPerformer;

import java.util.Map;

public final class WebOperationsFactory {

  public static WebOperations createWebOperations(Map<String, String> baseHeaders) {
    return new RequestPerformer(baseHeaders, RetrofitWebOperationsFactory.retrofitWebOperations());
  }
}
