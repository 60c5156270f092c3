/*
 * Picks the rich inbox counter publisher from the push-messages setting. When push is on, it
 * builds a publisher wired to the push manager, a counter factory and a payload factory. When push
 * is off, it returns a publisher that does nothing.
 */
package com.tormebex.richinboxcounter

import com.tormebex.nsdk.push.airship.AirshipPushManager
import com.tormebex.parser.ParserHolder
import com.tormebex.preferences.PreferencesProvider
import com.tormebex.richinboxcounter.publisher.NoOpPublisher
import com.tormebex.richinboxcounter.publisher.RichInboxPublisher
import com.tormebex.richinboxcounter.model.factory.DefaultRichInboxCounterFactory
import com.tormebex.richinboxcounter.model.factory.RichInboxCounterPayloadFactory

class RichInboxCounterPublisherProvider {

    fun getPublisher(subscribeToTopic: (String, String) -> Unit): RichInboxCounterPublisher {
        // The setting is read on each call, so a change affects only publishers created later.
        return if (PreferencesProvider.preferences.isPushMessagesEnabled) {
            RichInboxPublisher(
                subscribeToTopic,
                AirshipPushManager.instance,
                DefaultRichInboxCounterFactory,
                RichInboxCounterPayloadFactory(ParserHolder.getParser())
            )
        } else {
            // Both interface methods can still be called on this branch, so callers need no
            // separate check for the push setting.
            NoOpPublisher()
        }
    }
}
