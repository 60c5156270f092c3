/*
 * Gson request body for the login POST, holding the username and password copied from a Builder
 * whose public fields the caller fills.
 */
package com.tormebex.account.login.request;

import com.google.gson.annotations.SerializedName;

public final class LoginRequest {

	@SerializedName("username")
	private String username;

	@SerializedName("password")
	private String password;

	// the second parameter is not used
	public LoginRequest(Builder builder, byte marker) {
		this(builder);
	}

	/**
	 * Gives Gson a no-argument constructor.
	 */
	private LoginRequest() {}

	private LoginRequest(Builder builder) {
		this.username = builder.username;
		this.password = builder.password;
	}

	public static final class Builder {
		public String username;
		public String password;

		public Builder()
		{}
	}
}
