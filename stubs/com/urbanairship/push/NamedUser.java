// Stand-in for the Urban Airship SDK (not served on Maven Central), written from the app's calls:
// the named user (id and tag groups), kept on the device; forceUpdate marks the state as sent.
package com.urbanairship.push;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class NamedUser {
    private final Map<String, Set<String>> tagGroups = new HashMap<>();
    private volatile String id;
    private volatile String sentState;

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

    public Set<String> getTags(String tagGroup) {
        synchronized (tagGroups) {
            Set<String> tags = tagGroups.get(tagGroup);
            return tags == null ? Collections.<String>emptySet() : new TreeSet<>(tags);
        }
    }

    /** Sends the current id and tags (here: records them as the last sent state). */
    public void forceUpdate() {
        synchronized (tagGroups) {
            sentState = id + " " + tagGroups;
        }
    }

    /** True when the id or tags changed since the last forceUpdate. */
    public boolean isUpdatePending() {
        synchronized (tagGroups) {
            return !(id + " " + tagGroups).equals(sentState);
        }
    }
}
