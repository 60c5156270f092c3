// Stand-in for the Urban Airship SDK (not served on Maven Central), written from the app's calls:
// one message of the rich push inbox.
package com.urbanairship.richpush;

import android.os.Bundle;

public class RichPushMessage {
    private final String messageId;
    private final String title;
    private final String messageBodyUrl;
    private final String listIconUrl;
    private final long sentDateMS;
    private final Bundle extras;
    private volatile boolean read;
    private volatile RichPushInbox inbox;

    public RichPushMessage(String messageId, String title, String messageBodyUrl, String listIconUrl,
                           long sentDateMS, Bundle extras) {
        if (messageId == null) {
            throw new IllegalArgumentException("A message needs an id");
        }
        this.messageId = messageId;
        this.title = title;
        this.messageBodyUrl = messageBodyUrl;
        this.listIconUrl = listIconUrl;
        this.sentDateMS = sentDateMS;
        this.extras = extras == null ? new Bundle() : new Bundle(extras);
    }

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getMessageBodyUrl() {
        return messageBodyUrl;
    }

    /** The list icon URL, or null. */
    public String getListIconUrl() {
        return listIconUrl;
    }

    public long getSentDateMS() {
        return sentDateMS;
    }

    public Bundle getExtras() {
        return extras;
    }

    public boolean isRead() {
        return read;
    }

    /** Marks the message read; the inbox holding it tells its listeners. */
    public void markRead() {
        if (!read) {
            read = true;
            RichPushInbox owner = inbox;
            if (owner != null) {
                owner.notifyInboxUpdated();
            }
        }
    }

    /** Removes the message from the inbox holding it. */
    public void delete() {
        RichPushInbox owner = inbox;
        if (owner != null) {
            owner.deleteMessage(messageId);
        }
    }

    void setInbox(RichPushInbox inbox) {
        this.inbox = inbox;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RichPushMessage && messageId.equals(((RichPushMessage) other).messageId);
    }

    @Override
    public int hashCode() {
        return messageId.hashCode();
    }

    @Override
    public String toString() {
        return "RichPushMessage{id=" + messageId + ", title=" + title + ", read=" + read + "}";
    }
}
