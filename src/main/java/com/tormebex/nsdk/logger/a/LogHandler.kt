package com.tormebex.nsdk.logger.a

/**
 * Marker type: adds nothing to Handler2, so any LogHandler is handled purely through handle().
 */
interface LogHandler: Handler2
