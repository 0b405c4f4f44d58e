/*
 * Fixes status SYSTEM_ERROR, "9999", with the given message text.
 */
package com.garmera.company.exception;

/**
 * SystemException 系统级异常
 */
public class SystemException extends BaseException{

    public SystemException(String message){
        super(SYSTEM_ERROR, message);
    }
}
