/*
 * Pairs a service name with an integer action code and maps that code to a fixed display label;
 * the no-argument constructor and setters let it be filled in later.
 */
package com.ca.mobiledevops;

public class ServiceDTO {
	String serviceName;
	int action;
	
	/**
	 * Action codes 0 through 4; getActionString maps each one to the matching label below.
	 */
	public final static int ACTION_SERVICE_STARTED = 0;
	public final static int ACTION_SERVICE_BOUND = 1;
	public final static int ACTION_SERVICE_UNBOUND = 2;
	public final static int ACTION_SERVICE_DESTROYED = 3;
	public final static int ACTION_SERVICE_STOPPED = 4;
	
	public final static String STARTED_SERVICE = "Service Starting";
	public final static String SERVICE_BOUND = "Service Binding";
	public final static String SERVICE_UNBOUND = "Service UnBinding";
	public final static String SERVICE_DESTROYED = "Service Destroyed";
	public final static String SERVICE_STOPPED = "Service Stopping";
	public final static String UNKNOWN = "Unknown Action";
	
	/**
	 * Leaves serviceName null and action 0, so getActionString returns STARTED_SERVICE until
	 * setAction is called.
	 */
	public ServiceDTO () {}
	
	public ServiceDTO (final String serviceName,final int action) {
		this.serviceName = serviceName;
		this.action = action;
	}
	
	public String getServiceName() {
		return serviceName;
	}
	public void setServiceName(final String serviceName) {
		this.serviceName = serviceName;
	}
	public int getAction() {
		return action;
	}
	public void setAction(final int action) {
		this.action = action;
	}
	
	/**
	 * Any code outside 0 to 4, for example 7 or -1, falls to the default and yields UNKNOWN, so
	 * the result is never null.
	 */
	public String getActionString() {
		String actionStr;
		switch (this.action) {
		case ServiceDTO.ACTION_SERVICE_STARTED:
			actionStr = STARTED_SERVICE;
			break;
		case ServiceDTO.ACTION_SERVICE_BOUND:
			actionStr = SERVICE_BOUND;
			break;
		case ServiceDTO.ACTION_SERVICE_UNBOUND:
			actionStr = SERVICE_UNBOUND;
			break;
		case ServiceDTO.ACTION_SERVICE_DESTROYED:
			actionStr = SERVICE_DESTROYED;
			break;
		case ServiceDTO.ACTION_SERVICE_STOPPED:
			actionStr = SERVICE_STOPPED;
			break;
		default:
			actionStr = UNKNOWN;
			break;
		}
		return actionStr;
	}
}
