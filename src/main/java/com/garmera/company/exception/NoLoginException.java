/*
 * BaseException fixed to NO_LOGIN, "1001"; callers supply only the message.
 */
package com.garmera.company.exception;

public class NoLoginException extends BaseException{
	
	public NoLoginException(String message) {
		super(NO_LOGIN, message);
	}

}
