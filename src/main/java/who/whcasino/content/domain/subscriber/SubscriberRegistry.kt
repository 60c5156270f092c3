/*
 * Maps each message-bus topic string to the handlers that react to it for one host activity. Each
 * topic is a private Pair of the topic and a one-element handler array. The handler is built
 * eagerly from the constructor arguments while the object initializes. All pairs are then gathered
 * into the subscribers map that SubscribersSource exposes. Several handlers share the host's
 * supportFragmentManager, the topicSubject and the global
 * SessionObservableProvider.sessionObservable.
 */
package who.whcasino.content.domain.subscriber

import androidx.appcompat.app.AppCompatActivity
import com.tormebex.attribution.AttributionHandler
import com.tormebex.game.GameLinkHandler
import com.tormebex.inbox.RichInboxHandler
import com.tormebex.login.LoginNavigator
import com.tormebex.login.LoginScreenObserver
import com.tormebex.login.actions.ActionDispatcher
import com.tormebex.login.logout.LogoutCommandHandler
import com.tormebex.login.messaging.TopicListener
import com.tormebex.login.messaging.TopicSubject
import com.tormebex.login.preferences.PreferencePayloadHandler
import com.tormebex.productnavigation.ProductNavigationHandler
import com.tormebex.registration.RegistrationHandler
import com.tormebex.session.SessionSubscriber
import com.tormebex.session.observable.SessionObservableProvider
import com.tormebex.sessioncheck.SessionCheckUpdater
import com.tormebex.web.subscribers.SubscribersSource
import who.whbase.analytics.appsflyer.holder.AppsFlyerHolder
import who.whcasinospain.R

/**
 * The constructor arguments are used only while the fields below initialize; none is kept as a
 * property.
 */
class SubscriberRegistry(
    host: AppCompatActivity,
    topicSubject: TopicSubject,
    loginNavigator: LoginNavigator,
    accountActionHandler: (String) -> Unit,
    gameLink: String,
    onLogoutSuccess: () -> Unit,
    onLogoutFailure: () -> Unit,
) : SubscribersSource {
    /**
     * Array elements are typed as (topic, message) -> Unit, so every handler class here must be
     * usable as that function type.
     */
    private val productNavigation: Pair<String, Array<(topic: String, message: Map<String, String>) -> Unit>> =
        "wh.common.event.ui.header.product.requested" to arrayOf(
            ProductNavigationHandler(host),
        )

    private val openSourceAttributions: Pair<String, Array<(topic: String, message: Map<String, String>) -> Unit>> =
        "wh.common.event.ui.open-source-attributions.clicked" to arrayOf(
            AttributionHandler(
                host,
                listOf(
                    R.raw.push_licenses,
                    R.raw.attribution_licenses,
                ),
            ),
        )

    private val richInbox: Pair<String, Array<(topic: String, message: Map<String, String>) -> Unit>> =
        "wh.common.event.ui.richInbox.clicked" to arrayOf(
            RichInboxHandler(host),
        )

    private val gameTile: Pair<String, Array<(topic: String, message: Map<String, String>) -> Unit>> =
        "wh.casino.event.game-tile.clicked" to arrayOf(
            GameLinkHandler(host, gameLink)
        )

    /**
     * The topicSubject must also implement TopicListener, since this cast runs during construction
     * and throws otherwise. The analytics callback is a bound reference, so its receiver is
     * whatever appsFlyerCommonAnalytics holds at that moment.
     */
    private val registrationFlow: Pair<String, Array<(topic: String, message: Map<String, String>) -> Unit>> =
        "wh.common.event.ui.registration.flow.user.registered" to
            arrayOf(
                RegistrationHandler(
                    host,
                    topicSubject as TopicListener,
                    AppsFlyerHolder.appsFlyerCommonAnalytics::registrationEvent,
                )
            )

    private val loginFlowStart: Pair<String, Array<(topic: String, message: Map<String, String>) -> Unit>> =
        "wh.common.command.ui.login.flow.start" to
            arrayOf(
                LoginScreenObserver(
                    host.supportFragmentManager,
                    topicSubject,
                    loginNavigator
                )
            )

    /**
     * The logout and login-preference handlers get the same global session observable and topic
     * subject; only the logout handler gets the success and failure callbacks.
     */
    private val logoutButton: Pair<String, Array<(topic: String, message: Map<String, String>) -> Unit>> =
        "wh.common.event.ui.logout.button.clicked" to
            arrayOf(LogoutCommandHandler(host.supportFragmentManager, SessionObservableProvider.sessionObservable, topicSubject, onLogoutSuccess, onLogoutFailure))

    private val loginPreferences: Pair<String, Array<(topic: String, message: Map<String, String>) -> Unit>> =
        "wh.common.event.login-preferences.selected" to
            arrayOf(PreferencePayloadHandler(host.supportFragmentManager, SessionObservableProvider.sessionObservable, topicSubject))

    private val sessionState: Pair<String, Array<(topic: String, message: Map<String, String>) -> Unit>> =
        "wh.common.event.session.state.changed" to
            arrayOf(SessionSubscriber())

    private val sessionCheck: Pair<String, Array<(topic: String, message: Map<String, String>) -> Unit>> =
        "wh.common.event.session-check.updated" to
            arrayOf(SessionCheckUpdater())

    /**
     * The account-action callback is passed only to this dispatcher.
     */
    private val accountAction: Pair<String, Array<(topic: String, message: Map<String, String>) -> Unit>> =
        "wh.common.event.account.action.requested" to
            arrayOf(ActionDispatcher(accountActionHandler))

    /**
     * All eleven topics differ, so no entry overwrites another. mutableMapOf keeps insertion
     * order, which puts login preferences before the logout button, unlike the field order. A new
     * topic must be declared above and listed here, or it is never registered.
     */
    override val subscribers: Map<String, Array<(topic: String, message: Map<String, String>) -> Unit>> =
        mutableMapOf(
            productNavigation,
            openSourceAttributions,
            richInbox,
            gameTile,
            registrationFlow,
            loginFlowStart,
            loginPreferences,
            logoutButton,
            sessionState,
            sessionCheck,
            accountAction,
        )
}
