/*
 * Turns a null or empty character sequence into null, and otherwise returns its string form.
 */
package com.tormebex.util;

import android.text.TextUtils;

public final class NullableText {
  public static String nullIfEmpty(CharSequence sequence) {
    return !TextUtils.isEmpty(sequence) ? sequence.toString() : null;
  }
}
