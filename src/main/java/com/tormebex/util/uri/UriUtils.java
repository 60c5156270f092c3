/*
 * Wraps android.net.Uri parsing to read, add, encode and rewrite parts of URL strings.
 */
package com.tormebex.util.uri;

import android.net.Uri;

import java.util.Objects;

public final class UriUtils implements UriUtils2 {
    @Override
    public final String getQueryParameter(String url, String str) {
        // Returns the decoded value of the first parameter with that name, or null when there is
        // none.
        return Uri.parse(url).getQueryParameter(str);
    }

    @Override
    public final String encode(String str) {
        return Uri.encode(str);
    }

    @Override
    public final String decode(String str) {
        return Uri.decode(str);
    }

    @Override
    public final String appendQueryParameter(String url, String key, String value) {
        Uri.Builder buildUpon = Uri.parse(url).buildUpon();
        buildUpon.appendQueryParameter(key, value);
        return buildUpon.toString();
    }

    /**
     * Replaces the query with a single encoded parameter whose value is the rest of the old query.
     */
    @Override
    public final String encodeSingleParamQuery(String url, String sessionUrlKeyWord) {
        Uri uri = Uri.parse(url);
        String query = uri.getQuery();
        // The keyword may match anywhere in the decoded query: for query "s=x&y=1" and keyword
        // "s", value becomes "x&y=1", which is written back as the single parameter s=x%26y%3D1.
        if (query != null && query.contains(sessionUrlKeyWord)) {
            String value = query.replaceFirst(sessionUrlKeyWord + "=", "");
            return uri.buildUpon().clearQuery().appendQueryParameter(sessionUrlKeyWord, value).build().toString();
        }
        return url;
    }

    @Override
    public final boolean domainMatches(String url, String host) {
        // Compares hosts exactly with Objects.equals, so a URL with no host matches only a null
        // host.
        return Objects.equals(Uri.parse(url).getHost(), host);
    }

    @Override
    public final String getScheme(String str) {
        return Uri.parse(str).getScheme();
    }
}
