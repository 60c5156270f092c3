package tormebex.com.firsttimedeposit

/** Called when the first-time deposit success page loads. */
typealias OnFirstTimeDepositEvent = () -> Unit

/** Registers a function that is handed each URL the web view loads. */
typealias InterceptUrlRegistrar = ((String) -> Unit) -> Unit
