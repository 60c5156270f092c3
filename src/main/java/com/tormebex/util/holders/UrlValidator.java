/*
 * Accepts a string only when Android's URLUtil recognises it as a valid URL.
 */
package com.tormebex.util.holders;

import android.webkit.URLUtil;

import org.jetbrains.annotations.NotNull;

public final class UrlValidator implements Validator<String> {

    @Override
    public final boolean validate(@NotNull String query) {
        return URLUtil.isValidUrl(query);
    }
}
