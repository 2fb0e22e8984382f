/*
 * Stand-in for the map SDK's Marker: a point on the map with its style, a title shown in an info
 * window, and string metadata.
 */
package org.belrotro.mapsdk.model;

import com.carto.styles.MarkerStyle;

import org.belrotro.common.model.LatLng;

import java.util.HashMap;
import java.util.Map;

/**
 * Changes to the title or the info window redraw the map view the marker is on.
 */
public class Marker {

    private final LatLng latLng;
    private final MarkerStyle style;
    private final Map<String, String> metadata = new HashMap<>();
    private String title;
    private boolean infoWindowShown;
    private Runnable onChange;

    public Marker(LatLng latLng, MarkerStyle style) {
        this.latLng = latLng;
        this.style = style;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public MarkerStyle getStyle() {
        return style;
    }

    /**
     * The value stored under key, or null.
     */
    public String getMetadata(String key) {
        return metadata.get(key);
    }

    public void setMetadata(String key, String value) {
        metadata.put(key, value);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        changed();
    }

    /**
     * Shows the title in a bubble above the marker.
     */
    public void showInfoWindow() {
        infoWindowShown = true;
        changed();
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    /**
     * Called by the map view the marker is added to (with its redraw) and removed from (null).
     */
    public void setOnChange(Runnable onChange) {
        this.onChange = onChange;
    }

    private void changed() {
        if (onChange != null)
            onChange.run();
    }
}
