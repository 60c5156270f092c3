/*
 * Keeps one shared PushLogger, a no-op by default, until setupAppLogger casts and installs an app
 * logger.
 */
package unnamed

import com.tormebex.logger.push.NoOpLogger
import com.tormebex.logger.push.PushLogger

object AppLogger {
    @JvmField
    var logger: PushLogger = NoOpLogger()

    internal fun setupAppLogger(appLogger: com.tormebex.logger.app.AppLogger) {
        logger = appLogger as PushLogger
    }
}
