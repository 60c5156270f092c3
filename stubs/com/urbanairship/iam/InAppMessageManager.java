// Stand-in for the Urban Airship SDK (not served on Maven Central), written from the app's calls:
// queues in-app messages and shows them, one at a time and at least the display interval apart,
// over the resumed activity through the adapter factory registered for their display type.
package com.urbanairship.iam;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class InAppMessageManager {
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, InAppMessageAdapter.Factory> adapterFactories = new HashMap<>();
    /**
     * Kept only in memory, unlike the SDK's manager, which stores schedules and shows them when
     * their triggers fire.
     */
    private final Deque<InAppMessage> pending = new ArrayDeque<>();
    private final Runnable displayNext = this::displayNext;
    private WeakReference<Activity> resumedActivity = new WeakReference<>(null);
    /**
     * Starts at 0, so messages follow each other at once until it is set; the SDK's interval
     * starts at 30 seconds.
     */
    private long displayIntervalMs;
    private long lastFinishedAt = -1;
    private String displayingMessageId;

    public InAppMessageManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setDisplayInterval(long time, TimeUnit timeUnit) {
        displayIntervalMs = timeUnit.toMillis(time);
    }

    public void setAdapterFactory(String displayType, InAppMessageAdapter.Factory factory) {
        synchronized (adapterFactories) {
            if (factory == null) {
                adapterFactories.remove(displayType);
            } else {
                adapterFactories.put(displayType, factory);
            }
        }
    }

    /** Queues the message for display. */
    public void scheduleMessage(InAppMessage message) {
        mainHandler.post(() -> {
            pending.add(message);
            displayNext();
        });
    }

    /** The id of the message on screen, or null. */
    public String getDisplayingMessageId() {
        return displayingMessageId;
    }

    void onDisplayFinished(String messageId) {
        mainHandler.post(() -> {
            if (messageId.equals(displayingMessageId)) {
                displayingMessageId = null;
                lastFinishedAt = SystemClock.elapsedRealtime();
                mainHandler.postDelayed(displayNext, displayIntervalMs);
            }
        });
    }

    /**
     * Must be called from outside here; the SDK's manager follows the activities itself.
     */
    public void onActivityResumed(Activity activity) {
        resumedActivity = new WeakReference<>(activity);
        mainHandler.post(displayNext);
    }

    public void onActivityPaused(Activity activity) {
        if (resumedActivity.get() == activity) {
            resumedActivity = new WeakReference<>(null);
        }
    }

    private void displayNext() {
        Activity activity = resumedActivity.get();
        if (displayingMessageId != null || activity == null || pending.isEmpty()) {
            return;
        }
        long wait = lastFinishedAt < 0 ? 0 : lastFinishedAt + displayIntervalMs - SystemClock.elapsedRealtime();
        if (wait > 0) {
            mainHandler.removeCallbacks(displayNext);
            mainHandler.postDelayed(displayNext, wait);
            return;
        }
        InAppMessage message = pending.poll();
        InAppMessageAdapter.Factory factory;
        synchronized (adapterFactories) {
            factory = adapterFactories.get(message.getType());
        }
        InAppMessageAdapter adapter = factory == null ? null : factory.createAdapter(message);
        if (adapter == null) {
            displayNext();
            return;
        }
        int prepared = adapter.onPrepare(context);
        if (prepared == InAppMessageAdapter.RETRY) {
            pending.addFirst(message);
            mainHandler.postDelayed(displayNext, 1000);
            return;
        }
        if (prepared != InAppMessageAdapter.OK) {
            displayNext();
            return;
        }
        displayingMessageId = message.getId();
        if (!adapter.onDisplay(activity, false, new DisplayHandler(message.getId()))) {
            displayingMessageId = null;
            pending.addFirst(message);
        }
    }
}
