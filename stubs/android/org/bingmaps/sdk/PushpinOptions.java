/** Stand-in for the Bing Maps Android SDK (org.bingmaps.sdk): how a pushpin looks. */
package org.bingmaps.sdk;

public class PushpinOptions {

    public String Icon;
    public int Width;
    public int Height;
    public Point Anchor;
    public String Text;

    public PushpinOptions() {
    }
}
