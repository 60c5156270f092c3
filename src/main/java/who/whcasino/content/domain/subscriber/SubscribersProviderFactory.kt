/*
 * Builds the topic-to-handler source for a host activity by passing every argument, in order, to
 * SubscriberRegistry, and exposes only its SubscribersSource interface.
 */
package who.whcasino.content.domain.subscriber

import androidx.appcompat.app.AppCompatActivity
import com.tormebex.login.LoginNavigator
import com.tormebex.login.messaging.TopicSubject
import com.tormebex.web.subscribers.SubscribersSource

object SubscribersProviderFactory {

    fun getSubscribersProvider(
        host: AppCompatActivity,
        topicSubject: TopicSubject,
        loginNavigator: LoginNavigator,
        accountActionHandler: (String) -> Unit,
        gameLink: String,
        onLogoutSuccess: () -> Unit,
        onLogoutFailure: () -> Unit,
    ): SubscribersSource {
        // Each call creates a new registry, and with it new handler instances; nothing is cached.
        return SubscriberRegistry(
            host, topicSubject, loginNavigator,
            accountActionHandler, gameLink, onLogoutSuccess, onLogoutFailure
        )
    }

}
