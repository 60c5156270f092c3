/*
 * Checks the username and password fields without making a login request, and reports the outcome
 * through the supplied postValue callback. A success carries credentials built by
 * afterLoginCredentialsBuilder, with shouldRequestPinSetup set to false. A failure carries the
 * code in VALIDATION_ERROR_CODE.
 */
package com.tormebex.account.validation

import com.tormebex.account.model.ApiResult as Credentials
import com.tormebex.account.model.ErrorDetails
import com.tormebex.account.model.Result
import com.tormebex.account.strategies.messagebus.login.AfterLoginCredentialsBuilder
import com.tormebex.account.viewmodel.LoginSuccess
import com.tormebex.util.event.Event

class FormCredentialsValidator(
    private val validateUsername: (String?) -> Boolean,
    private val validatePassword: (String?) -> Boolean,
    private val postValue: (Event<Result<LoginSuccess, ErrorDetails>>) -> Unit,
    private val afterLoginCredentialsBuilder: AfterLoginCredentialsBuilder
) :
    CredentialsValidator {

    private companion object {
        private const val VALIDATION_ERROR_CODE = "20501"
    }

    override fun validate(credentials: Credentials) {

        // message is checked as the username and details as the password. Both checks run before
        // they are combined, so each field's callback is invoked even when the other field fails.
        val usernameValidationResult = validateUsername(credentials.message)
        val passwordValidationResult = validatePassword(credentials.details)
        val bothInputFieldsAreValid = usernameValidationResult && passwordValidationResult

        if (bothInputFieldsAreValid) {
            postValue(
                Event(
                    Result.Success(
                        LoginSuccess(
                            afterLoginCredentialsBuilder.build(credentials),
                            false
                        )
                    )
                )
            )
        } else {
            postValue(Event(Result.Failure(ErrorDetails(VALIDATION_ERROR_CODE))))
        }
    }
}
