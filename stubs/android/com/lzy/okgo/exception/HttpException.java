/** Stand-in for OkGo 3.x (com.lzy.okgo): error for a response whose HTTP status is not 2xx. */
package com.lzy.okgo.exception;

public class HttpException extends RuntimeException
{
    private final int code;

    public HttpException(int code, String message)
    {
        super("HTTP " + code + " " + message);
        this.code = code;
    }

    public int code()
    {
        return code;
    }
}
