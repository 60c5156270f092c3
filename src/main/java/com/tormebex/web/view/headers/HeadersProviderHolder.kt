/*
 * A process-wide, reassignable slot for the headers provider, which starts out empty.
 */
package com.tormebex.web.view.headers

object HeadersProviderHolder {
    var headersProvider: HeadersProvider = EmptyHeadersProvider()
}
