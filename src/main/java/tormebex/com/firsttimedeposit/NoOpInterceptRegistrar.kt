/*
 * Each invocation, whatever its payload and headers, registers the private noOp method reference
 * with the injected registrar, and neither argument is read.
 */
package tormebex.com.firsttimedeposit

import kotlin.Function2

/**
 * Registers a URL interceptor that ignores every URL.
 */
class NoOpInterceptRegistrar(private val registerInterceptUrl: InterceptUrlRegistrar) : Function2<String, Map<String, String>, Unit>
{
    companion object;

    override fun invoke(payload: String, headers: Map<String, String>)
    {
        registerInterceptUrl(this::noOp)
    }

    private fun noOp(url: String)
    {
    }
}
