package com.tormebex.account.tracking

/**
 * Submit button label for the login interactions.
 */
class SubmitButtonField : LoginInteraction("Submit Button")
