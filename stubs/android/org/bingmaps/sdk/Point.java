/** Stand-in for the Bing Maps Android SDK (org.bingmaps.sdk): a pixel offset (pushpin anchor). */
package org.bingmaps.sdk;

public class Point {

    public int X;
    public int Y;

    public Point(int x, int y) {
        X = x;
        Y = y;
    }
}
