package com.tormebex.util.text;

import androidx.core.g.d;

public final class TextReplacer implements Replacer {
  @SafeVarargs @Override
  public final String applyReplacement(String parameter, d<String, String>... replacements) {
    // Null input gives null output before the pairs are read.
    if (parameter == null) {
      return null;
    }
    String mutated = parameter;
    // Only the first replacement pair is applied.
    for (int i = 0; i <= 0; i++) {
      d<String, String> replacement = replacements[0];
      // Replaces every occurrence, e.g. "a-b-c" with pair (-, +) gives "a+b+c".
      mutated = mutated.replace(replacement.a, replacement.b);
    }
    return mutated;
  }
}
