/** Stand-in for WlMusic (com.ywl5320): playback position and length in seconds. */
package com.ywl5320.bean;

public class TimeBean {

    private int currSecs;
    private int totalSecs;

    public TimeBean() {
    }

    public TimeBean(int currSecs, int totalSecs) {
        this.currSecs = currSecs;
        this.totalSecs = totalSecs;
    }

    public int getCurrSecs() {
        return currSecs;
    }

    public int getTotalSecs() {
        return totalSecs;
    }
}
