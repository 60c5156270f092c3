/*
 * Navigation flow step that either stops on a forced app update or moves the flow on. With force
 * update enabled, it checks for an app update and opens the update screen if one is forced.
 * Otherwise it runs a component update check and then skips. The no-argument constructor supplies
 * the production lambdas.
 */
package com.tormebex.ota.flow

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tormebex.navigator.NavigationFlow
import com.tormebex.navigator.flowstart.FlowStartBundle
import com.tormebex.ota.update.OverTheAirApi
import com.tormebex.ota.update.OverTheAirManager
import com.tormebex.ota.view.OverTheAirUpdateActivity
import com.tormebex.preferences.PreferencesProvider

internal class OverTheAirUpdateEntry(isForceUpdateEnabled: () -> Boolean,
                                     overTheAirUpdate: () -> OverTheAirApi,
                                     showOTA: (AppCompatActivity) -> Unit) : NavigationFlow {

    constructor() : this(
        isForceUpdateEnabled = PreferencesProvider.preferences::isForceUpdateEnabled,
        overTheAirUpdate = ::OverTheAirManager,
        showOTA = OverTheAirUpdateActivity::start)

    override val view = OverTheAirUpdateActivity::class.java

    override var result: Bundle = Bundle.EMPTY

    /**
     * The navigator must assign this before start runs, or reading it throws.
     */
    override lateinit var skip: (NavigationFlow) -> Unit

    override var start: (FlowStartBundle) -> Unit = { bundle ->
        if (isForceUpdateEnabled()) {
            val overTheAirApi = overTheAirUpdate()
            overTheAirApi.checkAppUpdate { forced ->
                if (forced) {
                    showOTA(bundle.rootActivity)
                } else {
                    // skip runs inside the callback, so the flow moves on only when
                    // checkComponentUpdate invokes it.
                    overTheAirApi.checkComponentUpdate(bundle.rootActivity) {
                        skip(this)
                    }
                }
            }
        } else {
            skip(this)
        }
    }

    /**
     * Nothing in this class reassigns result, so stop returns Bundle.EMPTY unless it is set from
     * outside.
     */
    override var stop: () -> Bundle = { result }
}
