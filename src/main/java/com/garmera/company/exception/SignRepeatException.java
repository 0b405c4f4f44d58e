/*
 * Carries status SIGN_REPEAT, "1009", plus the caller's message text.
 */
package com.garmera.company.exception;

public class SignRepeatException extends BaseException {

	public SignRepeatException(String message) {
		super(SIGN_REPEAT, message);
	}

}
