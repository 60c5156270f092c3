/*
 * Applies literal replacements in order, each working on the previous result; a null input returns
 * null.
 */
package com.tormebex.util.text;

import androidx.core.util.Pair;

public final class TextReplacer implements Replacer {
  @SafeVarargs @Override
  public final String applyReplacement(String parameter, Pair<String, String>... replacements) {
    if (parameter == null) {
      return null;
    }
    String mutated = parameter;
    for (int i = 0; i < replacements.length; i++) {
      Pair<String, String> replacement = replacements[i];
      // Order matters: with the pairs (a,b) and then (b,c), "a" becomes "c".
      mutated = mutated.replace(replacement.first, replacement.second);
    }
    return mutated;
  }
}
