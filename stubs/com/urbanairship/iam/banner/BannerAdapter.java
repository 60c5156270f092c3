// Stand-in for the Urban Airship SDK (not served on Maven Central), written from the app's calls:
// the base of a banner's in-app message adapter, holding the message and its banner content.
package com.urbanairship.iam.banner;

import com.urbanairship.iam.InAppMessage;
import com.urbanairship.iam.InAppMessageAdapter;

public abstract class BannerAdapter implements InAppMessageAdapter {
    private final InAppMessage message;
    private final BannerDisplayContent displayContent;

    protected BannerAdapter(InAppMessage message, BannerDisplayContent displayContent) {
        this.message = message;
        this.displayContent = displayContent;
    }

    public InAppMessage getMessage() {
        return message;
    }

    public BannerDisplayContent getDisplayContent() {
        return displayContent;
    }
}
