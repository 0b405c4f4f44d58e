/*
 * Checked exception carrying a String status code next to its message; each subclass fixes one of
 * the constants below, so handlers can branch on getStatus() rather than on the type.
 */
package com.garmera.company.exception;

public class BaseException extends Exception {
	
	/**
	 * Codes are Strings, so compare them with equals, not ==.
	 */
	public static final String SUCCESS = "1";
	public static final String NO_LOGIN = "1001";	
	public static final String FAILURE = "1004";
	public static final String SYSTEM_ERROR = "9999";
	public static final String NODATA = "1003";
	public static final String PARAM_EXCEPTION = "1005";
	public static final String SIGN_REPEAT = "1009";
	public static final String REQUEST_ERROR = "-10001";
	public static final String TIMEOUT_ERROR = "-10000";
	public static final String SKIP = "-98";
	public static final String UNKNOWN_ERROR = "-10002";

	private String status;
	
	/**
	 * Status is kept as given, null included; the message goes to Exception, so getMessage()
	 * returns it.
	 */
	public BaseException(String status, String message) {
		super(message);
		this.status = status;
	}

	public String getStatus() {
		return status;
	}
}
