package com.tormebex.account.tracking

/**
 * Username label for the login interactions.
 */
class UsernameField : LoginInteraction("Username")
