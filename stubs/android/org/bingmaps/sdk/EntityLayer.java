/** Stand-in for the Bing Maps Android SDK (org.bingmaps.sdk): a layer of pushpins. */
package org.bingmaps.sdk;

import java.util.ArrayList;
import java.util.List;

public class EntityLayer extends BaseLayer {

    private final List<Pushpin> entities = new ArrayList<>();

    public EntityLayer(String layerName) {
        super(layerName);
    }

    public void add(Pushpin pushpin) {
        entities.add(pushpin);
    }

    public void remove(Pushpin pushpin) {
        entities.remove(pushpin);
    }

    public void clear() {
        entities.clear();
    }

    public List<Pushpin> getEntities() {
        return entities;
    }
}
