/** Stand-in for WlMusic (com.ywl5320): callback for an error, on the main thread. */
package com.ywl5320.listener;

public interface OnErrorListener {

    void onError(int code, String msg);
}
