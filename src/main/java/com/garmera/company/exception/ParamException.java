/*
 * Raises status PARAM_EXCEPTION, "1005", with the caller's message as text.
 */
package com.garmera.company.exception;

/**
 * ParamException 输入参数异常
 */
public class ParamException extends BaseException{

	public ParamException(String message) {
		super(PARAM_EXCEPTION, message);
	}

}
