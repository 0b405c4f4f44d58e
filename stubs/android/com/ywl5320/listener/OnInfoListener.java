/** Stand-in for WlMusic (com.ywl5320): callback for playback position, about once a second while playing, on the main thread. */
package com.ywl5320.listener;

import com.ywl5320.bean.TimeBean;

public interface OnInfoListener {

    void onInfo(TimeBean timeBean);
}
