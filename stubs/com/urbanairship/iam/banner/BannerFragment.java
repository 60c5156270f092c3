// Stand-in for the Urban Airship SDK (not served on Maven Central), written from the app's calls:
// the fragment showing a banner; its message and display handler come from its arguments. A tap
// on the banner or a button runs its actions and dismisses it.
package com.urbanairship.iam.banner;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import com.urbanairship.UAirship;
import com.urbanairship.iam.ButtonInfo;
import com.urbanairship.iam.DisplayHandler;
import com.urbanairship.iam.InAppMessage;

public class BannerFragment extends Fragment implements View.OnClickListener, BannerDismissLayout.Listener {
    public static final String MESSAGE = "IN_APP_MESSAGE";
    public static final String DISPLAY_HANDLER = "DISPLAY_HANDLER";

    private boolean dismissed;

    public InAppMessage getMessage() {
        Bundle arguments = getArguments();
        return arguments == null ? null : arguments.<InAppMessage>getParcelable(MESSAGE);
    }

    public DisplayHandler getDisplayHandler() {
        Bundle arguments = getArguments();
        return arguments == null ? null : arguments.<DisplayHandler>getParcelable(DISPLAY_HANDLER);
    }

    public BannerDisplayContent getDisplayContent() {
        InAppMessage message = getMessage();
        return message == null ? null : message.<BannerDisplayContent>getDisplayContent();
    }

    /** True once dismissed, or when the manager no longer shows this message (e.g. after a restore). */
    public boolean isDismissed() {
        DisplayHandler handler = getDisplayHandler();
        return dismissed || handler == null || !handler.isDisplaying();
    }

    /** A tap on the banner: runs the content's actions, then dismisses. */
    @Override
    public void onClick(View view) {
        BannerDisplayContent content = getDisplayContent();
        if (content != null && UAirship.isFlying()) {
            UAirship.shared().getActionRegistry().runActions(content.getActions(), null);
        }
        dismiss();
    }

    /** A button tap: runs the button's actions, then dismisses. */
    public void onButtonClicked(View view, ButtonInfo buttonInfo) {
        if (buttonInfo != null && UAirship.isFlying()) {
            UAirship.shared().getActionRegistry().runActions(buttonInfo.getActions(), null);
        }
        dismiss();
    }

    @Override
    public void onDismissed(View view) {
        dismiss();
    }

    @Override
    public void onDragStateChanged(View view, int state) {
    }

    /** Removes the fragment and tells the display handler, once. */
    public void dismiss() {
        if (dismissed) {
            return;
        }
        dismissed = true;
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
        DisplayHandler handler = getDisplayHandler();
        if (handler != null) {
            handler.finished();
        }
    }
}
