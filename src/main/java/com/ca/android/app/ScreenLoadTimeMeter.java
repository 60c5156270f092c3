package com.ca.android.app;

/**
 * Start and end times are set by callers; getLoadTime reports the load time derived from them.
 */
public interface ScreenLoadTimeMeter {
    long geStartTime(); //get activity start time

    long getLoadTime(); // return activity load time

    long getEndTime(); // get activity end time

    void setStartTime(long startTime); // set activity start time

    void setEndTime(long endTime); // set activity end time
}
