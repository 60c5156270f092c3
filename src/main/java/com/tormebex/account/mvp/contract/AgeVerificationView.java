/*
 * View contract with a single callback that shows the age verification page.
 */
package com.tormebex.account.mvp.contract;

public interface AgeVerificationView {

    void showAgeVerificationPage();
}
