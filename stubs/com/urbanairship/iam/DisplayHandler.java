// Stand-in for the Urban Airship SDK (not served on Maven Central), written from the app's calls:
// handed to a displayed in-app message so it can report that it is finished.
package com.urbanairship.iam;

import android.os.Parcel;
import android.os.Parcelable;

import com.urbanairship.UAirship;

public class DisplayHandler implements Parcelable {
    private final String messageId;

    public DisplayHandler(String messageId) {
        this.messageId = messageId;
    }

    public String getMessageId() {
        return messageId;
    }

    /** Tells the in-app message manager that the message is no longer shown. */
    public void finished() {
        if (UAirship.isFlying()) {
            UAirship.shared().getInAppMessagingManager().onDisplayFinished(messageId);
        }
    }

    /** Whether the message is still the one being displayed. */
    public boolean isDisplaying() {
        return UAirship.isFlying() && messageId.equals(UAirship.shared().getInAppMessagingManager().getDisplayingMessageId());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(messageId);
    }

    public static final Creator<DisplayHandler> CREATOR = new Creator<DisplayHandler>() {
        @Override
        public DisplayHandler createFromParcel(Parcel source) {
            return new DisplayHandler(source.readString());
        }

        @Override
        public DisplayHandler[] newArray(int size) {
            return new DisplayHandler[size];
        }
    };
}
