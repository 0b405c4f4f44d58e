/** Stand-in for the Bing Maps Android SDK (org.bingmaps.sdk): the layers of a BingMapsView, by name. */
package org.bingmaps.sdk;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LayerManager {

    private final Map<String, BaseLayer> layers = new LinkedHashMap<>();
    private final BingMapsView mapView;

    LayerManager(BingMapsView mapView) {
        this.mapView = mapView;
    }

    /** Adds the layer, replacing one of the same name. */
    public void addLayer(BaseLayer layer) {
        layer.layerManager = this;
        layers.put(layer.getLayerName(), layer);
        mapView.invalidate();
    }

    public BaseLayer getLayerByName(String name) {
        return layers.get(name);
    }

    void onLayerUpdated(BaseLayer layer) {
        mapView.invalidate();
    }
}
