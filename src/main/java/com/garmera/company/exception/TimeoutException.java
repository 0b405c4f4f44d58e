/*
 * Carries TIMEOUT_ERROR, "-10000"; distinct from java.util.concurrent.TimeoutException, so check
 * imports.
 */
package com.garmera.company.exception;

public class TimeoutException extends BaseException{

	public TimeoutException(String message) {
		super(TIMEOUT_ERROR, message);
	}

}
