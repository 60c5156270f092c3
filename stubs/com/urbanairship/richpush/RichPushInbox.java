// Stand-in for the Urban Airship SDK (not served on Maven Central), written from the app's calls:
// the rich push inbox holding the messages given to it; listeners hear of every change.
package com.urbanairship.richpush;

import android.os.Handler;
import android.os.Looper;

import com.urbanairship.Cancelable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class RichPushInbox {

    /** Told on the main thread whenever the inbox's messages change. */
    public interface Listener {
        void onInboxUpdated();
    }

    /** Told on the main thread when a fetch finishes. */
    public interface FetchMessagesCallback {
        void onFinished(boolean success);
    }

    private final Map<String, RichPushMessage> messages = new LinkedHashMap<>();
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** The messages, newest first. */
    public List<RichPushMessage> getMessages() {
        List<RichPushMessage> list;
        synchronized (messages) {
            list = new ArrayList<>(messages.values());
        }
        Collections.sort(list, (a, b) -> Long.compare(b.getSentDateMS(), a.getSentDateMS()));
        return list;
    }

    /** The message with the id, or null. */
    public RichPushMessage getMessage(String messageId) {
        synchronized (messages) {
            return messages.get(messageId);
        }
    }

    public int getCount() {
        synchronized (messages) {
            return messages.size();
        }
    }

    public int getUnreadCount() {
        int unread = 0;
        for (RichPushMessage message : getMessages()) {
            if (!message.isRead()) {
                unread++;
            }
        }
        return unread;
    }

    /** Adds (or replaces, by id) the given messages and tells the listeners. */
    public void addMessages(Collection<RichPushMessage> newMessages) {
        synchronized (messages) {
            for (RichPushMessage message : newMessages) {
                message.setInbox(this);
                messages.put(message.getMessageId(), message);
            }
        }
        notifyInboxUpdated();
    }

    public void deleteMessages(Collection<String> messageIds) {
        boolean changed = false;
        synchronized (messages) {
            for (String messageId : messageIds) {
                RichPushMessage removed = messages.remove(messageId);
                if (removed != null) {
                    removed.setInbox(null);
                    changed = true;
                }
            }
        }
        if (changed) {
            notifyInboxUpdated();
        }
    }

    void deleteMessage(String messageId) {
        deleteMessages(Collections.singleton(messageId));
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /**
     * Refreshes the inbox; with no server behind it the held messages are the result, so the
     * callback reports success on the main thread unless cancelled first.
     */
    public Cancelable fetchMessages(FetchMessagesCallback callback) {
        PendingFetch fetch = new PendingFetch(callback);
        mainHandler.post(fetch);
        return fetch;
    }

    void notifyInboxUpdated() {
        Runnable notify = () -> {
            for (Listener listener : listeners) {
                listener.onInboxUpdated();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notify.run();
        } else {
            mainHandler.post(notify);
        }
    }

    private class PendingFetch implements Runnable, Cancelable {
        private final FetchMessagesCallback callback;
        private boolean done;

        PendingFetch(FetchMessagesCallback callback) {
            this.callback = callback;
        }

        @Override
        public synchronized boolean cancel() {
            if (done) {
                return false;
            }
            done = true;
            mainHandler.removeCallbacks(this);
            return true;
        }

        @Override
        public void run() {
            synchronized (this) {
                if (done) {
                    return;
                }
                done = true;
            }
            notifyInboxUpdated();
            if (callback != null) {
                callback.onFinished(true);
            }
        }
    }
}
