/** Stand-in for WlMusic (com.ywl5320): callback for playback reached the end, on the main thread. */
package com.ywl5320.listener;

public interface OnCompleteListener {

    void onComplete();
}
