/*
 * Fallback login-complete listener that finishes the given activity; LoginFragment uses it when
 * its activity does not implement the listener itself.
 */
package com.tormebex.account.loginerror;

import android.app.Activity;

final class ActivityLoginCloser implements LoginCompleteListener {

    private Activity activity;

    ActivityLoginCloser(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoginComplete() {
        this.activity.finish();
    }
}
