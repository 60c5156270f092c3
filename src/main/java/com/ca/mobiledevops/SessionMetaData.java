package com.ca.mobiledevops;

/**
 * A POJO to hold SessionMetaData information. This holds both an id as
 * well as a state.
 * 
 */
public class SessionMetaData {

	/**
	 * Identifier of this session.
	 */
	private String sessionId;

	/**
	 * Status of this session.
	 */
	private String status;

	/**
	 * State of this session.
	 */
	private int state;

	/**
	 * Chunk count of this session.
	 */
	private int chunk = 0;

	/**
	 * Header of this session
	 */
	private String header;

	/**
	 * The only constructor of {@link SessionMetaData} class.
	 * 
	 * @param sessionId
	 * @param status
	 * @param state
	 * @param chunk
	 * @param header
	 */
	public SessionMetaData(String sessionId, String status, int state, int chunk, String header) {
		// Fields are stored as given; null ids, status or header are not rejected.
		this.sessionId = sessionId;
		this.status = status;
		this.state = state;
		// Overrides the field default of 0, so the stored count is always the caller's value.
		this.chunk = chunk;
		this.header = header;
	}

	/**
	 * @return the Session Id
	 */
	public String getSessionId() {

		// sessionId and state have no setters and stay fixed after construction.
		return sessionId;
	}

	/**
	 * @return the state of this Session.
	 */
	public int getState() {

		return state;
	}

	/**
	 * @return the status of this session
	 */
	public String getStatus() {

		return status;
	}

	/**
	 * Setter of {@code status} field.
	 * 
	 * @param status
	 *            the new value to be set.
	 */
	public void setStatus(String status) {

		this.status = status;
	}
	

	/**
	 * @return the chunkCount of this session
	 */
	public int getChunk() {

		return chunk;
	}

	/**
	 * Setter of {@code chunk} field.
	 * 
	 * @param chunk
	 *            the new value to be set.
	 */
	public void setChunk(int chunk) {

		// No range check is made, so a negative count is stored unchanged.
		this.chunk = chunk;
	}
	
	/**
	 * @return the header of this session
	 */
	public String getHeader() {

		return header;
	}
	
	/**
	 * Setter of {@code header} field.
	 * 
	 * @param header
	 *            the new value to be set.
	 */
	public void setHeader(String header) {

		// Replaces the header outright; no merging with the previous value.
		this.header = header;
	}

}
