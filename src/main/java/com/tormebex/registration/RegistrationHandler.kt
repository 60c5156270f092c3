package com.tormebex.registration

import androidx.appcompat.app.AppCompatActivity
import com.tormebex.featuretoggle.ota.FeatureToggleConfigLoader
import com.tormebex.account.mvp.model.LoginCredentials
import com.tormebex.login.messaging.TopicListener
import com.tormebex.parser.ParserHolder
import com.tormebex.registration.rememberdetails2.RememberDetailsViewer
import com.tormebex.registration.rememberdetails.factory.RememberDetailsViewerFactory
import com.tormebex.registration.hashing.Sha1Hasher
import com.tormebex.registration.loginpreference.LoginPreferenceUpdater
import com.tormebex.registration.parser.RegistrationParser

/**
 * Handles a registration payload: hashes the username for the token callback, then offers to
 * remember the credentials.
 */
internal class RegistrationHandler(
        private val onTokenHashed: (String) -> Unit,
        private val detailsViewer: RememberDetailsViewer,
        private val hasher: (String) -> String = Sha1Hasher::toSha,
        private val parser: RegistrationParser
) : (String, Map<String, String>) -> Unit {

    /**
     * Chooses a dialog or no-op viewer once, from the feature toggle read at construction time.
     */
    constructor(
            activity: AppCompatActivity,
            topicListener: TopicListener,
            onTokenHashed: (String) -> Unit,
            hasher: (String) -> String = Sha1Hasher::toSha,
            featureToggle: FeatureToggleConfigLoader = FeatureToggleConfigLoader(activity.baseContext)
    ) : this(
            onTokenHashed,
            detailsViewer = RememberDetailsViewerFactory(activity,
                    LoginPreferenceUpdater(topicListener),
                    featureToggle.configuration.showAutologinAlertAfterRegistration
            ).detailsViewer,
            hasher = hasher,
            parser = RegistrationParser(ParserHolder.getParser()))

    override operator fun invoke(payload: String, headers: Map<String, String>) {
        // The parser yields a username and password pair; only the username is hashed.
        val (username, password) = parser.parse(payload)
        val hashedToken = hasher(username)
        // The hashed token is delivered before any dialog appears, so it is sent whether or not
        // the user later accepts.
        onTokenHashed(hashedToken)
        LoginCredentials.newBuilder()
                .username(username)
                .password(password)
                .build().let {
                    // The plain username and password go to the viewer, which may store them only
                    // on user confirmation.
                    detailsViewer.showRememberDetailsDialog(it)
                }
    }

    companion object
}
