/*
 * Returns the first amount-like run in the text: digits, an optional dot and up to two more
 * digits. For example, "£12.345" gives "12.34". Null becomes empty, and text without digits comes
 * back unchanged.
 */
package com.tormebex.account.widget.tickerview;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class NumberExtractor {

    private static final Pattern AMOUNT_PATTERN = Pattern.compile("[0-9]+\\.?[0-9]{0,2}");

    static String extractNumber(String text) {
        if (text == null) {
            return "";
        }
        final Matcher matcher = AMOUNT_PATTERN.matcher(text);
        if (matcher.find()) {
            return text.substring(matcher.start(), matcher.end());
        }
        return text;
    }

}
