// Stand-in for the Urban Airship SDK (not served on Maven Central), written from the app's calls:
// turns the legacy in-app message of a push into an in-app message (through the app's extender)
// and hands it to the in-app message manager.
package com.urbanairship.iam;

import android.content.Context;
import android.util.Log;

import com.urbanairship.iam.banner.BannerDisplayContent;
import com.urbanairship.json.JsonException;
import com.urbanairship.push.PushMessage;

public class LegacyInAppMessageManager {

    /** Lets the app build the in-app message from the legacy one. */
    public interface MessageExtender {
        InAppMessage.Builder extend(Context context, InAppMessage.Builder builder, LegacyInAppMessage message);
    }

    private final Context context;
    private final InAppMessageManager inAppMessageManager;
    private volatile MessageExtender messageExtender;

    public LegacyInAppMessageManager(Context context, InAppMessageManager inAppMessageManager) {
        this.context = context.getApplicationContext();
        this.inAppMessageManager = inAppMessageManager;
    }

    public void setMessageBuilderExtender(MessageExtender extender) {
        this.messageExtender = extender;
    }

    /** Schedules the push's legacy in-app message, if it has one that can be read. */
    public void onPushReceived(PushMessage pushMessage) {
        try {
            LegacyInAppMessage legacy = LegacyInAppMessage.fromPush(pushMessage);
            if (legacy != null) {
                inAppMessageManager.scheduleMessage(createMessage(legacy));
            }
        } catch (JsonException | IllegalArgumentException e) {
            Log.e("UALib", "Unable to read the in-app message of " + pushMessage, e);
        }
    }

    /** A banner with the alert as body, the placement and the click actions, then the extender. */
    InAppMessage createMessage(LegacyInAppMessage legacy) {
        // Makes no buttons, colors or duration here, unlike the SDK's manager, which also turns
        // the button group into banner buttons.
        BannerDisplayContent.Builder content = BannerDisplayContent.newBuilder()
                .setPlacement(legacy.getPlacement())
                .setActions(legacy.getClickActionValues());
        if (legacy.getAlert() != null) {
            content.setBody(TextInfo.newBuilder().setText(legacy.getAlert()).build());
        }
        InAppMessage.Builder builder = InAppMessage.newBuilder()
                .setId(legacy.getId())
                .setExtras(legacy.getExtras())
                .setDisplayContent(content.build());
        MessageExtender extender = messageExtender;
        if (extender != null) {
            builder = extender.extend(context, builder, legacy);
        }
        return builder.build();
    }
}
