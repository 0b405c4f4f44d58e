/**
 * Stand-in for the Bing Maps Android SDK (org.bingmaps.sdk): a map view that draws no map. It keeps
 * the key, style, centre, zoom level (1..19) and layers; loadMap(...) finishes on the next main-loop
 * turn and then calls the MapLoadedListener.
 */
package org.bingmaps.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BingMapsView extends FrameLayout {

    private static final int MIN_ZOOM = 1;
    private static final int MAX_ZOOM = 19;

    private final LayerManager layerManager = new LayerManager(this);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MapLoadedListener mapLoadedListener;
    private String mapKey;
    private String mapStyle;
    private Coordinate center;
    private int zoomLevel = MIN_ZOOM;
    private boolean loaded;

    public BingMapsView(Context context) {
        super(context);
    }

    public BingMapsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BingMapsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void loadMap(String bingMapsKey, Coordinate center, int zoomLevel) {
        this.mapKey = bingMapsKey;
        this.center = center;
        this.zoomLevel = clampZoom(zoomLevel);
        // This stub only stores the key, centre and zoom, then reports the map as loaded on the
        // next main-loop turn. The Bing Maps SDK instead loads its map control into a web view and
        // calls the listener once that page is ready.
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (mapLoadedListener != null) {
                    mapLoadedListener.onAvailableChecked();
                }
            }
        });
    }

    public void setMapLoadedListener(MapLoadedListener listener) {
        mapLoadedListener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setMapStyle(String mapStyle) {
        this.mapStyle = mapStyle;
    }

    public void setCenterAndZoom(Coordinate center, int zoomLevel) {
        this.center = center;
        this.zoomLevel = clampZoom(zoomLevel);
        invalidate();
    }

    public Coordinate getCenter() {
        return center;
    }

    public int getZoomLevel() {
        return zoomLevel;
    }

    public void zoomIn() {
        zoomLevel = clampZoom(zoomLevel + 1);
        invalidate();
    }

    public void zoomOut() {
        zoomLevel = clampZoom(zoomLevel - 1);
        invalidate();
    }

    public LayerManager getLayerManager() {
        return layerManager;
    }

    private static int clampZoom(int zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }
}
