/** Stand-in for WlMusic (com.ywl5320): callback for loading started (true) or finished (false), on the main thread. */
package com.ywl5320.listener;

public interface OnLoadListener {

    void onLoad(boolean load);
}
