package com.tormebex.account.tracking

/**
 * Auto login label for the login interactions.
 */
class AutoLoginField : LoginInteraction("Auto Login")
