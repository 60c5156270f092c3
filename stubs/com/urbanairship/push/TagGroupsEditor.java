// Stand-in for the Urban Airship SDK (not served on Maven Central), written from the app's calls:
// collects tag-group changes and applies them together.
package com.urbanairship.push;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class TagGroupsEditor {
    private final Map<String, Set<String>> target;
    private final List<String[]> additions = new ArrayList<>();

    TagGroupsEditor(Map<String, Set<String>> target) {
        this.target = target;
    }

    public TagGroupsEditor addTag(String tagGroup, String tag) {
        if (tagGroup != null && tag != null && !tagGroup.trim().isEmpty() && !tag.trim().isEmpty()) {
            additions.add(new String[] {tagGroup.trim(), tag.trim()});
        }
        return this;
    }

    public void apply() {
        // The tags are only stored in the shared map, whereas the SDK's editor queues the changes
        // to be uploaded to its service.
        synchronized (target) {
            for (String[] addition : additions) {
                Set<String> tags = target.get(addition[0]);
                if (tags == null) {
                    tags = new TreeSet<>();
                    target.put(addition[0], tags);
                }
                tags.add(addition[1]);
            }
        }
        additions.clear();
    }
}
