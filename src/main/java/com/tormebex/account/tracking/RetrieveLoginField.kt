package com.tormebex.account.tracking

/**
 * Retrieve login label for the login interactions.
 */
class RetrieveLoginField : LoginInteraction("Retrieve Your Login")
