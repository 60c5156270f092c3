/*
 * Publishes a fixed start-registration command with an empty JSON object payload.
 */
package com.tormebex.registration

internal class StartRegistrationFlow(
        private val publish: (topic: String, payload: String) -> Unit
) : () -> Unit {

    override fun invoke() {
        publish("wh.common.command.ui.registration.flow.start", "{}")
    }

    companion object
}
