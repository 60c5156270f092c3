package com.tormebex.account.tracking

/**
 * Password label for the login interactions.
 */
class PasswordField : LoginInteraction("Password")
