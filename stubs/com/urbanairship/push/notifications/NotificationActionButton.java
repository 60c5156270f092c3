// Stand-in for the Urban Airship SDK (not served on Maven Central), written from the app's calls:
// one button of a notification action button group.
package com.urbanairship.push.notifications;

import android.content.Context;

public class NotificationActionButton {
    private final String id;
    private final int labelId;
    private final String label;

    public NotificationActionButton(String id, int labelId, String label) {
        this.id = id;
        this.labelId = labelId;
        this.label = label;
    }

    public String getId() {
        return id;
    }

    /** The label resource when one is set, else the label text. */
    public String getLabel(Context context) {
        return labelId != 0 ? context.getString(labelId) : label;
    }
}
