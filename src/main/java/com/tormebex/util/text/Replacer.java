/*
 * Contract for applying a series of find-and-replace pairs to a string.
 */
package com.tormebex.util.text;

import androidx.core.util.Pair;

public interface Replacer {
  @SuppressWarnings("varargs")
  String applyReplacement(String parameter, Pair<String, String>... replacements);
}
