/*
 * Callbacks that report a PIN setup outcome as an int status, or that it is complete.
 */
package com.tormebex.account.mvp.contract;

public interface PinSetupView {

    void onPinSetupResult(int status);

    void onPinSetupComplete();
}
