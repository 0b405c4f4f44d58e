/** Stand-in for the Bing Maps Android SDK (org.bingmaps.sdk): called once the map has loaded. */
package org.bingmaps.sdk;

public interface MapLoadedListener {

    void onAvailableChecked();
}
