package kotlinx.coroutines.select

/**
 * Clause for the [select] expression without additional parameters that is selecting
 * the value of type [Q].
 */
public interface SelectClause1<out Q> {
    /**
     * Registers this clause in the specified [select] instance with the specified [block] of code,
     * which is using the selected value.
     */
    public fun <R> registerSelectClause1(select: SelectInstance<R>, block: suspend (Q) -> R)
}
