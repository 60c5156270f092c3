package com.tormebex.account.model

/**
 * Class that contains details of an error that has occurred.
 */
class ErrorDetails(
    /**
     * The error code
     */
    val code: String? = null,
    /**
     * The cause of the error
     */
    val cause: String? = null,
    /**
     * Any other information as required.
     */
    val data: Any? = null
)
