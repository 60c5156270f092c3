/*
 * Broadcast receiver that forwards every received intent to the DismissListener's onDismiss,
 * whatever the intent's action or data. A null listener makes it do nothing.
 */
package com.tormebex.account.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.tormebex.account.listeners.DismissListener;

public final class SessionBroadcastReceiver extends BroadcastReceiver {

    private DismissListener listener;

    public SessionBroadcastReceiver(DismissListener listener) {
        this.listener = listener;
    }

    @Override

    public final void onReceive(Context context, Intent intent) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

}
