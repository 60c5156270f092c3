/*
 * A preference screen that reports its lifecycle, window focus and touch events to the agent
 * returned by SDK for the application, passing itself as both the activity and the
 * ScreenLoadTimeMeter where the agent call takes both. It keeps start and end times that callers
 * set through the meter methods.
 */
package com.ca.android.app;

import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.MotionEvent;

import com.ca.mobiledevops.SDK;

public class CaPreferenceActivity extends PreferenceActivity implements ScreenLoadTimeMeter{
	
	/**
	 * Both times stay zero until a caller sets them.
	 */
	private long startTime =  0;
	private long endTime = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SDK.getAgent(getApplication()).onCreateOfActivity(this, this);
	}
	
	@Override
	protected void onResume() {
	    super.onResume();
	    SDK.getAgent(getApplication()).onResumeOfActivity(this, this);
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		SDK.getAgent(getApplication()).onStartOfActivity(this);
	}

	@Override
	protected void onPause()
	{
		// Pause, stop, restart, focus and touch notify the agent before the superclass runs, while
		// create, resume and start call the superclass first.
		SDK.getAgent(getApplication()).onPauseOfActivity(this, this);
		super.onPause();
	}

	@Override
	protected void onStop()
	{
		SDK.getAgent(getApplication()).onStopOfActivity(this);
		super.onStop();
	}

	@Override
	protected void onRestart()
	{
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
		// The value is the agent's interval for this activity, not a difference of startTime and
		// endTime.
		return SDK.getAgent(getApplication()).getIntervalOnActivity(this);
	}

}
