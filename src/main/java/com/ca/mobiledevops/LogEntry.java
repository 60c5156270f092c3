package com.ca.mobiledevops;

/**
 * Holds a event object type and value.
 * 
 * 
 */
final class LogEntry {

	/**
	 * Type of event.
	 */
	public String type;

	/**
	 * Key of Event
	 */
	public String key;

	/**
	 * timestamp of when the corresponding log message was logged.
	 */
	public long timestamp;

	/**
	 * Value of the event.
	 */
	public String value;

	/**
	 * Length of the value.
	 */
	public int length;
}
