/*
 * Wraps a Kotlin lambda as a Runnable so it can be posted to a Handler.
 */
package who.whcasino.content.view

internal class InvokeRunnable(private val action: () -> Unit) : Runnable {
    override fun run() {
        action.invoke()
    }
}
