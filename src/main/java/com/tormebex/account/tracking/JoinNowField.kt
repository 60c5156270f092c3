package com.tormebex.account.tracking

/**
 * Join now label for the login interactions.
 */
class JoinNowField : LoginInteraction("Join Now")
