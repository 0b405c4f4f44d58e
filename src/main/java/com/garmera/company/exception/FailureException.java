/*
 * BaseException whose status is always FAILURE, "1004"; only the message varies.
 */
package com.garmera.company.exception;

public class FailureException extends BaseException{

	public FailureException(String message) {
		super(FAILURE, message);
	}
}
