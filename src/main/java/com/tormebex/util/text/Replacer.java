package com.tormebex.util.text;

import androidx.core.g.d;

/**
 * Applies text substitutions given as old and new pairs.
 */
public interface Replacer {
  @SuppressWarnings("varargs")
  String applyReplacement(String parameter, d<String, String>... replacements);
}
