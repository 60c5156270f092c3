package tormebex.com.firsttimedeposit

import kotlin.Function2

/**
 * When invoked, intercepts loaded URLs and if the FTD success page is loaded calls a given handler
 *
 */
class FirstTimeDepositWatcher(
        private val onFirstTimeDepositEvent: OnFirstTimeDepositEvent,
        private val registerInterceptUrl: InterceptUrlRegistrar) : Function2<String, Map<String, String>, Unit>
{
    companion object;

    override fun invoke(payload: String, headers: Map<String, String>)
    {
        // A prefix match, so query strings or deeper paths also trigger the handler, once per
        // matching load; payload and headers are ignored.
        registerInterceptUrl { url -> if (url.startsWith("https://sports.operator.example/native/firstdeposit/success")) onFirstTimeDepositEvent() }
    }
}
