/*
 * Carries UNKNOWN_ERROR, "-10002", with the caller-supplied message.
 */
package com.garmera.company.exception;

public class UnKnownException extends BaseException{

	public UnKnownException(String message) {
		super(UNKNOWN_ERROR, message);
	}

}
