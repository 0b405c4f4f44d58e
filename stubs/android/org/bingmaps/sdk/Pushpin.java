/** Stand-in for the Bing Maps Android SDK (org.bingmaps.sdk): a pin at a coordinate. */
package org.bingmaps.sdk;

public class Pushpin {

    public Coordinate Location;
    public PushpinOptions Options;

    public Pushpin(Coordinate location) {
        this(location, new PushpinOptions());
    }

    public Pushpin(Coordinate location, PushpinOptions options) {
        Location = location;
        Options = options;
    }
}
