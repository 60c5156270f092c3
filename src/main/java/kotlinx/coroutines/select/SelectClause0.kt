package kotlinx.coroutines.select

/**
 * Clause for the [select] expression without additional parameters.
 */
public interface SelectClause0 {
    /**
     * Registers this clause in the specified [select] instance
     * with the specified [block] of code.
     */
    public fun <R> registerSelectClause0(select: SelectInstance<R>, block: suspend () -> R)
}
