/*
 * An AliasActivity that forwards every lifecycle callback, focus change and touch event to the SDK
 * agent. It passes itself both as the activity and as the ScreenLoadTimeMeter that stores start
 * and end timestamps for the agent. Create, resume and start are reported after the superclass
 * runs; pause, stop and restart are reported before it.
 */
package com.ca.android.app;

import android.app.AliasActivity;
import android.os.Bundle;
import android.view.MotionEvent;

import com.ca.mobiledevops.SDK;

public class CaAliasActivity extends AliasActivity implements ScreenLoadTimeMeter{

    /**
     * Both timestamps stay 0 until the agent writes them through the setters below.
     */
    private long startTime = 0;
    private long endTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reported after super.onCreate, so the agent sees an already created activity.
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
        // The agent sees each touch before normal dispatch; the superclass result is returned
        // unchanged.
        SDK.getAgent(getApplication()).dispatchTouchEventOfActivity(ev);
        return super.dispatchTouchEvent(ev);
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
        // The agent works out the interval for this activity; the stored fields are not read here.
        return SDK.getAgent(getApplication()).getIntervalOnActivity(this);
    }
}
