/*
 * Returns a new UrlValidator, typed as a String Validator, on each call.
 */
package com.tormebex.util.services;

import com.tormebex.util.holders.UrlValidator;
import com.tormebex.util.holders.Validator;

public final class StringHolderFactory {
  public static Validator<String> getStringHolder() {
    return new UrlValidator();
  }
}
