/** Stand-in for the Bing Maps Android SDK (org.bingmaps.sdk): a named map layer. */
package org.bingmaps.sdk;

public class BaseLayer {

    private final String layerName;
    LayerManager layerManager;

    public BaseLayer(String layerName) {
        this.layerName = layerName;
    }

    public String getLayerName() {
        return layerName;
    }

    /** Redraws the layer on its map (the stand-in only counts it as changed). */
    public void updateLayer() {
        if (layerManager != null) {
            layerManager.onLayerUpdated(this);
        }
    }
}
