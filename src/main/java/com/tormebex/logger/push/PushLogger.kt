/*
 * Names the push Logger contract locally; AppLogger and NoOpLogger implement it.
 */
package com.tormebex.logger.push

import com.tormebex.nsdk.push.logging.Logger

interface PushLogger : Logger
