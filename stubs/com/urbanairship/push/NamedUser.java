// Stand-in for the Urban Airship SDK (not served on Maven Central), written from the app's calls:
// the named user (id and tag groups), kept on the device; there is no push service to send them to.
package com.urbanairship.push;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class NamedUser {
    private final Map<String, Set<String>> tagGroups = new HashMap<>();
    private volatile String id;

    public String getId() {
        return id;
    }

    /** Sets the id; a null or blank id disassociates the named user and clears its tags. */
    public void setId(String namedUserId) {
        String trimmed = namedUserId == null ? null : namedUserId.trim();
        id = trimmed == null || trimmed.isEmpty() ? null : trimmed;
        if (id == null) {
            synchronized (tagGroups) {
                tagGroups.clear();
            }
        }
    }

    public TagGroupsEditor editTagGroups() {
        return new TagGroupsEditor(tagGroups);
    }

    /** Sends the current id and tags to the push service, which the host does not have. */
    public void forceUpdate() {
    }
}
