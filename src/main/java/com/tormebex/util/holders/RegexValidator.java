package com.tormebex.util.holders;

import com.tormebex.util.StringUtils;

import org.jetbrains.annotations.NotNull;

/**
 * This class validates a string using a regular expression.
 * If given an empty pattern it accepts any non-empty string.
 */

public final class RegexValidator implements Validator<String> {

    private String pattern;

    @Override
    public final boolean validate(@NotNull String query) {
        // String.matches needs the whole string to match, not just a part of it.
        return !StringUtils.isEmpty(query) && query.matches(pattern);
    }

    public RegexValidator(String pattern) {
        // ".+" is what makes an empty pattern accept any non-empty string.
        this.pattern = StringUtils.isEmpty(pattern) ? ".+" : pattern;
    }
}
