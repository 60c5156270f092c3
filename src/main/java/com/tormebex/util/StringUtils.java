/*
 * Null-tolerant emptiness checks in which null counts as empty, so isNotEmpty(null) is false.
 */
package com.tormebex.util;

import org.jetbrains.annotations.Nullable;

public final class StringUtils {
  public StringUtils() {
  }

  public static boolean isEmpty(@Nullable String string) {
    return string == null || string.isEmpty();
  }

  public static boolean isNotEmpty(@Nullable String string) {
    return !isEmpty(string);
  }
}
