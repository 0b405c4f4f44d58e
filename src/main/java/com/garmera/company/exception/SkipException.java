/*
 * Carries status SKIP, "-98"; the message is the only input.
 */
package com.garmera.company.exception;

public class SkipException extends BaseException{

	public SkipException(String message) {
		super(SKIP, message);
	}

}
