/** Stand-in for the Bing Maps Android SDK (org.bingmaps.sdk): a latitude/longitude pair. */
package org.bingmaps.sdk;

public class Coordinate {

    public double Latitude;
    public double Longitude;

    public Coordinate(double latitude, double longitude) {
        Latitude = latitude;
        Longitude = longitude;
    }

    @Override
    public String toString() {
        return Latitude + "," + Longitude;
    }
}
