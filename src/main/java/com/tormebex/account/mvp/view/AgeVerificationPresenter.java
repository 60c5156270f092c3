/*
 * Presenter that only keeps the AgeVerificationView it is given, as a public final field.
 */
package com.tormebex.account.mvp.view;

import com.tormebex.account.mvp.contract.AgeVerificationView;

public final class AgeVerificationPresenter {

    public final AgeVerificationView view;

    public AgeVerificationPresenter(AgeVerificationView view) {
        this.view = view;
    }
}
