/** Stand-in for WlMusic (com.ywl5320): callback for the source is prepared, on the main thread. */
package com.ywl5320.listener;

public interface OnPreparedListener {

    void onPrepared();
}
