/*
 * Builds a URL by appending ticket and target as encoded query parameters to the configured base
 * URL; any query already in the base URL is kept, with these two added after it.
 */
package com.tormebex.account.converters;

import android.net.Uri;

public final class TicketUrlBuilder implements UrlBuilder {

    private String baseUrl;

    public TicketUrlBuilder(final String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public final String buildUrl(final String ticket, final String target) {
        return Uri.parse(baseUrl).buildUpon()
                .appendQueryParameter("ticket", ticket)
                .appendQueryParameter("target", target)
                .build()
                .toString();
    }
}
