package com.tormebex.nsdk.logger.core

/**
 * Marker type: adds nothing to Handler, so any LogHandler is handled purely through handle().
 */
interface LogHandler: Handler
