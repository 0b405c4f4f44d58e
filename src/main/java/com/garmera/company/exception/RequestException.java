/*
 * BaseException fixed to REQUEST_ERROR, "-10001", with the given message.
 */
package com.garmera.company.exception;

public class RequestException extends BaseException{

	public RequestException(String message) {
		super(REQUEST_ERROR, message);
	}

}
