/*
 * Abstract base activity that reports each lifecycle callback, focus change and touch event to the
 * SDK agent, as the other wrappers do. It also intercepts bindService, startService and
 * stopService, reporting the target service's short class name with a numeric code before the real
 * call. The activity serves as its own ScreenLoadTimeMeter, and the agent derives load time from
 * it.
 */
package com.ca.android.app;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.view.MotionEvent;

import com.ca.mobiledevops.SDK;
import com.ca.mobiledevops.ServiceDTO;

public abstract class CaMDOActivity extends Activity implements ScreenLoadTimeMeter{

    /**
     * Set once, when the class is loaded, to the current wall-clock time in milliseconds; it is
     * static and public, so all subclasses share one value.
     */
    public static Long STARTUP_TS_CHECKPOINT = System.currentTimeMillis();
    private long startTime = 0;
    private long endTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the agent sees a created activity.
        SDK.getAgent(getApplication()).onCreateOfActivity(this,this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SDK.getAgent(getApplication()).onResumeOfActivity(this, this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        SDK.getAgent(getApplication()).onStartOfActivity(this);
    }

    @Override
    protected void onPause() {
        SDK.getAgent(getApplication()).onPauseOfActivity(this,this);
        super.onPause();
    }

    @Override
    protected void onStop() {
        SDK.getAgent(getApplication()).onStopOfActivity(this);
        super.onStop();
    }

    @Override
    protected void onRestart() {
        SDK.getAgent(getApplication()).onRestartOfActivity(this, this);
        super.onRestart();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        SDK.getAgent(getApplication()).onWindowFocusChangedOfActivity(this, hasFocus);
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        SDK.getAgent(getApplication()).dispatchTouchEventOfActivity(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean bindService(Intent service, ServiceConnection conn, int flags) {
        // Falls back to "unknown" when the name can't be read, for example when the intent has no
        // component and getComponent returns null.
        String className = "unknown";
        try {
            className = service.getComponent().getShortClassName();

        } catch(Exception e) {  }
        // Bind is reported with code 1, using the agent from SDK.getAgent() with no application
        // argument, unlike the lifecycle calls.
        SDK.getAgent().dispatchServiceEvents(new ServiceDTO(className, 1));

        // The event is dispatched before binding, so it is reported even if the bind fails.
        return super.bindService(service, conn, flags);
    }

    @Override
    public ComponentName startService(Intent service) {
        String className = "unknown";
        try {
            className = service.getComponent().getShortClassName();

        } catch(Exception e) {}
        // Start is reported with code 0 before the service is started.
        SDK.getAgent().dispatchServiceEvents(new ServiceDTO(className, 0));
        return super.startService(service);
    }

    @Override
    public boolean stopService(Intent service) {
        String className = "unknown";
        try {
            className = service.getComponent().getShortClassName();

        } catch(Exception e) {}
        // Stop is reported with code 4, again before the real call, with the same "unknown"
        // fallback.
        SDK.getAgent().dispatchServiceEvents(new ServiceDTO(className, 4));
        return super.stopService(service);
    }

    @Override
    public long geStartTime() {
        return startTime;
    }

    @Override
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public long getEndTime() {
        return endTime;
    }

    @Override
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    @Override
    public long getLoadTime() {
        // The agent computes the interval for this activity; startTime and endTime are not read
        // here.
        return SDK.getAgent(getApplication()).getIntervalOnActivity(this);
    }
}
