package com.tormebex.account.tracking

/**
 * Age verification label for the login interactions.
 */
class AgeVerificationField : LoginInteraction("Age Verification")
