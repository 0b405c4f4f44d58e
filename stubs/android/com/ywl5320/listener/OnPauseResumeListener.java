/** Stand-in for WlMusic (com.ywl5320): callback for paused (true) or resumed (false), on the main thread. */
package com.ywl5320.listener;

public interface OnPauseResumeListener {

    void onPause(boolean pause);
}
