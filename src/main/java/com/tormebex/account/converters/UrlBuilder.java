/*
 * Builds a URL string from a session ticket and a target.
 */
package com.tormebex.account.converters;

public interface UrlBuilder {

    String buildUrl(final String ticket, final String target);

}
