package com.tormebex.account.listeners;

/**
 * Will be invoked after the sign in activity is dismissed.
 */
public interface DismissListener {
    /**
     * The sign in activity was dismissed (cancelled) by the user.
     */
    void onDismiss();
}
