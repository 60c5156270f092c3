// Stand-in for the Urban Airship SDK (not served on Maven Central), written from the app's calls:
// a named group of notification action buttons.
package com.urbanairship.push.notifications;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NotificationActionButtonGroup {
    private final List<NotificationActionButton> buttons;

    public NotificationActionButtonGroup(List<NotificationActionButton> buttons) {
        this.buttons = Collections.unmodifiableList(new ArrayList<>(buttons));
    }

    public List<NotificationActionButton> getNotificationActionButtons() {
        return buttons;
    }
}
