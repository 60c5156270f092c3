/*
 * A global, replaceable deep-link config; @JvmField exposes it to Java as a static field without a
 * getter or setter.
 */
package com.tormebex.widget.games

import kotlin.jvm.JvmField

object GamesWidgetConfigs {

    @JvmField
    var config: GamesWidgetConfig = GamesWidgetConfig()

}
